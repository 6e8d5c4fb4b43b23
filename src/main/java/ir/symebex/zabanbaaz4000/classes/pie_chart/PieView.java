/*
 * Draws the percentages as a pie inside the largest square that fits within the padding, centred
 * on the longer side. Slices start at the top and go clockwise, one after another, so values
 * summing below 100 leave part of the circle empty.
 */
package ir.symebex.zabanbaaz4000.classes.pie_chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

//نمودار دایره ای از درصدها؛ بدون داده یک دایره خاکستری کامل کشیده می شود
public class PieView extends View {

    private static final int[] COLORS = {Color.parseColor("#4CAF50"), Color.parseColor("#F44336"),
            Color.parseColor("#FFC107"), Color.parseColor("#2196F3"), Color.parseColor("#9C27B0")};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float[] percentages = new float[0];

    public PieView(Context context) {
        super(context);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each value is a share out of 100; slice i takes the i-th colour. */
    public void setPercentages(float... percentages) {
        this.percentages = percentages;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        // With width 300 and height 200, size is 200 and the square starts 50 in from the left
        // padding.
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        if (percentages.length == 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawOval(bounds, paint);
            return;
        }
        float start = -90f;
        for (int i = 0; i < percentages.length; i++) {
            // A value of 25 sweeps 90 degrees, a quarter of the circle.
            float sweep = 360f * percentages[i] / 100f;
            // After five slices the colours repeat; the sixth slice takes the first colour again.
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(bounds, start, sweep, true, paint);
            start += sweep;
        }
    }
}
