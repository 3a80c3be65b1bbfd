/*
 * Serializable navigation destination with a single instance and no data. The static block first
 * sets INSTANCE and then installs a Kotlin lazy delegate around createSerializer. serializer()
 * reads that delegate through getCachedSerializer, so the ObjectSerializer wrapping INSTANCE is
 * created once and shared. initSerializer builds a fresh one every time it is called.
 */
package com.lanrovo.feature.quaverio.generator.navigation;


import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;


@Serializable
public final class QuaveRioGeneratorRoute {
  public static final QuaveRioGeneratorRoute INSTANCE;

  private static final Lazy cachedSerializerDelegate;

  public static final int stable;

  private QuaveRioGeneratorRoute() {
  }

  private static final KSerializer createSerializer() {
    KSerializer kSerializer = new ObjectSerializer("com.lanrovo.feature.quaverio.generator.navigation.QuaveRioGeneratorRoute", INSTANCE, new Annotation[0]);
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
    // Equality is decided by type only, which matches identity since the private constructor
    // permits just INSTANCE.
    return o instanceof QuaveRioGeneratorRoute;
  }

  @Override
  public String toString() {
    return "QuaveRioGeneratorRoute";
  }

  @Override
  public int hashCode() {
    // Fixed, so all equal instances share one hash as the equals contract requires.
    return -383400265;
  }

  public final KSerializer<QuaveRioGeneratorRoute> serializer() {
    return getCachedSerializer();
  }

  static {
    INSTANCE = new QuaveRioGeneratorRoute();
    // The initializer is deferred until first use; under PUBLICATION, racing threads may each
    // build a serializer, but all of them receive the first one stored.
    cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
    stable = 8;
  }

}
