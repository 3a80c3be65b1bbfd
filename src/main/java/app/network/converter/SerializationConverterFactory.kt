/*
 * Creates body converters for a service locator. Each converter first resolves a KSerializer for
 * the declared type through the shared FormatSerializer. Request converters also get the Json
 * instance, and response converters do not.
 */
package app.network.converter

import http.Converter
import http.JsonSerializerHolder
import http.ServiceLocator
import app.render.status.Key
import media.Json
import store.PreferenceStore
import java.lang.reflect.Type

class SerializationConverterFactory(val json: Json, val serializers: FormatSerializer) : JsonSerializerHolder() {
    override fun requestBodyConverter(type: Type, annotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: ServiceLocator): Converter<*, *> {
        val serializer = serializers.serializer(type)
        return PreferenceStore(json, serializer, serializers)
    }

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: ServiceLocator): Converter<*, *> {
        val serializer = this.serializers.serializer(type)
        return Key(serializer, serializers)
    }
}
