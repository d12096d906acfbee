package com.lorretec.eweixin.portalUIPad.setting.utils;

import java.io.Serializable;

/**
 *@Description 相册中单张图片实体封装
 **/
public class ImageItem implements Serializable {
    /** 唯一id */
    public String imageId;
    /**  图片本地路径 **/
    public String imagePath;
    /**  选中状态 **/
    public boolean isSelected = false;
    /**  缩略图路径 **/
    public String thumbnailPath;

}
