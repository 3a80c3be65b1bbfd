/*
 * Static helpers: one opens a read-only asset descriptor for a media URI through MediaStore with
 * no cancellation signal, and the other returns the en-US locale with the POSIX variant.
 */
package app.backpress;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.util.Locale;

public abstract class MediaFileUtils {

    public static AssetFileDescriptor openAssetFile(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        return MediaStore.openAssetFileDescriptor(resolver, uri,
                "r",
                null);
    }

    public static Locale posixLocale() {
        return Locale.of("en", "US", "POSIX");
    }
}
