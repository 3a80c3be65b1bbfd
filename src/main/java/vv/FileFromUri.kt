package vv

import android.net.Uri
import java.io.File

/** The file a file address names (ExportClickListener's share before Android 10, where the exported video is a file). */
fun fileFromUri(uri: Uri): File = File(requireNotNull(uri.path) { "Not a file address: $uri" })
