/*
 * Builds a default value chosen by index, creating a fresh one on each call to invoke, throwing
 * for index 0 and sending indexes from 6 up to LocaleDefaults. LifecycleOwnerLocals uses index 0,
 * so reading that local without a provider fails.
 */
package app.ui.compose5

import androidx.lifecycle.g1_2
import builders.InitializerBuilder
import com.lanrovo.auth.ui.screens.signup.SignUpScreenRoute
import com.lanrovo.core.network.raltetro.request.DeleteProjectsRequestBody
import java.util.Locale
import models.InitializedModel
import app.runtime.r_2

class DefaultProvider(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> error("CompositionLocal LocalLifecycleOwner not present")
        1 -> g1_2()
        2 -> {
            val builder = InitializerBuilder(1)
            builder.addInitializer(InitializedModel::class) { InitializedModel() }
            builder.build()
        }
        3 -> DeleteProjectsRequestBody.childSerializer()
        4 -> r_2.b("Unexpected call to default provider")
        5 -> SignUpScreenRoute.createSerializer()
        // Indexes 6 and above are the supported locales (LocaleDefaults).
        else -> LocaleDefaults(index).invoke()
    }
}
