package app.avatar.generator

/** A speaker of the voice library (SelectSpeaker): its id, name and the sample it can be heard by. */
data class Speaker(val id: Int, val name: String, val sample: String?)
