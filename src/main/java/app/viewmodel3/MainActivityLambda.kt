/*
 * Produces one of three values from the activity, chosen by factoryType: the scope of the
 * activity's view model, a player built for the activity, or, for any other type, Unit after
 * opening the store listing. The scope is built once, from the activity's component and
 * description, with the activity type and the scoped-service qualifier.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModelProvider
import com.lanrovo.lanrovo.MainActivity
import dispatch.ExoPlayerBuilder
import qualifier.TypeQualifier
import scopes.ScopeBuilder
import app.imaging.ComposeUiUtils
import utils.ImageCropUtils

class MainActivityLambda(
    private val activity: MainActivity,
    private val factoryType: Int,
) : () -> Any {

    override fun invoke(): Any {
        return this.activity.run {
            when (factoryType) {
                0 -> {
                    val viewModelClass = ActivityViewModel::class
                    val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                    // Local and anonymous classes have no qualified name and are rejected.
                    val className = viewModelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // The key follows ViewModelProvider's default-key format. So this returns the
                    // same instance as a plain get(ActivityViewModel::class) on the same store.
                    val value = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", viewModelClass)
                    // The scope is created once and then kept by the view model
                    if (value.scope == null) {
                        value.scope = ScopeBuilder.create(
                            ImageCropUtils.componentOf(this),
                            ComposeUiUtils.describeObject(this),
                            TypeQualifier(MainActivity::class),
                            null,
                            ViewModelKeys.scopedServiceQualifier,
                            4
                        )
                    }
                    value.scope!!
                }
                1 -> ExoPlayerBuilder(this).build()
                else -> {
                    openPlayStore()
                    Unit
                }
            }
        }
    }

}
