package app.settings.items;

import androidx.annotation.NonNull;

import graphics.Config;
import icons.EmailConfig;

/**
 * getTitleRes is not overridden, so this row's title resource is the null default from
 * SettingItem.
 */
public final class EmailSetting extends SettingItem {

    public static final EmailSetting INSTANCE = new EmailSetting();

    public static final Config label = (Config) EmailConfig.lazyValue.getValue();

    @NonNull
    @Override
    public Config getStyle() {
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
        // All instances are equal, and hashCode is a constant to match.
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
