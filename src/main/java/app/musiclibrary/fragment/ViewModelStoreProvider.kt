/*
 * Returns either the ViewModelStore or the CreationExtras of an owner that is resolved on every
 * call. Even kinds return the store and odd kinds, including any above 5, return the extras.
 */
package app.musiclibrary.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Supplies the view model store or the creation extras of a lazily resolved owner. */
class ViewModelStoreProvider(
    val owner: Lazy<*>,
    val type: Int,
) : Lambda<Any>(0), Function0<Any> {

  override fun invoke(): Any {
    when (type) {
      0 -> return (owner.value as ViewModelStoreOwner).viewModelStore
      1 -> return creationExtras()
      2 -> return (owner.value as ViewModelStoreOwner).viewModelStore
      3 -> return creationExtras()
      4 -> return (owner.value as ViewModelStoreOwner).viewModelStore
      else -> return creationExtras()
    }
  }

  private fun creationExtras(): CreationExtras {
    val value = owner.value as ViewModelStoreOwner
    val factoryOwner = value as? HasDefaultViewModelProviderFactory
    // An owner without a default factory yields CreationExtras.Empty rather than an error.
    return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
  }
}
