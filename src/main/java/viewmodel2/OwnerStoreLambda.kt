package viewmodel2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 yields the owner's view model store, any other mode its default creation extras.
 */
class OwnerStoreLambda(val owner: Lazy<ViewModelStoreOwner>, val mode: Int) : Lambda<Any>(0), () -> Any {
    /**
     * The Lazy owner is read only on invoke, so building this lambda never forces it.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> owner.value.viewModelStore
            else -> {
                // Owners without a default factory get CreationExtras.Empty instead of null.
                val currentOwner = owner.value
                (currentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
