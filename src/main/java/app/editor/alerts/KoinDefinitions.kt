/*
 * Maps an integer id to one of several unrelated bodies behind a single two-argument function
 * type, so one class serves as Koin factory definitions, Compose content lambdas, equality checks
 * and a size calculation. The Koin cases cast p1 to Scope and resolve constructor arguments from
 * it. The composable cases cast p1 to Composer and p2 to the changed bitmask and return Unit. The
 * comparison cases cast both arguments to the same state type. Because the id chosen at
 * construction decides which casts run, a caller must pass arguments of the matching types or the
 * cast throws ClassCastException.
 */
package app.editor.alerts

import account.AccountManager
import analytics.AnalyticsManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.SavedStateHandle
import app.credit.network.UserCreditApi
import app.credit.network.UserCreditService
import assets.AssetRepository
import assets.AssetStore
import browse.BrowseItem
import cache.CacheManager
import catalog.CatalogRepository
import com.google.android.gms.internal.measurement.z3_2
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.lanrovo.jalvomex.R
import dashboard.DashboardViewModel
import drafts.DraftStore
import editing.EditingRepository
import editing.EditingState
import entitlements.EntitlementCache
import entitlements.EntitlementRepository
import errorhandling.ErrorMapper
import exports.ExportManager
import http.ApiEndpoint
import app.compose5.j2_2
import icons.AppIcons
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import media.MediaLibrary
import app.actions3.AuthInterceptor
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.ui6.m1
import app.ui6.qa_2
import app.ui6.z_2
import plans.PlansApi
import playbilling.StoreConnection
import projectlist.ProjectListViewModel
import projects.ProjectsRepository
import purchases.PurchaseExperiment
import purchases.PurchaseRepository
import pushes.PushNotifier
import ratings.RatingPrompt
import remote.ApiService
import remote.FeatureFlags
import render.RenderNotifier
import render.RenderRepository
import render.RenderStatusStore
import resources.Strings
import retrofit2.Retrofit
import search.SearchViewModel
import settings.SettingsRepository
import sharing.ShareHelper
import skeleton.Skeleton
import storage.FileStorage
import tabs.TabsState
import tasks.TaskManager
import uploads.UploadQueue
import uploads.UploadScheduler
import user.UserRepository
import vectors.VectorIcons
import workspace.Workspace
import workspacedata.WorkspaceCache
import workspacedata.WorkspaceRepository
import workspaceui.WorkspacePresenter

