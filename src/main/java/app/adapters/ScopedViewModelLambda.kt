/*
 * Resolves Koin view models for fragments and forwards click events to callbacks, with the branch
 * chosen by kind. View-model branches combine a ViewModelStore taken from source with creation
 * extras and a Koin scope taken from owner or an activity. The store chosen decides whether the
 * instance is kept to one fragment or shared through a parent fragment or the activity. Callback
 * branches call owner as a function with source, or with a value built from it, and return Unit.
 * Kinds 0 to 28 each have a branch, and any other value goes to the last one.
 */
package app.adapters

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelStoreOwner
import app.adapter.MediaParentProvider
import app.adapter.StocksFragmentProvider
import app.editor.EditorScreenViewModel
import app.editor.EditorViewModel
import app.editor.callbacks.SlidesViewModel
import templates.filters.FilterFragmentProvider
import app.flow2.MediaFileProcessor
import app.flow2.MediaSearchViewModel
import app.flow2.StocksViewModel
import app.model.TemplateDetailArgs
import app.model.TemplateItem
import app.model.TemplateModel
import app.music.MusicLibraryViewModel
import app.owners.OwnerProducer
import app.project.sync2.BaseEditorViewModel
import app.stock.StockListArgsProvider
import app.search.AssetController
import app.style.fonts.FontsArgsProvider
import app.subscription.OnManagePlanClicked
import app.subscription.SubscriptionItemUiData
import app.sync.StickerViewModel
import app.task.FragmentProvider
import app.task.TrimmerIndexedAction
import app.task.TrimmerViewModel
import app.templates.TemplateFiltersViewModel
import tts.models.ToneModel
import app.ui.listeners.AddIconArgsProvider
import app.ui.listeners.FontScaleAction
import app.ui.listeners.MediaLibraryArgsProvider
import app.ui.listeners.ScreenDependencyProvider
import app.ui.listeners.ScreenEditArgsProvider
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.musiclibrary.library.MusicLibraryFragment
import com.lanrovo.redwood.media.view.MediaParentFragment
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.redwood.media.view.MyUploadsFragment
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.redwood.sticker.StickerFragment
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment
import com.lanrovo.videoeditor.ui.screen.single.AddIconFragment
import com.lanrovo.videoeditor.ui.screen.single.ChangeFontScaleDialog
import com.lanrovo.videoeditor.ui.screen.single.MediaLibraryFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import com.lanrovo.videoeditor.ui.simple.SlidesFragment
import com.lanrovo.videoeditor.ui.simple.TitleFragment
import com.lanrovo.videoeditor.ui.stock.ui.FilterDialogFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockListFragment
import com.lanrovo.videoeditor.ui.style.FontsFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

