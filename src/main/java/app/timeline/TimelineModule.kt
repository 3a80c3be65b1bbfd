package app.timeline

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import app.cache.RenderCache
import app.network2.AppDispatchers
import app.project.delete.RalteTroApi
import app.project.sync2.EditorSettings
import app.redwood.VideoEditorViewModel
import app.templates4.UserRepository
import com.lanrovo.redwood.toolbox.VideoModelClient
import config.AppUtils
import json.JsonFormat
import okhttp3.MediaType.Companion.toMediaType
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import player.RedwoodPlayerManager
import redwood.RedwoodProjectRepository
import redwood.RedwoodSession
import redwood.RedwoodViewModel
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The Koin module of the timeline part, loaded by LanrovoApp's Koin declaration: the Redwood
 * editor. Its activity opens the "redwoodScope" (its source the activity): the open project's
 * session, made from the activity's extras, and its player; the editor's view model and the tool
 * panels' shared model use them; the projects are kept through the video projects' API. The
 * export's settings and its screen use the same session.
 */
val timelineModule = module {
    includes(toolPagesModule)
    single {
        Retrofit.Builder()
            .baseUrl(AppUtils.apiBaseUrl())
            .client(get())
            .addConverterFactory(JsonFormat.json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(RalteTroApi::class.java)
    }
    factory { RedwoodProjectRepository(androidContext(), get(), get()) }
    scope(named(REDWOOD_SCOPE)) {
        scoped {
            val extras = getSource<Activity>()?.intent?.extras
            RedwoodSession(extras?.keySet()?.associateWith { @Suppress("DEPRECATION") extras.get(it) }.orEmpty())
        }
        scoped { RedwoodPlayerManager(androidContext(), get()) }
    }
    // The editor's scope is reached by its id, so that fragments outside it (the tool panels) get
    // the same session.
    viewModel {
        val scope = getKoin().getScope(REDWOOD_SCOPE)
        val session = scope.get<RedwoodSession>()
        RedwoodViewModel(
            SavedStateHandle(session.launchExtras),
            RedwoodViewModel.RedwoodEditor(androidContext(), session, scope.get(), get(), get(), get()),
        )
    }
    viewModel { VideoModelClient(getKoin().getScope(REDWOOD_SCOPE).get()) }
    includes(app.toolbox.viewmodel.toolPanelsModule)
    // The export settings (ExportSettingsFragment's): the plans stored, the account's limits, the
    // watermark's reward and the chosen quality give the options.
    single { EditorSettings(androidContext(), AppDispatchers(), get(), get()) }
    single { RenderCache(androidContext()) }
    viewModel {
        val scope = getKoin().getScope(REDWOOD_SCOPE)
        VideoEditorViewModel(
            scope.get(), get(), UserRepository(get()), scope.get(), get(), get(),
            ThumbnailRepository(androidContext().cacheDir, AppDispatchers()),
        )
    }
}

/** The Redwood editor's Koin scope (RedwoodActivity opens it under this id and name). */
const val REDWOOD_SCOPE = "redwoodScope"
