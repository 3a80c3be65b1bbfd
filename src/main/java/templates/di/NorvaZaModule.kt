/*
 * Builds a Koin module once, in the object's initializer. A factory BeanDefinition for
 * PendingFrame, qualified by the StringResolver type scope, is passed with the module to hd0_2.v.
 * The scope qualifier is also added to the module's scopes, and templatesModule exposes the module
 * as a static field.
 */
package templates.di

import com.google.android.gms.internal.ads.hd0_2
import definitions.ScopedDefinition
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import strings.StringResolver
import subscriptions.PendingFrame

object NorvaZaModule {
    @JvmField
    val templatesModule: Module

    init {
        // Registers a PendingFrame factory inside the StringResolver scope.
        val module = Module()
        val scopeQualifier = TypeQualifier(StringResolver::class)
        val definition = ScopedDefinition(1)
        val kind = Kind.Factory
        hd0_2.v(BeanDefinition(scopeQualifier, PendingFrame::class, null, definition, kind), module)
        module.scopes.add(scopeQualifier)
        templatesModule = module
    }
}
