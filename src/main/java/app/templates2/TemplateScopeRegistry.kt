/*
 * Keeps view models under string keys in insertion order. clearScopes empties the map and, for
 * each removed view model, looks up an entry named from its templateId and calls b() on it when
 * one is present.
 */
package app.templates2

import app.editor.project.ProjectEditorViewModel
import kotlinx.coroutines.CoroutineScope
import zg0.c_2

class TemplateScopeRegistry(
    private val scope: tm0.a_2,
    private val coroutineScope: CoroutineScope?
) : c_2 {

    private val scopesById: MutableMap<String, ProjectEditorViewModel> = linkedMapOf()

    fun clearScopes() {
        val iterator = scopesById.entries.iterator()
        while (iterator.hasNext()) {
            val (_, viewModel) = iterator.next()
            iterator.remove()
            dm.a_2.i().e("template_id_scope_${viewModel.templateId}")
                ?.b()
        }
    }
}
