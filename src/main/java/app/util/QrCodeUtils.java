/*
 * Builds QR code bitmaps with ZXing and decodes Base64 image text into bitmaps. createQrCode
 * encodes the text into a bit matrix and paints each module black or white into an ARGB bitmap. It
 * then passes the bitmap to overlayLogo, which draws the launcher icon at the center, scaled to a
 * fifth of the code's width.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import app.session.Logger;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.DSApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成工具
 * <p>
 * 编码工具类，用来生成二维码等（文本转比特矩阵）.
 */
public final class QrCodeUtils {

    /**
     * Returns null for a missing or zero-sized target. Returns the target itself when the overlay
     * is missing or empty, so the caller still gets a plain code.
     */
    private static Bitmap overlayLogo(Bitmap target, Bitmap overlay) {
        if (target == null) {
            return null;
        }
        if (overlay == null) {
            return target;
        }
        int tWidth = target.getWidth();
        int tHeight = target.getHeight();

        int oWidth = overlay.getWidth();
        int oHeight = overlay.getHeight();

        if (tWidth == 0 || tHeight == 0) {
            return null;
        }
        if (oWidth == 0 || oHeight == 0) {
            return target;
        }

        // Scale that makes the logo a fifth of the target's width; a target of 500 and a logo of
        // 200 give 500/5/200 = 0.5.
        float over_w_ratio = tWidth * 1f / 5 / oWidth;

        Bitmap bitmap = Bitmap.createBitmap(tWidth, tHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            //draw target
            canvas.drawBitmap(target, 0, 0, null);
            //draw over
            canvas.scale(over_w_ratio, over_w_ratio, tWidth / 2, tHeight / 2);
            // The logo is placed at the center in unscaled coordinates, and scaling about the
            // center shrinks it in place. With the numbers above, it starts at 150, which maps to
            // 250 + (150 - 250) × 0.5 = 200, and spans 200 to 300.
            canvas.drawBitmap(overlay, (tWidth - oWidth) / 2, (tHeight - oHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    /**
     * 将Base64转码成Bitmap
     *
     * @param base64
     * @return
     */
    public static final Bitmap decodeBase64Image(String base64) {

        try {

            //截取"data:image/...;base64,"前缀或逗号后面的数据
            if (base64.startsWith("data:image/png;base64,")) {
                base64 = base64.replace("data:image/png;base64,", "");
                Logger.printLine("Base64图片截取，开头：" + base64);
            } else if (base64.startsWith("data:image/jpeg;base64,")) {
                base64 = base64.replace("data:image/jpeg;base64,", "");
                Logger.printLine("Base64图片截取，开头：" + base64);
            } else if (base64.contains(",")) {

                // Other input keeps only the text between the first and second commas. Input with
                // no comma is decoded whole.
                String[] tmp = base64.split(",");
                if (tmp.length > 1) {
                    base64 = tmp[1];
                    Logger.printLine("Base64图片截取，逗号：" + base64);
                }
            }

            byte[] bt = Base64Utils.decode(base64);

            // BitmapFactory returns null, not an exception, when the bytes are not an image.
            return BitmapFactory.decodeByteArray(bt, 0, bt.length);

        } catch (Exception ex) {
            Logger.printLine("Base64图片转换失败：" + base64);
            Logger.logObject(ex);
            return null;
        }
    }

    /**
     * 创建二维码
     *
     * @param qrString
     * @param wPixel
     * @param hPixel
     * @return
     */
    public static final Bitmap createQrCode(String qrString, int wPixel, int hPixel) {

        try {
            // 得到一个二维矩阵编码（二维码）
            Map<EncodeHintType, Object> hints = new HashMap<>();

            //设置误差校正
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // UTF-8 lets non-ASCII text, such as Chinese, be encoded.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix bitMatrix = new MultiFormatWriter().encode(qrString, BarcodeFormat.QR_CODE, wPixel, hPixel,
                    hints);

            // 二维矩阵转为扫描图形
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; ++y) {
                for (int x = 0; x < w; ++x) {
                    // Pixels are stored row by row, so with w 200 the module at x 3, y 2 lands at
                    // index 403. Set modules are opaque black and the rest opaque white.
                    pixels[y * w + x] = bitMatrix.get(x, y) ==
                            true ? 0xff000000 : 0xffffffff;
                }
            }

            Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            resultBitmap.setPixels(pixels, 0, w, 0, 0, w, h);

            // 二维码上补logo
            Bitmap logoCenter = BitmapFactory.decodeResource(DSApplication.getInstance().getResources(), R.drawable.ic_launcher);
            return overlayLogo(resultBitmap, logoCenter);

        } catch (WriterException exw) {
            Logger.logObject(exw);
            // Only WriterException is caught here; other runtime errors reach the caller.
            return null;
        }
    }
}
