@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.ui6

import aiimage.AiImageApi
import aiimagedata.AiImageRepositoryImpl
import aiimagedomain.AiImageRepository
import aiimagestate.AiImageStateHolder
import app.paywall.analytics.AnalyticsTracker
import api.ApiService
import auth.CertAuthenticator
import backup.BackupManager
import canvassync.CanvasSync
import canvassync.CanvasSyncImpl
import colordisplay.ColorDisplay
import com.google.android.gms.internal.ads.i90
import com.lanrovo.sync.workers.SyncWorker
import core.CoreFactories
import data.BillingStore
import data.DeviceIdStore
import data.ImageVideoStore
import data.PremiumCodeStore
import data.RatingStore
import data.SearchStore
import data.ShareStore
import data.TextStore
import app.util.text.DefinitionSet
import dsloptions.DefinitionOptions
import factories.DefinitionFactories
import features.FeatureFactories
import filesave.FileSaver
import genai.generation.GenerationRepository
import app.imageview.ImageDisplay
import imagepicker.ImagePickerHelper
import linking.DefinitionLinker
import maintenance.MaintenanceScheduler
import modules.ModuleFactories
import network.ClientType
import app.di.definitions.Environment2
import network.NetworkFactories
import prefs.BackupPreferences
import prefs.CodePreferences
import prefs.IntegrityPreferences
import prefs.PurchasePreferences
import prefs.TimePreferences
import presetdata.PresetMapper
import presetdata.PresetRepositoryImpl
import presetdomain.PresetRepository
import app.pipeline.ProjectRepository
import projects.ProjectRepositoryImpl
import purchase.PurchaseManager
import purchase.PurchaseValidator
import app.ui.templates.ReflectionUtils
import app.ads2.ModuleRegistry
import review.ReviewFloatingPrompt
import review.ReviewPrompt
import reviewstore.ReviewStore
import session.AiImageSession
import singles.SingleDefinitions
import templates.TemplateMapper
import templates.TemplateRepository
import templates.TemplateRepositoryImpl
import upload.UploadRepository
import versioncheck.VersionChecker
import versioncheck.VersionCheckerImpl
import videodisplay.VideoDisplay
import androidx.lifecycle.createSavedStateHandle
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry

/**
 * Several lambda bodies in one class; [kind] selects the body that [invoke] runs.
 */
class DefinitionDispatcher(val kind: Int) : (Any?) -> Any? {

