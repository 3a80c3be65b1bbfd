/*
 * One-shot layout listeners that reposition a ColorPicker cursor after its view is laid out: kind
 * 0 handles the saturation/value cursor, and any other kind handles the hue cursor.
 */
package app.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.lanrovo.design.view.colorpicker.ColorPicker;

public final class ColorPickerLayoutListener implements View.OnLayoutChangeListener {
    public final ColorPicker picker;
    public final int kind;

    public ColorPickerLayoutListener(ColorPicker colorPicker, int kind) {
        this.kind = kind;
        this.picker = colorPicker;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                // Removing the listener first means the handler runs only on the first layout
                // change.
                view.removeOnLayoutChangeListener(this);
                this.picker.updateSatValCursor();
                // Full saturation and value leave the pure hue, so a hue of 120 gives opaque green
                // for the inner cursor tint.
                float[] hsv = {ColorPicker.Companion.getHueOf(this.picker), 1.0f, 1.0f};
                this.picker.getBinding().cursorInside.setImageTintList(ColorStateList.valueOf(Color.HSVToColor(hsv)));
                break;
            default:
                view.removeOnLayoutChangeListener(this);
                this.picker.updateHueCursor();
                break;
        }
    }
}
