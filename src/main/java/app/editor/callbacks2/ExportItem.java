/*
 * A singleton marker for the export entry. Instances are always equal, hash to a fixed constant
 * and print as Export.
 */
package app.editor.callbacks2;

public final class ExportItem extends com.bumptech.glide.e_2 {
    public static final ExportItem INSTANCE = new ExportItem();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ExportItem);
    }

    @Override
    public final int hashCode() {
        return -1431582669;
    }

    @Override
    public final String toString() {
        return "Export";
    }
}
