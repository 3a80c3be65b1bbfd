package colorui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.lanrovo.videoeditor.ui.colors.ColorFragment

/** The Color tab's preview: its loader goes once the page has loaded. */
class ColorWebChromeClient(private val fragment: ColorFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (newProgress == 100 && fragment.view != null) fragment.binding.webViewLoader.visibility = View.GONE
    }
}