// Koin definitions and small composable lambdas, selected by id
class KoinDefinitions(@JvmField val id: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on id, and each branch returns its own kind of value. Koin cases return the built
     * object or null, composable cases return Unit, comparisons return a Boolean and the fallback
     * returns an Int. Callers must therefore cast the result to the type their id produces.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                // Every get call passes no qualifier and no parameters, so each dependency is
                // found by class alone, and Koin throws at creation time if no definition for that
                // class exists.
                val scope = p1 as Scope
                return SearchViewModel(scope.get(CatalogRepository::class, null, null), scope.get(AnalyticsManager::class, null, null), scope.get(AccountManager::class, null, null))
            }

            1 -> {
                val scope = p1 as Scope
                return ProjectListViewModel(scope.get(ProjectsRepository::class, null, null), scope.get(RenderNotifier::class, null, null), scope.get(PurchaseRepository::class, null, null), scope.get(RenderRepository::class, null, null), scope.get(AnalyticsManager::class, null, null), scope.get(AccountManager::class, null, null))
            }

            2 -> {
                val scope = p1 as Scope
                return DashboardViewModel(scope.get(UserRepository::class, null, null), scope.get(EditingRepository::class, null, null), scope.get(ApiService::class, null, null), scope.get(SavedStateHandle::class, null, null))
            }

            3 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                // The body runs only when shouldExecute agrees. The first argument, (changed and
                // 0x3) != 0x2, is true unless the low two bits equal 2. For example, changed 0
                // gives true, while changed 2 gives false and leaves the decision to shouldExecute
                // and the low bit.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    // Renders text from the search string resource, looked up through the composer
                    // so the lookup takes part in composition.
                    qa_2.b(
                        Strings.stringResource(R.string.search_search, composer), null, 0L, null, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                    )
                } else{
                    // Skipping jumps past this group's recorded content, so the previously emitted
                    // UI is kept unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    // RoundedCornerShape with an Int argument takes a percentage, so the skeleton
                    // box gets corners rounded by 5 percent of its size.
                    Skeleton.SkeletonBox(RoundedCornerShape(0x5), composer, 0x0, 0x0)
                } else{
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    // Draws the icon at size 20 via j2_2.j on a circular background, using the
                    // icon's name as the second argument. Both colours come from
                    // composer.consume(z_2.a), so a change in that composition local recomposes
                    // this body.
                    m1.b(
                        AppIcons.icon(), AppIcons.icon().name, j2_2.j(Modifier, 20f)
                            .background(composer.consume(z_2.a).s, CircleShape), composer.consume(z_2.a).n, composer, 0x0, 0x0
                    )
                } else{
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                } else{
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    m1.b(VectorIcons.icon(), null, null, 0L, composer, 0x30, 0xC)
                } else{
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    // Same icon as case 5, but at size 24 with no background and a single colour
                    // taken from the same composition local.
                    m1.b(
                        AppIcons.icon(), AppIcons.icon().name, j2_2.j(Modifier, 24f)
                            , composer.consume(z_2.a).b, composer, 0x180, 0x0
                    )
                } else{
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                return Unit
            }

            10 -> {
                val old: BrowseItem = p1 as BrowseItem
                val new: BrowseItem = p2 as BrowseItem
                // Uses equals, so the result follows whatever equality BrowseItem defines.
                return old == new
            }

            11 -> {
                val old: EditingState = p1 as EditingState
                val new: EditingState = p2 as EditingState
                return old == new
            }

            12 -> {
                val old: TabsState = p1 as TabsState
                val new: TabsState = p2 as TabsState
                // Only the tabs property is compared. Two states that differ in any other field
                // count as equal, so a change check built on this ignores those fields.
                return old.tabs == new.tabs
            }

            13 -> {
                val scope = p1 as Scope
                // getSource returns the object this scope was created for. When the scope has no
                // Workspace source, the definition yields null instead of throwing.
                val workspace = scope.getSource<Workspace>()
                return if (workspace == null) {
                    null
                } else {
                    WorkspacePresenter(scope.get(WorkspaceRepository::class, null, null), workspace)
                }
            }

            14 -> {
                val scope = p1 as Scope
                val workspace = scope.getSource<Workspace>()
                return if (workspace == null) {
                    null
                } else {
                    val mediaLibrary: MediaLibrary = scope.get(MediaLibrary::class, null, null)
                    val draftStore: DraftStore = scope.get(DraftStore::class, null, null)
                    val workspaceCache: WorkspaceCache = scope.get(WorkspaceCache::class, null, null)
                    // Only the workspace id is passed on, not the Workspace itself. The
                    // constructor order differs from the lookup order, and the named locals keep
                    // each argument matched to its slot.
                    val workspaceId = workspace.id
                    val featureFlags: FeatureFlags = scope.get(FeatureFlags::class, null, null)
                    val uploadQueue: UploadQueue = scope.get(UploadQueue::class, null, null)
                    val uploadScheduler: UploadScheduler = scope.get(UploadScheduler::class, null, null)
                    val context: Context = scope.get(Context::class, null, null)
                    val fileStorage: FileStorage = scope.get(FileStorage::class, null, null)
                    WorkspaceRepository(mediaLibrary, workspaceCache, workspaceId, uploadQueue, uploadScheduler, context, draftStore, fileStorage, featureFlags)
                }
            }

            15 -> {
                val scope = p1 as Scope
                // TaskManager receives the scope itself together with one resolved dependency.
                return TaskManager(scope, scope.get(mi0.y_2::class, null, null))
            }

            16 -> {
                val scope = p1 as Scope
                // The base URL comes from the environment_type preference, which falls back to
                // environment_prod when the key is absent or read as null. All five local keys map
                // to one local host, environment_stage maps to the staging host, and any other
                // value, including an unknown string, uses production. A new Retrofit is built
                // every time this definition runs.
                val retrofit: Retrofit = Retrofit.Builder().baseUrl(when (z3_2.preferences.getString("environment_type", "environment_prod") ?: "environment_prod") {
                    "environment_local" -> "https://credit-manager.local.videostudio.example/api/"
                    "environment_local_1" -> "https://credit-manager.local.videostudio.example/api/"
                    "environment_local_2" -> "https://credit-manager.local.videostudio.example/api/"
                    "environment_local_3" -> "https://credit-manager.local.videostudio.example/api/"
                    "environment_local_4" -> "https://credit-manager.local.videostudio.example/api/"
                    "environment_stage" -> "https://credit-manager-stage.videostudio.example/api/"
                    else -> "https://credit-manager.videostudio.example/api/"

                }).callFactory(AuthInterceptor(scope, 2)).addConverterFactory(scope.get<StringFormat>(Json::class, null, null).asConverterFactory("application/json".toMediaType())).build()
                // Retrofit generates the UserCreditApi implementation from its interface. Calls go
                // through AuthInterceptor as the call factory, and bodies are converted by the
                // Json instance from Koin, typed as StringFormat so asConverterFactory applies.
                return retrofit.create(UserCreditApi::class.java)
            }

            17 -> {
                val scope = p1 as Scope
                // Resolves UserCreditApi by class, the type case 16 creates, alongside the shared
                // Json and ErrorMapper.
                return UserCreditService(scope.get(Json::class, null, null), scope.get(ErrorMapper::class, null, null), scope.get(UserCreditApi::class, null, null))
            }

            18 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                } else{
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val scope = p1 as Scope
                scope.get<AssetStore>(AssetStore::class, null, null)
                val context: Context = scope.get(Context::class, null, null)
                val experiment = PurchaseExperiment()
                context.getSharedPreferences("experiments", 0).getLong("editor_enter_count", 0L)
                return experiment
            }

            20 -> {
                val scope = p1 as Scope
                // Unlike case 16, this reuses a Retrofit resolved under the ApiEndpoint.Base
                // qualifier instead of building one. PlansApi therefore gets that instance's base
                // URL and converters.
                return scope.get<Retrofit>(Retrofit::class, named(ApiEndpoint.Base), null).create(PlansApi::class.java)
            }

            21 -> {
                val scope = p1 as Scope
                return CacheManager(scope.get(Context::class, null, null))
            }

            22 -> {
                val scope = p1 as Scope
                return RenderStatusStore(scope.get(Context::class, null, null), scope.get(mi0.y_2::class, null, null))
            }

            23 -> {
                val scope = p1 as Scope
                return PushNotifier(scope.get(Context::class, null, null), scope.get(mi0.y_2::class, null, null), scope.get(SettingsRepository::class, null, null))
            }

            24 -> {
                val scope = p1 as Scope
                return AnalyticsManager(scope.get(mi0.y_2::class, null, null), scope.get(Context::class, null, null), scope.get(FeatureFlags::class, null, null))
            }

            25 -> {
                val scope = p1 as Scope
                // Resolves PlansApi, PushNotifier and AnalyticsManager by class, which are the
                // types built by cases 20, 23 and 24.
                return RenderRepository(scope.get(PlansApi::class, null, null), scope.get(mi0.y_2::class, null, null), scope.get(ApiService::class, null, null), scope.get(FeatureFlags::class, null, null), scope.get(PushNotifier::class, null, null), scope.get(AnalyticsManager::class, null, null), scope.get(ExportManager::class, null, null), scope.get(RatingPrompt::class, null, null))
            }

            26 -> {
                val scope = p1 as Scope
                // FeatureFlags is resolved twice: once passed whole, and once to read
                // settings.enabled.current(). That value is cast to Boolean, so the cast throws if
                // it holds anything else. The Boolean passed is the value at construction time.
                return PurchaseRepository(scope.get(StoreConnection::class, null, null), scope.get(AssetRepository::class, null, null), scope.get(ApiService::class, null, null), scope.get(EntitlementRepository::class, null, null), scope.get(FeatureFlags::class, null, null), scope.get<FeatureFlags>(FeatureFlags::class, null, null).settings.enabled.current() as Boolean)
            }

            27 -> {
                val scope = p1 as Scope
                val context: Context = scope.get(Context::class, null, null)
                // Context is resolved into a local first and then placed second in the argument
                // list, between FileStorage and PushNotifier.
                return RenderNotifier(scope.get(FileStorage::class, null, null), context, scope.get(PushNotifier::class, null, null), scope.get(ShareHelper::class, null, null))
            }

            28 -> {
                // Takes no dependencies and returns a new EntitlementCache each time this
                // definition runs.
                return EntitlementCache()
            }

            else -> {
                // Any id outside 0 to 28 lands here and treats the arguments as a size and a
                // layout direction. The multiplier works out to 1 for either direction, so the
                // result is half the size rounded half up. For example, size 7 gives 3.5 and then
                // 4, and size 6 gives 3.
                val size: Int = p1 as Int
                val layoutDirection: LayoutDirection = p2 as LayoutDirection
                return Math.round((1 + (if (layoutDirection != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) * ((size + 0) / 2.0f))
            }

        }
    }

}
