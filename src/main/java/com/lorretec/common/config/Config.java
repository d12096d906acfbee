package com.lorretec.common.config;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.IOUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.Hashtable;

/**
 * 应用配置，从assets中的XML文件读取（config/config.xml）：
 * <pre>
 * &lt;config&gt;
 *   &lt;module name="Engine"&gt;
 *     &lt;item name="server.timeout" value="50000"/&gt;
 *   &lt;/module&gt;
 * &lt;/config&gt;
 * </pre>
 * item 的值也可以写在元素文本中。
 */
public class Config {
    private static final String TAG = "Config";
    private static Config instance = new Config();

    private final Hashtable<String, ConfigModule> modules = new Hashtable<String, ConfigModule>();

    private Config() {
    }

    public static Config getInstance() {
        return instance;
    }

    /**
     * 读取assets下的配置文件；读取失败时保留已有配置并记录错误。
     */
    public synchronized void init(Context context, String assetPath) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetPath);
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "utf-8");
            ConfigModule current = null;
            String itemName = null;
            String itemValue = null;
            StringBuilder text = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("module".equals(tag)) {
                        String name = parser.getAttributeValue(null, "name");
                        current = modules.get(name);
                        if (current == null) {
                            current = new ConfigModule(name);
                            modules.put(name, current);
                        }
                    } else if ("item".equals(tag) && current != null) {
                        itemName = parser.getAttributeValue(null, "name");
                        itemValue = parser.getAttributeValue(null, "value");
                        text = new StringBuilder();
                    }
                } else if (event == XmlPullParser.TEXT && text != null) {
                    text.append(parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    String tag = parser.getName();
                    if ("item".equals(tag) && current != null && itemName != null) {
                        String value = itemValue != null ? itemValue : text.toString().trim();
                        current.setItem(itemName, value);
                        itemName = null;
                        itemValue = null;
                        text = null;
                    } else if ("module".equals(tag)) {
                        current = null;
                    }
                }
                event = parser.next();
            }
            Log.info(TAG, "config loaded from " + assetPath + ", modules: " + modules.keySet());
        } catch (Exception e) {
            Log.error(TAG, "load config " + assetPath + " failed", e);
        } finally {
            IOUtil.closeInputStream(in);
        }
    }

    /**
     * 取模块配置；模块不存在时返回空模块，取值时得到缺省值。
     */
    public ConfigModule getMoudle(String name) {
        ConfigModule module = name == null ? null : modules.get(name);
        if (module == null) {
            return new ConfigModule(name);
        }
        return module;
    }
}
