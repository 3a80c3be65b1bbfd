package app.genai2;

import com.lanrovo.core.model.genai.SoundUsageType;

import kotlinx.serialization.KSerializer;

/**
 * SoundUsageType's companion (missing from the tree; written from the enum, which holds one): its
 * serializer, the enum's cached one.
 */
public final class SoundUsageTypeCompanion {
    @SuppressWarnings("unchecked")
    public final KSerializer<SoundUsageType> serializer() {
        return (KSerializer<SoundUsageType>) SoundUsageType.cachedSerializerDelegate.getValue();
    }
}
