package app.favorites

import app.favorites.di.FavoriteTemplatesModule
import app.templates3.SyncRepository
import category.params.LessonSource
import org.koin.dsl.module
import videolist.VideoListPreferences

/**
 * The Koin module of the favorites part, loaded by LanrovoApp's Koin declaration: the favorite
 * ids' sync that the background sync runs (app/di/modules/FeatureDefinitions factory 30) and the
 * signal it gives the favorites list, and the favorites tab (FavoriteTemplatesModule).
 */
val favoritesModule = module {
    includes(FavoriteTemplatesModule.module)
    single { VideoListPreferences() }
    single<LessonSource> { SyncRepository(get(), get(), get(), get(), get()) }
}
