/*
 * Wraps a video's MessageRes with its preview data, pixel dimensions, type, size text and duration
 * in seconds.
 */
package com.lorretec.eweixin.portal.chat;

public class MessageResVideo {

    public MessageRes videoRes;
    public String previewData;
    public int videoWidth;
    public int videoHeight;
    public String videoType;
    public String videoSize;
    public int second ;


    @Override
    public String toString() {
        // The label reads MessageRes and most printed fields come from videoRes, so this throws
        // NullPointerException while videoRes is null. previewData, videoType and videoSize are
        // not printed.
        return "MessageRes{" +
                "videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", second=" + second +
                ", resId=" + videoRes.resId +
                ", resType=" + videoRes.resType +
                ", savePath='" + videoRes.savePath + '\'' +
                ", resState=" + videoRes.resState +
                ", serverURL='" + videoRes.serverURL + '\'' +
                ", dataSize=" + videoRes.dataSize +
                ", mimeType='" + videoRes.mimeType + '\'' +
                ", localSessionId='" + videoRes.localSessionId + '\'' +
                ", localMsgid=" + videoRes.localMsgid +
                '}';
    }
}
