/*
 * Stateless setting row for the email address, with an icon from EmailConfig; all instances are
 * equal.
 */
package app.settings.items;

import androidx.annotation.NonNull;

import androidx.compose.ui.graphics.vector.ImageVector;
import icons.EmailConfig;

public final class EmailSetting extends SettingItem {

    public static final EmailSetting INSTANCE = new EmailSetting();

    public static final ImageVector label = (ImageVector) EmailConfig.lazyValue.getValue();

    /**
     * getTitleRes is not overridden, so this row reports SettingItem's null title, and only the
     * icon comes from here.
     */
    @NonNull
    @Override
    public ImageVector getStyle() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmailSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1670038054;
    }

    @Override
    public String toString() {
        return "Email";
    }
}
