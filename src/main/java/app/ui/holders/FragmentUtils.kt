/*
 * Holds stateless helpers in a companion object that has no fields, so each call stands alone.
 * Several map integer codes to names, and any unknown code returns the four-letter text "null",
 * not a null reference. applyVisibilityEffect turns a visibility code into a remove,
 * attach-and-show, hide or make-invisible action on a view. The rest are small builders for
 * strings, path data, serialization output, module registration and image loading, plus a
 * null-parameter check that names its caller in the error message.
 */
package app.ui.holders

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.constraints.VisibilityCodes
import app.imageloader.ImageRequest
import app.serial.CacheEntry
import app.serial.SerialOutput
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlinx.serialization.json.JsonElement
import fragment.FragmentLog
import fragment.RedwoodNavigator
import org.conscrypt.OpenSSLProvider
import request.ImageRequestBuilder
import definition.BeanDefinition
import module.Module
import instance.SingleDefinitionRef
import prirozo.PathDataBuilder

abstract class FragmentUtils {
    companion object {
        /**
         * Codes 1 to 4 map in order to CREATED, RUNNING, FAILED and COMPLETED; 0 and negatives
         * fall to "null".
         */
        fun fragmentStateName(state: Int): String = when (state) {
            1 -> "CREATED"
            2 -> "RUNNING"
            3 -> "FAILED"
            4 -> "COMPLETED"
            else -> "null"
        }

        /**
         * Codes 1 to 10 follow token order, so 3 gives "BEGIN_OBJECT" and 7 gives "NUMBER".
         */
        fun jsonTokenName(tokenType: Int): String = when (tokenType) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }

