/*
 * Companion accessor that returns the shared SpeakerAssetDtoSerializer instance as the KSerializer
 * for SpeakerAssetDto.
 */
package app.tts;

import com.lanrovo.core.network.tts.model.SpeakerAssetDto;

import kotlinx.serialization.KSerializer;

public final class SpeakerAssetCompanion {
    public final KSerializer<SpeakerAssetDto> serializer() {
        return SpeakerAssetDtoSerializer.INSTANCE;
    }
}
