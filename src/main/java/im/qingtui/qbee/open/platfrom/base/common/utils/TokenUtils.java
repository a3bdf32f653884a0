/*
 * Caches one application token for the whole JVM and renews it from the open platform's /token
 * endpoint once it expires. appId and secret are read through UrlUtil and sent as GET query
 * parameters.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用token
 */
public class TokenUtils {

    /**
     * 缓存的token
     */
    private static String token;

    /**
     * token过期时刻（毫秒）
     */
    private static long expireTime;

    /**
     * 获取应用token，过期后重新向开放平台申请
     *
     * @return token
     */
    public static synchronized String getToken() {
        // synchronized on the class keeps concurrent callers from requesting two tokens at once. A
        // new token is fetched on first use or once the clock reaches expireTime.
        if (token == null || System.currentTimeMillis() >= expireTime) {
            Map<String, String> param = new HashMap<>();
            param.put("appId", UrlUtil.getProperty("qbee.app.id"));
            param.put("secret", UrlUtil.getProperty("qbee.app.secret"));
            BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlUtil.getOpenUrl("/token"), null, param);
            // A refused request throws here, leaving the old token and expiry unchanged.
            JSONObject data = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<JSONObject>() {
            });
            token = data.getString("token");
            // expiresIn is read as seconds, so 7200 keeps the token for 7,200,000 ms. A missing
            // expiresIn reads as 0, which makes the next call fetch again.
            expireTime = System.currentTimeMillis() + data.getLongValue("expiresIn") * 1000;
        }
        return token;
    }
}
