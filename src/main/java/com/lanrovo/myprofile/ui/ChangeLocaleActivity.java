package com.lanrovo.myprofile.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.LocaleList;

import base.BaseActivity;

import checks.Checks;

import com.lanrovo.jalvomex.R;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import databinding.ActivityChangeLocaleBinding;

import initializers.ActivityBindingInitializer;

import java.util.Locale;

import languages.LocaleStore;
import languages.SupportedLocales;

import lazies.LazyFactory;

import localization.AppLocaleDelegate;
import localization.LocaleManagerCalls;
import localization.LocaleManagerLists;
import localization.LocalesStorageExecutor;

import locales.BuildChecks;
import locales.CompatLocaleList;
import locales.LocaleLists;
import locales.PlatformLocaleList;

import profile.LocaleClickListener;

/**
 * Language picker with nine language rows and a back button. It marks the row matching the current
 * default locale.
 */
public final class ChangeLocaleActivity extends BaseActivity {
    public static final int stable = 0;
    public final Lazy bindingLazy;

    public ChangeLocaleActivity() {
        this.bindingLazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingInitializer(this, 2));
    }

    public final ActivityChangeLocaleBinding getBinding() {
        return (ActivityChangeLocaleBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // Listener indexes do not follow button numbers: languageButton9 gets 1 and
        // languageButton2 gets 7. Indexes 0–8 pick a language, and 9 is back.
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
        // Locale equality compares language, country and variant, so a default with a region an
        // option lacks matches no row. In that case nothing is reset or marked, and every row
        // keeps its layout state.
        Locale locale = Locale.getDefault();
        if (Checks.areEqual(locale, (Locale) SupportedLocales.localeOption1.getValue())) {
            // Clears every row before marking one, so at most one row shows as selected.
            resetCheckmarks();
            getBinding().languageCheck1.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton1.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Checks.areEqual(locale, (Locale) SupportedLocales.localeOption2.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck2.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton2.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Checks.areEqual(locale, (Locale) SupportedLocales.localeOption3.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck3.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton3.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Checks.areEqual(locale, (Locale) SupportedLocales.localeOption4.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck4.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton4.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Checks.areEqual(locale, (Locale) SupportedLocales.localeOption5.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck5.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton5.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Checks.areEqual(locale, (Locale) SupportedLocales.localeOption6.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck6.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton6.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Checks.areEqual(locale, (Locale) SupportedLocales.localeOption7.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck7.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton7.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Checks.areEqual(locale, (Locale) SupportedLocales.localeOption8.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck8.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton8.setBackgroundResource(R.drawable.shape_violet_selected);
        } else if (Checks.areEqual(locale, (Locale) SupportedLocales.localeOption9.getValue())) {
            resetCheckmarks();
            getBinding().languageCheck9.setImageResource(R.drawable.ic_checkmark_violet);
            getBinding().languageButton9.setBackgroundResource(R.drawable.shape_violet_selected);
        }
    }

    /**
     * Applies one locale app-wide, makes it the process default and saves its language code.
     */
    public final void setAppLocale(Locale locale) {
        Locale[] localeArray = {locale};
        CompatLocaleList emptyLocaleList = CompatLocaleList.EMPTY;
        LocaleList platformLocaleList = LocaleLists.create(localeArray);
        PlatformLocaleList platformWrapper = new PlatformLocaleList(platformLocaleList);
        CompatLocaleList extendedList = new CompatLocaleList(platformWrapper);
        LocalesStorageExecutor appLocalesStorageNotifier = AppLocaleDelegate.storageExecutor;
        // On Android 13 and later the platform LocaleManager holds per-app locales. If it is
        // unavailable, nothing is applied there, but the default and the stored preference still
        // change below.
        if (BuildChecks.isAtLeastT()) {
            Object localeManager = AppLocaleDelegate.getLocaleManager();
            if (localeManager != null) {
                LocaleList localeList = platformWrapper.localeList;
                String languageTags = localeList.toLanguageTags();
                LocaleManagerCalls.setApplicationLocales(localeManager, LocaleManagerLists.fromLanguageTags(languageTags));
            }
        } else if (!extendedList.equals(AppLocaleDelegate.appLocales)) {
            // Writes to appLocales and applies them under the same lock, so no reader sees the new
            // list before activities are updated.
            synchronized (AppLocaleDelegate.localesLock) {
                AppLocaleDelegate.appLocales = extendedList;
                AppLocaleDelegate.applyToActivities();
            }
        }
        // The JVM default changes at once for this process, whichever branch ran above.
        Locale.setDefault(locale);
        // Only the language code is kept: Portuguese with country BR is saved as "pt", losing the
        // region. apply() writes in the background.
        SharedPreferences.Editor editor = getSharedPreferences(LocaleStore.class.getName(), 0).edit();
        editor.putString("Locale.Helper.Selected.Language", locale.getLanguage()).apply();
    }

    /**
     * Sets all nine rows to the unselected check and background. A new language row must be added
     * here too.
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
