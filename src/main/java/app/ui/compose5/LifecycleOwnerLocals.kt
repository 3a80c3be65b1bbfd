/*
 * Exposes one LifecycleOwner CompositionLocal, resolved by reflection when the object first loads.
 * The fallback local throws from DefaultProvider(0) if it is read without a provider.
 */
package app.ui.compose5

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LifecycleOwnerLocals {
    // Reuses the platform's local when it exists and is not deprecated; otherwise falls back to an own one
    @Suppress("UNCHECKED_CAST")
    val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
        runCatching {
            // A null class loader, a missing class or method, or a failed call is caught by
            // runCatching and leads to the fallback.
            val classLoader = LifecycleOwner::class.java.classLoader!!
            val method = classLoader
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                .getMethod("getLocalLifecycleOwner")
            if (method.annotations.none { it is Deprecated }) {
                method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
            } else {
                null
            }
        }.getOrNull() ?: staticCompositionLocalOf(DefaultProvider(0) as () -> LifecycleOwner)
}
