/*
 * Supplies the ImageSource serializer by reading the lazy delegate held on the ImageSource type.
 */
package com.lanrovo.feature.quaverio.model;

import kotlinx.serialization.KSerializer;

public final class ImageSourceSerializer {
  public final KSerializer<QuaveRioMode.AnimateEditorImage.ImageSource> serializer() {
    // The cast relies on the delegate producing a KSerializer.
    KSerializer kSerializer = (KSerializer) QuaveRioMode.AnimateEditorImage.ImageSource.cachedSerializerDelegate.getValue();
    return kSerializer;
  }

}
