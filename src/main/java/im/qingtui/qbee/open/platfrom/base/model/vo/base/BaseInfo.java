package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import java.io.Serializable;
import lombok.Data;

/**
 * 基础信息
 */
@Data
public class BaseInfo implements Serializable {

    /**
     * id
     */
    private String id;

    /**
     * 名称
     */
    private String name;
}
