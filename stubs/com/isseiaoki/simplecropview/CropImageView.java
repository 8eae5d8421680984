// Replacement for the SimpleCropView library, which no registry here serves: shows a bitmap
// stretched over the view with a crop frame on it. A touch moves the frame's nearest corner to the
// whole pixel touched; getActualCropRect gives the frame in the bitmap's own pixels.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private final RectF crop = new RectF();
    private final Paint paint = new Paint();
    private int bitmapWidth, bitmapHeight;
    private int corner;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xffffeb3b);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        bitmapWidth = bitmap == null ? 0 : bitmap.getWidth();
        bitmapHeight = bitmap == null ? 0 : bitmap.getHeight();
        if (crop.isEmpty() || crop.right > bitmapWidth || crop.bottom > bitmapHeight)
            crop.set(0, 0, bitmapWidth, bitmapHeight);
    }

    public RectF getActualCropRect() {
        return new RectF(crop);
    }

    /**
     * A touch only ever moves the nearest corner. In SimpleCropView, dragging from inside the
     * frame moves the whole frame, but this view cannot move the frame without resizing it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmapWidth == 0 || getWidth() == 0) return false;
        float x = Math.max(0, Math.min(bitmapWidth, Math.round(event.getX() * bitmapWidth / getWidth())));
        float y = Math.max(0, Math.min(bitmapHeight, Math.round(event.getY() * bitmapHeight / getHeight())));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean right = Math.abs(x - crop.right) < Math.abs(x - crop.left);
            boolean bottom = Math.abs(y - crop.bottom) < Math.abs(y - crop.top);
            corner = (right ? 1 : 0) + (bottom ? 2 : 0);
        }
        if ((corner & 1) == 0) crop.left = Math.min(x, crop.right); else crop.right = Math.max(x, crop.left);
        if ((corner & 2) == 0) crop.top = Math.min(y, crop.bottom); else crop.bottom = Math.max(y, crop.top);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmapWidth == 0) return;
        float sx = (float) getWidth() / bitmapWidth, sy = (float) getHeight() / bitmapHeight;
        canvas.drawRect(crop.left * sx, crop.top * sy, crop.right * sx, crop.bottom * sy, paint);
    }
}
