// Part of the Google Maps stand-in (the pre-AndroidX maps library is not served here): the plain map
// view that SupportMapFragment shows. It draws a grid that moves with the camera, a cross at the
// camera target and the target's coordinates. Dragging pans the camera; lifting the finger stops
// it, as on a real map.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

class PlainMapView extends View {

    // The whole world is this many pixels wide at zoom 0; each zoom step doubles it.
    private static final double WORLD_SIZE = 256;
    private static final float GRID_SPACING = 64;

    private final Paint gridPaint = new Paint();
    private final Paint crossPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CameraPosition position = new CameraPosition.Builder().build();
    private GoogleMap map;
    private float lastX;
    private float lastY;

    PlainMapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xDC));
        gridPaint.setColor(Color.rgb(0xC4, 0xCC, 0xB4));
        crossPaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        crossPaint.setStrokeWidth(4);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(32);
    }

    void setMap(GoogleMap map) {
        this.map = map;
    }

    CameraPosition getPosition() {
        return position;
    }

    void setPosition(CameraPosition position) {
        this.position = position;
        invalidate();
    }

    private double pixelsPerDegree() {
        return WORLD_SIZE * Math.pow(2, position.zoom) / 360.0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        double pixelsPerDegree = pixelsPerDegree();

        // A grid line at world pixel k * GRID_SPACING shows at centre + (k * GRID_SPACING - target).
        float startX = (float) ((width / 2 - position.target.longitude * pixelsPerDegree) % GRID_SPACING);
        if (startX < 0)
            startX += GRID_SPACING;
        for (float x = startX; x < width; x += GRID_SPACING)
            canvas.drawLine(x, 0, x, height, gridPaint);
        float startY = (float) ((height / 2 + position.target.latitude * pixelsPerDegree) % GRID_SPACING);
        if (startY < 0)
            startY += GRID_SPACING;
        for (float y = startY; y < height; y += GRID_SPACING)
            canvas.drawLine(0, y, width, y, gridPaint);

        canvas.drawLine(width / 2 - 24, height / 2, width / 2 + 24, height / 2, crossPaint);
        canvas.drawLine(width / 2, height / 2 - 24, width / 2, height / 2 + 24, crossPaint);
        canvas.drawText(String.format(Locale.US, "%.6f, %.6f", position.target.latitude, position.target.longitude),
                16, height - 16, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                panBy(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (map != null)
                    map.cameraStopped();
                return true;
        }
        return super.onTouchEvent(event);
    }

    // Dragging the map right shows what lies west, dragging it down what lies north.
    private void panBy(float dx, float dy) {
        double pixelsPerDegree = pixelsPerDegree();
        double latitude = Math.max(-85, Math.min(85, position.target.latitude + dy / pixelsPerDegree));
        double longitude = position.target.longitude - dx / pixelsPerDegree;
        longitude = ((longitude + 180) % 360 + 360) % 360 - 180;
        setPosition(new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(position.zoom)
                .bearing(position.bearing)
                .build());
    }
}
