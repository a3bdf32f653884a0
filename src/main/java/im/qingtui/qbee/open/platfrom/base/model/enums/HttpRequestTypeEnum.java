package im.qingtui.qbee.open.platfrom.base.model.enums;

/**
 * http请求方式
 */
public enum HttpRequestTypeEnum {
    /**
     * 查询
     */
    GET,
    /**
     * 修改
     */
    PUT
}
