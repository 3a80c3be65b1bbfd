/*
 * Language picker with nine language buttons, each paired with a check icon, plus a back button.
 * onCreate gives every button a LocaleClickListener with its own index, then highlights the row
 * whose LocaleRegistry locale equals the current default. resetCheckmarks clears all nine
 * highlights before one is applied, and setAppLocale switches the app to a chosen locale and
 * stores its language code.
 */
package com.lanrovo.myprofile.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.LocaleList;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.lanrovo.jalvomex.R;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import databinding.ActivityChangeLocaleBinding;

import initializers.ActivityBindingInitializer;

import java.util.Locale;

import com.zeugmasolutions.localehelper.LocaleHelper;
import app.auth3.LocaleRegistry;


import androidx.appcompat.app.AppCompatDelegate;

import androidx.core.os.LocaleListCompat;

import profile.LocaleClickListener;

public final class ChangeLocaleActivity extends BaseActivity {
    public static final int stable = 0;
    /**
     * Lazy binding built without locking, so this class reads it only from onCreate and the
     * methods it calls.
     */
    public final Lazy bindingLazy;

    public ChangeLocaleActivity() {
        this.bindingLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingInitializer(this, 2));
    }

    public final ActivityChangeLocaleBinding getBinding() {
        return (ActivityChangeLocaleBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // Listener indices follow call order, not button numbers: languageButton1 gets 0,
        // languageButton9 gets 1, languageButton7 gets 2, and so on through languageButton8 with
        // 8, while back gets 9.
        getBinding().languageButton1.setOnClickListener(new LocaleClickListener(this, 0));
        getBinding().languageButton9.setOnClickListener(new LocaleClickListener(this, 1));
        getBinding().languageButton7.setOnClickListener(new LocaleClickListener(this, 2));
        getBinding().languageButton6.setOnClickListener(new LocaleClickListener(this, 3));
        getBinding().languageButton4.setOnClickListener(new LocaleClickListener(this, 4));
        getBinding().languageButton3.setOnClickListener(new LocaleClickListener(this, 5));
        getBinding().languageButton5.setOnClickListener(new LocaleClickListener(this, 6));
        getBinding().languageButton2.setOnClickListener(new LocaleClickListener(this, 7));
        getBinding().languageButton8.setOnClickListener(new LocaleClickListener(this, 8));
        getBinding().back.setOnClickListener(new LocaleClickListener(this, 9));
        // Each branch compares with Locale.equals, which checks language, region, script and
        // variant. A default with the same language but another region therefore matches no
        // branch, and the icons and backgrounds stay as the layout defines them.
        Locale locale = Locale.getDefault();
        if (Intrinsics.areEqual(locale, (Locale) LocaleRegistry.englishUs.getValue())) {
            // Every match first clears all nine rows, so exactly one stays checked; for a default
            // equal to LocaleRegistry.german, only row 2 gets the violet check and the selected
            // background.
            resetCheckmarks();
            getBinding().languageCheck1.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton1.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Intrinsics.areEqual(locale, (Locale) LocaleRegistry.german.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck2.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton2.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Intrinsics.areEqual(locale, (Locale) LocaleRegistry.french.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck3.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton3.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Intrinsics.areEqual(locale, (Locale) LocaleRegistry.spanish.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck4.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton4.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Intrinsics.areEqual(locale, (Locale) LocaleRegistry.hindiOrThai.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck5.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton5.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Intrinsics.areEqual(locale, (Locale) LocaleRegistry.russian.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck6.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton6.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Intrinsics.areEqual(locale, (Locale) LocaleRegistry.turkish.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck7.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton7.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Intrinsics.areEqual(locale, (Locale) LocaleRegistry.bootstrapLocale.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck8.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton8.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Intrinsics.areEqual(locale, (Locale) LocaleRegistry.zuLocale.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck9.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton9.setBackgroundResource(R.drawable.shape_violet_selected);
        }
    }

    /**
     * Applies one locale in three places: the AppCompat application locale list, the process
     * default Locale and a preferences entry.
     */
    public final void setAppLocale(Locale locale) {
        Locale[] localeArray = {locale};
        // A one-entry list, so no fallback locale is offered alongside the chosen one.
        LocaleList platformLocaleList = new LocaleList(localeArray);
        LocaleListCompat extendedList = LocaleListCompat.wrap(platformLocaleList);
        // AppCompat applies the list app-wide: on Android 13 and later through the platform
        // LocaleManager, before that to its own activities, which it recreates.
        AppCompatDelegate.setApplicationLocales(extendedList);
        // Updates the process default too, so Locale.getDefault, which onCreate uses to pick the
        // highlighted row, returns the new locale straight away.
        Locale.setDefault(locale);
        // Only the language code is stored, so a locale with language "pt" and region "BR" is
        // saved as "pt". The file is named after LocaleHelper's class, and apply writes it
        // asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences(LocaleHelper.class.getName(), MODE_PRIVATE).edit();
        editor.putString("Locale.Helper.Selected.Language", locale.getLanguage()).apply();
    }

    /**
     * Sets every check icon to the empty box and every button to the default settings shape;
     * callers then mark a single row.
     */
    public final void resetCheckmarks() {
        getBinding().languageCheck1.setImageResource(R.drawable.ic_checkbox_empty);
        getBinding().languageCheck2.setImageResource(R.drawable.ic_checkbox_empty);
        getBinding().languageCheck3.setImageResource(R.drawable.ic_checkbox_empty);
        getBinding().languageCheck4.setImageResource(R.drawable.ic_checkbox_empty);
        getBinding().languageCheck5.setImageResource(R.drawable.ic_checkbox_empty);
        getBinding().languageCheck6.setImageResource(R.drawable.ic_checkbox_empty);
        getBinding().languageCheck7.setImageResource(R.drawable.ic_checkbox_empty);
        getBinding().languageCheck8.setImageResource(R.drawable.ic_checkbox_empty);
        getBinding().languageCheck9.setImageResource(R.drawable.ic_checkbox_empty);
        getBinding().languageButton1.setBackgroundResource(R.drawable.shape_settings_button);
        getBinding().languageButton2.setBackgroundResource(R.drawable.shape_settings_button);
        getBinding().languageButton3.setBackgroundResource(R.drawable.shape_settings_button);
        getBinding().languageButton4.setBackgroundResource(R.drawable.shape_settings_button);
        getBinding().languageButton5.setBackgroundResource(R.drawable.shape_settings_button);
        getBinding().languageButton6.setBackgroundResource(R.drawable.shape_settings_button);
        getBinding().languageButton7.setBackgroundResource(R.drawable.shape_settings_button);
        getBinding().languageButton8.setBackgroundResource(R.drawable.shape_settings_button);
        getBinding().languageButton9.setBackgroundResource(R.drawable.shape_settings_button);
    }
}
