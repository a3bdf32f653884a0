/*
 * Carries the single yes-or-no answer from a permission check; the Boolean field stays null when
 * the JSON omits it.
 */
package im.qingtui.qbee.open.platfrom.auth.model.vo.auth.node;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class PermissionAuthNode implements Serializable {
    /**
     * 是否拥有权限
     * true/false
     */
    private Boolean hasPermission;
}
