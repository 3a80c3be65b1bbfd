/*
 * One listener class serves every button of the language screen, told apart by the index each
 * instance is built with. Indexes 0 to 8 look a Locale up in LocaleRegistry and hand it to the
 * activity's setAppLocale. Any other index closes the activity instead.
 */
package profile;

import android.view.View;

import app.auth3.LocaleRegistry;

import com.lanrovo.myprofile.ui.ChangeLocaleActivity;

import java.util.Locale;

/**
 * The language rows and the back button of ChangeLocaleActivity. Indexes 0 to 8 are the rows in
 * the order the activity attaches them (buttons 1, 9, 7, 6, 4, 3, 5, 2, 8): each applies its
 * button's language; 9 is back.
 */
public final class LocaleClickListener implements View.OnClickListener {
    public final ChangeLocaleActivity activity;
    public final int index;

    public LocaleClickListener(ChangeLocaleActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Object locale;
        // Each registry entry is read through getValue() and held as Object, then cast to Locale
        // once at the end; an entry whose value is not a Locale would throw ClassCastException at
        // that cast.
        switch (index) {
            case 0:
                locale = LocaleRegistry.englishUs.getValue();
                break;
            case 1:
                locale = LocaleRegistry.zuLocale.getValue();
                break;
            case 2:
                locale = LocaleRegistry.turkish.getValue();
                break;
            case 3:
                locale = LocaleRegistry.russian.getValue();
                break;
            case 4:
                locale = LocaleRegistry.spanish.getValue();
                break;
            case 5:
                locale = LocaleRegistry.french.getValue();
                break;
            case 6:
                locale = LocaleRegistry.hindiOrThai.getValue();
                break;
            case 7:
                locale = LocaleRegistry.german.getValue();
                break;
            case 8:
                locale = LocaleRegistry.bootstrapLocale.getValue();
                break;
            // Index 9 and any index outside 0 to 8 end here: the activity finishes and no locale
            // is applied.
            default:
                activity.finish();
                return;
        }
        // Reached only from cases 0 to 8; for example, index 2 passes the Turkish entry to the
        // activity.
        activity.setAppLocale((Locale) locale);
    }
}
