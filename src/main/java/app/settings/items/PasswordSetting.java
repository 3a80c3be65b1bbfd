/*
 * Stateless setting row for the password, with the auth_password title and an icon from
 * PasswordConfig.
 */
package app.settings.items;

import androidx.annotation.NonNull;

import com.lanrovo.jalvomex.R;

import androidx.compose.ui.graphics.vector.ImageVector;
import icons.PasswordConfig;

public final class PasswordSetting extends SettingItem {

    public static final PasswordSetting INSTANCE = new PasswordSetting();

    /**
     * Shared static icon, read from the lazy value once during class initialization, after
     * INSTANCE is already built.
     */
    public static final ImageVector label = (ImageVector) PasswordConfig.lazyValue.getValue();
    public static final int titleRes = R.string.auth_password;

    @Override
    public Integer getTitleRes() {
        return titleRes;
    }

    @NonNull
    @Override
    public ImageVector getStyle() {
        return label;
    }

    /**
     * Equality depends only on the type, consistent with the fixed hash code below.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PasswordSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1253423005;
    }

    @Override
    public String toString() {
        return "Password";
    }
}
