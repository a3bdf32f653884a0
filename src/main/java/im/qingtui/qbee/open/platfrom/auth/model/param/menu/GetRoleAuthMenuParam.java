package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 获取角色权限菜单树参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetRoleAuthMenuParam implements Serializable {

    /**
     * 角色id
     */
    private String roleId;
}
