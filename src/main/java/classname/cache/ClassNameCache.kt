/*
 * Memoizes the JVM class name of each KClass in one concurrent map shared by every caller.
 */
package classname.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Caches the Java class name of each KClass.
 */
internal object ClassNameCache {
    private val nameCache: ConcurrentHashMap<KClass<*>, String> = ConcurrentHashMap()

    fun KClass<*>.getClassName(): String {
        var result = nameCache[this]

        // On a miss the name is read from the Java class and stored, so later calls return the
        // stored string.
        if (result == null) {
            result = java.name
            nameCache[this] = result
        }

        return result
    }
}
