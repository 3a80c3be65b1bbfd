/*
 * Serializable navigation destination with exactly one instance and no data. The static block sets
 * INSTANCE and then a Kotlin lazy delegate that calls createSerializer. serializer() goes through
 * getCachedSerializer to that delegate, so an ObjectSerializer holding INSTANCE is created on
 * first use and shared after that. initSerializer returns a newly constructed serializer on each
 * call.
 */
package com.lanrovo.feature.myaccout.navigation;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;



@Serializable
public final class MyAccountPageRoute {
  public static final MyAccountPageRoute INSTANCE;

  private static final Lazy cachedSerializerDelegate;

  public static final int stable;

  private MyAccountPageRoute() {
  }

  private static final KSerializer createSerializer() {
    KSerializer kSerializer = new ObjectSerializer("com.lanrovo.feature.myaccout.navigation.MyAccountPageRoute", INSTANCE, new Annotation[0]);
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
    // Because INSTANCE is the only object that can exist, this type test agrees with identity.
    return o instanceof MyAccountPageRoute;
  }

  @Override
  public String toString() {
    return "MyAccountPageRoute";
  }

  @Override
  public int hashCode() {
    return 1696064292;
  }

  public final KSerializer<MyAccountPageRoute> serializer() {
    return getCachedSerializer();
  }

  static {
    INSTANCE = new MyAccountPageRoute();
    // Deferred until the first getValue, so INSTANCE is already set; in PUBLICATION mode parallel
    // initializers may run, but only the first value is kept.
    cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
    stable = 8;
  }

}
