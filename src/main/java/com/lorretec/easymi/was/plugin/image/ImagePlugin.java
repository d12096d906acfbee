package com.lorretec.easymi.was.plugin.image;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lorretec.common.config.Config;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.MediaUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.location.LocationManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.utils.brush.SignatureActivity;
import com.lorretec.eweixin.portalUI.utils.brush.SignatureErEnActivity;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 相册、相机处理插件
 */
public class ImagePlugin extends Plugin
{
    /**
     * Log tag for most log calls in this class; a few calls pass their own literal tags instead.
     */
    private static final String TAG = "Plugin";

    /**
     * Only the inherited name is set here; every other setting arrives per call through the
     * parameters map given to doMethod.
     */
    public ImagePlugin()
    {
        this.name = "image";
    }

    /**
     * One Random instance per plugin, used for the numeric suffix in getRadomPath and in the
     * save2album file name.
     */
    private Random random = new Random();

    /**
     * Written only by the sysCamera branch just before the capture intent is launched; it carries
     * the output URI for the camera app, while the result handler reads the photo back from the
     * local temPath string instead of this field.
     */
    private Uri imageUri;

    /**
     * Dispatches on methodName; an unmatched name does nothing and never answers callbackID. Most
     * branches answer later from an activity callback through sendResult or sendError, while the
     * gallery branch only opens the viewer. Boolean options arrive as strings and count as true
     * only when exactly "true".
     */
    @Override
    public void doMethod(String appID, String methodName, Map<String, String> parameters, String callbackID, WasWebview webview)
    {
        Log.debug(TAG, "ImagePlugin.doMethod(" + methodName + ")");
        // Activity context from the engine; used to build every intent below and passed on to
        // processImages and processVideo for scaling.
        final Context act = webview.getWasEngine().getActivityContext();
        if ("getPicture".equals(methodName))
        {
            // Selects the "album", "camera" or "sysCamera" flow; any other value is answered with
            // -90.
            final String sourceType = parameters.get("sourceType");
            // Final alias of the parameters map so the anonymous callbacks below can pass the same
            // map on to processImages and processVideo.
            final Map<String, String> args = parameters;
            Log.debug(TAG, "the sourceType is " + sourceType);
            if (sourceType.equals("album"))
            {
                // 相册发送多张图片
                String str = parameters.get("count");
                // Parsed count of images to pick. Worked cases: "3" gives 3, "0" or "-2" are
                // raised to 1, and an empty or non-numeric value such as "abc" falls back to 1.
                int iCount = 1;
                if (!TextUtils.isEmpty(str))
                {
                    try
                    {
                        iCount = Integer.valueOf(str);
                        if (iCount <= 1)
                        {
                            iCount = 1;
                        }
                    }
                    catch (Exception e)
                    {
                        iCount = 1;
                    }
                }
                Log.debug(TAG, "iCount = " + iCount);

                // 调用相册 检查原图参数
                boolean showSRC = false;
                // Original-image mode is on only for the exact string "true"; "TRUE" or "1" leave
                // showSRC false, and the flag is forwarded to the album screen as the showSRC
                // extra.
                String srcType = parameters.get("chooseOrignPic");
                if (!TextUtils.isEmpty(srcType) && "true".equals(srcType))
                {
                    showSRC = true;
                }
                Log.error(TAG, "showSRC >> " + srcType + " -- " + showSRC + "args.get(\"showVideo\")：" + args.get("showVideo"));
                boolean showVideo = false;
                // Video choice is offered only when showVideo is exactly "true"; the two video
                // limits below are forwarded untouched as strings, and only in that case.
                if (!TextUtils.isEmpty(args.get("showVideo")) && "true".equals(args.get("showVideo")))
                {
                    showVideo = true;
                }
                String videoMaxDuration = args.get("videoMaxDuration");
                String videoMaxSize = args.get("videoMaxSize");

                // Album screen setup: the in-album camera and edit options are always switched on
                // here, and max_count caps how many items the user may tick.
                Intent intent = new Intent(act, ShowAlbumActivity.class);
                intent.putExtra("max_count", iCount);
                intent.putExtra("showCamera", true);
                intent.putExtra("formPlugSelectPic", true);
                intent.putExtra("showSRC", showSRC);
                intent.putExtra("showEdit", true);

                // Read here only to reject a multi-pick that asks for base64; processImages reads
                // destinationType again when building the result.
                final String destinationType = parameters.get("destinationType");

                // Base64 output is allowed for one image only, so the check runs before the album
                // opens. Worked case: count "2" with destinationType "data" sends -90 and no
                // screen is shown.
                if (iCount > 1 && destinationType.equals("data"))
                {
                    Log.debug(TAG, "拍摄多张没有Base64的数据字符串");
                    sendError(callbackID, -90, "多图data类型错误", webview);
                    return;
                }

                // 只有选择一个且是裁剪状态才显示裁剪功能
                String strCrop = parameters.get("crop");
                // Crop request, again true only for the exact string "true".
                boolean isCrop = false;
                if (!TextUtils.isEmpty(strCrop) && "true".equals(strCrop))
                {
                    isCrop = true;
                }

                // The crop extra is set only for a single pick; count "3" with crop "true" opens
                // the album without cropping.
                if (iCount == 1 && isCrop)
                {
                    intent.putExtra("crop", true);
                }

                intent.putExtra("showVideo", showVideo);
                if (showVideo) {
                    intent.putExtra("videoMaxDuration", videoMaxDuration);
                    intent.putExtra("videoMaxSize", videoMaxSize);
                }

                // The album answers through a broadcast keyed "kk.send_multi_pics" rather than a
                // normal activity result, so the callback receives the broadcast's Intent; a null
                // Intent is treated as the user backing out.
                PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.send_multi_pics", intent, new PluginViewCallback()
                {

                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data)
                    {
                        if (data == null)
                        {
                            sendError(callbackID, -1, "user canceled.", webview);
                            Log.debug(TAG, "user canceled");
                            return;
                        }
                        // Three result extras: the chosen file paths, whether the user asked for
                        // originals, and the MIME type of the selection.
                        ArrayList<String> pathList = data.getStringArrayListExtra("kk.send_multi_pics_list");
                        boolean isSrc = data.getBooleanExtra("kk.send_multi_pics_src", false);
                        String picType = data.getStringExtra("kk.send_album_select_mimeType");
                        // An empty or missing path list counts as a cancel and is answered with
                        // -1, just like a null Intent.
                        if (pathList == null || pathList.size() == 0)
                        {
                            sendError(callbackID, -1, "user canceled.", webview);
                            Log.debug(TAG, "user canceled");
                            return;
                        }

                        if ("video/*".equals(picType)) {
                            Log.debug(TAG, "选视频成功");
                            processVideo(act, appID, args, callbackID, webview, pathList);
                        } else {
                            processImages(act, appID, args, callbackID, webview, pathList, isSrc);
                        }
                    }
                });
            }
            else if (sourceType.equals("camera"))
            {
                Log.debug(TAG, "sourceType.equals camera");
                // The camera permission is requested first; a refusal is answered with -10000 and
                // the in-app camera never starts.
                PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack()
                {

                    @Override
                    public void onResult(boolean result)
                    {
                        if (result)
                        {
                            // The in-app camera activity receives target size, encoding, quality,
                            // count and the optional crop flag as extras.
                            Intent intent2 = new Intent();
                            intent2.setClass(act, EasyMICameraActivity.class);
                            Log.error("savePAth", "" + parameters.get("savePath"));
                            final String encodingType = (String) parameters.get("encodingType");
                            // Only "jpeg" and "png" are accepted as encodingType; any other value
                            // sends -90 before the camera opens.
                            if (!(encodingType.equals("jpeg") || encodingType.equals("png")))
                            {
                                Log.error(TAG, "param encodingType is illeage , only jpeg or png is support now ..");
                                sendError(callbackID, -90, "param encodingType is illeage , only jpeg or png is support now ..", webview);
                                return;
                            }

                            final String targetWidth = (String) parameters.get("targetWidth");
                            final String targetHeight = (String) parameters.get("targetHeight");

                            final String quality = (String) parameters.get("quality");

                            // quality has to be present; without it -90 is sent and no camera is
                            // started.
                            if (encodingType == null || quality == null)
                            {
                                Log.debug(TAG, "params invalid !");
                                sendError(callbackID, -90, "params invalid !", webview);
                                return;
                            }

                            // Same count rules as the album flow: values below 1 or unparsable
                            // text become 1.
                            String strCount = parameters.get("count");
                            int iCount = 1;
                            if (!TextUtils.isEmpty(strCount))
                            {
                                try
                                {
                                    iCount = Integer.valueOf(strCount);
                                    if (iCount <= 1)
                                    {
                                        iCount = 1;
                                    }
                                }
                                catch (Exception e)
                                {
                                    iCount = 1;
                                }
                            }
                            Log.debug(TAG, "iCount = " + iCount);

                            String destinationType = parameters.get("destinationType");
                            // Base64 output is again limited to a single photo; "data" with count
                            // 2 sends -90.
                            if (destinationType.equals("data"))
                            {
                                if (iCount > 1)
                                {
                                    Log.debug(TAG, "拍摄多张没有Base64的数据字符串");
                                    sendError(callbackID, -90, "多图data类型错误", webview);

                                    return;
                                }
                            }

                            // 只有选择一个且是裁剪状态才显示裁剪功能
                            String strCrop = parameters.get("crop");
                            boolean isCrop = false;
                            if (!TextUtils.isEmpty(strCrop) && "true".equals(strCrop))
                            {
                                isCrop = true;
                            }

                            if (iCount == 1 && isCrop)
                            {
                                intent2.putExtra("crop", true);
                            }

                            Log.debug(TAG, "h =" + targetHeight + "  w =" + targetWidth);
                            // Defaults used when the page gives no target size; each side is
                            // replaced on its own, so targetWidth "1080" alone yields width 1080
                            // and height 1280. Both are passed on as strings.
                            String h = "1280";
                            String w = "720";
                            if (!TextUtils.isEmpty(targetWidth))
                            {
                                w = targetWidth;
                            }

                            if (!TextUtils.isEmpty(targetHeight))
                            {
                                h = targetHeight;
                            }

                            intent2.putExtra("picWidth", w);
                            intent2.putExtra("picHeight", h);
                            intent2.putExtra("encodingType", encodingType);
                            intent2.putExtra("quality", quality);
                            // The "size" extra tells the camera how many shots to take, taken from
                            // the parsed count.
                            intent2.putExtra("size", iCount);

                            // Request code 1. This camera reports success as result code 0 and
                            // cancel as -1, the reverse of the numeric values of
                            // Activity.RESULT_OK and RESULT_CANCELED that the sysCamera branch
                            // below relies on.
                            PluginViewExecutor.getInstance().startPluginView(1, intent2, new PluginViewCallback()
                            {

                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data)
                                {
                                    if (resultCode == 0)
                                    {
                                        if (data == null)
                                        {
                                            Log.debug(TAG, "没有数据返回data == null");
                                            sendError(callbackID, -1, "no data returned.", webview);
                                            return;
                                        }

                                        // The in-app camera returns the captured files as a string
                                        // list under "data_path".
                                        ArrayList<String> pathList = data.getStringArrayListExtra("data_path");
                                        Log.error(TAG, "" + pathList);
                                        Log.error(TAG, "" + data);

                                        // 处理传过来的多个文件
                                        Log.debug(TAG, "camera_return >> " + pathList.size() + " path" + pathList.toString());
                                        Log.error(TAG, "camera_return >> " + pathList.size() + " path" + pathList.toString());
                                        // An empty list is answered with -1 and nothing is
                                        // processed.
                                        if (pathList == null || pathList.size() == 0)
                                        {
                                            sendError(callbackID, -1, "no path returned.", webview);
                                            return;
                                        }
                                        // isShowSrc is false, so every captured photo is rescaled
                                        // by processImages; because sourceType is "camera", the
                                        // size is chosen by fixOritation.
                                        processImages(act, appID, args, callbackID, webview, pathList, false);
                                    }
                                    else if (resultCode == -1)
                                    {
                                        sendError(callbackID, -1, "user cancel..", webview);
                                    }
                                    else
                                    {
                                        sendError(callbackID, -1, "get pic from camera is failed", webview);
                                    }
                                }

                            });
                        }
                        else
                        {
                            sendError(callbackID, -10000, "No Permission", webview);
                        }
                    }

                });

            }
            else if (sourceType.equals("sysCamera")) {
                // 调用系统相机
                Log.debug(TAG, "sourceType.equals camera");
                // The system camera flow also needs the camera permission and answers a refusal
                // with -10000.
                PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack()
                {
                    @Override
                    public void onResult(boolean result)
                    {
                        if (result)
                        {
                            // Each capture gets a fresh millisecond-named .jpg under a kktemp
                            // folder on the sdcard root; the folder is prepared before the
                            // external camera app tries to write there.
                            String temPath = AndroidUtil.getSdcardRootPath() + "kktemp/"+System.currentTimeMillis()+".jpg";
                            FileUtil.checkAndCreateDirs(temPath);
                            File photoFile = new File(temPath);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            // 适配安卓 7.0版本 转换url
                            if(Build.VERSION.SDK_INT>=24) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                imageUri = FileProvider.getUriForFile(act, act.getPackageName() + ".fileProvider", new File(photoFile.getAbsolutePath()));
                            } else {
                                // Below API 24 a plain file URI is enough.
                                imageUri = Uri.fromFile(photoFile);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            // The app process is asked to stay alive while the external camera is
                            // in front; the callback cancels this first thing, whatever the
                            // outcome.
                            webview.getWasEngine().tryKeepAppProcessAlive();
                            PluginViewExecutor.getInstance().startPluginView(1, intent, true, new PluginViewCallback() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    webview.getWasEngine().cancelAppProcessAlive();
                                    // Here the standard Activity codes are used. The camera wrote
                                    // to the EXTRA_OUTPUT location, so the returned Intent is not
                                    // read and the known temPath is used as the single photo.
                                    if (resultCode == Activity.RESULT_OK) {
                                        // 直接处理单张图片的逻辑
                                        ArrayList<String> pathList =new ArrayList<>();
                                        pathList.add(temPath);
                                        Log.debug(TAG, "camera_return >> " + pathList.size() + " path" + pathList.toString());
                                        if (pathList.size() == 0) {
                                            sendError(callbackID, -1, "no path returned.", webview);
                                            return;
                                        }
                                        // The args map still says sourceType "sysCamera", so
                                        // processImages takes the non-camera scaling rule and
                                        // writes no GPS EXIF for this photo.
                                        processImages(act, appID, args, callbackID, webview, pathList, false);
                                    } else if (resultCode == Activity.RESULT_CANCELED) {
                                        sendError(callbackID, -1, "user cancel..", webview);
                                    } else {
                                        sendError(callbackID, -1, "get pic from camera is failed", webview);
                                    }
                                }
                            });

                        } else {
                            sendError(callbackID, -10000, "No Permission", webview);
                        }
                    }

                });

            }else
            {
                // Reached for any sourceType other than the three handled above.
                sendError(callbackID, -90, "param sourceType is illeage , only <camera> or <album> be support now", webview);
                return;
            }
        }

        // 处理多张图片
        else if ("getMultiCameraPics".equals(methodName))
        {
            // 拍摄多张
            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack()
            {

                @Override
                public void onResult(boolean result)
                {
                    // Permission granted: the multi-shot camera is configured from savePath, size,
                    // encoding and quality; a refusal is answered with -10000.
                    if (result)
                    {
                        Intent intent2 = new Intent();
                        intent2.setClass(act, EasyMICameraActivity.class);
                        // savePath is a comma-separated list and its entry count sets how many
                        // shots are taken; "a.jpg,b.jpg" gives size 2.
                        String savePath = parameters.get("savePath");
                        String tlimitTime = parameters.get("limitTime");
                        // Missing limitTime is sent as -1; any other value goes through
                        // Integer.parseInt.
                        int limitTime = tlimitTime == null ? -1 : Integer.parseInt(tlimitTime);

                        String encodingType = (String) parameters.get("encodingType");
                        // Same encoding rule as getPicture: only "jpeg" or "png".
                        if (!(encodingType.equals("jpeg") || encodingType.equals("png")))
                        {
                            Log.error(TAG, "param encodingType is illeage , only jpeg or png is support now ..");
                            sendError(callbackID, -90, "param encodingType is illeage , only jpeg or png is support now ..", webview);
                            return;
                        }
                        String targetWidth = (String) parameters.get("targetWidth");
                        String targetHeight = (String) parameters.get("targetHeight");
                        String quality = (String) parameters.get("quality");

                        // Unlike getPicture, this method has no default size: savePath, both
                        // target sides and quality are all required, otherwise -90.
                        if (savePath == null || targetWidth == null || targetHeight == null || encodingType == null || quality == null)
                        {
                            sendError(callbackID, -90, "params invalid !", webview);
                            return;
                        }

                        String[] savePathArr = savePath.split(",");

                        intent2.putExtra("picWidth", targetWidth);
                        intent2.putExtra("picHeight", targetHeight);
                        intent2.putExtra("encodingType", encodingType);
                        intent2.putExtra("quality", quality);
                        intent2.putExtra("size", savePathArr.length);
                        intent2.putExtra("limitTime", limitTime);

                        // Same result-code convention as the in-app camera above: 0 is success and
                        // -1 is cancel.
                        PluginViewExecutor.getInstance().startPluginView(1, intent2, new PluginViewCallback()
                        {

                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data)
                            {
                                if (resultCode == 0)
                                {
                                    if (data == null)
                                    {
                                        sendError(callbackID, -1, "no data returned.", webview);
                                        return;
                                    }

                                    ArrayList<String> pathList = data.getStringArrayListExtra("data_path");
                                    // 处理传过来的多个文件
                                    Log.debug(TAG, "camera_return >> " + pathList.size());
                                    if (pathList == null || pathList.size() == 0)
                                    {
                                        sendError(callbackID, -1, "no path returned.", webview);
                                        return;
                                    }
                                    // The full parameters map goes through, so processImages
                                    // stores photo i at savePath entry i; sourceType is whatever
                                    // the page sent with this call.
                                    processImages(act, appID, parameters, callbackID, webview, pathList, false);
                                }
                                else if (resultCode == -1)
                                {
                                    sendError(callbackID, -1, "user cancel..", webview);
                                }
                                else
                                {
                                    sendError(callbackID, -1, "get pic from camera is failed", webview);
                                }
                            }

                        });
                    }
                    else
                    {
                        sendError(callbackID, -10000, "No Permission", webview);
                    }
                }

            });

        }
        else if ("save2album".equals(methodName))
        {
            // Exactly one source is allowed: filepath names an app file, fileURI is an http(s)
            // link or base64 image data.
            final String sFileTemp = (String) parameters.get("filepath");
            final String sURI = (String) parameters.get("fileURI");

            Log.error(TAG, "sFileTemp:" + sFileTemp + " uri:" + sURI);
            // Neither given: answered with code 1.
            if (null == sFileTemp && null == sURI)
            {
                // 既没有路径也没有URI参数
                sendError(callbackID, 1, "参数错误:没有传入参数", webview);
                return;
            }

            // Both given: also answered with code 1.
            if (null != sFileTemp && null != sURI)
            {
                sendError(callbackID, 1, "参数错误:传入参数过多", webview);
                return;
            }
            // Target folder is DCIM/Camera under the external storage root, the folder the media
            // scan below is pointed at.
            String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
            String filePath = "";
            if (null != sFileTemp)
            {
                // 从文件中获取图片
                filePath = FilePathParser.createFullPath(appID, sFileTemp);
                // FilePathParser.createFullPath returns the literal "KK_BAD_PATH" when it rejects
                // a path, and that is answered with 990.
                if (filePath.equals("KK_BAD_PATH"))
                {
                    sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                    return;
                }
            }
            else if (null != sURI)
            {
                // URI input is first written to one fixed jsTemp.jpg under Constants.ROOTDIR,
                // overwritten on each such call.
                filePath = Constants.ROOTDIR + File.separator + "jsTemp.jpg";
                // 有URI参数，获取uri, 判断是否为http的get方式
                if (sURI.toLowerCase().startsWith("http://") || sURI.toLowerCase().startsWith("https://"))
                { // http get的图片
                    // A non-zero return from downloadWebRes counts as a failed download and is
                    // answered with code 1.
                    int iRet = TransferPrivateHelper.downloadWebRes(sURI, filePath);
                    if (0 != iRet)
                    {
                        sendError(callbackID, 1, "图片下载失败", webview);
                        return;
                    }
                }
                else
                {
                    // 其余按base64的图片数据解码保存
                    String sB64 = sURI;
                    if (sURI.startsWith("base64://"))
                    {
                        sB64 = sURI.split("base64://")[1];
                        sB64 = sB64.replace("[", "").replace("]", "");
                        if (sB64.contains(","))
                        {
                            sB64 = sB64.split(",")[1];
                        }
                    }
                    try
                    {
                        // An IOException from decoding or saving is ignored here; when no file
                        // results, the existence check below answers with code 1.
                        byte[] decodBytes = Base64.decode(sB64, 0);
                        FileUtil.saveFileContent(filePath, decodBytes);
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
            else
            {
                sendError(callbackID, 1, "参数错误:没有传入参数", webview);
                return;
            }

            File file = new File(filePath);
            // Covers a missing download, a failed decode and an app path that names a folder.
            if (!file.exists() || !file.isFile())
            {
                sendError(callbackID, 1, "文件不存在,读取图片文件失败", webview);
                return;
            }

            // 生成存入相册的图片文件名
            long currentTimeMillis = System.currentTimeMillis();
            // Extension taken from the last dot, dot included: "jsTemp.jpg" gives ".jpg".
            String extIndex = file.getName().substring(file.getName().lastIndexOf(".")); // 获取.jpg之类的扩展名
            // Name is the millisecond time followed by a random 0–99 as text; time 1234 and random
            // 42 give "123442.jpg". This is string joining, unlike the numeric sum in
            // getRadomPath.
            String ImgeName = String.valueOf("" + currentTimeMillis + random.nextInt(100)) + extIndex;

            Context context = webview.getWebview().getContext();

            String state = Environment.getExternalStorageState();
            // Without mounted external storage the copy is not tried and code 9 is returned.
            if (!state.equals(Environment.MEDIA_MOUNTED))
            {
                sendError(callbackID, 9, "没有sdcard", webview);
                return;
            }

            File dir = new File(path);
            if (!dir.exists())
            {
                dir.mkdirs();
            }

            try
            {
                File file2 = new File(path + ImgeName);
                if (!file2.exists())
                {
                    // The empty file is created first and then filled by copyFile with the source
                    // bytes.
                    file2.createNewFile();
                }

                FileUtil.copyFile(filePath, path + ImgeName);
                Log.error(TAG, "ImgeName:" + ImgeName);

                // A media scan is requested for the DCIM/Camera folder and the image is also
                // inserted into MediaStore directly, so the gallery can list it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/DCIM/Camera/"));
                context.sendBroadcast(intent);

                ContentValues localContentValues = new ContentValues();
                localContentValues.put(MediaStore.Images.Media.DATA, file2.toString());
                localContentValues.put(MediaStore.Images.Media.DESCRIPTION, "save image ---");
                String extName = extIndex.substring(1);
                // MIME type from the extension: "jpg" maps to "image/jpeg", while "png" or "jpeg"
                // are used as they are, giving "image/png" and "image/jpeg".
                String mimeType = "image/" + (extName.equalsIgnoreCase("jpg") ? "jpeg" : extName);
                localContentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);

                // Success carries no data; the page gets a null result.
                sendResult(callbackID, null, webview);
                return;
            }
            catch (Exception e)
            {
                Log.error(TAG, "", e);
                // Any failure while creating, copying or registering the file is reported with
                // code 9 and the exception.
                sendError(callbackID, 9, e, webview);
            }
        }
        else if ("gallery".equals(methodName))
        {
            // Comma-separated list of app paths or http(s) URLs to show in the viewer.
            String paths = (String) parameters.get("paths");

            if (paths == null)
            {
                sendError(callbackID, -9, "未指定路径参数", webview);
                return;
            }
            String[] pathAry = paths.split(",");

            if (pathAry == null || pathAry.length == 0)
            {
                sendError(callbackID, -9, "未指定路径参数", webview);
                return;
            }

            boolean pic_oper = false;

            // Extra picture operations are enabled only when operation is exactly "1".
            if (parameters.containsKey("operation") && parameters.get("operation").equals("1"))
            {
                pic_oper = true;
            }
            String startIndextStr = parameters.get("startIndex");
            int startIndext = 0;

            if (startIndextStr != null)
            {
                try
                {
                    startIndext = Integer.parseInt(startIndextStr);
                }
                catch (Exception e)
                {
                    Log.debug(TAG, "", e);
                    startIndext = 0;
                }
            }
            // startIndex is 1-based from the page and clamped into the list. With two paths: "1"
            // gives 0, "2" gives 1, "3" is out of range and gives 0, and "0" or a missing value
            // gives 0.
            startIndext--;
            startIndext = startIndext < 0 || startIndext > pathAry.length - 1 ? 0 : startIndext;
            ArrayList<String> FullPathArr = new ArrayList<String>();
            Bundle httpResCookies = new Bundle();

            for (String v : pathAry)
            {
                // Every entry is resolved through createFullPath; one rejected entry aborts the
                // whole call with 990 before the viewer opens.
                String filePath = FilePathParser.createFullPath(appID, v);
                if (filePath.equals("KK_BAD_PATH"))
                {
                    sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                    return;
                }
                FullPathArr.add(filePath);
                // For http(s) entries the WebView cookie for that URL is put into a bundle keyed
                // by the URL as the page gave it, and handed to the viewer as httpResCookies.
                if (v.startsWith("http://") || v.startsWith("https://"))
                {
                    String cookie = CookieManager.getInstance().getCookie(v);
                    httpResCookies.putString(v, cookie);
                }
            }

            Intent picOper = new Intent();
            picOper.setClass(act, BigPicScanActivity.class);
            picOper.putStringArrayListExtra("picPaths", FullPathArr);
            picOper.putExtra("httpResCookies", httpResCookies);
            picOper.putExtra("index", startIndext);
            // The viewer also receives the current user ID as text and the operation flag.
            picOper.putExtra("userID", String.valueOf(webview.getContext().getUserID()));
            picOper.putExtra("pic_oper", pic_oper);

            // Request code 999 with no callback, so the page gets no answer from this call.
            PluginViewExecutor.getInstance().startPluginView(999, picOper, null);
        }
        else if ("getSignImage".equals(methodName))
        {
            String penSizeStr = parameters.get("penSize");
            String penColorStr = parameters.get("penColor");
            String rawFilePath = parameters.get("rawFilePath");
            Log.error("ADC", "penSizeStr:" + penSizeStr + " penColorStr:" + penColorStr + " EBEN data path:" + rawFilePath);

            int penSize = 2;
            String penColor = "black";

            // Pen settings apply only when both are given; penSize "5" without penColor keeps size
            // 2 and "black".
            if (penSizeStr != null && penColorStr != null)
            {
                penSize = Integer.parseInt(penSizeStr);
                penColor = penColorStr;
            }

            Intent intent;
            // Devices whose model starts with the tested prefix or whose brand equals the tested
            // value use the alternative signature activity, which can also receive an existing raw
            // signature file.
            if (Build.MODEL.startsWith("EBEN") || "ErenEben".equals(Build.BRAND))
            {
                intent = new Intent(act, SignatureErEnActivity.class);
                // 设置原始电子签名文件路径
                if (rawFilePath != null)
                {
                    // The raw file path is resolved against the app like every other app path.
                    String rawPath = FilePathParser.createFullPath(appID, rawFilePath);
                    intent.putExtra("raw_file", rawPath);
                }
            }
            else
            {
                intent = new Intent(act, SignatureActivity.class);
            }

            intent.putExtra("pen_size", penSize);
            intent.putExtra("pen_color", penColor);

            // The signature screen answers through a broadcast keyed "kk.signature"; a null Intent
            // is treated as a cancel.
            PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.signature", intent, new PluginViewCallback()
            {

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data)
                {
                    if (data == null)
                    {
                        sendError(callbackID, -1, "user cancel", webview);
                        Log.debug(TAG, "user canceled");
                        return;
                    }

                    String picPath = data.getStringExtra("path");
                    String rawPath = data.getStringExtra("rawPath");
                    if (!TextUtils.isEmpty(picPath))
                    {
                        PluginResult res = new PluginResult();
                        res.addParam("picPath", "sdcard://Pictures/" + picPath.substring(picPath.lastIndexOf("/") + 1));
                        res.addParam("picUri", webview.generateProxyUrl("file://" + picPath));
                        // A raw signature path is reported the same way, by file name only, when
                        // the activity returned one.
                        if (rawPath != null)
                        {
                            res.addParam("rawFilePath", "sdcard://Pictures/" + rawPath.substring(rawPath.lastIndexOf("/") + 1));
                        }
                        sendResult(callbackID, res, webview);
                    }
                    else
                    {
                        // An empty picture path is also reported as a user cancel.
                        sendError(callbackID, -1, "user cancel", webview);
                    }
                }
            });
        }
        else if ("editImage".equals(methodName))
        {
            String sourPath = (String) parameters.get("sourcePath");
            String targetPath = (String) parameters.get("targetPath");

            // A missing sourcePath or an empty-string targetPath is rejected with -90; a missing
            // targetPath instead means the edited image replaces the source file.
            if (sourPath == null || "".equals(targetPath))
            {
                sendError(callbackID, -90, "参数错误", webview);
                return;
            }
            else
            {
                if (targetPath == null || "".equals(targetPath))
                {
                    targetPath = sourPath;
                }
            }

            sourPath = FilePathParser.createFullPath(appID, sourPath);
            // Both paths are resolved for the editor activity; if either is rejected the call ends
            // with 990.
            String fullTargetPath = FilePathParser.createFullPath(appID, targetPath);

            if (sourPath.equals("KK_BAD_PATH") || fullTargetPath.equals("KK_BAD_PATH"))
            {
                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                return;
            }

            Intent editImgIt = new Intent(act, EditImageActivity.class);
            editImgIt.putExtra("sourPath", sourPath);
            editImgIt.putExtra("targetPath", fullTargetPath);
            // The unresolved app path is kept so picPath in the result uses the page's own
            // notation.
            final String finalTarget = targetPath;
            PluginViewExecutor.getInstance().startPluginView(12, editImgIt, new PluginViewCallback()
            {

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data)
                {
                    // Answers only for request code 12, the code used to start the editor.
                    if (requestCode == 12)
                    {
                        if (resultCode == Activity.RESULT_OK)
                        {
                            // picPath echoes the target app path, while picUri is built from the
                            // path the editor says it actually saved to.
                            String savePath = data.getStringExtra("save_file_path");
                            PluginResult pluginRes = new PluginResult();
                            pluginRes.addParam("picPath", finalTarget);
                            pluginRes.addParam("picUri", webview.generateProxyUrl("file://" + savePath));
                            sendResult(callbackID, pluginRes, webview);
                        }
                        else if (resultCode == Activity.RESULT_CANCELED)
                        {
                            // Cancel without data, or with isError unset, is answered with -1; an
                            // editor that flags isError gets -2.
                            if (data == null)
                            {
                                sendError(callbackID, -1, "user cancel", webview);
                            }
                            else
                            {
                                if (data.getBooleanExtra("isError", false))
                                {
                                    sendError(callbackID, -2, "open soure file error", webview);
                                }
                                else
                                {
                                    sendError(callbackID, -1, "user cancel", webview);
                                }
                            }
                        }

                    }
                }

            });
        }

    }

    /**
     * Two-pass decode: the first pass reads only the image bounds, the second decodes with a
     * power-of-two inSampleSize so neither side goes far below 100 pixels. A new stream is opened
     * for the second pass because the first one has been read. Any exception is logged and null is
     * returned.
     */
    public Bitmap decodeFile(File file)
    {
        FileInputStream fis = null;
        FileInputStream fis2 = null;
        try
        {
            // decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, o);
            // we set the expected size to 100 pixels and scale
            // by 2 until we get a value close to the expected size

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            while (true)
            {
                // Doubling stops as soon as one side halved again would fall below 100. Worked
                // case 1600x1200: scale 1, 2 and 4 all pass, and at 8 the check gives 100 and 75,
                // so 8 is used and the bitmap is about 200x150. If the bounds pass fails, outWidth
                // is -1 and scale stays 1.
                if (o.outWidth / scale / 2 < 100 || o.outHeight / scale / 2 < 100)
                {
                    break;
                }
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis2 = new FileInputStream(file);
            // The return happens inside the try, so the finally block below still closes both
            // streams.
            return BitmapFactory.decodeStream(fis2, null, o2);
        }
        catch (Exception e)
        {
            Log.error(TAG, "", e);
        }
        finally
        {
            IOUtil.closeInputStream(fis2);
            IOUtil.closeInputStream(fis);
        }
        return null;
    }

    /**
     * Copies each camera file byte for byte to the app path at the same index in savePath,
     * optionally tags jpeg photos with GPS EXIF, then sends the comma-joined URIs, proxy paths and
     * modification times in one result. savePath must hold at least as many entries as pathArr has
     * paths.
     */
    @SuppressWarnings("deprecation")
    private void processCameraMultiImage(String appID, Map<String, String> parameters, String callbackID, WasWebview webview, String pathArr)
    {
        Log.info(TAG, "processCameraMultiImage()");
        String encodingType = (String) parameters.get("encodingType");
        String savePath = (String) parameters.get("savePath");
        boolean exifFlag = false;
        if (parameters.get("exifFlag") != null)
        {
            exifFlag = Boolean.parseBoolean(parameters.get("exifFlag"));
        }
        // Paired by index: paths[i] goes to savePathArr[i], so "a.jpg,b.jpg" with two camera files
        // writes a.jpg then b.jpg.
        String[] savePathArr = savePath.split(",");
        String[] paths = pathArr.split(",");

        String imageURIs = "";

        String imageFileOSPaths = "";

        String imageTimes = "";

        for (int i = 0; i < paths.length; i++)
        {
            String tpath = FilePathParser.createFullPath(appID, savePathArr[i]);
            if (tpath.equals("KK_BAD_PATH"))
            {
                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                return;
            }
            File srcFile = new File(paths[i]);
            // The parent folder is the resolved path up to its last '/', and it is created before
            // the copy.
            FilePathParser.createDirs(tpath.substring(0, tpath.lastIndexOf("/")));
            File dstFile = new File(tpath);
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try
            {
                fis = new FileInputStream(srcFile);
                fos = new FileOutputStream(dstFile);
                int len;
                byte[] buf = new byte[8192];
                while ((len = fis.read(buf)) != -1)
                {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                // On success both streams are closed here; the catch block closes them on failure.
                IOUtil.closeInputStream(fis);
                IOUtil.closeOutputStream(fos);
            }
            catch (Exception e)
            {
                imageURIs += ",error_file";
                imageFileOSPaths += ",file://error_file";
                IOUtil.closeInputStream(fis);
                IOUtil.closeOutputStream(fos);
                continue;
            }
            // 更新图片的exif信息
            if (encodingType.equals("jpeg") && exifFlag && parameters.get("sourceType").equals("camera"))
            {
                // With the engine's locationSupport setting on, coordinates come at once as
                // [longitude, latitude]; any failure, such as a null array, is ignored and the
                // file keeps no GPS tags.
                boolean haslocationModule = Config.getInstance().getMoudle("Engine").getBooleanItem("locationSupport", false);
                if (haslocationModule)
                {
                    double longitude;
                    double latitude;
                    Double[] jwsArr = LocationManager.getInstance().getLocationAtOnce();
                    try
                    {
                        longitude = jwsArr[0];
                        latitude = jwsArr[1];
                        updateJpegFileExif(longitude, latitude, tpath);
                    }
                    catch (Exception e)
                    {
                    }

                }
                else
                {// 不支持定位模块，且为拍照的图片
                    final String outPath = tpath;
                    // Otherwise an asynchronous location request is made. The loop does not wait
                    // for it, so the tags may be written after the result has been sent; the
                    // listener always stops its own location client afterwards.
                    LocationManager.getInstance().getLocation(new BDLocationListener()
                    {

                        @Override
                        public void onReceiveLocation(BDLocation location)
                        {
                            Log.info(TAG, "rececive BDlocation info..");
                            int locType = location.getLocType();
                            Log.info(TAG, "locType:" + locType);
                            // Only the three locType codes tested here cause an EXIF write; any
                            // other code just stops the client.
                            if (locType == 61 || locType == 65 || locType == 161)
                            {
                                // 成功接收到定位信息
                                double jd = location.getLongitude();
                                double wd = location.getLatitude();
                                try
                                {
                                    updateJpegFileExif(jd, wd, outPath);
                                }
                                catch (IOException e)
                                {
                                }
                            }
                            LocationManager.getInstance().stopLocatonClient(this);
                        }

                        @Override
                        public void onConnectHotSpotMessage(String s, int i)
                        {
                        }
                    });
                }

            }

            // Each successful copy reports the app-level path the page asked for, a proxy URL for
            // the real file and its modification time as yyyyMMddHHmmss.
            imageURIs += "," + savePathArr[i];
            imageFileOSPaths += "," + webview.generateProxyUrl("file://" + tpath);
            imageTimes += "," + new SimpleDateFormat("yyyyMMddHHmmss").format(FileUtil.getFileLastModifyTime(tpath));
        }

        try
        {
            // substring(1) drops the leading comma that each append adds; with no paths the empty
            // string makes it throw, which the Throwable catch answers with -1.
            imageURIs = imageURIs.substring(1);
            imageFileOSPaths = imageFileOSPaths.substring(1);
            imageTimes = imageTimes.substring(1);

            PluginResult pluginResult = new PluginResult();
            pluginResult.addParam("imageURI", imageURIs);
            pluginResult.addParam("imageFileOSPath", imageFileOSPaths);
            pluginResult.addParam("imageTime", imageTimes);
            sendResult(callbackID, pluginResult, webview);
            // Shared camera state is cleared after the answer so a later call does not reuse it.
            tempStr = "";
            hasPath = false;
        }
        catch (NumberFormatException e)
        {
            Log.error(TAG, "param  is illeage , only int will be supported");
            sendError(callbackID, -90, "param  is illeage , only int will be supported", webview);
        }
        catch (Throwable e)
        {
            Log.error(TAG, "other exception");
            sendError(callbackID, -1, e, webview);
        }

    }

    /**
     * Writes raw image bytes from the camera to the save path (or to a random easymi path), then
     * answers either with the file location, after optional GPS tagging, or with the bytes as
     * base64. Only jpeg and png are accepted.
     */
    @SuppressWarnings("deprecation")
    private void processCameraImage(String appID, Map<String, String> parameters, String callbackID, WasWebview webview, byte[] data)
    {

        Log.info(TAG, "processCameraImage()");
        String encodingType = (String) parameters.get("encodingType");
        String savePath = (String) parameters.get("savePath");
        boolean exifFlag = false;
        if (parameters.get("exifFlag") != null)
        {
            exifFlag = Boolean.parseBoolean(parameters.get("exifFlag"));
        }
        PluginResult pluginResult = new PluginResult();

        String tpath;
        String fext;
        // The extension is used only when no savePath is given and a random file name has to be
        // made.
        if (encodingType.equals("jpeg"))
        {
            fext = ".jpeg";
        }
        else if (encodingType.equals("png"))
        {
            fext = ".png";
        }
        else
        {
            Log.error(TAG, "param encodingType is illeage , only jpeg or png is support now ..");
            sendError(callbackID, -90, "param encodingType is illeage , only jpeg or png is support now ..", webview);
            return;
        }

        // 从拍照应用返回，没有先传入savePath的话，savePath会为null
        if (savePath == null)
        {
            hasPath = false;
            String newPath = "sdcard://easymi/" + getRadomPath(appID, fext);
            tpath = FilePathParser.createFullPath(appID, newPath);
        }
        else
        {
            hasPath = true;
            tpath = FilePathParser.createFullPath(appID, savePath);
        }
        if (tpath.equals("KK_BAD_PATH"))
        {
            sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
            return;
        }
        FilePathParser.createDirs(tpath.substring(0, tpath.lastIndexOf("/")));
        File file = new File(tpath);

        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(file);
            // The bytes are written before destinationType is checked, so the file exists even
            // when the destination type is then rejected.
            out.write(data);

            String destinationType = (String) parameters.get("destinationType");
            if (destinationType.equals("file"))
            {
                // 更新图片的exif信息
                if (encodingType.equals("jpeg") && exifFlag && parameters.get("sourceType").equals("camera"))
                {
                    // Same two location sources as in processCameraMultiImage: the synchronous
                    // lookup with locationSupport on, otherwise a listener.
                    boolean haslocationModule = Config.getInstance().getMoudle("Engine").getBooleanItem("locationSupport", false);
                    if (haslocationModule)
                    {
                        double longitude;
                        double latitude;
                        Double[] jwsArr = LocationManager.getInstance().getLocationAtOnce();
                        try
                        {
                            longitude = jwsArr[0];
                            latitude = jwsArr[1];
                            updateJpegFileExif(longitude, latitude, tpath);
                        }
                        catch (Exception e1)
                        {
                        }

                    }
                    else
                    {// 不支持定位模块，且为拍照的图片
                        final String ospath = tpath;
                        LocationManager.getInstance().getLocation(new BDLocationListener()
                        {

                            @Override
                            public void onReceiveLocation(BDLocation location)
                            {
                                Log.info(TAG, "rececive BDlocation info..");
                                int locType = location.getLocType();
                                Log.info(TAG, "locType:" + locType);
                                if (locType == 61 || locType == 65 || locType == 161)
                                {
                                    // 成功接收到定位信息
                                    double jd = location.getLongitude();
                                    double wd = location.getLatitude();
                                    try
                                    {
                                        updateJpegFileExif(jd, wd, ospath);
                                    }
                                    catch (IOException e)
                                    {
                                    }
                                }
                                LocationManager.getInstance().stopLocatonClient(this);
                            }

                            @Override
                            public void onConnectHotSpotMessage(String s, int i)
                            {
                            }
                        });
                        return;
                    }

                }

                // pictures is a hand-built array string with unquoted keys and values inserted
                // without escaping, so it is not strict JSON; imageTime comes from the shared time
                // field.
                StringBuffer buffer = new StringBuffer();
                buffer.append('[');
                buffer.append("{imageURI:" + "\"" + tpath + "\",");
                buffer.append("imageFileOSPath:" + "\"" + webview.generateProxyUrl("file://" + tpath) + "\",");
                buffer.append("imageTime:" + "\"" + time + "\"}");
                buffer.append(']');
                String dataStr = buffer.toString();
                pluginResult.addParam("pictures", dataStr);
                Log.debug(TAG, "dataStr = " + dataStr);
            }
            else if (destinationType.equals("data"))
            {// 字符串就是图片的base64流
             // 对图片流进行Base64编码
                String picData = Base64.encodeBytes(data);
                pluginResult.addParam("imageData", picData);
                // 生成callBack 返回串

                StringBuffer buffer = new StringBuffer();
                buffer.append('[');
                buffer.append("{imageData:" + "\"" + picData + "\"}");
                buffer.append(']');
                String dataStr = buffer.toString();
                pluginResult.addParam("pictures", dataStr);
                Log.debug(TAG, "dataStr = " + dataStr);
            }
            else
            {
                Log.error(TAG, "param destinationType is illeage , only < file> or <data> is support now ..");
                sendError(callbackID, -90, "param destinationType is illeage , only < file> or <data> is support now ..", webview);
                return;
            }

            sendResult(callbackID, pluginResult, webview);
            // Shared state is reset only after a successful answer.
            tempStr = "";
            hasPath = false;
        }
        catch (NumberFormatException e)
        {
            Log.error(TAG, "param  is illeage , only int will be supported");
            sendError(callbackID, -90, "param  is illeage , only int will be supported", webview);
        }
        catch (Throwable e)
        {
            Log.error(TAG, "other exception");
            sendError(callbackID, -1, e, webview);
        }
        finally
        {
            // The output stream is closed here whatever happened; a close failure is ignored.
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException e)
            {
            }
        }
    }

    /**
     * Main path for picked or captured images. Each source file is decoded, rescaled unless
     * originals were requested, recompressed to its save path in the requested encoding, and then
     * either listed with its path, proxy URL, time and size or read back as base64. One result for
     * all images is sent at the end in one of two layouts chosen by resultFormat.
     */
    @SuppressWarnings("udeprecation")
    private void processImages(Context act, String appID, Map<String, String> parameters, String callbackID, WasWebview webview, ArrayList<String> paths, boolean isShowSrc)
    {
        Log.info(TAG, "processImages()");
        String encodingType = (String) parameters.get("encodingType");
        String savePath = (String) parameters.get("savePath");
        String targetWidth = (String) parameters.get("targetWidth");
        String targetHeight = (String) parameters.get("targetHeight");
        String quality = (String) parameters.get("quality");
        String destinationType = (String) parameters.get("destinationType");
        String sourceType = (String) parameters.get("sourceType");
        // -1 means no quality was given or it could not be parsed. Bitmap.compress then gets 100
        // instead.
        int iQuality = -1;
        try
        {
            if (!TextUtils.isEmpty(quality))
            {
                iQuality = Integer.parseInt(quality);
            }
            Log.error(TAG, "quality" + iQuality);
        }
        catch (Exception e)
        {
            Log.error(TAG, "", e);
        }

        // targetWidth feeds minSize and targetHeight feeds maxSize, with defaults 720 and 1280.
        // One parse error resets both: width "800" with height "x" ends as 720 and 1280, not 800
        // and 1280.
        int maxSize = 1280;
        int minSize = 720;
        try
        {
            if (TextUtils.isEmpty(targetWidth))
            {
                minSize = 720;
            }
            else
            {
                minSize = Integer.parseInt(targetWidth);
            }
            if (!TextUtils.isEmpty(targetHeight))
            {
                maxSize = Integer.parseInt(targetHeight);
            }
            else
            {
                maxSize = 1280;
            }
        }
        catch (Exception e)
        {
            Log.error(TAG, "", e);
            minSize = 720;
            maxSize = 1280;
        }
        // exifFlag uses Boolean.parseBoolean, so only "true" in any letter case turns it on.
        boolean exifFlag = false;
        if (parameters.get("exifFlag") != null)
        {
            exifFlag = Boolean.parseBoolean(parameters.get("exifFlag"));
        }
        PluginResult pluginResult = new PluginResult();

        String fext;
        // Only "jpeg" and "png" pass; the extension is used for generated file names.
        if (encodingType.equals("jpeg"))
        {
            fext = ".jpeg";
        }
        else if (encodingType.equals("png"))
        {
            fext = ".png";
        }
        else
        {
            sendError(callbackID, -90, "param encodingType is illeage , only jpeg or png is support now ..", webview);
            return;
        }

        String[] savePathArray = null;
        // 前端有传入保存格式的话 根据，分割再来存储
        if (!TextUtils.isEmpty(savePath))
        {
            // savePath entries pair with images by index; images beyond the list get random names.
            // "a.jpg" with three images writes the first to a.jpg and the other two to generated
            // files.
            savePathArray = savePath.split(",");
            Log.error(TAG, "" + savePathArray);
        }

        int size = paths.size();

        ArrayList<String> finalPaths = new ArrayList<String>();

        ArrayList<String> proxyPaths = new ArrayList<String>();

        ArrayList<String> times = new ArrayList<String>();
        ArrayList<String> base64Paths = new ArrayList<String>();

        // Streams are declared outside the loop and closed in each iteration's finally block.
        FileInputStream fis = null;
        FileOutputStream fos = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        for (int i = 0; i < size; i++)
        {
            String tSavePath = "";
            if (savePathArray != null && i < savePathArray.length)
            {
                tSavePath = savePathArray[i];
            }

            String tmpPath;
            if (TextUtils.isEmpty(tSavePath))
            {
                String newPath = "sdcard://easymi/" + getRadomPath(appID, fext);
                tmpPath = FilePathParser.createFullPath(appID, newPath);
            }
            else
            {
                tmpPath = FilePathParser.createFullPath(appID, tSavePath);
            }

            Log.debug(TAG, "tmpPath=" + tmpPath);

            if (tmpPath.equals("KK_BAD_PATH"))
            {
                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                return;
            }
            // The parent folder of the destination is created before any write.
            FilePathParser.createDirs(tmpPath.substring(0, tmpPath.lastIndexOf("/")));
            // Full-size decode of the source. It is written as it is only when originals were
            // asked for; in the camera case it only feeds the orientation test, and otherwise it
            // is replaced by a scaled decode.
            Bitmap temp = BitmapFactory.decodeFile(paths.get(i));
            if (isShowSrc) {
                Log.debug("===", "原图不压缩 》 ");
            } else {
                // For sourceType "camera" the target box follows the photo's orientation via
                // fixOritation; a 3000x4000 portrait with the defaults is scaled to 720x1280.
                if ("camera".equals(sourceType))
                {
                    int[] whSize = fixOritation(temp, minSize, maxSize);
                    temp = BitmapUtil.getScaledBitmapForPlugin(paths.get(i), whSize[0], whSize[1]);
                } else {
                    // Other sources are scaled to minSize x maxSize only when both target sides
                    // were given; otherwise the scaler gets the context and iQuality, which may
                    // still be -1.
                    if(!TextUtils.isEmpty(targetWidth) && !TextUtils.isEmpty(targetHeight)) {
                        temp = BitmapUtil.getScaledBitmapForPlugin(paths.get(i), minSize, maxSize);
                    } else {
                        temp = BitmapUtil.getScaledBitmapForPlugin(act, paths.get(i), iQuality);
                    }
                }
            }
            try
            {
                File file = new File(tmpPath);
                fos = new FileOutputStream(file);
                // Any accepted encoding other than "png", that is "jpeg", is written as JPEG; even
                // unscaled originals are re-encoded here.
                if (!encodingType.equals("png"))
                {
                    temp.compress(Bitmap.CompressFormat.JPEG, iQuality < 0 ? 100 : iQuality, fos);
                }
                else
                {
                    temp.compress(Bitmap.CompressFormat.PNG, iQuality < 0 ? 100 : iQuality, fos);
                }

                // "file" collects path data per image and "data" reads the written file back as
                // base64; any other value ends the call with -90 partway through the loop.
                if (destinationType.equals("file"))
                {
                    // 更新图片的exif信息
                    if (encodingType.equals("jpeg") && exifFlag && "camera".equals(sourceType))
                    {
                        // GPS tagging is limited to jpeg camera photos with exifFlag on and uses
                        // the same two location sources as the other methods.
                        boolean haslocationModule = Config.getInstance().getMoudle("Engine").getBooleanItem("locationSupport", false);
                        if (haslocationModule)
                        {
                            double longitude;
                            double latitude;
                            Double[] jwsArr = LocationManager.getInstance().getLocationAtOnce();
                            try
                            {
                                longitude = jwsArr[0];
                                latitude = jwsArr[1];
                                updateJpegFileExif(longitude, latitude, tmpPath);
                            }
                            catch (Exception e1)
                            {
                            }

                        }
                        else
                        {
                            // Without locationSupport, the fine-location permission is requested
                            // first, but the listener is registered whatever the answer; its
                            // result is only logged.
                            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, new PermissionResultCallBack()
                            {
                                @Override
                                public void onResult(boolean result)
                                {
                                    Log.error(TAG, "-----image result:" + result);
                                    {
                                        LocationManager.getInstance().getLocation(new BDLocationListener()
                                        {
                                            @Override
                                            public void onReceiveLocation(BDLocation location)
                                            {
                                                int locType = location.getLocType();
                                                Log.error(TAG, "-----image locType:" + locType);
                                                // On one of the accepted location codes, the GPS
                                                // tags and a DateTime from the file's modification
                                                // time are written, which can happen after the
                                                // result has already been sent.
                                                if (locType == 61 || locType == 65 || locType == 161)
                                                {
                                                    // 成功接收到定位信息
                                                    double jd = location.getLongitude();
                                                    double wd = location.getLatitude();
                                                    try
                                                    {
                                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                                                        String timetemp = formatter.format(FileUtil.getFileLastModifyTime(tmpPath));
                                                        updateJpegFileExif(jd, wd, tmpPath, timetemp);
                                                    }
                                                    catch (IOException e)
                                                    {
                                                    }
                                                }
                                                LocationManager.getInstance().stopLocatonClient(this);
                                            }

                                            @Override
                                            public void onConnectHotSpotMessage(String s, int i)
                                            {
                                            }
                                        });
                                    }
                                }
                            });
                        }

                    }
                    // The three lists stay aligned by index for the result builders below.
                    finalPaths.add(tmpPath);
                    proxyPaths.add(webview.generateProxyUrl("file://" + tmpPath));
                    times.add(new SimpleDateFormat("yyyyMMddHHmmss").format(FileUtil.getFileLastModifyTime(tmpPath)));
                }
                else if (destinationType.equals("data"))
                {
                    // The compressed file stays on disk; its bytes are read back and base64
                    // encoded for the answer.
                    fis = new FileInputStream(file);
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    int len;
                    byte[] buf = new byte[8192];
                    while ((len = fis.read(buf)) != -1)
                    {
                        byteArrayOutputStream.write(buf, 0, len);
                    }
                    String picData = Base64.encodeBytes(byteArrayOutputStream.toByteArray());
                    base64Paths.add(picData);
                }
                else
                {
                    sendError(callbackID, -90, "param destinationType is illeage , only < file> or <data> is support now ..", webview);
                    return;
                }
            }
            catch (Exception e)
            {
                // A failing image is logged and skipped, so it is missing from every result list
                // while the others are still reported.
                Log.error(TAG, "processImages for循环中存在异常，第" + i + "个路径=" + paths.get(i));
            }
            finally
            {
                IOUtil.closeInputStream(fis);
                IOUtil.closeOutputStream(fos);
                IOUtil.closeOutputStream(byteArrayOutputStream);
                // The bitmap is recycled after each image so the loop does not keep decoded pixels
                // alive.
                if (temp != null)
                {
                    temp.recycle();
                }
            }
        }

        // resultFormat "1" selects the array layout; a missing or any other value selects the flat
        // comma-joined layout.
        String fileFormat = parameters.get("resultFormat");
        boolean isNotFormat = (TextUtils.isEmpty(fileFormat) || !"1".equals(fileFormat));

        try
        {
            if (destinationType.equals("data"))
            {
                if (isNotFormat)
                {
                    // Flat data layout: base64 strings joined with commas, which cannot clash
                    // because the standard base64 alphabet has no comma. With no encoded image
                    // substring(1) throws and the Throwable catch answers -1.
                    StringBuffer buffer2 = new StringBuffer();
                    for (int i = 0, len = base64Paths.size(); i < len; i++)
                    {
                        buffer2.append("," + base64Paths.get(i));

                    }
                    String dataStr = buffer2.substring(1);
                    pluginResult.addParam("imageData", dataStr);
                    Log.debug(TAG, "dataStrArr = " + dataStr);
                }
                else
                {
                    // Array layout for data: one {imageData:"..."} object per image, with no
                    // commas between the objects.
                    StringBuffer buffer = new StringBuffer();

                    buffer.append('[');
                    for (int i = 0, len = base64Paths.size(); i < len; i++)
                    {
                        // 字符串就是图片的base64流
                        buffer.append('{');
                        buffer.append("imageData:" + "\"" + base64Paths.get(i) + "\"");
                        buffer.append('}');
                    }
                    buffer.append(']');

                    String dataStr = buffer.toString();
                    pluginResult.addParam("pictures", dataStr);
                    Log.debug(TAG, "dataStrArr = " + dataStr);
                }
            }
            else
            {
                if (isNotFormat)
                {
                    // Flat file layout: four parallel comma-joined strings. imageURI is converted
                    // back to the app path form, and sizes come from the written files; two images
                    // give for example imageSize "1024,2048".
                    StringBuffer buffer = new StringBuffer();
                    StringBuffer buffer1 = new StringBuffer();
                    StringBuffer buffer2 = new StringBuffer();
                    StringBuffer buffer3 = new StringBuffer();
                    for (int i = 0, len = finalPaths.size(); i < len; i++)
                    {
                        String path = finalPaths.get(i);
                        File tempFile = new File(path);
                        buffer.append("," + FilePathParser.convertOSPath2EasyMIPath(appID, path));
                        buffer1.append("," + proxyPaths.get(i));
                        buffer2.append("," + times.get(i));
                        buffer3.append("," + tempFile.length());
                    }
                    String imageURIs = buffer.substring(1);

                    String imageFileOSPaths = buffer1.substring(1);

                    String imageTimes = buffer2.substring(1);

                    String imageSize = buffer3.substring(1);
                    pluginResult.addParam("imageURI", imageURIs);
                    pluginResult.addParam("imageFileOSPath", imageFileOSPaths);
                    pluginResult.addParam("imageTime", imageTimes);
                    pluginResult.addParam("imageSize", imageSize);

                    Log.debug(TAG, "imageURI = " + imageURIs);
                    Log.debug(TAG, "imageFileOSPath = " + imageFileOSPaths);
                    Log.debug(TAG, "imageTime = " + imageTimes);
                    Log.debug(TAG, "imageSize = " + imageSize);
                }
                else
                {

                    // Array layout for files: each entry is prefixed with ",{" and the first comma
                    // is removed before the brackets are added. Here the proxy URL is keyed
                    // imagePath, unlike imageFileOSPath in the flat layout.
                    StringBuffer buffer = new StringBuffer();

                    for (int i = 0, len = finalPaths.size(); i < len; i++)
                    {
                        String path = finalPaths.get(i);
                        File tempFile = new File(path);
                        buffer.append(",{");
                        buffer.append("imageURI:" + "\"" + FilePathParser.convertOSPath2EasyMIPath(appID, path) + "\",");
                        buffer.append("imagePath:" + "\"" + proxyPaths.get(i) + "\",");
                        buffer.append("imageTime:" + "\"" + times.get(i) + "\",");
                        buffer.append("imageSize:" + "\"" + tempFile.length() + "\"");
                        buffer.append('}');
                    }
                    String dataStr = "[" + buffer.substring(1) + "]";

                    pluginResult.addParam("pictures", dataStr);
                    Log.debug(TAG, "参数已加：dataStrArr = " + dataStr);
                }
            }
            // A single answer carries every image that was processed.
            sendResult(callbackID, pluginResult, webview);
        }
        catch (NumberFormatException e)
        {
            sendError(callbackID, -90, "param  is illeage , only int will be supported", webview);
        }
        catch (Throwable e)
        {
            Log.error(TAG, "other exception");
            sendError(callbackID, -1, e, webview);
        }
    }

    /**
     * 处理选中的视频：复制到保存路径，按需生成封面，返回视频信息
     */
    @SuppressWarnings("udeprecation")
    private void processVideo(Context act, String appID, Map<String, String> parameters, String callbackID, WasWebview webview, ArrayList<String> paths) {
        // Copies each chosen video to its save path, removes the source, optionally extracts a
        // cover frame, and answers with a JSON array of path, size, duration and cover per video.
        // videoPath and coverPath are comma lists paired with the videos by index.
        String outVideoPath = parameters.get("videoPath");
        boolean needCover = !TextUtils.isEmpty(parameters.get("needCover")) && "true".equals(parameters.get("needCover"));
        String coverPath = parameters.get("coverPath");

        Log.info(TAG, "outVideoPath:" + outVideoPath + " ;coverPath:" + coverPath + " ;needCover: " + needCover);
       
        String[] savePathArr = null;
        if (!TextUtils.isEmpty(outVideoPath))
        {
            savePathArr = outVideoPath.split(",");
            Log.error(TAG, "" + savePathArr);
        }
        String[] coverPathArr = null;
        if (!TextUtils.isEmpty(coverPath))
        {
            coverPathArr = coverPath.split(",");
            Log.error(TAG, "" + coverPathArr);
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            String videoSavePath = "";
            String converSavePath = "";
            String coverUri = "";
            if (savePathArr != null && i < savePathArr.length) {
                videoSavePath = savePathArr[i];
            }
            if (coverPathArr != null && i < coverPathArr.length) {
                converSavePath = coverPathArr[i];
            }
            String path = paths.get(i);
            // The extension is taken from the source path and reused for generated names.
            String extName = FileUtil.getFileExtFromUrl(path);
            String fext = "." +  extName;

            String tmpPath = "";
            if (TextUtils.isEmpty(videoSavePath))
            {
                String newPath = "sdcard://easymi/" + appID + "/V" + getRadomPath(appID, fext);
                tmpPath = FilePathParser.createFullPath(appID, newPath);
            }
            else
            {
                tmpPath = FilePathParser.createFullPath(appID, videoSavePath);
            }
            Log.debug(TAG, "tmpPath=" + tmpPath);

            // A rejected save path is answered here with code 90, not the 990 used elsewhere.
            if (tmpPath.equals("KK_BAD_PATH"))
            {
                sendError(callbackID, 90, "路径不合法  不支持 ../ 形式的路径 ", webview);
                return;
            }
            FileUtil.checkAndCreateDirs(tmpPath);
            try {
                // copy出视频，本地删除源视频
                FileUtil.copyFile(path, tmpPath);
                // After the copy the picked video is deleted from its original place, so only the
                // copy remains.
                FileUtil.deleteFile(path);

                String tmpCoverPath = converSavePath;
                // With needCover the frame is saved by MediaUtil.saveVideoFrame; if a cover path
                // was given the frame is copied there and the temporary frame deleted. Without
                // needCover, coverUri stays empty and the cover path is the page's own entry.
                if (needCover) {
                    tmpCoverPath = MediaUtil.saveVideoFrame(tmpPath);
                    if (!TextUtils.isEmpty(converSavePath)) {
                        String converTmpPath = FilePathParser.createFullPath(appID, converSavePath);
                        if (converTmpPath.equals("KK_BAD_PATH"))
                        {
                            FileUtil.deleteFile(tmpCoverPath);
                            sendError(callbackID, 90, "路径不合法  不支持 ../ 形式的路径 ", webview);
                            return;
                        }
                        FileUtil.copyFile(tmpCoverPath, converTmpPath);
                        FileUtil.deleteFile(tmpCoverPath);
                        tmpCoverPath = converTmpPath;
                    }
                    Log.debug(TAG, "tmpCoverPath=" + tmpCoverPath);
                    coverUri = webview.generateProxyUrl("file://" + tmpCoverPath);
                }
                // Index 2 of the media info is read as a duration in milliseconds and rounded to
                // seconds with Math.rint: 12345 gives 12, and 12500 also gives 12 because rint
                // rounds halves to the even number.
                String[] info = MediaUtil.getMediaInfo(tmpPath);
                // Missing media info ends the whole call with -1 and an empty message.
                if (info == null) {
                    Log.error(TAG, "视频参数获取失败！");
                    sendError(callbackID, -1, "", webview);
                    return;
                }
                int duration = (int) Math.rint(Integer.parseInt(info[2]) / 1000.0F);
                long size = new File(tmpPath).length();

                String outVideoPath2 = FilePathParser.convertOSPath2EasyMIPath(appID, tmpPath);
                String outCoverPath = FilePathParser.convertOSPath2EasyMIPath(appID, tmpCoverPath);

                Log.debug(TAG, "outVideoPath =" + outVideoPath2 + " ;\noutCoverPath =" + outCoverPath + " ;\noutCoverUri =" + coverUri);
                // The size is the byte length of the copied file, and both paths are converted
                // back to the app's path form.
                Map<String, String> map = new HashMap<>();
                map.put("videoPath", outVideoPath2);
                map.put("videoSize", String.valueOf(size));
                map.put("duration", String.valueOf(duration));
                map.put("coverPath", outCoverPath);
                map.put("coverUri", coverUri);
                data.add(map);
            } catch (Exception e) {
                // Failures for one video are logged and reported with -1.
                Log.error(TAG, "发送失败！", e);
                sendError(callbackID, -1, "", webview);
            }
        }
        // The list of per-video maps is serialised with JSONParser as the videos value; mediaType
        // tells the page the answer holds videos.
        String dataStr = JSONParser.toJSONString(data.toArray(new Object[data.size()]));
        Log.debug(TAG, "data > " + dataStr);
        PluginResult result = new PluginResult();
        result.addParam("videos", dataStr);
        result.addParam("mediaType", "video");
        sendResult(callbackID, result, webview);
    }

    /**
     * 根据原图的尺寸设置压缩后的目标宽高
     */
    private int[] fixOritation(Bitmap bgPic, int minSize, int maxSize) {
        // Returns {width, height}: a portrait or square bitmap gets the smaller value as width, a
        // landscape one the larger. With 720 and 1280, 3000x4000 gives {720, 1280} and 4000x3000
        // gives {1280, 720}.
        int[] whSize = new int[2];
        if (bgPic.getHeight() >= bgPic.getWidth()) {
            whSize[0] = Math.min(maxSize, minSize);     // 宽
            whSize[1] = Math.max(maxSize, minSize);     // 高
        } else {
            whSize[0] = Math.max(maxSize, minSize);
            whSize[1] = Math.min(maxSize, minSize);
        }
        return whSize;
    }

    /**
     * Scales one image file to the target box, writes it in the requested encoding to savePath or
     * to a random easymi path, and answers with its location or base64 data. tempStr keeps the
     * generated name so the answer, including one sent later from a location callback, can report
     * it.
     */
    @SuppressWarnings("deprecation")
    private void processImage(String appID, Map<String, String> parameters, String callbackID, WasWebview webview, String fPath)
    {

        Log.info(TAG, "processImage()");
        String encodingType = (String) parameters.get("encodingType");
        String savePath = (String) parameters.get("savePath");
        String targetWidth = (String) parameters.get("targetWidth");
        String targetHeight = (String) parameters.get("targetHeight");
        String quality = (String) parameters.get("quality");
        // Quality defaults to 100; an unparsable value is logged and leaves 100.
        int iQuality = 100;
        if (quality != null)
        {
            try
            {
                iQuality = Integer.parseInt(quality);
            }
            catch (Exception e)
            {
                Log.error(TAG, "", e);
            }
        }

        int maxSize = 500;
        int minSize = 500;
        // Both sides must be present for either to be used; width "800" with height "x" keeps 800
        // and leaves the height at 500.
        if (targetWidth != null && targetHeight != null)
        {
            try
            {
                minSize = Integer.parseInt(targetWidth);
                maxSize = Integer.parseInt(targetHeight);
            }
            catch (Exception e)
            {
                Log.error(TAG, "", e);
            }
        }

        boolean exifFlag = false;
        if (parameters.get("exifFlag") != null)
        {
            exifFlag = Boolean.parseBoolean(parameters.get("exifFlag"));
        }
        PluginResult pluginResult = new PluginResult();

        String tpath;
        String fext;
        if (encodingType.equals("jpeg"))
        {
            fext = ".jpeg";
        }
        else if (encodingType.equals("png"))
        {
            fext = ".png";
        }
        else
        {
            Log.error(TAG, "param encodingType is illeage , only jpeg or png is support now ..");
            sendError(callbackID, -90, "param encodingType is illeage , only jpeg or png is support now ..", webview);
            return;
        }

        // 从拍照应用返回，没有先传入savePath的话，savePath会为null
        if (savePath == null)
        {
            hasPath = false;
            String newPath = "sdcard://easymi/" + (tempStr = getRadomPath(appID, fext));
            tpath = FilePathParser.createFullPath(appID, newPath);
        }
        else
        {
            hasPath = true;
            tpath = FilePathParser.createFullPath(appID, savePath);
        }
        if (tpath.equals("KK_BAD_PATH"))
        {
            sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
            return;
        }
        FilePathParser.createDirs(tpath.substring(0, tpath.lastIndexOf("/")));
        // The scaled bitmap is made before the output is opened and is recycled in the finally
        // block.
        Bitmap scaledBitmapForPlugin = BitmapUtil.getScaledBitmapForPlugin(fPath, minSize, maxSize);

        File file = new File(tpath);
        FileOutputStream fos = null;
        FileInputStream fis = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try
        {
            fos = new FileOutputStream(file);
            if (!encodingType.equals("png"))
            {
                scaledBitmapForPlugin.compress(Bitmap.CompressFormat.JPEG, iQuality, fos);
            }
            else
            {
                scaledBitmapForPlugin.compress(Bitmap.CompressFormat.PNG, iQuality, fos);
            }

            String destinationType = (String) parameters.get("destinationType");
            if (destinationType.equals("file"))
            {
                // 更新图片的exif信息
                if (encodingType.equals("jpeg") && exifFlag && parameters.get("sourceType").equals("camera"))
                {
                    boolean haslocationModule = Config.getInstance().getMoudle("Engine").getBooleanItem("locationSupport", false);
                    if (haslocationModule)
                    {
                        double longitude;
                        double latitude;
                        Double[] jwsArr = LocationManager.getInstance().getLocationAtOnce();
                        try
                        {
                            longitude = jwsArr[0];
                            latitude = jwsArr[1];
                            updateJpegFileExif(longitude, latitude, tpath);
                        }
                        catch (Exception e1)
                        {
                        }

                    }
                    else
                    {// 不支持定位模块，且为拍照的图片
                        final String ospath = tpath;
                        LocationManager.getInstance().getLocation(new BDLocationListener()
                        {

                            @Override
                            public void onReceiveLocation(BDLocation location)
                            {
                                Log.info(TAG, "rececive BDlocation info..");
                                int locType = location.getLocType();
                                if (locType == 61 || locType == 65 || locType == 161)
                                {
                                    // 成功接收到定位信息
                                    double jd = location.getLongitude();
                                    double wd = location.getLatitude();
                                    try
                                    {
                                        updateJpegFileExif(jd, wd, ospath);
                                    }
                                    catch (IOException e)
                                    {
                                    }
                                }
                                // In this asynchronous path the answer is sent from the listener,
                                // reading hasPath and tempStr at that moment, which another call
                                // on this instance may have changed in between.
                                PluginResult presult = new PluginResult();
                                presult.addParam("imageURI", hasPath ? parameters.get("savePath") : "sdcard://easymi/" + tempStr);
                                presult.addParam("imageFileOSPath", webview.generateProxyUrl("file://" + ospath));
                                presult.addParam("imageTime", new SimpleDateFormat("yyyyMMddHHmmss").format(FileUtil.getFileLastModifyTime(ospath)));

                                sendResult(callbackID, presult, webview);

                                tempStr = "";
                                hasPath = false;
                                LocationManager.getInstance().stopLocatonClient(this);
                            }

                            @Override
                            public void onConnectHotSpotMessage(String s, int i)
                            {
                            }
                        });
                        return;
                    }

                }

                // imageURI is the caller's savePath when one was given, otherwise the generated
                // easymi path; the shared time value is used and then cleared.
                pluginResult.addParam("imageURI", hasPath ? parameters.get("savePath") : "sdcard://easymi/" + tempStr);
                pluginResult.addParam("imageFileOSPath", webview.generateProxyUrl("file://" + tpath));
                pluginResult.addParam("imageTime", time);
                time = "";

            }
            else if (destinationType.equals("data"))
            {
                // 字符串就是图片的base64流
                // 读取图片流
                fis = new FileInputStream(file);
                byteArrayOutputStream = new ByteArrayOutputStream();
                int len;
                byte[] buf = new byte[8192];
                while ((len = fis.read(buf)) != -1)
                {
                    byteArrayOutputStream.write(buf, 0, len);
                }
                // 对图片流进行Base64编码
                String picData = Base64.encodeBytes(byteArrayOutputStream.toByteArray());
                pluginResult.addParam("imageData", picData);

            }
            else
            {
                Log.error(TAG, "param destinationType is illeage , only < file> or <data> is support now ..");
                sendError(callbackID, -90, "param destinationType is illeage , only < file> or <data> is support now ..", webview);
                return;
            }

            sendResult(callbackID, pluginResult, webview);
            // Shared state is reset after the synchronous answer.
            tempStr = "";
            hasPath = false;
        }
        catch (NumberFormatException e)
        {
            Log.error(TAG, "param  is illeage , only int will be supported");
            sendError(callbackID, -90, "param  is illeage , only int will be supported", webview);
        }
        catch (Throwable e)
        {
            Log.error(TAG, "other exception");
            sendError(callbackID, -1, e, webview);
        }
        finally
        {

            IOUtil.closeInputStream(fis);
            IOUtil.closeOutputStream(fos);
            IOUtil.closeOutputStream(byteArrayOutputStream);
            if (scaledBitmapForPlugin != null)
            {
                scaledBitmapForPlugin.recycle();
            }
        }
    }

    /**
     * True when the current call supplied savePath; read when imageURI is built and reset after an
     * answer is sent.
     */
    private boolean hasPath = false;//从相机返回时前面是否传入savePath参数

    /**
     * Generated file name from processImage, read when imageURI is built without a savePath and
     * reset after the answer.
     */
    private String tempStr = "";//保存相机返回时产生的存放文件名

    /**
     * Read as imageTime by processImage and processCameraImage and reset to "" after use.
     */
    private String time = "";//相机返回时图片/照片的生成或编辑时间

    /**
     * The random value is added to the millisecond time as a number before the extension is
     * joined, so time 1000 and random 250 give "1250.jpeg", not "1000250.jpeg".
     */
    private String getRadomPath(String appID, String fext)
    {
        int rnd = random.nextInt(1000);
        long systime = System.currentTimeMillis();
        String newfile = systime + rnd + fext;
        return newfile;
    }

    /**
     * Writes GPS latitude and longitude tags: the absolute values go through decimalToDMS and the
     * sign picks the hemisphere letter, so -33.5 latitude is stored as the DMS of 33.5 with ref
     * "S".
     */
    private void updateJpegFileExif(double jd, double wd, String path) throws IOException
    {
        Log.debug(TAG, "updateJpegFileExif(" + path + "," + jd + "," + wd + ")");
        ExifInterface ei = new ExifInterface(path);
        String latitudeStr = decimalToDMS(Math.abs(wd));
        String latitudeRef = "N";
        if (wd < 0)
        {// 如果为负数表明为南半球
            latitudeRef = "S";
        }

        String longitudeStr = decimalToDMS(Math.abs(jd));
        String longitudeRef = "E";
        if (jd < 0)
        {// 如果为负数表明为西半球
            longitudeRef = "W";
        }

        ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE, latitudeStr);
        ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitudeRef);
        ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, longitudeStr);
        ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitudeRef);
        ei.saveAttributes();
    }

    /**
     * Same as the three-argument form, plus the given text stored as the EXIF DateTime tag before
     * saving.
     */
    private void updateJpegFileExif(double jd, double wd, String path, String time) throws IOException
    {
        Log.debug(TAG, "updateJpegFileExif(" + path + "," + jd + "," + wd + ") time:" + time);
        ExifInterface ei = new ExifInterface(path);
        String latitudeStr = decimalToDMS(Math.abs(wd));
        String latitudeRef = "N";
        if (wd < 0)
        {// 如果为负数表明为南半球
            latitudeRef = "S";
        }

        String longitudeStr = decimalToDMS(Math.abs(jd));
        String longitudeRef = "E";
        if (jd < 0)
        {// 如果为负数表明为西半球
            longitudeRef = "W";
        }
        Log.debug(TAG, "updateJpegFileExif--->latitudeStr:" + latitudeStr + " longitudeStr:" + longitudeStr + " latitudeRef:" + latitudeRef + " longitudeRef:" + longitudeRef + ")");

        ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE, latitudeStr);
        ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitudeRef);
        ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, longitudeStr);
        ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitudeRef);
        ei.setAttribute(ExifInterface.TAG_DATETIME, time);

        ei.saveAttributes();
    }

    /**
     * Converts a non-negative decimal degree into the EXIF rational text "deg/1,min/1,sec/100000".
     * Worked case 51.506: 51 degrees, 0.506 × 60 = 30.36 gives 30 minutes, 0.36 × 60 = 21.6
     * seconds, scaled to about 2160000.0, so roughly "51/1,30/1,2160000.0/100000".
     */
    private static String decimalToDMS(double coord)
    {
        String output, degrees, minutes, seconds;
        // gets the modulus the coordinate divided by one (MOD1).
        // in other words gets all the numbers after the decimal point.
        // e.g. mod := 51.506 mod 1 mod = 0.506
        double mod = coord % 1;
        // next get the integer part of the coord. On other words the whole
        // number part.
        int intPart = (int) coord;
        // set degrees to the value of intPart
        // e.g. degrees = 51
        degrees = String.valueOf(intPart);
        // next times the MOD1 of degrees by 60 so we can find the integer part
        // for minutes.
        // get the MOD1 of the new coord to find the numbers after the decimal
        // point.
        coord = mod * 60;
        mod = coord % 1;
        intPart = (int) coord;
        // minutes are calculated using the integer part of the coord.
        minutes = String.valueOf(intPart);
        // seconds are calculated by multiplying the MOD1 by 60, scaled by 100000
        coord = mod * 60;
        // Seconds stay below 60, so the scaled value stays below 6,000,000 and Double.toString
        // prints it in plain decimal form with a fractional part, never in exponent form.
        seconds = String.valueOf(coord * 100000.0);
        // return the whole
        output = degrees + "/1," + minutes + "/1," + seconds + "/100000";

        return output;
    }

    /**
     * Launches the system camera with EXTRA_OUTPUT set to the save path; on success processBitmap
     * rotates and re-encodes that file in place, then the answer carries the app path and a proxy
     * URL, after optional GPS tagging.
     */
    private void doNativeProcess(String appID, Map<String, String> parameters, String callbackID, WasWebview webview)
    {

        Activity act = (Activity) webview.getWasEngine().getActivityContext();
        Intent intent = new Intent();
        // 调用系统相机
        intent.setAction("android.media.action.IMAGE_CAPTURE");

        final String savePath;
        // savePath is assigned inside the condition; the SD card error is raised only when no
        // savePath was given and no card is present.
        if (((savePath = parameters.get("savePath")) == null) && !DeviceUtil.checkSDcard())
        {// 没传入保存路径且没有SDcard
            sendError(callbackID, -9, "SDcard is not exist!", webview);
            return;
        }
        final String picWidth = parameters.get("targetWidth");
        final String picHeight = parameters.get("targetHeight");

        final String encodingType = parameters.get("encodingType");
        final String quality = parameters.get("quality");

        final String destinationType = parameters.get("destinationType");

        // Both target sides, encoding and quality are required; they are parsed as integers only
        // when the photo comes back.
        if (picWidth == null || picHeight == null || encodingType == null || quality == null)
        {
            sendError(callbackID, -90, "params invalid !", webview);
            return;
        }

        boolean exifFlag = false;
        if (parameters.get("exifFlag") != null)
        {
            exifFlag = Boolean.parseBoolean(parameters.get("exifFlag"));
        }
        final boolean exifFlagCopy = exifFlag;
        String fext;
        if (encodingType.equals("jpeg"))
        {
            fext = ".jpeg";
        }
        else if (encodingType.equals("png"))
        {
            fext = ".png";
        }
        else
        {
            Log.error(TAG, "param encodingType is illeage , only jpeg or png is support now ..");
            sendError(callbackID, -90, "param encodingType is illeage , only jpeg or png is support now ..", webview);
            return;
        }

        // 从拍照应用返回，没有先传入savePath的话，savePath会为null
        final String tpath;
        final String toJsPath;
        // toJsPath is the app-level path reported to the page, while tpath is the resolved file
        // location the camera writes to.
        if (savePath == null)
        {
            String fPath = getRadomPath(appID, fext);
            toJsPath = "sdcard://easymi/" + fPath;
            tpath = FilePathParser.createFullPath(appID, "sdcard://easymi/" + fPath);
        }
        else
        {
            tpath = FilePathParser.createFullPath(appID, savePath);
            toJsPath = savePath;
        }

        FileUtil.checkAndCreateDirs(tpath);

        if (tpath.equals("KK_BAD_PATH"))
        {
            sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
            return;
        }

        // Here a plain file URI is given to the camera app, unlike the FileProvider URI of the
        // sysCamera branch.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tpath)));
        PluginViewExecutor.getInstance().startPluginView(1, intent, new PluginViewCallback()
        {

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data)
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    String fPath = tpath;
                    PluginResult pluginResult = new PluginResult();
                    // The photo is rotated and recompressed in place before the answer is built.
                    processBitmap(fPath, Integer.parseInt(picWidth), Integer.parseInt(picHeight), encodingType, Integer.parseInt(quality));
                    try
                    {
                        if (destinationType.equals("file"))
                        {
                            // 更新图片的exif信息
                            if (encodingType.equals("jpeg") && exifFlagCopy)
                            {
                                boolean haslocationModule = Config.getInstance().getMoudle("Engine").getBooleanItem("locationSupport", false);
                                if (haslocationModule)
                                {
                                    double longitude;
                                    double latitude;
                                    Double[] jwsArr = LocationManager.getInstance().getLocationAtOnce();
                                    try
                                    {
                                        longitude = jwsArr[0];
                                        latitude = jwsArr[1];
                                        updateJpegFileExif(longitude, latitude, tpath);
                                    }
                                    catch (Exception e1)
                                    {
                                    }

                                }
                                else
                                {
                                    // Without locationSupport the answer is sent from the listener
                                    // and holds only imageURI.
                                    LocationManager.getInstance().getLocation(new BDLocationListener()
                                    {

                                        @Override
                                        public void onReceiveLocation(BDLocation location)
                                        {
                                            Log.info(TAG, "rececive BDlocation info..");
                                            int locType = location.getLocType();
                                            if (locType == 61 || locType == 65 || locType == 161)
                                            {
                                                // 成功接收到定位信息
                                                double jd = location.getLongitude();
                                                double wd = location.getLatitude();
                                                try
                                                {
                                                    updateJpegFileExif(jd, wd, tpath);
                                                }
                                                catch (IOException e)
                                                {
                                                }
                                            }

                                            PluginResult presult = new PluginResult();
                                            presult.addParam("imageURI", toJsPath);
                                            sendResult(callbackID, presult, webview);

                                            LocationManager.getInstance().stopLocatonClient(this);
                                        }

                                        @Override
                                        public void onConnectHotSpotMessage(String s, int i)
                                        {
                                        }
                                    });
                                    return;
                                }

                            }

                            pluginResult.addParam("imageURI", toJsPath);

                            pluginResult.addParam("imageFileOSPath", webview.generateProxyUrl("file://" + tpath));
                            Log.info(TAG, "imageURI >> " + toJsPath);
                            Log.info(TAG, "imageFileOSPath >> " + webview.generateProxyUrl("file://" + tpath));
                        }
                        else if (destinationType.equals("data"))
                        {
                            pluginResult.addParam("imageData", "");
                        }
                        else
                        {
                            Log.error(TAG, "param destinationType is illeage , only < file> or <data> is support now ..");
                            sendError(callbackID, -90, "param destinationType is illeage , only < file> or <data> is support now ..", webview);
                            return;
                        }

                        // The synchronous answer holds imageURI and the proxy path.
                        sendResult(callbackID, pluginResult, webview);
                    }
                    catch (NumberFormatException e)
                    {
                        Log.error(TAG, "param  is illeage , only int will be supported");
                        sendError(callbackID, -90, "param  is illeage , only int will be supported", webview);
                    }
                    catch (Throwable e)
                    {
                        Log.error(TAG, "other exception");
                        sendError(callbackID, -1, e, webview);
                    }
                }
                else if (resultCode == Activity.RESULT_CANCELED)
                {
                    sendError(callbackID, -1, "User cancel..", webview);
                }
                else
                {
                    sendError(callbackID, -1, "Get pic from camera is failed", webview);
                }
            }

        });

    }

    /**
     * Rewrites the file at ospath in place: reads the EXIF rotation, decodes the image, rotates it
     * upright and writes it back with the given encoding and quality.
     */
    private void processBitmap(String ospath, int width, int height, String encodingType, int quality)
    {

        // The rotation is read first because the recompressed file written below carries no EXIF
        // orientation.
        int rotateDegree = BitmapUtil.getRotateDegree(ospath);
        BitmapUtil.getScaledBitmap(ospath, width, height);
        Bitmap temp = BitmapFactory.decodeFile(ospath);
        if (temp == null)
        {
            Log.error(TAG, "processBitmap path >> " + ospath + " failed .");
            return;
        }
        Bitmap rotateBitmap = BitmapUtil.rotateBitmap(temp, rotateDegree);

        Log.info(TAG, "旋转后的 rotateBitmap 大小 >> " + rotateBitmap.getByteCount());

        // The source bitmap is recycled only when rotateBitmap returned a different object, since
        // otherwise the same bitmap still has to be written out.
        if (temp != null && temp != rotateBitmap && !temp.isRecycled())
        {
            temp.recycle();
            temp = null;
        }

        FileOutputStream fos = null;
        try
        {
            fos = new FileOutputStream(new File(ospath));
            if (!encodingType.equals("png"))
            {
                rotateBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            }
            else
            {
                rotateBitmap.compress(Bitmap.CompressFormat.PNG, quality, fos);
            }

        }
        catch (IOException e)
        {

        }
        finally
        {
            // The stream is closed whether or not the write worked.
            FileUtil.closeOutputStream(fos);
        }

    }

}
