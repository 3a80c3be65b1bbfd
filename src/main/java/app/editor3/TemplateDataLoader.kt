/*
 * Loads all template style data for a project. It starts five styleListLoader calls at once as
 * async children of the caller's scope, then awaits each one and casts it into a typed
 * TemplateData field.
 */
package app.editor3

import com.lanrovo.videoeditor.data.models.stylemodel.StyleData
import app.fonts.FontList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The casts depend on styleListLoader's id mapping: 4 falls to its else branch and gives
 * StyleData, 2 gives the font pair, and 0, 1 and 3 give color lists.
 */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.templateDataLoader(
    templateViewModel: TemplateEditorViewModel,
    projectId: Long
): TemplateData {

    val asyncStyleData =
        async {
            styleListLoader(templateViewModel, projectId, 4)
        }

    val asyncFontPair =
        async {
            styleListLoader(templateViewModel, projectId, 2)
        }

    val asyncColorPreset =
        async {
            styleListLoader(templateViewModel, projectId, 0)
        }

    val asyncCustomColor =
        async {
            styleListLoader(templateViewModel, projectId, 1)
        }

    val asyncMyColor =
        async {
            styleListLoader(templateViewModel, projectId, 3)
        }

    // The awaits run in a fixed order, but all five loads are already running, so that order only
    // decides when each result is read. An exception from a child is rethrown by its await.
    val styleData = asyncStyleData.await() as StyleData?

    val fontPair = asyncFontPair.await() as FontList?

    val colorPreset = asyncColorPreset.await() as List<Any>
    val customColor = asyncCustomColor.await() as List<Any>

    val myColor = asyncMyColor.await() as List<Any>

    return TemplateData(
        styleData = styleData,
        fontPair = fontPair,
        colorPreset = colorPreset,
        customColor = customColor,
        myColor = myColor
    )
}
