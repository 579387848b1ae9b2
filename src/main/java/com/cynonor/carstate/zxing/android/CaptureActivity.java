package com.cynonor.carstate.zxing.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR scanner. The camera is a device, so a picture file stands in for its frame: the intent extra
 * "carstate.camera", else System property carstate.camera. The decoded text is returned as
 * "codedContent" with RESULT_OK; no picture or no code gives RESULT_CANCELED and a toast.
 */
public class CaptureActivity extends BaseActivity {

    public static final String FRAME = "carstate.camera";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_capture);
        setLeftListener();
        setTitleName("扫一扫");
        String path = getIntent().getStringExtra(FRAME);
        if (path == null) {
            path = System.getProperty(FRAME);
        }
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        String text = null;
        if (frame != null) {
            ((ImageView) findViewById(R.id.capture_frame)).setImageBitmap(frame);
            text = decode(frame);
        }
        if (text == null) {
            show("未识别到二维码");
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        }
        finish();
    }

    private static String decode(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
