/*
 * Returns the single shared serializer instance used for MultilineAudioDto serialization.
 */
package app.network.raltetro;

import com.lanrovo.core.network.raltetro.model.MultilineAudioDto;

import kotlinx.serialization.KSerializer;

public final class MultilineAudioDtoCompanion {
    public final KSerializer<MultilineAudioDto> serializer() {
        return MultilineAudioDtoSerializer.INSTANCE;
    }
}
