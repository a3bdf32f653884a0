package im.qingtui.qbee.open.platfrom.auth.model.param.auth.node;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 校验权限
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class NodeHasePermissionParam implements Serializable {

    /**
     * 用户id
     */
    private String employeeId;

    /**
     * 权限子节点 key
     */
    private String authId;
}
