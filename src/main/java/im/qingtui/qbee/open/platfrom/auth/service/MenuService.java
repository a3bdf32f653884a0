/*
 * Wraps remote menu and permission endpoints in static calls, each of which sends its param object
 * with the request and reads the current token from TokenUtils unless one is passed in. The tree
 * lookups check the response code themselves: they parse the data JSON on code 0 and throw
 * IllegalRequestException otherwise. The list lookups hand the response and a generic type to
 * HttpClientRequestUtils.convertToData, then unwrap the result through BaseList.getData. The class
 * keeps no state.
 */
package im.qingtui.qbee.open.platfrom.auth.service;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.auth.model.param.menu.EditRoleAuthMenuParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.GetAuthEmployeeParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.GetEmployeeMenuParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.GetRoleAuthMenuParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.MenuCodeParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.MenuEmployeeCodeParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.MenuEmployeeIdParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.MenuIdParam;
import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.AuthMenuTree;
import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.EmployeeMenuTree;
import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode.AuthNodeInfo;
import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode.BaseAuthNode;
import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.UrlUtil;
import im.qingtui.qbee.open.platfrom.base.model.enums.HttpRequestTypeEnum;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;

import java.util.List;

/**
 * 菜单服务
 */
public class MenuService {

    /**
     * 获取角色的权限菜单树
     *
     * @param getRoleAuthMenuParam 入参
     * @return 出参
     */
    public static BaseList<AuthMenuTree> getRoleAuthMenuTree(GetRoleAuthMenuParam getRoleAuthMenuParam) {
        // 获取登陆用户的token
        String token = TokenUtils.getToken();
        // Delegates to the token overload, so both paths share one request and parsing routine and
        // differ only in where the token comes from.
        return getRoleAuthMenuTree(getRoleAuthMenuParam, token);
    }

