package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import java.io.Serializable;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 根据菜单编号查询权限点参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MenuCodeParam implements Serializable {

    /**
     * 菜单英文名称列表
     */
    private List<String> menuCodeList;
}
