package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 获取菜单有权限雇员列表参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetAuthEmployeeParam implements Serializable {

    /**
     * 菜单id
     */
    private String menuId;
}
