/*
 * Returns the shared AiProjectSerializer instance as the serializer for the AiProject image
 * source.
 */
package com.lanrovo.feature.quaverio.model;

import kotlinx.serialization.KSerializer;

public final class AiProjectImageSourceSerializer {
  public final KSerializer<QuaveRioMode.AnimateEditorImage.ImageSource.AiProject> serializer() {
    return AiProjectSerializer.INSTANCE;
  }
}
