package im.qingtui.qbee.open.platfrom.auth.model.param.role;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Role获取列表参数
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class GetRoleListParam implements Serializable {

    /**
     * 菜单id列表
     */
    private List<String> menuIdList;
    /**
     * 菜单英文名称
     * <p>
     * 跟menuIdList 有一个条件即可
     */
    private List<String> menuCodeList;
}
