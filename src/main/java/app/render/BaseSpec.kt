/*
 * Abstract base for specs that subclasses render from the given inputs, with optional offsets that
 * default to 0. Subclasses may override buildOverlay, which returns no overlay by default, but
 * toString is fixed to the class's simple name.
 */
package app.render

import app.runtime.ChangeSink
import app.runtime.LoginInteractor
import app.runtime.Overlay
import app.compose4.ApplyContext
import com.google.android.gms.internal.ads.ub1

abstract class BaseSpec(
    val offsetX: Int = 0,
    val offsetY: Int = 0,
) {
    abstract fun render(
        modifier: ub1,
        onParamChange: ChangeSink,
        onNext: LoginInteractor,
        textSize: ApplyContext,
        selection: SelectionState,
    )

    open fun buildOverlay(modifier: ub1): Overlay? = null

    /**
     * simpleName is null for anonymous classes, which then print as an empty string.
     */
    final override fun toString(): String = this::class.simpleName ?: ""
}
