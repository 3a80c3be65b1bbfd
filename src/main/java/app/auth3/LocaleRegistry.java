/*
 * Holds process-wide Lazy values whose initializers are LocaleProvider or LocaleDefaults instances
 * picked by an int index. Each named field is made with Kotlin's lazy, so its initializer runs on
 * the first getValue, only once even when several threads read it first at the same time, and
 * later reads return the cached object. The static block runs once, when the class is first
 * loaded.
 */
package app.auth3;

import app.ui.compose5.LocaleDefaults;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class LocaleRegistry {
    /**
     * The fields are raw Lazy, so readers must cast the result of getValue. The fields backed by
     * LocaleProvider hold a Locale, except rightToLeftLanguages, which holds a HashSet of
     * language-code strings.
     */
    public static final Lazy bootstrapLocale;
    public static final Lazy englishUs;
    public static final Lazy french;
    public static final Lazy german;
    public static final Lazy zuLocale;
    public static final Lazy hindiOrThai;
    public static final Lazy russian;
    public static final Lazy spanish;
    public static final Lazy turkish;
    public static final Lazy rightToLeftLanguages;

    static {
        LazyKt.lazyOf(new LocaleDefaults(6));
        LazyKt.lazyOf(new LocaleDefaults(8));
        bootstrapLocale = LazyKt.lazy(new LocaleDefaults(20));
        LazyKt.lazyOf(new LocaleProvider(2));
        LazyKt.lazyOf(new LocaleProvider(14));
        LazyKt.lazyOf(new LocaleProvider(16));
        LazyKt.lazyOf(new LocaleProvider(17));
        LazyKt.lazyOf(new LocaleProvider(18));
        // Index 19 gives Locale("en", "US"). The french, german, russian, spanish and turkish
        // fields below use indices 9, 22, 1, 5 and 8, which give fr-FR, de-DE, ru-RU, es-ES and
        // tr-TR.
        englishUs = LazyKt.lazy(new LocaleProvider(19));
        LazyKt.lazyOf(new LocaleProvider(21));
        LazyKt.lazyOf(new LocaleDefaults(17));
        LazyKt.lazyOf(new LocaleDefaults(28));
        french = LazyKt.lazy(new LocaleProvider(9));
        LazyKt.lazyOf(new LocaleProvider(20));
        german = LazyKt.lazy(new LocaleProvider(22));
        LazyKt.lazyOf(new LocaleProvider(23));
        LazyKt.lazyOf(new LocaleProvider(24));
        LazyKt.lazyOf(new LocaleProvider(25));
        LazyKt.lazyOf(new LocaleProvider(26));
        LazyKt.lazyOf(new LocaleDefaults(7));
        LazyKt.lazyOf(new LocaleDefaults(9));
        LazyKt.lazyOf(new LocaleDefaults(10));
        LazyKt.lazyOf(new LocaleDefaults(11));
        LazyKt.lazyOf(new LocaleDefaults(12));
        zuLocale = LazyKt.lazy(new LocaleDefaults(13));
        LazyKt.lazyOf(new LocaleDefaults(14));
        LazyKt.lazyOf(new LocaleDefaults(15));
        LazyKt.lazyOf(new LocaleDefaults(16));
        LazyKt.lazyOf(new LocaleDefaults(18));
        LazyKt.lazyOf(new LocaleDefaults(19));
        LazyKt.lazyOf(new LocaleDefaults(21));
        LazyKt.lazyOf(new LocaleDefaults(22));
        LazyKt.lazyOf(new LocaleDefaults(23));
        LazyKt.lazyOf(new LocaleDefaults(24));
        LazyKt.lazyOf(new LocaleDefaults(25));
        LazyKt.lazyOf(new LocaleDefaults(26));
        LazyKt.lazyOf(new LocaleDefaults(27));
        hindiOrThai = LazyKt.lazy(new LocaleDefaults(29));
        LazyKt.lazyOf(new LocaleProvider(0));
        russian = LazyKt.lazy(new LocaleProvider(1));
        LazyKt.lazyOf(new LocaleProvider(3));
        LazyKt.lazyOf(new LocaleProvider(4));
        spanish = LazyKt.lazy(new LocaleProvider(5));
        LazyKt.lazyOf(new LocaleProvider(6));
        LazyKt.lazyOf(new LocaleProvider(7));
        turkish = LazyKt.lazy(new LocaleProvider(8));
        LazyKt.lazyOf(new LocaleProvider(10));
        LazyKt.lazyOf(new LocaleProvider(11));
        LazyKt.lazyOf(new LocaleProvider(12));
        LazyKt.lazyOf(new LocaleProvider(13));
        // Index 15 yields the twelve-code set, built once. A check against it is an exact HashSet
        // lookup, so a language code must be given in the same lower case as stored.
        rightToLeftLanguages = LazyKt.lazy(new LocaleProvider(15));
    }
}
