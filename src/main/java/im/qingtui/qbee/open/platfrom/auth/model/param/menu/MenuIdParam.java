package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import java.io.Serializable;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 根据菜单id查询权限点参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MenuIdParam implements Serializable {

    /**
     * 菜单id列表
     */
    private List<String> menuIdList;
}
