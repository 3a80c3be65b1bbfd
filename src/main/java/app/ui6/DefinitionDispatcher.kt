/*
 * Packs many small function bodies into one callable class: the integer given to the constructor
 * picks which body invoke runs, and kinds 25 and 28 pass such instances as function values. Most
 * kinds take an nk0.a_2 argument and build kk0.a_2 objects from five parts: a qualifier, a class,
 * an optional extra qualifier, a lambda from DefinitionFactories, ModuleFactories, CoreFactories,
 * FeatureFactories or NetworkFactories, and a Factory, Scoped or Singleton constant. They then
 * hand these to moduleParam.a or to a helper such as SingleDefinitions.declare,
 * DefinitionSet.register or DefinitionLinker.link. Kinds 25 and 28 create dispatchers of kinds 26
 * and 29 and pass them to DefinitionOptions.applyConfig, so the class calls back into itself to
 * add types to a definition's f. The remaining kinds cast their argument, make one call on it or
 * read one property, and return Unit or that value.
 */
package app.ui6

import aiimage.AiImageApi
import aiimagedata.AiImageRepositoryImpl
import aiimagedomain.AiImageRepository
import aiimagestate.AiImageStateHolder
import analytics.AnalyticsTracker
import api.ApiService
import auth.CertAuthenticator
import backup.BackupManager
import canvassync.CanvasSync
import canvassync.CanvasSyncImpl
import colordisplay.ColorDisplay
import com.google.android.gms.internal.ads.i90
import com.google.android.gms.internal.play_billing.n1_2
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
import generation.GenerationRepository
import imagedisplay.ImageDisplay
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
import projects.ProjectRepository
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

/**
 * Several lambda bodies in one class; [kind] selects the body that [invoke] runs.
 */
class DefinitionDispatcher(val kind: Int) : (Any?) -> Any? {

