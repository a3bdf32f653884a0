package im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode;

import java.io.Serializable;
import lombok.Data;

/**
 * 权限节点基础信息
 */
@Data
public class BaseAuthNode implements Serializable {

    /**
     * 节点id
     */
    private String id;

    /**
     * 权属id
     */
    private String authId;

    /**
     * 节点编号
     */
    private String code;

    /**
     * 节点名称
     */
    private String name;
}
