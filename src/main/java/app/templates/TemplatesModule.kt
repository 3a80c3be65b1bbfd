package app.templates

import android.content.Context
import androidx.room.Room
import app.network.templates.TemplateApi
import app.sync3.TemplateCategorySync
import app.theme.DefaultTokens
import category.params.CourseRequest
import category.params.CourseSource
import com.google.android.gms.internal.measurement.ServiceUrls
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanrovo.core.database.LanrovoDatabase
import com.lanrovo.sync.workers.SyncWorker
import configuration.SyncDao
import json.JsonFormat
import okhttp3.MediaType.Companion.toMediaType
import ui.TemplatesDetailScreenPageViewModel
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import app.network2.RecentSearchRepository
import app.search.TemplateSearchViewModel
import app.filters.FilterStore
import kotlinx.coroutines.CoroutineScope
import viewmodel.TemplatesViewModel
import templates.TemplatesCategoryListViewModel
import templates.TemplatesDetailViewModel
import templates.TemplatesSeeAllViewModel
import repositories.IntroWithCategoriesRepositoryImpl
import repositories.TemplatesWithCategoriesRepositoryImpl
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The Koin module of the templates part, loaded by LanrovoApp's Koin declaration: the templates'
 * database (categories, templates, their order and the favorite ids; its DAOs as
 * di/modules/ServiceDefinitions kinds 2 to 4 take them), the templates API on the main API's
 * address with the JSON codec its models use (app/coroutine/ModuleDefinitionFunction kind 23),
 * Remote Config as the configurations manager that gives the category ids, the repositories the
 * background sync fills, the app's dispatchers, the sync worker itself (app/di4/ModuleDefinitions
 * kind 1), the templates tab's view model and its search's (with the recent searches), a category's
 * list's, the template details' one and their pages' one.
 */
val templatesModule = module {
    single {
        Room.databaseBuilder(get<Context>().applicationContext, LanrovoDatabase::class.java, "templates.db")
            .fallbackToDestructiveMigration(false)
            .build()
    }
    single { get<LanrovoDatabase>().getPrimaryDao() }
    single { get<LanrovoDatabase>().getSecondaryDao() }
    single { get<LanrovoDatabase>().getTertiaryDao() }
    single {
        Retrofit.Builder()
            .baseUrl(ServiceUrls.videoApi())
            .client(get())
            .addConverterFactory(JsonFormat.json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(TemplateApi::class.java)
    }
    single { TemplateCategorySync(FirebaseRemoteConfig.getInstance(), JsonFormat.json) } bind SyncDao::class
    single<CourseSource> { TemplatesWithCategoriesRepositoryImpl(get(), get(), get()) }
    single<CourseRequest> { IntroWithCategoriesRepositoryImpl(get(), get(), get()) }
    single<DefaultTokens> { object : DefaultTokens {} }
    workerOf(::SyncWorker)
    viewModel { CategoryTemplatesViewModel(get(), get()) }
    viewModel { TemplatesDetailViewModel(get(), get()) }
    viewModel { TemplatesSeeAllViewModel(get()) }
    viewModel { TemplatesCategoryListViewModel(get(), get(), get(), get()) }
    single { RecentSearchRepository(get(), get(), get(), get(), get()) }
    viewModel { TemplateSearchViewModel(get(), get(), get(), get()) }
    // The templates' filters: their store, shared by the search and the filters' sheet.
    single { FilterStore(get<CoroutineScope>()) }
    viewModel { TemplatesViewModel(get()) }
    // A template's page of the details (the template it is given, the route's saved state).
    viewModel { params -> TemplatesDetailScreenPageViewModel(get(), params.get(), get(), get()) }
}
