/*
 * Holds a synchronized kotlin Lazy whose value is computed on first access by a ValueSupplier of
 * kind 8 bound to this instance.
 */
package app.inject;

import app.injection.InjectionComponent;

import app.values.ValueSupplier;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyInjectedHolder implements InjectionComponent {
    public final Object lazyHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ValueSupplier(8, this));
}
