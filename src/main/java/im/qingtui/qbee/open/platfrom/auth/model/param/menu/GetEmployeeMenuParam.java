package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 获取雇员权限菜单树参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetEmployeeMenuParam implements Serializable {

    /**
     * 雇员id
     */
    private String employeeId;
}
