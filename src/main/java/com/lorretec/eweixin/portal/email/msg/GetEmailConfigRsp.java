/*
 * Reads the mail retention setting from the configuration reply, keeping it to one of two allowed
 * values.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.HashMap;

public class GetEmailConfigRsp extends Rsp {
    /**
     * Defaults to 3 and stays 3 when the reply has no remainDays entry.
     */
    public int maintainPeroid = 3;
    public GetEmailConfigRsp(){}

    @Override
    public void parseData(Object _data) {
        HashMap<String,Object> data = (HashMap) _data;
        Object remainDays = data.get("remainDays");
        if (remainDays!=null){
            String v = (String) remainDays;
            if (v.equals("")){
                maintainPeroid = 3;
            }else{
                // Only 3 and 7 survive: "7" gives 7, "5" falls back to 3, and a non-numeric string
                // makes parseInt throw NumberFormatException.
                maintainPeroid = Integer.parseInt(v);
                if (maintainPeroid!=3 && maintainPeroid!=7){
                    maintainPeroid = 3;
                }
            }
        }
    }
}
