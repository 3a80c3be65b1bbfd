package app.ai.reference

/** The frame of a clip a picture is given for (missing from the tree; written from its caller, AddFrame). */
enum class VoiceSelectEvent { Start, End }
