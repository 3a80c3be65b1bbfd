/*
 * A navigation destination with a single instance and no data, made serializable through a cached
 * ObjectSerializer. The static block assigns INSTANCE first and then a Kotlin lazy delegate that
 * calls createSerializer. Calls to serializer() pass through getCachedSerializer to that delegate,
 * so one serializer bound to INSTANCE is reused, while initSerializer returns a newly built one on
 * each call.
 */
package com.lanrovo.feature.myaccout.navigation;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;



@Serializable
public final class DefaultVisibilityRoute {
  public static final DefaultVisibilityRoute INSTANCE;

  private static final Lazy cachedSerializerDelegate;

  public static final int stable;

  private DefaultVisibilityRoute() {
  }

  private static final KSerializer createSerializer() {
    KSerializer kSerializer = new ObjectSerializer("com.lanrovo.feature.myaccout.navigation.DefaultVisibilityRoute", INSTANCE, new Annotation[0]);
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
    // Any object of this type is equal; there is only ever INSTANCE, so this matches identity.
    return o instanceof DefaultVisibilityRoute;
  }

  @Override
  public String toString() {
    return "DefaultVisibilityRoute";
  }

  @Override
  public int hashCode() {
    return -1123613599;
  }

  public final KSerializer<DefaultVisibilityRoute> serializer() {
    return getCachedSerializer();
  }

  static {
    INSTANCE = new DefaultVisibilityRoute();
    // The lambda runs on the first getValue, after INSTANCE is already set; PUBLICATION lets
    // racing threads each run it but keeps only the first result.
    cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
    stable = 8;
  }

}
