/*
 * Turns a fixed integer, chosen when the factory is built, into one newly constructed dependency
 * whose constructor arguments are all fetched from a DependencyScope. The invoke method switches
 * on that integer, calls scope.get once per constructor parameter with the parameter's class and
 * two nulls, casts each result to the expected type and hands the finished object back as Any. The
 * DefinitionParameters argument is never read, so every argument comes from the scope alone. Any
 * integer outside 0 through 28, negatives included, falls through to the else branch and yields an
 * ExportController.
 */
package app.di.factories

import accounts.AccountManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import animate.ImageToVideoViewModel
import audio.AudioPlayer
import billing.BillingConnection
import billing.ProductCatalog
import billing.PurchaseValidator
import filter.CacheStore
import catalog.CatalogApi
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import config.ConfigRepository
import connectivity.ConnectivityMonitor
import credits.CreditsRepository
import database.LocalDatabase
import dispatch.DispatcherProvider
import downloads.DownloadQueue
import editor.EditorSession
import export.ExportQueue
import files.FileManager
import functions.TwoArgFunction
import gallery.GalleryViewModel
import generation.GenerationRepository
import generation.GenerationRequest
import generator.GeneratorViewModel
import http.RequestExecutor
import importing.ImportViewModel
import kotlinx.serialization.json.Json
import library.LibraryRepository
import logging.Logger
import media.MediaRepository
import music.MusicDao
import music.MusicRepository
import app.navigation.actions.NavigationSuiteViewModel
import network.NetworkClient
import notifications.NotificationCenter
import onboarding.OnboardingViewModel
import parameters.DefinitionParameters
import permissions.PermissionChecker
import picker.MediaPicker
import preferences.PreferenceStore
import preview.PreviewViewModel
import profile.ProfileViewModel
import progress.ProgressTracker
import projects.ProjectLoader
import purchases.PurchaseRepository
import quota.QuotaRepository
import realtime.RealtimeEvents
import remote.TemplateApi
import render.RenderService
import rendering.ExportController
import requests.ProjectRequest
import scope.DependencyScope
import session.SessionRepository
import settingsscreen.SettingsViewModel
import sharing.ShareRepository
import socket.SocketConnection
import speech.SpeechApi
import stock.StockDao
import stock.StockRepository
import storage.StorageManager
import storage.StorageRepository
import app.sync4.SyncManager
import tasks.TaskRunner
import templates.TemplateRepository
import uploads.UploadQueue
import user.UserRepository
import app.coroutine.step.VoiceRepository
import voiceover.VoiceOverManager
import workers.WorkScheduler

/**
 * Builds the dependency selected by [`$arity`], resolving its constructor arguments from the scope.
 */
