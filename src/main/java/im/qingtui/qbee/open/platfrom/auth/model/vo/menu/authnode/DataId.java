package im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode;

import java.io.Serializable;
import lombok.Data;

/**
 * 权限规则数据id
 */
@Data
public class DataId implements Serializable {

    /**
     * 数据id
     */
    private String id;
}
