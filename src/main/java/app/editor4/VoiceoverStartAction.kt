/*
 * Moves one screen's voiceover to a new screenStart, finding the screen by list position, and
 * returns a ProjectData with a copied screen list; every other voiceover field keeps its value.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

internal class VoiceoverStartAction(
    private val start: Double,
    private val screenIndex: Int
) : BaseEditAction() {

    private val actionName = "change_voiceover_screen_start"

    override fun getActionName() = actionName

    override suspend fun apply(data: ProjectData): ProjectData {
        val modifiedScreens = data.screens.toMutableList()

        val modifiedScreen = modifiedScreens[screenIndex].let {
            // Throws NullPointerException when the screen at screenIndex has no voiceover.
            val voiceOver = it.voiceOver!!
            it.copy(
                voiceOver = voiceOver.copy(
                    screenStart = start
                )
            )
        }

        modifiedScreens[screenIndex] = modifiedScreen

        return data.copy(
            screens = modifiedScreens
        )
    }

}
