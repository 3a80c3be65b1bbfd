/*
 * Acts as one producer for many screens: the integer mode picks which fragment type owner must be,
 * where the ViewModelStore comes from and which class Koin resolves. Most branches take creation
 * extras and the Koin scope from owner but take the store from an owner reached through factory.
 * The resolved instance is therefore kept by that other fragment or activity. Modes 5 and 6
 * instead call owner as a one-argument function with factory and return Unit. Every branch casts
 * on the assumption that the mode matches the objects passed in.
 */
package app.binding2

import androidx.lifecycle.ViewModelStoreOwner
import app.music3.AudioViewModel
import app.editor.ExportViewModel
import app.editor.ProjectScenesViewModel
import app.lifecycle.LifecycleHolder
import app.musiclibrary.MusicLibraryFragmentFunction0
import app.musiclibrary.MusicLibraryFragmentProvider
import app.musiclibrary.MusicLibraryViewModel
import app.navigation.ScreenNavigator
import app.navigation.ToolContainerProvider
import ui.slides.SlidesViewModel
import app.sticker.StickerViewModel
import app.stock.StockViewModel
import app.ui.dialog.StyleViewModel
import com.lanrovo.musiclibrary.library.MusicLibraryFragment
import com.lanrovo.redwood.sticker.StickerFragment
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.videoeditor.ui.screen.single.AddIconFragment
import com.lanrovo.videoeditor.ui.screen.single.ChangeFontScaleDialog
import com.lanrovo.videoeditor.ui.screen.single.MediaLibraryFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import com.lanrovo.videoeditor.ui.simple.SlidesFragment
import com.lanrovo.videoeditor.ui.simple.TitleFragment
import com.lanrovo.videoeditor.ui.stock.ui.FilterDialogFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockListFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

// Resolves the view model for the fragment in [owner]; [factory] leads to the store that keeps it.
@OptIn(KoinInternalApi::class)
class LazyInjectionAction(val owner: Any?, val mode: Int, val factory: Any?) : () -> Any? {
    /**
     * Any mode outside 0 to 13, including negative ones, falls through to the
     * ToolContainerFragment branch.
     */
    override operator fun invoke(): Any? = when (mode) {
        0 -> {
            // An owner or factory of the wrong type for the mode throws ClassCastException when
            // this runs.
            val fragment = owner as AddIconFragment
            // factory is a no-argument producer invoked on every call, and its result must be a
            // ViewModelStoreOwner.
            val viewModelStore = ((factory as () -> Any?).invoke() as ViewModelStoreOwner).viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            // The null arguments are the key, qualifier and parameters, so the view model is
            // resolved with no qualifier or injected parameters.
            resolveViewModel(ExportViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
        1 -> {
            val fragment = owner as ChangeFontScaleDialog
            val viewModelStore = ((factory as () -> Any?).invoke() as ViewModelStoreOwner).viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            resolveViewModel(ExportViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
        2 -> {
            val fragment = owner as MediaLibraryFragment
            val viewModelStore = ((factory as () -> Any?).invoke() as ViewModelStoreOwner).viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            resolveViewModel(ExportViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
        3 -> {
            val fragment = owner as ScreenEditFragment
            // Mode 3 takes both the store and the extras from the host activity, so
            // ProjectScenesViewModel is kept at activity level. requireActivity throws
            // IllegalStateException if the supplier's fragment is not attached.
            val activity = (factory as ScreenEditFragmentSupplier).owner.requireActivity()
            val viewModelStore = activity.viewModelStore
            val extras = activity.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            resolveViewModel(ProjectScenesViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
        4 -> {
            val fragment = owner as TextAreaFragment
            // Here the store owner comes from invoking a FragmentOwnerProducer, which must return
            // a ViewModelStoreOwner.
            val viewModelStore =
                ((factory as FragmentOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            resolveViewModel(StyleViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
        // Modes 5 and 6 resolve nothing: owner is called with factory and its result is dropped.
        5 -> {
            (owner as (Any?) -> Any?).invoke(factory)
            Unit
        }
        6 -> {
            (owner as (Any?) -> Any?).invoke(factory)
            Unit
        }
        7 -> {
            val fragment = owner as SlidesFragment
            // The LifecycleHolder's fragment must itself be a SlidesFragment; the TitleFragment
            // and StickerFragment branches below follow the same pattern with their own types.
            val viewModelStore = ((factory as LifecycleHolder).fragment as SlidesFragment).viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            resolveViewModel(SlidesViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
        8 -> {
            val fragment = owner as TitleFragment
            val viewModelStore = ((factory as LifecycleHolder).fragment as TitleFragment).viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            resolveViewModel(SlidesViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
        9 -> {
            val fragment = owner as MusicLibraryFragment
            // Mode 9 keeps MusicLibraryViewModel in the provider's fragment. Mode 10, on the same
            // fragment type, keeps AudioViewModel in that fragment's parent.
            val viewModelStore = (factory as MusicLibraryFragmentProvider).fragment.viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            resolveViewModel(MusicLibraryViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
        10 -> {
            val fragment = owner as MusicLibraryFragment
            // requireParentFragment throws IllegalStateException when the fragment is not nested
            // in another fragment; the same holds in mode 12 and the default branch.
            val viewModelStore =
                (factory as MusicLibraryFragmentFunction0).fragment.requireParentFragment().viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            resolveViewModel(AudioViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
        11 -> {
            val fragment = owner as StickerFragment
            val viewModelStore = ((factory as LifecycleHolder).fragment as StickerFragment).viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            resolveViewModel(StickerViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
        12 -> {
            // Unlike mode 13, which invokes the producer, mode 12 reads the producer's fragment
            // field and uses that fragment's parent store for StockViewModel.
            val fragment = owner as FilterDialogFragment
            val viewModelStore = ((factory as FragmentOwnerProducer).fragment as FilterDialogFragment)
                .requireParentFragment().viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            resolveViewModel(StockViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
        13 -> {
            val fragment = owner as StockListFragment
            val viewModelStore =
                ((factory as FragmentOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            resolveViewModel(StockViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
        else -> {
            val fragment = owner as ToolContainerFragment
            // ScreenNavigator is resolved like a view model from the parent fragment's store, so
            // it lives there rather than in the tool container's own store.
            val viewModelStore =
                (factory as ToolContainerProvider).fragment.requireParentFragment().viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            resolveViewModel(ScreenNavigator::class, viewModelStore, null, extras, null, scope, null)
        }
    }
}
