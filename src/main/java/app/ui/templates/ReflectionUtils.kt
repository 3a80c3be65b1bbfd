/*
 * Shared stateless helpers for the template screens. They build exceptions for callers to throw,
 * map token numbers to names, concatenate strings and shortcut dependency-injection and composer
 * calls. Two dispatchers close or release objects according to their runtime type. Each composer
 * helper runs its block first and only then ends the open groups.
 */
package app.ui.templates

import android.content.Context
import android.content.res.TypedArray
import android.database.Cursor
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.collect.StateCollector
import app.di.core.DiContainer
import app.di.module.DiModule
import app.di.parameters.DiParameters
import app.di.scope.DiScope
import app.di.setup.ModuleInitializer
import app.errors.ComposeErrors
import app.failures.LayoutErrors
import app.flow.ObservableState
import app.di10.ReadOnlyStateFlow
import app.functions.SuspendFunction2
import app.graphics.ColorValue
import app.node.NodeSetter
import app.providers.ComponentProvider
import app.runtime.ComposeContext
import app.runtime.ValueFactory
import app.theme.ThemedValue
import app.time.TimeProvider
import app.tokens.TextToken
import app.ui.composables.ComposeSlotLambda
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass

/**
 * Reports message through ComposeErrors.fail, then returns a fresh exception so a call site can
 * write throw throwNullValue(...). If fail itself throws, the return is never reached.
 */
fun throwNullValue(message: String): KotlinNothingValueException {
    ComposeErrors.fail(message)
    return KotlinNothingValueException()
}

/**
 * Maps token numbers 1 to 10 to names; for example, 5 gives "NAME". Any other number, including 0
 * or a negative, gives the four-letter string "null", not a null reference.
 */
fun tokenTypeName(token: Int): String {
    when (token) {
        1 -> return "BEGIN_ARRAY"
        2 -> return "END_ARRAY"
        3 -> return "BEGIN_OBJECT"
        4 -> return "END_OBJECT"
        5 -> return "NAME"
        6 -> return "STRING"
        7 -> return "NUMBER"
        8 -> return "BOOLEAN"
        9 -> return "NULL"
        10 -> return "END_DOCUMENT"
        else -> return "null"
    }
}

/**
 * Int arithmetic wraps on overflow. Example: "ab".hashCode() is 97*31+98 = 3105, so seed 1 and
 * multiplier 31 give 3106*31 = 96286.
 */
fun hashWithSeed(seed: Int, multiplier: Int, text: String): Int {
    return (text.hashCode() + seed) * multiplier
}

fun createFromColor(color: Long, factory: ValueFactory): ThemedValue {
    return factory.create(ColorValue(color))
}

@Throws(IOException::class)
fun openAsset(context: Context, fileName: String, expression: String): InputStream {
    val inputStream = context.assets.open(fileName)
    // Throws NullPointerException with expression as its message if open returned null. A missing
    // asset already fails earlier with IOException from open.
    Intrinsics.checkNotNullExpressionValue(inputStream, expression)
    return inputStream
}

fun throwClassCast(list: ArrayList<*>, index: Int): ClassCastException {
    // Reading the element's class throws IndexOutOfBoundsException for a bad index and
    // NullPointerException for a null element. The new ClassCastException is returned only when
    // both checks pass.
    list[index]!!.javaClass
    return ClassCastException()
}

fun collectState(flow: ObservableState, composer: ComposeContext): Any? {
    return StateCollector.collect(ReadOnlyStateFlow(flow), composer).value
}

/**
 * The builder keeps what was appended, and the returned string is its whole content, including
 * anything it held before.
 */
fun appendIntAndString(value: Int, text: String, builder: StringBuilder): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

fun appendLongAndString(value: Long, text: String, builder: StringBuilder): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

fun appendChildCount(recyclerView: RecyclerView, builder: StringBuilder): String {
    builder.append(recyclerView.C())
    return builder.toString()
}

/**
 * A null value is appended as the text "null" before the character.
 */
