/*
 * Joins a set of LibraryVersion values into "name/version" entries separated by spaces once, at
 * construction. describe appends the entries currently held in the owner's shared target set. Each
 * read of that set takes a lock on the set itself.
 */
package app.editor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
    public final String joinedVersions;
    public final EditorCallbacks owner;

    public LibraryVersionList(Set set, EditorCallbacks editorCallbacks) {
        // The string is built once here, so later changes to the passed set do not appear in
        // describe; for example a and b at versions 1 and 2 give "a/1 b/2", in the set's iteration
        // order.
        this.joinedVersions = joinVersions(set);
        this.owner = editorCallbacks;
    }

    // Joins the versions as "name/version" entries separated by spaces
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            // The separator goes only between entries, so there is no trailing space, and an empty
            // set gives an empty string.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        String str = this.joinedVersions;
        EditorCallbacks editorCallbacks = this.owner;
        Set set;
        synchronized ((HashSet) editorCallbacks.target) {
            set = Collections.unmodifiableSet((HashSet) editorCallbacks.target);
        }
        // With an empty owner set the stored string is returned as is, with no extra space after
        // it.
        if (set.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder().append(str).append(' ');
        Set set2;
        synchronized ((HashSet) editorCallbacks.target) {
            // The set is copied inside the lock, so joining it later does not iterate the live set
            // while another thread changes it.
            set2 = Collections.unmodifiableSet(new HashSet((HashSet) editorCallbacks.target));
        }
        sb.append(joinVersions(set2));
        return sb.toString();
    }
}
