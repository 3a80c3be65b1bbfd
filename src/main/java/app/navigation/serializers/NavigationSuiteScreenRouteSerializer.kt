/*
 * Converts a NavigationSuiteScreenRoute to and from a structure with one required element,
 * startDestination, using TopLevelDestination's serializer. The descriptor declares that single
 * element. deserialize reads it either in one sequential step or through an index loop, records
 * its presence in a bit mask, and fails if it is absent. serialize writes it back at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation.serializers

import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object NavigationSuiteScreenRouteSerializer : GeneratedSerializer<NavigationSuiteScreenRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute",
            generatedSerializer = this,
            elementsCount = 1,
        ).also {
            // The false flag marks startDestination as not optional, which is why deserialize
            // insists that bit 0 is set.
            it.addElement(
                "startDestination",
                false,
            )
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TopLevelDestination.serializer())

    override fun deserialize(decoder: Decoder): NavigationSuiteScreenRoute {
        val rafDescriptor = descriptor
        val decoder1 = decoder.beginStructure(rafDescriptor)
        var index = 0
        var item0: TopLevelDestination? = null
        // A decoder that guarantees declaration order lets the single element be read directly,
        // without the index loop.
        if (decoder1.decodeSequentially()) {
            item0 = decoder1.decodeSerializableElement(rafDescriptor, 0, TopLevelDestination.serializer(), null)
            index = 1
        } else {
            var it = 0
            while (it != -1) {
                // -1 means the structure has ended, and any index other than 0 is rejected with
                // UnknownFieldException.
                it = decoder1.decodeElementIndex(rafDescriptor)
                if (it != -1) {
                    if (it == 0) {
                        // Passing the earlier item0 hands a repeated key's previous value to the
                        // element serializer.
                        item0 =
                            decoder1.decodeSerializableElement(rafDescriptor, 0, TopLevelDestination.serializer(), item0)
                        // Bit 0 records that startDestination was read, so index goes from 0 to 1.
                        index = index or 1
                    } else throw UnknownFieldException(it)
                }
            }
        }
        decoder1.endStructure(rafDescriptor)
        // startDestination is required
        if ((index and 1) != 1) throwMissingFieldException(index, 1, rafDescriptor)
        // item0 is set whenever bit 0 is set, so the non-null assertion holds once the
        // missing-field check has passed.
        return NavigationSuiteScreenRoute(
            startDestination = item0!!,
        )
    }

    override fun serialize(encoder: Encoder, value: NavigationSuiteScreenRoute) {
        val rafDescriptor = descriptor
        val encoder1 = encoder.beginStructure(rafDescriptor)
        encoder1.encodeSerializableElement(rafDescriptor, 0, TopLevelDestination.serializer(), value.startDestination)
        encoder1.endStructure(rafDescriptor)
    }
}
