/*
 * Plain setting row for profile visibility with a fixed icon and title. It has no state, so all
 * instances are equal.
 */
package app.settings.items;

import androidx.annotation.NonNull;

import com.lanrovo.jalvomex.R;

import androidx.compose.ui.graphics.vector.ImageVector;
import icons.ProfileVisibilityConfig;

public final class DefaultVisibilitySetting extends SettingItem {

    public static final DefaultVisibilitySetting INSTANCE = new DefaultVisibilitySetting();

    /**
     * These static fields are set after INSTANCE is built, but getStyle and getTitleRes read them
     * at call time, so INSTANCE returns them once the class is initialized.
     */
    public static final ImageVector label = (ImageVector) ProfileVisibilityConfig.lazyValue.getValue();
    public static final int titleRes = R.string.profile_visibility;

    @Override
    public Integer getTitleRes() {
        return titleRes;
    }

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
        if (!(o instanceof DefaultVisibilitySetting)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1106083185;
    }

    @Override
    public String toString() {
        return "DefaultVisibility";
    }
}
