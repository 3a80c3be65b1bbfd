/*
 * Stateless value with no info text. w returns null, all instances are equal and hash to 0, and
 * toString always reports infoText as null.
 */
package app.compare;

import com.facebook.imagepipeline.nativecode.c_2;

public final class InfiniteInfo extends c_2 {
    public InfiniteInfo() {
        super(0);
    }

    @Override // com.facebook.imagepipeline.nativecode.c_2
    public final String w() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InfiniteInfo);
    }

    @Override
    public final int hashCode() {
        // A constant hash agrees with equals, because every InfiniteInfo is equal to every other.
        return 0;
    }

    @Override
    public final String toString() {
        return "Infinite(infoText=null)";
    }
}
