// Part of the plain stand-in for HMS ML card recognition (not served here). There is no OCR engine
// here, so the stand-in reads a card's printed text from a QR code in the image it is given (one
// label and value per line, as printed: "姓名 王小明", "公民身份号码 3302...", "有效期限 ...").
// Whatever it answers comes from that image; an image without such a code gives no text.
package com.huawei.hms.mlsdk.card;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CardText {
    private CardText() {}

    /** The text of the QR code in bitmap, or null if there is none. */
    public static String read(Bitmap bitmap) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** The value printed after label (up to the next blank), or null. */
    public static String field(String text, String label) {
        if (text == null) return null;
        Matcher m = Pattern.compile(Pattern.quote(label) + "[\\s:：]*(\\S+)").matcher(text);
        return m.find() ? m.group(1) : null;
    }
}
