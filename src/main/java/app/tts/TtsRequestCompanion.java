/*
 * Companion accessor that hands out the single TTSRequestSerializer instance as TTSRequest's
 * KSerializer.
 */
package app.tts;

import com.lanrovo.core.network.tts.model.TTSRequest;

import kotlinx.serialization.KSerializer;

public final class TtsRequestCompanion {
    public final KSerializer<TTSRequest> serializer() {
        return TTSRequestSerializer.INSTANCE;
    }
}
