// Stand-in for the Giphy SDK's entry point (com.giphy.sdk.ui.Giphy), which no registry here
// serves. It only keeps the API key it is configured with; nothing is fetched.
package com.giphy.sdk.ui

import android.content.Context

object Giphy {
    var apiKey: String? = null

    fun configure(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }
}
