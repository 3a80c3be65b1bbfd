/*
 * Callback contract notified when a file is saved, deleted or moved.
 */
package app.files;

import java.io.File;

public interface FileEventListener {
    void onFileSaved(File file);
    void onFileDeleted(File file);
    void onFileMoved(File file);
}
