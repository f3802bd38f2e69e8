package net.velrelio.component.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Properties;
import java.util.Set;

public class Property {

    /**
     * 获取配置文件对象
     * @param mainClass                 主类
     * @param propertiesFileName        配置文件名称
     * @return                          配置文件对象
     */
    public static Properties getProperties(Class mainClass, String propertiesFileName) {
        try {
            Properties properties = new Properties();
            // The properties file is looked up beside the jar or class directory that holds
            // mainClass, by cutting the decoded code-source path at its last "/", the URL separator
            // on every platform.
            URL location = mainClass.getProtectionDomain().getCodeSource().getLocation();
            String jarPath = location.toURI().getPath();
            String separator = "/";
            String jarDirectory = "";
            if (jarPath.contains(separator)) {
                jarDirectory = jarPath.substring(0, jarPath.lastIndexOf(separator));
            }
            String path = jarDirectory + File.separator + propertiesFileName;
            File file = new File(path);
            if (file.isFile() && file.exists()) {
                //如果不设置"UTF-8"，则会解析中文乱码
                try (InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                    properties.load(inputStreamReader);
                }
            }
            // A missing file yields an empty Properties; null comes only from a read failure or a
            // location that is not a valid URI.
            return properties;
        } catch (IOException | URISyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 配置文件key匹配到对象属性值
     * @param config                    配置文件对应的对象
     * @param mainClass                 主类
     * @param propertiesFileName        配置文件名称
     * @param propertyPrefix            配置文件前缀
     */
    public static void MatchConfig(Object config, Class mainClass, String propertiesFileName, String propertyPrefix) {
        Properties properties = getProperties(mainClass, propertiesFileName);
        if (null == properties || null == config) {
            return;
        }
        Set<String> keys = properties.stringPropertyNames();
        for (String key : keys) {
            String s = properties.getProperty(key);
            if (null != s) {
                // Only fields declared on config's own class are matched, not inherited ones.
                Field[] fs = config.getClass().getDeclaredFields();
                for (int i = 0; i < fs.length; i++) {
                    Field f = fs[i];
                    // The key is lowercased before the prefix is removed, so the prefix must be
                    // lowercase to strip. For example, "App.Port" with "app." matches a field
                    // named "port".
                    if (f.getName().toLowerCase().equals(key.toLowerCase().replace(propertyPrefix, ""))) {
                        f.setAccessible(true);
                        try {
                            f.set(config, s);
                        } catch (Exception e) {
                            // 属性类型不是String时无法赋值，忽略
                        }
                    }
                }
            }
        }
    }

}
