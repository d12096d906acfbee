/*
 * Decodes image files, turns them upright from their EXIF orientation and re-encodes them at
 * quality 100. checkAndScaleImgFile first reads only the bounds, then either re-encodes the whole
 * image as JPEG or hands off to getScaledBitmap, and finally writes the bytes to targetPath.
 * getScaledBitmap picks a sample size so the decoder loads a smaller bitmap, scales that to the
 * exact target size, rotates it with fixBitmapRotate, and chooses PNG or JPEG from
 * getBitmapFileExt, which reads the file's first byte. fixBitmapRotate recycles its input bitmap,
 * so a caller must use only the returned one.
 */
package com.lorretec.eweixin.portal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BitmapUtil {
	private static final  String TAG="BitmapUtil";
	
	/**
	 * width bounds both sides, so a 300x200 image with width 400 takes the unscaled branch. The
	 * method throws a RuntimeException when no bytes were produced, and an IOException from
	 * ExifInterface propagates; directories for targetPath are created before the write.
	 */
	public static void checkAndScaleImgFile(String imgPath,String targetPath,int width) throws Exception{
		int targetWidth=width;
		int targetHeight=width;
		
		//获取图片尺寸
		BitmapFactory.Options options =new BitmapFactory.Options();
		// Bounds-only decode: fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgPath, options);
		
		//获取图片的原始大小 
		int imgHeight = options.outHeight;
		int imgWidth = options.outWidth;
		int iDegree = 0; 
		ExifInterface Exif=new ExifInterface(imgPath);
		int oritation=Exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		
		// Only the three rotation values map to an angle; any other orientation value leaves
		// iDegree at 0, and the image is written as decoded.
		switch (oritation) {
	        case ExifInterface.ORIENTATION_NORMAL:
	            iDegree = 0;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_90:
	            iDegree = 90;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_180:
	            iDegree = 180;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_270:
	            iDegree = 270;
	            break;
	        default:
	        	break;
		}
		
		
		byte[] outputBuf=null;
		if(imgHeight<=targetHeight && imgWidth<=targetWidth){ //原始图比目标图小，则直接对原始图进行转换
			//直接加载原始图文件，输出转换
			Bitmap bitmap_orig=BitmapFactory.decodeFile(imgPath);
			if(iDegree!=0)
				bitmap_orig=fixBitmapRotate(bitmap_orig,iDegree);
			
			ByteArrayOutputStream outStream=null;
			try{
				outStream = new ByteArrayOutputStream();
				// A failure here is swallowed and leaves outputBuf null, so the null check below
				// throws.
				bitmap_orig.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
				outputBuf=outStream.toByteArray();
			}catch(Exception e){
			}finally{
				// Recycling happens after the bytes were copied into outputBuf, so the output is
				// unaffected.
				if(bitmap_orig!=null)bitmap_orig.recycle();
				IOUtil.closeOutputStream(outStream);
			}
		}else{//原始图比目标图大，则缩放到固定的最大边长 400
			outputBuf=getScaledBitmap(imgPath, 400, iDegree);
		}
		
		if(outputBuf==null) 
			throw new RuntimeException("BitmapBytes is Null , Decode Must Be Failed ..");
		FileUtil.checkAndCreateDirs(targetPath);
		FileUtil.saveFileContent(targetPath, outputBuf);
	}
	
	
	/**
	 * 处理图片的旋转
	 * 
	 * @param angle
	 *            图片旋转的角度
	 * @return Bitmap 旋转后的图片
	 */
	public static Bitmap fixBitmapRotate(Bitmap bmp, int angle) {
		// Rotating with filtering lets createBitmap compute the rotated size, so 90 or 270 degrees
		// swap the sides: 400x300 becomes 300x400.
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap bmp2 = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),bmp.getHeight(), matrix, true);
		// The source is recycled here, so callers must drop their reference to it and use only the
		// returned bitmap.
		bmp.recycle();
		return bmp2;
	}
	
	
	 /**
	  * 按图宽高较大值进行缩放,把图缩放到maxPix
	  * @param orig_filepath
	  * @param maxPix
	  *            max pix of width or height,
	  * @param iDegree
	  *            图片旋转的角度
	  * @return byte[] scaled bitmap data
	  */
	    public static byte[] getScaledBitmap(String orig_filepath, int maxPix, int iDegree) {

	        // A missing file gives null rather than an exception; checkAndScaleImgFile turns that
	        // null into its RuntimeException.
	        if (!new File(orig_filepath).exists()) {
	            Log.info(TAG, "srcPath(" + orig_filepath + ") NOT EXISTS!!!");
	            return null;
	        }

	        BitmapFactory.Options origOptions = new BitmapFactory.Options();
	        origOptions.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(orig_filepath, origOptions);

	        int srcHeight = origOptions.outHeight;
	        int srcWidth = origOptions.outWidth;

	        // Sides stay as they are when already within maxPix. A wider image gets width maxPix
	        // and a proportional height by integer division, e.g. 1600x1200 with maxPix 400 gives
	        // 400x300 and 1000x333 gives 400x133; a taller image mirrors this.
	        int outWidth = srcWidth, outHeight = srcHeight;

	        //按图宽高较大值进行缩放,把图缩放到maxPix；宽高相等时直接使用maxPix
	        if (srcWidth > srcHeight) {
	            if (srcWidth > maxPix) {
	                outWidth = maxPix;
	                outHeight = maxPix * srcHeight / srcWidth;
	            }
	        } else if (srcHeight <= srcWidth) {
	            outWidth = maxPix;
	            outHeight = maxPix;
	        } else if (srcHeight > maxPix) {
	            outWidth = maxPix * srcWidth / srcHeight;
	            outHeight = maxPix;
	        }
	        Log.info(TAG, "srcWidth >> " + srcWidth);
	        Log.info(TAG, "srcHeight >> " + srcHeight);
	        Log.info(TAG, "outWidth >> " + outWidth);
	        Log.info(TAG, "outHeight >>" + outHeight);

	        //inSampleSize -- 用以设置位图缩小的比例，以达到节省内存的目的。
	        // 例如，如果值是 4，解码器将返回一张原图 1/4 宽高的图片，即 1/16 的图片大小。在 BitmapFactory.Options 中设置这个值，注意，该值一般为 2 的指数，如果不为2的指数，最终将会被四舍五入舍入到一个2的指数；
	        int inSampleSize = 1;
	        // Each side's ratio is rounded and the smaller one is used, e.g. 1600x1200 to 400x300
	        // gives round(4.0) on both sides, so inSampleSize is 4; when nothing shrinks, it stays
	        // 1.
	        if (srcHeight > outHeight || srcWidth> outWidth) {
	            int halfHeight = Math.round((float)srcHeight/ outHeight);
	            int halfWidth= Math.round((float)srcWidth/ outWidth);
	            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
	        }
	        Log.info(TAG, "use inSampleSize >> " + inSampleSize);
	        // 按 inSampleSize 解码原图
	        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	        decodeOptions.inSampleSize = inSampleSize;
	        decodeOptions.inJustDecodeBounds = false;
	        // A null bitmap means the file could not be decoded, and the method returns null.
	        Bitmap bitmap_compressed = BitmapFactory.decodeFile(orig_filepath, decodeOptions);
	        if (bitmap_compressed == null) {
	            Log.info(TAG, "bitmap_compressed is  null!");
	            return null;
	        }
	        byte[] outputBuf = null;
	        ByteArrayOutputStream outStream = null;
	        Bitmap bitmap_scaled=null;
	        Bitmap bitmap_result = null;
	        try {
	            outStream = new ByteArrayOutputStream();
	            //按指定维度进行重绘，如此可以实现缩放效果
	            bitmap_scaled= Bitmap.createScaledBitmap(bitmap_compressed, outWidth, outHeight, true);

	            // Rotation happens after scaling, so with 90 or 270 degrees a 400x300 result is
	            // stored as 300x400.
	            if(iDegree != 0) {
	            	bitmap_result=fixBitmapRotate(bitmap_scaled, iDegree);
	            }else
	            	bitmap_result=bitmap_scaled;
	            
	            String orig_file_ext=getBitmapFileExt(orig_filepath);
	            // Only a file whose first byte marks it as png is written as PNG; gif, jpg and
	            // unrecognised files all become JPEG.
	            Bitmap.CompressFormat cp= "png".equalsIgnoreCase(orig_file_ext)?Bitmap.CompressFormat.PNG:Bitmap.CompressFormat.JPEG;
	            bitmap_result.compress(cp, 100, outStream);
	            outputBuf = outStream.toByteArray();
	            // The returned array is a byte copy, so the bitmaps recycled in the finally block
	            // do not affect it.
	            return outputBuf;
	        } catch (Exception e) { // 出错处理

	        	// Errors are logged and fall through to the null return at the end.
	        	Log.error(TAG, ""+e);
	        } finally {

	            try {
	                if (outStream != null)
	                    outStream.close();

	                if (bitmap_compressed != null) {
	                    bitmap_compressed.recycle();
	                }
	                if (bitmap_scaled != null) {
	                	bitmap_scaled.recycle();
	                }
	                if (bitmap_result != null) {
	                	bitmap_result.recycle();
	                }
	            } catch (IOException e) {
	            	Log.error(TAG, e + "");
	            }
	        }

	        return null;
	    }
	    
	    /**
	     * Detects the format from the first byte alone and ignores the file name; other byte
	     * values, an empty file (read returns -1) or a read error all give an empty string.
	     */
	    public static String getBitmapFileExt(String filepath) {
	        String ext = "";
	        RandomAccessFile gifFile=null;
	        try {
	            File imgFile=new File(filepath);
	            gifFile = new RandomAccessFile(imgFile, "r");
	            gifFile.seek(0L);
	            int b0 = gifFile.read();
	            switch (b0) {
	                case 71:
	                    ext= "gif";
	                    break;
	                case 137:
	                    ext=  "png";
	                    break;
	                case 255:
	                    ext=  "jpg";
	                    break;
	                default:
	                    break;
	            }
	        } catch (Exception e) {
	            Log.error("===","",e);
	        }finally{
	        	try{if(gifFile!=null) gifFile.close();}catch(Exception ex){}
	        }

	        return ext;
	    }
}
