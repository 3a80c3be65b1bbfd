package app.ui3

import kotlin.jvm.internal.Lambda

class EmptyContentLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * Emits nothing. When composer.S rejects the changed bits, composer.V() is still called, as in
     * the non-empty bodies.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as u1.o_2
        val changed = (second as Number).toInt()
        if (!composer.S(changed and 1, (changed and 3) != 2)) {
            composer.V()
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyContentLambda(2)
    }
}
