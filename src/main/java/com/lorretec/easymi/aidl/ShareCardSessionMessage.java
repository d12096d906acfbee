/*
 * Parcelable message that carries a content type code and a content string for IPC. The
 * constructor stores the EContentType and its int code. Only the int code and the content are
 * written to the Parcel, so localMsgType and contentType do not cross it.
 */
package com.lorretec.easymi.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretec.eweixin.portal.chat.EContentType;

public class ShareCardSessionMessage implements Parcelable {
    public int              localMsgType   = 0;             //本地消息类型
    public EContentType     contentType;
    public int              iEContentType;
    public String           content;

    public ShareCardSessionMessage(int localMsgType, EContentType contentType, String content) {
        this.localMsgType = localMsgType;
        this.contentType = contentType;
        // Converted up front because this int is what gets parcelled.
        iEContentType = getIntEContentType(contentType);
        this.content = content;
    }
    private ShareCardSessionMessage(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iEContentType);
        dest.writeString(content);
    }
    /**
     * On an instance built by CREATOR, localMsgType stays at its initial 0 and contentType stays
     * null.
     */
    public void readFromParcel(Parcel in){
        iEContentType = in.readInt();
        content = in.readString();
    }

    public static final Creator<ShareCardSessionMessage> CREATOR = new Creator<ShareCardSessionMessage>() {
        @Override
        public ShareCardSessionMessage createFromParcel(Parcel source) {
            return new ShareCardSessionMessage(source);
        }
        @Override
        public ShareCardSessionMessage[] newArray(int size) {
            return new ShareCardSessionMessage[size];
        }
    };

    /**
     * Maps Text through RedPacket to 0 through 11 in the order of the cases. Any unlisted constant
     * also yields 0, which cannot be told apart from Text. A null type throws
     * NullPointerException.
     */
    public int getIntEContentType(EContentType type) {
        switch (type) {
            case Text:
                return 0;
            case Picture:
                return 1;
            case Sound:
                return 2;
            case File:
                return 3;
            case PicText:
                return 4;
            case Binary:
                return 5;
            case Event:
                return 6;
            case Location:
                return 7;
            case AppMsg:
                return 8;
            case SrvPicText:
                return 9;
            case UrlCard:
                return 10;
            case RedPacket:
                return 11;
            default:
                return 0;
        }
    }
    /**
     * Hands decoding to EContentType.valueOf(int), so the codes above must match what that method
     * expects.
     */
    public EContentType getEContentType(int iEContentType) {
        return EContentType.valueOf(iEContentType);
    }

    @Override
    public String toString() {
        return "localMsgType="+this.localMsgType+" iEContentType="+this.iEContentType
                +" content="+this.content;
    }
}
