/*
 * Click handler with two behaviours chosen by kind; it casts its four untyped slots to the types
 * each branch expects, so the argument order must match. Kind 0 flips the privacy dialog between
 * private and unlisted, animates the label and writes the chosen name into a shared Ref holder
 * that the creating code reads back. Any other kind applies a track selection to a media3 Player,
 * then dismisses dialog.e.W.
 */
package app.dialogs

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import com.google.common.collect.ImmutableList
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.Ref

class VisibilityClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = first as PrivacySwitchDialog
                val context = second as Context
                val policyTxt = third as TextView
                // Ref.ObjectRef is the box Kotlin uses for a captured var, so setting element here
                // changes that variable in the code that built this listener.
                val visibility = fourth as Ref.ObjectRef<String>
                // isPrivate holds the state from before this click; each branch flips it and
                // records the matching name.
                if (dialog.isPrivate) {
                    PrivacySwitchDialog.showUnlistedText(context, policyTxt)
                    dialog.isPrivate = false
                    visibility.element = "UNLISTED"
                } else {
                    policyTxt.text = context.getString(R.string.settings_changeVisibility_private)
                    // A translation of zero brings the label back to its start, undoing the slide
                    // made by showUnlistedText.
                    ObjectAnimator.ofFloat(policyTxt, "translationX", 0f)
                        .apply {
                            duration = 200
                            start()
                        }
                    dialog.isPrivate = true
                    visibility.element = "PRIVATE"
                }
            }
            else -> {
                val dialog = first as k9.d_2
                val filter = second as Player
                val track = third as TrackGroup
                val trackValue = fourth as k9.k
                // When the player does not report this command as available, the click does
                // nothing and the dialog stays open.
                if (filter.isCommandAvailable(29)) {
                    // Track selection parameters cannot be changed in place, so a rebuilt copy
                    // with the override and the track type enabled is assigned back to the player.
                    filter.trackSelectionParameters =
                        filter.trackSelectionParameters.buildUpon()
                            .setOverrideForType(TrackSelectionOverride(track, ImmutableList.of(trackValue.b)))
                            .setTrackTypeDisabled(trackValue.a.b.c, false).build()
                    val resolvedCategory = trackValue.c
                    // trackValue.c is written to index 1 of that array only when dialog.f is 0;
                    // any other value skips the write.
                    when (dialog.f) {
                        0 -> {
                            (dialog.g.R.f as Array<String>)[1] = resolvedCategory
                        }

                        else -> {}
                    }
                    dialog.e.W.dismiss()
                }
            }
        }
    }
}
