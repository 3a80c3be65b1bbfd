/*
 * Builds a set of synchronized lazies once, when the class is first initialized, from
 * SerializerFactory, LocaleProvider and LazyValueFactory instances. Ten of them are kept in static
 * fields: nine single locales and the set of right-to-left language codes; the rest are created
 * and not stored. Readers take values through the fields, and the class is abstract with only
 * static members, so it is never instantiated.
 */
package app.util;

import kotlin.Lazy;

import app.util5.AppHelpers;

import unnamed.SerializerFactory;

public abstract class LocaleRegistry {
    /**
     * ar_SA, from LocaleProvider mode 7.
     */
    public static final Lazy arabicLocale;
    /**
     * en_US, from LazyValueFactory mode 6.
     */
    public static final Lazy englishLocale;
    /**
     * fr_FR, from LocaleProvider mode 26.
     */
    public static final Lazy frenchLocale;
    /**
     * de_DE, from LazyValueFactory mode 9.
     */
    public static final Lazy germanLocale;
    /**
     * ja_JP, from LocaleProvider mode 0.
     */
    public static final Lazy japaneseLocale;
    /**
     * pt_PT, from LocaleProvider mode 16.
     */
    public static final Lazy portugueseLocale;
    /**
     * ru_RU, from LocaleProvider mode 18; the next three fields come from modes 22, 25 and 16 in
     * the same way.
     */
    public static final Lazy russianLocale;
    public static final Lazy spanishLocale;
    public static final Lazy turkishLocale;

    /**
     * The HashSet of twelve language codes built by LazyValueFactory mode 2.
     */
    public static final Lazy rightToLeftLanguages;

    static {
        // Static initialization runs these calls in order once per class loader, before any field
        // above can be read.
        AppHelpers.createSynchronizedLazy(new SerializerFactory(23));
        AppHelpers.createSynchronizedLazy(new SerializerFactory(25));
        arabicLocale = AppHelpers.createSynchronizedLazy(new LocaleProvider(7));
        // LocaleProvider mode 19 is hy_AM; this lazy is created but not stored.
        AppHelpers.createSynchronizedLazy(new LocaleProvider(19));

        // LazyValueFactory modes 1, 3, 4, 5, 8, 7, 10, 11, 12 and 13 below give be_BY, bg_BG,
        // da_DK, nl_NL, et_EE, ka_GE, el_GR, haw_US, he_IL and hi_IN.
        AppHelpers.createSynchronizedLazy(new LazyValueFactory(1));
        AppHelpers.createSynchronizedLazy(new LazyValueFactory(3));
        AppHelpers.createSynchronizedLazy(new LazyValueFactory(4));
        AppHelpers.createSynchronizedLazy(new LazyValueFactory(5));
        englishLocale = AppHelpers.createSynchronizedLazy(new LazyValueFactory(6));
        AppHelpers.createSynchronizedLazy(new LazyValueFactory(8));
        // Mode 4 is fil_PH and mode 15 is fi_FI.
        AppHelpers.createSynchronizedLazy(new LocaleProvider(4));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(15));
        frenchLocale = AppHelpers.createSynchronizedLazy(new LocaleProvider(26));
        AppHelpers.createSynchronizedLazy(new LazyValueFactory(7));
        germanLocale = AppHelpers.createSynchronizedLazy(new LazyValueFactory(9));
        AppHelpers.createSynchronizedLazy(new LazyValueFactory(10));
        AppHelpers.createSynchronizedLazy(new LazyValueFactory(11));
        AppHelpers.createSynchronizedLazy(new LazyValueFactory(12));
        AppHelpers.createSynchronizedLazy(new LazyValueFactory(13));

        AppHelpers.createSynchronizedLazy(new SerializerFactory(24));
        AppHelpers.createSynchronizedLazy(new SerializerFactory(26));
        AppHelpers.createSynchronizedLazy(new SerializerFactory(27));
        AppHelpers.createSynchronizedLazy(new SerializerFactory(28));
        AppHelpers.createSynchronizedLazy(new SerializerFactory(29));
        japaneseLocale = AppHelpers.createSynchronizedLazy(new LocaleProvider(0));

        AppHelpers.createSynchronizedLazy(new LocaleProvider(1));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(2));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(3));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(5));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(6));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(8));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(9));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(10));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(11));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(12));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(13));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(14));
        portugueseLocale = AppHelpers.createSynchronizedLazy(new LocaleProvider(16));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(17));
        russianLocale = AppHelpers.createSynchronizedLazy(new LocaleProvider(18));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(20));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(21));
        spanishLocale = AppHelpers.createSynchronizedLazy(new LocaleProvider(22));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(23));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(24));
        turkishLocale = AppHelpers.createSynchronizedLazy(new LocaleProvider(25));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(27));
        AppHelpers.createSynchronizedLazy(new LocaleProvider(28));
        // Mode 29 is beyond LocaleProvider's listed cases, so this lazy yields vi_VN through the
        // default branch.
        AppHelpers.createSynchronizedLazy(new LocaleProvider(29));

        // zu_ZA, from LazyValueFactory mode 0.
        AppHelpers.createSynchronizedLazy(new LazyValueFactory(0));
        rightToLeftLanguages = AppHelpers.createSynchronizedLazy(new LazyValueFactory(2));
    }
}
