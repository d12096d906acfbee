/*
 * Wraps the engine's user manager in a singleton built on first use and adds OAuth helpers for the
 * portal. Most user methods pass straight through to the manager fetched when the singleton is
 * built; getRememberNameUsers and getCurrUserID add a filter and a default value on top.
 * getOauthAcessToken2 posts form data over HTTPS and turns the JSON reply into an OauthInfo.
 * Before sending, it copies the load balancer cookie for the configured auth URL from the WebView
 * cookie store. The cookie string itself is kept in a private SharedPreferences file named
 * oauth_cookie, which the save, get and clear methods share under the key cookie.
 */
package com.lorretec.easymi.portal.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.UserManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portalUI.login.OauthInfo;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class UserModule{
    public String OAUTH_TAG="oauth";

    private static UserModule instance;
    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static UserModule getInstance(){
        if(null==instance){
            instance = new UserModule();
        }
        return instance;
    }

    /**
     * Fetched from the engine once, when the singleton is constructed, so every pass-through
     * method below uses this one manager object.
     */
    UserManagerInterface userMananger = DEngineInterface.getInstance().getUserManager();

    private UserModule(){
    }

    public User[] getUsers(){
        return userMananger.getUsers();
    }

    /**
     * 获取记住用户名的User集合
     */
    public User[] getRememberNameUsers(){
        // Keeps only users whose remember-name flag is set; if none qualify, the result is an
        // empty array, not null.
        User[] users = userMananger.getUsers();
        List<User> userList = new ArrayList<User>();
        for(User user : users){
            if(user.getememberUSerName())userList.add(user);
        }
        return userList.toArray(new User[userList.size()]);
    }

    public int getUserIdByName(String userName){
        return userMananger.getUserIdByName(userName);
    }

    public User getCurrUser(){
        return userMananger.getCurrUser();
    }

    public int getCurrUserID(){
        // 0 is the value returned when there is no current user.
        int id = 0;
        User user = getCurrUser();
        if(null!=user){
            id = user.getUserId();
        }
        return id;
    }

    public User.UserState getUserState(){
        return userMananger.getUserState();
    }

    public void loginOnline(User user, DEngineCallBack callback){
        userMananger.loginOnline(user, callback);
    }

    public void loginOffline(User user, DEngineCallBack callback){
        userMananger.loginOffline(user, callback);
    }

    public void logout(DEngineCallBack callback){
        userMananger.logout(callback);
    }

    public void change2OfflineLogin(DEngineCallBack callback){
        userMananger.change2OfflineLogin(callback);
    }

    public void change2OnlineLogin(DEngineCallBack callback){
        userMananger.change2OnlineLogin(callback);
    }

    public String generateOauthPassWord(String corpCode,String gatewayUrl,String userName,String password){
        return userMananger.generateOauthPassWord(corpCode,gatewayUrl,userName,password);
    }


    /**
     * Reads the WebView cookies for the configured OAuth auth URL and forwards only those whose
     * name starts with AWSELB. setRequestProperty replaces the Cookie header, so if several
     * cookies match, only the last one is sent; if none match, the header stays unset.
     */
    private void injectAWSELBCookie(HttpsURLConnection conn){
        String url = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url","");

        String cookieString = CookieManager.getInstance().getCookie(url);
        if(cookieString == null){
            return;
        }
        // The cookie store joins pairs with a semicolon and a space, so "a=1; AWSELB=x" splits
        // into two entries and only the second is kept.
        String[] cookies = cookieString.split("; ");
        for(String cookie : cookies){
            if(cookie.startsWith("AWSELB")){
                conn.setRequestProperty("Cookie",cookie);
            }
        }
    }

    /**
     * Returns null on any failure, whether a non-200 status, a network error or a reply without
     * valid fields; errors are logged under OAUTH_TAG and not thrown.
     */
    public OauthInfo getOauthAcessToken2(String url,String param){
        OauthInfo oauthInfo = null;
        HttpsURLConnection conn = null;
        InputStream inputStream = null;
        InputStream errorStream = null;
        BufferedReader bufferedReader = null;
        DataOutputStream writer = null;
        try{
            conn = (HttpsURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);//打开输入流
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
            // Must run before connect(), because request headers cannot be changed once the
            // connection is open.
            injectAWSELBCookie(conn);

            conn.connect();
            // writeBytes writes only the low byte of each char, so param must already be
            // URL-encoded form data such as a=1&b=2.
            writer = new DataOutputStream(conn.getOutputStream());
            try{
                writer.writeBytes(param);//写数据
                writer.flush();
            }catch(Exception e){
                throw e;
            }
            // Only HTTP 200 goes on to be read; any other status disconnects and returns null
            // without reading the body.
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                errorStream = conn.getErrorStream();
                inputStream = conn.getInputStream();
            }else{
                conn.disconnect();
                return null;
            }

            try{
                // If an error stream is present, it is read instead of the normal body. Lines are
                // joined without separators, which leaves JSON text valid.
                if(null!=errorStream){
                    bufferedReader = new BufferedReader(new InputStreamReader(errorStream,"UTF-8"));
                }else {
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));
                }
                StringBuilder strBuilder = new StringBuilder();
                String line;
                while((line = bufferedReader.readLine()) != null){
                    strBuilder.append(line);
                }
                conn.disconnect();

                String result = strBuilder.toString();


                //解析授权成功所返回的数据
                try{
                    JSONObject obj = new JSONObject(result);
                    // getInt and getString throw when a key is missing; the inner catch logs this
                    // and oauthInfo stays null.
                    int expires_in = obj.getInt("expires_in");
                    String refresh_token = obj.getString("refresh_token");
                    String access_token = obj.getString("access_token");
                    //有效期与两个token都合法时才生成OauthInfo
                    if(expires_in>=0&&!TextUtils.isEmpty(refresh_token)&&!TextUtils.isEmpty(access_token)){
                        oauthInfo = new OauthInfo();
                        oauthInfo.accessToken = access_token;
                        oauthInfo.refreshToken = refresh_token;
                        // Expiry is stored as an absolute epoch time in milliseconds, held as a
                        // string: expires_in 7200 at now=1,000,000 gives "8200000".
                        oauthInfo.expireTime = System.currentTimeMillis()+expires_in*1000+"";
                    }else{
                        Log.e(OAUTH_TAG,"返回数据不合法");
                    }
                }catch(Exception e){
                    Log.e(OAUTH_TAG, "解析acessTokenJosn出错", e);
                }

            }catch(Exception e){
                throw e;
            }
        }catch(Exception e){
            oauthInfo = null;
            Log.e(OAUTH_TAG,"",e);
        }finally{
            // Runs even after the early return of null, so the streams opened so far are always
            // closed.
            IOUtil.closeReader(bufferedReader);
            IOUtil.closeOutputStream(writer);
            IOUtil.closeInputStream(errorStream);
            IOUtil.closeInputStream(inputStream);
        }

        return oauthInfo;
    }

    public void saveOauthCookies(Context context,String cookie){
        // A null or empty cookie is ignored, and any value stored earlier stays in place.
        if(TextUtils.isEmpty(cookie))return;

        SharedPreferences sharedPreferences = context.getSharedPreferences("oauth_cookie", Context.MODE_PRIVATE);//私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();// 获取编辑器
        // Within one edit, removals are applied before puts, so the new cookie is the value that
        // remains.
        editor.remove("cookie");
        editor.putString("cookie", cookie);
        // commit writes synchronously, so the value is on disk when this method returns.
        editor.commit();
    }

    public String getOauthCookies(Context context){
        SharedPreferences sharedPreferences= context.getSharedPreferences("oauth_cookie", Context.MODE_PRIVATE);
        // Returns an empty string, not null, when nothing has been saved.
        String cookie = sharedPreferences.getString("cookie", "");

        return cookie;
    }

    public void clearOauthCookies(Context context){
        CookieManager cookieManager = CookieManager.getInstance();
        // Drops only the WebView's session cookies, then syncs so the removal is written out;
        // persistent cookies stay.
        cookieManager.removeSessionCookie();
        CookieSyncManager.getInstance().sync();

        SharedPreferences sharedPreferences= context.getSharedPreferences("oauth_cookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();// 获取编辑器
        editor.remove("cookie");
        editor.commit();
    }
}
