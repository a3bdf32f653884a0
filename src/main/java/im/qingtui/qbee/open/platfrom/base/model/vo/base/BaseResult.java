/*
 * Code and message of a reply, built from a BaseHttpVO for IllegalRequestException.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import java.io.Serializable;
import lombok.Data;

/**
 * 请求结果
 */
@Data
public class BaseResult implements Serializable {

    /**
     * 应答码
     */
    private Integer code;

    /**
     * 应答信息
     */
    private String message;

    /**
     * 由应答构建结果
     *
     * @param baseHttpVO 应答
     */
    public BaseResult(BaseHttpVO baseHttpVO) {
        // The data part is not copied, and a null baseHttpVO throws NullPointerException.
        this.code = baseHttpVO.getCode();
        this.message = baseHttpVO.getMessage();
    }
}
