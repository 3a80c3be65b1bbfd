/*
 * Companion accessor that hands out the single ToneDtoSerializer instance as ToneDto's
 * KSerializer.
 */
package app.tts;

import com.lanrovo.core.network.tts.model.ToneDto;

import kotlinx.serialization.KSerializer;

public final class ToneDtoCompanion {
    public final KSerializer<ToneDto> serializer() {
        return ToneDtoSerializer.INSTANCE;
    }
}
