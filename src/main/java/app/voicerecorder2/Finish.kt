/*
 * A VoiceRecorderEvent that carries a Uri and a name, compared by value as a data class.
 */
package app.voicerecorder2

import android.net.Uri

data class Finish(
    val uri: Uri,
    val name: String
) : VoiceRecorderEvent()
