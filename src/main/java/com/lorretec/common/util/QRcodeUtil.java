/*
 * Encodes a string as a QR code with ZXing and returns it as a black-on-white ARGB bitmap.
 * Encoding uses UTF-8 and no quiet-zone margin. The resulting matrix is copied pixel by pixel, and
 * the bitmap takes the matrix's own width and height.
 */
package com.lorretec.common.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 生成二维码
 */
public class QRcodeUtil
{
    /**
     * QRCodeSize is truncated to int for both sides, so 200.7 requests 200x200; encoding errors
     * from ZXing propagate to the caller through the throws clause.
     */
    public static Bitmap genQRCode(String url,float QRCodeSize) throws Exception
    {
        /**
         * 特殊配置
         */

        // 这儿设置字符集的处理，否则对于中文转换成二维码之后，显示的是乱码
        Hashtable hst = new Hashtable();
        hst.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
        // 去掉二维码四周的空白边距
        hst.put(com.google.zxing.EncodeHintType.MARGIN, 0);

        /**
         * 生成二维码
         */
        MultiFormatWriter multiFormatWriter = null;
        BitMatrix bm = null;
        Bitmap bitmap = null;
        multiFormatWriter = new MultiFormatWriter();

        // 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
        bm = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE,
                (int)QRCodeSize, (int)QRCodeSize, hst);

        // 开始利用二维码数据创建Bitmap图片，分别设为黑（0xFF000000）白（0xFFFFFFFF）两色
        int w = bm.getWidth();
        int h = bm.getHeight();
        // Pixels are stored row by row at index y * w + x, which matches setPixels below with
        // offset 0 and stride w.
        int[] pixels = new int[w * h];

        for (int y = 0; y < h; y++)
        {
            for (int x = 0; x < w; x++)
            {
                if (bm.get(x, y))
                {
                    pixels[y * w + x] = 0xFF000000;
                }
                else
                {
                    pixels[y * w + x] = 0xFFFFFFFF;
                }
            }
        }

        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        /**
         * 返回二维码图片
         */
        return bitmap;
    }
}
