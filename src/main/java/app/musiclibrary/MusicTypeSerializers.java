package app.musiclibrary;

import com.lanrovo.musiclibrary.library.MusicType;

import kotlinx.serialization.KSerializer;

public final class MusicTypeSerializers {
    public final KSerializer<MusicType> serializer() {
        // The serializer comes from a Lazy delegate, so it is created once and reused.
        return (KSerializer) MusicType.$cachedSerializer$delegate.getValue();
    }
}
