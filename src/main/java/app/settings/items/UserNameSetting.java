/*
 * Stateless setting row for the user name, with an icon from ActionClickListener and no title of
 * its own.
 */
package app.settings.items;

import androidx.annotation.NonNull;

import androidx.compose.ui.graphics.vector.ImageVector;
import icons.ActionClickListener;

public final class UserNameSetting extends SettingItem {

    public static final UserNameSetting INSTANCE = new UserNameSetting();

    public final static ImageVector label = (ImageVector) ActionClickListener.lazyValue.getValue();

    /**
     * Returns the static icon, which is set during class initialization after INSTANCE is created.
     * The title comes from SettingItem's default of null.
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
        if (!(o instanceof UserNameSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -230229512;
    }

    @Override
    public String toString() {
        return "UserName";
    }
}
