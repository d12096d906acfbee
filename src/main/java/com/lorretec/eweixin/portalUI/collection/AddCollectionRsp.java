/*
 * Parses the reply to a save-collection request. parse logs the raw JSON, then copies retCode into
 * errorCode and error into errMsg. parseData ignores its argument.
 */
package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class AddCollectionRsp extends Rsp
{
    static final String TAG = "AddCollectionRsp";

    public AddCollectionRsp()
    {
        
    }

    @Override
    public void parseData(Object retData) {
        
    }

    @Override
    public void parse(String jsonStr) throws Exception
    {
        Log.error(TAG, "数据返回的json串 = " + jsonStr);
        Map<String, Object> ret = JSONParser.parse(jsonStr);
        // A retCode that is not a JSON integer fails the cast and is thrown to the caller of
        // parse.
        errorCode = (Integer)ret.get("retCode");
        errMsg = (String)ret.get("error");
    }
}
