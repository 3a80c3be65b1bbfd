/*
 * Defines a serializable navigation destination that has exactly one instance and carries no data.
 * The static block creates INSTANCE and a lazy delegate, and serializer() reads that delegate
 * through getCachedSerializer, casting its value to KSerializer. createSerializer wraps INSTANCE
 * in an ObjectSerializer under the fully qualified class name, and initSerializer builds a new one
 * on every call without caching.
 */
package com.lanrovo.feature.logs.navigation;

import fj0.LazyMode;
import fj0.LazySerializer;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

import app.factory.ProviderFactory;

import app.util5.AppHelpers;

@Serializable
public final class LogsRoute {
  public static final LogsRoute INSTANCE;

  private static final LazySerializer cachedSerializerDelegate;

  public static final int stable;

  private LogsRoute() {
  }

  private static final KSerializer createSerializer() {
    KSerializer kSerializer = new ObjectSerializer("com.lanrovo.feature.logs.navigation.LogsRoute", INSTANCE, new Annotation[0]);
    return kSerializer;
  }

  public static final KSerializer initSerializer() {
    KSerializer kSerializer = createSerializer();
    return kSerializer;
  }

  private final KSerializer getCachedSerializer() {
    LazySerializer lazySerializer = cachedSerializerDelegate;
    KSerializer kSerializer = (KSerializer) lazySerializer.getValue();
    return kSerializer;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only the type is checked, so any LogsRoute equals any other; because the constructor is
    // private, INSTANCE is the only object there is.
    return o instanceof LogsRoute;
  }

  @Override
  public String toString() {
    return "LogsRoute";
  }

  @Override
  public int hashCode() {
    // A fixed value keeps hashing consistent with equals, since every instance compares equal.
    return 1660439129;
  }

  public final KSerializer<LogsRoute> serializer() {
    return getCachedSerializer();
  }

  static {
    LogsRoute obj = new LogsRoute();
    INSTANCE = obj;
    // AppHelpers.createLazy receives the PUBLICATION mode and the factory object; the delegate's
    // value is read only later, in getCachedSerializer.
    cachedSerializerDelegate = AppHelpers.createLazy(LazyMode.PUBLICATION, new ProviderFactory(28));
    stable = 8;
  }

}
