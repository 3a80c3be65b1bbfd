/*
 * Hands out the shared EditSerializer instance as the KSerializer for TextToImageMode.Edit values.
 */
package com.lanrovo.feature.texttoimage.model;

import kotlinx.serialization.KSerializer;

public final class TextToImageModeEditSerializer {

    public final KSerializer<TextToImageMode.Edit> serializer() {
        return EditSerializer.INSTANCE;
    }
}
