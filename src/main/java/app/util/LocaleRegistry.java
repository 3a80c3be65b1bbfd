package app.util;

import kotlin.Lazy;


import kotlinx.serialization.internal.SerializerFactory;

/**
 * Lazily built locales and language data. The numbers passed below are switch cases in
 * LocaleProvider and LazyValueFactory. If either switch is renumbered, these fields silently
 * change value.
 */
public abstract class LocaleRegistry {
    public static final Lazy arabicLocale;
    public static final Lazy englishLocale;
    public static final Lazy frenchLocale;
    public static final Lazy germanLocale;
    public static final Lazy japaneseLocale;
    public static final Lazy portugueseLocale;
    public static final Lazy russianLocale;
    public static final Lazy spanishLocale;
    public static final Lazy turkishLocale;

    /**
     * Holds a HashSet of language codes, not a Locale.
     */
    public static final Lazy rightToLeftLanguages;

    static {
        kotlin.LazyKt.lazy(new SerializerFactory(23));
        kotlin.LazyKt.lazy(new SerializerFactory(25));
        // LocaleProvider case 7 is ar_SA.
        arabicLocale = kotlin.LazyKt.lazy(new LocaleProvider(7));
        kotlin.LazyKt.lazy(new LocaleProvider(19));

        kotlin.LazyKt.lazy(new LazyValueFactory(1));
        kotlin.LazyKt.lazy(new LazyValueFactory(3));
        kotlin.LazyKt.lazy(new LazyValueFactory(4));
        kotlin.LazyKt.lazy(new LazyValueFactory(5));
        // LazyValueFactory case 6 is en_US.
        englishLocale = kotlin.LazyKt.lazy(new LazyValueFactory(6));
        kotlin.LazyKt.lazy(new LazyValueFactory(8));
        kotlin.LazyKt.lazy(new LocaleProvider(4));
        kotlin.LazyKt.lazy(new LocaleProvider(15));
        // LocaleProvider case 26 is fr_FR.
        frenchLocale = kotlin.LazyKt.lazy(new LocaleProvider(26));
        kotlin.LazyKt.lazy(new LazyValueFactory(7));
        // LazyValueFactory case 9 is de_DE.
        germanLocale = kotlin.LazyKt.lazy(new LazyValueFactory(9));
        kotlin.LazyKt.lazy(new LazyValueFactory(10));
        kotlin.LazyKt.lazy(new LazyValueFactory(11));
        kotlin.LazyKt.lazy(new LazyValueFactory(12));
        kotlin.LazyKt.lazy(new LazyValueFactory(13));

        kotlin.LazyKt.lazy(new SerializerFactory(24));
        kotlin.LazyKt.lazy(new SerializerFactory(26));
        kotlin.LazyKt.lazy(new SerializerFactory(27));
        kotlin.LazyKt.lazy(new SerializerFactory(28));
        kotlin.LazyKt.lazy(new SerializerFactory(29));
        // LocaleProvider case 0 is ja_JP.
        japaneseLocale = kotlin.LazyKt.lazy(new LocaleProvider(0));

        kotlin.LazyKt.lazy(new LocaleProvider(1));
        kotlin.LazyKt.lazy(new LocaleProvider(2));
        kotlin.LazyKt.lazy(new LocaleProvider(3));
        kotlin.LazyKt.lazy(new LocaleProvider(5));
        kotlin.LazyKt.lazy(new LocaleProvider(6));
        kotlin.LazyKt.lazy(new LocaleProvider(8));
        kotlin.LazyKt.lazy(new LocaleProvider(9));
        kotlin.LazyKt.lazy(new LocaleProvider(10));
        kotlin.LazyKt.lazy(new LocaleProvider(11));
        kotlin.LazyKt.lazy(new LocaleProvider(12));
        kotlin.LazyKt.lazy(new LocaleProvider(13));
        kotlin.LazyKt.lazy(new LocaleProvider(14));
        // LocaleProvider case 16 is pt_PT.
        portugueseLocale = kotlin.LazyKt.lazy(new LocaleProvider(16));
        kotlin.LazyKt.lazy(new LocaleProvider(17));
        // LocaleProvider case 18 is ru_RU.
        russianLocale = kotlin.LazyKt.lazy(new LocaleProvider(18));
        kotlin.LazyKt.lazy(new LocaleProvider(20));
        kotlin.LazyKt.lazy(new LocaleProvider(21));
        // LocaleProvider case 22 is es_ES.
        spanishLocale = kotlin.LazyKt.lazy(new LocaleProvider(22));
        kotlin.LazyKt.lazy(new LocaleProvider(23));
        kotlin.LazyKt.lazy(new LocaleProvider(24));
        // LocaleProvider case 25 is tr_TR.
        turkishLocale = kotlin.LazyKt.lazy(new LocaleProvider(25));
        kotlin.LazyKt.lazy(new LocaleProvider(27));
        kotlin.LazyKt.lazy(new LocaleProvider(28));
        // LocaleProvider has no case 29, so this falls through to the default, vi_VN.
        kotlin.LazyKt.lazy(new LocaleProvider(29));

        kotlin.LazyKt.lazy(new LazyValueFactory(0));
        // LazyValueFactory case 2 builds the set of right-to-left language codes.
        rightToLeftLanguages = kotlin.LazyKt.lazy(new LazyValueFactory(2));
    }
}
