/*
 * Pairs a nullable Float velocity with a k position in an immutable holder whose two fields are
 * set once by the constructor.
 */
package animation;

import app.player5.k;

public final class Bounds {
    public final Float velocity;
    public final k position;

    public Bounds(Float velocity, k position) {
        this.velocity = velocity;
        this.position = position;
    }
}
