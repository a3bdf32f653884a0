/*
 * Tests AuthNodeService and MenuService end to end against the stub server. The stub is started
 * once on a free port before any test, and system properties point both base urls at it. The
 * expected ids come from the stub's data file. One test changes role r2 on the stub and restores
 * it in a finally block, because the stub keeps edits in memory across tests. The last test checks
 * that refusals surface as IllegalRequestException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import im.qingtui.qbee.open.platfrom.auth.model.param.auth.node.AuthNodeHasePermissionParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.auth.node.GetAuthNodeInfoParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.auth.node.GetAuthNodeParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.auth.node.NodeHasePermissionParam;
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
import im.qingtui.qbee.open.platfrom.auth.service.AuthNodeService;
import im.qingtui.qbee.open.platfrom.auth.service.MenuService;
import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AuthNodeService 与 MenuService 对开放平台替身（stubs/data.json）的测试
 */
public class ServiceTest {

    /**
     * Shared by every test in the class and started only once.
     */
    private static OpenPlatformStub stub;

    @BeforeClass
    public static void startStub() throws IOException {
        // Port 0 lets the system pick a free port. The data path is relative, so the tests must
        // run from the project root.
        stub = OpenPlatformStub.start(0, "stubs/data.json");
        // Set before any service call. UrlUtil reads system properties on each call, so token,
        // open and API requests all reach the stub.
        System.setProperty("qbee.open.url", "http://localhost:" + stub.getPort());
        System.setProperty("qbee.api.url", "http://localhost:" + stub.getPort());
    }

    @AfterClass
    public static void stopStub() {
        // stop(0) closes the server without waiting for open exchanges.
        stub.stop();
    }

    /**
     * Keeps the ids in the returned order, so list assertions also check the order the stub
     * produces.
     */
    private static List<String> ids(List<? extends BaseAuthNode> nodes) {
        return nodes.stream().map(BaseAuthNode::getId).collect(Collectors.toList());
    }

    @Test
    public void permissionByNodeIdAndByAuthId() {
        // Each variant, by node id and by auth id, is checked for both a true and a false result,
        // so a service that always returned one answer would fail.
        assertTrue(AuthNodeService.authNodeHasePermission(new AuthNodeHasePermissionParam("e1", "n12")));
        assertFalse(AuthNodeService.authNodeHasePermission(new AuthNodeHasePermissionParam("e2", "n12")));
        assertTrue(AuthNodeService.authNodeHasePermissionByAuthId(new NodeHasePermissionParam("e2", "order.view")));
        assertFalse(AuthNodeService.authNodeHasePermissionByAuthId(new NodeHasePermissionParam("e2", "order.edit")));
    }

    @Test
    public void nodeInfoByNodeIdAndByAuthId() {
        // n12's auth id is order.edit, which ties this test to the permission test above. authData
        // is a nested list, and d2 is the second inner entry of its first element.
        AuthNodeInfo info = AuthNodeService.getAuthNodInfo(new GetAuthNodeInfoParam("n12"));
        assertEquals("order.edit", info.getAuthId());
        assertEquals("dept", info.getAuthData().get(0).getDataFiledInterfaceId());
        assertEquals("d2", info.getAuthData().get(0).getAuthData().get(1).getId());
        assertEquals("n21", AuthNodeService.getAuthNodInfoByAuthId(new GetAuthNodeParam("report.view")).getId());
    }

    @Test
    public void roleAndEmployeeMenuTrees() {
        // The stub shows a node only when the role holds it and its parent is shown. Here r2's
        // tree has one root, order, whose first child is n11.
        List<AuthMenuTree> roleTree = MenuService.getRoleAuthMenuTree(new GetRoleAuthMenuParam("r2")).getList();
        assertEquals(1, roleTree.size());
        assertEquals("order", roleTree.get(0).getCode());
        assertEquals("n11", roleTree.get(0).getChildren().get(0).getId());
        List<EmployeeMenuTree> employeeTree = MenuService.getEmployeeMenuTree(new GetEmployeeMenuParam("e1")).getList();
        // e1's tree has two roots, and n21 sits under the second, so root order follows the stub's
        // node order.
        assertEquals(2, employeeTree.size());
        assertEquals("n21", employeeTree.get(1).getChildren().get(0).getId());
    }

