/*
 * Holds two int arrays, starts and ends, as given, with no copy and no length check.
 */
package pager;

public final class IntArrayPair {
    public final int[] starts;
    public final int[] ends;

    public IntArrayPair(int[] starts, int[] ends) {
        this.starts = starts;
        this.ends = ends;
    }
}
