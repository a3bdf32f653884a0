package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import java.io.Serializable;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 编辑角色权限菜单参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class EditRoleAuthMenuParam implements Serializable {

    /**
     * 角色id
     */
    private String roleId;

    /**
     * 权限节点id集合
     */
    private List<String> nodeIdList;
}
