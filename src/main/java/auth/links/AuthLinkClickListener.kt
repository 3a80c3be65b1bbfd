/*
 * Handles a click on a legal link by passing the matching string resource and web address to
 * openLink.
 */
package auth.links

import app.di.definitions2.ClickEvent
import app.di.definitions2.ClickListener
import com.lanrovo.jalvomex.R

class AuthLinkClickListener(
    val linkType: Int,
    val openLink: (Int, String) -> Unit,
) : ClickListener {
    override fun onClick(it: ClickEvent) {
        // A linkType of 0 opens the terms; any other value opens the privacy policy.
        when (linkType) {
            0 -> openLink.invoke(
                R.string.auth_terms,
                "https://www.videoapp.example/terms-and-conditions"
            )
            else -> openLink.invoke(
                R.string.auth_policy,
                "https://www.videoapp.example/privacy-policy"
            )
        }
    }
}
