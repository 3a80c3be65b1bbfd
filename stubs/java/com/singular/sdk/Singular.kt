// Stand-in for the Singular attribution SDK (com.singular.sdk.Singular): an attribution service
// is not rebuilt. It keeps the configuration and the custom user id the app sets, and reports
// nothing anywhere.
package com.singular.sdk

import android.content.Context

object Singular {
    var config: SingularConfig? = null
    var userId: String? = null

    fun init(context: Context, config: SingularConfig): Boolean {
        this.config = config
        return true
    }

    fun isInitialized(): Boolean = config != null

    fun setCustomUserId(id: String) {
        userId = id
    }

    fun unsetCustomUserId() {
        userId = null
    }
}
