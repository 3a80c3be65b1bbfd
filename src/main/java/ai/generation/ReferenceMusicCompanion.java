/*
 * Gives callers the single serializer object for ReferenceMusic through a companion-style
 * serializer() method.
 */
package ai.generation;

import com.lanrovo.core.model.obmelio.ReferenceMusic;

import kotlinx.serialization.KSerializer;

public final class ReferenceMusicCompanion {
    public final KSerializer<ReferenceMusic> serializer() {
        return ReferenceMusicSerializer.INSTANCE;
    }
}
