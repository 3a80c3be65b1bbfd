package app.styleeditor

import androidx.lifecycle.ViewModel
import com.caltetix.feature.redwoodtemplatestyle.model.TemplateProjectStyleResult

/**
 * What the template style editor produced for one template project (kept for its screen's owner,
 * keyed by the project and template): the last result sent, if any.
 */
class EditorStateViewModel(val projectId: Long, val templateId: Long) : ViewModel() {
    var result: TemplateProjectStyleResult? = null
        private set

    fun onResult(result: TemplateProjectStyleResult) {
        this.result = result
    }
}
