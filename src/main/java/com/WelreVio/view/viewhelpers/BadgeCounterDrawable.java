package com.WelreVio.view.viewhelpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Draws a count in a red circle at the top right corner of its bounds. Meant as the badge layer
 * of a cart icon (see Utils.setCartBadgeCount). A count of "0" draws nothing.
 */
public class BadgeCounterDrawable extends Drawable {

    private final Paint badgePaint;
    private final Paint textPaint;
    private final Rect textRect = new Rect();

    private String count = "";
    private boolean willDraw;

    public BadgeCounterDrawable(Context context) {
        float textSize = 10 * context.getResources().getDisplayMetrics().scaledDensity;

        badgePaint = new Paint();
        badgePaint.setColor(Color.RED);
        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!willDraw) {
            return;
        }
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // The circle takes the top right quarter of the icon, but stays big enough for the text.
        textPaint.getTextBounds(count, 0, count.length(), textRect);
        float radius = Math.max(Math.min(width, height) / 4, Math.max(textRect.width(), textRect.height()) / 2f + 2);
        float centerX = bounds.right - radius;
        float centerY = bounds.top + radius;

        canvas.drawCircle(centerX, centerY, radius, badgePaint);
        canvas.drawText(count, centerX, centerY + textRect.height() / 2f, textPaint);
    }

    public void setCount(String count) {
        this.count = count;
        willDraw = !count.equalsIgnoreCase("0");
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        badgePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        badgePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
