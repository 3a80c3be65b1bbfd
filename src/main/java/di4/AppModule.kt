package di4

import org.koin.dsl.module
import welredor.TemplatesViewModel

/**
 * Koin module - dependency injection configuration
 */
object AppModule {

    val appModule = module {
        // factory builds a new TemplatesViewModel for every injection, so no instance is shared
        // between callers.
        factory { TemplatesViewModel() }
    }
}
