/*
 * Runs one deferred action chosen by the integer kind, casting target and argument to the types
 * that kind expects, so a mismatched pair fails with ClassCastException only when invoke runs.
 * Most kinds resolve a view model through LocaleUtils.resolveViewModel. The store comes from the
 * argument, the extras from the target (for one kind, from the host activity) and the scope from
 * KoinAccess.scopeOf on the target. The other kinds register a UserConfig in a scope, fetch an
 * HttpCall, forward a value to a callback, set a preview bitmap, or drive an HTTP/2 reader.
 * Nothing is cached between calls.
 */
package app.style.fonts

import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelStoreOwner
import app.auth.LocaleUtils
import app.binding.DialogVideoUrlBinding
import app.binding.GifPreviewBinding
import app.callbacks.ActionCallback
import app.callbacks.ValueCallback
import app.colors.TrackController
import app.templates.projects.UserConfig
import app.di.definition.BeanDefinition
import app.di.definition.InstanceKind
import app.di.ext.TypeNames
import app.di.instance.ScopedRegistration
import app.di.qualifier.QualifierKey
import app.di.registry.ScopeRegistry
import app.di.scope.Scope2
import app.editor.callbacks2.EditorViewModel2
import app.editor.callbacks2.EditorViewModel3
import app.editor6.RecordViewModel
import app.flow2.MyAiViewModel
import app.fragments.ToolFragmentProvider
import app.fragments.ToolViewModel
import app.genai.ui.KoinAccess
import app.http.HttpCall
import app.httputil.Util
import app.inspiration.InspirationCategoryModel
import app.logging.reflect.FragmentDependencyProvider
import app.music2.MusicDependencyLazy
import app.music2.MusicViewModel
import app.music2.SoundEffectFunction
import app.music2.VisualizerDependencyLazy
import app.music2.VisualizerViewModel
import app.musiclist.AddMusicAction
import app.musiclist.VoiceoverHostViewModel
import app.melrarex.MyAiDependency
import app.melrarex.MyAiSourceDependency
import app.screens2.RedwoodTemplateViewModel
import app.sync.SyncViewModel
import app.sync2.ExportDependencyProvider
import app.sync2.TimelinePresenter
import app.sync2.VideoSyncViewModel
import app.tasks.ScopeFactory
import app.stockui.TaskThunk
import app.prompt.model.RecommendedTopic
import app.ui.callbacks.ValueSupplier
import app.ui.listeners.ScreenDependencyProvider
import app.upload.UploadViewModel
import app.video.trimmer.MarkerController
import app.video.trimmer.TrimmerAction
import app.video.trimmer.TrimmerSource
import http2.ErrorCode
import http2.Http2Connection
import http2.Reader
import com.lanrovo.redwood.media.medialib.MediaLibraryView
import com.lanrovo.redwood.media.myaimedia.MyAIMediaFragment
import com.lanrovo.redwood.sticker.fragment.EmojiFragment
import com.lanrovo.redwood.sticker.fragment.GifFragment
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.videoeditor.ui.colors.ColorFragment
import com.lanrovo.videoeditor.ui.colors.ColorPresetsFragment
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import com.lanrovo.videoeditor.ui.export.ExportFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.SoundEffectDialog
import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import com.lanrovo.videoeditor.ui.style.StylesFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * The three fields are fixed at construction, and their meaning depends entirely on kind. Kinds 0
 * to 28 have their own branches; every other value, negatives included, takes the last branch.
 */
