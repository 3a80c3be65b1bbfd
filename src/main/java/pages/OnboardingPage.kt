/*
 * Builds every onboarding page from one layout: each subclass passes a title and description
 * string resource, and the fragment puts them into the inflated view.
 */
package pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.lanrovo.jalvomex.R

/**
 * One onboarding page: a picture and its title and description (fragment_onboarding_page).
 */
abstract class OnboardingPage(
    @StringRes val title: Int,
    @StringRes val description: Int,
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_page, container, false)
        // setText(Int) takes a string resource ID, so the resource is resolved to text in the
        // current locale.
        view.findViewById<TextView>(R.id.onboardingTitle).setText(title)
        view.findViewById<TextView>(R.id.onboardingDescription).setText(description)
        return view
    }
}
