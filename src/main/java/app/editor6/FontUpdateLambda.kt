@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.editor6

import app.launcher.FontRepository
import app.network2.AppDispatchers
import app.ui6.SuspendActionLambda
import com.lanrovo.redwood.toolbox.model.FontResponse
import kotlin.Function2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * kind 0 saves the given font through the repository. Any other kind applies the selected font
 * from LoadedData to the edited clip.
 */
class FontUpdateLambda(
    val viewModel: FontPickerViewModel,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    var input: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FontUpdateLambda(viewModel, completion as Continuation<Any?>, kind)
        lambda.input = value
        return lambda as Continuation<Unit>
    }

    /**
     * Runs a fresh copy bound to p1 rather than this instance, and always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as FontUpdateLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val font = input as FontResponse?
                if (font != null) {
                    val repository: FontRepository = viewModel.fontRepository
                    val id = font.id
                    // Throws if the font has no type.
                    val fontType = font.fontType!!
                    repository.fontApi.launch(context = (repository.authStore as AppDispatchers).defaultContext, block = SuspendActionLambda(repository, id, fontType, null) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            else -> {
                val data = input as LoadedData?
                if (data != null) {
                    val selectedFont = data.selectedFont
                    var target: FontResponse? = null
                    if (selectedFont != null) {
                        val items = data.list
                        val id = selectedFont.id
                        val fontType = selectedFont.fontType
                        val iterator = items.iterator()
                        while (iterator.hasNext()) {
                            val current = iterator.next()
                            // Both id and font type must match; id alone is not used to find the
                            // font.
                            if (current.id == id && current.fontType == fontType) {
                                target = current
                                break
                            }
                        }
                    }
                    if (target != null) {
                        val id = target.filePath
                        // Applied only when the font has a file path, except that id 0 is applied
                        // even with an empty path.
                        if (id.isNotEmpty() || target.id == 0) {
                            // Apply the chosen font's name and path to the edited text layer
                            val name = target.name
                            val timeline = viewModel.timeline
                            val clipId = viewModel.clipId
                            val manager = timeline.timeline
                            // Throws if no shape layer has this clip id.
                            val clip = manager.shapeLayers.first { it.itemId == clipId }
                            // The layer is replaced by a copy with the new style rather than
                            // edited in place.
                            manager.shapeLayers.remove(clip)
                            manager.addVisual(
                                clip.copy(style = clip.style.copy(fontName = name, fontPath = id))
                            )
                            // Listeners are notified only after the updated timeline is set.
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
