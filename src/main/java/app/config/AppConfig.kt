package app.config

/** Addresses of the app's web pages. */
object AppConfig {
    /** The media library's page for the app, {lang} standing for the user's language. */
    fun getMediaLibMobileAppUrl(): String = "https://www.clipstudio.example/{lang}/profile/media-lib-mobile-app"
}
