/*
 * Returns the shared kotlinx.serialization serializer instance for ReferenceImage from
 * serializer().
 */
package ai.generation;

import com.lanrovo.core.model.obmelio.ReferenceImage;

import kotlinx.serialization.KSerializer;

public final class ReferenceImageCompanion {
    public final KSerializer<ReferenceImage> serializer() {
        return ReferenceImageSerializer.INSTANCE;
    }
}
