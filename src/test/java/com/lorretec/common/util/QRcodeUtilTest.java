/*
 * Round-trips a text through QRcodeUtil.genQRCode and ZXing's QRCodeReader. The bitmap's pixels
 * are copied into a larger white canvas and decoded back, and the result must equal the input,
 * Chinese characters and query string included.
 */
package com.lorretec.common.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRcodeUtilTest {

    @Test
    public void generatedCodeReadsBackAsTheGivenText() throws Exception {
        String text = "kkapp://group/join?id=42&name=研发部";
        Bitmap bitmap = QRcodeUtil.genQRCode(text, 300f);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // a quiet zone around the code, as a scanner expects one
        int pad = 20;
        // Each side gains pad pixels, so a 300-wide code becomes 340 wide; source row y goes to
        // row y + pad, pad columns in.
        int pw = w + 2 * pad;
        int[] padded = new int[pw * (h + 2 * pad)];
        // 0xFFFFFFFF is opaque white, the colour of the margin.
        java.util.Arrays.fill(padded, 0xFFFFFFFF);
        for (int y = 0; y < h; y++) {
            System.arraycopy(pixels, y * w, padded, (y + pad) * pw + pad, w);
        }
        RGBLuminanceSource source = new RGBLuminanceSource(pw, h + 2 * pad, padded);
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();

        assertEquals(text, read);
    }
}
