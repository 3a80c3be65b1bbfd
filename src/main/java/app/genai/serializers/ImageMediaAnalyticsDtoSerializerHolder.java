/*
 * Gives callers the ImageMediaAnalyticsDto KSerializer by returning the static INSTANCE of
 * ImageMediaAnalyticsDtoSerializer.
 */
package app.genai.serializers;

import com.lanrovo.core.network.genai.model.ImageMediaAnalyticsDto;

import kotlinx.serialization.KSerializer;

public final class ImageMediaAnalyticsDtoSerializerHolder {
    public final KSerializer<ImageMediaAnalyticsDto> serializer() {
        return ImageMediaAnalyticsDtoSerializer.INSTANCE;
    }
}
