/*
 * Carries a single auth node id for looking up that node's information, with Lombok-generated
 * accessors and constructors.
 */
package im.qingtui.qbee.open.platfrom.auth.model.param.auth.node;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetAuthNodeInfoParam implements Serializable {


    /**
     * 权限ID
     */
    private String authNodeId;
}
