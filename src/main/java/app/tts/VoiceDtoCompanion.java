/*
 * Companion accessor that hands out the single VoiceDtoSerializer instance as VoiceDto's
 * KSerializer.
 */
package app.tts;

import com.lanrovo.core.network.tts.model.VoiceDto;

import kotlinx.serialization.KSerializer;

public final class VoiceDtoCompanion {
    public final KSerializer<VoiceDto> serializer() {
        return VoiceDtoSerializer.INSTANCE;
    }
}
