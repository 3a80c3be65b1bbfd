package app.navigation.api

import android.content.Context
import app.network2.ParcelableBase

/** Opens the Redwood editor on a project, from where the app is (to edit it, or with another origin). */
interface RedwoodNavigation {
    fun openRedwood(context: Context, projectID: Long)

    fun openRedwoodWithOrigin(context: Context, projectID: Long, from: ParcelableBase)
}