        /**
         * Branches on VisibilityCodes.toIndex(visibility), not on the raw value. Index 0 detaches
         * the view from its parent, 1 makes sure it is attached and VISIBLE, 2 sets GONE and 3
         * sets INVISIBLE. Any other index changes nothing.
         */
        fun applyVisibilityEffect(visibility: Int, view: View, container: ViewGroup) {
            // Logging happens only when FragmentLog.isLoggable(2) is true, and the view change
            // below runs either way.
            if (FragmentLog.isLoggable(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Calling apply state")
            }
            when (VisibilityCodes.toIndex(visibility)) {
                0 -> {
                    // The safe cast yields null when there is no parent or the parent is not a
                    // ViewGroup, and then nothing is removed.
                    val parent = view.parent as? ViewGroup
                    if (parent != null) {
                        if (FragmentLog.isLoggable(2)) {
                            Log.v(
                                "FragmentManager",
                                "SpecialEffectsController: Removing view $view from container $parent"
                            )
                        }
                        parent.removeView(view)
                    }
                }

                1 -> {
                    if (FragmentLog.isLoggable(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
                    }
                    val parent = view.parent as? ViewGroup
                    // A view that already has a parent stays where it is, even if that parent is
                    // not container; only its visibility changes.
                    if (parent == null) {
                        if (FragmentLog.isLoggable(2)) {
                            Log.v(
                                "FragmentManager",
                                "SpecialEffectsController: Adding view $view to Container $container"
                            )
                        }
                        container.addView(view)
                    }
                    view.visibility = View.VISIBLE
                }

                2 -> {
                    if (FragmentLog.isLoggable(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
                    }
                    view.visibility = View.GONE
                }

                3 -> {
                    if (FragmentLog.isLoggable(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
                    }
                    view.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Steps of 8 from -16 to 48 map to 1 through 9, so 24 gives 6. Values between steps (such
         * as 4) or outside the range give 10.
         */
        fun degreesToIndex(degrees: Int): Int {
            return when (degrees) {
                -16 -> 1
                -8 -> 2
                0 -> 3
                8 -> 4
                16 -> 5
                24 -> 6
                32 -> 7
                40 -> 8
                48 -> 9
                else -> 10
            }
        }

        /**
         * Sets a single bit at the index from toIndex, so index 3 gives 8. Kotlin's shl uses only
         * the low five bits of the count.
         */
        fun toBitmask(value: Int): Int {
            return 1 shl VisibilityCodes.toIndex(value)
        }

        /**
         * Codes 1 to 3 are not hidden and 4 or 5 are. Any other code throws NullPointerException
         * rather than returning a default.
         */
        fun isHiddenState(type: Int): Boolean {
            return when (type) {
                1, 2, 3 -> false
                4, 5 -> true
                else -> throw NullPointerException()
            }
        }

        /**
         * Codes 1 to 4 map in order to REMOVED, VISIBLE, GONE and INVISIBLE, and anything else
         * gives "null".
         */
        fun visibilityName(visibility: Int): String = when (visibility) {
            1 -> "REMOVED"
            2 -> "VISIBLE"
            3 -> "GONE"
            4 -> "INVISIBLE"
            else -> "null"
        }

        /**
         * Codes 1 to 3 map to NONE, ADDING and REMOVING, and anything else gives "null".
         */
        fun fragmentOperationName(operation: Int): String = when (operation) {
            1 -> "NONE"
            2 -> "ADDING"
            3 -> "REMOVING"
            else -> "null"
        }

        fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int {
            return a + b + c + d
        }

        /**
         * Returns the builder, started with a relative move by (x, y), so callers can keep adding
         * to the path.
         */
        fun createPoint(x: Float, y: Float): PathDataBuilder {
            val builder = PathDataBuilder(4)
            builder.relativeMoveTo(x, y)
            return builder
        }

        /**
         * Starts with a relative move by (x1, y1), then adds a lineTo to (x2, y2), in that order.
         */
        fun createPointPair(x1: Float, y1: Float, x2: Float, y2: Float): PathDataBuilder {
            val builder = PathDataBuilder(4)
            builder.relativeMoveTo(x1, y1)
            builder.lineTo(x2, y2)
            return builder
        }

        /**
         * Counts from the end, so index 1 is the last element; with size 5 and index 2 it returns
         * stack[3]. Index 0 or an index above the size throws IndexOutOfBoundsException.
         */
        fun peekFromEnd(stack: ArrayList<Any?>, index: Int): Any? {
            return stack[stack.size - index]
        }

        /**
         * suffix is written before value, so (7, "id=") gives "id=7".
         */
        fun concatIntAndString(value: Int, suffix: String): String {
            return StringBuilder().append(suffix).append(value).toString()
        }

        /**
         * As with the Int version, suffix comes first: (42L, "t=") gives "t=42".
         */
        fun concatLongAndString(value: Long, suffix: String): String {
            return StringBuilder().append(suffix).append(value).toString()
        }

        fun concatThreeStrings(prefix: String, middle: String, suffix: String): String {
            return StringBuilder().append(prefix).append(middle).append(suffix).toString()
        }

        fun concatFiveStrings(
            part1: String,
            part2: String,
            part3: String,
            part4: String,
            part5: String
        ): String {
            return StringBuilder()
                .append(part1)
                .append(part2)
                .append(part3)
                .append(part4)
                .append(part5)
                .toString()
        }

        /**
         * StringBuilder.append(Any?) writes value.toString(), or the text "null" when value is
         * null.
         */
        fun concatWithValue(prefix: String, value: RedwoodNavigator?, suffix: String): String {
            return StringBuilder()
                .append(prefix)
                .append(value)
                .append(suffix)
                .toString()
        }

        /**
         * Mutates the caller's builder and returns its whole content, including anything it held
         * before.
         */
        fun appendAll(builder: StringBuilder, a: String, b: String, c: String, d: String): String {
            builder.append(a)
            builder.append(b)
            builder.append(c)
            builder.append(d)
            return builder.toString()
        }

        /**
         * Stores stringA→stringB and stringC→stringD in the provider. The returned StringBuilder
         * is new and empty, and it does not depend on the inputs.
         */
        fun putProviderPairs(
            provider: OpenSSLProvider,
            stringA: String,
            stringB: String,
            stringC: String,
            stringD: String
        ): StringBuilder {
            provider.put(stringA, stringB)
            provider.put(stringC, stringD)
            return StringBuilder()
        }

        /**
         * The value goes through format into writer first, and tag is written after it.
         */
        fun writeDoubleValue(value: Double, format: CacheEntry, writer: SerialOutput, tag: String) {
            format.writeTo(writer, value)
            writer.writeString(tag)
        }

        /**
         * Output order is first, label1, second, label2, so (3, 4, " x ", "px") appends "3 x 4px".
         */
        fun appendIntPair(
            first: Int,
            second: Int,
            label1: String,
            label2: String,
            builder: StringBuilder
        ) {
            builder.append(first)
            builder.append(label1)
            builder.append(second)
            builder.append(label2)
        }

        /**
         * Throws only when value is 0. The two loops skip to this helper's first frame and then
         * past all of them, so the message names the method that called it.
         */
        fun checkParameterNotNull(value: Int, paramName: String) {
            if (value == 0) {
                val element = Thread.currentThread().stackTrace
                // This is the companion's class name, so only frames from this companion count as
                // the helper's own.
                val ownerName = javaClass.name
                // Skip to the first frame after this helper's frames
                var index = 0
                while (element[index].className != ownerName) {
                    index++
                }
                while (element[index].className == ownerName) {
                    index++
                }
                // The first frame past the helper's frames is its caller, whose class and method
                // names go into the message before paramName.
                val frame = element[index]
                val message = org.conscrypt.a_2.p(
                    "Parameter specified as non-null is null: method ",
                    frame.className,
                    ".",
                    frame.methodName,
                    ", parameter "
                ).append(paramName).toString()
                val exception = NullPointerException(message)
                // Trims this helper's frames from the thrown exception's trace.
                Intrinsics.sanitizeStackTrace(exception, ownerName)
                throw exception
            }
        }

        /**
         * Appends the Kotlin simple name of base, then that of other's runtime class. A null
         * simpleName, as for an anonymous class, is written as "null".
         */
        fun appendTypeNames(
            base: Class<*>,
            builder: StringBuilder,
            separator: String,
            other: JsonElement,
            suffix: String
        ) {
            builder.append(Reflection.getOrCreateKotlinClass(base).simpleName)
            builder.append(separator)
            builder.append(Reflection.getOrCreateKotlinClass(other.javaClass).simpleName)
            builder.append(suffix)
        }

        /**
         * Returns normally only for null, and any non-null value throws ClassCastException.
         */
        fun checkNotNullCast(value: Any?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        fun appendLongValue(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }

        /**
         * Wraps definition in a SingleDefinitionRef and registers that wrapper, not the definition
         * itself, with module.
         */
        fun subscribeTo(definition: BeanDefinition, module: Module) {
            module.register(SingleDefinitionRef(definition))
        }

        /**
         * The target ImageView is set on the builder before build(), and request then loads the
         * built result.
         */
        fun loadImageInto(bitmapDrawable: ImageRequestBuilder, imageView: ImageView, request: ImageRequest) {
            bitmapDrawable.into(imageView)
            request.load(bitmapDrawable.build())
        }

        /**
         * key and marker2 serve only as parameter names in the null checks: a null marker1 throws
         * a NullPointerException naming marker2. Only marker3 is looked up in bundle.
         */
        fun bundleHasKey(bundle: Bundle, key: String, marker1: String?, marker2: String, marker3: String): Boolean {
            Intrinsics.checkNotNullParameter(bundle, key)
            Intrinsics.checkNotNullParameter(marker1, marker2)
            return bundle.containsKey(marker3)
        }
    }
}
