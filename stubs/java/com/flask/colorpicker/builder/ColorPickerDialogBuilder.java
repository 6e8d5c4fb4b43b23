// Stand-in for QuadFlask's colorpicker library (com.flask.colorpicker), which no registry here
// serves. Written from the app's one builder chain: build() gives an AlertDialog with a grid of
// swatches (the initial colour, then `density` hues round the colour circle). A tap selects a
// swatch and tells the selected-listener; the positive button passes the selected colour on.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * This stub puts a grid of fixed swatches in the dialog, unlike the library, which draws a colour
 * wheel; here the wheel type only makes the swatches round or square.
 */
public class ColorPickerDialogBuilder {

    private static final int COLUMNS = 5;

    private final Context context;
    private final AlertDialog.Builder builder;
    private int selectedColor = Color.WHITE;
    private ColorPickerView.WHEEL_TYPE wheelType = ColorPickerView.WHEEL_TYPE.FLOWER;
    private int density = 10;
    private OnColorSelectedListener onColorSelectedListener;
    private View selectedSwatch;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        selectedColor = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // allColors is a one-element array that holds only the selected colour in this
                // stub, unlike the library.
                listener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        float dp = context.getResources().getDisplayMetrics().density;
        int size = (int) (40 * dp);
        int margin = (int) (6 * dp);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        int[] colors = new int[density + 1];
        colors[0] = selectedColor;
        for (int i = 0; i < density; i++) {
            colors[i + 1] = Color.HSVToColor(new float[]{360f * i / density, 0.8f, 0.9f});
        }
        for (final int color : colors) {
            final View swatch = new View(context);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            swatch.setBackground(swatchDrawable(color, false));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(swatch, color);
                }
            });
            grid.addView(swatch);
            if (selectedSwatch == null) {
                selectedSwatch = swatch;
                swatch.setBackground(swatchDrawable(color, true));
            }
        }
        builder.setView(grid);
        return builder.create();
    }

    private void select(View swatch, int color) {
        selectedSwatch.setBackground(swatchDrawable(selectedColor, false));
        selectedSwatch = swatch;
        selectedColor = color;
        swatch.setBackground(swatchDrawable(color, true));
        if (onColorSelectedListener != null) {
            onColorSelectedListener.onColorSelected(color);
        }
    }

    private GradientDrawable swatchDrawable(int color, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(wheelType == ColorPickerView.WHEEL_TYPE.FLOWER ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        float dp = context.getResources().getDisplayMetrics().density;
        drawable.setStroke((int) ((selected ? 3 : 1) * dp), selected ? Color.BLACK : Color.LTGRAY);
        return drawable;
    }
}
