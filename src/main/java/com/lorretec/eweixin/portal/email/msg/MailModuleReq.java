/*
 * Base for all mail requests, tagging each with the mail application code.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class MailModuleReq extends Req {
    {
        // The instance initializer runs before every subclass constructor body, so each mail
        // request gets this code.
        super.appCode = "KK_InnerApp_Mail";
    }
}
