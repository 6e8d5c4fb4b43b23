// Stand-in for QuadFlask's colorpicker library (com.flask.colorpicker), which no registry here
// serves. The app uses only the wheel-type names; ColorPickerDialogBuilder turns FLOWER into round
// swatches and CIRCLE into square ones.
package com.flask.colorpicker;

public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
