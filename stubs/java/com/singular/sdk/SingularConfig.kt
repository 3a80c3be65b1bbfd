// Stand-in for the Singular attribution SDK's configuration (com.singular.sdk.SingularConfig),
// which no registry here serves. It holds the values the app sets.
package com.singular.sdk

class SingularConfig(val apiKey: String, val secret: String) {
    var sessionTimeoutSec: Int = 0
}
