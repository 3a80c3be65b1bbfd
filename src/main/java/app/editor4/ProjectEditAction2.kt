/*
 * Applies project-level edits chosen by constructor: a custom palette color, a voiceover sound, a
 * voiceover continued from the previous screen, or the primary or secondary font. Each constructor
 * sets kind, the action name, payload and index. What index means depends on the kind: a color
 * slot, a screen position or a font type. apply dispatches on kind and returns a copied
 * ProjectData in which only the affected list entry or nested object is replaced.
 */
package app.editor4

import app.videoeditor.model.AssetSegment
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.projectdatamodel.FontInfo
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ScreenVoiceover
import com.lanrovo.videoeditor.data.models.projectdatamodel.Selected
import com.lanrovo.videoeditor.data.models.projectdatamodel.Voiceover
import kotlin.math.min

internal class ProjectEditAction2 : BaseEditAction {

    val kind: Int
    /**
     * For colors and screens this is a list position, but for fonts it is 0 or 1 for the font
     * slot.
     */
    val index: Int
    val payload: Any
    private val actionName: String
    override fun getActionName() = actionName

    companion object {
        const val VOICEOVER = 0
        const val CUSTOM_COLOR_CHANGE = 1
        const val CONTINUE_VOICEOVER = 2
        const val FONT_CHANGE = 3
    }

    constructor(fontData: FontsGeneralData, fontType: Int) {
        actionName = "update_font"
        kind = FONT_CHANGE
        payload = fontData
        index = fontType
    }

    constructor(colorHex: String, colorIndex: Int) {
        actionName = "change_custom_color"
        kind = CUSTOM_COLOR_CHANGE
        payload = colorHex
        index = colorIndex
    }

    constructor(sound: Sound, s2Index: Int) {
        actionName = "add_voiceover"
        kind = VOICEOVER
        payload = sound
        index = s2Index
    }

    constructor(s2Index: Int, assetSegment: AssetSegment) {
        actionName = "continue_voiceover"
        kind = CONTINUE_VOICEOVER
        index = s2Index
        payload = assetSegment
    }

    override suspend fun apply(data: ProjectData): ProjectData = when (kind) {
        CUSTOM_COLOR_CHANGE -> {
            // requireNotNull throws IllegalArgumentException when the project has no colors, and
            // an index outside the list throws on assignment.
            val projectColors = requireNotNull(data.projectColors).toMutableList()
            projectColors[index] = payload as String
            data.copy(
                projectColors = projectColors
            )
        }
        VOICEOVER -> {
            var projectDataNew = data
            val sound = payload as Sound
            // Both null and false take the per-screen path, since only an explicit true selects
            // the project-wide voiceover.
            if (data.isSingleVoiceover == true){
                projectDataNew = data.copy(
                    voiceOver = Voiceover(sound.id, sound.path))
            }else{
                val screens = data.screens.toMutableList()

                val screen = screens[index]

                // The voiceover starts at the beginning of both the screen and the media and is
                // clipped to the screen. For example, a 20 s sound on an 8 s screen gives
                // mediaDuration 8.
                screens[index] = screen.copy(
                    voiceOver = ScreenVoiceover(
                        mediaPath = sound.path,
                        screenStart = 0.0,
                        mediaStart = 0.0,
                        mediaDuration = min(sound.duration, screen.calculatedDuration)
                    )
                )
                projectDataNew = projectDataNew.copy(screens = screens)
            }
            projectDataNew
        }
        CONTINUE_VOICEOVER -> {
            // Index 0 has no previous screen, so getOrNull returns null and data comes back
            // unchanged. A previous screen without a voiceover also returns data.
            val prevScreen = data.screens.getOrNull(index - 1)
            if (prevScreen != null) {
                var screen = data.screens[index]
                // The payload is used only for its original asset's duration, and a null
                // originalAsset throws NullPointerException.
                prevScreen.voiceOver?.let { prevVoiceOver ->
                    //Get segment OriginalPath
                    val mediaPath = prevVoiceOver.mediaPath
                    //Get previous end
                    val mediaStart = prevVoiceOver.mediaStart + prevVoiceOver.mediaDuration
                    //Get nextScreen duration
                    val duration = screen.calculatedDuration
                    //Get working duration
                    val workingDuration = (payload as AssetSegment).assetTrackSegment.originalAsset!!.duration - (prevVoiceOver.mediaStart + prevVoiceOver.mediaDuration)
                    //Select smaller duration
                    val maximumOfVoiceover = min(duration, workingDuration)

                    // For example, a previous mediaStart of 5 and mediaDuration of 8 give
                    // mediaStart 13. With a 20 s asset, the remaining 7 s is less than a 10 s
                    // screen, so mediaDuration is 7.
                    screen = screen.copy(
                        voiceOver = ScreenVoiceover(
                            mediaPath = mediaPath,
                            screenStart = 0.0,
                            mediaStart = mediaStart,
                            mediaDuration = maximumOfVoiceover,
                        )
                    )

                    val updatedScreens = data.screens.toMutableList()
                    updatedScreens[index] = screen
                    data.copy(screens = updatedScreens)
                } ?: data
            } else {
                data
            }
        }
        FONT_CHANGE -> {
            val fontData = payload as FontsGeneralData
            // Both fonts and fonts.selected must be non-null, otherwise !! throws
            // NullPointerException.
            val fonts = data.fonts!!

            val selectedFontsCurrent = fonts.selected!!

            // Index 0 replaces primaryFontInfo and 1 replaces secondaryFontInfo, while the other
            // slot keeps its current value. Any other index throws.
            val selectedFonts: Selected = when (index) {
                0 -> selectedFontsCurrent.copy(primaryFontInfo = FontInfo(
                    fontData.characterSize,
                    fontData.id,
                    fontData.postscriptName,
                    fontData.path
                ))
                1 -> selectedFontsCurrent.copy(secondaryFontInfo = FontInfo(
                    fontData.characterSize,
                    fontData.id,
                    fontData.postscriptName,
                    fontData.path
                ))
                else -> {
                    throw IllegalArgumentException("Unknown font type")
                }
            }
            data.copy(
                fonts = fonts.copy(selected = selectedFonts)
            )
        }
        else -> data
    }
}
