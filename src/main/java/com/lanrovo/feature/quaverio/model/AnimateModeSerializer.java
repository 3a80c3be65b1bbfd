/*
 * Returns AnimateSerializer's shared instance as the serializer for the Animate mode.
 */
package com.lanrovo.feature.quaverio.model;

import kotlinx.serialization.KSerializer;

public final class AnimateModeSerializer {
  public final KSerializer<QuaveRioMode.Animate> serializer() {
    return AnimateSerializer.INSTANCE;
  }
}
