// Stand-in for the FancyButton library (mehdi.sakout.fancybuttons), which no registry here serves.
// Written from the app's callers: a LinearLayout holding one TextView, with the text, colour, size,
// font, radius, background and pressed-background setters the code uses. In XML it takes its word
// (and text colour/size, when given) from android:text, android:textColor and android:textSize.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

public class FancyButton extends LinearLayout {

    // Sorted by id, as obtainStyledAttributes needs.
    private static final int[] TEXT_ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};

    private final TextView textView;
    private int backgroundColor = Color.TRANSPARENT;
    private int focusBackgroundColor;
    private boolean hasFocusColor;
    // Set once the code gives a colour; until then a background from XML stays untouched.
    private boolean colored;
    private int radius;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS);
            CharSequence text = a.getText(2);
            if (text != null) {
                textView.setText(text);
            }
            if (a.hasValue(1)) {
                textView.setTextColor(a.getColor(1, Color.BLACK));
            }
            if (a.hasValue(0)) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
            }
            a.recycle();
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /** Size in sp, like TextView.setTextSize(float). */
    public void setTextSize(int size) {
        textView.setTextSize(size);
    }

    public void setCustomTextFont(int fontResId) {
        textView.setTypeface(ResourcesCompat.getFont(getContext(), fontResId));
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        colored = true;
        updateBackground();
    }

    /** Colour shown while the button is pressed. */
    public void setFocusBackgroundColor(int color) {
        focusBackgroundColor = color;
        hasFocusColor = true;
        updateBackground();
    }

    /** Corner radius in pixels. */
    public void setRadius(int radius) {
        this.radius = radius;
        updateBackground();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textView.setEnabled(enabled);
        updateBackground();
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    private void updateBackground() {
        if (!colored) {
            return;
        }
        StateListDrawable states = new StateListDrawable();
        // A disabled button keeps its colour at half strength.
        int disabled = Color.argb(Color.alpha(backgroundColor) / 2, Color.red(backgroundColor),
                Color.green(backgroundColor), Color.blue(backgroundColor));
        states.addState(new int[]{-android.R.attr.state_enabled}, shape(disabled));
        if (hasFocusColor) {
            states.addState(new int[]{android.R.attr.state_pressed}, shape(focusBackgroundColor));
        }
        states.addState(new int[]{}, shape(backgroundColor));
        setBackground(states);
    }
}
