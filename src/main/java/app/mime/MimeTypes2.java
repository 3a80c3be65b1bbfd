/*
 * Holds the platform MimeTypeMap singleton and a map built by e_2.c from heif, image/heif, heic
 * and image/heic.
 */
package app.mime;

import android.webkit.MimeTypeMap;

import java.util.Map;

import ze.e_2;

public abstract class MimeTypes2 {

    public static final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

    public static final Map mimeAliases;

    static {
        e_2.c("image/heif", "heif", "image/heic", "heic");
        mimeAliases = e_2.c("heif", "image/heif", "heic", "image/heic");
    }
}
