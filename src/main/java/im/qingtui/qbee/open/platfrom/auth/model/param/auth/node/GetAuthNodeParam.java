package im.qingtui.qbee.open.platfrom.auth.model.param.auth.node;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 获取权限菜单
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetAuthNodeParam implements Serializable {

    /**
     * 权限菜单id
     */
    private String authId;

}
