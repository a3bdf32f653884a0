/*
 * Loads qbee-open-platform.properties from the classpath once, when the class is loaded. It builds
 * open-platform and API urls by putting a configured base before a path. A system property with
 * the same name overrides the file.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * 开放平台地址
 */
public class UrlUtil {

    /**
     * 配置文件 qbee-open-platform.properties
     */
    private static final Properties PROPERTIES = new Properties();

    static {
        // If the resource is absent, the stream is null and load throws NullPointerException,
        // which fails class initialisation.
        try (InputStream inputStream = UrlUtil.class.getResourceAsStream("/qbee-open-platform.properties")) {
            PROPERTIES.load(inputStream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 读取配置，同名的系统属性优先
     *
     * @param key 配置名
     * @return 配置值
     */
    static String getProperty(String key) {
        // System properties are read on every call, so one set after class load still takes
        // effect.
        return System.getProperty(key, PROPERTIES.getProperty(key));
    }

    /**
     * @param path 路径
     * @return 开放平台地址
     */
    public static String getOpenUrl(String path) {
        return getProperty("qbee.open.url") + path;
    }

    /**
     * @param path 路径
     * @return API地址
     */
    public static String getApiUrl(String path) {
        return getProperty("qbee.api.url") + path;
    }
}
