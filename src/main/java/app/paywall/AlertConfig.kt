package app.paywall

/** What the Music tab's sign-in alert opens the sign-in screens with (the app's AuthNavigation). */
typealias AlertConfig = app.navigation.api.AuthNavigation