class ViewModelLambda(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : ActionCallback {

    /**
     * Builds the HTTP/2 reading action: the reader becomes target and the connection becomes
     * argument, under kind 5, the only branch that casts target to Reader.
     */
    constructor(
        connection: Http2Connection,
        readerI: Reader,
    ) : this(readerI, 5, connection)

    /**
     * Returns the resolved view model for lookup kinds, the HttpCall for kind 13, and Unit for the
     * callback, preview and reader kinds. Each call repeats the full work of its branch.
     */
    override fun invoke(): Any =
        when (kind) {
            // The store owner is produced by invoking the TaskThunk at call time and casting the
            // result. A result that is not a ViewModelStoreOwner throws ClassCastException. Extras
            // and scope come from the StyleChildFragment target.
            0 -> {
                val activity = target as StyleChildFragment
                val viewModelStore = ((argument as TaskThunk).invoke() as ViewModelStoreOwner).viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = FrameAdjustments::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // Same FrameAdjustments lookup as kind 0, but the store is read from the
            // StylesFragment held by the ScreenDependencyProvider argument.
            1 -> {
                val activity = target as StylesFragment
                val viewModelStore = ((argument as ScreenDependencyProvider).target as StylesFragment).viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = FrameAdjustments::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // TrackController is resolved in the store of the ColorFragment carried by the
            // provider. Kinds 3 and 4 resolve the same class through a TaskThunk instead.
            2 -> {
                val activity = target as ColorFragment
                val viewModelStore = ((argument as ScreenDependencyProvider).target as ColorFragment).viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = TrackController::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // The thunk is invoked again on every call, so whichever owner it returns decides the
            // store TrackController is resolved in.
            3 -> {
                val activity = target as ColorPresetsFragment
                val viewModelStore = ((argument as TaskThunk).invoke() as ViewModelStoreOwner).viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = TrackController::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // Identical to kind 3, except that the CustomColorsFragment target supplies the extras
            // and scope.
            4 -> {
                val activity = target as CustomColorsFragment
                val viewModelStore = ((argument as TaskThunk).invoke() as ViewModelStoreOwner).viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = TrackController::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // Drives the Reader over the connection until reading ends, then closes both, whatever
            // the outcome.
            5 -> {
                val connection = argument as Http2Connection
                val readerI = target as Reader
                // Both codes start as INTERNAL_ERROR. An exception other than IOException is not
                // caught here, but it still closes the connection with INTERNAL_ERROR from the
                // finally block before it propagates.
                var userFault = ErrorCode.INTERNAL_ERROR
                var cleanupError = ErrorCode.INTERNAL_ERROR
                var failure: IOException? = null
                try {
                    // The first read is made with true and must return true. A false result
                    // becomes an IOException and is handled like any other read failure.
                    if (!readerI.read(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // The loop body is empty because all work happens inside read, which receives
                    // this object on each call. Reads with false repeat until one returns false.
                    while (readerI.read(false, this)) {
                    }
                    // Reached only after reading ends normally: userFault becomes NO_ERROR and
                    // cleanupError becomes CANCEL.
                    userFault = ErrorCode.NO_ERROR
                    cleanupError = ErrorCode.CANCEL
                } catch (e: IOException) {
                    failure = e
                    userFault = ErrorCode.PROTOCOL_ERROR
                    cleanupError = ErrorCode.PROTOCOL_ERROR
                } finally {
                    // On every exit path the connection is closed first, with the chosen codes and
                    // any failure, and the reader is closed quietly after it.
                    connection.close(userFault, cleanupError, failure)
                    Util.closeQuietly(readerI)
                }
                Unit
            }
            // ToolViewModel is resolved in the parent of the provider's fragment.
            // requireParentFragment throws IllegalStateException when that fragment has no parent.
            6 -> {
                val activity = target as ToolContainerFragment
                val viewModelStore = (argument as ToolFragmentProvider).fragment.requireParentFragment().viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = ToolViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // MarkerController is resolved in the store of the fragment held by TrimmerSource,
            // with extras and scope from the VideoTrimmerFragment target.
            7 -> {
                val activity = target as VideoTrimmerFragment
                val viewModelStore = (argument as TrimmerSource).fragment.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = MarkerController::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // Same target type as kind 7, but EditorViewModel3 is resolved in whatever store owner
            // the TrimmerAction returns when invoked.
            8 -> {
                val activity = target as VideoTrimmerFragment
                val viewModelStore = ((argument as TrimmerAction).invoke() as ViewModelStoreOwner).viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = EditorViewModel3::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // SyncViewModel is resolved against the EmojiFragment carried by the provider. Kind 10
            // resolves the same class at a parent's level.
            9 -> {
                val activity = target as EmojiFragment
                val viewModelStore = ((argument as ScreenDependencyProvider).target as EmojiFragment).viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = SyncViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // The provider's fragment must be a GifFragment that has a parent. The parent's store
            // is used, while extras and scope still come from the target.
            10 -> {
                val activity = target as GifFragment
                val viewModelStore =
                    ((argument as FragmentDependencyProvider).fragment as GifFragment).requireParentFragment().viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = SyncViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // Stores the UserConfig argument as this scope's instance. The first time a key is
            // seen, it also creates a scoped registration and indexes it.
            11 -> {
                val scopeobj = target as Scope2
                val registry = scopeobj.koin.registry
                val value = argument as UserConfig
                // Used as they stand: scopeQualifier names the bean, and the scope's id keys the
                // stored instance.
                val beanName = scopeobj.scopeQualifier
                val beanQualifier = scopeobj.id
                val explicitQualifier = UserConfig::class
                // If fullName gives N and the scopeQualifier is s, the key is N::s.
                val cacheKey = "${TypeNames.fullName(explicitQualifier)}::${beanName}"
                // A value under the key that is not a ScopedRegistration counts as absent and
                // leads to a fresh registration.
                val existingRegistration =
                    (registry.scopes as ConcurrentHashMap<*, *>)[cacheKey] as? ScopedRegistration
                if (existingRegistration != null) {
                    // An existing registration is reused: only the entry for this scope id is set,
                    // and no new keys are registered.
                    existingRegistration.instances[beanQualifier] = value
                } else {
                    // The new definition is Scoped, named by beanName, built on ScopeFactory(0,
                    // UserConfig::class), and gets null as its third argument.
                    val lambdaProvider = ScopeFactory(0, explicitQualifier)
                    val definition = BeanDefinition(
                        beanName,
                        UserConfig::class,
                        null,
                        lambdaProvider,
                        InstanceKind.Scoped,
                    )
                    val registration = ScopedRegistration(definition, false)
                    // The registration is entered under cacheKey first, then under one key per
                    // secondary type, and all of these keys point at the same registration object.
                    ScopeRegistry.register(registry, true, cacheKey, registration)
                    // each secondary type is indexed as "type:qualifier:scopeQualifier"
                    val iterator = (definition.secondaryTypes as List<KClass<*>>).iterator()
                    while (iterator.hasNext()) {
                        val typeName = TypeNames.fullName(iterator.next())
                        val suffix = buildString {
                            append(typeName)
                            append(':')
                            // A null qualifier adds nothing, leaving two colons in a row, as in
                            // T::name.
                            append(definition.qualifier?.getValue() ?: "")
                        }
                        val secondaryKey = "$suffix:${definition.name}"
                        ScopeRegistry.register(registry, true, secondaryKey, registration)
                    }
                    // Set after every key is registered; this is the same per-id entry the reuse
                    // branch sets.
                    registration.instances[beanQualifier] = value
                }
                Unit
            }
            // Hands the RecommendedTopic to the callback and returns Unit, discarding anything the
            // callback produces.
            12 -> {
                (target as ValueCallback<RecommendedTopic>).invoke(
                    argument as RecommendedTopic,
                )
                Unit
            }
            // Returns the root scope's HttpCall, reached through the MediaLibraryView's koin, with
            // no qualifier and the QualifierKey argument passed as parameters.
            13 -> (target as MediaLibraryView).koin.scopeRegistry.rootScope.get(
                clazz = HttpCall::class,
                qualifier = null,
                parameters = argument as QualifierKey,
            )
            // RedwoodTemplateViewModel is resolved in the store of the fragment held by the
            // provider.
            14 -> {
                val activity = target as RedwoodTemplateScreenSelectionFragment
                val viewModelStore =
                    ((argument as ScreenDependencyProvider).target as RedwoodTemplateScreenSelectionFragment).viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = RedwoodTemplateViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // MyAiViewModel is resolved at the parent of the dependency's fragment, while kind 16
            // resolves UploadViewModel in the fragment's own store.
            15 -> {
                val activity = target as MyAIMediaFragment
                val viewModelStore = (argument as MyAiDependency).fragment.requireParentFragment().viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = MyAiViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            16 -> {
                val activity = target as MyAIMediaFragment
                val viewModelStore = (argument as MyAiSourceDependency).fragment.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = UploadViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // RecordViewModel is resolved in the store of the provider's RecordFragment. Kind 18
            // asks the parent fragment for ToolViewModel, the same class kind 6 resolves.
            17 -> {
                val activity = target as RecordFragment
                val viewModelStore = ((argument as ScreenDependencyProvider).target as RecordFragment).viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = RecordViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            18 -> {
                val activity = target as RecordFragment
                val viewModelStore =
                    ((argument as FragmentDependencyProvider).fragment as RecordFragment).requireParentFragment().viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = ToolViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // The only branch whose extras do not come from the target. Store and extras both
            // belong to the host activity of the provider's fragment, and requireActivity throws
            // IllegalStateException if that fragment is not attached.
            19 -> {
                val activity = target as ExportFragment
                val fragment = (argument as ExportDependencyProvider).fragment
                val hostActivity = fragment.requireActivity()
                val viewModelStore = hostActivity.viewModelStore
                val defaultViewModelCreationExtras = hostActivity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = EditorViewModel2::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // TimelinePresenter is resolved in the provider fragment's own store, with extras from
            // the ExportFragment target.
            20 -> {
                val activity = target as ExportFragment
                val viewModelStore = (argument as ExportDependencyProvider).fragment.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = TimelinePresenter::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // The ValueSupplier's target must be a RenderingFragment; VideoSyncViewModel is
            // resolved in its store.
            21 -> {
                val activity = target as RenderingFragment
                val viewModelStore = ((argument as ValueSupplier).target as RenderingFragment).viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = VideoSyncViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // Puts the argument bitmap into the screenPreview ImageView inside the binding's
            // FrameLayout root. If the layout has no such view, calling on the null result throws
            // NullPointerException.
            22 -> ((target as DialogVideoUrlBinding).root as FrameLayout).findViewById<ImageView>(
                R.id.screenPreview,
            ).setImageDrawable(argument as BitmapDrawable)
            // Same as kind 22 for a GifPreviewBinding, whose root must also be a FrameLayout.
            23 -> ((target as GifPreviewBinding).root as FrameLayout).findViewById<ImageView>(
                R.id.screenPreview,
            ).setImageDrawable(argument as BitmapDrawable)
            // MusicViewModel is resolved in the store of the MusicDependencyLazy's fragment. Kind
            // 25 and the final branch resolve the same class from a parent fragment.
            24 -> {
                val activity = target as NewMusicFragment
                val viewModelStore = (argument as MusicDependencyLazy).fragment.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = MusicViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            25 -> {
                val activity = target as SoundEffectDialog
                val viewModelStore = (argument as SoundEffectFunction).dialog.requireParentFragment().viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = MusicViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // VisualizerViewModel is resolved in the store of the VisualizerDependencyLazy's
            // fragment.
            26 -> {
                val activity = target as VisualizerFragment
                val viewModelStore = (argument as VisualizerDependencyLazy).fragment.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = VisualizerViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            // Same forwarding as kind 12, for an InspirationCategoryModel.
            27 -> {
                (target as ValueCallback<InspirationCategoryModel>).invoke(
                    argument as InspirationCategoryModel,
                )
                Unit
            }
            // VoiceoverHostViewModel is resolved in the store of the AddMusicFragment held by the
            // ValueSupplier.
            28 -> {
                val activity = target as AddMusicFragment
                val viewModelStore = ((argument as ValueSupplier).target as AddMusicFragment).viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = VoiceoverHostViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
            else -> {
                // Every kind not matched above, for example 29 or -1, resolves MusicViewModel at
                // the parent of the AddMusicAction's fragment. A target that is not an
                // AddMusicFragment throws ClassCastException.
                val activity = target as AddMusicFragment
                val viewModelStore = (argument as AddMusicAction).fragment.requireParentFragment().viewModelStore
                val defaultViewModelCreationExtras = activity.defaultCreationExtras()
                val scope = KoinAccess.scopeOf(activity)
                LocaleUtils.resolveViewModel(
                    viewModelClass = MusicViewModel::class,
                    owner = viewModelStore,
                    key = null,
                    extras = defaultViewModelCreationExtras,
                    qualifier = null,
                    scope = scope,
                    parameters = null,
                )
            }
        }
}
