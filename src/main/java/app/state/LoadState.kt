package app.state

/**
 * How far the app may read the device's photos and videos: all of them, only those the user
 * picked (Android 14's partial access), not yet but the system can still ask, or not at all.
 */
enum class LoadState { Granted, Partial, DeniedButCanRequest, Denied }
