/*
 * Each export type carries its file extension, and toString returns it, so "backup" + JSON gives
 * "backup.json".
 */
package export;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");


    ExportFormat(String extension) {
        this.extension = extension;
    }

    public final String extension;

    @Override
    public final String toString() {
        return extension;
    }
}
