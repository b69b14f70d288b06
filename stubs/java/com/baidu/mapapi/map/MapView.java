/*
 * STAND-IN for com.baidu.mapapi.map.MapView from the closed Baidu map SDK (no registry serves it).
 * Written for this project from the app's calls; not the vendor's code. There are no map tiles and
 * no network: the view draws a plain grid, the markers at their places around the centre (a flat
 * projection at a fixed scale of about 2 metres per pixel) and the centre's coordinates.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends View {

    private static final double METRES_PER_DEGREE_LAT = 110540.0;
    private static final double METRES_PER_DEGREE_LNG = 111320.0;
    private static final double METRES_PER_PIXEL = 2.0;

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing runs in the background here, so there is nothing to pause. */
    public void onPause() {
    }

    /** Draws again after a pause. */
    public void onResume() {
        invalidate();
    }

    /** Drops the markers; the view draws only its empty grid afterwards. */
    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(Color.rgb(242, 239, 233));

        float step = 48 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.rgb(220, 216, 208));
        paint.setStrokeWidth(1);
        for (float x = step; x < w; x += step) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (float y = step; y < h; y += step) {
            canvas.drawLine(0, y, w, y, paint);
        }
        if (destroyed) {
            return;
        }

        LatLng center = map.center();
        if (center == null) {
            return;
        }
        double cosLat = Math.cos(Math.toRadians(center.latitude));
        for (Overlay overlay : map.overlays()) {
            float x = (float) (w / 2.0 + (overlay.position.longitude - center.longitude)
                    * cosLat * METRES_PER_DEGREE_LNG / METRES_PER_PIXEL);
            float y = (float) (h / 2.0 - (overlay.position.latitude - center.latitude)
                    * METRES_PER_DEGREE_LAT / METRES_PER_PIXEL);
            Bitmap bitmap = overlay.icon == null ? null : overlay.icon.bitmap(getResources());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }

        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(String.format(Locale.US, "%.6f, %.6f", center.latitude, center.longitude),
                step / 4, h - step / 4, paint);
    }
}
