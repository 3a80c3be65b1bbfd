/*
 * Leaves the state unchanged but still passes it, with the model, through d_2.n and wraps the
 * result with null in fj0.k.
 */
package app.genai3

import com.lanrovo.core.model.genai.PromptAnalyzerModel

data object RefreshLoadState : PromptAction() {
    override fun apply(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): fj0.k {
        return fj0.k(com.bumptech.glide.d_2.n(previousState, model), null)
    }
}