    /**
     * 获取角色的权限菜单树
     *
     * @param getRoleAuthMenuParam 入参
     * @param token                用户token
     * @return 出参
     */
    @Deprecated
    public static BaseList<AuthMenuTree> getRoleAuthMenuTree(GetRoleAuthMenuParam getRoleAuthMenuParam, String token) {
        // Built with getBaseHttpVO and an explicit GET type rather than getRequest, and the
        // caller-supplied token is passed straight through instead of being read from TokenUtils.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getBaseHttpVO(HttpRequestTypeEnum.GET, UrlUtil.getOpenUrl("/team/role/auth/menu/tree"), token, getRoleAuthMenuParam);
        if (0 == baseHttpVO.getCode().intValue()) {
            // The anonymous TypeReference subclass keeps the generic argument at runtime, so
            // fastjson builds AuthMenuTree elements instead of leaving them as JSONObject maps.
            return JSONObject.parseObject(baseHttpVO.getDataJson().toString(), new TypeReference<BaseList<AuthMenuTree>>() {
            });
        } else {
            // Any non-zero code becomes an IllegalRequestException carrying a BaseResult built
            // from the whole response.
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 编辑角色的权限菜单树
     *
     * @param editRoleAuthMenuParam 入参
     */
    public static void editRoleAuthMenu(EditRoleAuthMenuParam editRoleAuthMenuParam) {
        // Sent as a PUT to the open API; this method reads no response code and returns nothing,
        // so any failure signal must come from putRequest itself.
        HttpClientRequestUtils.putRequest(UrlUtil.getOpenUrl("/team/role/auth/menu"), TokenUtils.getToken(), editRoleAuthMenuParam);
    }

    /**
     * 获取员工的权限菜单树
     *
     * @param getEmployeeMenuParam 入参
     * @return 出参
     */
    public static BaseList<EmployeeMenuTree> getEmployeeMenuTree(GetEmployeeMenuParam getEmployeeMenuParam) {
        // 获取登陆用户的token
        String token = TokenUtils.getToken();
        // Same delegation as the role tree: the token is read here, and everything else happens in
        // the two-argument overload.
        return getEmployeeMenuTree(getEmployeeMenuParam, token);
    }

    /**
     * 获取员工的权限菜单树
     *
     * @param getEmployeeMenuParam 入参
     * @param token                用户token
     * @return 出参
     */
    @Deprecated
    public static BaseList<EmployeeMenuTree> getEmployeeMenuTree(GetEmployeeMenuParam getEmployeeMenuParam, String token) {
        // Unlike the other calls in this class, the URL comes from getApiUrl with an /op prefix,
        // so it targets a different base address than the getOpenUrl endpoints.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getBaseHttpVO(HttpRequestTypeEnum.GET, UrlUtil.getApiUrl("/op/team/employee/menu"), token,
                getEmployeeMenuParam);
        if (0 == baseHttpVO.getCode().intValue()) {
            // Parsed the same way as the role tree, with a TypeReference so that the elements
            // become EmployeeMenuTree objects.
            return JSONObject.parseObject(baseHttpVO.getDataJson().toString(), new TypeReference<BaseList<EmployeeMenuTree>>() {
            });
        } else {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 根据菜单id获取权限点列表
     *
     * @param menuIdParam 菜单id入参
     * @return 权限
     */
    public static List<BaseAuthNode> listByMenu(MenuIdParam menuIdParam) {
        // The id and code overloads differ only in endpoint path and param type, and Java picks
        // one by the static type of the argument.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlUtil.getOpenUrl("/team/menu/auth/list"), TokenUtils.getToken(), menuIdParam);
        // Checking and parsing are handed to convertToData, with the TypeReference naming
        // BaseAuthNode as the element type.
        BaseList<BaseAuthNode> convertToData = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<BaseAuthNode>>() {
        });
        // BaseList.getData pulls the plain list out of the wrapper, so callers get a List rather
        // than a BaseList.
        return BaseList.getData(convertToData);
    }

    /**
     * 根据菜单编号获取权限点列表
     *
     * @param menuCodeParam 菜单编号入参
     * @return 权限
     */
    public static List<BaseAuthNode> listByMenu(MenuCodeParam menuCodeParam) {
        // Same as the id overload, but queries by menu code through the condition/code path.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlUtil.getOpenUrl("/team/menu/auth/list/condition/code"), TokenUtils.getToken(), menuCodeParam);
        BaseList<BaseAuthNode> convertToData = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<BaseAuthNode>>() {
        });
        return BaseList.getData(convertToData);
    }

    /**
     * 根据菜单id获取点权限员工信息列表
     *
     * @param menuEmployeeIdParam 菜单id入参
     * @return 员工信息列表
     */
    public static List<AuthNodeInfo> listByMenuEmployee(MenuEmployeeIdParam menuEmployeeIdParam) {
        // Returns AuthNodeInfo rather than BaseAuthNode, so each element also carries its authData
        // rules.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlUtil.getOpenUrl("/team/employee/node/list"), TokenUtils.getToken(), menuEmployeeIdParam);
        BaseList<AuthNodeInfo> convertToData = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<AuthNodeInfo>>() {
        });
        return BaseList.getData(convertToData);
    }

    /**
     * 根据菜单编号获取点权限员工信息列表
     *
     * @param menuEmployeeCodeParam 菜单编号入参
     * @return 员工信息列表
     */
    public static List<AuthNodeInfo> listByMenuEmployee(MenuEmployeeCodeParam menuEmployeeCodeParam) {
        // This is the code-based twin of the id lookup above, and the two share the same parsing
        // and unwrapping steps.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlUtil.getOpenUrl("/team/employee/node/list/condition/code"), TokenUtils.getToken(), menuEmployeeCodeParam);
        BaseList<AuthNodeInfo> convertToData = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<AuthNodeInfo>>() {
        });
        return BaseList.getData(convertToData);
    }

    /**
     * 根据菜单id获取有权限的员工列表
     *
     * @param getAuthEmployeeParam 菜单id入参
     * @return 有权限的员工列表
     */
    public static List<BaseInfo> listAuthEmployeeByMenuId(GetAuthEmployeeParam getAuthEmployeeParam) {
        // Elements are parsed as BaseInfo, so fastjson keeps only the fields that type declares
        // from each employee record.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlUtil.getOpenUrl("/team/menu/auth/employee/list"), TokenUtils.getToken(), getAuthEmployeeParam);
        BaseList<BaseInfo> convertToData = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BaseList<BaseInfo>>() {
        });
        return BaseList.getData(convertToData);
    }

}
