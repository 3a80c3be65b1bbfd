/*
 * Mutable pose and paint state for one spinner ring, shared by the drawable and both of its
 * animator listeners.
 */
package app.spinner;

import android.graphics.Paint;
import android.graphics.RectF;

public final class SpinnerState {
    public int alpha;
    public final RectF arcBounds = new RectF();
    public final Paint arcPaint = new Paint();
    public int colorIndex;
    public int[] colors;
    public int currentColor;
    public final Paint circlePaint;
    /**
     * startTrim, endTrim and rotation are fractions of a full turn; the previous fields hold the
     * pose at the start of the current cycle.
     */
    public float startTrim = 0.0f;
    public float endTrim = 0.0f;
    public float rotation = 0.0f;
    public float strokeWidth = 5.0f;
    public final float scale = 1.0f;
    /**
     * This is 0 unless assigned, and at 0 or below draw fits the arc to the bounds instead.
     */
    public float strokeInset;
    public float previousStartTrim = 0.0f;
    public float previousEndTrim = 0.0f;
    public float previousRotation = 0.0f;

    public SpinnerState() {
        Paint fill = new Paint();
        this.circlePaint = new Paint();
        this.alpha = 255;
        this.arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        fill.setStyle(Paint.Style.FILL);
        fill.setAntiAlias(true);
        this.circlePaint.setColor(0);
    }
}
