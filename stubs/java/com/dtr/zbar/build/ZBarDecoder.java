/*
 * STAND-IN for com.dtr.zbar.build.ZBarDecoder, a wrapper around the native ZBar barcode library
 * (no registry serves it). Written for this project from the app's calls; not ZBar. It hands the
 * frame's luminance (Y) plane to ZXing (com.google.zxing core, a Maven dependency) and returns the
 * decoded text.
 */
package com.dtr.zbar.build;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class ZBarDecoder {

    private final MultiFormatReader reader = new MultiFormatReader();

    public ZBarDecoder() {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    /**
     * Decodes a barcode inside a rectangle of a camera frame.
     *
     * @param data   the frame; its first width * height bytes are the luminance plane, one byte
     *               a pixel, row by row (as in an NV21 preview frame)
     * @param width  frame width in pixels
     * @param height frame height in pixels
     * @param x      left of the rectangle
     * @param y      top of the rectangle
     * @param w      rectangle width
     * @param h      rectangle height
     * @return the decoded text, or null when no barcode was found (or the input is unusable). The
     *         rectangle is first clipped to the frame.
     */
    public String decodeCrop(byte[] data, int width, int height, int x, int y, int w, int h) {
        if (data == null || width <= 0 || height <= 0 || data.length < (long) width * height) {
            return null;
        }
        int left = Math.max(0, x);
        int top = Math.max(0, y);
        int right = Math.min(width, x + w);
        int bottom = Math.min(height, y + h);
        if (right <= left || bottom <= top) {
            return null;
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    left, top, right - left, bottom - top, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException notFound) {
            return null;
        } catch (IllegalArgumentException unusable) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
