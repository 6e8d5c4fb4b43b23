/*
 * Inflates a wheel layout holding a PielView and a cursor image, copies only the styled attributes
 * actually set in XML onto the PielView, and forwards data, round, touch and target-index calls to
 * it unchanged. A rotation listener installed on the PielView in the constructor relays each
 * reported index to whatever LuckyRoundItemSelectedListener is current at that moment.
 */
package ir.symebex.zabanbaaz4000.classes.custom.lucky_wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import java.util.List;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.lucky_wheel.model.LuckyItem;
import ir.symebex.zabanbaaz4000.databinding.LuckyWheelLayoutBinding;

//چرخ شانس با نشانگر؛ پس از چرخش، شماره برش انتخاب شده به شنونده داده می شود
public class LuckyWheelView extends RelativeLayout {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    /**
     * The inflated wheel; every public setter here delegates to it.
     */
    private final PielView pielView;
    private LuckyRoundItemSelectedListener luckyRoundItemSelectedListener;

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LuckyWheelLayoutBinding binding = LuckyWheelLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        pielView = binding.pieView;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LuckyWheelView);
        // Each attribute is applied only when present, so PielView keeps its own value otherwise;
        // the fallback passed to getColor or getDimensionPixelSize is therefore never used.
        if (a.hasValue(R.styleable.LuckyWheelView_lkwBackgroundColor)) {
            pielView.setPieBackgroundColor(a.getColor(R.styleable.LuckyWheelView_lkwBackgroundColor, Color.WHITE));
        }
        if (a.hasValue(R.styleable.LuckyWheelView_lkwEdgeColor)) {
            pielView.setBorderColor(a.getColor(R.styleable.LuckyWheelView_lkwEdgeColor, Color.WHITE));
        }
        if (a.hasValue(R.styleable.LuckyWheelView_lkwEdgeWidth)) {
            pielView.setBorderWidth(a.getDimensionPixelSize(R.styleable.LuckyWheelView_lkwEdgeWidth, 0));
        }
        if (a.hasValue(R.styleable.LuckyWheelView_lkwTopTextColor)) {
            pielView.setTopTextColor(a.getColor(R.styleable.LuckyWheelView_lkwTopTextColor, Color.WHITE));
        }
        if (a.hasValue(R.styleable.LuckyWheelView_lkwTopTextSize)) {
            pielView.setTopTextSize(a.getDimensionPixelSize(R.styleable.LuckyWheelView_lkwTopTextSize, 0));
        }
        if (a.hasValue(R.styleable.LuckyWheelView_lkwTopTextPadding)) {
            pielView.setTopTextPadding(a.getDimensionPixelSize(R.styleable.LuckyWheelView_lkwTopTextPadding, 0));
        }
        // getDrawable yields null when the attribute is absent, which leaves the centre image and
        // the cursor image unchanged.
        Drawable centerImage = a.getDrawable(R.styleable.LuckyWheelView_lkwCenterImage);
        if (centerImage != null) {
            pielView.setPieCenterImage(centerImage);
        }
        Drawable cursor = a.getDrawable(R.styleable.LuckyWheelView_lkwCursor);
        if (cursor != null) {
            binding.cursorView.setImageDrawable(cursor);
        }
        a.recycle();

        // Installed once here; the public listener is read at call time, so it can be set or
        // replaced after construction, and results arriving while none is set are dropped.
        pielView.setPieRotateListener(new PielView.PieRotateListener() {
            @Override
            public void rotateDone(int index) {
                if (luckyRoundItemSelectedListener != null) {
                    luckyRoundItemSelectedListener.LuckyRoundItemSelected(index);
                }
            }
        });
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        luckyRoundItemSelectedListener = listener;
    }

    public void setData(List<LuckyItem> data) {
        pielView.setData(data);
    }

    public void setRound(int round) {
        pielView.setRound(round);
    }

    public void setTouchEnabled(boolean touchEnabled) {
        pielView.setTouchEnabled(touchEnabled);
    }

    /**
     * Passes the target index straight to PielView.rotateTo; any index PielView later reports
     * through rotateDone reaches the listener.
     */
    public void startLuckyWheelWithTargetIndex(int index) {
        pielView.rotateTo(index);
    }
}
