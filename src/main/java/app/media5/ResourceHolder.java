/*
 * Holds a resource with a df.b_2 handle derived from the given one, a listener, a count starting
 * at zero and a released flag starting false.
 */
package app.media5;

import java.util.Objects;

import app.diskcache2.DelegateHolder;

public final class ResourceHolder {
    public final DelegateHolder listener;
    public int refCount;
    public final df.b_2 reference;

    public boolean released;
    public final Object resource;

    public ResourceHolder(Object resource, df.b_2 referenceCounter, DelegateHolder listener, int i) {
        this.resource = Objects.requireNonNull(resource);
        // The handle is taken from df.b_2.e1, and construction fails with NullPointerException if
        // that result or the resource is null.
        this.reference = Objects.requireNonNull(df.b_2.e1(referenceCounter));
        this.refCount = 0;
        this.released = false;
        this.listener = listener;
    }
}
