/*
 * Serializable record for one photo album folder, with its name, id, cover image path, image count
 * and list of image entries, all in public fields.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import java.io.Serializable;
import java.util.List;

/**
 * - 相册文件夹
 */
public class ImageBucket implements Serializable{
    /** 相册名称 */
    public String bucketName;
    /** 相册下图片数量 */
    public int count = 0;
    /** 相册Id */
    public String bucketId = "";
    /** 相册封面图片 */
    public String bucketHeadPic = "";
    /** 相册下图片列表 */
    public List<ImageItem> imageList;

    private static final long serialVersionUID = 1L;
}
