/*
 * A single invokable class maps an integer selector to one of thirty small handlers. Each handler
 * casts its argument to a specific type and then reads a field, tests a value, performs a side
 * effect or fills a dependency module. The selector is fixed at construction, so one instance
 * always runs the same branch. Several branches populate a DiModule by wrapping InstanceDefinition
 * records in factory, singleton or scoped registrations, sometimes also binding them through
 * ModuleRegistry or ImageUtils. Others configure a JSON builder, log a DataStore corruption and
 * return a default, build a size value from a list, or match single characters.
 */
package app.compose5

import ai.history.details.ValnoTraViewModel
import android.app.Dialog
import android.content.DialogInterface
import android.util.Log
import androidx.datastore.core.CorruptionException
import app.actions2.AppViewModel
import app.actions3.ActionRegistryHolder
import app.ads2.ModuleRegistry
import app.ai.FeatureFlag
import app.tordevan.JalroBexState
import app.aiimage.AiImageApi
import app.audio.WaveformExtractor
import app.auth.AuthClient
import app.billing.BillingManager
import app.colors.TrackController
import app.config.JsonConfigHolder
import app.config3.ConfigHolder
import app.core.AppModule
import app.di.config.ConfigModuleHolder
import app.di.definition.DefinitionBinding
import app.di.definition.InstanceDefinition
import app.di.definition.InstanceKind
import definitions.DefinitionFactory
import app.di.helpers.RepositoryFactory
import app.di.instance.FactoryRegistration
import app.di.instance.ScopedRegistration
import app.di.instance.SingleDefinitionRef
import app.di.module.DiModule
import app.di.qualifier.TypeQualifier
import app.di.registry.QualifierDefaults
import app.di.single.SingletonRegistrar
import di.singletons.SingletonModule
import app.di5.ServiceDefinition
import app.di6.ServiceModule
import app.dispatch3.DispatchState
import app.dispatch3.IntSizeValue
import app.download.DownloadController
import app.editor.callbacks.SlidesViewModel
import app.editor.callbacks2.EditorViewModel
import app.editor.callbacks2.EditorViewModel2
import app.editor.callbacks2.EditorViewModel3
import app.files.FileStore
import app.formats.JsonFormatHolder
import app.dalvevia.GifDecoderWrapper
import app.imaging.ImageUtils
import app.koin.KoinModules
import app.locale.LocaleConfigHolder
import app.lookup.AiFeatureRegistry
import app.lookup.NameLookup
import app.lookup.TemplateLookup
import app.media4.MediaKindConverter
import app.music2.MusicViewModel
import app.music2.VisualizerViewModel
import app.musiclist.AddVoiceoverViewModel
import app.musiclist.SoundsViewModel
import app.musiclist.VoiceoverHostViewModel
import app.network.NetworkClient
import app.network.parse.ApiService
import app.network.parse.ParseRequest
import app.network.parse.RepositoryProvider
import app.pagination.SessionConfigsResult
import app.paywall.PaywallAppModule
import app.preview2.ProjectViewModel
import app.processing.ProcessingUseCase
import app.redwood.MainViewModel
import app.lazylist.anim.ViewHolder
import app.scene.ui.WelredorViewModel
import app.screenlist.ToolbarViewModel
import app.search.AssetController
import app.search.StockSearchViewModel
import app.serialization.JsonSerializerHolder
import app.settings.config.SettingsHolder
import app.style.fonts.SheetController
import app.style.fonts.StyleTabItem
import app.sync2.TimelinePresenter
import app.sync2.VideoSyncViewModel
import app.templates4.CategoryTemplatesParams
import imagegen.TextToImageDelegate
import imagegen.TextToImageRepository
import app.timeline.TimelineModule
import app.video.trimmer.MarkerController
import app.videoeditor.tasks.CacheProvider
import app.videoeditor.tasks.CacheService
import app.voice.VoiceModule
import com.google.android.gms.internal.ads.i90
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.db.RFDB
import com.lanrovo.videoeditor.ui.EditorActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import ui.TemplatesDetailScreenPageViewModel

