/*
 * Works as a Koin definition function. Each instance holds an integer code, and invoking it with a
 * scope constructs the object that code selects. Most constructor dependencies are pulled from
 * that scope by type. Codes 0 to 28 each map to one class, and any other code builds a
 * SyncStatusPresenter. Some products take types that other codes here construct, so the scope must
 * resolve those types when a definition runs.
 */
package app.locale

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.work.WorkerParameters
import api.ApiClient
import app.coroutines2.CategoryIdsRepository
import app.navigation5.LanguageBottomSheetState
import app.navigation5.ScreenViewModel
import app.viewmodel.BaseViewModel
import audio.AudioCache
import audio.AudioDecoder
import audio.AudioLoader
import callbacks.ProjectCallback
import catalog.CatalogRepository
import categories.TemplateCategoryDao
import com.lanrovo.sync.workers.SyncWorker
import content.ContentRepository
import content.ContentSource
import credits.CreditService
import datasource.DataRepository
import datasource.LocalDataSource
import details.DetailsViewModel
import editing.EditingRepository
import editor.EditorViewModel
import effects.EffectCatalog
import environment.AppEnvironment
import export.ExportRepository
import favorites.FavoritesRepository
import fonts.FontRepository
import gallery.GalleryViewModel
import home.HomeViewModel
import imagevideo.ImageToVideoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import layers.LayerController
import media.MediaSource
import media.MediaStorage
import navigation.NavigationArgs
import options.ShareOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parsing.ParsingRepository
import parsing.ParsingService
import parsing.ParsingSource
import playback.PlaybackRepository
import player.PlayerViewModel
import preview.PreviewViewModel
import profile.ProfileViewModel
import projects.ProjectStore
import quality.QualitySettings
import remote.RemoteDataSource
import render.RenderController
import resources.ResourceProvider
import scenes.SceneRepository
import search.SearchViewModel
import session.SessionManager
import session.SessionStore
import settings.SettingsViewModel
import sharing.ShareHelper
import storage.KeyValueStore
import styles.StyleCatalog
import syncdata.SyncRepository
import syncdata.SyncSettings
import syncdata.SyncStatusRepository
import syncstatus.SyncStatusPresenter
import system.SystemServices
import templates.TemplateStore
import timeline.TimelineRepository
import tracks.TrackRepository
import tracks.TrackSelection
import transitions.TransitionController
import uploads.UploadService
import user.UserRepository
import workspace.WorkspaceController

