// Stand-in for the Singular attribution SDK (com.singular.sdk.Singular): an attribution service
// is not rebuilt. init keeps the configuration and reports nothing anywhere.
package com.singular.sdk

import android.content.Context

object Singular {
    var config: SingularConfig? = null

    fun init(context: Context, config: SingularConfig): Boolean {
        this.config = config
        return true
    }
}
