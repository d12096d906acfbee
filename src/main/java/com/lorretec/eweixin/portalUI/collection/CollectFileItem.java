/*
 * Shows a collected file's name, size and type icon. drawContentView requires a MessageRes to be
 * attached but takes every shown value from the JSON content. The filename picks the icon through
 * KKFile's MIME lookup, and the size is formatted by FileUtil.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.FileUtil;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.file.KKFile;
import com.se.kkplus.R;

import java.util.Map;

/**
 *文件View
 */
public class CollectFileItem extends CollectionItem
{

    public CollectFileItem(Context context)
    {
        super(context);
    }

    LinearLayout file_layout;
    ImageView file_logo;
    TextView file_name, file_size;

    @Override
    View getContentView()
    {
        View file_view = View.inflate(context, R.layout.item_collect_file, null);
        file_logo = (ImageView) file_view.findViewById(R.id.file_logo);
        file_layout = (LinearLayout) file_view.findViewById(R.id.collect_msg_layout);
        file_name = (TextView) file_view.findViewById(R.id.file_name);
        file_size = (TextView) file_view.findViewById(R.id.file_size);
        return file_view;
    }

    @Override
    void drawContentView(CollectionMsg collectionMsg)
    {

        MessageRes fileRes = null;
        fileRes = (MessageRes) collectionMsg.getContentObjList();

        // Without an attached resource nothing is drawn, and the views keep their previous values.
        if (fileRes == null)
        {

            Log.e("CollectionItem", "文件资源读取失败了啊啊啊啊！");
            return;
        }
        else
        {
            String filePath;
            long file_size;
            String fileName;

            try
            {
                Map<String, Object> ret = JSONParser.parse(collectionMsg.getContent());
                filePath = (String) ret.get("uri");
                // size must be a numeric string. A JSON number fails the String cast and an
                // unparsable string fails parseLong; both end in the catch and leave the views
                // unchanged.
                file_size = Long.parseLong((String) ret.get("size"));
                fileName = (String) ret.get("filename");
            }
            catch (Exception e)
            {
                Log.e("CollectionItem", "文件资源读取失败了啊啊啊啊！");
                return;
            }

            // The MIME type is guessed from the file name alone, and the icon is applied as a
            // background resource, not as the image.
            KKFile.MIME_TYPE curItemFileMimeType = KKFile.getMineTypeFromName(fileName);
            file_logo.setBackgroundResource(KKFile.getMineTypeIconRes(curItemFileMimeType));
            this.file_name.setText(fileName);
            String fileSizeStr = FileUtil.formetFileSize(file_size);
            this.file_size.setText(fileSizeStr);
        }
    }
}
