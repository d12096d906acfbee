/*
 * Base for response objects: parse turns a JSON string into a map, takes the code from retCode,
 * else errorCode, and the message from error, else errorMsg. Subclasses get the data value through
 * parseData and the full map through parseOtherParam.
 */
package com.lorretec.eweixin.portal.messageStack;

import com.lorretec.common.json.JSONParser;

import java.util.Map;

/**
 * 所有响应数据父类
 */
public abstract class Rsp {
    //错误码
    public int errorCode;
    //错误描述
    public String errMsg;


    public void parse(String result) throws Exception{
        Map<String,Object> retMap = JSONParser.parse(result);


        if(retMap.containsKey("retCode")){
            this.errorCode = (Integer)retMap.get("retCode");
        }
        else{
            this.errorCode = (Integer)retMap.get("errorCode");
        }

        if(retMap.containsKey("error")){
            this.errMsg = (String)retMap.get("error");
        }
        else{
            this.errMsg = (String)retMap.get("errorMsg");
        }

        // Any nonzero code skips both hooks.
        if(this.errorCode == 0){
            parseData(retMap.get("data"));

            parseOtherParam(retMap);
        }
    }

    public void parseOtherParam(Map<String,Object> retMap){

    }


    public abstract void parseData(Object dataObject);
}
