/*
 * Keeps cached advertisement images in step with the kk_config_advert_config global config, and
 * records ad user actions. initAdModule parses the config JSON with Gson. It deletes stored rows
 * and their image files when their ids are no longer in the config list, then downloads images for
 * new or changed ads through retCodeDownLoad, which saves an ad through AdvertisementDAO only once
 * its download succeeds. The config may carry a phones list or a single phone entry, and the
 * branch taken depends on which one is present. The statistics methods build a map of ad id,
 * action type and share target and pass it to UserActionCollectingModule.
 */
package com.lorretec.eweixin.portal.ad;

import android.content.Context;

import com.google.gson.Gson;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.Constants;
import com.lorretec.eweixin.portal.userActionStatistic.UserAction;
import com.lorretec.eweixin.portal.userActionStatistic.UserActionCollectingModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvertisementModule {
    public static final String TAG_LOG = "AdModule";
    private Advertisement ad ;

    /**
     * Holder class: the singleton is created when getInstance first touches InstanceModule, and
     * JVM class initialisation makes that happen once.
     */
    private static class InstanceModule{
        private static final AdvertisementModule instance = new AdvertisementModule();
    }
    private AdvertisementModule() {
    }
    public static AdvertisementModule getInstance(){
        return InstanceModule.instance;
    }


    /**
     * Returns true only when the config parses and contains a phones list; Gson returns null for a
     * null string, so the getPhones call throws and the catch turns that into false.
     */
    public boolean getRandomAdverting() {
        try {
            String msgJson = ConfigManager.getInstance().getGlobalConfig("kk_config_advert_config");
            Advertisement advertisement =   new Gson().fromJson(msgJson, Advertisement.class);
            List<Advertisement> ad_list = advertisement.getPhones();
            if(ad_list != null){
                return true;
            }else {
                return false;
            }
        }catch (Exception e){
            Log.error(TAG_LOG,"广告数据解析失败");
            return false;
        }
    }

    public void initAdModule(Context context){
        String msgJson = ConfigManager.getInstance().getGlobalConfig("kk_config_advert_config");
        Log.error(TAG_LOG,"ad msgJson :"+msgJson);
        if(msgJson == null || msgJson.length()<=0){
            AdvertisementDAO.deleteAdertiseInfo();
            return;
        }
        try {
            Advertisement advertisement =   new Gson().fromJson(msgJson, Advertisement.class);
            List<Advertisement> ad_list = advertisement.getPhones();
            Advertisement ad = advertisement.getPhone();
            // Taken when there is no single phone entry, or whenever a phones list exists, even if
            // a phone entry is present too.
            if(ad == null || ad_list != null){
                List<Advertisement> advertisements = AdvertisementDAO.queryAdStateListAll();
                // Used as a set of config ids, so each stored row can be checked against the
                // config in constant time.
                Map<Integer,Integer> all_ad_map = new HashMap<>();
                all_ad_map.clear();
                for (Advertisement mAdvertisement:ad_list){
                    all_ad_map.put(mAdvertisement.id,mAdvertisement.id);
                }

                // Stored ads whose id is absent from the config lose both their row and their
                // image file.
                for (Advertisement mAd:advertisements){
                    if(all_ad_map.get(mAd.id)==null){
                       AdvertisementDAO.deleteAdertiseInfo(mAd.id);
                        FileUtil.deleteFile(mAd.local_path);
                        Log.error(TAG_LOG,"deleteFile "+" mAd.local_path: "+mAd.local_path);
                    }
                }
                // Unknown ids are downloaded; known ids are downloaded again only when last_update
                // differs, for example stored 100 against config 120.
                for (Advertisement mAdvertisement:ad_list){
                    Advertisement mAdvertiseState =  AdvertisementDAO.getQueryIDAdInformation(mAdvertisement.id);
                    //更新广告图
                    if(mAdvertiseState == null){
                        Log.error(TAG_LOG,"下载或更新 mAdvertisement.id :"+mAdvertisement.id);
                        retCodeDownLoad(context,mAdvertisement,0);
                        continue;
                    }else {
                        if(mAdvertisement.last_update != mAdvertiseState.last_update){
                            Log.error(TAG_LOG,"下载或更新 mAdvertisement.id :"+mAdvertisement.id);
                            retCodeDownLoad(context,mAdvertisement,0);
                        }
                    }
                }
            }else {
                // A missing interval in the JSON leaves the int at 0, which is replaced by 5.
                if(ad.interval ==0){
                    ad.interval =5;
                }
                Advertisement cursorAd = AdvertisementDAO.queryAdInformation();
                // Compared only against the newest stored row, so a download happens when nothing
                // is stored or the timestamps differ.
                if(cursorAd == null || ad.last_update != cursorAd.last_update){
                    retCodeDownLoad(context,ad,0);
                }
            }
        } catch (Exception e){
            Log.error(TAG_LOG,"广告数据解析失败");
        }

    }
    /**
     * retCode counts attempts starting at 0, and the call recurses while it is below 2. Failures
     * at 0 and 1 each lead to another call, and a failure at 2 stops, so there are at most three
     * attempts. Each attempt gets a fresh file path, and only a successful one sets local_path and
     * saves the row.
     */
    private void retCodeDownLoad(Context context,Advertisement ad,int retCode){
        String appid = AppModule.getInstance().getPlatformInnerAppID();
        String picPath =setUpFilePath(context);
        int retCodeDown = TransferManager.getInstance().downloadAppRes(appid, ad.pic_url, picPath,false);
        if(retCodeDown == 0){
           ad.local_path = picPath;
            AdvertisementDAO.saveAdertiseInfo(ad);
        }else if(retCode<2){
            retCodeDownLoad(context,ad,(retCode+1));
        }
    }
    private String setUpFilePath(Context context){
        // The millisecond timestamp in the name gives each download its own file under the ad/
        // directory instead of reusing an earlier name.
        String path = Constants.getSystemExternalDataPath(context) + "ad/"+System.currentTimeMillis()+".png";
        FileUtil.checkAndCreateDirs(path);
        return path;
    }

    public void userActionAdvertisedStatistics(int operateState,int  advertId) {
        // Passes shareTo 0, which is never added to the map.
        userActionAdvertisedStatistics(operateState,0,advertId);
    }

    public void userActionAdvertisedStatistics(int operateState,int shareTo, int advertId) {
       // Ad id -9 records nothing.
       if(advertId == -9){
           return;
       }
        Map<String, Object> oper = new HashMap<String, Object>();
        oper.put("advertId",advertId);
        oper.put("type",operateState);

        // Only share targets 1 and 2 are put into the map; any other value leaves the key out.
        if(1 == shareTo){
            oper.put("shareTo",shareTo);
        }
        if( 2 == shareTo){
            oper.put("shareTo",shareTo);
        }
        oper.put("count",1);
        // Each call logs one action with event code 200 and a count of 1.
        UserAction userAction = new UserAction(200,oper);
        UserActionCollectingModule.getInstanse().writeLog(userAction);
    }
}
