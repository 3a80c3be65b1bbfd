/*
 * Moshi adapter factory that acts only on types annotated with SerializeNulls: it drops that
 * annotation, asks Moshi for the next adapter matching the remaining annotations, and wraps that
 * adapter so nulls are written rather than skipped.
 */
package app.network2

import com.lanrovo.core.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Collections

internal class SerializeNullsFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        // Checked on every call: throws IllegalArgumentException unless SerializeNulls is itself a
        // JsonQualifier.
        require(SerializeNulls::class.java.isAnnotationPresent(JsonQualifier::class.java)) {
            "${SerializeNulls::class.java} is not a JsonQualifier."
        }
        // Returning null lets Moshi fall through to its other factories.
        if (annotations.isEmpty()) {
            return null
        }
        val jsonAnnotation = annotations.firstOrNull {
            SerializeNulls::class.java == it.annotationClass.java
        } ?: return null
        val delegateAnnotations = LinkedHashSet(annotations)
        delegateAnnotations.remove(jsonAnnotation)
        // Look up a next adapter for this type.
        return moshi.nextAdapter<Any>(this, type, Collections.unmodifiableSet(delegateAnnotations))
            .serializeNulls()
    }
}
