/*
 * Keeps the app's language as a Language value, cached in currLanguage and stored in the
 * "setting.language" preferences as ordinal+1, so 0 (the getInt default) means unset. init() must
 * run first, because every read goes through mSharedPreferences and context; it settles the
 * language from preferences or the system locale and writes it back. setCurrLanguage() and
 * syncClientLangInfoToServer() send the language through setDeviceLangToServer(), and only a
 * retCode of 0 changes the stored language or the languageServerFlag. getCurrLanguageName() and
 * getCurrentLocale() turn the choice into a tag string or a Locale.
 */
package com.lorretec.eweixin.portal.language;

import KK.SetDeviceLangRequest;
import KK.SetDeviceLangResponseHolder;
import KK.UserManagerPrx;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.Locale;

/**
 * 语言管理
 */

public class LanguageManager {



    private static final String LOG_TAG = "EntranceActivity";
    /**
     * Created eagerly when the class loads, so getInstance() never returns null.
     */
    private static LanguageManager instance = new LanguageManager();

    /**
     * 当前语言信息
     */
    private Language currLanguage;
    private SharedPreferences mSharedPreferences;

    private Context context;

    /**
     * 是否已经同步语言信息到服务器
     */
    private boolean hasSyncLangInfoToServer = false;

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        return instance;
    }

    /**
     * Order matters: preferences are opened before checkServerLangFlag() and getCurrLanguage()
     * read them. A repeated init keeps the already cached currLanguage, because getCurrLanguage()
     * returns it as is, and only writes it back again.
     */
    public void init(Context context) {

        Log.info(LOG_TAG, "LanguageManager.init ");
        this.context = context;

        // 检测服务端是否有语言信息

        if (mSharedPreferences == null) {
            mSharedPreferences = this.context.getSharedPreferences("setting.language", Context.MODE_PRIVATE);
        }

        checkServerLangFlag();

        Language currentLang = getCurrLanguage();
        //设置新的语言
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // For example zh_hk, ordinal 2, is stored as 3.
        editor.putInt("language", currentLang.ordinal() + 1); //0表示无值 所以在这里要在value+1再保存
        editor.commit();
        currLanguage = currentLang;

        Log.info(LOG_TAG, "LanguageManager.init -- END");
    }

    /**
     * Reads the flag written by syncClientLangInfoToServer(); it is false when the flag was never
     * stored.
     */
    private void checkServerLangFlag() {
        hasSyncLangInfoToServer =  mSharedPreferences.getBoolean("languageServerFlag", false);
    }

    /**
     * Sends the cached currLanguage, so init() must have set it; on a non-zero result nothing is
     * stored and the flag keeps its earlier value.
     */
    public void syncClientLangInfoToServer() {
        int result = setDeviceLangToServer(currLanguage);
        if (result == 0) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean("languageServerFlag", true);
            editor.commit();
            hasSyncLangInfoToServer = true;
        }
    }

    /**
     * Returns -1 when no proxy is available or the call fails, and otherwise the server retCode.
     */
    public int setDeviceLangToServer(Language language) {
        // Returns -1 before building a request when no proxy for "KK.UserManager.ID" is available.
        UserManagerPrx proxy = (UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if (null == proxy)
            return -1;

        SetDeviceLangRequest request = new SetDeviceLangRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        // Server codes differ from the stored ordinal+1: en is sent as 2, zh_cn as 1 and zh_hk as
        // 3, and a null language falls back to 1, like zh_cn.
        int lang = 1;
        if (language != null) {
            if (language == Language.en) {
                lang = 2;
            } else if (language == Language.zh_cn) {
                lang = 1;
            } else if (language == Language.zh_hk) {
                lang = 3;
            }
        }
        request.lang = lang;
        Log.debug("xxx","setDeviceLangToServer >> "+lang);
        int retCode = 0;
        SetDeviceLangResponseHolder resp = new SetDeviceLangResponseHolder();
        // A failed call returns -1, so the caller does not treat an exception as success.
        try {
            proxy.setDeviceLang(request, resp);
            // If resp.value is not filled, the NullPointerException is caught below as well and
            // the method returns -1.
            retCode = resp.value.retCode;
        } catch (Exception e) {
            Log.error(LOG_TAG, "setDeviceLangToServer failed: " + e);
            retCode = -1;
        }
        Log.debug("xxx","retCode >> "+retCode);
        return retCode;
    }

    /**
     * Maps en to "en-US" and zh_hk to "zh-HK"; zh_cn and anything else give "zh-CN".
     */
    public String  getCurrLanguageName(){

        Language language = this.getCurrLanguage();

        if(language == Language.en)
            return "en-US";
        else if( language == Language.zh_hk)
            return "zh-HK";
        else
            return "zh-CN";
    }

    /**
     * 获取当前语言
     *
     * @return
     */
    public Language getCurrLanguage() {
        // Once set, the cached value is returned without reading preferences again; currLanguage
        // is assigned only here, in init() and in setCurrLanguage().
        if(currLanguage != null)
            return currLanguage;

        int language = mSharedPreferences.getInt("language", 0);
        // A stored 0 (unset) or a value above the enum size falls back to the system locale. Any
        // locale whose language is "zh", including Traditional Chinese ones, becomes zh_cn, and
        // every other language becomes en.
        if (language <= 0 || language > Language.values().length) { //保存时value+1 那么这里判断始终比实际枚举大1
            Locale locale = this.context.getResources().getConfiguration().locale;
            Log.error(LOG_TAG, "Mobile Language:" + locale.getLanguage());
            if (locale.getLanguage().toLowerCase().equals("zh")) {
                currLanguage = Language.zh_cn;
            } else {
                currLanguage = Language.en;
            }
        }else{
            // Example: stored 3 gives values()[2], which is zh_hk.
            currLanguage = Language.values()[language-1];
            Log.error(LOG_TAG, "currLanguage:" + language);
        }

        return currLanguage;
    }

    /**
     * Reads preferences directly, not currLanguage. With a valid stored value, en gives ENGLISH,
     * zh_hk gives TRADITIONAL_CHINESE and the rest give SIMPLIFIED_CHINESE. Otherwise the system's
     * first locale is returned as is, not narrowed to the three languages, and SIMPLIFIED_CHINESE
     * is used only when that list is empty.
     */
    public Locale getCurrentLocale(){
        Locale l = Locale.SIMPLIFIED_CHINESE;
        int language = mSharedPreferences.getInt("language", 0);
        if (language > 0 && language <= Language.values().length) {
            Language focused = Language.values()[language-1];
            if(focused == Language.en)
                l = Locale.ENGLISH;
            else if( focused == Language.zh_hk)
                l = Locale.TRADITIONAL_CHINESE;
            else
                l = Locale.SIMPLIFIED_CHINESE;
        }else{
            // Configuration.getLocales() exists from API 24 (N); older versions use the single
            // Configuration.locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList locales = context.getResources().getConfiguration().getLocales();
                if (locales.size() > 0) {
                    return locales.get(0);
                }
            } else {
                return context.getResources().getConfiguration().locale;
            }
        }
        return l;
    }

    /**
     * 修改当前语言
     * @param language
     */
    public int setCurrLanguage(Language language) {
        Log.info(LOG_TAG, "LanguageManager.setCurrLanguage " + language);

        // The server is asked first. Only a 0 result stores the new language and updates the
        // cache, so after any failure getCurrLanguage() still returns the old language and the
        // caller must check the returned code.
        int result = setDeviceLangToServer(language);
        if (0 == result) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            //设置新的语言
            editor.putInt("language", language.ordinal() + 1); //0表示无值 所以在这里要在value+1再保存
            editor.commit();
            currLanguage = language;
        }
        return result;
    }

    private Locale getLocalByLanguage(Language language) {
        if (language == Language.en)
            return Locale.ENGLISH;
        else
            return Locale.CHINA;
    }

    /**
     * The ordinals are stored in preferences (ordinal+1) and used as String_i18n keys, so
     * reordering or inserting constants would change what values that are already stored mean.
     */
    public static enum Language {
        en, // en 必须保持为0
        zh_cn, // zh_cn 必须为1
        zh_hk // zh_hk 必须为2
    }

}
