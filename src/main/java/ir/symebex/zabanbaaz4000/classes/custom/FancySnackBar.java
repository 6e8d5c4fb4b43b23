/*
 * Shows a Material Snackbar whose own content is hidden and replaced by an inflated card with the
 * message, a type colour and icon, and a close button. The snackbar layout is made transparent and
 * unpadded so only the card is seen.
 */
package ir.symebex.zabanbaaz4000.classes.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.databinding.SnackbarToastFloatingBinding;

//اسنک بار شناور سفارشی با رنگ و آیکون بر اساس نوع پیام
public class FancySnackBar {

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;

    /**
     * duration is a Snackbar length (0 is Snackbar.LENGTH_LONG). Without a parent view the
     * snackbar goes to the activity's content view.
     */
    public static void make(Context context, View parent, String msg, int duration, int type) {
        // Without a parent the context must be an Activity, since it is cast to reach the content
        // view.
        if (parent == null) {
            parent = ((Activity) context).findViewById(android.R.id.content);
        }
        // Empty text, because the built-in message view is hidden below.
        final Snackbar snackbar = Snackbar.make(parent, "", duration);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Transparent and unpadded so the card's own shape and colour define the look.
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT);
        snackbarLayout.setPadding(0, 0, 0, 0);
        //مخفی کردن متن پیش فرض اسنک بار
        snackbarLayout.getChildAt(0).setVisibility(View.GONE);

        SnackbarToastFloatingBinding binding = SnackbarToastFloatingBinding.inflate(LayoutInflater.from(context));
        binding.txtText.setText(msg);
        binding.txtText.setTextColor(Color.WHITE);

        //رنگ و آیکون هر نوع پیام
        int color;
        int icon;
        // Any type other than SUCCESS, WARNING or ERROR, including INFO and unknown values, gets
        // the blue info style.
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
        binding.crdMain.setCardBackgroundColor(context.getResources().getColor(color));
        binding.snackIcon.setImageResource(icon);
        binding.snackIcon.setColorFilter(Color.WHITE);
        // Dismisses the same snackbar instance captured above.
        binding.btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                snackbar.dismiss();
            }
        });

        // Added at index 0, ahead of the hidden default content.
        snackbarLayout.addView(binding.getRoot(), 0);
        snackbar.show();
    }
}
