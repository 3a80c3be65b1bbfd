/*
 * Maps the action index to a result: 0 returns the activity's scope held in a view model, 1
 * launches through ActivityLauncher, and any other value calls performAction.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.launcher.ActivityLauncher
import app.lookup.KoinLookup
import app.resolver.ComponentResolver
import app.scope.KoinApplication
import app.value.TypeNameValue
import com.lanrovo.lanrovo.MainActivity

// Runs one of the activity's deferred actions, chosen by the action index.
class MainActivityInitializer(
    val activity: MainActivity,
    val action: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (action) {
        0 -> {
            val modelClass = ScopeViewModel::class
            val store = activity.viewModelStore
            val factory = activity.defaultViewModelProviderFactory
            val extras = activity.defaultViewModelCreationExtras
            val provider = ViewModelProvider(store, factory, extras)
            // qualifiedName is null for local and anonymous classes, which have no stable key.
            val name = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // This key matches the one ViewModelProvider builds for get(modelClass), so this
            // lookup and a plain default lookup share one holder instance.
            val holder = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass)
            // The scope is created once and then reused from the view model.
            if (holder.scope == null) {
                // The scope survives configuration changes because it is stored in the view model,
                // not the activity.
                holder.scope = KoinApplication.createScope(
                    KoinLookup.koinOf(activity),
                    ComponentResolver.resolveId(activity),
                    TypeNameValue(MainActivity::class),
                    null,
                    ClassKeys.viewModelKey,
                    4
                )
            }
            // The branch above has just assigned scope if it was null.
            holder.scope!!
        }
        1 -> ActivityLauncher(activity).launch()
        else -> {
            activity.performAction()
            // Unit gives the when expression a value in this branch, as invoke must return Any?.
            Unit
        }
    }
}
