/*
 * Immutable toggle row for push notifications, holding a checked flag, an icon from
 * PushNotificationConfig and the notifications title. toggle returns a new instance with the flag
 * flipped, and equality and hashing use only that flag.
 */
package app.settings.items;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.i90;
import com.lanrovo.jalvomex.R;

import androidx.compose.ui.graphics.vector.ImageVector;
import icons.PushNotificationConfig;

final public class PushNotificationSetting extends SettingItem implements Toggleable {

    public final boolean checked;
    /**
     * Unlike the stateless rows, the icon is an instance field, so it is fetched from the lazy
     * value each time an item is built, including on every toggle.
     */
    public final ImageVector label = (ImageVector) PushNotificationConfig.lazyValue.getValue();
    public final int titleRes = R.string.settings_notifications;

    public PushNotificationSetting(boolean checked) {
        this.checked = checked;
    }

    @Override
    public Integer getTitleRes() {
        return titleRes;
    }

    @Override
    public Toggleable toggle() {
        return new PushNotificationSetting(!checked);
    }

    @NonNull
    @Override
    public ImageVector getStyle() {
        return label;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushNotificationSetting)) {
            return false;
        }
        PushNotificationSetting other = (PushNotificationSetting) o;
        return checked == other.checked;
    }

    @Override
    public int hashCode() {
        // Follows equals: items with the same flag have the same hash.
        return Boolean.hashCode(checked);
    }

    @Override
    public String toString() {
        return i90.p(new StringBuilder("PushNotification(isChecked="), checked, ')');
    }
}
