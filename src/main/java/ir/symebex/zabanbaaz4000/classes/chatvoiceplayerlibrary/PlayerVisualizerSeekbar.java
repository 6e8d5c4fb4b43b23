/*
 * Draws a SeekBar as a row of vertical bars centred on the middle line, each coloured by whether
 * it starts before the current progress; onDraw never calls the superclass, so the standard track
 * and thumb are not drawn, while touch handling stays the inherited SeekBar behaviour.
 */
package ir.symebex.zabanbaaz4000.classes.chatvoiceplayerlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

//سیک بار صدا به شکل ستون های موج: ستون های پخش شده و پخش نشده با دو رنگ
@SuppressLint("AppCompatCustomView")
public class PlayerVisualizerSeekbar extends SeekBar {

    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint notPlayedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //ارتفاع نسبی ستون ها بین ۰ و ۱
    private float[] bars = new float[0];

    public PlayerVisualizerSeekbar(Context context) {
        this(context, null);
    }

    public PlayerVisualizerSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        playedPaint.setColor(Color.DKGRAY);
        notPlayedPaint.setColor(Color.LTGRAY);
    }

    public void setBars(float[] bars) {
        this.bars = bars;
        invalidate();
    }

    public void setColors(int playedColor, int notPlayedColor) {
        playedPaint.setColor(playedColor);
        notPlayedPaint.setColor(notPlayedColor);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // With no bars nothing at all is drawn.
        if (bars.length == 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each bar gets an equal slot and fills 60% of it: 400 px over 40 bars gives 10 px slots
        // and 6 px bars.
        float slot = width / bars.length;
        float barWidth = slot * 0.6f;
        // Progress 30000 of max 60000 over 400 px puts the boundary 200 px past the left padding;
        // the max > 0 check avoids dividing by zero.
        float playedX = getMax() > 0 ? left + width * getProgress() / getMax() : left;
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < bars.length; i++) {
            float x = left + slot * i;
            // At least 1 px each way, so a zero value still shows as a 2 px line.
            float half = Math.max(1f, bars[i] * height / 2f);
            canvas.drawRect(x, centerY - half, x + barWidth, centerY + half, x < playedX ? playedPaint : notPlayedPaint);
        }
    }
}
