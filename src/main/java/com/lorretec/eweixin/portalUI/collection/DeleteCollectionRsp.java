/*
 * Parses the delete-collection reply: the top-level JSON object's retCode becomes errorCode and
 * its error field becomes errMsg. parseData does nothing.
 */
package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

/**
 *
 * 删除收藏的返回Rsp
 *
 */
public class DeleteCollectionRsp extends Rsp {

    static final String TAG = "DeleteCollectionRsp";

    @Override
    public void parse(String body) throws Exception {

        Log.error(TAG,"待办数据返回的json串 = "+body);

        Map<String, Object> rootMap = (Map<String, Object>) JSONParser.parse(body);

        // A retCode that is not an integer makes this cast throw out of parse.
        errorCode = (Integer) rootMap.get("retCode");
        errMsg = (String) rootMap.get("error");



    }

    @Override
    public void parseData(Object map) {

    }
}
