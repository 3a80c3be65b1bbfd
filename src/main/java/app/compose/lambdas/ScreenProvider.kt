/*
 * Returns a no-argument callback whose result depends on branch. Variant 0 clears a u1.u0_2 state
 * to null, a few variants build or look up an object from target, and most return target cast to
 * one fragment type. Any branch outside 0 to 28 calls target as a one-argument function. The cast
 * in each branch is the only check, so a branch paired with the wrong target fails with
 * ClassCastException when invoked, not when constructed. ContentLambda uses variant 1 with a
 * Context and variant 0 with its selection state.
 */
package app.compose.lambdas

import android.content.Context
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrovo.myprofile.ui.DeleteAccountFragment
import com.lanrovo.myprofile.ui.DeleteAccountReasonFragment
import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment
import com.lanrovo.myprofile.ui.WebViewsActivity
import com.lanrovo.redwood.sticker.fragment.EmojiFragment
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
import com.lanrovo.redwood.toolbox.fragment.AdjustFragment
import com.lanrovo.redwood.toolbox.fragment.AlignFragment
import com.lanrovo.redwood.toolbox.fragment.ColorsFragment
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.MotionFragment
import com.lanrovo.redwood.toolbox.fragment.OpacityFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.redwood.toolbox.fragment.SpeedFragment
import com.lanrovo.redwood.toolbox.fragment.TransformFragment
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.redwood.toolbox.fragment.VolumeFragment
import com.lanrovo.videoeditor.ui.colors.ColorFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.videoeditor.ui.style.FontsFragment
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import com.lanrovo.videoeditor.ui.style.StylesFragment
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

class ScreenProvider(
    val branch: Int,
    val target: Any?,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                (target as u1.u0_2<Any?>).value = null
                return Unit
            }

            1 -> return k7.m_2(target as Context).a()
            // Variants 2 and 5 to 23, and 26 to 28, return target itself once the cast succeeds.
            2 -> return target as EmojiFragment
            // Variant 3 returns FontsFragment.j0(), and variant 4 looks up eg0.a_2 through
            // o60.a_2.p of the StyleChildFragment.
            3 -> return (target as FontsFragment).j0()
            4 -> return o60.a_2.p(target as StyleChildFragment)
                .f(eg0.a_2::class, null, null)
            5 -> return target as StylesFragment
            6 -> return target as ColorFragment
            7 -> return target as RedwoodTemplateScreenSelectionFragment
            8 -> return target as AdjustFragment
            9 -> return target as AlignFragment
            10 -> return target as ColorsFragment
            11 -> return target as FilterFragment
            12 -> return target as MotionFragment
            13 -> return target as OpacityFragment
            14 -> return target as RecordFragment
            15 -> return target as SpeedFragment
            16 -> return target as TransformFragment
            17 -> return target as TransitionFragment
            18 -> return target as TrimFragment
            19 -> return target as VolumeFragment
            20 -> return target as RenderingFragment
            21 -> return target as DeleteAccountFragment
            22 -> return target as DeleteAccountReasonFragment
            23 -> return target as DeleteAccountVerificationFragment
            24 -> {
                val inflater = (target as WebViewsActivity).layoutInflater
                // The layout is inflated with no parent and not attached, so view is the layout
                // root.
                val view = inflater.inflate(R.layout.activity_web_views, null, false)
                // i always holds the id being checked. When a lookup returns null, the nested
                // checks stop and the exception names that view. For example, if header is found
                // but mediaLibProgressBar is missing, i stays at R.id.mediaLibProgressBar.
                var i = R.id.header
                if (xj.f_2.j(view, R.id.header) as ConstraintLayout? != null) {
                    i = R.id.mediaLibProgressBar
                    val progressView = xj.f_2.j(view, R.id.mediaLibProgressBar) as AVLoadingIndicatorView?
                    if (progressView != null) {
                        i = R.id.moreWebView
                        val webView = xj.f_2.j(view, R.id.moreWebView) as WebView?
                        if (webView != null) {
                            i = R.id.webViewBack
                            val button = xj.f_2.j(view, R.id.webViewBack) as ImageButton?
                            if (button != null) {
                                i = R.id.webViewsTitle
                                val titleView = xj.f_2.j(view, R.id.webViewsTitle) as TextView?
                                if (titleView != null) {
                                    // v10.e_2 is built only when all five views are found, and the
                                    // inflated root is cast to ConstraintLayout.
                                    return v10.e_2(
                                        view as ConstraintLayout, progressView, webView, button, titleView,
                                    )
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(i)
                // getResourceName turns the id in i into its resource name for the message.
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            // Reaches through getKoin() on a j00.a_2 target and requests p10.c_2 with two null
            // arguments.
            25 -> return (target as j00.a_2).getKoin().c.d
                .f(p10.c_2::class, null, null)
            26 -> return target as AddMusicFragment
            27 -> return target as MusicLibraryFragment
            28 -> return target as UploadedMusicFragment
            else -> {
                (target as (Any?) -> Any?).invoke(m70.k.a)
                return Unit
            }
        }
    }
}
