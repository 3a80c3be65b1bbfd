/*
 * Sets the media start and duration of one screen's voiceover, finding the screen by list position
 * rather than id, and returns a ProjectData holding a copied screen list.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

internal class VoiceoverMediaAction(
    private val screenIndex: Int,
    private val start: Double,
    private val end: Double
) : BaseEditAction() {

    private val actionName = "change_voiceover_media_params"

    override fun getActionName() = actionName

    override suspend fun apply(data: ProjectData): ProjectData {
        val modifiedScreens = data.screens.toMutableList()

        // An out-of-range screenIndex throws IndexOutOfBoundsException, and the !! throws
        // NullPointerException when the screen has no voiceover.
        val modifiedScreen = modifiedScreens[screenIndex].let {
            val voiceOver = it.voiceOver!!
            // Duration comes from the range: start 1.5 and end 4.0 store mediaDuration 2.5.
            it.copy(
                voiceOver = voiceOver.copy(
                    mediaStart = start,
                    mediaDuration = end - start
                )
            )
        }

        modifiedScreens[screenIndex] = modifiedScreen

        return data.copy(
            screens = modifiedScreens
        )
    }

}
