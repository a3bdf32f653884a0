package im.qingtui.qbee.open.platfrom.auth.model.param.menu;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * @description: 根据code查询权限菜单参数
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class MenuEmployeeCodeParam extends MenuCodeParam {

    /**
     * 雇员id
     */
    @NonNull
    private String employeeId;
}
