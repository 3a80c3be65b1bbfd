/*
 * Companion accessor that returns the shared GeneratedTTSDtoSerializer instance as the KSerializer
 * for GeneratedTTSDto.
 */
package app.tts;

import com.lanrovo.core.network.tts.model.GeneratedTTSDto;

import kotlinx.serialization.KSerializer;

public final class GeneratedTtsCompanion {
    public final KSerializer<GeneratedTTSDto> serializer() {
        return GeneratedTTSDtoSerializer.INSTANCE;
    }
}
