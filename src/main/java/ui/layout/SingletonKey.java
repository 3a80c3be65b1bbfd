/*
 * Every instance equals every other and hashes to -2, so all instances act as one key.
 */
package ui.layout;

public final class SingletonKey {
    @Override
    public final boolean equals(Object object) {
        return object instanceof SingletonKey;
    }

    @Override
    public final int hashCode() {
        return -2;
    }
}