// Lazy view-model lookups and click callbacks, selected by kind.
class ScopedViewModelLambda(
    val owner: Any?,
    val kind: Int,
    val source: Any?,
) : () -> Any? {

    /**
     * Each branch casts owner and source to the types it expects, so the kind and the captured
     * objects must be chosen together or the call throws ClassCastException. View-model branches
     * return the resolved instance; callback branches return Unit.
     */
    override fun invoke(): Any? = when (kind) {
        // Opens template details: the callback receives the fixed TEMPLATES source and arguments
        // that wrap only the item's id.
        0 -> {
            val callback = owner as (TemplateDetailScreenSource, TemplateDetailArgs) -> Any?
            val screenSource = TemplateDetailScreenSource.TEMPLATES
            callback.invoke(screenSource, TemplateDetailArgs((source as TemplateItem).id))
            Unit
        }
        1 -> {
            val fragment = owner as IntroVideoTrimmerFragment
            // resolveViewModel goes through the given ViewModelStore, which keeps a created view
            // model and hands it back on later requests. The store chosen here therefore decides
            // who shares the TrimmerViewModel. Key, qualifier and parameters are passed as null.
            resolveViewModel(
                TrimmerViewModel::class,
                (source as FragmentProvider).fragment.viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        // Here the store owner is produced by invoking source at call time, and the result must be
        // a ViewModelStoreOwner; the extras and the Koin scope still come from owner.
        2 -> {
            val fragment = owner as IntroVideoTrimmerFragment
            resolveViewModel(
                EditorScreenViewModel::class,
                ((source as TrimmerIndexedAction).invoke() as ViewModelStoreOwner).viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        // The filters view model is tied to the provider fragment's store, with extras and scope
        // taken from owner.
        3 -> {
            val fragment = owner as TemplateFiltersFragment
            resolveViewModel(
                TemplateFiltersViewModel::class,
                (source as FilterFragmentProvider).fragment.viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        // Kinds 4, 5 and 6 resolve EditorScreenViewModel from a store owner produced at call time,
        // as kind 2 does.
        4 -> {
            val fragment = owner as AddIconFragment
            resolveViewModel(
                EditorScreenViewModel::class,
                ((source as AddIconArgsProvider).invoke() as ViewModelStoreOwner).viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        5 -> {
            val fragment = owner as ChangeFontScaleDialog
            resolveViewModel(
                EditorScreenViewModel::class,
                ((source as FontScaleAction).invoke() as ViewModelStoreOwner).viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        6 -> {
            val fragment = owner as MediaLibraryFragment
            resolveViewModel(
                EditorScreenViewModel::class,
                ((source as MediaLibraryArgsProvider).invoke() as ViewModelStoreOwner).viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        7 -> {
            val fragment = owner as ScreenEditFragment
            // requireActivity throws IllegalStateException if the provider's fragment is not
            // attached. Both the store and the creation extras come from the activity, so every
            // fragment of that activity that resolves EditorViewModel this way shares one
            // instance.
            val activity = (source as ScreenEditArgsProvider).fragment.requireActivity()
            resolveViewModel(
                EditorViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        // The fallback branch for FontsFragment also resolves AssetController. Both take the store
        // from an invoked producer, so they share an instance only when the producers return the
        // same owner.
        8 -> {
            val fragment = owner as TextAreaFragment
            resolveViewModel(
                AssetController::class,
                ((source as OwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        // Wraps the subscription item's gateway in an OnManagePlanClicked event before handing it
        // to the owner callback; the callback's return value is discarded.
        9 -> {
            (owner as (Any?) -> Any?).invoke(
                OnManagePlanClicked((source as SubscriptionItemUiData).gateway)
            )
            Unit
        }
        // Kinds 10, 19, 20, 24 and 25 pass source straight through, after a cast that only checks
        // its type.
        10 -> {
            (owner as (Any?) -> Any?).invoke(source as ToneModel)
            Unit
        }
        11 -> {
            val fragment = owner as MediaParentFragment
            val activity = (source as MediaParentProvider).fragment.requireActivity()
            resolveViewModel(
                MediaFileProcessor::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        // Unlike kind 11, which uses the activity store, MediaSearchViewModel here lives in the
        // provider fragment's own store.
        12 -> {
            val fragment = owner as MediaParentFragment
            resolveViewModel(
                MediaSearchViewModel::class,
                (source as MediaParentProvider).fragment.viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        13 -> {
            val fragment = owner as MyMediaFragment
            // The provider's fragment is cast to MyMediaFragment before its activity is taken, so
            // a provider holding another fragment type fails here.
            val activity = ((source as ScreenDependencyProvider).fragment as MyMediaFragment).requireActivity()
            resolveViewModel(
                MediaFileProcessor::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        14 -> {
            val fragment = owner as MyUploadsFragment
            // requireParentFragment throws IllegalStateException when the fragment is hosted
            // directly by an activity, so this kind needs a parent fragment. The search view model
            // is then shared with any other child that resolves MediaSearchViewModel from the same
            // parent store, as kind 16 does for StocksFragment.
            resolveViewModel(
                MediaSearchViewModel::class,
                ((source as OwnerProducer).fragment as MyUploadsFragment).requireParentFragment().viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        // StocksFragment keeps StocksViewModel in its own store, while kind 16 takes
        // MediaSearchViewModel from its parent, so one fragment uses two scopes.
        15 -> {
            val fragment = owner as StocksFragment
            resolveViewModel(
                StocksViewModel::class,
                (source as StocksFragmentProvider).fragment.viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        16 -> {
            val fragment = owner as StocksFragment
            resolveViewModel(
                MediaSearchViewModel::class,
                ((source as OwnerProducer).fragment as StocksFragment).requireParentFragment().viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        // SlidesViewModel is resolved per fragment: kinds 17 and 18 each use their own fragment's
        // store, so a SlidesFragment and a TitleFragment do not share an instance.
        17 -> {
            val fragment = owner as SlidesFragment
            resolveViewModel(
                SlidesViewModel::class,
                ((source as ScreenDependencyProvider).fragment as SlidesFragment).viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        18 -> {
            val fragment = owner as TitleFragment
            resolveViewModel(
                SlidesViewModel::class,
                ((source as ScreenDependencyProvider).fragment as TitleFragment).viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        19 -> {
            (owner as (Any?) -> Any?).invoke(source as TemplateModel)
            Unit
        }
        20 -> {
            (owner as (Any?) -> Any?).invoke(source as AiVideTypeModel)
            Unit
        }
        // Toggles the selected AI video type by identity. With the state holding instance A,
        // passing A clears it, while passing an equal but different instance replaces it instead.
        // Here owner is the model and source is the state.
        21 -> {
            val state = source as MutableState<AiVideTypeModel?>
            val model = owner as AiVideTypeModel?
            state.value = if (model === state.value) null else model
            Unit
        }
        22 -> {
            val fragment = owner as FilterDialogFragment
            // BaseEditorViewModel comes from the parent fragment's store here but from an invoked
            // provider in kind 23, so the two fragments share an instance only if that provider
            // returns the same parent.
            resolveViewModel(
                BaseEditorViewModel::class,
                ((source as OwnerProducer).fragment as FilterDialogFragment).requireParentFragment().viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        23 -> {
            val fragment = owner as StockListFragment
            resolveViewModel(
                BaseEditorViewModel::class,
                ((source as StockListArgsProvider).invoke() as ViewModelStoreOwner).viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        24 -> {
            (owner as (Any?) -> Any?).invoke(source as ReferenceImage)
            Unit
        }
        25 -> {
            (owner as (Any?) -> Any?).invoke(source as ReferenceMusic)
            Unit
        }
        // The music library and the sticker screen each keep their view model in their own
        // fragment's store.
        26 -> {
            val fragment = owner as MusicLibraryFragment
            resolveViewModel(
                MusicLibraryViewModel::class,
                ((source as ScreenDependencyProvider).fragment as MusicLibraryFragment).viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        27 -> {
            val fragment = owner as StickerFragment
            resolveViewModel(
                StickerViewModel::class,
                ((source as ScreenDependencyProvider).fragment as StickerFragment).viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        28 -> {
            val fragment = owner as FontsFragment
            // This is the same activity-scoped EditorViewModel as kind 7, so FontsFragment and
            // ScreenEditFragment reach one shared instance when they run in the same activity.
            val activity = ((source as ScreenDependencyProvider).fragment as FontsFragment).requireActivity()
            resolveViewModel(
                EditorViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        else -> {
            // Fallback for every kind outside 0 to 28. It still expects a FontsFragment owner and
            // a FontsArgsProvider source, and resolves AssetController from the store the provider
            // returns.
            val fragment = owner as FontsFragment
            resolveViewModel(
                AssetController::class,
                ((source as FontsArgsProvider).invoke() as ViewModelStoreOwner).viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
    }
}
