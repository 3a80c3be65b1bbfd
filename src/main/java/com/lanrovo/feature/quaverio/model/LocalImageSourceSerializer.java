/*
 * Returns LocalSerializer's shared instance as the serializer for the Local image source.
 */
package com.lanrovo.feature.quaverio.model;

import kotlinx.serialization.KSerializer;

public final class LocalImageSourceSerializer {
  public final KSerializer<QuaveRioMode.AnimateEditorImage.ImageSource.Local> serializer() {
    return LocalSerializer.INSTANCE;
  }
}
