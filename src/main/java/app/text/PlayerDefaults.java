/*
 * Provides default layout icons and builds the default ControlStyles from the current AppColors.
 */
package app.text;

import app.compose5.LayoutDefaults2;
import layout.MediaClip;

import app.ui6.AppColors;
import app.ui6.AppColorsKey;
import material.DialogDefaults;
import material.DialogStyles;

import runtime.ComposeContext;

import styles.ControlStyles;

public abstract class PlayerDefaults {
    public static final MediaClip defaultIcons = LayoutDefaults2.standard;

    public static ControlStyles createDefaults(ComposeContext composer) {
        // Needs an active ComposeContext. AppColors is consumed from it twice, once for dialog
        // colors and once for dialog shape, and DialogDefaults.create also receives it.
        return new ControlStyles(DialogStyles.dialogColors((AppColors) composer.consume(AppColorsKey.key)), DialogStyles.dialogShape((AppColors) composer.consume(AppColorsKey.key)), DialogDefaults.create(0L, 0L, 0L, 0L, 0L, composer, 255), 16);
    }
}
