/*
 * Keeps the downloaded theme package in step with a global configuration entry.
 * handleSkinMarketDownload compares the configured URI with the stored MarketInfo. A new non-empty
 * URI triggers a background download, an unzip into SKIN_APP_FILE_PATH, a record update through
 * SkinModule and a broadcast of the extracted folder. An empty URI resets the record and
 * broadcasts an empty path. init runs from SkinModule.init and stores the context that the
 * download path needs.
 */
package com.lorretec.eweixin.portal.skin;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.zip.ZipUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

/**
 * 集市(主题市场皮肤)模块接口
 *
 */

public class SkinMarketManager {
    public static final String TAG = "SkinMarketManager";


    private static SkinMarketManager skinMarketManager = new SkinMarketManager();
    public static SkinMarketManager getInstance(){
        return skinMarketManager;
    }

    private Context context;

    /**
     * The context must be set before any download, because the zip path is built from it.
     */
    void init(Context context){
        this.context = context;
        //下载数据，成功后解压
        handleSkinMarketDownload();
    }
    void release(){

    }


    /*
     * 处理Config变更,
     * */
    public void handleSkinMarketDownload(){
        // 判断配置信息是否变更
        String marketUri = getMarketConfigPath();
        // Null means the configuration has no entry, so nothing changes; "" means the entry was
        // cleared and is handled below.
        if (marketUri== null) {
            return;
        }
        Log.debug(TAG ,"SkinMarketDownload URI:" +marketUri);
        // checkMarketInfo may insert an empty record as a side effect when none exists.
        boolean check = checkMarketInfo(marketUri); //配置信息未变更即解压成功
        if(!check){
           if (!"".equals(marketUri)){
               downLoadMarketRes(marketUri);//重新下在集市资源包 并解压
           }else{
               // The reset record has an empty URI and state 0, which is the case where
               // SkinModule.hasMarketTheme reports false.
               MarketInfo marketInfo = new MarketInfo("", "", "", 0);
               SkinModule.getInstance().updateMarketInfo(marketInfo);
               //清空配置 状态复位  不做删除资源包 只是将主题恢复原样
                EWeixinBroadcastSender.getInstance().sendMarketResDownloadOverBC("");
                return;
           }
        }

    }

    /**
     * 获取全局配置
     */
    public String getMarketConfigPath(){
        //从ConfigManager信息获取uri
        return ConfigManager.getInstance().getGlobalConfig(CONFIN_KEY_MARKET_URI_CONFIG);
    }

    /**
     * 判断当前主题 是否已经解压到相应文件夹  true 解压到文件夹
     * @return 是否解压过
     */
    boolean checkMarketInfo(String marketUri){
        // Examples: stored "a" and configured "b" give false, which triggers a download; no record
        // and "" insert an empty record and give true; stored "" and configured "" give true.
        boolean check = true;
        MarketInfo marketInfo = getCurrentMarketInfo();

        if(null == marketInfo){
            marketInfo = new MarketInfo("", "", "", 0);
            SkinModule.getInstance().updateMarketInfo(marketInfo);
            if (!"".equals(marketUri)) {
                check = false;
            }
        }else{
            if(!marketInfo.marketUri.equals(marketUri)){
                check = false;
            }

        }
        return check;
    }

    /**
     * 解压缩放
     * @Summary 解压market文件
     */
    boolean unZipMarketRes(String zipPath,String targerPath){
        try {
            // The target folder is emptied first so files from an earlier package don't mix with
            // the new one.
            FileUtil.checkAndCreateDirs(targerPath);
            FileUtil.cleanDir(targerPath);
            ZipUtil.unzip(zipPath, targerPath);
            return true;
        } catch (Exception e) {
            // Any exception turns into false, so the caller records nothing and sends no
            // broadcast.
            return false;
        }

    }

    /*
     * @Summary 更新市场信息
     * */
    void savaCurrentMarketInfo(MarketInfo marketInfo){
        SkinModule.getInstance().updateMarketInfo(marketInfo);
    }

    /**
     * 获取当前保存的集市资源数据配置
     */
    MarketInfo getCurrentMarketInfo(){
        return SkinModule.getInstance().getMarketInfo();
    }

    /**
     * 判断是否是网址
     */
    private boolean isHttpURL(String uri) {
        return uri.startsWith("http://") || uri.startsWith("https://") || uri.startsWith("www");
    }


    /*
     * @Summary 下载集市资源包或主题
     * */
    void downLoadMarketRes(final String uri){
        //1.下载
        //2.解压缩放
        //3.记录到数据库
        new Thread(){
            @Override
            public void run(){
                try {
                    String appID = AppModule.getInstance().getPlatformInnerAppID();
                    MarketInfo marketInfo = new MarketInfo();
                    // The zip goes under the external data path in
                    // theme/<uri.hashCode()>/market.zip, so different URIs use different folders
                    // (the hash can be negative, for example "-123").
                    marketInfo.marketPath = com.lorretec.eweixin.Constants.getSystemExternalDataPath(context) +"theme/"+uri.hashCode()+"/market.zip";
                    Thread.sleep(3000);

                    int retCode;
                    if(isHttpURL(uri)) {
                        Log.debug(TAG, "downLoadMarketRes: marketUri=" + uri + " res.marketPath=" + marketInfo.marketPath);
                        retCode = TransferPrivateHelper.downloadWebRes(uri, marketInfo.marketPath);
                    } else{
                        Log.debug(TAG, "downLoadMarketRes:appID:" + appID + " marketUri=" + uri + " res.marketPath=" + marketInfo.marketPath);
                        retCode = TransferManager.getInstance().downloadAppRes(appID, uri, marketInfo.marketPath,true);
                    }

                    Log.debug(TAG, "downLoadMarketRes:retCode="+retCode);
                    // Unzipping runs only when the download returned 0; on failure the stored URI
                    // stays unchanged, so the next config check tries again.
                    if((retCode == 0) && (unZipMarketRes(marketInfo.marketPath,SKIN_APP_FILE_PATH))){
                            marketInfo.marketUri = uri;
                            // The recorded path is the extracted folder, SKIN_APP_FILE_PATH +
                            // "android_theme", not the downloaded zip.
                            marketInfo.marketPath = SKIN_APP_FILE_PATH+SKIN_FOLDER_NAME;
                            marketInfo.marketState = 1;
                            //保存解压路径
                            SkinModule.getInstance().updateMarketInfo(marketInfo);
                            Log.debug(TAG, "downLoadMarketRes:"+marketInfo.marketPath);
                            EWeixinBroadcastSender.getInstance().sendMarketResDownloadOverBC(marketInfo.marketPath);
                        }

                }catch (Exception e){
                    Log.error("ChatModule", "DownloadMessageRes failed!", e);
                }
            }
        }.start();

    }


    /**
     * The global configuration key whose value is the theme package URI, either a web URL or an
     * app resource path.
     */
    public static final String CONFIN_KEY_MARKET_URI_CONFIG = "kk_config_theme_package_android";

    //皮肤资源包在手机上的保存路径，只需要设置文件夹路径即可，文件名会自己改为market.zip解压出来的目录是android_theme
    public static final String SKIN_FOLDER_NAME = "android_theme";
    public static final String SKIN_APP_FILE_PATH = Constants.ROOTDIR+"appfile/skin/";
    }
