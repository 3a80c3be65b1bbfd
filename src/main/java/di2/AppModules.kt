/*
 * Builds the module once, when AppModules is first accessed: a factory-kind bean for PlanViewModel
 * is bound into a fresh ModuleDefinitions, its scope is registered on that module, and the
 * finished module is exposed as appModule.
 */
package di2

import com.google.android.gms.internal.ads.hd0_2

import definitions.BeanDefinition
import definitions.Kind

import factories.DefinitionFactory

import app.di4.ModuleDefinitions

import app.dispatch.ComposeNavHelper

import app.credits2.PlanViewModel

import app.value.TypeNameValue

import strings.StringResolver

object AppModules {
    val appModule: ModuleDefinitions

    init {
        val module = ModuleDefinitions()
        // factory definition for PlanViewModel, scoped by the StringResolver type
        val scope = TypeNameValue(StringResolver::class)
        val definition = DefinitionFactory(24)
        val kind = Kind.Factory
        ComposeNavHelper.bind(module, hd0_2.p(BeanDefinition(scope, PlanViewModel::class, null, definition, kind), module), null)
        // The scope is added only after binding returns, so appModule is assigned only when both
        // steps have completed without throwing.
        module.scopes.add(scope)
        appModule = module
    }
}
