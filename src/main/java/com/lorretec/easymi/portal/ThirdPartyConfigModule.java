/*
 * Holds two kinds of static third-party settings: boolean module switches, which init reads from
 * the asset thirdPartyModuleConfig.txt, and string values, which are read on demand from the
 * application's manifest meta-data. init must run first, because it fills configMap and stores the
 * Context that getThirdPartyConfig needs.
 */
package com.lorretec.easymi.portal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lorretec.common.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class ThirdPartyConfigModule {

    public static final String TAG = "ThirdPartyConfigModule";

    private static Context mContext;

    /**
     * This map is shared by the whole process. A key that appears again later in the file
     * overwrites the earlier value.
     */
    public static Map<String,Boolean> configMap = new HashMap<String,Boolean>();

    public static void init(Context context){
        mContext = context;
        // An IOException ends reading silently and keeps the entries read so far; a missing asset
        // leaves the map empty.
        try {
            InputStream inputStream = context.getAssets().open("thirdPartyModuleConfig.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String str = bufferedReader.readLine();
            while(str != null){
                // A line must split into exactly two parts: "a:true" stores a as true, while a
                // line with no colon or with two colons is skipped. Any value other than true, in
                // any letter case, stores false.
                String[] keyValue = str.split(":");
                if(keyValue.length == 2){
                    String key = keyValue[0];
                    String value = keyValue[1];
                    configMap.put(key,Boolean.parseBoolean(value));
                }
                str = bufferedReader.readLine();
            }
        } catch (IOException e) {}
    }

    public static void release(){

    }

    /**
     * 判断当前配置中是否存在模块
     * @param key
     * @return
     */
    public static boolean hasAbility(String key){

        Boolean value = configMap.get(key);

        // An unknown key counts as false.
        return value==null ? false : value;
    }

    /**
     * 获取第三方模块的配置
     * @param key   meta-data的key值
     * @return 对应key值的value。 没有获取到值，返回空字符
     */
    public static String getThirdPartyConfig(String key){
        // Before init this returns null, which differs from the empty string returned for a
        // missing key.
        if(mContext == null){
            return null;
        }
        try{
            ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Object obj = info.metaData == null ? null : info.metaData.get(key); // no <meta-data> at all: no value
            if(obj == null){
                Log.error(TAG,"ThirdPartyConfig value is null !");
                return "";
            }else{
                String value = String.valueOf(obj);
                // A value with the NumStr prefix has the prefix cut off, so "NumStr123" returns
                // "123".
                if(value.startsWith("NumStr")){
                    return value.substring("NumStr".length());
                }
                return value;
            }
        }catch(PackageManager.NameNotFoundException e){
            Log.error(TAG,"",e);
        }
        // This null is reached only when the package's own name is not found.
        return null;
    }
}
