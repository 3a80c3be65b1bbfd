/*
 * Holds the app's dependency module, built once when DiModules is first accessed. It registers a
 * single factory-kind definition of ContractImpl in the root scope. ViewUtilsBase.bind then adds
 * Contract as a further type the definition can be resolved by.
 */
package app.di11

import com.google.android.gms.internal.ads.hd0_2
import jm0.BeanDefinition
import jm0.Kind
import app.view.compat.ViewUtilsBase
import app.config.settings.MappingRegistry
import rm0.Qualifiers
import yk.Formatter
import app.config4.ModuleDefinitions
import app.billing.Contract
import app.billing.ContractImpl

object DiModules {

    // Factory definition of ContractImpl, additionally bound to Contract.
    @JvmField
    val appModule: MappingRegistry = MappingRegistry().also { module ->
        val definition = ModuleDefinitions(9)
        // Registered under the root scope rather than a narrower one.
        val scopeQualifier = Qualifiers.rootScope
        val kind = Kind.Factory
        ViewUtilsBase.bind(
                Formatter.definitionOf(
                        module,
                        hd0_2.p(BeanDefinition(scopeQualifier, ContractImpl::class, null, definition, kind), module),
                        null),
                Contract::class)
    }
}
