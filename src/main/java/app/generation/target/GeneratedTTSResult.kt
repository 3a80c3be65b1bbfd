/*
 * Parcelable result of a text-to-speech generation, holding the input text, speaker, speed and
 * optional tone instruction along with the produced audio url and its duration.
 */
package app.generation.target

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeneratedTTSResult(
        @JvmField
        val text: String,
        @JvmField
        val speakerId: Int,
        @JvmField
        val speed: Float,
        @JvmField
        val toneInstruction: String?,
        @JvmField
        val url: String,
        @JvmField
        val duration: Double
) : Parcelable