    @Test
    public void editedRoleNodesShowInTreeAndPermission() {
        // Gives r2 the nodes m1, n11 and n12. The permission check below passes only because e2
        // has role r2.
        MenuService.editRoleAuthMenu(new EditRoleAuthMenuParam("r2", Arrays.asList("m1", "n11", "n12")));
        try {
            assertEquals(2, MenuService.getRoleAuthMenuTree(new GetRoleAuthMenuParam("r2")).getList().get(0).getChildren().size());
            assertTrue(AuthNodeService.authNodeHasePermission(new AuthNodeHasePermissionParam("e2", "n12")));
        } finally {
            // Restores r2's node list even when an assertion fails, because the stub keeps the
            // edit in memory and other tests expect n11 and n21 for r2.
            MenuService.editRoleAuthMenu(new EditRoleAuthMenuParam("r2", Arrays.asList("m1", "n11", "n21")));
        }
    }

    @Test
    public void leafNodesUnderMenusByIdAndByCode() {
        // Menus m1 and m2 expand to their bottom-level nodes in menu order: n11 and n12 under m1,
        // then n21.
        assertEquals(Arrays.asList("n11", "n12", "n21"), ids(MenuService.listByMenu(new MenuIdParam(Arrays.asList("m1", "m2")))));
        assertEquals(Arrays.asList("n21"), ids(MenuService.listByMenu(new MenuCodeParam(Arrays.asList("report")))));
    }

    @Test
    public void heldLeafNodesUnderMenusByIdAndByCode() {
        MenuEmployeeIdParam byId = new MenuEmployeeIdParam("e2");
        byId.setMenuIdList(Arrays.asList("m1"));
        // Only the leaves e2 holds are returned, so m1 gives n11 but not n12.
        List<AuthNodeInfo> held = MenuService.listByMenuEmployee(byId);
        assertEquals(Arrays.asList("n11"), ids(held));
        // The returned nodes carry their auth data two levels deep, and d1 comes first.
        assertEquals("d1", held.get(0).getAuthData().get(0).getAuthData().get(0).getId());
        MenuEmployeeCodeParam byCode = new MenuEmployeeCodeParam("e2");
        byCode.setMenuCodeList(Arrays.asList("order", "report"));
        // By code, order and report give n11 and n21, the leaves e2 holds under each menu.
        assertEquals(Arrays.asList("n11", "n21"), ids(MenuService.listByMenuEmployee(byCode)));
    }

    @Test
    public void employeesHoldingMenu() {
        // Only e1 holds menu m2, and the result carries both id and name.
        List<BaseInfo> employees = MenuService.listAuthEmployeeByMenuId(new GetAuthEmployeeParam("m2"));
        assertEquals(1, employees.size());
        assertEquals("e1", employees.get(0).getId());
        assertEquals("张三", employees.get(0).getName());
    }

    @Test
    public void refusedRequestsThrow() {
        // An unknown node id, an unknown menu id, an empty employee id and a wrong token each come
        // back with a nonzero code and must throw IllegalRequestException.
        assertThrows(IllegalRequestException.class, () -> AuthNodeService.getAuthNodInfo(new GetAuthNodeInfoParam("missing")));
        assertThrows(IllegalRequestException.class, () -> MenuService.listByMenu(new MenuIdParam(Arrays.asList("missing"))));
        assertThrows(IllegalRequestException.class, () -> AuthNodeService.authNodeHasePermission(new AuthNodeHasePermissionParam("", "n11")));
        // This overload takes an explicit token in place of the cached one, and the stub never
        // issued wrong-token.
        assertThrows(IllegalRequestException.class, () -> MenuService.getRoleAuthMenuTree(new GetRoleAuthMenuParam("r1"), "wrong-token"));
    }
}
