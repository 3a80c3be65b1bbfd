package authview

import dev.chrisbanes.insetter.InsetterDsl

/**
 * AuthActivity's insets: the screens' container is padded clear of the status and navigation bars,
 * which the activity draws under (setFullScreen).
 */
object InsetsHandler : (InsetterDsl) -> Unit {
    override fun invoke(dsl: InsetterDsl) {
        dsl.type(statusBars = true, navigationBars = true) { padding() }
    }
}
