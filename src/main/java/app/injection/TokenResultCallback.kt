/*
 * Passes the tokenResult field of each TokenResult it receives to the bundle's remote method.
 */
package app.injection

import app.analytics.TokenResult
import app.captcha.ValueConsumer
import app.network2.ServiceBundle

class TokenResultCallback(
    val tokenSource: ServiceBundle,
) : ValueConsumer<TokenResult> {
    override fun accept(value: TokenResult) {
        tokenSource.remote(value.tokenResult)
    }
}
