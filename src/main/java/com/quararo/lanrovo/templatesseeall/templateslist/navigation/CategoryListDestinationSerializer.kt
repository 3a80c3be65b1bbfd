/*
 * Serializes TemplatesListStartDestination.CategoryList with kotlinx.serialization as a structure
 * with one required element, route, whose value goes through CategoryListScreenRouteSerializer.
 * Decoding reads route directly when the format decodes sequentially. Otherwise it loops over
 * element indices until the decoder reports done, keeping a bit mask of the elements read. The
 * mask, the route and a trailing null go to the CategoryList constructor. Encoding hands the
 * fields to CategoryList's own write function between beginStructure and endStructure.
 */
package com.quararo.lanrovo.templatesseeall.templateslist.navigation

import com.quararo.lanrovo.templatesseeall.categorylist.navigation.TemplatesCategoryListScreenRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ni.CategoryListScreenRouteSerializer

internal object CategoryListDestinationSerializer : GeneratedSerializer<TemplatesListStartDestination.CategoryList> {

    /**
     * The serial name is the class's full name and the element count is 1. Route is index 0, which
     * matches the when case below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListStartDestination.CategoryList",
            this,
            1
        ).apply {
            addElement("route", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CategoryListScreenRouteSerializer
    )

    override fun deserialize(decoder: Decoder): com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListStartDestination.CategoryList {
        val decoder = decoder.beginStructure(descriptor)
        var route: TemplatesCategoryListScreenRoute? = null
        // Bit mask of the elements that were read
        var index = 0
        var elementIndex = 0
        var done = false
        if (decoder.decodeSequentially()) {
            // Sequential formats give the elements in declared order, so the single element is
            // read without asking for an index, and the mask is set to 1 outright.
            route = decoder.decodeSerializableElement<TemplatesCategoryListScreenRoute>(
                descriptor,
                0,
                CategoryListScreenRouteSerializer,
                null
            )
            index = 1
        } else {
            while (!done) {
                elementIndex = decoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        // Route is passed as the previous value, so a repeated route key is
                        // decoded with the earlier value handed to the serializer.
                        route = decoder.decodeSerializableElement<TemplatesCategoryListScreenRoute>(
                            descriptor,
                            0,
                            CategoryListScreenRouteSerializer,
                            route
                        )
                        index = index or 1
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        decoder.endStructure(descriptor)
        return TemplatesListStartDestination.CategoryList(
            index,
            route,
            null,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListStartDestination.CategoryList,
    ) {
        val encoder = encoder.beginStructure(descriptor)
        TemplatesListStartDestination.CategoryList.`write$Self$templateseeall_release`(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }
}
