package app.koin

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Declares the Android context in a module: kind 1 registers the Application, bound to Context
 * too; any other kind registers it as a Context only.
 */
class ContextModuleDefinition(
    val context: Context,
    val kind: Int,
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        if (kind == 1) {
            module.single { context as Application } bind Context::class
        } else {
            module.single { context }
        }
    }
}
