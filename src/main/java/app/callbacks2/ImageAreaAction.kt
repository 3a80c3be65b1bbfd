/*
 * Wraps deferred actions for the image-area fragment as no-argument functions, with actionId
 * choosing the action. The actions are: load the area, build a list from the screen_id argument
 * and the parent editor state, or hide the image loader.
 */
package app.callbacks2

import android.view.View
import com.lanrovo.redwood.templates.screen.ImageAreaFragment
import app.editor.events.IntroEditorViewModel
import app.async.ComposeUtils2
import kotlin.jvm.functions.Function0

class ImageAreaAction(private val fragment: ImageAreaFragment, private val actionId: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        val host = fragment
        when (actionId) {
            0 -> return host.loadArea()
            // requireArguments throws if the fragment has no arguments, and the cast throws unless
            // the parent view model is an IntroEditorViewModel.
            1 -> {
                return ComposeUtils2.createList(
                    host.requireArguments().getLong("screen_id"),
                    (host.parentViewModel.value as IntroEditorViewModel).editorState
                )
            }
            else -> {
                host.binding.imageLoader.visibility = View.GONE

                // Returns Unit because this branch only changes visibility.
                return Unit
            }
        }
    }
}
