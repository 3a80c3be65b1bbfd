/*
 * Registers with Koin a factory-built FavoritesViewModel and, inside the named favorite-templates
 * scope, one repository per scope instance.
 */
package app.favorites.di

import favorites.FavoritesViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import repository.FavoritesTemplatesRepository
import scope.ScopeHandle

object FavoriteTemplatesModule {
    val module: Module = module {
        factoryOf(::FavoritesViewModel)
        scope(named("FavoriteTemplatesScopeName")) {
            // All four constructor arguments are resolved from the container, and the repository
            // is also bound as ScopeHandle.
            scoped { FavoritesTemplatesRepository(get(), get(), get(), get()) } bind ScopeHandle::class
        }
    }
}
