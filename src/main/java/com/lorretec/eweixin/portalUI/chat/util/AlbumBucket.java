/*
 * Plain serializable holder for one media album, whose public fields callers set directly: a
 * display name, an id, a cover file path, an item count and a list of items. toString prints every
 * field under the label ImageBucket.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import java.io.Serializable;
import java.util.List;

public class AlbumBucket implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 图片集内图片个数
     */
    public int count = 0;
    /**
     * 相册名称
     */
    public String bucketName;
    /**
     * 图片集
     */
    public List<MediaItem> albumList;
    public String bucketId = "";
    /**
     * 封面
     */
    public String bucketHeadPic = "";
    @Override
    public String toString() {
        return "ImageBucket{" +
                "count=" + count +
                ", bucketName='" + bucketName + '\'' +
                ", albumList=" + albumList +
                ", bucketId='" + bucketId + '\'' +
                ", bucketHeadPic='" + bucketHeadPic + '\'' +
                '}';
    }
}
