/*
 * 替身：qbee 开放平台（开放地址、API 地址与 token 服务）的一个小型替身服务器，不是真正的平台。
 * 用 JDK 的 com.sun.net.httpserver 与 fastjson 实现：读取数据文件（应用、雇员、角色、权限节点）保存在内存中，
 * 每个应答都由这些数据算出。启动：main(端口, 数据文件)，默认 8080 与 stubs/data.json。
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * qbee 开放平台替身
 */
public class OpenPlatformStub {

    /**
     * 内存中的数据
     */
    private final JSONObject data;

    /**
     * 发出的 token
     */
    private final Set<String> tokens = new HashSet<>();

    /**
     * http 服务
     */
    private final HttpServer server;

    private OpenPlatformStub(int port, String dataFile) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * 启动替身，端口 0 为任一空闲端口
     */
    public static OpenPlatformStub start(int port, String dataFile) throws IOException {
        return new OpenPlatformStub(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        OpenPlatformStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : "stubs/data.json");
        System.out.println("qbee 开放平台替身: http://localhost:" + stub.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            answer.put("data", answer(exchange));
            answer.put("code", 0);
            answer.put("message", "success");
        } catch (IllegalArgumentException e) {
            answer.put("code", 1);
            answer.put("message", e.getMessage());
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        String path = exchange.getRequestURI().getPath();
        if ("/token".equals(path)) {
            JSONObject app = data.getJSONObject("app");
            if (!app.getString("appId").equals(query.get("appId")) || !app.getString("secret").equals(query.get("secret"))) {
                throw new IllegalArgumentException("appId 或 secret 错误");
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            return new JSONObject().fluentPut("token", token).fluentPut("expiresIn", 7200);
        }
        if (!tokens.contains(exchange.getRequestHeaders().getFirst("token"))) {
            throw new IllegalArgumentException("token 无效");
        }
        switch (path) {
            case "/team/auth/node/employee/permission":
                return permission(query, find("nodes", "id", required(query, "authNodeId")));
            case "/team/auth/node/auth/id/employee/permission":
                return permission(query, find("nodes", "authId", required(query, "authId")));
            case "/team/auth/node":
                return find("nodes", "id", required(query, "authNodeId"));
            case "/team/auth/node/auth/id":
                return find("nodes", "authId", required(query, "authId"));
            case "/team/role/auth/menu/tree":
                return list(tree(find("roles", "id", required(query, "roleId")).getJSONArray("nodeIdList")::contains, null));
            case "/op/team/employee/menu":
                JSONObject employee = find("employees", "id", required(query, "employeeId"));
                return list(tree(nodeId -> holds(employee, nodeId), null));
            case "/team/role/auth/menu":
                JSONObject edit = JSON.parseObject(exchange.getRequestBody(), StandardCharsets.UTF_8, JSONObject.class);
                JSONObject role = find("roles", "id", required(edit, "roleId"));
                required(edit, "nodeIdList");
                JSONArray nodeIdList = edit.getJSONArray("nodeIdList");
                nodeIdList.forEach(nodeId -> find("nodes", "id", String.valueOf(nodeId)));
                role.put("nodeIdList", nodeIdList);
                return new JSONObject();
            case "/team/menu/auth/list":
            case "/team/menu/auth/list/condition/code":
                return list(leaves(query, path.endsWith("/code"), nodeId -> true));
            case "/team/employee/node/list":
            case "/team/employee/node/list/condition/code":
                JSONObject holder = find("employees", "id", required(query, "employeeId"));
                return list(leaves(query, path.endsWith("/code"), nodeId -> holds(holder, nodeId)));
            case "/team/menu/auth/employee/list":
                String menuId = find("nodes", "id", required(query, "menuId")).getString("id");
                return list(data.getJSONArray("employees").stream().map(JSONObject.class::cast).filter(e -> holds(e, menuId))
                        .map(e -> new JSONObject().fluentPut("id", e.get("id")).fluentPut("name", e.get("name"))).collect(Collectors.toList()));
            default:
                throw new IllegalArgumentException("未知接口 " + path);
        }
    }

    /**
     * 必填参数，缺少或为空时报错
     */
    private static String required(Map<String, ?> params, String key) {
        Object value = params.get(key);
        if (value == null || value.toString().isEmpty()) {
            throw new IllegalArgumentException("缺少参数 " + key);
        }
        return value.toString();
    }

    /**
     * 按字段值在集合中找一项，找不到时报错
     */
    private JSONObject find(String collection, String key, String value) {
        return data.getJSONArray(collection).stream().map(JSONObject.class::cast).filter(item -> value.equals(item.getString(key)))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("未知的 " + collection + " " + key + "=" + value));
    }

    /**
     * 雇员的某个角色列有此节点时，雇员拥有它
     */
    private boolean holds(JSONObject employee, Object nodeId) {
        return employee.getJSONArray("roleIds").stream().anyMatch(roleId -> find("roles", "id", String.valueOf(roleId)).getJSONArray("nodeIdList").contains(nodeId));
    }

    private JSONObject permission(Map<String, String> query, JSONObject node) {
        JSONObject employee = find("employees", "id", required(query, "employeeId"));
        return new JSONObject().fluentPut("hasPermission", holds(employee, node.getString("id")));
    }

    private List<JSONObject> children(Object parentId) {
        return data.getJSONArray("nodes").stream().map(JSONObject.class::cast)
                .filter(node -> Objects.equals(parentId, node.get("parentId"))).collect(Collectors.toList());
    }

    /**
     * 拥有的节点组成的树：节点被拥有且其父节点显示时显示
     */
    private List<JSONObject> tree(Predicate<Object> held, Object parentId) {
        return children(parentId).stream().filter(node -> held.test(node.get("id")))
                .map(node -> new JSONObject().fluentPut("id", node.get("id")).fluentPut("code", node.get("code"))
                        .fluentPut("name", node.get("name")).fluentPut("children", tree(held, node.get("id"))))
                .collect(Collectors.toList());
    }

    /**
     * 所列菜单（按 id 或 code）及其下的最底层节点中满足条件的
     */
    private List<JSONObject> leaves(Map<String, String> query, boolean byCode, Predicate<Object> held) {
        return Arrays.stream(required(query, byCode ? "menuCodeList" : "menuIdList").split(","))
                .flatMap(value -> leaves(find("nodes", byCode ? "code" : "id", value)).stream())
                .filter(node -> held.test(node.get("id"))).collect(Collectors.toList());
    }

    private List<JSONObject> leaves(JSONObject node) {
        List<JSONObject> children = children(node.get("id"));
        return children.isEmpty() ? Arrays.asList(node)
                : children.stream().flatMap(child -> leaves(child).stream()).collect(Collectors.toList());
    }

    private static JSONObject list(List<?> list) {
        return new JSONObject().fluentPut("list", list);
    }
}
