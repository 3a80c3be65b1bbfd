@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package debugmenu

import app.support2.DebugLogViewModel
import definitions.ViewModelDefinitions
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry

object DebugMenuModule {
    @JvmField
    val koinModule: Module

    init {
        val module = Module()
        val definition = ViewModelDefinitions(5)
        val qualifier: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind = Kind.Factory
        // With the Factory kind, Koin builds a new DebugLogViewModel on every request, using
        // ViewModelDefinitions(5).
        a0.w_2.w(module, ei.b_2.s(BeanDefinition(qualifier, DebugLogViewModel::class, null, definition, kind), module), null)
        koinModule = module
    }
}