class DefinitionFactory(val `$arity`: Int) : TwoArgFunction<DependencyScope, DefinitionParameters, Any> {
    /**
     * Example: DefinitionFactory(5).invoke(scope, params) runs two lookups, CatalogApi then
     * MediaRepository, and returns a new LibraryRepository built from them. Kotlin evaluates
     * arguments left to right, so the lookups in each branch happen in the order written. If the
     * scope returns an object of the wrong type, the `as` cast throws. The same happens if it
     * returns null, because every target type here is non-nullable. Either way, later lookups in
     * that branch are never made and nothing is returned.
     */
    override fun invoke(scope: DependencyScope,
            parameters: DefinitionParameters): Any {
        // Declared without an initializer and assigned exactly once in every branch. Because the
        // when ends in an else branch, the compiler can prove the value is set before the return.
        val definition: Any
        // The selector is a constructor property that is never reassigned, so a given factory
        // instance always builds the same type; only the objects pulled from the scope can differ
        // between calls.
        when (`$arity`) {
            // Arity 0 needs both a TemplateApi and a MediaRepository to be resolvable from the
            // scope.
            0 -> definition = TemplateRepository(scope.get(TemplateApi::class,
                    null, null) as TemplateApi,
                    scope.get(MediaRepository::class,
                            null, null) as MediaRepository)
            // Arity 1 makes five lookups, the most of any early branch. A failure in the last one,
            // DispatcherProvider, still discards the four objects already fetched.
            1 -> definition = AccountManager(scope.get(SessionRepository::class,
                    null, null) as SessionRepository,
                    scope.get(CacheStore::class,
                            null, null) as CacheStore,
                    scope.get(LocalDatabase::class,
                            null, null) as LocalDatabase,
                    scope.get(UserRepository::class,
                            null, null) as UserRepository,
                    scope.get(DispatcherProvider::class,
                            null, null) as DispatcherProvider)
            // FileManager's first argument is an Android Context taken from the scope rather than
            // passed in through parameters.
            2 -> definition = FileManager(scope.get(Context::class,
                    null, null) as Context,
                    scope.get(NetworkClient::class,
                            null, null) as NetworkClient,
                    scope.get(DownloadQueue::class,
                            null, null) as DownloadQueue,
                    scope.get(UploadQueue::class,
                            null, null) as UploadQueue)
            // NotificationCenter gets its PermissionChecker and PreferenceStore through the scope,
            // so its behaviour depends on whatever instances the scope holds for those types.
            3 -> definition = NotificationCenter(scope.get(Context::class,
                    null, null) as Context,
                    scope.get(PermissionChecker::class,
                            null, null) as PermissionChecker,
                    scope.get(PreferenceStore::class,
                            null, null) as PreferenceStore,
                    scope.get(DispatcherProvider::class,
                            null, null) as DispatcherProvider)
            // ProjectRequest is resolved like any other dependency, so the scope must already hold
            // a ProjectRequest instance before arity 4 can succeed.
            4 -> definition = ProjectLoader(scope.get(ProjectRequest::class,
                    null, null) as ProjectRequest,
                    scope.get(DispatcherProvider::class,
                            null, null) as DispatcherProvider,
                    scope.get(SessionRepository::class,
                            null, null) as SessionRepository)
            // LibraryRepository takes the same MediaRepository lookup as arity 0, so both end up
            // with whatever MediaRepository instance the scope returns.
            5 -> definition = LibraryRepository(scope.get(CatalogApi::class,
                    null, null) as CatalogApi,
                    scope.get(MediaRepository::class,
                            null, null) as MediaRepository)
            // Arities 6 and 8 share one shape: a kotlinx Json instance, a NetworkClient and a
            // type-specific DAO, in that order.
            6 -> definition = MusicRepository(scope.get(Json::class,
                    null, null) as Json,
                    scope.get(NetworkClient::class,
                            null, null) as NetworkClient,
                    scope.get(MusicDao::class,
                            null, null) as MusicDao)
            // GalleryViewModel takes the Context second, unlike most branches here, which put
            // Context first.
            7 -> definition = GalleryViewModel(scope.get(MediaRepository::class,
                    null, null) as MediaRepository,
                    scope.get(Context::class,
                            null, null) as Context,
                    scope.get(SessionRepository::class,
                            null, null) as SessionRepository,
                    scope.get(UserRepository::class,
                            null, null) as UserRepository)
            // Same three-lookup pattern as arity 6, with StockDao in place of MusicDao.
            8 -> definition = StockRepository(scope.get(Json::class,
                    null, null) as Json,
                    scope.get(NetworkClient::class,
                            null, null) as NetworkClient,
                    scope.get(StockDao::class,
                            null, null) as StockDao)
            // ProfileViewModel asks for Context last, after the two repositories.
            9 -> definition = ProfileViewModel(scope.get(UserRepository::class,
                    null, null) as UserRepository,
                    scope.get(SessionRepository::class,
                            null, null) as SessionRepository,
                    scope.get(Context::class,
                            null, null) as Context)
            // Only two lookups are needed, Context and NetworkClient.
            10 -> definition = StorageManager(scope.get(Context::class,
                    null, null) as Context,
                    scope.get(NetworkClient::class,
                            null, null) as NetworkClient)
            // No scope lookups at all, so this branch cannot fail on a missing or mistyped
            // dependency. Each call simply returns a fresh OnboardingViewModel.
            11 -> definition = OnboardingViewModel()
            // EditorSession takes a RenderService, the same type that arities 26 and 28 also
            // fetch.
            12 -> definition = EditorSession(scope.get(SessionRepository::class,
                    null, null) as SessionRepository,
                    scope.get(LocalDatabase::class,
                            null, null) as LocalDatabase,
                    scope.get(NetworkClient::class,
                            null, null) as NetworkClient,
                    scope.get(DispatcherProvider::class,
                            null, null) as DispatcherProvider,
                    scope.get(RenderService::class,
                            null, null) as RenderService)
            // Needs only a SavedStateHandle, which must itself be resolvable from the scope rather
            // than supplied through the ignored parameters.
            13 -> definition = PreviewViewModel(scope.get(SavedStateHandle::class,
                    null, null) as SavedStateHandle)
            // GenerationRequest is fetched first, so if the scope cannot supply it, none of the
            // four repositories are requested.
            14 -> definition = GeneratorViewModel(scope.get(GenerationRequest::class,
                    null, null) as GenerationRequest,
                    scope.get(UserRepository::class,
                            null, null) as UserRepository,
                    scope.get(SessionRepository::class,
                            null, null) as SessionRepository,
                    scope.get(MediaRepository::class,
                            null, null) as MediaRepository,
                    scope.get(CreditsRepository::class,
                            null, null) as CreditsRepository)
            // SettingsViewModel takes SessionRepository before UserRepository, the reverse of the
            // order ProfileViewModel uses.
            15 -> definition = SettingsViewModel(scope.get(SessionRepository::class,
                    null, null) as SessionRepository,
                    scope.get(UserRepository::class,
                            null, null) as UserRepository)
            // Arity 16 constructs VoiceRepository, the same type that arity 17 later looks up from
            // the scope.
            16 -> definition = VoiceRepository(scope.get(SpeechApi::class,
                    null, null) as SpeechApi,
                    scope.get(DispatcherProvider::class,
                            null, null) as DispatcherProvider,
                    scope.get(SessionRepository::class,
                            null, null) as SessionRepository)
            // VoiceOverManager asks the scope for a VoiceRepository. For this branch to succeed,
            // the scope must be able to produce one, for example through a definition like arity
            // 16.
            17 -> definition = VoiceOverManager(scope.get(SpeechApi::class,
                    null, null) as SpeechApi,
                    scope.get(VoiceRepository::class,
                            null, null) as VoiceRepository,
                    scope.get(SessionRepository::class,
                            null, null) as SessionRepository,
                    scope.get(DispatcherProvider::class,
                            null, null) as DispatcherProvider,
                    scope.get(AudioPlayer::class,
                            null, null) as AudioPlayer)
            // The three billing objects are resolved before NetworkClient, which comes last.
            18 -> definition = PurchaseRepository(scope.get(BillingConnection::class,
                    null, null) as BillingConnection,
                    scope.get(PurchaseValidator::class,
                            null, null) as PurchaseValidator,
                    scope.get(ProductCatalog::class,
                            null, null) as ProductCatalog,
                    scope.get(NetworkClient::class,
                            null, null) as NetworkClient)
            // Arities 19 and 20 contain identical code, so either value yields a ConfigRepository
            // built from a single NetworkClient lookup.
            19 -> definition = ConfigRepository(scope.get(NetworkClient::class,
                    null, null) as NetworkClient)
            // Same construction as arity 19.
            20 -> definition = ConfigRepository(scope.get(NetworkClient::class,
                    null, null) as NetworkClient)
            // Arities 21 and 23 are identical five-lookup ImportViewModel constructions, starting
            // with a SavedStateHandle.
            21 -> definition = ImportViewModel(scope.get(SavedStateHandle::class,
                    null, null) as SavedStateHandle,
                    scope.get(MediaPicker::class,
                            null, null) as MediaPicker,
                    scope.get(StorageRepository::class,
                            null, null) as StorageRepository,
                    scope.get(QuotaRepository::class,
                            null, null) as QuotaRepository,
                    scope.get(ProgressTracker::class,
                            null, null) as ProgressTracker)
            // The mode is also a scope lookup, so scope must be able to return an QuaveRioMode
            // before this case can succeed.
            22 -> definition = ImageToVideoViewModel(scope.get(QuaveRioMode::class,
                    null, null) as QuaveRioMode,
                    scope.get(GenerationRepository::class,
                            null, null) as GenerationRepository)
            // Same construction as arity 21.
            23 -> definition = ImportViewModel(scope.get(SavedStateHandle::class,
                    null, null) as SavedStateHandle,
                    scope.get(MediaPicker::class,
                            null, null) as MediaPicker,
                    scope.get(StorageRepository::class,
                            null, null) as StorageRepository,
                    scope.get(QuotaRepository::class,
                            null, null) as QuotaRepository,
                    scope.get(ProgressTracker::class,
                            null, null) as ProgressTracker)
            // Same construction as arity 22. The QuaveRioMode requirement noted there applies here
            // too.
            24 -> definition = ImageToVideoViewModel(scope.get(QuaveRioMode::class,
                    null, null) as QuaveRioMode,
                    scope.get(GenerationRepository::class,
                            null, null) as GenerationRepository)
            // RealtimeEvents combines a SocketConnection with the shared Json instance from the
            // scope.
            25 -> definition = RealtimeEvents(scope.get(SocketConnection::class,
                    null, null) as SocketConnection,
                    scope.get(Json::class,
                            null, null) as Json)
            // ShareRepository takes a RenderService and a RequestExecutor, both from the scope.
            26 -> definition = ShareRepository(scope.get(RenderService::class,
                    null, null) as RenderService,
                    scope.get(RequestExecutor::class,
                            null, null) as RequestExecutor)
            // NavigationSuiteViewModel takes UserRepository first and SavedStateHandle second.
            27 -> definition = NavigationSuiteViewModel(scope.get(UserRepository::class,
                    null, null) as UserRepository,
                    scope.get(SavedStateHandle::class,
                            null, null) as SavedStateHandle)
            // SyncManager makes six lookups, the most of any branch, so it has the most ways to
            // fail if the scope is incomplete. An ExportQueue lookup here and in the else branch
            // means both types depend on the scope's ExportQueue.
            28 -> definition = SyncManager(scope.get(RenderService::class,
                    null, null) as RenderService,
                    scope.get(ExportQueue::class,
                            null, null) as ExportQueue,
                    scope.get(ConnectivityMonitor::class,
                            null, null) as ConnectivityMonitor,
                    scope.get(DispatcherProvider::class,
                            null, null) as DispatcherProvider,
                    scope.get(WorkScheduler::class,
                            null, null) as WorkScheduler,
                    scope.get(SessionRepository::class,
                            null, null) as SessionRepository)
            else -> definition = ExportController(scope.get(ExportQueue::class,
                    null, null) as ExportQueue,
                    scope.get(TaskRunner::class,
                            null, null) as TaskRunner,
                    scope.get(Logger::class,
                            null, null) as Logger)
        }
        // The result is typed as Any, so each caller must cast it back to the type it expects for
        // this arity. Example: a factory built with arity 11 returns an OnboardingViewModel.
        return definition
    }
}
