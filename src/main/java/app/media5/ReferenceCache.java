/*
 * Looks up and stores df.b_2 values keyed by an arbitrary object.
 */
package app.media5;

public interface ReferenceCache {
    df.b_2 get(Object obj);

    df.b_2 put(Object obj, df.b_2 reference);
}
