/*
 * Creates, on first access, one shared MappingRegistry holding two factory BeanDefinitions under
 * Qualifiers.root. Component1 is registered directly through a FactoryRegistration, and Component2
 * is passed along with the registry itself to hd0_2.v.
 */
package app.registry

import com.google.android.gms.internal.ads.hd0_2
import components.Component1
import components.Component2
import definitions.BeanDefinition
import definitions.Kind
import app.lambda.LambdaDispatcher
import app.media.ui.FactoryRegistration
import app.config.settings.MappingRegistry
import scopes.Qualifiers

object ComponentRegistry {

    val registry: MappingRegistry = MappingRegistry().apply {
        register(FactoryRegistration(BeanDefinition(Qualifiers.root, Component1::class, null, LambdaDispatcher(26), Kind.Factory)))
        hd0_2.v(BeanDefinition(Qualifiers.root, Component2::class, null, LambdaDispatcher(27), Kind.Factory), this)
    }
}
