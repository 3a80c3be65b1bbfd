/*
 * Shared lenient Json instance: snake_case keys, unknown keys ignored, bad values coerced to
 * defaults, and Duration and Uri serializers registered for contextual lookup.
 */
package app.json

import android.net.Uri
import app.serialization.uri.UriSerializer
import kotlin.time.Duration
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.modules.SerializersModule

/**
 * Shared Json configuration.
 */
object JsonConfig {
    @OptIn(ExperimentalSerializationApi::class)
    val json: Json = Json {
        coerceInputValues = true
        decodeEnumsCaseInsensitive = true
        // Null properties are left out when encoding.
        explicitNulls = false
        ignoreUnknownKeys = true
        isLenient = true
        prettyPrint = false
        // Polymorphic values are encoded as a [typeName, value] array instead of an object with a
        // type discriminator.
        useArrayPolymorphism = true
        namingStrategy = JsonNamingStrategy.SnakeCase
        allowTrailingComma = true
        encodeDefaults = true
        serializersModule = SerializersModule {
            contextual(Duration::class, Duration.serializer())
            contextual(Uri::class, UriSerializer)
        }
    }
}
