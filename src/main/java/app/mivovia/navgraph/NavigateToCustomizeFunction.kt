/*
 * A function-reference object that adapts NavController navigation to a three-argument (String,
 * Boolean, AiVideTypeModel) call. It navigates to a MivoViaCustomizeRoute built from those
 * arguments, with no NavOptions.
 */
package app.mivovia.navgraph

import androidx.navigation.NavController
import com.lanrovo.feature.mivovia.customize.navigation.MivoViaCustomizeRoute
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import kotlin.jvm.internal.AdaptedFunctionReference

class NavigateToCustomizeFunction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    (String, Boolean, AiVideTypeModel) -> Unit {
    /**
     * receiver is the value handed to AdaptedFunctionReference, and it must be a NavController or
     * every call fails the cast.
     */
    override fun invoke(p0: String, p1: Boolean, p2: AiVideTypeModel) {
        (receiver as NavController).navigate(MivoViaCustomizeRoute(p0, p1, p2), navOptions = null)
    }
}
