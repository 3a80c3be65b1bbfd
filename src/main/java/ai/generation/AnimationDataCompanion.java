/*
 * Gives callers the single serializer object for AnimationData through a companion-style
 * serializer() method.
 */
package ai.generation;

import com.lanrovo.core.model.obmelio.AnimationData;

import kotlinx.serialization.KSerializer;

public final class AnimationDataCompanion {
    public final KSerializer<AnimationData> serializer() {
        return AnimationDataSerializer.INSTANCE;
    }
}
