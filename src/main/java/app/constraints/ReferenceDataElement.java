/*
 * An ElementBase and Mask that carries a ConstraintScope and a ValueCallback. On every call,
 * resolve ignores its density and object arguments and returns a new TransitionBinding over those
 * two.
 */
package app.constraints;

import app.callbacks.ValueCallback;

import app.ui.density.Density;

import app.ui.node.Mask;

import app.elements.ElementBase;

public final class ReferenceDataElement extends ElementBase implements Mask {

    public final ConstraintScope scope;

    public final ValueCallback factory;

    public ReferenceDataElement(ConstraintScope scope, ValueCallback valueCallback) {
        this.scope = scope;
        this.factory = valueCallback;
    }

    @Override
    public final Object resolve(Density density, Object obj) {
        return new TransitionBinding(this.scope, this.factory);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the factory's identity counts here; the scope is ignored. Two elements with
        // different scopes but the same callback instance are therefore equal.
        ReferenceDataElement referenceDataElement = obj instanceof ReferenceDataElement ? (ReferenceDataElement) obj : null;
        ValueCallback otherFactory = referenceDataElement != null ? referenceDataElement.factory : null;
        // Identity comparison of the factory callbacks
        return this.factory == otherFactory;
    }

    @Override
    public final int hashCode() {
        // Hashes the factory alone, which fits equals ignoring the scope, since identical
        // callbacks share one hashCode.
        return this.factory.hashCode();
    }
}
