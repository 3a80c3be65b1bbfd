/*
 * Builds a Module and, inside its also block, creates one bean definition for SignViewModel,
 * registers it through FactoryRegistration and binds the result back to the same module before the
 * value is published.
 */
package app.di8

import app.bindings.DefinitionBinding
import app.definitions.BeanDefinition
import app.definitions.InstanceKind
import definitions.DefinitionFactory
import app.modules.Module
import app.more.SignViewModel
import app.qualifiers.QualifierDefaults
import app.registrations.FactoryRegistration

// Registers SignViewModel as a factory definition in the root scope.
internal val appModule: Module = Module().also { module ->
    val definition = DefinitionFactory(19)
    val scopeQualifier = QualifierDefaults.rootQualifier
    val kind = InstanceKind.Factory
    // Registration runs first and its result is what gets bound, so both calls act on this same
    // module instance.
    DefinitionBinding.bind(
        module,
        FactoryRegistration.register(
            BeanDefinition(scopeQualifier, SignViewModel::class, null, definition, kind),
            module,
        ),
        null,
    )
}
