/*
 * Casts its argument to FloatValueHolder and reads packedValue, discarding it and returning Unit.
 */
package app.ui.widget

import app.functions.ValueCallback
import app.ui.geometry.FloatValueHolder

object ValueExtractorLambda : ValueCallback {
    override fun invoke(p: Any?): Any? {
        (p as FloatValueHolder).packedValue
        return Unit
    }
}
