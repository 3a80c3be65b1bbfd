/*
 * Declares a navigation destination with a single instance and no data that can be serialized. The
 * static block sets INSTANCE and then a Kotlin lazy delegate whose initializer calls
 * createSerializer. serializer() reads the delegate through getCachedSerializer, so the
 * ObjectSerializer for this class is built on first use and reused after that, while
 * initSerializer builds a fresh one each time.
 */
package com.lanrovo.feature.myaccout.navigation;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;



@Serializable
public final class ChangePasswordRoute {
  public static final ChangePasswordRoute INSTANCE;

  private static final Lazy cachedSerializerDelegate;

  public static final int stable;

  private ChangePasswordRoute() {
  }

  private static final KSerializer createSerializer() {
    KSerializer kSerializer = new ObjectSerializer("com.lanrovo.feature.myaccout.navigation.ChangePasswordRoute", INSTANCE, new Annotation[0]);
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
    // Equality depends only on the type; the private constructor leaves INSTANCE as the single
    // object.
    return o instanceof ChangePasswordRoute;
  }

  @Override
  public String toString() {
    return "ChangePasswordRoute";
  }

  @Override
  public int hashCode() {
    return 1085864947;
  }

  public final KSerializer<ChangePasswordRoute> serializer() {
    return getCachedSerializer();
  }

  static {
    INSTANCE = new ChangePasswordRoute();
    // In PUBLICATION mode, threads that race on the first read may each run createSerializer, but
    // only the first result is stored and returned to all of them.
    cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
    stable = 8;
  }

}
