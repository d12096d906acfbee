/*
 * Gathers video helpers built on MediaMetadataRetriever and the platform thumbnail API. They read
 * a video's size, duration and rotation, make a scaled thumbnail or a placeholder bitmap sized to
 * the video, and decide by file size whether a video should be compressed. They also format a
 * millisecond duration as a clock string and check a clip against configurable size and duration
 * limits. getMediaInfo feeds getVideoDefaultFrame, getVideoFrame feeds saveVideoFrame, and
 * checkOverrun combines checkOverSize and checkOverDuration into a localized message. No instance
 * state is kept and all methods are static.
 */
package com.lorretec.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.common.video.VideoCompress;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.se.kkplus.R;

import java.io.File;

public class MediaUtil {
    /**
     * Quality levels defined for the quality argument of videoCompress, which hands the value on
     * to VideoCompress unchanged.
     */
    public static final int COMPRESS_QUALITY_HIGH = 1;
    public static final int COMPRESS_QUALITY_MEDIUM = 2;
    public static final int COMPRESS_QUALITY_LOW = 3;

    private static final int ERROR_CODE_OVER_SIZE = 1;
    private static final int ERROR_CODE_OVER_DURATION = 2;

    /**
     * 301000 ms is 301 s, the same form a configured limit takes in checkOverDuration, (n + 1) *
     * 1000 with n = 300; used when no limit is configured.
     */
    private static final long VIDEO_MAX_DURATION = 301000; // 视频最大长度 毫秒单位
    /**
     * 104857600 bytes; checkOverSize falls back to it when the configured limit is empty, null or
     * "0".
     */
    private static final long VIDEO_MAX_SIZE = 100*1024*1024; // 视频最大尺寸 byte单位
    /**
     * 20971520 bytes; needCompress uses it when the global config value is empty.
     */
    private static final long VIDEO_ZIP_SIZE = 20*1024*1024;//视频压缩阀值
    public static final String TAG = "VideoLog";
    /**
     * Logs each CamcorderProfile quality id from 0 through 7 that the device supports, one line
     * per id with codec, bit rate, frame rate and frame size; unsupported ids are skipped, so
     * there can be fewer than eight lines.
     */
    public static void logAllCamcorderProfile(){
        for (int i = 0 ; i <= 7; i++){
            if(CamcorderProfile.hasProfile(i)){
                CamcorderProfile cp = CamcorderProfile.get(i);
                String log = i + "";
                log += ",videoCodec:" + cp.videoCodec;
                log += ",videoBitRate:" + cp.videoBitRate;
                log += ",videoFrameRate:" + cp.videoFrameRate;
                log += ",videoFrameWidth:" + cp.videoFrameWidth;
                log += ",videoFrameHeight:" + cp.videoFrameHeight;
                Log.error("CamcorderProfile",log);
            }
        }
    }
    /**
     * @param path
     * @return 变量视频帧
     */
    public static Bitmap getVideoFrame(String path,float dstWidth) {
        // Builds the platform MINI_KIND thumbnail; when none can be made, for example for an
        // unreadable path, null is logged and returned instead of being passed to
        // BitmapUtil.zoomBitmap with dstWidth.
        Log.debug(TAG, "getVideoFrame: " + path);
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            Log.error(TAG, "getVideoFrame: null ");
            return null;
        }
        return BitmapUtil.zoomBitmap(bitmap, dstWidth);
    }

    /**
     * Saves a 150-wide preview as PNG beside the video and returns its path. The name replaces
     * everything after the last dot in the whole path: "/a/b/clip.mp4" gives
     * "/a/b/clip_preview.png". A path with no dot yields just "_preview.png" with no directory.
     */
    public static String saveVideoFrame(String videoPath){
        int lastPointIndex = videoPath.lastIndexOf(".");
        String preImgPath = "";
        if (lastPointIndex != -1){
            preImgPath = videoPath.substring(0,lastPointIndex);
        }
        preImgPath += "_preview.png";

        Bitmap bitmap = getVideoFrame(videoPath, 150);
        try{
            // Any exception thrown while writing is logged below and leads to the empty-string
            // return instead of the path.
            BitmapUtil.saveBitmap2File(bitmap, preImgPath, Bitmap.CompressFormat.PNG, 40);
            return preImgPath;
        }catch (Exception e){
            Log.error(TAG,"",e);
        }
        return "";
    }


    /**
     *
     * @param context
     * @param path 文件路径
     * @return 以默认预览图绘制的视频尺寸位图
     */
    public static Bitmap getVideoDefaultFrame(Context context, String path){
        // Width and height come from getMediaInfo already swapped for 90/270 rotation, so the
        // placeholder matches the displayed orientation; a null result selects the 960x540
        // fallback below.
        String[] media = getMediaInfo(path);
        Drawable d = context.getResources().getDrawable(R.drawable.video_preview_default);
        // A drawable that is not fully opaque needs an alpha channel, hence ARGB_8888; an opaque
        // one fits RGB_565 at half the bytes per pixel.
        Bitmap.Config config = d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap;
        int width;
        int height;
        if ( media != null ){
            // getMediaInfo can store a null entry when a key is absent, and parseInt then throws
            // NumberFormatException out of this method.
            width = Integer.parseInt(media[0]);
            height = Integer.parseInt(media[1]);

            bitmap = Bitmap.createBitmap(width, height, config);
        }else {
            width = 960;
            height = 540;

            bitmap = Bitmap.createBitmap(width, height, config);
        }
        // Bounds cover the whole bitmap, so the default drawable is stretched to the video's width
        // and height.
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, width, height);
        d.draw(canvas);
        return bitmap;
    }

    /**
     * @param path 文件路径
     * @return w,h,duration
     */
    public static String[] getMediaInfo(String path){
        // Stays null unless every step succeeds; any exception, including parseInt rejecting a
        // missing rotation value, makes the method return null.
        String[] arr = null;
        try{
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            String return0 = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // width
            String return1 = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // height
            String return2 = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// ms
            // duration

            int rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));

            Log.debug("mediaUtil","width = " + return0 + " , height = " + return1 + " , duration = " + return2 + " , rotation = " + rotation);
            // Order is width, height, duration in ms, kept as the retriever's raw strings; a width
            // or height entry can be null if that key is absent.
            arr = new String[3];
            // 旋转 90/270 度时宽高互换
            if ( rotation == 90 || rotation == 270 || rotation == -90){
                // A 1920x1080 clip with rotation 90 yields {"1080", "1920", duration}, the size as
                // displayed.
                arr[0] = return1;
                arr[1] = return0;
            }else {
                arr[0] = return0;
                arr[1] = return1;
            }
            arr[2] = return2;
        }catch (Exception e){
            // 无法读取媒体信息时返回 null
        }
        return arr;
    }

    /**
     * Returns true only when the file is larger than the compress threshold; width, height and
     * duration are read just for the log line. Unlike getMediaInfo, exceptions from setDataSource
     * or parseInt are not caught here and reach the caller.
     */
    public static boolean needCompress(String path){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        String width = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        // width
        String height = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // height
        String duration = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// ms
        // duration
        File file = new File(path);
        Log.debug(TAG,"width = " + width + " , height = " + height + " , duration = " + duration + " , fileSize = " + file.length());

        long zipSize;
        String sValue = ConfigManager.getInstance().getGlobalConfig("kk_config_video_need_zip_size");
        if(!TextUtils.isEmpty(sValue)){
            // The config value is in megabytes: "30" gives 31457280 bytes.
            zipSize = Integer.parseInt(sValue) * 1024 * 1024;
        }else{
            zipSize = VIDEO_ZIP_SIZE;
        }

        return file.length() > zipSize;
    }

    /**
     * Passes the same arguments straight to VideoCompress.compressVideo; the COMPRESS_QUALITY_*
     * constants above are the values this class defines for quality.
     */
    public static void videoCompress(String filePath,String outPath,int quality,final VideoCompress.CompressListener listener){
        VideoCompress.compressVideo(filePath, outPath, quality, listener);
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once there is at least one hour, after rounding
     * to the nearest second: 65499 gives 65 s, "01:05"; 3725000 gives "01:02:05".
     */
    public static String getVideoDuration(int toal) {
        int second = (int) Math.rint(((float) toal) / 1000f);
        int h = second / 3600;
        int m = (second % 3600) / 60;
        int s = second % 60;

        if (h != 0) {
            return String.format("%02d:%02d:%02d", h, m, s);
        } else {
            return String.format("%02d:%02d", m, s);
        }
    }

    /**
     * 短视频校验
     * @param context
     * @param fileSize
     * @param duration
     * @param sizeInterval
     * @param durationInterval
     * @return
     */
    public static String checkOverrun(Context context,long fileSize,long duration,String sizeInterval,String durationInterval){
        // Returns a localized message naming the exceeded limit, or null when the clip fits. Size
        // is checked first, so a clip over both limits reports only size. Each helper returns the
        // limit that was broken, or 0 when within it.
        long overSize = checkOverSize(fileSize,sizeInterval);
        long overTime = checkOverDuration(duration,durationInterval);
        if (overSize != 0){
            // The limit in bytes is shown as whole megabytes: 104857600 becomes 100.
            long size = overSize/1024/1024;
            return String.format(context.getResources().getString(R.string.m02_chat_video_over_size), size);
        }else if (overTime != 0){
            // Duration limits take the form (seconds + 1) * 1000, so this recovers the seconds:
            // 301000 gives 300, and a configured "60" (limit 61000) gives 60.
            long time = (overTime - 1000)/1000;
            return String.format(context.getResources().getString(R.string.m02_chat_video_over_duration), time);
        }
        return null;
    }
    /**
     * sizeInterval is a megabyte count, and empty, null or "0" selects VIDEO_MAX_SIZE. With "50"
     * the limit is 52428800 bytes, and a larger file returns 52428800. A non-numeric value makes
     * parseInt throw.
     */
    private static long checkOverSize(long size,String sizeInterval){
        long maxSize;
        if(TextUtils.isEmpty(sizeInterval) || "0".equals(sizeInterval)){
            maxSize = VIDEO_MAX_SIZE;
        }else{
            maxSize = Integer.parseInt(sizeInterval)*1024*1024;
        }
        return size > maxSize ? maxSize : 0;
    }
    /**
     * Any value other than empty, null or "0" is read as n seconds and overrides the defaults with
     * (n + 1) * 1000 ms. With "60" the limit is 61000, so a 61000 ms clip passes and 61001 ms
     * returns 61000. Empty, null or "0" keeps 301000.
     */
    private static long checkOverDuration(long duration,String durationInterval){
        long maxDuration;
        if("-1".equals(durationInterval)){
            maxDuration = Long.MAX_VALUE;
        }else{
            maxDuration = VIDEO_MAX_DURATION;
        }
        if(!TextUtils.isEmpty(durationInterval) && !"0".equals(durationInterval)){
            maxDuration = (Integer.parseInt(durationInterval) + 1)*1000;
        }
        return duration > maxDuration ? maxDuration : 0;
    }


}
