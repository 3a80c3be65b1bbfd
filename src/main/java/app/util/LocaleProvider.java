/*
 * Returns a new Locale chosen by mode each time it is invoked, covering language and country pairs
 * from Japanese to Vietnamese. Modes 0 to 28 each map to one pair and every other mode falls back
 * to Vietnamese in Vietnam. LocaleRegistry wraps these factories in lazies, so there each Locale
 * is built once per lazy.
 */
package app.util;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class LocaleProvider implements Function0 {
    public final int mode;

    public LocaleProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Some modes back LocaleRegistry fields: 0 Japanese, 7 Arabic, 16 Portuguese, 18 Russian,
        // 22 Spanish, 25 Turkish and 26 French.
        switch (this.mode) {
            case 0:
                return new Locale("ja", "JP");
            case 1:
                return new Locale("ko", "KR");
            case 2:
                return new Locale("lv", "LV");
            case 3:
                return new Locale("lt", "LT");
            case 4:
                // Filipino and Luo use three-letter language codes, which Locale accepts as given.
                return new Locale("fil", "PH");
            case 5:
                return new Locale("luo", "KE");
            case 6:
                return new Locale("mk", "MK");
            case 7:
                // Arabic is paired with Saudi Arabia here.
                return new Locale("ar", "SA");
            case 8:
                return new Locale("mg", "MG");
            case 9:
                return new Locale("ms", "MY");
            case 10:
                return new Locale("ne", "NP");
            case 11:
                return new Locale("nb", "NO");
            case 12:
                return new Locale("nn", "NO");
            case 13:
                return new Locale("fa", "IR");
            case 14:
                return new Locale("pl", "PL");
            case 15:
                return new Locale("fi", "FI");
            case 16:
                // Portuguese is paired with Portugal, not Brazil.
                return new Locale("pt", "PT");
            case 17:
                return new Locale("ro", "RO");
            case 18:
                return new Locale("ru", "RU");
            case 19:
                return new Locale("hy", "AM");
            case 20:
                return new Locale("sk", "SK");
            case 21:
                return new Locale("sl", "SI");
            case 22:
                return new Locale("es", "ES");
            case 23:
                return new Locale("sv", "SE");
            case 24:
                return new Locale("th", "TH");
            case 25:
                return new Locale("tr", "TR");
            case 26:
                return new Locale("fr", "FR");
            case 27:
                return new Locale("uk", "UA");
            case 28:
                // Urdu is paired with India here.
                return new Locale("ur", "IN");
            default:
                // Reached for 29, which LocaleRegistry requests, and for any negative or larger
                // mode, so all of them give vi_VN.
                return new Locale("vi", "VN");
        }
    }
}
