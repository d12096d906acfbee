/*
 * Carries the result of sending a message (return code, content, error text, and parallel lists of
 * header names and values) across an Android Parcel. writeToParcel and readFromParcel must keep
 * the same order: int code, int large-content flag, content string, error string, then the two
 * string lists. Content longer than 200 * 1024 chars does not go into the parcel itself; it is
 * saved to a temporary file under Constants.ROOTDIR, only the path travels, and the reading side
 * loads that file and then deletes it.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;

import java.io.File;
import java.util.List;
import java.util.Random;

public class SendMessageResp implements Parcelable {
    /**
     * Builds an empty instance and fills it through readFromParcel, so that method's read order is
     * the one that must match writeToParcel.
     */
    public static final Parcelable.Creator<SendMessageResp> CREATOR = new Parcelable.Creator<SendMessageResp>() {
        @Override
        public SendMessageResp createFromParcel(Parcel in) {
            SendMessageResp resp = new SendMessageResp();
            resp.readFromParcel(in);
            return resp;
        }

        @Override
        public SendMessageResp[] newArray(int size) {
            return new SendMessageResp[size];
        }
    };

    public int retCode;

    public String content;
    public String errMsg;

    public List<String> headerNameList;

    public List<String> headerValueList;

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(retCode);
        boolean tooLarge = false;
        String tmpFile = content;
        if (content != null) {
            // 内容过大时写入临时文件，只传递文件路径
            if (content.length() > 200 * 1024) {
                // The limit is 200 * 1024 = 204800 chars of the String, not bytes, so a
                // 300000-char content takes this branch; null content skips it and is written with
                // flag 0.
                tooLarge = true;
                // The name joins the current millis with a random int below 999, e.g. millis
                // 123456 and random 42 give ROOTDIR + "12345642.dat". If saving fails, the error
                // is only logged and the path is still sent.
                tmpFile = Constants.ROOTDIR + System.currentTimeMillis() + new Random().nextInt(999) + ".dat";
                try {
                    FileUtil.saveFileContent(tmpFile, content.getBytes("utf-8"));
                } catch (Exception e) {
                    Log.e("===", "", e);
                }
            }
        }
        // The flag is written before the string so the reader knows whether that string is the
        // content itself or a file path.
        dest.writeInt(tooLarge ? 1 : 0);
        dest.writeString(tmpFile);
        dest.writeString(errMsg);
        dest.writeStringList(headerNameList);
        dest.writeStringList(headerValueList);
    }

    public void readFromParcel(Parcel src) {
        retCode = src.readInt();
        int tooLarge = src.readInt();
        content = src.readString();
        // With the flag set, the string just read is a path. Its file is decoded as UTF-8 into
        // content. If reading throws, content is left holding the path.
        if (tooLarge == 1) {
            String fileName = content;
            byte[] cons = new byte[0];
            try {
                cons = FileUtil.readFileContent(content);
                this.content = new String(cons, "utf-8");

                // The file is removed only after a successful decode, so each temporary file is
                // used once; when reading fails, the file is left on disk.
                new File(fileName).delete();
            } catch (Exception e) {
                Log.e("===", "", e);
            }
        }
        errMsg = src.readString();
        // Each list comes back as a new ArrayList; a list written as null reads back as null.
        headerNameList = src.createStringArrayList();
        headerValueList = src.createStringArrayList();
    }
}