fun appendIntegerAndChar(builder: StringBuilder, value: Int?, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

fun appendStrings(builder: StringBuilder, first: String, second: String, third: String): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

fun appendObjectAndChar(builder: StringBuilder, token: TextToken?, c: Char): String {
    builder.append(token)
    builder.append(c)
    return builder.toString()
}

/**
 * Example: value 5, prefix "[" and suffix "]" yield a builder holding "[5]", still open for
 * further appends.
 */
fun newBuilderWithLong(value: Long, prefix: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

fun newBuilderWithString(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun newBuilderWithStrings(first: String, second: String, third: String): StringBuilder {
    return StringBuilder(first).append(second).append(third)
}

fun singletonClassMap(type: Class<*>, provider: ComponentProvider): HashMap<Class<*>, ComponentProvider> {
    val map: HashMap<Class<*>, ComponentProvider> = HashMap()
    map.put(type, provider)
    return map
}

fun <K, V> unmodifiableCopy(map: HashMap<K, V>): Map<K, V> {
    // Copying first means later changes to the source map do not show through the read-only view.
    return Collections.unmodifiableMap(HashMap(map))
}

fun throwNullValueQuiet(message: String): KotlinNothingValueException {
    LayoutErrors.fail(message)
    return KotlinNothingValueException()
}

fun createKClassFactory(
    scope: DiScope?,
    scopeName: String,
    parameters: DiParameters?,
    parametersName: String,
    type: Class<*>
): KClass<*> {
    // Each check throws with the matching name in its message when its value is null. The returned
    // class depends only on type.
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(parameters, parametersName)
    return type.kotlin
}

fun buildWithInitializer(container: DiContainer, initializer: ModuleInitializer): DiModule {
    val module = DiModule(container)
    // The initializer configures the module before it is returned, so callers receive it already
    // set up.
    initializer.initialize(module)
    return module
}

fun invokeAndRestore(value: Int, block: SuspendFunction2, composer: ComposeContext, isNode: Boolean) {
    block.invoke(composer, value)
    composer.end(isNode)
}

fun invokeAndRestoreTwice(value: Int, block: SuspendFunction2, composer: ComposeContext, isNode: Boolean, isOuterNode: Boolean) {
    block.invoke(composer, value)
    // Groups close innermost first, so isNode belongs to the inner group and isOuterNode to the
    // group around it.
    composer.end(isNode)
    composer.end(isOuterNode)
}

fun invokeBoxedAndRestore(value: Int, lambda: ComposeSlotLambda, composer: ComposeContext, isNode: Boolean) {
    lambda.invoke(composer, value)
    composer.end(isNode)
}

fun insertAndApply(value: Int, composer: ComposeContext, applied: Int, setter: NodeSetter) {
    composer.updateRememberedValue(value)
    composer.apply(setter, applied)
}

// Closes, shuts down or releases the given object depending on its type.
fun releaseCursor(cursor: Cursor) {
    if (cursor is AutoCloseable) {
        cursor.close()
        return
    }
    if (cursor is ExecutorService) {
        val service: ExecutorService = cursor
        if (service !== ForkJoinPool.commonPool()) {
            var terminated = service.isTerminated
            if (!terminated) {
                service.shutdown()
                var interrupted = false
                while (!terminated) {
                    try {
                        // Waits in one-day steps until termination, leaving the shared common pool
                        // untouched. The first interrupt forces shutdownNow and the wait resumes;
                        // later interrupts are absorbed.
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            service.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    // Restores the interrupt flag that the wait swallowed, so callers can still
                    // see it.
                    Thread.currentThread().interrupt()
                }
            }
        }
        return
    }
    if (cursor is TypedArray) {
        cursor.recycle()
        return
    }
    if (cursor is MediaMetadataRetriever) {
        cursor.release()
        return
    }
    val resource: Any = cursor
    if (resource !is MediaDrm) {
        throw IllegalArgumentException()
    }
    resource.release()
}

fun putCurrentTime(timeProvider: TimeProvider, bundle: Bundle, key: String) {
    // Stores the wall-clock time in milliseconds under key, replacing any earlier value for that
    // key.
    bundle.putLong(key, System.currentTimeMillis())
}

// Closes, shuts down or releases the given object depending on its type.
fun releaseResource(resource: Any?) {
    if (resource is AutoCloseable) {
        resource.close()
        return
    }
    if (resource is ExecutorService) {
        val service: ExecutorService = resource
        // Follows the same waiting rule as releaseCursor: the common pool is skipped, the first
        // interrupt forces shutdownNow, and the interrupt flag is restored afterwards.
        if (service !== ForkJoinPool.commonPool()) {
            var terminated = service.isTerminated
            if (!terminated) {
                service.shutdown()
                var interrupted = false
                while (!terminated) {
                    try {
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            service.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        return
    }
    if (resource is TypedArray) {
        resource.recycle()
        return
    }
    if (resource is MediaMetadataRetriever) {
        resource.release()
        return
    }
    if (resource !is MediaDrm) {
        throw IllegalArgumentException()
    }
    resource.release()
}
