/*
 * Returns RemoteSerializer's shared instance as the serializer for the Remote image source.
 */
package com.lanrovo.feature.quaverio.model;

import kotlinx.serialization.KSerializer;

public final class RemoteImageSourceSerializer {
  public final KSerializer<QuaveRioMode.AnimateEditorImage.ImageSource.Remote> serializer() {
    return RemoteSerializer.INSTANCE;
  }
}
