@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.paywall

import app.coroutine.Tuple
import app.di.modules.FeatureDefinitions
import app.navigation.actions.NavigationSuiteViewModel
import app.ui.templates.ReflectionUtils
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Registers NavigationSuiteViewModel as a factory in the root scope.
val module: Module = Module().apply {
    // The kk0.a_2 definition is indexed into this module first, and that indexed result is what
    // gets registered.
    val definition = FeatureDefinitions(13)
    Tuple.registerDefinition(
        this,
        ReflectionUtils.indexDefinition(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, NavigationSuiteViewModel::class, null, definition, Kind.Factory),
            this,
        ),
        null,
    )
}
