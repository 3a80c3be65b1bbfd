/*
 * Converts VoiceDto to and from kotlinx.serialization formats using a twelve-element descriptor.
 * Decoding either reads all elements in index order, when the decoder supports sequential reading,
 * or reads one element index at a time until the end marker, recording in a bit mask which
 * elements arrived. The mask and the values go to VoiceDto's constructor. Encoding hands the value
 * to VoiceDto's own write method inside a begin/end structure pair. The childSerializers array
 * must match the descriptor's element order.
 */
package app.tts

import com.lanrovo.core.network.tts.model.VoiceDto
import com.lanrovo.core.network.tts.model.VoiceGenderTypeDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object VoiceDtoSerializer : GeneratedSerializer<VoiceDto> {
    /**
     * Element order fixes each field's index, and every element is marked non-optional. Index i
     * maps to bit 1 shl i in the decode mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanrovo.core.network.tts.model.VoiceDto", VoiceDtoSerializer, 12).apply {
        addElement("id", false)
        addElement("displayName", false)
        addElement("gender", false)
        addElement("voiceName", false)
        addElement("sample", false)
        addElement("icon", false)
        addElement("langName", false)
        addElement("language", false)
        addElement("country", false)
        addElement("countryName", false)
        addElement("hasEmotion", false)
        addElement("isPremium", false)
    }

    /**
     * Returns one serializer per descriptor index, in the same order. Indices 7 to 9 are nullable
     * strings, and index 2 comes from VoiceDto's own serializer table.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = VoiceDto.`$childSerializers`
        val stringSerializer = StringSerializer
        val booleanSerializer = BooleanSerializer
        return arrayOf(
            IntSerializer,
            stringSerializer,
            childSerializers[2].value,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            booleanSerializer,
            booleanSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): VoiceDto {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Index 2 uses the same shared table entry that childSerializers returns, so gender
        // decodes the same way in both paths.
        val childSerializers = VoiceDto.`$childSerializers`
        var seenMask: Int
        var id: Int
        var displayName: String?
        var gender: VoiceGenderTypeDto?
        var voiceName: String?
        var sample: String?
        var icon: String?
        var langName: String?
        var language: String?
        var country: String?
        var countryName: String?
        var hasEmotion: Boolean
        var isPremium: Boolean
        // Sequential decoding reads every index from 0 to 11 in order, so all twelve bits are set
        // at the end.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(descriptor, 0)
            displayName = compositeDecoder.decodeStringElement(descriptor, 1)
            // No earlier value exists here, so null is passed as the old value.
            gender = compositeDecoder.decodeSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<VoiceGenderTypeDto>, null)
            voiceName = compositeDecoder.decodeStringElement(descriptor, 3)
            sample = compositeDecoder.decodeStringElement(descriptor, 4)
            icon = compositeDecoder.decodeStringElement(descriptor, 5)
            langName = compositeDecoder.decodeStringElement(descriptor, 6)
            val stringSerializer = StringSerializer
            language = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, stringSerializer, null)
            country = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, stringSerializer, null)
            countryName = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, stringSerializer, null)
            hasEmotion = compositeDecoder.decodeBooleanElement(descriptor, 10)
            isPremium = compositeDecoder.decodeBooleanElement(descriptor, 11)
            // 4095 is 2^12 - 1, one bit for each of the twelve elements.
            seenMask = 4095
        } else {
            // These defaults stand until an element is read. Fields absent from the input keep
            // them, and their bit stays clear.
            countryName = null
            displayName = null
            voiceName = null
            sample = null
            icon = null
            langName = null
            var reading = true
            seenMask = 0
            hasEmotion = false
            isPremium = false
            country = null
            language = null
            gender = null
            id = 0
            while (reading) {
                // -1 means the decoder has no more elements. Any index above 11 is rejected with
                // UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 0)
                        // Each branch ORs in bit 1 shl index. For example, reading only id,
                        // displayName and isPremium yields 1 or 2 or 2048 = 2051.
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        displayName = compositeDecoder.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        // The current gender is passed as the old value, so a repeated key decodes
                        // with the earlier result available to the serializer.
                        gender = compositeDecoder.decodeSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<VoiceGenderTypeDto>, gender)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        voiceName = compositeDecoder.decodeStringElement(descriptor, 3)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        sample = compositeDecoder.decodeStringElement(descriptor, 4)
                        seenMask = seenMask or 16
                    }
                    5 -> {
                        icon = compositeDecoder.decodeStringElement(descriptor, 5)
                        seenMask = seenMask or 32
                    }
                    6 -> {
                        langName = compositeDecoder.decodeStringElement(descriptor, 6)
                        seenMask = seenMask or 64
                    }
                    7 -> {
                        // A nullable element may decode to null yet still sets its bit, since the
                        // mask records presence, not non-null values.
                        language = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, language)
                        seenMask = seenMask or 128
                    }
                    8 -> {
                        country = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, country)
                        seenMask = seenMask or 256
                    }
                    9 -> {
                        countryName = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, countryName)
                        seenMask = seenMask or 512
                    }
                    10 -> {
                        hasEmotion = compositeDecoder.decodeBooleanElement(descriptor, 10)
                        seenMask = seenMask or 1024
                    }
                    11 -> {
                        isPremium = compositeDecoder.decodeBooleanElement(descriptor, 11)
                        seenMask = seenMask or 2048
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the last read so the decoder can finish the structure before
        // the object is built.
        compositeDecoder.endStructure(descriptor)
        // The trailing null fills VoiceDto's last constructor parameter. The mask gives the
        // constructor the record of which elements were present.
        return VoiceDto(seenMask, id, displayName, gender, voiceName, sample, icon, langName, language, country, countryName, hasEmotion, isPremium, null)
    }

    override fun serialize(encoder: Encoder, value: VoiceDto) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // VoiceDto writes its own fields. This method only opens and closes the structure around
        // that call.
        VoiceDto.`write$Self$network_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
