/*
 * Converts TemplateCategoryIdsModel to and from any kotlinx.serialization format through a
 * descriptor with a single optional element, "ids". Reading records in a bitmask whether "ids"
 * appeared and hands that mask, with the list, to the model's constructor. Writing opens a
 * structure, lets the model write its own fields, then closes it.
 */
package app.templates8

import com.lanrovo.core.model.config.TemplateCategoryIdsModel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TemplateCategoryIdsModelSerializer : GeneratedSerializer<TemplateCategoryIdsModel> {
    override val descriptor: SerialDescriptor

    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor(
            "com.lanrovo.core.model.config.TemplateCategoryIdsModel",
            this, 1
        )
        // "ids" is optional, so it may be missing from the input
        generatedDescriptor.addElement("ids", true)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element 0 uses the serializer from the model's shared array, the same one that
        // deserialize uses.
        return arrayOf(TemplateCategoryIdsModel.`$childSerializers`[0].value as KSerializer<*>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TemplateCategoryIdsModel {
        val dec = decoder.beginStructure(descriptor)
        val fields = TemplateCategoryIdsModel.`$childSerializers`
        // bit 0 records whether "ids" was read
        var bitMask0 = 1
        var l0: List<Int>?
        if (dec.decodeSequentially()) {
            l0 = dec.decodeSerializableElement(descriptor, 0, fields[0].value as DeserializationStrategy<List<Int>?>, null)
        } else {
            var loop = true
            // In indexed mode the bit starts clear; if DECODE_DONE arrives before index 0, the
            // model gets mask 0 and a null list.
            bitMask0 = 0
            l0 = null
            while (loop) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // The earlier value is passed in so that a repeated "ids" key is decoded
                        // with the previous list available.
                        l0 = dec.decodeSerializableElement(descriptor, 0, fields[0].value as DeserializationStrategy<List<Int>?>, l0)
                        bitMask0 = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure must be closed after its elements are read and before the model is built.
        dec.endStructure(descriptor)
        return TemplateCategoryIdsModel(bitMask0, l0, null)
    }

    override fun serialize(encoder: Encoder, value: TemplateCategoryIdsModel) {
        val output = encoder.beginStructure(descriptor)
        // This call must sit between beginStructure and endStructure on the same output.
        TemplateCategoryIdsModel.`write$Self$model_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
