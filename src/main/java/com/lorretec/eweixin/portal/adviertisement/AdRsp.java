/*
 * Parses the slide ad reply JSON into AdInfo objects for AdModule. parse reads retCode and error,
 * and passes the slides array to parseData only when retCode is 0; otherwise adlist stays null,
 * which AdModule never reads because it checks the error code first.
 */
package com.lorretec.eweixin.portal.adviertisement;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class AdRsp extends Rsp {
    private String TAG = "AdModule";
    private ArrayList<AdInfo> adlist;
    @Override
    public void parse(String code) throws Exception {

        Log.error(TAG, "广告数据返回的json串 = " + code);
        Map<String, Object> jsonMap = JSONParser.parse(code);
        // Cast to Integer, so retCode must arrive as a JSON integer.
        errorCode = (Integer) jsonMap.get("retCode");
        errMsg = (String) jsonMap.get("error");
        Log.error(TAG, "errorCode : " + errorCode);
        if (errorCode == 0) {
            Object data = jsonMap.get("slides");
            parseData(data);
        }
    }

    @Override
    public void parseData(Object jsonData) {
        adlist = new ArrayList<>();
        // The casts expect JSONParser to give arrays as Object[] and objects as Map.
        Object[] slides = (Object[]) jsonData;
        for (int i = 0; i < slides.length; i++) {
            AdInfo adInfo = new AdInfo();
            Map slide = (Map) slides[i];
            adInfo.setId((Integer) slide.get("id"));
            adInfo.setState((Integer) slide.get("state"));
            adInfo.setPicUri((String) slide.get("picUri"));
            // A JSON null arrives as JSONObject.NULL rather than Java null; in that case linkUrl
            // stays null.
            if (slide.get("linkUrl") != JSONObject.NULL) {
                adInfo.setLinkUrl((String) slide.get("linkUrl"));
            }
            // last arrives as a string and is parsed to a long, for example "123" becomes 123; a
            // non-numeric value throws NumberFormatException out of parse.
            adInfo.setLastUpdateTime(Long.parseLong((String) slide.get("last")));
            adlist.add(adInfo);
        }
    }
    public ArrayList<AdInfo> getAdListData(){
        return adlist;
    }
}
