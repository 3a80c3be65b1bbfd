/*
 * Editor event carrying the loaded list of export quality items, with equality and hash taken from
 * that list.
 */
package app.editor3;

import java.util.ArrayList;

public final class ExportOptionsLoaded extends EditorOption {
    public final ArrayList qualityItems;

    public ExportOptionsLoaded(ArrayList arrayList) {
        this.qualityItems = arrayList;
    }

    public final boolean equals(Object obj) {
        // Equal when the other object is also an ExportOptionsLoaded with an equal list; ArrayList
        // compares elements in order, so the same items in a different order are not equal.
        if (this != obj) {
            return (obj instanceof ExportOptionsLoaded) && this.qualityItems.equals(((ExportOptionsLoaded) obj).qualityItems);
        }
        return true;
    }

    public final int hashCode() {
        return this.qualityItems.hashCode();
    }

    public final String toString() {
        // The text uses the label OnLoadedExportOptions, not the class name.
        return org.conscrypt.HashesAndStrings.appendAndEnd(new StringBuilder("OnLoadedExportOptions(qualityItemList="), this.qualityItems, ')');
    }
}
