/*
 * Saves signature bitmaps to storage and trims them to their drawn area. The cropping methods scan
 * inward from each edge for the first column or row holding a non-zero pixel, so fully transparent
 * padding is dropped. createNewSign records the resulting offset and size in a SignInfo that it
 * also keeps in the static signInfo field. obtainFileName and getPdfWriteImagePath build
 * timestamped paths, and saveImage writes a bitmap to such a path, flattening JPEG output onto
 * white.
 */
package com.almetix.signature.commen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;

import com.almetix.iapppdf.ui.viewer.IAppPDFActivity;
import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
	/**
	 * Read once when the class is loaded, so a later change in storage state is not reflected
	 * here.
	 */
	public static final String PATH_SDROOT = Environment.getExternalStorageDirectory().toString();

	/**
	 * Holds only the most recent crop result, because every createNewSign call replaces it.
	 */
	public static SignInfo signInfo;

	/**
	 * True only for the read-write mounted state; a read-only mount reports a different state and
	 * yields false.
	 */
	public static boolean checkSDCard() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean mkDirs(String path) {
		File file = null;
		file = new File(path);
		// Returns false when the directory already exists, so false does not by itself mean the
		// folder is missing.
		return file.mkdirs();
	}

	/**
	 * 
	 * @param filePath
	 * 文件保存路径
	 * @param cf
	 * 压缩格式
	 * @param size 输出图片的大小，如果为null，则取图片本身的大小
	 * @return 是否保存成功
	 */
	public static boolean saveImage(Bitmap bitmap, String filePath, Bitmap.CompressFormat cf,Size size) {// 将位图保存到文件中
		// An existing file is never overwritten: the method returns false without writing, so each
		// call needs a fresh path.
		File file = new File(filePath);
		// 首先保存图片
		if (!file.exists()) {
			try {

				if (file.getParent() != null) {
					// The result is ignored; if the folder could not be made, createNewFile throws
					// and the catch below returns false.
					mkDirs(file.getParent());
				}
				if (file.createNewFile()) {
					FileOutputStream os = new FileOutputStream(file);;

					// JPEG stores no transparency, so the bitmap is drawn over an opaque white
					// canvas first and its transparent areas come out white.
					if(cf.equals(Bitmap.CompressFormat.JPEG)){
						Bitmap dstBitmap=null;
						if(size!=null){
							dstBitmap = Bitmap.createBitmap(size.width, size.height, bitmap.getConfig());
						}else{
							// A bitmap may report a null config, so ARGB_8888 is used for the copy
							// in that case.
							dstBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()==null?Bitmap.Config.ARGB_8888:bitmap.getConfig());
						}
						Canvas canvas = new Canvas( dstBitmap );
						canvas.drawColor(Color.WHITE);
						if(size!=null){
							// Centres the image in the target: a 200x100 size and a 100x50 bitmap
							// give an offset of (50, 25); a larger bitmap gets negative offsets
							// and its edges are clipped.
							canvas.drawBitmap( bitmap, (size.width - bitmap.getWidth())/2, (size.height - bitmap.getHeight())/2, null );
						}else{
							canvas.drawBitmap( bitmap, 0, 0, null );
						}
						dstBitmap.compress(cf, IAppPDFActivity.imageQuality, os);
					}else{
						bitmap.compress(cf, IAppPDFActivity.imageQuality, os);
					}

					os.close();
					return true;
				}
			} catch (Exception e) {
				Log.e("FileUtils","saveImage error:"+e.toString());
			}
		}
		return false;
	}

	/**
	 * Returns a sub-bitmap bounded by the inked area. When there is padding, left and top stop one
	 * index before the first inked column or row: for a 100-wide image inked in columns 5 to 94,
	 * left becomes 4 and right 95, so the crop is 91 wide starting at column 4.
	 */
	public static Bitmap cutImage(Bitmap image) {
		int left = 0;
		int right = image.getWidth() - 1;
		int top = 0;
		int bottom = image.getHeight() - 1;

		int pixelColor = 0;
		int i;
		int j;
		// If the image is entirely transparent, the loops run to the far edges (left=width-1,
		// right=0), giving no positive width, and the image is returned uncropped.
		for (i = 0; i < image.getWidth(); i++) {
			pixelColor = 0;
			for (j = 0; j < image.getHeight(); j++) {
				// Only a value of 0, fully transparent black, counts as empty; any other pixel,
				// opaque black included, counts as ink.
				if (image.getPixel(i, j) != 0) {
					pixelColor = image.getPixel(i, j);
					break;
				}
			}
			if (pixelColor != 0) {
				break;
			}
			left = i;
		}
		for (i = 0; i < image.getHeight(); i++) {
			pixelColor = 0;
			for (j = 0; j < image.getWidth(); j++) {
				if (image.getPixel(j, i) != 0) {
					pixelColor = image.getPixel(j, i);
					break;
				}
			}

			if (pixelColor != 0) {
				break;
			}
			top = i;
		}
		for (i = image.getWidth() - 1; i >= 0; i--) {
			pixelColor = 0;
			for (j = 0; j < image.getHeight(); j++) {
				if (image.getPixel(i, j) != 0) {
					pixelColor = image.getPixel(i, j);
					break;
				}
			}
			if (pixelColor != 0) {
				break;
			}
			right = i;
		}
		for (i = image.getHeight() - 1; i >= 0; i--) {
			pixelColor = 0;
			for (j = 0; j < image.getWidth(); j++) {
				if (image.getPixel(j, i) != 0) {
					pixelColor = image.getPixel(j, i);
					break;
				}
			}
			if (pixelColor != 0) {
				break;
			}
			bottom = i;
		}

		if (right <= left || bottom <= top) {
			return image;
		}
		image = Bitmap.createBitmap(image, left, top, right - left, bottom
				- top);
		return image;
	}

	/**
	 * 
	 * @param image
	 * 原签名图
	 * @param signatureSize [0]：上边，[1]：下边,[2]:左边,[3]:右边边，如果为null，则自动获取边框
	 */
	public static SignInfo createNewSign(Bitmap image,float [] signatureSize) {
		int left = 0;
		int right = 0;
		int top = 0;
		int bottom = 0;

		if(signatureSize==null){
			// Unlike cutImage, right and bottom start at the full width and height, so ink
			// touching the right or bottom edge keeps its last column or row.
			right = image.getWidth();
			bottom  = image.getHeight();

			int pixelColor = 0;
			int i;
			int j;
			for (i = 0; i < image.getWidth(); i++) {
				pixelColor = 0;
				for (j = 0; j < image.getHeight(); j++) {
					if (image.getPixel(i, j) != 0) {
						pixelColor = image.getPixel(i, j);
						break;
					}
				}
				if (pixelColor != 0) {
					break;
				}
				left = i;
			}
			for (i = 0; i < image.getHeight(); i++) {
				pixelColor = 0;
				for (j = 0; j < image.getWidth(); j++) {
					if (image.getPixel(j, i) != 0) {
						pixelColor = image.getPixel(j, i);
						break;
					}
				}

				if (pixelColor != 0) {
					break;
				}
				top = i;
			}
			for (i = image.getWidth() - 1; i >= 0; i--) {
				pixelColor = 0;
				for (j = 0; j < image.getHeight(); j++) {
					if (image.getPixel(i, j) != 0) {
						pixelColor = image.getPixel(i, j);
						break;
					}
				}
				if (pixelColor != 0) {
					break;
				}
				right = i;
			}
			for (i = image.getHeight() - 1; i >= 0; i--) {
				pixelColor = 0;
				for (j = 0; j < image.getWidth(); j++) {
					if (image.getPixel(j, i) != 0) {
						pixelColor = image.getPixel(j, i);
						break;
					}
				}
				if (pixelColor != 0) {
					break;
				}
				bottom = i;
			}
			// A blank image, where the scans cross, falls back to the whole image rather than an
			// empty box.
			if (right <= left || bottom <= top) {
				left = 0;
				top = 0;
				right = image.getWidth();
				bottom = image.getHeight();
			}
		}else{
			// The array is read as top, bottom, left, right and each value is truncated, so 10.9
			// becomes 10; the box must lie inside the image or createBitmap throws.
			top = (int)signatureSize[0];
			bottom = (int)signatureSize[1];
			left = (int)signatureSize[2];
			right = (int)signatureSize[3];
		}

		signInfo = new SignInfo();
		signInfo.setX(left);
		signInfo.setY(top);
		signInfo.setWidth(right - left);
		signInfo.setHeight(bottom	- top);
		image = Bitmap.createBitmap(image, left, top, right - left, bottom	- top);
		signInfo.setBitmap(image);
		return signInfo;
	}
	
	/**
	 * Same edge scan and blank-image fallback as the null-array branch above, but the static field
	 * is replaced before the scan starts.
	 */
	public static SignInfo createNewSign(Bitmap image){
		signInfo = new SignInfo();

		int left = 0;
		int right = image.getWidth();
		int top = 0;
		int bottom = image.getHeight();

		int pixelColor = 0;
		int i;
		int j;
		for (i = 0; i < image.getWidth(); i++) {
			pixelColor = 0;
			for (j = 0; j < image.getHeight(); j++) {
				if (image.getPixel(i, j) != 0) {
					pixelColor = image.getPixel(i, j);
					break;
				}
			}
			if (pixelColor != 0) {
				break;
			}
			left = i;
		}
		for (i = 0; i < image.getHeight(); i++) {
			pixelColor = 0;
			for (j = 0; j < image.getWidth(); j++) {
				if (image.getPixel(j, i) != 0) {
					pixelColor = image.getPixel(j, i);
					break;
				}
			}

			if (pixelColor != 0) {
				break;
			}
			top = i;
		}
		for (i = image.getWidth() - 1; i >= 0; i--) {
			pixelColor = 0;
			for (j = 0; j < image.getHeight(); j++) {
				if (image.getPixel(i, j) != 0) {
					pixelColor = image.getPixel(i, j);
					break;
				}
			}
			if (pixelColor != 0) {
				break;
			}
			right = i;
		}
		for (i = image.getHeight() - 1; i >= 0; i--) {
			pixelColor = 0;
			for (j = 0; j < image.getWidth(); j++) {
				if (image.getPixel(j, i) != 0) {
					pixelColor = image.getPixel(j, i);
					break;
				}
			}
			if (pixelColor != 0) {
				break;
			}
			bottom = i;
		}
		if (right <= left || bottom <= top) {
			left = 0;
			top = 0;
			right = image.getWidth();
			bottom = image.getHeight();
		}
		signInfo.setX(left);
		signInfo.setY(top);
		signInfo.setWidth(right - left);
		signInfo.setHeight(bottom	- top);
		image = Bitmap.createBitmap(image, left, top, right - left, bottom	- top);
		signInfo.setBitmap(image);
		return signInfo;
	}

	/**
	 * Names the file after the current time to the second, with .png only for PNG and .jpg for
	 * every other format; two calls in the same second give the same path, and saveImage then
	 * refuses the second write.
	 */
	public static String obtainFileName(String folder , Bitmap.CompressFormat cf){
		String filename = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
		if(cf.equals(Bitmap.CompressFormat.JPEG)){
			filename = dateFormat.format(new Date()).concat(".jpg");
		}else{
			if(cf.equals(Bitmap.CompressFormat.PNG)){
				filename = dateFormat.format(new Date()).concat(".png");
			}else{
				filename = dateFormat.format(new Date()).concat(".jpg");
			}
		}

		String jgFileName  = null;
		jgFileName = folder+File.separator+filename;
		return jgFileName ;
	}

	public static boolean savePdfWriteImage( PDFHandWriteView pdfwriteview, String imagepath ){
		// The area comes from getAdjustiveCoordinatesRect(1.0F) and is saved as JPEG at its own
		// size, so transparent parts become white.
		Bitmap bitmap = pdfwriteview.exportToBitmapArea(pdfwriteview.getAdjustiveCoordinatesRect(1.0F));
		return FileUtils.saveImage(bitmap, imagepath, Bitmap.CompressFormat.JPEG,null);
	}

	public static String getPdfWriteImagePath(){
		long time = System.currentTimeMillis();
		// No extension is appended, and the folder and user name are joined directly, so
		// signaturePath must end with its own separator.
		return IAppPDFActivity.signaturePath+ IAppPDFActivity.userName +"_"+ DateFormat.format("yyyyMMddkkmmss", time).toString() ;
	}
}
