/*
 * Holds the permission rules for one data field interface, pairing a list of DataId entries with
 * that interface id.
 */
package im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AuthData implements Serializable {
    /**
     * 权限规则
     */
    private List<DataId> authData;
    /**
     * 接口id
     */
    private String dataFiledInterfaceId;
}
