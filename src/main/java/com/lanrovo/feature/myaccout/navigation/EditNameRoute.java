/*
 * Models a serializable navigation destination with one instance and no fields. The static block
 * creates INSTANCE and then a Kotlin lazy delegate whose initializer is createSerializer.
 * serializer() returns that delegate's cached value through getCachedSerializer, so the
 * ObjectSerializer naming this class is built once per publication. initSerializer skips the cache
 * and builds a new one each time.
 */
package com.lanrovo.feature.myaccout.navigation;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;



@Serializable
public final class EditNameRoute {
  public static final EditNameRoute INSTANCE;

  private static final Lazy cachedSerializerDelegate;

  public static final int stable;

  private EditNameRoute() {
  }

  private static final KSerializer createSerializer() {
    KSerializer kSerializer = new ObjectSerializer("com.lanrovo.feature.myaccout.navigation.EditNameRoute", INSTANCE, new Annotation[0]);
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
    // An instanceof test is enough here, since the private constructor allows only INSTANCE.
    return o instanceof EditNameRoute;
  }

  @Override
  public String toString() {
    return "EditNameRoute";
  }

  @Override
  public int hashCode() {
    return -1825711959;
  }

  public final KSerializer<EditNameRoute> serializer() {
    return getCachedSerializer();
  }

  static {
    INSTANCE = new EditNameRoute();
    // Under PUBLICATION, concurrent first reads may build several serializers, but every caller
    // receives the first one stored.
    cachedSerializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
    stable = 8;
  }

}
