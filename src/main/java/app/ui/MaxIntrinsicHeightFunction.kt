package app.ui

import androidx.compose.ui.layout.IntrinsicMeasurable
import kotlin.jvm.internal.FunctionReferenceImpl

class MaxIntrinsicHeightFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (IntrinsicMeasurable, Int) -> Int {

    /**
     * Forwards p2 to p1.a; callers share the companion instance.
     */
    override fun invoke(p1: IntrinsicMeasurable, p2: Int): Int = p1.a(p2)

    companion object {
        @JvmField
        val instance = MaxIntrinsicHeightFunction(2, IntrinsicMeasurable::class.java, "maxIntrinsicHeight", "maxIntrinsicHeight(I)I", 0)
    }
}
