package api;

/**
 * The backend's settings service, which the account repository is handed (AccountRepository's
 * settingsApi). Nothing in the code calls a member of it.
 */
public interface SettingsApi {
}
