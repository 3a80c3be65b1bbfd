package app.media

/** The avatar's speech as the generator's UpdateSpeechText names it (the same class as ai.avatar's). */
typealias MediaItem = ai.avatar.MediaItem
