/*
 * Base for setting rows; the title resource stays null unless a subclass overrides it.
 */
package app.settings.items;

import androidx.annotation.StringRes;

import app.ui.list.StyleHost;

public abstract class SettingItem implements StyleHost {

    @StringRes
    public Integer getTitleRes() {
        return null;
    }
}
