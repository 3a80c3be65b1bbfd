/*
 * Interface for a component that takes image data, placeholder, icon and overlay drawables, a
 * config and options, plus a readable and writable style.
 */
package app.imageview;

import android.graphics.drawable.Drawable;

import app.glide.manager.i_2;

import le.c_2;
import le.f_2;

public interface ImageDisplay extends i_2 {
    c_2 getStyle();

    void setConfig(f_2 config);

    void setData(Object data);

    void setIcon(Drawable drawable);

    void setOverlay(Drawable drawable);

    void setOptions(f_2 options);

    void setPlaceholder(Drawable drawable);

    void setStyle(c_2 style);
}
