/*
 * Holds the request paths for the team role, role menu, auth node and menu permission endpoints as
 * static string constants. Each value is a bare path that starts with a slash and has no scheme or
 * host. Only GET_EMPLOYEE_MENU_URL begins with /op, and every other path begins with /team.
 */
package im.qingtui.qbee.open.platfrom.auth.common.constants;

/**
 * AUTH_NODE_URL and GET_AUTH_NODE_INFO_URL hold the same string, /team/auth/node, so changing one
 * leaves the other as it was. Several paths extend others: ROLE_TREE_URL and
 * GET_ROLE_AUTH_MENU_TREE_URL both start with ROLE_URL.
 */
public class UrlConstants {

    /**
     * 获取所有的角色信息
     */
    public static final String ROLE_URL = "/team/role";

    /**
     * 获取用户雇员身份列表和角色列表
     */
    public static final String ROLE_TREE_URL = "/team/role/tree";

    /**
     * 获取角色权限菜单树接口
     */
    public static final String GET_ROLE_AUTH_MENU_TREE_URL = "/team/role/auth/menu/tree";

    /**
     * 编辑角色权限菜单
     */
    public static final String EDIT_ROLE_AUTH_MENU_URL = "/team/role/auth/menu";

    /**
     * 获取菜单获得角色列表接口
     */
    public static final String GET_ROLE_LIST_BY_MENU = "/team/role/menu/auth/role";

    /**
     * 获取当前雇员的权限菜单列表
     */
    public static final String GET_EMPLOYEE_MENU_URL = "/op/team/employee/menu";

    /**
     * 获取权限节点信息
     */
    public static final String AUTH_NODE_URL = "/team/auth/node";

    /**
     * 判断当前雇员是否有权限
     */
    public static final String AUTH_NODE_HASE_PERMISSION_URL = "/team/auth/node/employee/permission";

    /**
     * 获取权限节点信息
     */
    public static final String GET_AUTH_NODE_INFO_URL = "/team/auth/node";

    /**
     * 根据权限id判断雇员是否有权限
     */
    public static final String AUTH_NODE_HASE_PERMISSION_BY_AUTH_ID_URL = "/team/auth/node/auth/id/employee/permission";

    /**
     * 根据权限id获取权限信息
     */
    public static final String GET_AUTH_NODE_INFO_BY_AUTH_ID_URL = "/team/auth/node/auth/id";

    /**
     * 根据多个节点id获取最底层可访问节点
     */
    public static final String MENU_LIST_ID_URL = "/team/menu/auth/list";

    /**
     * 根据多个节点code获取最底层可访问节点
     */
    public static final String MENU_LIST_CODE_URL = "/team/menu/auth/list/condition/code";

    /**
     * 根据节点id获取有权限节点信息集合
     */
    public static final String MENU_EMPLOYEE_LIST_ID_URL = "/team/employee/node/list";

    /**
     * 根据节点Code获取有权限的节点信息集合
     */
    public static final String MENU_EMPLOYEE_LIST_CODE_URL = "/team/employee/node/list/condition/code";

    /**
     * 根据节点id/code和雇员id获取有权限的节点信息集合
     */
    public static final String MENU_EMPLOYEE_AUTH_LIST_URL = "/team/menu/auth/employee/list";
}
