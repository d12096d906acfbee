/*
 * Starts camera, gallery and file-browser activities with fixed request codes, and
 * doActivityResult turns their results into a local file path; the calling activity must forward
 * its onActivityResult to that method. takePhoto keeps the target path in the static
 * takePhotoPath, which is read back when the CAMERA_TAKE result arrives, so a second takePhoto
 * before that result replaces the first path. For camera results, rotateBitmap rewrites the photo
 * upright according to its EXIF orientation before the path is returned.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.util.Log;

import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portalUI.file.FileBrowserActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class PhotoActivityUtil {

    public static final String TAG = "PhotoActivityUtil";
    /**
     * doActivityResult matches only these codes, so the calling activity's own request codes must
     * differ from 1, 2 and 3.
     */
    private static final int CAMERA_SELECT = 2;
    private static final int CAMERA_TAKE = 1;
    private static final int LOCAL_FILE = 3;

    private static String takePhotoPath;

    // 照相
    public static void takePhoto(Activity activity, String photoPath) {
        // 激活系统的拍照功能
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoPath = photoPath;
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", new File(photoPath)));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
        }

        // 调用onActivityResult()方法
        activity.startActivityForResult(intent, CAMERA_TAKE);

    }

    public static void startDCIM(Activity activity) {
        activity.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any image MIME type; the result comes back under CAMERA_SELECT.
        intent.setType("image/*");
        activity.startActivityForResult(intent, CAMERA_SELECT);
    }

    public static void chooseLocalFile(Activity activity) {
        Intent intent = new Intent(activity, FileBrowserActivity.class);
        // FileBrowserActivity's result is read through the CHOOSE_FILE_PATH extra under
        // LOCAL_FILE.
        activity.startActivityForResult(intent, LOCAL_FILE);
    }

    /**
     * Returns null for a non-OK result, an unknown request code, a failed media query, or a chosen
     * file that is unreadable or empty.
     */
    public static String doActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_SELECT) {
                Uri selectedImage = data.getData();
                Log.d(TAG, "data select:" + selectedImage);
                if (selectedImage.toString().startsWith("file://")) {
                    return selectedImage.toString().substring(7);
                }
                try {
                    // Content URIs are resolved by querying the MediaStore DATA column for the
                    // file path; any exception here returns null.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = activity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    return picturePath;
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                    return null;
                }
            } else if (requestCode == CAMERA_TAKE) {

                // The file at takePhotoPath is rewritten in place, so the returned path points at
                // the upright image.
                rotateBitmap(takePhotoPath);
                return takePhotoPath;
            } else if (requestCode == LOCAL_FILE) {
                String chooseFilePath = data.getStringExtra("CHOOSE_FILE_PATH");
                // A missing or unreadable file is reported with a toast and returns null, and so
                // does a zero-length file.
                if (!testCanReadFile(chooseFilePath)) {
                    CustemToast.showToast(activity, "无法访问文件：" + chooseFilePath);
                    return null;
                }
                if (new File(chooseFilePath).length() == 0) {
                    CustemToast.showToast(activity, "文件大小为0：" + chooseFilePath);
                    return null;
                }
                return chooseFilePath;
            }
        }


        return null;
    }

    /**
     * Returns false for a missing or unreadable file; exceptions, such as the NullPointerException
     * that new File(null) throws, also give false.
     */
    private static boolean testCanReadFile(String path) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
            return f.canRead();
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return false;
        }
    }


    /**
     * Only EXIF orientations of 90, 180 and 270 cause any work; normal, mirrored or unreadable
     * EXIF leaves the angle at 0 and the file untouched.
     */
    private static void rotateBitmap(String photoPath) {
        int angleToRotate = 0;
        try {
            ExifInterface exif = new ExifInterface(photoPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                angleToRotate = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                angleToRotate = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                angleToRotate = 270;
            }
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
        if (angleToRotate != 0) {
            byte[] scaledBitmap = ChatModule.getInstance().getScaledBitmap(photoPath, 400, 0);
            // Decodes the bytes that ChatModule.getScaledBitmap returns for the photo.
            Bitmap org = BitmapFactory.decodeByteArray(scaledBitmap, 0, scaledBitmap.length);
            Matrix matrix = new Matrix();
            matrix.postRotate(angleToRotate);
            // Rotates with bitmap filtering, and createBitmap fits the result to its new bounds,
            // so a 400x300 image turned 90 degrees becomes 300x400.
            Bitmap rotateback = Bitmap.createBitmap(org, 0, 0, org.getWidth(), org.getHeight(), matrix, true);
            if (org != null) {
                org.recycle();
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Re-encoded as PNG, for which the quality value is ignored.
            rotateback.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
            // The temp name comes from the current time in yyyyMMdd_hhmmss form, where hh is the
            // 12-hour clock.
            String tempFile = DateFormat.format("yyyyMMdd_hhmmss",
                    Calendar.getInstance(Locale.CHINA)) + ".jpg";
            String path = Environment.getExternalStorageDirectory() + "/DCIM/temp/" + tempFile;
            File f = new File(Environment.getExternalStorageDirectory() + "/DCIM/temp/");
            if (!f.exists()) {
                f.mkdirs();
            }
            try {
                FileUtil.saveStream2File(inputStream, path);
                File f2 = new File(photoPath);
                if (!f2.exists()) {
                    f2.delete();
                }
                // Copies the rotated image from DCIM/temp over the original path; the temp copy is
                // kept.
                FileUtil.copyFile(path, photoPath);
            } catch (IOException ioException) {
            } finally {
                // Both in-memory streams are closed whether or not the save succeeded.
                FileUtil.closeOutputStream(outputStream);
                FileUtil.closeInputStream(inputStream);
            }

        }
    }
}
