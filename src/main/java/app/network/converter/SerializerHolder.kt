/*
 * Resolves a KSerializer for a reflected type. The instance must also be a FormatSerializer.
 */
package app.network.converter

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

abstract class SerializerHolder() {

    fun serializer(type: Type): KSerializer<Any> {
        return (this as FormatSerializer).format.serializersModule.serializer(type)
    }
}