// Groups many small one-argument lambdas; [kind] selects which one runs.
class LambdaDispatcher(
    val kind: Int
) : (Any?) -> Any? {

    // Always selects case 16; both arguments are ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, state: DispatchState) : this(16)

    /**
     * Every branch casts p unchecked, so an argument of another type throws ClassCastException
     * rather than returning null. Any kind outside 0 to 28, including negatives, falls to the else
     * branch, which expects a Char and tests it against ':'. Branches with no natural result
     * return Unit.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        // Cases 0 to 4 each return one TabItem property as it is.
        0 -> (p as TabItem).id
        1 -> (p as TabItem).name
        2 -> (p as TabItem).title
        3 -> (p as TabItem).label
        4 -> (p as TabItem).enabled
        // Cases 5 and 7 only check that p is a DialogInterface and do nothing else; a non-dialog
        // argument throws.
        5 -> { p as DialogInterface; Unit }
        // Dismisses the dialog. Unlike cases 5 and 7, this needs the concrete Dialog class, not
        // just the interface.
        6 -> {
            (p as Dialog).dismiss()
            Unit
        }
        7 -> { p as DialogInterface; Unit }
        8 -> {
            p as StyleTabItem
            Unit
        }
        // Returns true only for a null argument; any non-null value of any type yields false
        // without a cast.
        9 -> p == null
        // Logs the corruption with the exception attached and returns SessionConfigsResult.DEFAULT
        // instead of rethrowing, so the caller receives a value. If p is not a
        // CorruptionException, the cast throws before anything is logged.
        10 -> {
            val e = p as CorruptionException
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
            SessionConfigsResult.DEFAULT
        }
        // Registers ApiService as a root-qualified factory. It then adds three more factories that
        // ModuleRegistry.register also exposes under a second type: CacheService under
        // CacheProvider, ParseRequest under RepositoryProvider and TextToImageDelegate under
        // TextToImageRepository.
        11 -> {
            val ctx = p as DiModule
            ctx.register(
                FactoryRegistration(
                    InstanceDefinition(QualifierDefaults.ROOT, ApiService::class, null, DefinitionLambdas(6), InstanceKind.Factory)
                )
            )
            ModuleRegistry.register(
                DefinitionSet.create(ctx, RepositoryFactory.invoke(
                    InstanceDefinition(QualifierDefaults.ROOT, CacheService::class, null, DefinitionFactory(1), InstanceKind.Factory), ctx
                ), null),
                CacheProvider::class
            )
            ModuleRegistry.register(
                DefinitionSet.create(ctx, RepositoryFactory.invoke(
                    InstanceDefinition(QualifierDefaults.ROOT, ParseRequest::class, null, DefinitionFactory(2), InstanceKind.Factory), ctx
                ), null),
                RepositoryProvider::class
            )
            ModuleRegistry.register(
                DefinitionSet.create(ctx, RepositoryFactory.invoke(
                    InstanceDefinition(QualifierDefaults.ROOT, TextToImageDelegate::class, null, DefinitionFactory(3), InstanceKind.Factory), ctx
                ), null),
                TextToImageRepository::class
            )
            Unit
        }
        // Registers two root singletons, Json and JsonSerializerHolder, on the module itself
        // before appending the included modules.
        12 -> {
            val ctx = p as DiModule
            ctx.register(
                SingleDefinitionRef(
                    InstanceDefinition(QualifierDefaults.ROOT, Json::class, null, DefinitionLambdas(10), InstanceKind.Singleton)
                )
            )
            SingletonRegistrar.register(
                InstanceDefinition(QualifierDefaults.ROOT, JsonSerializerHolder::class, null, DefinitionLambdas(11), InstanceKind.Singleton), ctx
            )
            // Thirteen prebuilt modules are appended to ctx.modules in this order, one call per
            // module, each call adding a one-element array.
            ctx.modules.addAll(arrayOf<DiModule>(SingletonModule.module))
            ctx.modules.addAll(arrayOf<DiModule>(VoiceModule.module))
            ctx.modules.addAll(arrayOf<DiModule>(AppModule.module))
            ctx.modules.addAll(arrayOf<DiModule>(SettingsHolder.SETTINGS))
            ctx.modules.addAll(arrayOf<DiModule>(ConfigHolder.settings))
            ctx.modules.addAll(arrayOf<DiModule>(JsonConfigHolder.json))
            ctx.modules.addAll(arrayOf<DiModule>(KoinModules.appModule))
            ctx.modules.addAll(arrayOf<DiModule>(ConfigModuleHolder.module))
            ctx.modules.addAll(arrayOf<DiModule>(LocaleConfigHolder.format))
            ctx.modules.addAll(arrayOf<DiModule>(JsonFormatHolder.json))
            ctx.modules.addAll(arrayOf<DiModule>(ServiceModule.module))
            ctx.modules.addAll(arrayOf<DiModule>(TimelineModule.module))
            ctx.modules.addAll(arrayOf<DiModule>(ActionRegistryHolder.defaultRegistry))
            Unit
        }
        // Sets up kotlinx.serialization so that decoding skips properties the model lacks and
        // accepts relaxed syntax such as unquoted strings. Null-valued properties are omitted
        // instead of written as explicit nulls.
        13 -> { val b = p as JsonBuilder; b.ignoreUnknownKeys = true; b.explicitNulls = false; b.isLenient = true; Unit }
        // Requires an Int argument, discards it, and always returns null.
        14 -> { p as Int; null }
        // Builds an IntSizeValue from the first two list elements, truncating each Number with
        // toInt; for example, [3.7, 2] gives IntSizeValue(3, 2). Extra elements are ignored. A
        // list shorter than two throws IndexOutOfBoundsException, and a null element fails the
        // non-null assertion.
        15 -> {
            val pair = p as List<*>
            IntSizeValue(((pair[0]!! as Number).toInt()), ((pair[1]!! as Number).toInt()))
        }
        // The nullable cast lets null through, so this branch accepts null or a ViewHolder and
        // returns Unit. The secondary constructor always selects this branch.
        16 -> { (p as ViewHolder?); Unit }
        // Fills the AI image scope. Every definition here uses the AiImageApi type qualifier
        // instead of the root qualifier, and that qualifier is added to ctx.scopes only after all
        // of its registrations are made.
        17 -> {
            val ctx = p as DiModule
            val ai = TypeQualifier(AiImageApi::class)
            ctx.register(
                FactoryRegistration(
                    InstanceDefinition(ai, ProcessingUseCase::class, null, DefinitionLambdas(13), InstanceKind.Factory)
                )
            )
            // Registers ValnoTraViewModel under the same qualifier by passing it to i90.v instead
            // of ctx.register.
            i90.v(InstanceDefinition(ai, ValnoTraViewModel::class, null, DefinitionLambdas(14), InstanceKind.Factory), ctx)

            // Four scoped definitions follow, one per FeatureFlag. Two share TemplateLookup and
            // two share NameLookup; they differ only in the third argument built from the flag and
            // in their DefinitionLambdas index. Each is registered, then passed with
            // AiFeatureRegistry and its own lookup type to ModuleRegistry.registerAll.
            val imageEditor = ScopedRegistration(
                InstanceDefinition(ai, TemplateLookup::class,
                    n1_2.q(FeatureFlag.AI_IMAGE_EDITOR), DefinitionLambdas(15), InstanceKind.Scoped), true)
            ctx.register(imageEditor)
            ModuleRegistry.registerAll(DefinitionBinding(ctx, imageEditor),
                arrayOf(AiFeatureRegistry::class, TemplateLookup::class))
            val imagePack = ScopedRegistration(
                InstanceDefinition(ai, TemplateLookup::class,
                    n1_2.q(FeatureFlag.AI_IMAGE_PACK), DefinitionLambdas(16), InstanceKind.Scoped), true)
            ctx.register(imagePack)
            ModuleRegistry.registerAll(DefinitionBinding(ctx, imagePack),
                arrayOf(AiFeatureRegistry::class, TemplateLookup::class))
            val genAiFlow = ScopedRegistration(
                InstanceDefinition(ai, NameLookup::class,
                    n1_2.q(FeatureFlag.GEN_AI_FLOW), DefinitionLambdas(17), InstanceKind.Scoped), true)
            ctx.register(genAiFlow)
            ModuleRegistry.registerAll(DefinitionBinding(ctx, genAiFlow),
                arrayOf(AiFeatureRegistry::class, NameLookup::class))
            val videoEditor = ScopedRegistration(
                InstanceDefinition(ai, NameLookup::class,
                    n1_2.q(FeatureFlag.V_EDITOR), DefinitionLambdas(18), InstanceKind.Scoped), true)
            ctx.register(videoEditor)
            ModuleRegistry.registerAll(DefinitionBinding(ctx, videoEditor),
                arrayOf(AiFeatureRegistry::class, NameLookup::class))

            ctx.scopes.add(ai)
            Unit
        }
        // Cases 18 and 19 both return the voice's id; case 20 returns the state's mode.
        18 -> (p as TTSVoiceDto).id
        19 -> (p as TTSVoiceDto).id
        20 -> (p as JalroBexState).mode
        // Requires a Long, discards it, and always returns false. The bare WaveformExtractor
        // expression only references that object, which on the JVM triggers its initialization the
        // first time it runs.
        21 -> {
            p as Long
            WaveformExtractor
            false
        }
        // Sets up the MainActivity scope. Unlike case 17, the scope qualifier is added before
        // anything is registered, and PaywallAppModule is included next. It then registers a
        // MainViewModel factory, an AppViewModel factory passed through ImageUtils.applyConfig,
        // and four root singletons: RFDB, FileStore, MediaKindConverter and GifDecoderWrapper, the
        // last through SingletonRegistrar.
        22 -> {
            val ctx = p as DiModule
            ctx.scopes.add(TypeQualifier(MainActivity::class))
            ctx.modules.addAll(arrayOf<DiModule>(PaywallAppModule.module))
            ctx.register(
                FactoryRegistration(
                    InstanceDefinition(QualifierDefaults.ROOT, MainViewModel::class, null, DefinitionLambdas(22), InstanceKind.Factory)
                )
            )
            ImageUtils.applyConfig(DefinitionBinding(ctx, RepositoryFactory.invoke(
                InstanceDefinition(QualifierDefaults.ROOT, AppViewModel::class, null, DefinitionFactory(6), InstanceKind.Factory), ctx
            )), null)
            ctx.register(
                SingleDefinitionRef(
                    InstanceDefinition(QualifierDefaults.ROOT, RFDB::class, null, DefinitionLambdas(23), InstanceKind.Singleton)
                )
            )
            ctx.register(
                SingleDefinitionRef(
                    InstanceDefinition(QualifierDefaults.ROOT, FileStore::class, null, DefinitionLambdas(24), InstanceKind.Singleton)
                )
            )
            ctx.register(
                SingleDefinitionRef(
                    InstanceDefinition(QualifierDefaults.ROOT, MediaKindConverter::class, null, DefinitionLambdas(25), InstanceKind.Singleton)
                )
            )
            SingletonRegistrar.register(
                InstanceDefinition(QualifierDefaults.ROOT, GifDecoderWrapper::class, null, DefinitionLambdas(26), InstanceKind.Singleton), ctx
            )
            Unit
        }
        // Sets up the EditorActivity scope with root-qualified factories only. There are eighteen
        // direct registrations: sixteen use ServiceDefinition indices 0 to 15 out of order, and
        // two use DefinitionLambdas 28 and 29. A final EditorViewModel3 factory is handed to i90.v
        // instead of ctx.register.
        23 -> {
            val ctx = p as DiModule
            ctx.scopes.add(TypeQualifier(EditorActivity::class))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, WelredorViewModel::class, null, ServiceDefinition(7), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, TimelinePresenter::class, null, DefinitionLambdas(28), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, SlidesViewModel::class, null, DefinitionLambdas(29), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, EditorViewModel2::class, null, ServiceDefinition(0), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, ToolbarViewModel::class, null, ServiceDefinition(1), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, SheetController::class, null, ServiceDefinition(2), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, TrackController::class, null, ServiceDefinition(3), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, VoiceoverHostViewModel::class, null, ServiceDefinition(4), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, SoundsViewModel::class, null, ServiceDefinition(5), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, AddVoiceoverViewModel::class, null, ServiceDefinition(6), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, MusicViewModel::class, null, ServiceDefinition(8), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, VisualizerViewModel::class, null, ServiceDefinition(9), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, ProjectViewModel::class, null, ServiceDefinition(10), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, VideoSyncViewModel::class, null, ServiceDefinition(11), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, MarkerController::class, null, ServiceDefinition(12), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, AssetController::class, null, ServiceDefinition(13), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, StockSearchViewModel::class, null, ServiceDefinition(14), InstanceKind.Factory)))
            ctx.register(FactoryRegistration(InstanceDefinition(QualifierDefaults.ROOT, EditorViewModel::class, null, ServiceDefinition(15), InstanceKind.Factory)))
            i90.v(InstanceDefinition(QualifierDefaults.ROOT, EditorViewModel3::class, null, DefinitionLambdas(27), InstanceKind.Factory), ctx)
            Unit
        }
        // Passes four root factories (NetworkClient, AuthClient, DownloadController and
        // TemplatesDetailScreenPageViewModel) through ImageUtils.applyConfig with a null second
        // argument. It then opens a scope keyed by CategoryTemplatesParams that holds one
        // BillingManager scoped definition.
        24 -> {
            val ctx = p as DiModule
            ImageUtils.applyConfig(DefinitionBinding(ctx, RepositoryFactory.invoke(
                InstanceDefinition(QualifierDefaults.ROOT, NetworkClient::class, null, DefinitionFactory(7), InstanceKind.Factory), ctx
            )), null)
            ImageUtils.applyConfig(DefinitionBinding(ctx, RepositoryFactory.invoke(
                InstanceDefinition(QualifierDefaults.ROOT, AuthClient::class, null, DefinitionFactory(8), InstanceKind.Factory), ctx
            )), null)
            ImageUtils.applyConfig(DefinitionBinding(ctx, RepositoryFactory.invoke(
                InstanceDefinition(QualifierDefaults.ROOT, DownloadController::class, null, DefinitionFactory(9), InstanceKind.Factory), ctx
            )), null)
            ImageUtils.applyConfig(DefinitionBinding(ctx, RepositoryFactory.invoke(
                InstanceDefinition(QualifierDefaults.ROOT, TemplatesDetailScreenPageViewModel::class, null, DefinitionFactory(10), InstanceKind.Factory), ctx
            )), null)
            val templates = TypeQualifier(CategoryTemplatesParams::class)
            ctx.register(
                ScopedRegistration(
                    InstanceDefinition(templates, BillingManager::class, null, ServiceDefinition(16), InstanceKind.Scoped),
                    true
                )
            )
            // As in case 17, the scope qualifier is recorded only after its definition is
            // registered.
            ctx.scopes.add(templates)
            Unit
        }
        // Cases 25 and 26 are identical, as are 28 and else. Each casts p to Char and compares it
        // to one separator character, and a non-Char argument throws.
        25 -> (p as Char) == '-'
        26 -> (p as Char) == '-'
        // Accepts both cases of the letter, so 'T' and 't' return true and every other Char
        // returns false.
        27 -> { val c = p as Char; c == 'T' || c == 't' }
        28 -> (p as Char) == ':'
        else -> (p as Char) == ':'
    }
}
