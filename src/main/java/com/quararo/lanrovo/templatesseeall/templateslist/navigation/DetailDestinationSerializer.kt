/*
 * Serializes TemplatesListStartDestination.Detail through kotlinx.serialization as one required
 * element, route, encoded with DetailScreenRouteSerializer. Deserialize opens the structure and
 * reads route, either in one step for sequential decoders or by looping on decodeElementIndex
 * until DECODE_DONE. It then closes the structure before building the value. Any index other than
 * 0 throws UnknownFieldException. Serialize wraps Detail's own write function in beginStructure
 * and endStructure.
 */
package com.quararo.lanrovo.templatesseeall.templateslist.navigation

import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ri.DetailScreenRouteSerializer

internal object DetailDestinationSerializer : GeneratedSerializer<TemplatesListStartDestination.Detail> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListStartDestination.Detail",
            this,
            1
        ).apply {
            addElement("route", isOptional = false)
        }

    /**
     * Lists the route serializer, matching descriptor element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DetailScreenRouteSerializer
    )

    override fun deserialize(decoder: Decoder): com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListStartDestination.Detail {
        val decoder = decoder.beginStructure(descriptor)
        // Stays null if the input has no route element. The mask then stays 0, and both go to the
        // Detail constructor unchanged.
        var route: TemplatesDetailScreenRoute? = null
        // Bit mask of the elements that were read
        var index = 0
        var elementIndex = 0
        var done = false
        if (decoder.decodeSequentially()) {
            route = decoder.decodeSerializableElement<TemplatesDetailScreenRoute>(
                descriptor,
                0,
                DetailScreenRouteSerializer,
                null
            )
            index = 1
        } else {
            while (!done) {
                elementIndex = decoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        route = decoder.decodeSerializableElement<TemplatesDetailScreenRoute>(
                            descriptor,
                            0,
                            DetailScreenRouteSerializer,
                            route
                        )
                        // Sets bit 0 for route; the OR keeps it set if route appears more than
                        // once.
                        index = index or 1
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // Called only after all element reads, closing the structure opened by beginStructure.
        decoder.endStructure(descriptor)
        return TemplatesListStartDestination.Detail(
            index,
            route,
            null,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListStartDestination.Detail,
    ) {
        val encoder = encoder.beginStructure(descriptor)
        // Writes the value's fields into the open structure, with the descriptor giving the write
        // function the element names.
        TemplatesListStartDestination.Detail.`write$Self$templateseeall_release`(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }
}
