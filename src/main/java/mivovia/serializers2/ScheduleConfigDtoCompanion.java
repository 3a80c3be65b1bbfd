/*
 * Provides the ScheduleConfigDto KSerializer by reading the static
 * ScheduleConfigDtoSerializer.INSTANCE field instead of constructing one.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.ScheduleConfigDto;

import kotlinx.serialization.KSerializer;

public final class ScheduleConfigDtoCompanion {
    public final KSerializer<ScheduleConfigDto> serializer() {
        return ScheduleConfigDtoSerializer.INSTANCE;
    }
}
