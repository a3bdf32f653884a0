/*
 * Sends requests to the open platform and reads the replies into BaseHttpVO objects. getBaseHttpVO
 * picks PUT or GET. GET turns the parameter object into a query string, and PUT sends it as a JSON
 * body. Both go through execute, which adds the token header and copies the reply's code, message
 * and data. Callers then pass the reply to convertToData, which throws IllegalRequestException on
 * a nonzero code and otherwise maps the data object to the wanted type. One static HTTP client is
 * shared by every call.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.model.enums.HttpRequestTypeEnum;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * 开放平台http请求
 */
public class HttpClientRequestUtils {

    /**
     * http客户端
     */
    private static final CloseableHttpClient HTTP_CLIENT = HttpClients.createDefault();

    /**
     * 按请求方式发送请求
     *
     * @param type  请求方式
     * @param url   地址
     * @param token token
     * @param param 参数
     * @return 应答
     */
    public static BaseHttpVO getBaseHttpVO(HttpRequestTypeEnum type, String url, String token, Object param) {
        // Any type other than PUT, including null, is sent as GET.
        return type == HttpRequestTypeEnum.PUT ? putRequest(url, token, param) : getRequest(url, token, param);
    }

    /**
     * GET请求，参数中非空字段作为查询参数，列表以逗号连接
     *
     * @param url   地址
     * @param token token
     * @param param 参数
     * @return 应答
     */
    public static BaseHttpVO getRequest(String url, String token, Object param) {
        try {
            // The url may already hold a query, and addParameter appends after it.
            URIBuilder uriBuilder = new URIBuilder(url);
            // The parameter is round-tripped through fastjson so that any bean or map becomes
            // name/value pairs. fastjson leaves null fields out by default, so they add no
            // parameter. For example, a MenuIdParam holding [m1, m2] gives menuIdList with the
            // value m1,m2.
            for (Map.Entry<String, Object> entry : JSONObject.parseObject(JSON.toJSONString(param)).entrySet()) {
                Object value = entry.getValue();
                // List items are joined with commas after String.valueOf, so a null item becomes
                // the text null. Other values, nested objects included, go through String.valueOf
                // as a whole.
                uriBuilder.addParameter(entry.getKey(), value instanceof List
                        ? ((List<?>) value).stream().map(String::valueOf).collect(Collectors.joining(",")) : String.valueOf(value));
            }
            return execute(new HttpGet(uriBuilder.build()), token);
        } catch (URISyntaxException e) {
            // A malformed url becomes an unchecked IllegalArgumentException, so callers need no
            // checked handling.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * PUT请求，参数以JSON作为请求体
     *
     * @param url   地址
     * @param token token
     * @param param 参数
     * @return 应答
     */
    public static BaseHttpVO putRequest(String url, String token, Object param) {
        HttpPut httpPut = new HttpPut(url);
        // Null fields are dropped from the JSON body by default, and the body is sent as
        // application/json in UTF-8.
        httpPut.setEntity(new StringEntity(JSON.toJSONString(param), ContentType.APPLICATION_JSON));
        return execute(httpPut, token);
    }

    /**
     * 应答成功时解析数据，否则抛出异常
     *
     * @param baseHttpVO    应答
     * @param typeReference 数据类型
     * @return 数据
     */
    public static <T> T convertToData(BaseHttpVO baseHttpVO, TypeReference<T> typeReference) {
        // Only code 0 counts as success. If the reply had no code field, getCode() is null and
        // this line throws NullPointerException rather than IllegalRequestException.
        if (0 != baseHttpVO.getCode().intValue()) {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
        // The data object is written back to text and parsed into the requested type. A reply
        // without a data object leaves dataJson null, so toString() throws NullPointerException.
        return JSONObject.parseObject(baseHttpVO.getDataJson().toString(), typeReference);
    }

    /**
     * 发送请求，读取应答
     */
    private static BaseHttpVO execute(HttpRequestBase request, String token) {
        // TokenUtils calls the token endpoint with a null token, so no header is sent for that
        // call.
        if (token != null) {
            request.setHeader("token", token);
        }
        // try-with-resources closes the response so the shared client can reuse the connection.
        // The HTTP status is never checked; only the JSON body decides success.
        try (CloseableHttpResponse response = HTTP_CLIENT.execute(request)) {
            // The body is read as UTF-8 text and parsed as a JSON object.
            JSONObject json = JSONObject.parseObject(EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8));
            BaseHttpVO baseHttpVO = new BaseHttpVO();
            baseHttpVO.setCode(json.getInteger("code"));
            baseHttpVO.setMessage(json.getString("message"));
            // A missing data field leaves dataJson null.
            baseHttpVO.setDataJson(json.getJSONObject("data"));
            return baseHttpVO;
        } catch (IOException e) {
            // Network failures surface as an unchecked UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }
}
