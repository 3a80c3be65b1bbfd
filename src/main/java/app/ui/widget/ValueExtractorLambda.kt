package app.ui.widget

import kotlin.Function1
import app.ui.geometry.FloatValueHolder

object ValueExtractorLambda : Function1<Any?, Any?> {
    /**
     * The value read is discarded, and the cast throws if p is not a FloatValueHolder.
     */
    override fun invoke(p: Any?): Any? {
        (p as FloatValueHolder).packedValue
        return Unit
    }
}
