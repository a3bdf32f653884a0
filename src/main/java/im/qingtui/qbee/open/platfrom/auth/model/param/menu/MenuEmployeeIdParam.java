package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;

/**
 * @description: 根据id查询权限菜单参数
 **/
@Data
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class MenuEmployeeIdParam extends MenuIdParam {

    /**
     * 雇员id
     */
    @NonNull
    private String employeeId;

}
