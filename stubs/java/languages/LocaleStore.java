package languages;

/**
 * Stands in for the locale-helper library's helper (no registry here serves it). Only its class
 * name is used: it names the preferences file that keeps the chosen language
 * ("Locale.Helper.Selected.Language").
 */
public final class LocaleStore {
    private LocaleStore() {
    }
}
