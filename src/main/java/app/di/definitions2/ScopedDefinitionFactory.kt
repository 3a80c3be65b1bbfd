/*
 * Bundles many small two-argument functions into one class, and the integer kind given at
 * construction picks which body runs. Kinds 0 to 7 take a DataSource and a value. They either
 * return a value held inside a wrapper, or build a tuple whose entries mostly pass through
 * Codec.save with a key. Kinds 8 to 28, and any other kind, take a Scope2 and a ParametersHolder,
 * fetch dependencies from the scope by class, and build one object from them. The API kinds
 * resolve interfaces from the ServiceLocator found under the Environment2.Base qualifier, either
 * directly or through a RetrofitBuilder.
 */
package app.di.definitions2

import android.content.Context
import app.brush.Holder
import app.brush.IntHolder
import app.brush.Pair2
import app.billing.BillingManager
import app.billing.SubscriptionApi
import app.client.ApiClient
import app.collections.toTuple
import app.di.definitions.Environment2
import app.di.parameters.ParametersHolder
import app.di.scope.Scope2
import app.editor4.ProjectValidator
import app.flow3.StreamComponents
import app.flow3.SubscriptionRepository
import app.fonts.FetchContext
import app.fonts.ProjectRepository
import app.fonts.SoundStateHolder
import app.fonts.UploadQueue
import app.dalvevia.GifDecoderWrapper
import util.events.RetrofitBuilder
import app.locator.ServiceLocator
import app.network.AppSettings
import app.network2.RecentSearchRepository
import app.network2.SharedAccess
import app.network2.UserApi
import app.network2.UserSessionManager
import app.paywall.analytics.AnalyticsTracker
import app.project.sync2.EditorSettings
import app.project.sync2.ProjectContext
import app.project.sync2.ProjectEditorViewModel
import app.project.sync2.ProjectLoader
import app.project.sync2.ProjectScreenBuilder
import app.project.sync2.SoundRepository
import app.projects.api.ProjectApi
import app.projects.source.ProjectLocalSource
import app.projects.source.ProjectRemoteSource
import app.projects.store.ProjectStore
import app.media4.MediaKindConverter
import app.serial.CacheStore
import app.brarivia.SpeakerSelectionViewModel
import app.storage.FileStore
import app.templates.projects.TemplateProjectId
import app.templates.projects.UserConfig
import app.themes.ThemeRepository
import app.ui.density.Timestamp
import app.ui.templates.ReflectionUtils
import api.service.FontsApi
import api.service.ProjectDataApi
import api.service.SoundApi
import api.service.TtsApi
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.internal.play_billing.n1_2
import mi0.y_2
import ui.color.ColorDefaults
import ui.saveable.DataSource
import app.di.SuspendFunction2

/**
 * The kind is fixed per instance, so one instance always runs the same branch. The caller must
 * pair each kind with arguments of the types that branch casts to, or the cast throws.
 */
