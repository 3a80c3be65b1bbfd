package app.styleeditor

import com.caltetix.feature.redwoodtemplatestyle.model.TemplateProjectStyleResult

/** The template style editor's one-time effects. */
sealed class StyleEditorEffect {
    /** The style is saved: hand the result to the editor. */
    data class SendResult(val result: TemplateProjectStyleResult) : StyleEditorEffect()

    /** A premium choice without a plan in force: the paywall, from [source]. */
    data class OpenPaywall(val source: String) : StyleEditorEffect()

    /** Something failed: its message. */
    data class ShowError(val messageRes: Int) : StyleEditorEffect()
}
