package web

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.navigation.NavController

/**
 * Opens the web page [url] on the device, its choice of app titled [titleRes] (missing from the
 * tree; written from app/mivovia/navigation/NavActions, its caller).
 */
fun NavController.openWebPage(@StringRes titleRes: Int, url: String) {
    val page = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    context.startActivity(Intent.createChooser(page, context.getString(titleRes)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
