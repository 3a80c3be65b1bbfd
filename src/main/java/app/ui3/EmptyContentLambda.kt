/*
 * Supplies a two-argument composable body that emits nothing. It only asks the runtime whether the
 * group must run and, if not, skips to the group end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui3

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class EmptyContentLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        val changed = (second as Number).toInt()
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyContentLambda(2)
    }
}
