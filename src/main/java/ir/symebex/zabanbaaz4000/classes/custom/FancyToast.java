/*
 * Builds, but does not show, a Toast with a custom view: white message text on a rounded
 * background coloured by message type, with an optional white icon. The caller must call show() on
 * the returned Toast.
 */
package ir.symebex.zabanbaaz4000.classes.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.databinding.CustomToastBinding;

//توست سفارشی با رنگ و آیکون بر اساس نوع پیام
public class FancyToast {

    /**
     * Mirror Toast's own duration values, so they pass straight to setDuration.
     */
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;

    public static Toast makeText(Context context, CharSequence message, int duration, int type, boolean showIcon) {
        CustomToastBinding binding = CustomToastBinding.inflate(LayoutInflater.from(context));
        binding.toastText.setText(message);
        binding.toastText.setTextColor(Color.WHITE);

        //رنگ و آیکون هر نوع پیام
        int color;
        int icon;
        // Types other than SUCCESS, WARNING or ERROR, INFO included, fall back to the blue info
        // style.
        switch (type) {
            case SUCCESS:
                color = R.color.green_600;
                icon = R.drawable.ic_check_circle;
                break;
            case WARNING:
                color = R.color.orange_600;
                icon = R.drawable.ic_warning;
                break;
            case ERROR:
                color = R.color.red_600;
                icon = R.drawable.ic_cancel_cricle;
                break;
            default:
                color = R.color.blue_600;
                icon = R.drawable.ic_info_outline_black_24dp;
                break;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getResources().getColor(color));
        // 12 dp in pixels; at density 2.0 the radius is 24 px.
        background.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        binding.toastType.setBackground(background);
        binding.toastIcon.setImageResource(icon);
        binding.toastIcon.setColorFilter(Color.WHITE);
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
        binding.toastIcon.setVisibility(showIcon ? View.VISIBLE : View.GONE);

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(binding.getRoot());
        return toast;
    }
}
