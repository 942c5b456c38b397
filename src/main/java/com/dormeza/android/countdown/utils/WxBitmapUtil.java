/*
 * Encodes a bitmap as JPEG bytes after cropping it to a top-left square whose side is the shorter
 * edge. The crop is drawn onto an RGB_565 copy, which drops any alpha. The two-argument entry
 * point re-encodes at falling quality until the bytes fit in 32 KB. bmpToByteArray2 encodes once
 * at quality 100.
 */
package com.dormeza.android.countdown.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

public class WxBitmapUtil {

    // 逐步降低质量，直到不超过32KB
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {

        int quality = 100;
        byte[] result = bmpToByteArray(bmp, quality);
        // Quality goes 100, 90, …, 10, then 9, 8, …, 1. When it would reach 0 the loop stops, so
        // the last result at quality 1 is returned even if it is still over 32768 bytes.
        while (result.length > 32*1024){
            // 100 -> 90 -> 80 ...
            if (quality > 10){
                quality = quality -10;
            }else {
                quality--;
            }
            if (quality <=0){
                break;
            }
            result = bmpToByteArray(bmp, quality);
        }
        // The source is recycled only after every attempt, because each attempt draws from it
        // again.
        if (needRecycle) {
            bmp.recycle();
        }

        return  result;
    }

    /**
     * compress 可以调整
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, int compress) {
        int x;
        int y;
        // Side equals the shorter edge; a 300×500 bitmap becomes a 300×300 square.
        if (bmp.getHeight() > bmp.getWidth()) {
            x = bmp.getWidth();
            y = bmp.getWidth();
        } else {
            x = bmp.getHeight();
            y = bmp.getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(x, y, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Identical source and destination rectangles mean no scaling, only a crop of the top-left
        // area.
        canvas.drawBitmap(bmp, new Rect(0, 0, x, y), new Rect(0, 0, x, y), null);

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, compress, output);
        // The square copy is recycled right after compressing, because only the bytes are
        // returned.
        bitmap.recycle();

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    public static byte[] bmpToByteArray2(final Bitmap bmp, final boolean needRecycle) {
        int x;
        int y;
        if (bmp.getHeight() > bmp.getWidth()) {
            x = bmp.getWidth();
            y = bmp.getWidth();
        } else {
            x = bmp.getHeight();
            y = bmp.getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(x, y, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bmp, new Rect(0, 0, x, y), new Rect(0, 0, x, y), null);
        // The source can be recycled here because the square copy already holds the pixels to
        // compress.
        if (needRecycle) {
            bmp.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Always full quality, with no size limit, unlike the retrying overload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        bitmap.recycle();

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
