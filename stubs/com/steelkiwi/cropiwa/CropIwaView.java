// Working replacement of CropIwa (not served).
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Working replacement for CropIwa's crop view (not served): shows the image fitted to the view
 * with a square crop area over it, which the user drags; crop() writes that area of the image as
 * a PNG to the Uri it is given and sends the result to CropIwaResultReceiver.
 */
public class CropIwaView extends View {
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    /** The chosen area, in the image's pixels. */
    private final RectF cropArea = new RectF();
    private float lastX;
    private float lastY;

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageUri(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap != null) {
            float side = Math.min(bitmap.getWidth(), bitmap.getHeight()) * 0.8f;
            cropArea.set(0, 0, side, side);
            cropArea.offset((bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2);
        }
        invalidate();
    }

    public void crop(CropIwaSaveConfig config) {
        Context context = getContext();
        try {
            if (bitmap == null) {
                throw new IOException("No image to crop");
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, Math.round(cropArea.left), Math.round(cropArea.top),
                    Math.round(cropArea.width()), Math.round(cropArea.height()));
            try (OutputStream out = context.getContentResolver().openOutputStream(config.getDstUri())) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            CropIwaResultReceiver.onCropCompleted(context, config.getDstUri(), null);
        } catch (IOException | RuntimeException e) {
            CropIwaResultReceiver.onCropCompleted(context, null, e);
        }
    }

    /** View pixels per image pixel, with the image fitted to the view and centred. */
    private float scale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float scale = scale();
        canvas.save();
        canvas.translate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // dims the image around the crop area
        canvas.drawRect(0, 0, bitmap.getWidth(), cropArea.top, dimPaint);
        canvas.drawRect(0, cropArea.bottom, bitmap.getWidth(), bitmap.getHeight(), dimPaint);
        canvas.drawRect(0, cropArea.top, cropArea.left, cropArea.bottom, dimPaint);
        canvas.drawRect(cropArea.right, cropArea.top, bitmap.getWidth(), cropArea.bottom, dimPaint);
        canvas.restore();
        float left = (getWidth() - bitmap.getWidth() * scale) / 2 + cropArea.left * scale;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2 + cropArea.top * scale;
        canvas.drawRect(left, top, left + cropArea.width() * scale, top + cropArea.height() * scale, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // the area follows the finger and stays inside the image
            float scale = scale();
            float dx = (event.getX() - lastX) / scale;
            float dy = (event.getY() - lastY) / scale;
            dx = Math.max(-cropArea.left, Math.min(bitmap.getWidth() - cropArea.right, dx));
            dy = Math.max(-cropArea.top, Math.min(bitmap.getHeight() - cropArea.bottom, dy));
            cropArea.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
