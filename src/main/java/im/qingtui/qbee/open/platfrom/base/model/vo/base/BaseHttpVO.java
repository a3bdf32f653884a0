package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;
import lombok.Data;

/**
 * 开放平台的一次应答
 */
@Data
public class BaseHttpVO implements Serializable {

    /**
     * 应答码，0为成功
     */
    private Integer code;

    /**
     * 应答信息
     */
    private String message;

    /**
     * 应答数据
     */
    private JSONObject dataJson;
}
