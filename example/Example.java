/*
 * Prints the results of three sample calls on the auth services: whether employee e1 holds node
 * n12, e1's menu tree, and the nodes under menu m1. Each result is printed after a Chinese label.
 */
import im.qingtui.qbee.open.platfrom.auth.model.param.auth.node.AuthNodeHasePermissionParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.GetEmployeeMenuParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.MenuIdParam;
import im.qingtui.qbee.open.platfrom.auth.service.AuthNodeService;
import im.qingtui.qbee.open.platfrom.auth.service.MenuService;
import java.util.Collections;

/**
 * 示例：先启动开放平台替身（见 README），再运行本类
 */
public class Example {

    public static void main(String[] args) {
        System.out.println("张三(e1) 拥有 编辑订单(n12): "
                + AuthNodeService.authNodeHasePermission(new AuthNodeHasePermissionParam("e1", "n12")));
        // getList() takes the tree list out of the returned wrapper, and each node prints through
        // its Lombok @Data toString.
        System.out.println("张三(e1) 的菜单树: " + MenuService.getEmployeeMenuTree(new GetEmployeeMenuParam("e1")).getList());
        // singletonList gives an immutable one-element list, which the Lombok all-args constructor
        // stores as menuIdList.
        System.out.println("订单管理(m1) 下的权限点: " + MenuService.listByMenu(new MenuIdParam(Collections.singletonList("m1"))));
    }
}
