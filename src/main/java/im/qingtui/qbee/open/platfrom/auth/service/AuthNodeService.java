/*
 * Asks the remote permission API whether an employee holds a permission point, or fetches that
 * point's details, looking the point up either by English name or by auth id. Each method reads a
 * token from TokenUtils, sends a GET with its param object, and on response code 0 parses the data
 * JSON with fastjson. Any other code raises IllegalRequestException. No state is shared between
 * calls, so they can be made in any order.
 */
package im.qingtui.qbee.open.platfrom.auth.service;

import com.alibaba.fastjson.JSONObject;

import im.qingtui.qbee.open.platfrom.auth.model.param.auth.node.AuthNodeHasePermissionParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.auth.node.GetAuthNodeInfoParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.auth.node.GetAuthNodeParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.auth.node.NodeHasePermissionParam;
import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode.AuthNodeInfo;
import im.qingtui.qbee.open.platfrom.auth.model.vo.auth.node.PermissionAuthNode;
import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.UrlUtil;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseData;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;

/**
 * 点权限控制
 */
public class AuthNodeService {

    /**
     * 根据用户id和英文名称判断用户是否拥有此权限。
     *
     * @param authNodeHasePermissionParam 入参
     * @return 是否拥有权限
     */
    public static Boolean authNodeHasePermission(AuthNodeHasePermissionParam authNodeHasePermissionParam) {
        //调用接口。
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlUtil.getOpenUrl("/team/auth/node/employee/permission"), TokenUtils.getToken(), authNodeHasePermissionParam);
        // Only code 0 counts as success; every other value, positive or negative, goes to the
        // exception branch.
        if (0 == baseHttpVO.getCode().intValue()) {
            // The data JSON is parsed into PermissionAuthNode and passed through BaseData before
            // the flag is read.
            BaseData<PermissionAuthNode> permissionAuthNodeBaseData = new BaseData<>(JSONObject.parseObject(baseHttpVO.getDataJson().toString(), PermissionAuthNode.class));
            // The flag is a Boolean, and fastjson leaves it null when the response omits
            // hasPermission, so callers that unbox it should expect null.
            return permissionAuthNodeBaseData.getData().getHasPermission();
        } else {
            // The whole response is wrapped in a BaseResult so that it travels with the exception.
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 通过权限英文名称查询权限节点信息。
     *
     * @return 权限节点信息
     */
    public static AuthNodeInfo getAuthNodInfo(GetAuthNodeInfoParam getAuthNodeInfoParam) {
        //调用接口。
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlUtil.getOpenUrl("/team/auth/node"), TokenUtils.getToken(), getAuthNodeInfoParam);
        if (0 == baseHttpVO.getCode().intValue()) {
            // Parsed as AuthNodeInfo, so the returned node includes its list of AuthData rules as
            // well as the base fields.
            BaseData<AuthNodeInfo> authNodeInfoBaseData = new BaseData<>(JSONObject.parseObject(baseHttpVO.getDataJson().toString(), AuthNodeInfo.class));
            return authNodeInfoBaseData.getData();
        } else {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }


    /**
     * 根据用户id和权属id判断用户是否拥有此权限
     *
     * @param nodeHasePermissionParam 入参
     * @return 是否拥有权限
     */
    public static Boolean authNodeHasePermissionByAuthId(NodeHasePermissionParam nodeHasePermissionParam) {
        //调用接口。
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlUtil.getOpenUrl("/team/auth/node/auth/id/employee/permission"), TokenUtils.getToken(), nodeHasePermissionParam);
        // Same success rule as the name-based check; only the endpoint and the param type differ.
        if (0 == baseHttpVO.getCode().intValue()) {
            BaseData<PermissionAuthNode> permissionAuthNodeBaseData = new BaseData<>(JSONObject.parseObject(baseHttpVO.getDataJson().toString(), PermissionAuthNode.class));
            // Like the name-based variant, this can return null if hasPermission is absent.
            return permissionAuthNodeBaseData.getData().getHasPermission();
        } else {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 通过权属id查询权限节点信息。
     *
     * @return 权限节点信息
     */
    public static AuthNodeInfo getAuthNodInfoByAuthId(GetAuthNodeParam getAuthNodeParam) {
        //调用接口。
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlUtil.getOpenUrl("/team/auth/node/auth/id"), TokenUtils.getToken(), getAuthNodeParam);
        // Mirrors getAuthNodInfo but resolves the node through the auth id path instead of the
        // English name.
        if (0 == baseHttpVO.getCode().intValue()) {
            BaseData<AuthNodeInfo> authNodeInfoBaseData = new BaseData<>(JSONObject.parseObject(baseHttpVO.getDataJson().toString(), AuthNodeInfo.class));
            return authNodeInfoBaseData.getData();
        } else {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }
}
