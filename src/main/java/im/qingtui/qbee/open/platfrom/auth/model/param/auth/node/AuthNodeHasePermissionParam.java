/*
 * Carries an employee id and an auth node id for a permission check, with Lombok-generated
 * accessors, equals, hashCode, toString and both constructors.
 */
package im.qingtui.qbee.open.platfrom.auth.model.param.auth.node;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AuthNodeHasePermissionParam implements Serializable {
    /**
     * 雇员id
     */
    private String employeeId;
    /**
     * 权限菜单节点id
     */
    private String authNodeId;
}