class ScopedDefinitionFactory(val kind: Int) : SuspendFunction2<Any?, Any?, Any?> {
    /**
     * Both arguments arrive untyped, and each branch casts them before doing anything else, so a
     * mismatched or null argument fails at the cast before any dependency is fetched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val timings = p1 as DataSource
                val block = p2 as Block
                // Returns the payload held by the Block as is, with no Codec step.
                block.payload
            }
            1 -> {
                val timings = p1 as DataSource
                val layer = p2 as GifLayer
                // Builds a 14-entry tuple in a fixed order: ColorDefaults from layer.clock.now(),
                // start timestamp, position, anchor, offset, the constant -1, the raw label,
                // duration, scale, rotation, tag, ColorDefaults from the seed, opacity and status.
                // Every entry except the -1 and the label goes through Codec.save with its key and
                // the DataSource. Moving any entry changes what each tuple position holds.
                arrayOf(
                    Codec.save(ColorDefaults(layer.clock.now()), Codec.colorKey, timings),
                    Codec.save(Timestamp(layer.timestamp), Codec.timestampKey, timings),
                    Codec.save(layer.position, Codec.positionKey, timings),
                    Codec.save(layer.anchor, Codec.anchorKey, timings),
                    Codec.save(layer.offset, Codec.offsetKey, timings),
                    -1,
                    layer.label,
                    Codec.save(Timestamp(layer.duration), Codec.timestampKey, timings),
                    Codec.save(layer.scale, Codec.scaleKey, timings),
                    Codec.save(layer.rotation, Codec.rotationKey, timings),
                    Codec.save(layer.tag, Codec.tagKey, timings),
                    Codec.save(ColorDefaults(layer.seed), Codec.colorKey, timings),
                    Codec.save(layer.opacity, Codec.opacityKey, timings),
                    Codec.save(layer.status, Codec.statusKey, timings),
                ).toTuple()
            }
            2 -> {
                val timings = p1 as DataSource
                val ctx = p2 as Bundle2
                // All four layers are saved under the same layerKey, so only their tuple
                // positions, A first through D last, tell them apart.
                val v = ctx.layerA
                arrayOf(
                    Codec.save(v, Codec.layerKey, timings),
                    Codec.save(ctx.layerB, Codec.layerKey, timings),
                    Codec.save(ctx.layerC, Codec.layerKey, timings),
                    Codec.save(ctx.layerD, Codec.layerKey, timings),
                ).toTuple()
            }
            3 -> {
                val timings = p1 as DataSource
                val tuple = p2 as Tuple
                val lhs = tuple.first
                // The first component passes through untouched; only the second is wrapped in an
                // IdHolder and saved under Keys.idHolderKey, giving a two-entry tuple.
                arrayOf(
                    lhs,
                    Codec.save(IdHolder(tuple.second), Keys.idHolderKey, timings),
                ).toTuple()
            }
            4 -> {
                val timings = p1 as DataSource
                val wrapper = p2 as IdHolder
                // Returns the value inside the IdHolder, undoing the IdHolder wrapping that kind 3
                // applies.
                wrapper.value
            }
            5 -> {
                val timings = p1 as DataSource
                val holder = p2 as Holder
                // Returns the Holder's value directly, with no Codec step.
                holder.value
            }
            6 -> {
                val timings = p1 as DataSource
                val pair = p2 as Pair2
                // Mirrors kind 3 with the sides swapped: the first component is wrapped in an
                // IntHolder and saved under Keys.intHolderKey, and the second passes through.
                arrayOf(
                    Codec.save(IntHolder(pair.first), Keys.intHolderKey, timings),
                    pair.second,
                ).toTuple()
            }
            7 -> {
                val timings = p1 as DataSource
                val wrapper = p2 as IntHolder
                // Unwraps an IntHolder, undoing the IntHolder wrapping in kind 6.
                wrapper.value
            }
            8 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Two dependencies come from the scope and two from the caller's parameters by
                // position: index 0 read as a nullable Int, index 1 as a nullable Boolean. The
                // caller must therefore supply at least two values in that order; a null at either
                // index is passed on as null.
                SpeakerSelectionViewModel(
                    scoped.get(ApiClient::class, null, null) as ApiClient,
                    scoped.get(Context::class, null, null) as Context,
                    timings.values[0] as Int?,
                    timings.values[1] as Boolean?,
                )
            }
            9 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Seven dependencies are fetched by class with no qualifier and handed over in the
                // constructor's parameter order, so reordering these lines changes which argument
                // each one fills.
                BillingManager(
                    scoped.get(Context::class, null, null) as Context,
                    scoped.get(y_2::class, null, null) as y_2,
                    scoped.get(SharedAccess::class, null, null) as SharedAccess,
                    scoped.get(SubscriptionApi::class, null, null) as SubscriptionApi,
                    scoped.get(StreamComponents::class, null, null) as StreamComponents,
                    scoped.get(UserSessionManager::class, null, null) as UserSessionManager,
                    scoped.get(GifDecoderWrapper::class, null, null) as GifDecoderWrapper,
                )
            }
            // Fetches the ServiceLocator registered under the Environment2.Base qualifier and asks
            // it for a SubscriptionApi. There is no RetrofitBuilder step here, unlike kinds 20, 27
            // and 28.
            10 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                (scoped.get(
                    ServiceLocator::class,
                    n1_2.q(Environment2.Base),
                    null,
                ) as ServiceLocator).resolve(SubscriptionApi::class.java) as SubscriptionApi
            }
            // Same qualified locator lookup as kind 10, resolving ProjectApi, a type kind 12 also
            // fetches from the scope by class.
            11 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                (scoped.get(
                    ServiceLocator::class,
                    n1_2.q(Environment2.Base),
                    null,
                ) as ServiceLocator).resolve(ProjectApi::class.java) as ProjectApi
            }
            12 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Builds the remote project source from SharedAccess and the scope's ProjectApi,
                // in that argument order.
                ProjectRemoteSource(
                    scoped.get(SharedAccess::class, null, null) as SharedAccess,
                    scoped.get(ProjectApi::class, null, null) as ProjectApi,
                )
            }
            13 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Needs only the y_2 dependency from the scope.
                ProjectLocalSource(
                    scoped.get(y_2::class, null, null) as y_2,
                )
            }
            14 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Five scope dependencies passed in constructor order; y_2 is last here, while
                // kind 18 passes it second.
                RecentSearchRepository(
                    scoped.get(Context::class, null, null) as Context,
                    scoped.get(SharedAccess::class, null, null) as SharedAccess,
                    scoped.get(CacheStore::class, null, null) as CacheStore,
                    scoped.get(UserSessionManager::class, null, null) as UserSessionManager,
                    scoped.get(y_2::class, null, null) as y_2,
                )
            }
            15 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Takes Context, SharedAccess, SoundApi and UserSessionManager, all unqualified.
                ProjectContext(
                    scoped.get(Context::class, null, null) as Context,
                    scoped.get(SharedAccess::class, null, null) as SharedAccess,
                    scoped.get(SoundApi::class, null, null) as SoundApi,
                    scoped.get(UserSessionManager::class, null, null) as UserSessionManager,
                )
            }
            16 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // FontsApi and SharedAccess only; FontsApi is a type kind 19 resolves from the
                // locator.
                ProjectLoader(
                    scoped.get(FontsApi::class, null, null) as FontsApi,
                    scoped.get(SharedAccess::class, null, null) as SharedAccess,
                )
            }
            17 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Unlike most lookups, the FontsApi key is built by
                // ReflectionUtils.createKClassFactory from the scope, a label, the parameters and
                // FontsApi's Java class, not passed as FontsApi::class. The result is still cast
                // to FontsApi.
                val fontsApi = scoped.get(ReflectionUtils.createKClassFactory(scoped, "\$this\$factory", timings, "it", FontsApi::class.java), null, null) as FontsApi
                val soundApi = scoped.get(SoundApi::class, null, null) as SoundApi
                val ttsApi = scoped.get(TtsApi::class, null, null) as TtsApi
                val asyncScope = scoped.get(y_2::class, null, null) as y_2
                val sharedAccess = scoped.get(SharedAccess::class, null, null) as SharedAccess
                val context = scoped.get(Context::class, null, null) as Context
                val userSessionManager = scoped.get(UserSessionManager::class, null, null) as UserSessionManager
                val mediaKindConverter = scoped.get(MediaKindConverter::class, null, null) as MediaKindConverter
                // Dependencies are fetched in one order and passed in another: the
                // MediaKindConverter, fetched last, goes fourth, ahead of y_2, SharedAccess,
                // Context and UserSessionManager. Only the constructor's parameter order has to
                // match.
                SoundRepository(
                    fontsApi,
                    soundApi,
                    ttsApi,
                    mediaKindConverter,
                    asyncScope,
                    sharedAccess,
                    context,
                    userSessionManager,
                )
            }
            18 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Combines the ProjectStore with y_2, MediaKindConverter, Context and AppSettings,
                // all fetched without a qualifier.
                ProjectScreenBuilder(
                    scoped.get(ProjectStore::class, null, null) as ProjectStore,
                    scoped.get(y_2::class, null, null) as y_2,
                    scoped.get(MediaKindConverter::class, null, null) as MediaKindConverter,
                    scoped.get(Context::class, null, null) as Context,
                    scoped.get(AppSettings::class, null, null) as AppSettings,
                )
            }
            // Same qualified locator lookup as kinds 10 and 11, this time resolving FontsApi.
            19 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                (scoped.get(
                    ServiceLocator::class,
                    n1_2.q(Environment2.Base),
                    null,
                ) as ServiceLocator).resolve(FontsApi::class.java) as FontsApi
            }
            20 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Wraps the Base-qualified ServiceLocator in a new RetrofitBuilder, configures it,
                // then builds it and resolves SoundApi from the built result.
                RetrofitBuilder(
                    scoped.get(
                        ServiceLocator::class,
                        n1_2.q(Environment2.Base),
                        null,
                    ) as ServiceLocator,
                ).apply {
                    // configure runs inside apply, so it affects the builder before build() is
                    // called on that same instance.
                    configure(b5_2.A())
                }.build().resolve(SoundApi::class.java) as SoundApi
            }
            21 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Three caller parameters are read by index and type: 0 as a TemplateProjectId, 1
                // as a Long, 2 as a String. Each is cast as nullable, so a null entry passes
                // through as null.
                val templateProject = timings.get(
                    0,
                    ReflectionUtils.createKClassFactory(scoped, "\$this\$factory", timings, "<destruct>", TemplateProjectId::class.java),
                ) as TemplateProjectId?
                val longArgument = timings.get(1, Long::class) as Long?
                val stringArgument = timings.get(2, String::class) as String?
                val templateProjectId = templateProject?.value
                // UserConfig is fetched only so its value can be passed on; kinds 22, 23 and 25 do
                // the same.
                val configValue = (scoped.get(UserConfig::class, null, null) as UserConfig).value
                val uploadQueue = scoped.get(UploadQueue::class, null, null) as UploadQueue
                val sharedAccess = scoped.get(SharedAccess::class, null, null) as SharedAccess
                val asyncScope = scoped.get(y_2::class, null, null) as y_2
                val subscriptionRepository = scoped.get(SubscriptionRepository::class, null, null) as SubscriptionRepository
                val userSessionManager = scoped.get(UserSessionManager::class, null, null) as UserSessionManager
                // ProjectValidator, EditorSettings, SoundStateHolder, ProjectRepository and
                // FetchContext are the types kinds 26, 24, 23, 22 and 25 build.
                val projectValidator = scoped.get(ProjectValidator::class, null, null) as ProjectValidator
                val fileStore = scoped.get(FileStore::class, null, null) as FileStore
                val analyticsTracker = scoped.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                val editorSettings = scoped.get(EditorSettings::class, null, null) as EditorSettings
                val soundStateHolder = scoped.get(SoundStateHolder::class, null, null) as SoundStateHolder
                val projectRepository = scoped.get(ProjectRepository::class, null, null) as ProjectRepository
                val fetchContext = scoped.get(FetchContext::class, null, null) as FetchContext
                // Sixteen arguments, in an order unlike the fetch order. The three caller
                // parameters sit between configValue and soundStateHolder, so adding or moving one
                // means rechecking every position after it.
                ProjectEditorViewModel(
                    analyticsTracker,
                    editorSettings,
                    projectValidator,
                    uploadQueue,
                    sharedAccess,
                    asyncScope,
                    subscriptionRepository,
                    userSessionManager,
                    fileStore,
                    configValue,
                    templateProjectId,
                    longArgument,
                    stringArgument,
                    soundStateHolder,
                    projectRepository,
                    fetchContext,
                )
            }
            22 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // The second argument is UserConfig's value, not the UserConfig object.
                ProjectRepository(
                    scoped.get(FontsApi::class, null, null) as FontsApi,
                    (scoped.get(UserConfig::class, null, null) as UserConfig).value,
                    scoped.get(SharedAccess::class, null, null) as SharedAccess,
                    scoped.get(UserSessionManager::class, null, null) as UserSessionManager,
                )
            }
            23 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Same first three inputs as kind 22, without UserSessionManager.
                SoundStateHolder(
                    scoped.get(FontsApi::class, null, null) as FontsApi,
                    (scoped.get(UserConfig::class, null, null) as UserConfig).value,
                    scoped.get(SharedAccess::class, null, null) as SharedAccess,
                )
            }
            24 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Context is looked up through a ReflectionUtils-built key, as FontsApi is in kind
                // 17.
                val context = scoped.get(ReflectionUtils.createKClassFactory(scoped, "\$this\$factory", timings, "it", Context::class.java), null, null) as Context
                val sharedAccess = scoped.get(SharedAccess::class, null, null) as SharedAccess
                val userSessionManager = scoped.get(UserSessionManager::class, null, null) as UserSessionManager
                val asyncScope = scoped.get(y_2::class, null, null) as y_2
                EditorSettings(
                    context,
                    sharedAccess,
                    asyncScope,
                    userSessionManager,
                )
            }
            25 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Passes the label \$this\$scoped to createKClassFactory, where kinds 17, 21 and
                // 24 pass \$this\$factory.
                val fontsApi = scoped.get(ReflectionUtils.createKClassFactory(scoped, "\$this\$scoped", timings, "it", FontsApi::class.java), null, null) as FontsApi
                val configValue = (scoped.get(UserConfig::class, null, null) as UserConfig).value
                val asyncScope = scoped.get(y_2::class, null, null) as y_2
                val sharedAccess = scoped.get(SharedAccess::class, null, null) as SharedAccess
                val userSessionManager = scoped.get(UserSessionManager::class, null, null) as UserSessionManager
                // configValue goes first in the constructor even though FontsApi is fetched before
                // it.
                FetchContext(
                    configValue,
                    fontsApi,
                    asyncScope,
                    sharedAccess,
                    userSessionManager,
                )
            }
            26 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Context, UserSessionManager and MediaKindConverter, passed in fetch order.
                ProjectValidator(
                    scoped.get(Context::class, null, null) as Context,
                    scoped.get(UserSessionManager::class, null, null) as UserSessionManager,
                    scoped.get(MediaKindConverter::class, null, null) as MediaKindConverter,
                )
            }
            27 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Same builder steps as kind 20, but configured differently and resolving TtsApi.
                RetrofitBuilder(
                    scoped.get(
                        ServiceLocator::class,
                        n1_2.q(Environment2.Base),
                        null,
                    ) as ServiceLocator,
                ).apply {
                    // Here the builder is configured with b5_2.y() instead of the b5_2.A() used
                    // for SoundApi.
                    configure(b5_2.y())
                }.build().resolve(TtsApi::class.java) as TtsApi
            }
            28 -> {
                val scoped = p1 as Scope2
                val timings = p2 as ParametersHolder
                // Unlike kinds 20 and 27, the configure argument is a string chosen from the
                // stored environment_type setting, read from z3_2.c with environment_prod as the
                // default. environment_prod and any unlisted value fall to the else address.
                // local_1 to local_3 share the plain local address, and local_4 has its own. For
                // example, a stored environment_stage selects the stage address.
                RetrofitBuilder(
                    scoped.get(
                        ServiceLocator::class,
                        n1_2.q(Environment2.Base),
                        null,
                    ) as ServiceLocator,
                ).apply {
                    // Base URL of the project data service for the stored environment
                    configure(
                        when (z3_2.c.getString("environment_type", "environment_prod")) {
                            "environment_local" -> "https://project-data.local.studio.example/api/"
                            "environment_stage" -> "https://project-data-v5-stage.studio.example/api/"
                            "environment_local_1" -> "https://project-data.local.studio.example/api/"
                            "environment_local_2" -> "https://project-data.local.studio.example/api/"
                            "environment_local_3" -> "https://project-data.local.studio.example/api/"
                            "environment_local_4" -> "https://project-data-4.local.studio.example/api/"
                            else -> "https://project-data-v5.studio.example/api/"
                        },
                    )
                }.build().resolve(ProjectDataApi::class.java) as ProjectDataApi
            }
            else -> {
                // Any kind outside 0 to 28, negative ones included, lands here and builds a
                // ThemeRepository.
                val scoped = p1 as Scope2
                // The second argument is still cast, so passing anything other than a
                // ParametersHolder throws here.
                p2 as ParametersHolder
                // Its only dependency is the UserApi fetched from the scope without a qualifier.
                ThemeRepository(
                    scoped.get(UserApi::class, null, null) as UserApi,
                )
            }
        }
    }
}
