@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package norvaza

import definitions.ViewModelDefinitions
import app.home.TemplatesViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry

object ServiceModules {
    @JvmField
    val koinModule: Module

    init {
        val module = Module()
        val definition = ViewModelDefinitions(4)
        val qualifier: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind = Kind.Factory
        // With the Factory kind, Koin builds a new TemplatesViewModel on every request, using
        // ViewModelDefinitions(4).
        a0.w_2.w(module, ei.b_2.s(BeanDefinition(qualifier, TemplatesViewModel::class, null, definition, kind), module), null)
        koinModule = module
    }
}
