/*
 * Builds a module object whose apply block registers one definition: a kk0.a_2 entry built with
 * FeatureDefinitions(13) is wrapped by ReflectionUtils.indexDefinition, then passed to
 * Tuple.registerDefinition.
 */
package app.paywall

import app.coroutine.Tuple
import app.di.modules.FeatureDefinitions
import app.screen.action.NavigationSuiteViewModel
import app.ui.templates.ReflectionUtils

// Registers NavigationSuiteViewModel as a factory in the root scope.
val module: nk0.a_2 = nk0.a_2().apply {
    val definition = FeatureDefinitions(13)
    Tuple.registerDefinition(
        this,
        ReflectionUtils.indexDefinition(
            kk0.a_2(sk0.a_2.e, NavigationSuiteViewModel::class, null, definition, kk0.c_2.Factory),
            this,
        ),
        null,
    )
}
