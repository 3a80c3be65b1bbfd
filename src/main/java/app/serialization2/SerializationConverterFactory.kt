/*
 * Builds Retrofit-style body converters by resolving a kotlinx serializer from the target type.
 * Responses wrap it in StateHolder, and requests wrap it in IdStore together with the Json2
 * instance.
 */
package app.serialization2

import app.conversion.Converter
import app.conversion.ConverterFactory
import app.conversion.RetrofitOptions
import app.media.Json2
import app.render.StateHolder
import app.store.IdStore
import java.lang.reflect.Type

class SerializationConverterFactory(
    private val json: Json2,
    private val serializers: SerializerProvider
) : ConverterFactory() {
    public override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>?,
        options: RetrofitOptions?,
    ): Converter<*, *>? {
        // Annotations and options are ignored, so the serializer is chosen by type alone.
        val loader = serializers.serializer(type)
        return StateHolder(loader, serializers)
    }

    public override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>,
        options: RetrofitOptions?,
    ): Converter<*, *>? {
        val saver = serializers.serializer(type)
        return IdStore(json, saver, serializers)
    }
}
