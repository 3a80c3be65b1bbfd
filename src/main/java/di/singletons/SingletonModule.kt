package di.singletons

import app.network.mivovia.ApiClientWrapper
import app.network.mivovia.RecommendedTopicsApi
import org.koin.dsl.module

/**
 * Singleton scoped services:
 * if an instance of a type is already defined in the container, the same instance is returned
 */
val SingletonModule = module {


    // Built on first request and then shared. The constructor argument is resolved from the
    // container by type.
    single {
        RecommendedTopicsApi(
            get()
        )
    }

    single {
        ApiClientWrapper(
            get()
        )
    }

}
