/*
 * Returns the serializer held in ReferenceMedia's cached delegate, obtained through getValue and
 * cast to KSerializer.
 */
package ai.generation;

import com.lanrovo.core.model.obmelio.ReferenceMedia;

import kotlinx.serialization.KSerializer;

public final class ReferenceMediaCompanion {
    public final KSerializer<ReferenceMedia> serializer() {
        return (KSerializer) ReferenceMedia.$cachedSerializer$delegate.getValue();
    }
}
