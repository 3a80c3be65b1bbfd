package app.di.modules

import resources2.ClosableResource
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

abstract class FeatureModule {

    companion object {
        // The workspace state store is also exposed under ClosableResource.
        @JvmField
        val module: Module = module {
            // `factory` builds a new WorkspaceStateStore on every lookup, including lookups made
            // as ClosableResource.
            factory(definition = FeatureDefinitionsFactory1()) bind ClosableResource::class
        }
    }
}
