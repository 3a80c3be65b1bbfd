/*
 * Serializable navigation destination with exactly one instance and no arguments. The static block
 * assigns INSTANCE and then a Kotlin lazy delegate that calls createSerializer. serializer() goes
 * through getCachedSerializer to that delegate, so an ObjectSerializer holding INSTANCE under the
 * fully qualified name is built once and reused. initSerializer builds a separate serializer on
 * each call.
 */
package com.lanrovo.feature.quaverio.generator.navigation;


import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;


@Serializable
public final class QuaveRioGeneratorBaseRoute {
  public static final QuaveRioGeneratorBaseRoute INSTANCE;

  private static final Lazy cachedSerializerDelegate;

  public static final int stable;

  private QuaveRioGeneratorBaseRoute() {
  }

  private static final KSerializer createSerializer() {
    KSerializer kSerializer = new ObjectSerializer("com.lanrovo.feature.quaverio.generator.navigation.QuaveRioGeneratorBaseRoute", INSTANCE, new Annotation[0]);
    return kSerializer;
  }

  public static final KSerializer initSerializer() {
    KSerializer kSerializer = createSerializer();
    return kSerializer;
  }

  private final KSerializer getCachedSerializer() {
    Lazy lazySerializer = cachedSerializerDelegate;
    KSerializer kSerializer = (KSerializer) lazySerializer.getValue();
    return kSerializer;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Matching on type alone is equivalent to identity, because only INSTANCE exists.
    return o instanceof QuaveRioGeneratorBaseRoute;
  }

  @Override
  public String toString() {
    return "QuaveRioGeneratorBaseRoute";
  }

  @Override
  public int hashCode() {
    // A constant hash stays consistent with equals, which treats all instances as equal.
    return 1209107302;
  }

  public final KSerializer<QuaveRioGeneratorBaseRoute> serializer() {
    return getCachedSerializer();
  }

  static {
    INSTANCE = new QuaveRioGeneratorBaseRoute();
    // PUBLICATION lets concurrent first reads each run createSerializer, but only the first result
    // is published; INSTANCE is set before this runs.
    cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
    stable = 8;
  }

}
