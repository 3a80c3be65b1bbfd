/*
 * Routes one untyped callback to the template view model. The branch fixed at construction decides
 * how the input is cast and handled.
 */
package app.screens2

import androidx.lifecycle.lifecycleScope
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import kotlinx.coroutines.launch
import app.tasks.CoroutineTaskRunner

class ScreenSelectionCallback(private val fragment: RedwoodTemplateScreenSelectionFragment,private val branch: Int): (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // The input must have the type this branch casts it to, otherwise the cast throws.
        when(branch){
            // A submitted search query also clears the selected screen.
            0 -> (input as String).let { search ->
                fragment.viewModel.apply {
                    updateSearchQuerySubmitState(search)
                    updateSelectedScreen(null)
                }
            }
            // Branches 1 and 2 handle their input the same way.
            1 -> (input as Screen).let { screen ->
                fragment.viewModel.updateSelectedScreen(screen)
            }
            2 -> (input as Screen).let { screen ->
                fragment.viewModel.updateSelectedScreen(screen)
            }
            else -> (input as Screen).let { screen ->
                fragment.lifecycleScope.launch {
                    CoroutineTaskRunner(fragment,screen).run()
                }
            }
        }
    }
}
