/*
 * Mutable holder for columns, rows, a duration in milliseconds and a count, all starting at zero.
 */
package app.codec;

public final class SizeStats {

    public int columns = 0;
    public int rows = 0;
    public long durationMillis = 0;
    public int count = 0;
}