    /**
     * Extra constructor whose second argument is never read; it builds the same dispatcher as the
     * one-argument form.
     */
    @Suppress("unused")
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") nothing: Any?) : this(kind) {
    }

    /**
     * Runs the body chosen by kind. Every branch casts param to the type that body expects, so a
     * param of the wrong type throws ClassCastException before any work is done. Only kinds 3, 7
     * and 8 cast to a nullable type and accept null. Any kind not listed, including the 29 used
     * for the CanvasSyncImpl definition, falls through to the final else branch.
     */
    override fun invoke(param: Any?): Any? {
        when (kind) {
            // Same body as kind 9.
            0 -> {
                r3.y_2.k(param as SemanticsPropertyReceiver)
                return Unit
            }
            1 -> {
                val builder = param as SemanticsPropertyReceiver
                builder.b(r3.w_2.x, Unit)
                return Unit
            }
            2 -> {
                val scope = param as GraphicsLayerScope
                scope.c(1.0f)
                return Unit
            }
            3 -> {
                val builder = param as SemanticsPropertyReceiver?
                return Unit
            }
            4 -> {
                r3.y_2.i(param as SemanticsPropertyReceiver, 4)
                return Unit
            }
            // Total set on params.a is 6000, and the last entry below is also at 6000, so change
            // both together. The first arguments come in equal pairs that rise by 90: 90 at 300
            // and 1500, 180 at 1800 and 3000, 270 at 3300 and 4500, 360 at 4800 and 6000.
            5 -> {
                val params = param as y.i0_2
                params.a = 6000
                // Only this first entry gets its b assigned; the later entries keep whatever the
                // call returns them with.
                params.a(90.0f, 300).b = t1.a0_2.b
                params.a(90.0f, 1500)
                params.a(180.0f, 1800)
                params.a(180.0f, 3000)
                params.a(270.0f, 3300)
                params.a(270.0f, 4500)
                params.a(360.0f, 4800)
                params.a(360.0f, 6000)
                return Unit
            }
            6 -> {
                val builder = param as SemanticsPropertyReceiver
                builder.b(r3.w_2.l, true)
                return Unit
            }
            7 -> {
                val params = param as ContentScope?
                ContentDefaults.spacing
                return Unit
            }
            8 -> {
                val destination = param as u3.l0_2?
                TextDefaults.style
                return Unit
            }
            9 -> {
                r3.y_2.k(param as SemanticsPropertyReceiver)
                return Unit
            }
            10 -> {
                // A new SourceItemState per call; nothing is cached between calls.
                return SourceItemState(param as SourceItem)
            }
            11 -> {
                // Creates the scope under a freshly generated id
                val moduleParam = param as hk0.a_2
                // A new random id on every call, so two invocations never share one, while both
                // use the same AiImageApi qualifier.
                val nullScope = app.compose.randomUuid()
                val qualifier = TypeQualifier(AiImageApi::class)
                val registry = moduleParam.mappings
                ScopeRegistry.rootScopeQualifier
                return registry.a(nullScope, qualifier, null, null)
            }
            // Every definition in this branch shares the AiImageApi qualifier built here. The
            // qualifier is added to moduleParam.d only at the end, after all definitions are
            // declared.
            12 -> {
                val moduleParam = param as Module
                val qualifier = TypeQualifier(AiImageApi::class)
                val generationLambda = DefinitionFactories(24)
                val generationFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        qualifier,
                        GenerationRepository::class,
                        null,
                        generationLambda,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    KoinDefinition(moduleParam, generationFactory),
                    null,
                )
                val uploadLambda = DefinitionFactories(25)
                val uploadFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        qualifier,
                        UploadRepository::class,
                        null,
                        uploadLambda,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    KoinDefinition(moduleParam, uploadFactory),
                    null,
                )
                // Scoped definitions are passed through lk0.d_2(..., true) and added with
                // moduleParam.a, then configured with applyConfig. The Factory ones above go
                // through buildWithInitializer instead.
                val stateLambda = DefinitionFactories(22)
                val stateDefinition = BeanDefinition(
                    qualifier,
                    AiImageStateHolder::class,
                    null,
                    stateLambda,
                    Kind.Scoped,
                )
                val singleDefinition = ScopedInstanceFactory(stateDefinition, true)
                moduleParam.indexPrimaryType(singleDefinition)
                DefinitionOptions.applyConfig(
                    KoinDefinition(moduleParam, singleDefinition),
                    null,
                )
                // The session definition is added without an applyConfig call, unlike the state
                // holder just above it.
                val payReviewNativeAdDefinition = ModuleFactories(22)
                val sessionDefinition = BeanDefinition(
                    qualifier,
                    AiImageSession::class,
                    null,
                    payReviewNativeAdDefinition,
                    Kind.Scoped,
                )
                moduleParam.indexPrimaryType(ScopedInstanceFactory(sessionDefinition, true))
                val types = ModuleFactories(23)
                val pickerDefinition = BeanDefinition(
                    qualifier,
                    ImagePickerHelper::class,
                    null,
                    types,
                    Kind.Factory,
                )
                // The picker is the only Factory definition in this branch that is added with
                // lk0.a_2 instead of buildWithInitializer.
                moduleParam.indexPrimaryType(FactoryInstanceFactory(pickerDefinition))
                val processingParams = DefinitionFactories(26)
                val secondGenerationFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        qualifier,
                        GenerationRepository::class,
                        null,
                        processingParams,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    KoinDefinition(moduleParam, secondGenerationFactory),
                    null,
                )
                val texture = DefinitionFactories(27)
                val secondUploadFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        qualifier,
                        UploadRepository::class,
                        null,
                        texture,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    KoinDefinition(moduleParam, secondUploadFactory),
                    null,
                )
                val text2 = DefinitionFactories(23)
                val secondStateDefinition = BeanDefinition(
                    qualifier,
                    AiImageStateHolder::class,
                    null,
                    text2,
                    Kind.Scoped,
                )
                val scopedDefinition = ScopedInstanceFactory(secondStateDefinition, true)
                moduleParam.indexPrimaryType(scopedDefinition)
                DefinitionOptions.applyConfig(
                    KoinDefinition(moduleParam, scopedDefinition),
                    null,
                )
                val userNativeAdDefinition = ModuleFactories(24)
                val secondSessionDefinition = BeanDefinition(
                    qualifier,
                    AiImageSession::class,
                    null,
                    userNativeAdDefinition,
                    Kind.Scoped,
                )
                moduleParam.indexPrimaryType(ScopedInstanceFactory(secondSessionDefinition, true))
                // Records the AiImageApi qualifier on the module once all of its definitions
                // exist. Kind 15 does the same with an identical qualifier.
                moduleParam.scopes.add(qualifier)
                return Unit
            }
            13 -> {
                val item = param as app.inspiration.InspirationPresetModel
                return item.id
            }
            // Review definitions carry no custom qualifier. Only ReviewStore is a Singleton; both
            // prompts use the Factory kind.
            14 -> {
                val moduleParam = param as Module
                val payReviewNativeAdDefinition = ModuleFactories(25)
                val promptDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ReviewPrompt::class,
                    null,
                    payReviewNativeAdDefinition,
                    Kind.Factory,
                )
                moduleParam.indexPrimaryType(FactoryInstanceFactory(promptDefinition))
                val payReviewFloatingDefinition = ModuleFactories(26)
                val floatingDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ReviewFloatingPrompt::class,
                    null,
                    payReviewFloatingDefinition,
                    Kind.Factory,
                )
                moduleParam.indexPrimaryType(FactoryInstanceFactory(floatingDefinition))
                val definitionLambda = ModuleFactories(27)
                SingleDefinitions.declare(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ReviewStore::class,
                        null,
                        definitionLambda,
                        Kind.Singleton,
                    ),
                    moduleParam
                )
                return Unit
            }
            // The implementation is declared Scoped under the AiImageApi qualifier, then also
            // bound to AiImageRepository, so a lookup by the interface reaches it.
            15 -> {
                val moduleParam = param as Module
                val qualifier = TypeQualifier(AiImageApi::class)
                val text = DefinitionFactories(28)
                val repositoryDefinition = BeanDefinition(
                    qualifier,
                    AiImageRepositoryImpl::class,
                    null,
                    text,
                    Kind.Scoped,
                )
                val scopedFactory = ScopedInstanceFactory(repositoryDefinition, true)
                moduleParam.indexPrimaryType(scopedFactory)
                val koinDefinition = KoinDefinition(
                    moduleParam,
                    scopedFactory,
                )
                DefinitionOptions.applyConfig(
                    koinDefinition,
                    null,
                )
                // Binding uses the same definition object that applyConfig was given, so the extra
                // type and the options end up on one definition.
                ModuleRegistry.bind(koinDefinition, AiImageRepository::class)
                moduleParam.scopes.add(qualifier)
                return Unit
            }
            // PresetMapper is a plain Factory definition. The repository implementation is
            // registered and then also bound to PresetRepository.
            16 -> {
                val moduleParam = param as Module
                val adsNativeAdDefinition = CoreFactories(1)
                val mapperDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PresetMapper::class,
                    null,
                    adsNativeAdDefinition,
                    Kind.Factory,
                )
                moduleParam.indexPrimaryType(FactoryInstanceFactory(mapperDefinition))
                val types = DefinitionFactories(29)
                val repositoryFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        PresetRepositoryImpl::class,
                        null,
                        types,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                ModuleRegistry.bind(
                    DefinitionSet.register(moduleParam, repositoryFactory, null),
                    PresetRepository::class
                )
                return Unit
            }
            // Each repository or delegate implementation is registered through
            // DefinitionSet.register and then bound to its interface type. The implementation and
            // interface pairs are TemplateRepositoryImpl and TemplateRepository,
            // ProjectRepositoryImpl and ProjectRepository, and QuaveRioDelegate and
            // QuaveRioApi.
            17 -> {
                val moduleParam = param as Module
                val aboutDefinition = CoreFactories(2)
                val mapperDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TemplateMapper::class,
                    null,
                    aboutDefinition,
                    Kind.Factory,
                )
                moduleParam.indexPrimaryType(FactoryInstanceFactory(mapperDefinition))
                val displayTabsDefinition = FeatureFactories(0)
                val templateFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        TemplateRepositoryImpl::class,
                        null,
                        displayTabsDefinition,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                ModuleRegistry.bind(
                    DefinitionSet.register(moduleParam, templateFactory, null),
                    TemplateRepository::class
                )
                val helpReplyDefinition = FeatureFactories(1)
                val projectFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ProjectRepositoryImpl::class,
                        null,
                        helpReplyDefinition,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                ModuleRegistry.bind(
                    DefinitionSet.register(moduleParam, projectFactory, null),
                    ProjectRepository::class
                )
                val ratingRepositoryDefinition = FeatureFactories(2)
                val quaveRioFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        app.imagevideo.QuaveRioDelegate::class,
                        null,
                        ratingRepositoryDefinition,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                ModuleRegistry.bind(
                    DefinitionSet.register(moduleParam, quaveRioFactory, null),
                    app.imagevideo.QuaveRioApi::class
                )
                return Unit
            }
            18 -> {
                val builder = param as SemanticsPropertyReceiver
                builder.b(r3.w_2.e, Unit)
                return Unit
            }
            19 -> {
                // Creates the scope under a freshly generated id
                val moduleParam = param as hk0.a_2
                val nullScope = app.compose.randomUuid()
                val qualifier = TypeQualifier(AiImageApi::class)
                val registry = moduleParam.mappings
                ScopeRegistry.rootScopeQualifier
                return registry.a(nullScope, qualifier, null, null)
            }
            // All four display and save types are Factory definitions without a custom qualifier.
            // FileSaver is finished with DefinitionLinker.link instead of applyConfig.
            20 -> {
                val moduleParam = param as Module
                val colorDisplayDefinition = FeatureFactories(3)
                val colorFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ColorDisplay::class,
                        null,
                        colorDisplayDefinition,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    KoinDefinition(moduleParam, colorFactory),
                    null,
                )
                val imageDisplayDefinition = FeatureFactories(4)
                val imageFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ImageDisplay::class,
                        null,
                        imageDisplayDefinition,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    KoinDefinition(moduleParam, imageFactory),
                    null,
                )
                val videoDisplayDefinition = FeatureFactories(5)
                val videoFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        VideoDisplay::class,
                        null,
                        videoDisplayDefinition,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    KoinDefinition(moduleParam, videoFactory),
                    null,
                )
                val fileSaveDefinition = FeatureFactories(6)
                val fileSaveFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FileSaver::class,
                        null,
                        fileSaveDefinition,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                DefinitionLinker.link(moduleParam, fileSaveFactory, null)
                return Unit
            }
            21 -> {
                val item = param as app.options.sheet.SheetOption
                return Unit
            }
            22 -> {
                val button = param as Int
                return Unit
            }
            23 -> {
                val args = param as v6.c_2
                return q9.a_2(args.createSavedStateHandle())
            }
            24 -> {
                val destination = param as NavBackStackEntry
                return destination.L
            }
            // SyncWorker is qualified by its own class, so a lookup needs that qualifier as well
            // as the type.
            25 -> {
                val moduleParam = param as Module
                val syncDefinition = FeatureFactories(8)
                val syncQualifier = TypeQualifier(SyncWorker::class)
                val workerFactory = ReflectionUtils.buildWithInitializer(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SyncWorker::class,
                        syncQualifier, // worker class type used as qualifier
                        syncDefinition,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                val workerDefinition = KoinDefinition(moduleParam, workerFactory)
                // Also bound to rb.w_2, so the worker definition can be found under that type as
                // well.
                ModuleRegistry.bind(workerDefinition, rb.w_2::class)
                DefinitionOptions.applyConfig(
                    workerDefinition,
                    null,
                )
                // Kind 26 appends VersionChecker to the definition's f. Passing it to applyConfig
                // lets the VersionCheckerImpl singleton also be found as VersionChecker.
                val secondaryTypes = DefinitionDispatcher(26)
                val appVersionCheckDefinition = FeatureFactories(7)
                val versionDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    VersionCheckerImpl::class,
                    null,
                    appVersionCheckDefinition,
                    Kind.Singleton,
                )
                // Singleton definitions are wrapped with lk0.e_2. Scoped ones elsewhere use
                // lk0.d_2 and Factory ones use lk0.a_2.
                val singleDefinition = SingleInstanceFactory(versionDefinition)
                moduleParam.indexPrimaryType(singleDefinition)
                DefinitionOptions.applyConfig(
                    KoinDefinition(moduleParam, singleDefinition),
                    secondaryTypes,
                )
                return Unit
            }
            // Invoked through applyConfig for the VersionCheckerImpl definition. It builds a new
            // value with + and reassigns it, so types already in f are kept.
            26 -> {
                // Adds a secondary type to the definition
                val definition = param as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + VersionChecker::class
                return Unit
            }
            27 -> {
                // Logs each progress value with a "progress: " prefix.
                val progress = param as Int
                Timber.d("progress: $progress")
                return Unit
            }
            // The core module. Almost every entry here is a Singleton without a qualifier. The
            // exceptions are the aj0.f0_2 and cl0.q0_2 groups, which are told apart only by their
            // qualifiers, and BackupManager and AnalyticsTracker, which use the Factory kind.
            28 -> {
                val moduleParam = param as Module
                val integrityCheckDefinition = CoreFactories(18)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            CoroutineExceptionHandler::class,
                            null,
                            integrityCheckDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val backupDefinition = CoreFactories(11)
                moduleParam.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            BackupManager::class,
                            null,
                            backupDefinition,
                            Kind.Factory,
                        )
                    )
                )
                val imageVideoDefinition = CoreFactories(21)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ImageVideoStore::class,
                            null,
                            imageVideoDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val deviceIdDefinition = CoreFactories(22)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DeviceIdStore::class,
                            null,
                            deviceIdDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val consentDefinition = CoreFactories(23)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            CoroutineScope::class,
                            null,
                            consentDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val premiumCodeDefinition = CoreFactories(24)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            PremiumCodeStore::class,
                            null,
                            premiumCodeDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val codeGenerationDefinition = CoreFactories(25)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            CodePreferences::class,
                            null,
                            codeGenerationDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val billingDefinition = CoreFactories(26)
                SingleDefinitions.declare(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        og0.b0_2::class,
                        null,
                        billingDefinition,
                        Kind.Singleton,
                    ),
                    moduleParam
                )
                // Three aj0.f0_2 singletons follow, keyed by the ClientType qualifiers Base,
                // CertValidated and Auth. Each comes from a different factory (27, 28 and 29).
                // Dropping or reusing one of these qualifiers would put two definitions of this
                // type under the same key.
                val qualifierBase = org.koin.core.qualifier.named(ClientType.Base)
                SingleDefinitions.declare(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        aj0.f0_2::class,
                        qualifierBase,
                        CoreFactories(27),
                        Kind.Singleton,
                    ),
                    moduleParam
                )
                val qualifierCertValidated = org.koin.core.qualifier.named(ClientType.CertValidated)
                SingleDefinitions.declare(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        aj0.f0_2::class,
                        qualifierCertValidated,
                        CoreFactories(28),
                        Kind.Singleton,
                    ),
                    moduleParam
                )
                val qualifierAuth = org.koin.core.qualifier.named(ClientType.Auth)
                SingleDefinitions.declare(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        aj0.f0_2::class,
                        qualifierAuth,
                        CoreFactories(29),
                        Kind.Singleton,
                    ),
                    moduleParam
                )
                // cl0.q0_2 is declared twice, with Environment2.Base here and Environment2.NoAuth
                // further down. As with the client types, only the qualifier keeps the two apart.
                val qualifierBase2 = org.koin.core.qualifier.named(Environment2.Base)
                val environmentDefinition = NetworkFactories(0, 0.toByte())
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            cl0.q0_2::class,
                            qualifierBase2,
                            environmentDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val individualTextClothingDefinition = NetworkFactories(1, 0.toByte())
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            TextStore::class,
                            null,
                            individualTextClothingDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val searchDefinition = NetworkFactories(2, 0.toByte())
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            SearchStore::class,
                            null,
                            searchDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val shareDefinition = NetworkFactories(3, 0.toByte())
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ShareStore::class,
                            null,
                            shareDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val rateDefinition = NetworkFactories(4, 0.toByte())
                SingleDefinitions.declare(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        RatingStore::class,
                        null,
                        rateDefinition,
                        Kind.Singleton,
                    ),
                    moduleParam
                )
                // Second cl0.q0_2 definition, separated from the Base one only by this qualifier.
                val qualifierNoAuth = org.koin.core.qualifier.named(Environment2.NoAuth)
                val businessSuggestionDefinition = NetworkFactories(5, 0.toByte())
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            cl0.q0_2::class,
                            qualifierNoAuth,
                            businessSuggestionDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val voicesDefinition = NetworkFactories(6, 0.toByte())
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ApiService::class,
                            null,
                            voicesDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val barcodeDefinition = CoreFactories(9)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            PurchaseManager::class,
                            null,
                            barcodeDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val purchaseDefinition = CoreFactories(10)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            PurchaseValidator::class,
                            null,
                            purchaseDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val integrityDefinition = CoreFactories(12)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            IntegrityPreferences::class,
                            null,
                            integrityDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val backupLargeDefinition = CoreFactories(13)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            BackupPreferences::class,
                            null,
                            backupLargeDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val billingDbDefinition = CoreFactories(14)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            BillingStore::class,
                            null,
                            billingDbDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val purchaseDefinition2 = CoreFactories(15)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            PurchasePreferences::class,
                            null,
                            purchaseDefinition2,
                            Kind.Singleton,
                        )
                    )
                )
                val millisecondsDefinition3 = CoreFactories(16)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            TimePreferences::class,
                            null,
                            millisecondsDefinition3,
                            Kind.Singleton,
                        )
                    )
                )
                // Kind 29 is handled by the else branch, which appends CanvasSync to the
                // definition's f. That makes the CanvasSyncImpl singleton reachable by the
                // CanvasSync interface.
                val secondaryTypes = DefinitionDispatcher(29)
                val canvasSyncDefinition = FeatureFactories(9)
                val singleDefinition = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        CanvasSyncImpl::class,
                        null,
                        canvasSyncDefinition,
                        Kind.Singleton,
                    )
                )
                moduleParam.indexPrimaryType(singleDefinition)
                DefinitionOptions.applyConfig(
                    KoinDefinition(moduleParam, singleDefinition),
                    secondaryTypes,
                )
                val workerParametersDefinition = CoreFactories(17)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            CertAuthenticator::class,
                            null,
                            workerParametersDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val aiToolDefinition = CoreFactories(19)
                moduleParam.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            MaintenanceScheduler::class,
                            null,
                            aiToolDefinition,
                            Kind.Singleton,
                        )
                    )
                )
                val appsFlyerDefinitionLambda = CoreFactories(20)
                // AnalyticsTracker is declared with the Factory kind through i90.v, unlike the
                // Singleton entries around it.
                i90.v(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AnalyticsTracker::class,
                        null,
                        appsFlyerDefinitionLambda,
                        Kind.Factory,
                    ),
                    moduleParam
                )
                return Unit
            }
            else -> {
                // Adds a secondary type to the definition
                val definition = param as BeanDefinition<*>
                // Same pattern as kind 26, but for CanvasSync. Every kind not handled above
                // reaches this branch, so an unlisted kind still casts param to kk0.a_2 and
                // appends CanvasSync.
                definition.secondaryTypes = definition.secondaryTypes + CanvasSync::class
                return Unit
            }
        }
    }
}
