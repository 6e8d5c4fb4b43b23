// Stand-in for QuadFlask's colorpicker library (com.flask.colorpicker), which no registry here
// serves: told of each colour the user taps in the picker dialog.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
