/*
 * Unchecked exception whose message is the message of a refused platform reply.
 */
package im.qingtui.qbee.open.platfrom.base.common.exception;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;

/**
 * 开放平台拒绝请求
 */
public class IllegalRequestException extends RuntimeException {

    /**
     * @param baseResult 请求结果，其信息为异常信息
     */
    public IllegalRequestException(BaseResult baseResult) {
        // Only the message is kept and the code is dropped.
        super(baseResult.getMessage());
    }
}
