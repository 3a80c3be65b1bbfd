// Uses the serialization library's published internal serializers and exception.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package mivovia.serializers2

import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelCapabilitiesDto
import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDefaultValuesDto
import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for MivoViaModelDto with 14 elements. Each addElement position is also the index used
 * in childSerializers, in the mask bits and in the when branches below, so all four must change
 * together.
 */
@InternalSerializationApi
public object MivoViaModelDtoSerializer : GeneratedSerializer<MivoViaModelDto> {
    /**
     * Element names are the keys a format reads and writes. The second argument to addElement
     * marks whether the element may be left out of the input, and only videoInputCosts at position
     * 13 is marked that way.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDto",
            this, 14).apply {
            addElement("code", false)
            addElement("id", false)
            addElement("isDefaultFor", false)
            addElement("model", false)
            addElement("name", false)
            addElement("options", false)
            addElement("order", false)
            addElement("origins", false)
            addElement("possibleAspectRatios", false)
            addElement("tariffPlans", false)
            addElement("isMediaResizingSupported", false)
            addElement("defaultValues", false)
            addElement("capabilities", false)
            addElement("videoInputCosts", true)
        }

    /**
     * Position i of this array describes element i, so the nullable wrappers here must agree with
     * deserialize. Positions 2, 5, 8, 11 and 13 are wrapped with nullable and read with
     * decodeNullableSerializableElement. Positions 7, 9 and 12 are used as they are and read with
     * decodeSerializableElement. Each entry of the DTO's `$childSerializers` is read through
     * `.value` and cast to KSerializer<Any> so that nullable can be applied to it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = MivoViaModelDto.`$childSerializers`.let {
        arrayOf(
            StringSerializer,
            IntSerializer,
            (it[2].value as KSerializer<Any>).nullable,
            StringSerializer,
            StringSerializer,
            (it[5].value as KSerializer<Any>).nullable,
            IntSerializer,
            it[7].value,
            (it[8].value as KSerializer<Any>).nullable,
            it[9].value,
            BooleanSerializer,
            MivoViaModelDefaultValuesDtoSerializer.nullable,
            MivoViaModelCapabilitiesSerializer,
            (it[13].value as KSerializer<Any>).nullable
        )
    }

    /**
     * The decoder chooses one of two ways to read. Either way, all fourteen locals are filled and
     * the structure is closed before the DTO is built. The presence mask is passed as the first
     * constructor argument and null as the last.
     */
    override fun deserialize(decoder: Decoder): MivoViaModelDto {
        val descriptor = descriptor
        val structure = decoder.beginStructure(descriptor)
        // These are the same entries that childSerializers reads, so list elements decode here
        // with the serializers it reports.
        val serializers = MivoViaModelDto.`$childSerializers`
        // These are declared as vals without values, so each branch below must assign every one of
        // them exactly once. Kotlin rejects any path that leaves one unassigned.
        val code: String?
        val videoId: Int
        val isDefaultFor: List<String>?
        val model: String?
        val name: String?
        val options: List<String>?
        val order: Int
        val origins: List<String>?
        val possibleAspectRatios: List<String>?
        val tariffPlans: List<String>?
        val isMediaResizingSupported: Boolean
        val defaultValues: MivoViaModelDefaultValuesDto?
        val capabilities: MivoViaModelCapabilitiesDto?
        val videoInputCosts: List<String>?
        // Bit mask of the elements that were present in the input
        var flags = 0

        // When the decoder reports that it will supply every element in declaration order, each
        // element is read by its fixed index without asking for indexes. This branch must
        // therefore call the decode methods in exactly the order 0 to 13.
        if (structure.decodeSequentially()) {
            code = structure.decodeStringElement(descriptor, 0)
            videoId = structure.decodeIntElement(descriptor, 1)
            isDefaultFor = structure.decodeNullableSerializableElement(descriptor, 2,
                serializers[2].value as DeserializationStrategy<List<String>?>, null)
            model = structure.decodeStringElement(descriptor, 3)
            name = structure.decodeStringElement(descriptor, 4)
            options = structure.decodeNullableSerializableElement(descriptor, 5,
                serializers[5].value as DeserializationStrategy<List<String>?>, null)
            order = structure.decodeIntElement(descriptor, 6)
            // Elements 7, 9 and 12 go through decodeSerializableElement, which matches their
            // unwrapped entries in childSerializers.
            origins = structure.decodeSerializableElement(descriptor, 7,
                serializers[7].value as DeserializationStrategy<List<String>>, null)
            possibleAspectRatios = structure.decodeNullableSerializableElement(descriptor, 8,
                serializers[8].value as DeserializationStrategy<List<String>?>, null)
            tariffPlans = structure.decodeSerializableElement(descriptor, 9,
                serializers[9].value as DeserializationStrategy<List<String>>, null)
            isMediaResizingSupported = structure.decodeBooleanElement(descriptor, 10)
            defaultValues = structure.decodeNullableSerializableElement(descriptor, 11,
                MivoViaModelDefaultValuesDtoSerializer, null)
            capabilities = structure.decodeSerializableElement(descriptor, 12,
                MivoViaModelCapabilitiesSerializer, null)
            videoInputCosts = structure.decodeNullableSerializableElement(descriptor, 13,
                serializers[13].value as DeserializationStrategy<List<String>?>, null)
            // All 14 elements were read, so the mask is 2^14 − 1 = 16383. That sets every bit,
            // from 1 for index 0 up to 8192 for index 13.
            flags = 16383
        } else {
            // These are the defaults for the index-driven path. An element that never appears
            // keeps null, 0 or false here, and its bit stays clear. So the mask, not the value,
            // tells an absent id apart from an id of 0.
            var decodedCode: String? = null
            var decodedId = 0
            var decodedDefaultFor: List<String>? = null
            var decodedModel: String? = null
            var decodedName: String? = null
            var decodedOptions: List<String>? = null
            var decodedOrder = 0
            var decodedOrigins: List<String>? = null
            var decodedAspectRatios: List<String>? = null
            var decodedTariffPlans: List<String>? = null
            var decodedResizingSupported = false
            var decodedDefaultValues: MivoViaModelDefaultValuesDto? = null
            var decodedCapabilities: MivoViaModelCapabilitiesDto? = null
            var decodedInputCosts: List<String>? = null
            // The loop runs until the decoder returns DECODE_DONE, and elements may arrive in any
            // order. Each branch ORs in 1 shl index; for example, an input holding only code, id
            // and order gives 1 or 2 or 64 = 67.
            loop@ while (true) {
                val index = structure.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        decodedCode = structure.decodeStringElement(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        decodedId = structure.decodeIntElement(descriptor, 1)
                        flags = flags or 2
                    }
                    2 -> {
                        // The value read so far is passed back as the previous value, so a
                        // repeated element reaches the decoder together with what was already
                        // decoded. Primitive and string elements such as indexes 0 and 1 are
                        // simply overwritten when they repeat.
                        decodedDefaultFor = structure.decodeNullableSerializableElement(descriptor, 2,
                            serializers[2].value as DeserializationStrategy<List<String>?>, decodedDefaultFor)
                        flags = flags or 4
                    }
                    3 -> {
                        decodedModel = structure.decodeStringElement(descriptor, 3)
                        flags = flags or 8
                    }
                    4 -> {
                        decodedName = structure.decodeStringElement(descriptor, 4)
                        flags = flags or 16
                    }
                    5 -> {
                        decodedOptions = structure.decodeNullableSerializableElement(descriptor, 5,
                            serializers[5].value as DeserializationStrategy<List<String>?>, decodedOptions)
                        flags = flags or 32
                    }
                    6 -> {
                        decodedOrder = structure.decodeIntElement(descriptor, 6)
                        flags = flags or 64
                    }
                    7 -> {
                        decodedOrigins = structure.decodeSerializableElement(descriptor, 7,
                            serializers[7].value as DeserializationStrategy<List<String>>, decodedOrigins)
                        flags = flags or 128
                    }
                    8 -> {
                        decodedAspectRatios = structure.decodeNullableSerializableElement(descriptor, 8,
                            serializers[8].value as DeserializationStrategy<List<String>?>, decodedAspectRatios)
                        flags = flags or 256
                    }
                    9 -> {
                        decodedTariffPlans = structure.decodeSerializableElement(descriptor, 9,
                            serializers[9].value as DeserializationStrategy<List<String>>, decodedTariffPlans)
                        flags = flags or 512
                    }
                    10 -> {
                        decodedResizingSupported = structure.decodeBooleanElement(descriptor, 10)
                        flags = flags or 1024
                    }
                    11 -> {
                        decodedDefaultValues = structure.decodeNullableSerializableElement(descriptor, 11,
                            MivoViaModelDefaultValuesDtoSerializer, decodedDefaultValues)
                        flags = flags or 2048
                    }
                    12 -> {
                        decodedCapabilities = structure.decodeSerializableElement(descriptor, 12,
                            MivoViaModelCapabilitiesSerializer, decodedCapabilities)
                        flags = flags or 4096
                    }
                    13 -> {
                        decodedInputCosts = structure.decodeNullableSerializableElement(descriptor, 13,
                            serializers[13].value as DeserializationStrategy<List<String>?>, decodedInputCosts)
                        flags = flags or 8192
                    }
                    // Any index outside 0 to 13 other than DECODE_DONE fails with
                    // UnknownFieldException carrying that index. This includes any other negative
                    // code the decoder may return.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // The loop's vars are copied into the vals so that both branches leave the same
            // definitely assigned values for the constructor call.
            code = decodedCode
            videoId = decodedId
            isDefaultFor = decodedDefaultFor
            model = decodedModel
            name = decodedName
            options = decodedOptions
            order = decodedOrder
            origins = decodedOrigins
            possibleAspectRatios = decodedAspectRatios
            tariffPlans = decodedTariffPlans
            isMediaResizingSupported = decodedResizingSupported
            defaultValues = decodedDefaultValues
            capabilities = decodedCapabilities
            videoInputCosts = decodedInputCosts
        }
        // endStructure pairs with the beginStructure above. It runs after the last element is read
        // and before the DTO is built.
        structure.endStructure(descriptor)
        // The mask goes first and the trailing null fills the constructor's last parameter. The
        // values in between follow descriptor order, with videoId in the position of element "id".
        return MivoViaModelDto(flags, code, videoId, isDefaultFor, model, name, options, order, origins,
            possibleAspectRatios, tariffPlans, isMediaResizingSupported, defaultValues, capabilities, videoInputCosts,
            null)
    }

    /**
     * A structure is opened with the same descriptor, the DTO's `write$Self$network_release`
     * writes its elements into it, and then the structure is closed. Writing therefore depends on
     * that method using the indexes declared above.
     */
    override fun serialize(encoder: Encoder, value: MivoViaModelDto) {
        val descriptor = descriptor
        val structure = encoder.beginStructure(descriptor)
        MivoViaModelDto.`write$Self$network_release`(value, structure, descriptor)
        structure.endStructure(descriptor)
    }
}
