/*
 * Handles two kinds of input chosen by kind: with 0 the input is a FontResponse whose id and type
 * go, with the view model's FontRepository, into a SuspendActionLambda; any other kind takes a
 * LoadedData and applies its chosen font to the edited clip. create copies viewModel and kind into
 * a new instance holding the input, and invoke runs its invokeSuspend at once and returns Unit
 * whatever that produced. Null input does nothing in either branch.
 */
package app.editor6

import app.launcher.FontRepository
import app.network2.AppDispatchers
import app.ui6.SuspendActionLambda
import com.lanrovo.redwood.toolbox.model.FontResponse
import ai0.e_2
import mi0.a0_2
import ph0.c_2
import rh0.i_2

class FontUpdateLambda(
    val viewModel: FontPickerViewModel,
    completion: c_2<Any?>?,
    val kind: Int
) : i_2(2, completion), e_2<Any?, c_2<Any?>, Any?> {

    /**
     * Set by create; read as FontResponse or LoadedData depending on kind.
     */
    var input: Any? = null

    override fun create(value: Any?, completion: c_2<*>): c_2<Unit> {
        val lambda = FontUpdateLambda(viewModel, completion as c_2<Any?>, kind)
        lambda.input = value
        return lambda as c_2<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as c_2<*>) as FontUpdateLambda
        lambda.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(value: Any?): Any? {
        when (kind) {
            0 -> {
                val font = input as FontResponse?
                if (font != null) {
                    val repository: FontRepository = viewModel.fontRepository
                    val id = font.id
                    // Throws if the font has no type.
                    val fontType = font.fontType!!
                    a0_2.A(
                        repository.fontApi,
                        (repository.authStore as AppDispatchers).defaultContext,
                        null,
                        SuspendActionLambda(repository, id, fontType, null),
                        2
                    )
                }
                return Unit
            }
            else -> {
                val data = input as LoadedData?
                if (data != null) {
                    val selectedFont = data.selectedFont
                    // The chosen font is looked up again in the tab-filtered list by both id and
                    // type, so a font not in the shown tab is never applied; the first match wins.
                    var target: FontResponse? = null
                    if (selectedFont != null) {
                        val items = data.list
                        val id = selectedFont.id
                        val fontType = selectedFont.fontType
                        val iterator = items.iterator()
                        while (iterator.hasNext()) {
                            val current = iterator.next()
                            if (current.id == id && current.fontType == fontType) {
                                target = current
                                break
                            }
                        }
                    }
                    if (target != null) {
                        val id = target.filePath
                        // Only a match with a non-empty filePath, or one whose id is 0, is
                        // applied.
                        if (id.isNotEmpty() || target.id == 0) {
                            // Apply the chosen font's name and path to the edited text layer
                            val name = target.name
                            val timeline = viewModel.timeline
                            val clipId = viewModel.clipId
                            val manager = timeline.timeline
                            // first throws if no shape layer has clipId as itemId; the old layer
                            // is removed and a copy with the new fontName and fontPath added, not
                            // changed in place.
                            val clip = manager.shapeLayers.first { it.itemId == clipId }
                            manager.shapeLayers.remove(clip)
                            manager.addVisual(
                                clip.copy(style = clip.style.copy(fontName = name, fontPath = id))
                            )
                            // The manager is written back before listeners are notified, so they
                            // see the new font.
                            timeline.setTimeline(manager)
                            timeline.notifyListeners()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