    /**
     * Takes a second argument and ignores it, then delegates to the primary constructor, so an
     * instance built this way behaves exactly like DefinitionDispatcher(kind) with the same kind.
     */
    @Suppress("unused")
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") nothing: Any?) : this(kind) {
    }

    /**
     * Runs the body picked by kind. Each body casts param to the one type it expects, and a value
     * of any other type makes that cast throw. A null also throws wherever the cast target is
     * non-nullable, while kinds 3, 7 and 8 cast to nullable types and so accept null. Kinds 10,
     * 11, 13, 19, 23 and 24 return a computed value, and every other kind returns Unit.
     */
    override fun invoke(param: Any?): Any? {
        // Kinds 0 through 28 have their own branches. Any other kind reaches the final else branch
        // and must be given a kk0.a_2; this includes 29, which kind 28 creates, and also negative
        // numbers.
        when (kind) {
            0 -> {
                // Kinds 0 and 9 run this identical single call, r3.y_2.k on the cast builder, so a
                // change to one probably needs the same change in the other.
                r3.y_2.k(param as r3.b0_2)
                return Unit
            }
            1 -> {
                val builder = param as r3.b0_2
                // Kinds 1, 6 and 18 share this shape, a single builder.b call. They differ only in
                // the r3.w_2 member passed (x, l or e) and in the second argument (Unit, true or
                // Unit).
                builder.b(r3.w_2.x, Unit)
                return Unit
            }
            2 -> {
                val scope = param as p2.i0_2
                // Passes the fixed float 1.0f to c on the cast scope. That is the branch's only
                // effect besides the cast.
                scope.c(1.0f)
                return Unit
            }
            3 -> {
                // Because the cast target is nullable, null gets through here. A non-null value of
                // another type still throws, and the branch returns Unit.
                val builder = param as r3.b0_2?
                return Unit
            }
            4 -> {
                // Uses the same r3.y_2 object as kinds 0 and 9, but calls its i method with the
                // builder and the constant 4 instead of k.
                r3.y_2.i(param as r3.b0_2, 4)
                return Unit
            }
            5 -> {
                val params = param as y.i0_2
                // Writes 6000 to params.a before any call below. The largest int passed in the
                // calls that follow is also 6000, so the two numbers match.
                params.a = 6000
                // Only this first call's result has its b set, to t1.a0_2.b; the results of the
                // later calls are left as returned. The eight calls pair a float with an int, and
                // the ints rise: 90 at 300 and 1500, 180 at 1800 and 3000, 270 at 3300 and 4500,
                // 360 at 4800 and 6000. Each float level therefore appears twice, 1200 apart, and
                // the next level starts 300 later; for example, 1500 + 300 = 1800.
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
                val builder = param as r3.b0_2
                builder.b(r3.w_2.l, true)
                return Unit
            }
            7 -> {
                // Like kind 3, the cast target is nullable, so null is accepted here and the
                // branch returns Unit.
                val params = param as ContentScope?
                ContentDefaults.spacing
                return Unit
            }
            8 -> {
                // Nullable cast again, so a null destination passes and the branch returns Unit.
                val destination = param as u3.l0_2?
                TextDefaults.style
                return Unit
            }
            9 -> {
                r3.y_2.k(param as r3.b0_2)
                return Unit
            }
            10 -> {
                // Wraps the cast SourceItem in a new SourceItemState on every call, so each
                // invocation returns a distinct state object.
                return SourceItemState(param as SourceItem)
            }
            11 -> {
                // Creates the scope under a freshly generated id
                val moduleParam = param as hk0.a_2
                // The id is requested anew from app.compose.randomUuid on every invocation rather
                // than stored in the dispatcher, so repeated invocations do not reuse one held
                // value.
                val nullScope = app.compose.randomUuid()
                // The qualifier is built from AiImageApi::class. Kinds 12, 15 and 19 use this same
                // class for their qualifier.
                val qualifier = rk0.c_2(AiImageApi::class)
                val registry = moduleParam.c
                sk0.a_2.e
                // Passes the id, the qualifier and two nulls to the a method of the argument's c,
                // and returns whatever that call gives back unchanged.
                return registry.a(nullScope, qualifier, null, null)
            }
            12 -> {
                // Declares the AiImageApi group under the qualifier built next. It contains
                // GenerationRepository and UploadRepository as Factory entries, AiImageStateHolder
                // and AiImageSession as Scoped entries, and ImagePickerHelper as a Factory entry.
                val moduleParam = param as nk0.a_2
                val qualifier = rk0.c_2(AiImageApi::class)
                val generationLambda = DefinitionFactories(24)
                // Factory entries are first passed with the module to
                // ReflectionUtils.buildWithInitializer, and the result is paired with the module
                // by kk0.d_2.
                val generationFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        qualifier,
                        GenerationRepository::class,
                        null,
                        generationLambda,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                // The second argument here is null. Kinds 25 and 28 use this same call but pass a
                // DefinitionDispatcher in that slot to add types to a definition.
                DefinitionOptions.applyConfig(
                    kk0.d_2(moduleParam, generationFactory),
                    null,
                )
                val uploadLambda = DefinitionFactories(25)
                val uploadFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        qualifier,
                        UploadRepository::class,
                        null,
                        uploadLambda,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    kk0.d_2(moduleParam, uploadFactory),
                    null,
                )
                val stateLambda = DefinitionFactories(22)
                val stateDefinition = kk0.a_2(
                    qualifier,
                    AiImageStateHolder::class,
                    null,
                    stateLambda,
                    kk0.c_2.Scoped,
                )
                // Scoped entries take a different route. lk0.d_2 with true wraps the definition,
                // moduleParam.a receives it, and only then does applyConfig get it. In this file,
                // lk0.d_2 wraps only Scoped definitions, lk0.a_2 only Factory ones and lk0.e_2
                // only Singleton ones.
                val singleDefinition = lk0.d_2(stateDefinition, true)
                moduleParam.a(singleDefinition)
                DefinitionOptions.applyConfig(
                    kk0.d_2(moduleParam, singleDefinition),
                    null,
                )
                // ModuleFactories(22) is the lambda for AiImageSession, whatever the variable name
                // suggests.
                val payReviewNativeAdDefinition = ModuleFactories(22)
                val sessionDefinition = kk0.a_2(
                    qualifier,
                    AiImageSession::class,
                    null,
                    payReviewNativeAdDefinition,
                    kk0.c_2.Scoped,
                )
                // AiImageSession is wrapped and added to moduleParam the same way as
                // AiImageStateHolder, but it is not passed to applyConfig afterwards.
                moduleParam.a(lk0.d_2(sessionDefinition, true))
                val types = ModuleFactories(23)
                val pickerDefinition = kk0.a_2(
                    qualifier,
                    ImagePickerHelper::class,
                    null,
                    types,
                    kk0.c_2.Factory,
                )
                // ImagePickerHelper is a Factory added directly through lk0.a_2. It skips both
                // buildWithInitializer and applyConfig.
                moduleParam.a(lk0.a_2(pickerDefinition))
                val processingParams = DefinitionFactories(26)
                // From here the GenerationRepository, UploadRepository, AiImageStateHolder and
                // AiImageSession declarations occur again in the same order and with the same
                // kinds. This time their lambdas are DefinitionFactories 26, 27 and 23 and
                // ModuleFactories 24, where the first pass used 24, 25, 22 and 22.
                val secondGenerationFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        qualifier,
                        GenerationRepository::class,
                        null,
                        processingParams,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    kk0.d_2(moduleParam, secondGenerationFactory),
                    null,
                )
                val texture = DefinitionFactories(27)
                val secondUploadFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        qualifier,
                        UploadRepository::class,
                        null,
                        texture,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    kk0.d_2(moduleParam, secondUploadFactory),
                    null,
                )
                val text2 = DefinitionFactories(23)
                val secondStateDefinition = kk0.a_2(
                    qualifier,
                    AiImageStateHolder::class,
                    null,
                    text2,
                    kk0.c_2.Scoped,
                )
                val scopedDefinition = lk0.d_2(secondStateDefinition, true)
                moduleParam.a(scopedDefinition)
                DefinitionOptions.applyConfig(
                    kk0.d_2(moduleParam, scopedDefinition),
                    null,
                )
                val userNativeAdDefinition = ModuleFactories(24)
                val secondSessionDefinition = kk0.a_2(
                    qualifier,
                    AiImageSession::class,
                    null,
                    userNativeAdDefinition,
                    kk0.c_2.Scoped,
                )
                moduleParam.a(lk0.d_2(secondSessionDefinition, true))
                // The qualifier is added to moduleParam.d only after every entry under it has been
                // declared. Kind 15 ends with the same step.
                moduleParam.d.add(qualifier)
                return Unit
            }
            13 -> {
                val item = param as app.inspiration.InspirationPresetModel
                // Returns only the id of the cast InspirationPresetModel; no other field of the
                // item is read.
                return item.id
            }
            14 -> {
                val moduleParam = param as nk0.a_2
                // Declares ReviewPrompt and ReviewFloatingPrompt as Factory entries and
                // ReviewStore as a Singleton. Their first argument is sk0.a_2.e rather than a
                // qualifier built from a class, and their lambdas are ModuleFactories 25, 26 and
                // 27.
                val payReviewNativeAdDefinition = ModuleFactories(25)
                val promptDefinition = kk0.a_2(
                    sk0.a_2.e,
                    ReviewPrompt::class,
                    null,
                    payReviewNativeAdDefinition,
                    kk0.c_2.Factory,
                )
                moduleParam.a(lk0.a_2(promptDefinition))
                val payReviewFloatingDefinition = ModuleFactories(26)
                val floatingDefinition = kk0.a_2(
                    sk0.a_2.e,
                    ReviewFloatingPrompt::class,
                    null,
                    payReviewFloatingDefinition,
                    kk0.c_2.Factory,
                )
                moduleParam.a(lk0.a_2(floatingDefinition))
                val definitionLambda = ModuleFactories(27)
                // This Singleton goes through SingleDefinitions.declare, taking the definition and
                // then the module. Most Singletons in kind 28 use lk0.e_2 followed by
                // moduleParam.a instead.
                SingleDefinitions.declare(
                    kk0.a_2(
                        sk0.a_2.e,
                        ReviewStore::class,
                        null,
                        definitionLambda,
                        kk0.c_2.Singleton,
                    ),
                    moduleParam
                )
                return Unit
            }
            15 -> {
                val moduleParam = param as nk0.a_2
                // Declares AiImageRepositoryImpl as a Scoped entry under the same AiImageApi
                // qualifier that kinds 11, 12 and 19 build.
                val qualifier = rk0.c_2(AiImageApi::class)
                val text = DefinitionFactories(28)
                val repositoryDefinition = kk0.a_2(
                    qualifier,
                    AiImageRepositoryImpl::class,
                    null,
                    text,
                    kk0.c_2.Scoped,
                )
                val scopedFactory = lk0.d_2(repositoryDefinition, true)
                moduleParam.a(scopedFactory)
                val koinDefinition = kk0.d_2(
                    moduleParam,
                    scopedFactory,
                )
                DefinitionOptions.applyConfig(
                    koinDefinition,
                    null,
                )
                // Binds the same paired object that applyConfig just received to
                // AiImageRepository. The Impl is therefore declared, configured and then bound to
                // its interface, in that order.
                ModuleRegistry.bind(koinDefinition, AiImageRepository::class)
                moduleParam.d.add(qualifier)
                return Unit
            }
            16 -> {
                val moduleParam = param as nk0.a_2
                // CoreFactories(1) supplies the PresetMapper lambda. PresetMapper is added as a
                // plain Factory through lk0.a_2 before the repository.
                val adsNativeAdDefinition = CoreFactories(1)
                val mapperDefinition = kk0.a_2(
                    sk0.a_2.e,
                    PresetMapper::class,
                    null,
                    adsNativeAdDefinition,
                    kk0.c_2.Factory,
                )
                moduleParam.a(lk0.a_2(mapperDefinition))
                val types = DefinitionFactories(29)
                val repositoryFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        sk0.a_2.e,
                        PresetRepositoryImpl::class,
                        null,
                        types,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                // DefinitionSet.register returns the object that ModuleRegistry.bind receives, so
                // registration runs before binding. Kind 17 follows the same order for each of its
                // three pairs.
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
                val moduleParam = param as nk0.a_2
                // Before the three pairs, TemplateMapper is added as a plain Factory entry, with
                // CoreFactories(2) as its lambda.
                val aboutDefinition = CoreFactories(2)
                val mapperDefinition = kk0.a_2(
                    sk0.a_2.e,
                    TemplateMapper::class,
                    null,
                    aboutDefinition,
                    kk0.c_2.Factory,
                )
                moduleParam.a(lk0.a_2(mapperDefinition))
                // FeatureFactories 0, 1 and 2 supply the lambdas for TemplateRepositoryImpl,
                // ProjectRepositoryImpl and QuaveRioDelegate, in that order.
                val displayTabsDefinition = FeatureFactories(0)
                val templateFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        sk0.a_2.e,
                        TemplateRepositoryImpl::class,
                        null,
                        displayTabsDefinition,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                ModuleRegistry.bind(
                    DefinitionSet.register(moduleParam, templateFactory, null),
                    TemplateRepository::class
                )
                val helpReplyDefinition = FeatureFactories(1)
                val projectFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        sk0.a_2.e,
                        ProjectRepositoryImpl::class,
                        null,
                        helpReplyDefinition,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                ModuleRegistry.bind(
                    DefinitionSet.register(moduleParam, projectFactory, null),
                    ProjectRepository::class
                )
                val ratingRepositoryDefinition = FeatureFactories(2)
                val quaveRioFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        sk0.a_2.e,
                        app.imagevideo.QuaveRioDelegate::class,
                        null,
                        ratingRepositoryDefinition,
                        kk0.c_2.Factory,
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
                val builder = param as r3.b0_2
                // Same shape as kinds 1 and 6: the member is r3.w_2.e and the value is Unit.
                builder.b(r3.w_2.e, Unit)
                return Unit
            }
            19 -> {
                // Creates the scope under a freshly generated id
                val moduleParam = param as hk0.a_2
                // Same steps and result as kind 11: a new id, a qualifier from AiImageApi::class
                // and two nulls go to registry.a, and its result is returned.
                val nullScope = app.compose.randomUuid()
                val qualifier = rk0.c_2(AiImageApi::class)
                val registry = moduleParam.c
                sk0.a_2.e
                return registry.a(nullScope, qualifier, null, null)
            }
            20 -> {
                val moduleParam = param as nk0.a_2
                // Declares ColorDisplay, ImageDisplay, VideoDisplay and FileSaver as Factory
                // entries, with FeatureFactories 3 to 6 as their lambdas. The first three are
                // finished through applyConfig with a null second argument.
                val colorDisplayDefinition = FeatureFactories(3)
                val colorFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        sk0.a_2.e,
                        ColorDisplay::class,
                        null,
                        colorDisplayDefinition,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    kk0.d_2(moduleParam, colorFactory),
                    null,
                )
                val imageDisplayDefinition = FeatureFactories(4)
                val imageFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        sk0.a_2.e,
                        ImageDisplay::class,
                        null,
                        imageDisplayDefinition,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    kk0.d_2(moduleParam, imageFactory),
                    null,
                )
                val videoDisplayDefinition = FeatureFactories(5)
                val videoFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        sk0.a_2.e,
                        VideoDisplay::class,
                        null,
                        videoDisplayDefinition,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                DefinitionOptions.applyConfig(
                    kk0.d_2(moduleParam, videoFactory),
                    null,
                )
                val fileSaveDefinition = FeatureFactories(6)
                val fileSaveFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        sk0.a_2.e,
                        FileSaver::class,
                        null,
                        fileSaveDefinition,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                // FileSaver alone is finished by DefinitionLinker.link, with the module and a null
                // third argument, instead of applyConfig.
                DefinitionLinker.link(moduleParam, fileSaveFactory, null)
                return Unit
            }
            21 -> {
                val item = param as app.options.sheet.SheetOption
                return Unit
            }
            22 -> {
                // Returns Unit once the cast succeeds. A null or a non-Int value makes the cast
                // throw.
                val button = param as Int
                return Unit
            }
            23 -> {
                val args = param as v6.c_2
                // The result of androidx.lifecycle.d1_2.c on the cast args goes straight into
                // q9.a_2, and the object that call creates is the branch's return value.
                return q9.a_2(androidx.lifecycle.d1_2.c(args))
            }
            24 -> {
                val destination = param as o9.k
                // Returns the L property of the cast destination as it is.
                return destination.L
            }
            25 -> {
                val moduleParam = param as nk0.a_2
                val syncDefinition = FeatureFactories(8)
                // The qualifier here comes from SyncWorker::class itself, so the same class fills
                // both the declared-type slot and the third slot. The first slot is still
                // sk0.a_2.e, as in kinds 14, 16, 17 and 20.
                val syncQualifier = rk0.c_2(SyncWorker::class)
                val workerFactory = ReflectionUtils.buildWithInitializer(
                    kk0.a_2(
                        sk0.a_2.e,
                        SyncWorker::class,
                        syncQualifier, // worker class type used as qualifier
                        syncDefinition,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                val workerDefinition = kk0.d_2(moduleParam, workerFactory)
                // The paired definition is bound to rb.w_2 before applyConfig runs. This is the
                // reverse of kind 15, which binds after applyConfig.
                ModuleRegistry.bind(workerDefinition, rb.w_2::class)
                DefinitionOptions.applyConfig(
                    workerDefinition,
                    null,
                )
                // A kind 26 dispatcher is created here and given to applyConfig for
                // VersionCheckerImpl. Its body appends VersionChecker::class to the f of whatever
                // kk0.a_2 it is invoked with.
                val secondaryTypes = DefinitionDispatcher(26)
                val appVersionCheckDefinition = FeatureFactories(7)
                val versionDefinition = kk0.a_2(
                    sk0.a_2.e,
                    VersionCheckerImpl::class,
                    null,
                    appVersionCheckDefinition,
                    kk0.c_2.Singleton,
                )
                // VersionCheckerImpl is a Singleton. It is wrapped by lk0.e_2 and added to
                // moduleParam before applyConfig, the same order kind 12 uses for its Scoped
                // entries.
                val singleDefinition = lk0.e_2(versionDefinition)
                moduleParam.a(singleDefinition)
                DefinitionOptions.applyConfig(
                    kk0.d_2(moduleParam, singleDefinition),
                    secondaryTypes,
                )
                return Unit
            }
            26 -> {
                // Adds a secondary type to the definition
                val definition = param as kk0.a_2
                // f is reassigned to the result of plus rather than changed in place. Each
                // invocation performs exactly one append, so invoking this twice on one definition
                // appends twice.
                definition.f = definition.f + VersionChecker::class
                return Unit
            }
            27 -> {
                val progress = param as Int
                // Formats the Int into text before the call. For example, a progress of 42 passes
                // the string "progress: 42" to hl0.d_2.a.b.
                hl0.d_2.a.b("progress: $progress")
                return Unit
            }
            28 -> {
                val moduleParam = param as nk0.a_2
                // Most entries here are Singletons wrapped by lk0.e_2 and added with
                // moduleParam.a. The exceptions are og0.b0_2, the three aj0.f0_2 entries and
                // RatingStore, which go through SingleDefinitions.declare; BackupManager, a
                // Factory added via lk0.a_2; AnalyticsTracker, a Factory handed to i90.v; and
                // CanvasSyncImpl, which also gets applyConfig with a kind 29 dispatcher.
                val integrityCheckDefinition = CoreFactories(18)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            mi0.w_2::class,
                            null,
                            integrityCheckDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val backupDefinition = CoreFactories(11)
                moduleParam.a(
                    lk0.a_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            BackupManager::class,
                            null,
                            backupDefinition,
                            kk0.c_2.Factory,
                        )
                    )
                )
                val imageVideoDefinition = CoreFactories(21)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            ImageVideoStore::class,
                            null,
                            imageVideoDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val deviceIdDefinition = CoreFactories(22)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            DeviceIdStore::class,
                            null,
                            deviceIdDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val consentDefinition = CoreFactories(23)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            mi0.y_2::class,
                            null,
                            consentDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val premiumCodeDefinition = CoreFactories(24)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            PremiumCodeStore::class,
                            null,
                            premiumCodeDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val codeGenerationDefinition = CoreFactories(25)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            CodePreferences::class,
                            null,
                            codeGenerationDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val billingDefinition = CoreFactories(26)
                SingleDefinitions.declare(
                    kk0.a_2(
                        sk0.a_2.e,
                        og0.b0_2::class,
                        null,
                        billingDefinition,
                        kk0.c_2.Singleton,
                    ),
                    moduleParam
                )
                // The three aj0.f0_2 declarations differ only in their lambdas (CoreFactories 27,
                // 28 and 29) and in the qualifier n1_2.q builds from ClientType.Base,
                // CertValidated and Auth. The qualifier is the only distinguishing argument
                // besides the lambda.
                val qualifierBase = n1_2.q(ClientType.Base)
                SingleDefinitions.declare(
                    kk0.a_2(
                        sk0.a_2.e,
                        aj0.f0_2::class,
                        qualifierBase,
                        CoreFactories(27),
                        kk0.c_2.Singleton,
                    ),
                    moduleParam
                )
                val qualifierCertValidated = n1_2.q(ClientType.CertValidated)
                SingleDefinitions.declare(
                    kk0.a_2(
                        sk0.a_2.e,
                        aj0.f0_2::class,
                        qualifierCertValidated,
                        CoreFactories(28),
                        kk0.c_2.Singleton,
                    ),
                    moduleParam
                )
                val qualifierAuth = n1_2.q(ClientType.Auth)
                SingleDefinitions.declare(
                    kk0.a_2(
                        sk0.a_2.e,
                        aj0.f0_2::class,
                        qualifierAuth,
                        CoreFactories(29),
                        kk0.c_2.Singleton,
                    ),
                    moduleParam
                )
                // cl0.q0_2 is declared twice in the same way: once here with a qualifier from
                // Environment2.Base and NetworkFactories(0), and once further down with
                // Environment2.NoAuth and NetworkFactories(5).
                val qualifierBase2 = n1_2.q(Environment2.Base)
                // Every NetworkFactories use here passes 0 as the second, byte argument, next to
                // an index from 0 to 6.
                val environmentDefinition = NetworkFactories(0, 0.toByte())
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            cl0.q0_2::class,
                            qualifierBase2,
                            environmentDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val individualTextClothingDefinition = NetworkFactories(1, 0.toByte())
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            TextStore::class,
                            null,
                            individualTextClothingDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val searchDefinition = NetworkFactories(2, 0.toByte())
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            SearchStore::class,
                            null,
                            searchDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val shareDefinition = NetworkFactories(3, 0.toByte())
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            ShareStore::class,
                            null,
                            shareDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val rateDefinition = NetworkFactories(4, 0.toByte())
                SingleDefinitions.declare(
                    kk0.a_2(
                        sk0.a_2.e,
                        RatingStore::class,
                        null,
                        rateDefinition,
                        kk0.c_2.Singleton,
                    ),
                    moduleParam
                )
                val qualifierNoAuth = n1_2.q(Environment2.NoAuth)
                val businessSuggestionDefinition = NetworkFactories(5, 0.toByte())
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            cl0.q0_2::class,
                            qualifierNoAuth,
                            businessSuggestionDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val voicesDefinition = NetworkFactories(6, 0.toByte())
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            ApiService::class,
                            null,
                            voicesDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                // CoreFactories indexes are not used in order (18, 11, 21 through 29, then 9, 10,
                // 12 through 16, 17, 19, 20), so an index can't be inferred from an entry's
                // position. For example, PurchaseManager uses 9 and PurchaseValidator uses 10.
                val barcodeDefinition = CoreFactories(9)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            PurchaseManager::class,
                            null,
                            barcodeDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val purchaseDefinition = CoreFactories(10)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            PurchaseValidator::class,
                            null,
                            purchaseDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val integrityDefinition = CoreFactories(12)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            IntegrityPreferences::class,
                            null,
                            integrityDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val backupLargeDefinition = CoreFactories(13)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            BackupPreferences::class,
                            null,
                            backupLargeDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val billingDbDefinition = CoreFactories(14)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            BillingStore::class,
                            null,
                            billingDbDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val purchaseDefinition2 = CoreFactories(15)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            PurchasePreferences::class,
                            null,
                            purchaseDefinition2,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val millisecondsDefinition3 = CoreFactories(16)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            TimePreferences::class,
                            null,
                            millisecondsDefinition3,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                // Kind 29 has no branch of its own, so this dispatcher runs the final else branch.
                // That branch appends CanvasSync::class to the f of the kk0.a_2 it receives.
                val secondaryTypes = DefinitionDispatcher(29)
                val canvasSyncDefinition = FeatureFactories(9)
                val singleDefinition = lk0.e_2(
                    kk0.a_2(
                        sk0.a_2.e,
                        CanvasSyncImpl::class,
                        null,
                        canvasSyncDefinition,
                        kk0.c_2.Singleton,
                    )
                )
                // CanvasSyncImpl is added to moduleParam before applyConfig, the same order kind
                // 25 uses for VersionCheckerImpl.
                moduleParam.a(singleDefinition)
                DefinitionOptions.applyConfig(
                    kk0.d_2(moduleParam, singleDefinition),
                    secondaryTypes,
                )
                val workerParametersDefinition = CoreFactories(17)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            CertAuthenticator::class,
                            null,
                            workerParametersDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val aiToolDefinition = CoreFactories(19)
                moduleParam.a(
                    lk0.e_2(
                        kk0.a_2(
                            sk0.a_2.e,
                            MaintenanceScheduler::class,
                            null,
                            aiToolDefinition,
                            kk0.c_2.Singleton,
                        )
                    )
                )
                val appsFlyerDefinitionLambda = CoreFactories(20)
                // AnalyticsTracker is the only entry in this kind handed to i90.v. Along with
                // BackupManager, it is one of the two Factory entries here; every other entry is a
                // Singleton.
                i90.v(
                    kk0.a_2(
                        sk0.a_2.e,
                        AnalyticsTracker::class,
                        null,
                        appsFlyerDefinitionLambda,
                        kk0.c_2.Factory,
                    ),
                    moduleParam
                )
                return Unit
            }
            else -> {
                // Adds a secondary type to the definition
                val definition = param as kk0.a_2
                // Reached by kind 29 and by any kind not listed above. f is reassigned to f plus
                // CanvasSync::class, one append per call, just as kind 26 does with
                // VersionChecker::class.
                definition.f = definition.f + CanvasSync::class
                return Unit
            }
        }
    }
}
