package app.ui

import androidx.compose.ui.layout.IntrinsicMeasurable
import kotlin.jvm.internal.FunctionReferenceImpl

class MinIntrinsicHeightFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (IntrinsicMeasurable, Int) -> Int {

    /**
     * p1 is ignored; the result depends only on p2 through app.layout2.U.
     */
    override fun invoke(p1: IntrinsicMeasurable, p2: Int): Int = app.layout2.U(p2)

    companion object {
        @JvmField
        val instance = MinIntrinsicHeightFunction(2, IntrinsicMeasurable::class.java, "minIntrinsicHeight", "minIntrinsicHeight(I)I", 0)
    }
}