// Koin definitions; the constructor argument selects which instance is built.
class ServiceDefinitions(private val definition: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * The result is typed as Any, so callers receive it untyped. Each call constructs a new
     * object, and scope.get throws if the scope has no definition for a requested type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // For example, ServiceDefinitions(19) yields a CategoryIdsRepository, while 29 or -1 falls
        // through to else and yields a SyncStatusPresenter.
        return when (definition) {
            // Combines the Json instance, environment values and the parsing service in one
            // repository.
            0 -> ParsingRepository(
                scope.get<Json>(),
                scope.get<AppEnvironment>(),
                scope.get<ParsingService>()
            )
            // The CoroutineScope comes from the Koin scope, so this repository runs its work in
            // whatever scope is bound there.
            1 -> DataRepository(
                scope.get<RemoteDataSource>(),
                scope.get<CoroutineScope>()
            )
            2 -> ContentRepository(
                scope.get<ParsingSource>(),
                scope.get<LocalDataSource>()
            )
            // Codes 3 and 4 both take NavigationArgs and SessionManager, while codes 5 and 6 need
            // only NavigationArgs.
            3 -> EditorViewModel(
                scope.get<NavigationArgs>(),
                scope.get<SessionManager>(),
                scope.get<ResourceProvider>()
            )
            4 -> PreviewViewModel(
                scope.get<NavigationArgs>(),
                scope.get<SessionManager>()
            )
            5 -> PlayerViewModel(scope.get<NavigationArgs>())
            6 -> GalleryViewModel(scope.get<NavigationArgs>())
            // Needs only an Android Context.
            7 -> MediaStorage(scope.get<Context>())
            // WorkerParameters must be resolvable from the scope for this code to run. The
            // TemplateCategoryDao it asks for is an interface that CategoryIdsRepository, built by
            // code 19, implements.
            8 -> SyncWorker(
                scope.get<Context>(),
                scope.get<WorkerParameters>(),
                scope.get<SyncSettings>(),
                scope.get<SyncRepository>(),
                scope.get<SyncStatusRepository>(),
                scope.get<TemplateCategoryDao>(),
                scope.get<AppEnvironment>()
            )
            9 -> SystemServices(
                scope.get<Context>(),
                scope.get<AppEnvironment>()
            )
            10 -> ProfileViewModel(
                scope.get<UserRepository>(),
                scope.get<MediaSource>()
            )
            11 -> WorkspaceController(
                scope.get<ProjectStore>(),
                scope.get<ResourceProvider>()
            )
            // One of several products here that take CreditService, together with codes 17, 18,
            // 23, 25 and 27.
            12 -> EditingRepository(
                scope.get<SessionManager>(),
                scope.get<UploadService>(),
                scope.get<AppEnvironment>(),
                scope.get<CreditService>(),
                scope.get<RemoteDataSource>()
            )
            // Takes the loader, cache and decoder of the audio pipeline along with the
            // environment.
            13 -> PlaybackRepository(
                scope.get<AudioLoader>(),
                scope.get<AudioCache>(),
                scope.get<AudioDecoder>(),
                scope.get<AppEnvironment>()
            )
            14 -> ShareHelper(
                scope.get<Context>(),
                scope.get<AppEnvironment>()
            )
            // Codes 15, 16 and 22 each take a SavedStateHandle, so the scope must be able to
            // supply one.
            15 -> SettingsViewModel(
                scope.get<SavedStateHandle>(),
                scope.get<ResourceProvider>(),
                scope.get<UserRepository>(),
                scope.get<SessionManager>()
            )
            16 -> SearchViewModel(
                scope.get<SavedStateHandle>(),
                scope.get<CatalogRepository>(),
                scope.get<FavoritesRepository>(),
                scope.get<ResourceProvider>()
            )
            // Code 18 consumes this ExportRepository, together with the same ContentSource,
            // CreditService and SessionManager types.
            17 -> ExportRepository(
                scope.get<ContentSource>(),
                scope.get<CreditService>(),
                scope.get<SessionManager>()
            )
            // Takes ExportRepository, which code 17 constructs, so both definitions must resolve
            // from the same scope setup.
            18 -> RenderController(
                scope.get<ExportRepository>(),
                scope.get<SessionManager>(),
                scope.get<ContentSource>(),
                scope.get<CreditService>(),
                scope.get<QualitySettings>()
            )
            // Supplies the storage that syncCategories loads and the Json instance that decodes
            // the category ids.
            19 -> CategoryIdsRepository(
                scope.get<KeyValueStore>(),
                scope.get<Json>()
            )
            20 -> ImageToVideoViewModel(
                scope.get<ApiClient>(),
                scope.get<Context>()
            )
            // Unlike the other codes, this one builds its product inline and starts work on it
            // before returning.
            21 -> {
                val apiClient = scope.get<ApiClient>()
                // Constructed with an empty language list, null as the second state argument, and
                // a callback that does nothing.
                val viewModel: BaseViewModel = ScreenViewModel(
                    LanguageBottomSheetState(emptyList(), null),
                    { }
                )
                // Launched in the view model's own scope rather than the Koin scope, so collecting
                // apiClient.updates runs alongside that instance. Each received item goes unused.
                viewModel.scope.launch {
                    apiClient.updates.collect {
                    }
                }
                // Returns the same instance that owns the collector, typed as BaseViewModel.
                viewModel
            }
            // Draws sessions, templates, fonts and resources from the scope, alongside its
            // SavedStateHandle.
            22 -> DetailsViewModel(
                scope.get<SavedStateHandle>(),
                scope.get<SessionStore>(),
                scope.get<TemplateStore>(),
                scope.get<FontRepository>(),
                scope.get<ResourceProvider>()
            )
            // Takes SceneRepository, which codes 24 and 25 also read, plus a ProjectCallback.
            23 -> TimelineRepository(
                scope.get<RemoteDataSource>(),
                scope.get<SceneRepository>(),
                scope.get<ProjectCallback>(),
                scope.get<CreditService>(),
                scope.get<SessionManager>()
            )
            // Also needs the TrackRepository that code 27 builds.
            24 -> LayerController(
                scope.get<SceneRepository>(),
                scope.get<TrackRepository>(),
                scope.get<EffectCatalog>()
            )
            25 -> TransitionController(
                scope.get<SceneRepository>(),
                scope.get<StyleCatalog>(),
                scope.get<CreditService>()
            )
            // Built with no dependencies at all.
            26 -> TrackSelection()
            27 -> TrackRepository(
                scope.get<ShareOptions>(),
                scope.get<CreditService>()
            )
            // Code 28. The else branch after it catches every code not matched above, including
            // negative ones.
            28 -> HomeViewModel(scope.get<SessionManager>())
            else -> SyncStatusPresenter(scope.get<SyncStatusRepository>())
        }
    }
}
