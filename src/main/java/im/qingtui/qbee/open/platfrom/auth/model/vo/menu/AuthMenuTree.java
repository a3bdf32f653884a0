package im.qingtui.qbee.open.platfrom.auth.model.vo.menu;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 角色权限菜单树
 */
@Data
public class AuthMenuTree implements Serializable {

    /**
     * 节点id
     */
    private String id;

    /**
     * 节点编号
     */
    private String code;

    /**
     * 节点名称
     */
    private String name;

    /**
     * 子节点
     */
    private List<AuthMenuTree> children;
}
