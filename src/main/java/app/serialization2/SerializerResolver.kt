/*
 * Resolves a serializer for a reflection Type through the serializers module of the
 * SerializerProvider's json.
 */
package app.serialization2

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

abstract class SerializerResolver {
    fun serializer(type: Type): KSerializer<Any> {
        return (this as SerializerProvider).json.serializersModule.serializer(type)
    }
}
