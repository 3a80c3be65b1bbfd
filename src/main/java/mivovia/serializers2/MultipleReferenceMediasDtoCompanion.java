/*
 * Returns MultipleReferenceMediasSerializer.INSTANCE for MultipleReferenceMediasDto; that
 * serializer's class name drops the Dto suffix the model type carries.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.MultipleReferenceMediasDto;

import kotlinx.serialization.KSerializer;

public final class MultipleReferenceMediasDtoCompanion {
    public final KSerializer<MultipleReferenceMediasDto> serializer() {
        return MultipleReferenceMediasSerializer.INSTANCE;
    }
}
