/*
 * Maps ZenreVelGenerateVideoRequestBodyDto to and from a structure of eight elements: reference
 * media, prompt, duration, model, aspect ratio, quality, a nested meta object and a fast-track
 * flag. Each element has one index, and the descriptor, the when branches in deserialize and the
 * position in childSerializers all share it, so they must change together. Nested values go
 * through ReferenceMediasDtoSerializer and ZenreVelGenerateVideoMetaDtoSerializer, and simple
 * values go through the string, int and boolean serializers, all in nullable form. Decoding fills
 * local variables and a bit mask and then calls the DTO constructor. Encoding is left to the DTO's
 * write$Self$network_release.
 */
package serializers.lipsyncvideo

import app.quaverio.serializers.ReferenceMediasDtoSerializer
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediasDto
import com.lanrovo.core.network.lipsyncvideo.model.ZenreVelGenerateVideoMetaDto
import com.lanrovo.core.network.lipsyncvideo.model.ZenreVelGenerateVideoRequestBodyDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ZenreVelGenerateVideoRequestBodyDtoSerializer :
  GeneratedSerializer<ZenreVelGenerateVideoRequestBodyDto> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.lanrovo.core.network.lipsyncvideo.model.ZenreVelGenerateVideoRequestBodyDto",
      this,
      8
    ).apply {
      // All eight elements are marked required, yet each is decoded as nullable. A key sent with
      // an explicit null therefore counts as present while its value stays null.
      addElement("referenceMedias", isOptional = false)
      addElement("prompt", isOptional = false)
      addElement("videoDurationSeconds", isOptional = false)
      addElement("videoModel", isOptional = false)
      addElement("aspectRatio", isOptional = false)
      addElement("quality", isOptional = false)
      addElement("meta", isOptional = false)
      addElement("fastTrack", isOptional = false)
    }

  override fun deserialize(decoder: Decoder): ZenreVelGenerateVideoRequestBodyDto {
    // Bit mask of the elements that were read, checked by the generated constructor
    var seen = 0
    var referenceMedias: GenerateQuaveRioReferenceMediasDto? = null
    var prompt: String? = null
    var videoDurationSeconds: Int? = null
    var videoModel: String? = null
    var aspectRatio: String? = null
    var quality: Int? = null
    var meta: ZenreVelGenerateVideoMetaDto? = null
    var fastTrack: Boolean? = null

    decoder.decodeStructure(descriptor) {
      // In sequential mode every element is read in index order with no previous value, so all
      // eight bits are set at once: 255 is 0xFF.
      if (decodeSequentially()) {
        referenceMedias = decodeNullableSerializableElement(descriptor, 0, ReferenceMediasDtoSerializer, null)
        prompt = decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
        videoDurationSeconds = decodeNullableSerializableElement(descriptor, 2, IntSerializer, null)
        videoModel = decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
        aspectRatio = decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
        quality = decodeNullableSerializableElement(descriptor, 5, IntSerializer, null)
        meta = decodeNullableSerializableElement(descriptor, 6, ZenreVelGenerateVideoMetaDtoSerializer, null)
        fastTrack = decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, null)
        seen = 255
      } else {
        // In keyed mode the decoder returns indices in input order until DECODE_DONE. Each branch
        // passes the value read so far as the previous value, so a repeated key is decoded again
        // over it and only sets the same bit again.
        while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              referenceMedias = decodeNullableSerializableElement(
                descriptor,
                index,
                ReferenceMediasDtoSerializer,
                referenceMedias
              )
              // Bits run from 0x1 for index 0 up to 0x80 for index 7. For example, input with only
              // prompt and meta gives 0x2 or 0x40 = 0x42 (66).
              seen = seen or 0x1
            }

            1 -> {
              prompt = decodeNullableSerializableElement(
                descriptor,
                index,
                StringSerializer,
                prompt
              )
              seen = seen or 0x2
            }

            2 -> {
              videoDurationSeconds = decodeNullableSerializableElement(
                descriptor,
                index,
                IntSerializer,
                videoDurationSeconds
              )
              seen = seen or 0x4
            }

            3 -> {
              videoModel = decodeNullableSerializableElement(
                descriptor,
                index,
                StringSerializer,
                videoModel
              )
              seen = seen or 0x8
            }

            4 -> {
              aspectRatio = decodeNullableSerializableElement(
                descriptor,
                index,
                StringSerializer,
                aspectRatio
              )
              seen = seen or 0x10
            }

            5 -> {
              quality = decodeNullableSerializableElement(
                descriptor,
                index,
                IntSerializer,
                quality
              )
              seen = seen or 0x20
            }

            6 -> {
              // Control passes to ZenreVelGenerateVideoMetaDtoSerializer for the whole nested
              // object, and its own loop rejects unexpected indices inside it.
              meta = decodeNullableSerializableElement(
                descriptor,
                index,
                ZenreVelGenerateVideoMetaDtoSerializer,
                meta
              )
              seen = seen or 0x40
            }

            7 -> {
              fastTrack = decodeNullableSerializableElement(
                descriptor,
                index,
                BooleanSerializer,
                fastTrack
              )
              seen = seen or 0x80
            }

            // Any index other than 0 to 7 or DECODE_DONE ends decoding with UnknownFieldException.
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }
    }
    // The mask comes first and the values follow in descriptor order. An absent element reaches
    // the constructor as null with its bit clear.
    return ZenreVelGenerateVideoRequestBodyDto(
      seen,
      referenceMedias,
      prompt,
      videoDurationSeconds,
      videoModel,
      aspectRatio,
      quality,
      meta,
      fastTrack,
      null
    )
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // The order mirrors the descriptor indices. Each entry is nullable to match the nullable reads
    // in deserialize.
    return arrayOf(
      ReferenceMediasDtoSerializer.nullable,
      StringSerializer.nullable,
      IntSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer.nullable,
      IntSerializer.nullable,
      ZenreVelGenerateVideoMetaDtoSerializer.nullable,
      BooleanSerializer.nullable,
    )
  }

  override fun serialize(
    encoder: Encoder,
    value: ZenreVelGenerateVideoRequestBodyDto
  ) = encoder.encodeStructure(descriptor) {
    // Which fields get written, and how, is decided by the DTO's write$Self$network_release. This
    // block only opens and closes the structure around it.
    ZenreVelGenerateVideoRequestBodyDto.`write$Self$network_release`(value, this, descriptor)
  }
}
