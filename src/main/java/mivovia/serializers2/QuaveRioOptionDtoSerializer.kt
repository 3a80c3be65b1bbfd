/*
 * Converts QuaveRioOptionDto to and from a structure with two required elements. The first,
 * "qualities", is a list whose items go through QuaveRioQualityDtoSerializer; the second,
 * "duration", is a plain Int. Decoding fills locals, marks each element in a bit mask, and throws
 * a missing-field error unless both bits are set before it builds the object. One lazily created
 * list serializer is shared by childSerializers, deserialize and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(InternalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)

package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.QuaveRioOptionDto
import com.lanrovo.core.network.aivideocomponents.model.QuaveRioQualityDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object QuaveRioOptionDtoSerializer : GeneratedSerializer<QuaveRioOptionDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.QuaveRioOptionDto",
        this, 2).apply {
        // Both elements are non-optional, so an absent key is reported as missing instead of being
        // filled from a default.
        addElement("qualities", false)
        addElement("duration", false)
    }

    /**
     * In PUBLICATION mode, several threads may each build a ListSerializer on first access, but
     * all of them end up using the first value stored. The delegate also holds off referencing
     * QuaveRioQualityDtoSerializer until it is first needed.
     */
    private val qualitiesSerializer: KSerializer<List<QuaveRioQualityDto>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ListSerializer(QuaveRioQualityDtoSerializer)
    }

    /**
     * The order is the list serializer, then a non-null Int, matching indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(qualitiesSerializer,
        IntSerializer)

    override fun deserialize(decoder: Decoder): QuaveRioOptionDto {
        val dec = decoder.beginStructure(descriptor)
        var local0: List<QuaveRioQualityDto>? = null
        // The starting 0 is only a placeholder. The mask check stops it from reaching the
        // constructor unless "duration" was actually read.
        var local1 = 0
        var seen1 = 0
        var index = 0
        // On the sequential path both elements are read in order and each bit is set as it is
        // read.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(descriptor, 0, qualitiesSerializer, null)
            seen1 = seen1 or 0x1
            local1 = dec.decodeIntElement(descriptor, 1)
            seen1 = seen1 or 0x2
        } else {
            loop@ while (true) {
                // Indices may arrive in any order until DECODE_DONE. Any index other than 0 or 1
                // throws UnknownFieldException.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        local0 = dec.decodeSerializableElement(descriptor, 0, qualitiesSerializer, local0)
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        local1 = dec.decodeIntElement(descriptor, 1)
                        seen1 = seen1 or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // For example, {"duration": 30} ends with a mask of 0x2. Since 0x2 and 0x3 is not 0x3, the
        // check below throws a MissingFieldException that names "qualities".
        dec.endStructure(descriptor)
        // Both fields are required.
        if ((seen1 and 0x3) != 0x3) throwMissingFieldException(seen1, 0x3, descriptor)
        // The non-null assertion cannot fail here, because bit 0x1 is set only after local0
        // receives a non-null list.
        return QuaveRioOptionDto(
            qualities = local0!!,
            duration = local1
        )
    }

    override fun serialize(encoder: Encoder, `value`: QuaveRioOptionDto) {
        val sdesc = descriptor
        val output = encoder.beginStructure(sdesc)
        // Elements are written in index order, and the list goes through the same lazy serializer
        // used for reading.
        output.encodeSerializableElement(sdesc, 0,
            qualitiesSerializer, value.qualities)
        output.encodeIntElement(sdesc, 1, value.duration)
        output.endStructure(sdesc)
    }
}
