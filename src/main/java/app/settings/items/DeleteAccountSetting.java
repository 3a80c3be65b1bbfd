/*
 * Stateless setting row for deleting the account, giving the deleteAccount title and an icon from
 * TextLayer.
 */
package app.settings.items;

import androidx.annotation.NonNull;

import com.lanrovo.jalvomex.R;

import androidx.compose.ui.graphics.vector.ImageVector;
import icons.TextLayer;

public final class DeleteAccountSetting extends SettingItem {

    public static final DeleteAccountSetting INSTANCE = new DeleteAccountSetting();

    /**
     * Fetched once when the class initializes and shared by all instances; getStyle reads it at
     * call time.
     */
    public static final ImageVector label = (ImageVector) TextLayer.lazyValue.getValue();
    public static final int titleRes = R.string.settings_deleteAccount;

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
     * With no fields to compare, equality checks only the type, which matches the constant hash
     * code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteAccountSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 198363712;
    }

    @Override
    public String toString() {
        return "DeleteAccount";
    }
}
