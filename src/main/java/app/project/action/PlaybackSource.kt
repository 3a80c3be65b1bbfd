package app.project.action

/** What the generator plays (StartPlayback): a speaker's sample or the speech made for the text, by its address. */
data class PlaybackSource(val url: String)
