/*
 * Forwards touches to ColorPicker's static handlers: the saturation/value area for kind 0 and the
 * hue bar for any other kind. The handler's boolean becomes onTouch's result, which tells Android
 * whether the event was consumed.
 */
package app.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.lanrovo.design.view.colorpicker.ColorPicker;

public final class ColorPickerTouchListener implements View.OnTouchListener {
    public final ColorPicker picker;
    public final int kind;

    public ColorPickerTouchListener(ColorPicker colorPicker, int kind) {
        this.kind = kind;
        this.picker = colorPicker;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return ColorPicker.onSatValTouch(this.picker, motionEvent);
            default:
                return ColorPicker.onHueTouch(this.picker, motionEvent);
        }
    }
}
