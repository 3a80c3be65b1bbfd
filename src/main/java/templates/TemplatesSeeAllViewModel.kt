package templates

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListScreenRoute
import com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListStartDestination
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json

/**
 * The templates' route (TemplatesListScreenRoute, which the templates' navigator opens on the main
 * navigation): its own navigation starts at the route it names, a category's list or a template's
 * details.
 */
class TemplatesSeeAllViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val startRoute: Any = savedStateHandle.toRoute<TemplatesListScreenRoute>(typeMap).startDestination.route

    companion object {
        /** The route's start destination goes as its JSON form. */
        @JvmField
        val typeMap: Map<KType, NavType<*>> = mapOf(typeOf<TemplatesListStartDestination>() to StartDestinationType)
    }
}

internal object StartDestinationType : NavType<TemplatesListStartDestination>(false) {
    override fun put(bundle: Bundle, key: String, value: TemplatesListStartDestination) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): TemplatesListStartDestination? =
        bundle.getString(key)?.let(::parseValue)

    override fun parseValue(value: String): TemplatesListStartDestination =
        Json.decodeFromString(TemplatesListStartDestination.serializer(), Uri.decode(value))

    override fun serializeAsValue(value: TemplatesListStartDestination): String =
        Uri.encode(Json.encodeToString(TemplatesListStartDestination.serializer(), value))
}
