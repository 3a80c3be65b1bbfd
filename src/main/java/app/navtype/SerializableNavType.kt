package app.navtype

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * A navigation argument of a serializable type (app/jalrobex/JalroBexModesKt's route mode): held as
 * its JSON form, in the route's path encoded as a URI component. [type] names it.
 */
class SerializableNavType<T : Any>(
    private val serializer: KSerializer<T>,
    isNullableAllowed: Boolean,
    private val type: Class<T>,
) : NavType<T>(isNullableAllowed) {

    override val name: String get() = type.name

    override fun put(bundle: Bundle, key: String, value: T) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let(::parseValue)

    override fun parseValue(value: String): T = Json.decodeFromString(serializer, Uri.decode(value))

    override fun serializeAsValue(value: T): String = Uri.encode(Json.encodeToString(serializer, value))
}
