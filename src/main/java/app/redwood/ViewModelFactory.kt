/*
 * Acts as a lazy producer for fragment view models: each instance holds a fragment, a selector and
 * an owner producer, and invoke casts both to the types the selector expects and resolves a view
 * model through Koin. The store owner decides the sharing: selectors 2 and 7 use the hosting
 * activity's store, so their EditorViewModel is shared across that activity's fragments, while the
 * others use a fragment's store or the owner a producer returns. The Koin scope always comes from
 * the fragment itself. Selector 1 is the exception: it calls a Screen callback and returns Unit.
 */
package app.redwood

import androidx.lifecycle.ViewModelStoreOwner
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableCategoriesFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreenSearchFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreensFragment
import com.lanrovo.videoeditor.ui.screen.welredor.WelredorFragment
import editor.EditorViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import welredor.CategoriesOwnerProducer
import welredor.PluggableScreensOwnerProducer
import welredor.WelredorOwnerProducer
import app.scene.ui.WelredorViewModel
import welredor.ScreenSearchOwnerProducer
import redwood.RedwoodViewModel
import screenlist.ScreenListOwnerProducer
import screenlist.ScreenListViewModel

// Resolves the Koin view models of several fragments; selector picks the fragment and its store owner.
class ViewModelFactory(
    private val fragment: Any,
    private val selector: Int,
    private val provider: Any
) : () -> Any {

    override fun invoke(): Any {
        // Each branch casts without checks, so a fragment or provider of the wrong type for its
        // selector throws ClassCastException when invoke runs.
        when (selector) {
            0 -> {
                val f = fragment as RedwoodFragment
                val owner = (provider as RedwoodOwnerProducer).fragment.viewModelStore
                val extras = f.defaultViewModelCreationExtras
                val scope = f.getKoinScope()
                // With no qualifier, key or parameters, the store keeps one instance per class, so
                // repeat calls with the same owner return the view model already held there.
                return resolveViewModel(RedwoodViewModel::class, owner, null, extras, null, scope, null)
            }
            1 -> {
                // Selector 1 resolves nothing: fragment is a callback and provider is the Screen
                // passed to it.
                @Suppress("UNCHECKED_CAST")
                val f = fragment as (Screen) -> Unit
                f.invoke(provider as Screen)
                return Unit
            }
            2 -> {
                val f = fragment as ScreenListFragment
                val activity = (provider as ScreenListOwnerProducer).fragment.requireActivity()
                val owner = activity.viewModelStore
                // Extras come from the activity to match the activity-level store, while the Koin
                // scope still comes from the fragment.
                val extras = activity.defaultViewModelCreationExtras
                val scope = f.getKoinScope()
                return resolveViewModel(EditorViewModel::class, owner, null, extras, null, scope, null)
            }
            3 -> {
                val f = fragment as ScreenListFragment
                val owner = (provider as ScreenListOwnerProducer).fragment.viewModelStore
                val extras = f.defaultViewModelCreationExtras
                val scope = f.getKoinScope()
                return resolveViewModel(ScreenListViewModel::class, owner, null, extras, null, scope, null)
            }
            4 -> {
                val f = fragment as PluggableCategoriesFragment
                // The producer is invoked on each call and its result must be a
                // ViewModelStoreOwner; selectors 4, 5 and 6 all resolve WelredorViewModel, so they
                // share one instance when their producers return the same owner.
                val owner = ((provider as CategoriesOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val extras = f.defaultViewModelCreationExtras
                val scope = f.getKoinScope()
                return resolveViewModel(WelredorViewModel::class, owner, null, extras, null, scope, null)
            }
            5 -> {
                val f = fragment as PluggableScreenSearchFragment
                val owner = ((provider as ScreenSearchOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val extras = f.defaultViewModelCreationExtras
                val scope = f.getKoinScope()
                return resolveViewModel(WelredorViewModel::class, owner, null, extras, null, scope, null)
            }
            6 -> {
                val f = fragment as PluggableScreensFragment
                val owner = ((provider as PluggableScreensOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val extras = f.defaultViewModelCreationExtras
                val scope = f.getKoinScope()
                return resolveViewModel(WelredorViewModel::class, owner, null, extras, null, scope, null)
            }
            7 -> {
                val f = fragment as WelredorFragment
                val activity = (provider as WelredorOwnerProducer).fragment.requireActivity()
                val owner = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = f.getKoinScope()
                // Same resolution as selector 2, reached from a WelredorFragment.
                return resolveViewModel(EditorViewModel::class, owner, null, extras, null, scope, null)
            }
            else -> {
                // case 8
                val f = fragment as WelredorFragment
                // Any selector other than 0–7 lands here and resolves WelredorViewModel in the
                // producer fragment's own store.
                val owner = (provider as WelredorOwnerProducer).fragment.viewModelStore
                val extras = f.defaultViewModelCreationExtras
                val scope = f.getKoinScope()
                return resolveViewModel(WelredorViewModel::class, owner, null, extras, null, scope, null)
            }
        }
    }
}
