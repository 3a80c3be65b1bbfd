/*
 * Passes each received value to the view model's onProjectSource after casting it to
 * ProjectSource.
 */
package app.editor

import app.editor.screens.ProjectSource

class EventForwarder(
    private val viewModel: ExportViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val source = value as ProjectSource
        viewModel.onProjectSource(source)
    }
}
