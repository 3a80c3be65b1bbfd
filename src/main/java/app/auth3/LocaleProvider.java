/*
 * Kotlin Function0 that builds one value per call, chosen by the int index fixed at construction.
 * Most indices give a java.util.Locale made from a language code and a country code, index 15
 * gives a set of language-code strings, 27 gives an enum serializer, and 28 and every other value
 * give route serializers. Nothing is cached here; LocaleRegistry wraps instances in Lazy so each
 * value is built once, on first read.
 */
package app.auth3;

import com.lanrovo.feature.mivovia.model.AiVideTypeModel;
import com.lanrovo.feature.quaverio.generator.navigation.QuaveRioGeneratorBaseRoute;
import com.lanrovo.feature.quaverio.generator.navigation.QuaveRioGeneratorRoute;

import java.util.HashSet;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

public final class LocaleProvider implements Function0 {
    /**
     * Branch selector for invoke. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, reaches the default branch.
     */
    public final int index;

    public LocaleProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new Locale("ro", "RO");
            case 1:
                return new Locale("ru", "RU");
            case 2:
                return new Locale("hy", "AM");
            case 3:
                return new Locale("sk", "SK");
            case 4:
                return new Locale("sl", "SI");
            case 5:
                return new Locale("es", "ES");
            case 6:
                return new Locale("sv", "SE");
            case 7:
                return new Locale("th", "TH");
            case 8:
                return new Locale("tr", "TR");
            case 9:
                return new Locale("fr", "FR");
            case 10:
                return new Locale("uk", "UA");
            case 11:
                return new Locale("ur", "IN");
            case 12:
                return new Locale("vi", "VN");
            case 13:
                return new Locale("zu", "ZA");
            case 14:
                return new Locale("be", "BY");
            case 15: {
                // mapCapacity(12) sizes the table so twelve entries fit without a rehash at the
                // default 0.75 load factor: 12 / 0.75 + 1 gives 17.
                HashSet set = new HashSet<>(MapsKt.mapCapacity(12));
                // Both the current and the legacy codes for Hebrew (he, iw) and Yiddish (yi, ji)
                // are listed, so a lookup matches whichever form Locale reports.
                ArraysKt.toCollection(new String[]{"ar", "dv", "fa", "ha", "he", "iw", "ji", "ps", "sd", "ug", "ur", "yi"}, set);
                return set;
            }
            case 16:
                return new Locale("bg", "BG");
            case 17:
                return new Locale("da", "DK");
            case 18:
                return new Locale("nl", "NL");
            case 19:
                return new Locale("en", "US");
            case 20:
                return new Locale("ka", "GE");
            case 21:
                return new Locale("et", "EE");
            case 22:
                return new Locale("de", "DE");
            case 23:
                return new Locale("el", "GR");
            case 24:
                return new Locale("haw", "US");
            case 25:
                return new Locale("he", "IL");
            case 26:
                return new Locale("hi", "IN");
            case 27:
                // The serial name is the enum's fully qualified class name, and the constants come
                // from values(), so each call builds a fresh serializer.
                return kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.lanrovo.feature.mivovia.model.AiVideTypeModel", AiVideTypeModel.values());
            case 28:
                return QuaveRioGeneratorBaseRoute.initSerializer();
            default:
                return QuaveRioGeneratorRoute.initSerializer();
        }
    }
}
