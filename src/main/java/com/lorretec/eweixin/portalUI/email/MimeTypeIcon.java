/*
 * Maps an attachment's MIME type string to an icon resource. A null type, or any type that does
 * not exactly match one of the listed strings, gets the unknown-file icon.
 */
package com.lorretec.eweixin.portalUI.email;

import com.se.kkplus.R;

/**
 * 邮件附件图标类型
 *
 */
public class MimeTypeIcon
{
    /**
     * 根据mimeType，获取图标资源id
     */
    public static int getResIDByMimeType(String mimeType)
    {
        if(mimeType==null)
        {
            return (R.drawable.icon_file_unknown);
        }
        if(mimeType.equals("application/msword"))
        {
            return (R.drawable.icon_file_word);
        }else if(mimeType.equals("application/vnd.ms-excel"))
        {
            return (R.drawable.icon_file_excel);
        }else if(mimeType.equals("application/vnd.ms-powerpoint"))
        {
            return (R.drawable.icon_file_ppt);
        }else if(mimeType.equals("image/*"))
        {
            return (R.drawable.icon_file_picture);
        }else
        {
            return (R.drawable.icon_file_unknown);
        }
    }
}
