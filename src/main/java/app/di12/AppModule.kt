/*
 * Builds one dependency-injection registry when the object is first accessed, holding definitions
 * whose lambdas construct GenAiApi and GenAiNetworkSource from a dependency resolved by get().
 */
package app.di12

import app.config.settings.MappingRegistry
import app.genai.api.GenAiApi
import app.genai.api.GenAiNetworkSource
import app.media.ui.FactoryRegistration
import com.google.android.gms.internal.ads.hd0_2
import di.core.BeanDefinition
import di.core.Kind
import di.qualifiers.Qualifiers

object AppModule {
	/**
	 * Assigned once, at the end of init, only after both definitions have been added to the
	 * registry.
	 */
	val module: MappingRegistry

	// Registers both GenAI types as factory definitions in the root scope.
	init {
		val registry = MappingRegistry()
		val rootScope = Qualifiers.rootScope
		val kind = Kind.Factory
		val apiDefinition = BeanDefinition(rootScope, GenAiApi::class, null, { GenAiApi(get()) }, kind)
		registry.register(FactoryRegistration(apiDefinition))
		hd0_2.v(BeanDefinition(rootScope, GenAiNetworkSource::class, null, { GenAiNetworkSource(get()) }, kind), registry)
		module = registry
	}
}
