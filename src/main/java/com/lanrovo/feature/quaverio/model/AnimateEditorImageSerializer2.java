/*
 * Returns AnimateEditorImageSerializer's shared instance as the serializer for AnimateEditorImage.
 */
package com.lanrovo.feature.quaverio.model;

import kotlinx.serialization.KSerializer;

public final class AnimateEditorImageSerializer2 {
  public final KSerializer<QuaveRioMode.AnimateEditorImage> serializer() {
    return AnimateEditorImageSerializer.INSTANCE;
  }
}
