/*
 * Returns the shared kotlinx.serialization serializer instance for ReferenceVideo from
 * serializer().
 */
package ai.generation;

import com.lanrovo.core.model.obmelio.ReferenceVideo;

import kotlinx.serialization.KSerializer;

public final class ReferenceVideoCompanion {
    public final KSerializer<ReferenceVideo> serializer() {
        return ReferenceVideoSerializer.INSTANCE;
    }
}
