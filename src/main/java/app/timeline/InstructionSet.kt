/*
 * Groups the instructions needed to render one moment of the timeline, covering the main track,
 * audio, overlays and an optional transition.
 */
package app.timeline

data class InstructionSet(
    val mainTrackInstructions: ArrayList<Any>,
    val audioInstructions: ArrayList<Any>,
    val transitionInstruction: TransitionParams?,
    val overlayInstructions: ArrayList<Any>,
    val renderingTimeUs: Long,
    val silenceForAudioTrack: Boolean
) {
   /**
    * This is filtered once at construction, so video instructions added to the list later do not
    * appear here.
    */
   val videoInstructions = mainTrackInstructions.filterIsInstance<VideoInstruction>()
    var isReady = true
}
