/*
 * Hands out the kotlinx serializer for AudioSelectionMode, read from the enum's cached serializer
 * delegate and cast to KSerializer.
 */
package app.musiclibrary;

import com.lanrovo.musiclibrary.library.AudioSelectionMode;

import kotlinx.serialization.KSerializer;

public final class AudioSelectionModeSerializers {
    public final KSerializer<AudioSelectionMode> serializer() {
        return (KSerializer) AudioSelectionMode.$cachedSerializer$delegate.getValue();
    }
}
