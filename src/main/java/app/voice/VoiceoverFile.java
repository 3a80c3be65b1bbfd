/*
 * Fixes a path at construction: the context's files directory, a separator, then "voiceover"
 * followed by System.currentTimeMillis(); no file is created.
 */
package app.voice;

import android.content.Context;

import java.io.File;

public final class VoiceoverFile {
    public final String path;

    public VoiceoverFile(Context context) {
        StringBuilder builder = new StringBuilder(context.getFilesDir().getPath());
        builder.append(File.separator);
        builder.append("voiceover");
        builder.append(System.currentTimeMillis());
        this.path = builder.toString();
    }
}
