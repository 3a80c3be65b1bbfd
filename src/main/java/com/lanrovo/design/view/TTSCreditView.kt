/*
 * Shows text-to-speech credit status as a horizontal line of text inside a LinearLayout. The
 * constructor inflates view_tts_credit into this view and binds its four required children by id,
 * failing early if any is absent. bindState then maps each TtsCreditState subtype to the credit
 * text, the visibility of the Upgrade and Contact Us links, and their click callbacks. State types
 * it does not recognise hide the whole container.
 */
package com.lanrovo.design.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.lanrovo.jalvomex.R
import databinding.ViewTtsCreditBinding
import logging.AppLog
import ttscredit.CreditsRemaining
import ttscredit.CreditsWithAction
import ttscredit.LessThanOneMinute
import ttscredit.NoCredits
import ttscredit.TtsCreditAction
import ttscredit.TtsCreditState

public class TTSCreditView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Set once in init. All of bindState's view access goes through it.
     */
    private val binding: ViewTtsCreditBinding

    /**
     * Read only inside bindState, so a new colour takes effect on the next bindState call.
     */
    var actionTextColor: Int = context.getColor(R.color.v300)

    init {
        val view = inflate(context, R.layout.view_tts_credit, this)
        // The lookups are nested, so each child is searched only after the ones before it were
        // found.
        binding = run {
            // Tracks the id of the first required child that could not be found
            var missingId = R.id.container
            val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container)
            if (container != null) {
                // The container was found, so if the next lookup fails the error names
                // tts_contact_us_text.
                missingId = R.id.tts_contact_us_text
                val contactUsText = ViewBindings.findChildViewById<TextView>(view, R.id.tts_contact_us_text)
                if (contactUsText != null) {
                    missingId = R.id.tts_credit_text
                    val creditText = ViewBindings.findChildViewById<TextView>(view, R.id.tts_credit_text)
                    if (creditText != null) {
                        missingId = R.id.tts_upgrade_now_text
                        val upgradeNowText = ViewBindings.findChildViewById<TextView>(view, R.id.tts_upgrade_now_text)
                        if (upgradeNowText != null) {
                            // All four children exist, so the binding is returned and the throw
                            // below is skipped.
                            return@run ViewTtsCreditBinding(view, container, contactUsText, creditText, upgradeNowText)
                        }
                    }
                }
            }
            // missingId now holds the first id that was not found, for example tts_credit_text
            // when only that view is missing.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Can be called repeatedly. Each call replaces both click listeners and resets visibility, so
     * no earlier state carries over. A null callback leaves its link clickable but makes the click
     * do nothing.
     */
    fun bindState(
        ttsCreditState: TtsCreditState,
        onUpgradeClick: (() -> Unit)?,
        onContactUsClick: (() -> Unit)?
    ) {
        AppLog.tree.debug("TTS credit state: $ttsCreditState")
        val upgradeNowText = binding.ttsUpgradeNowText
        val creditText = binding.ttsCreditText
        val contactUsText = binding.ttsContactUsText
        upgradeNowText.setOnClickListener {
            onUpgradeClick?.invoke()
        }
        // Both links are recoloured on every bind, including states where they end up hidden.
        upgradeNowText.setTextColor(actionTextColor)
        contactUsText.setOnClickListener {
            onContactUsClick?.invoke()
        }
        contactUsText.setTextColor(actionTextColor)
        // The container is made visible before the branch, so only the else case hides it. A later
        // valid state shows it again.
        binding.container.visibility = View.VISIBLE
        when (ttsCreditState) {
            is CreditsRemaining -> {
                contactUsText.visibility = View.GONE
                upgradeNowText.visibility = View.GONE
                // Example: count 3 with isWeekly true formats tts_credit_weekly_count with 3. With
                // isWeekly false it uses the monthly string.
                val count = ttsCreditState.count
                creditText.text =
                    if (ttsCreditState.isWeekly) context.getString(R.string.tts_credit_weekly_count, count)
                    else context.getString(R.string.tts_credit_monthly_count, count)
            }
            is CreditsWithAction -> {
                val count = ttsCreditState.count
                val action = ttsCreditState.action
                // Only Upgrade shows this link and only ContactUs shows the other one, so any
                // other action hides both.
                upgradeNowText.visibility = if (action == TtsCreditAction.Upgrade) View.VISIBLE else View.GONE
                contactUsText.visibility = if (action == TtsCreditAction.ContactUs) View.VISIBLE else View.GONE
                // OR-ing the flag adds the underline without clearing other paint flags, and
                // repeated binds leave it unchanged.
                upgradeNowText.paintFlags = upgradeNowText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                contactUsText.paintFlags = contactUsText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                creditText.text =
                    if (ttsCreditState.isWeekly) context.getString(R.string.tts_credit_weekly_count, count)
                    else context.getString(R.string.tts_credit_monthly_count, count)
            }
            is LessThanOneMinute -> {
                val action = ttsCreditState.action
                upgradeNowText.visibility = if (action == TtsCreditAction.Upgrade) View.VISIBLE else View.GONE
                contactUsText.visibility = if (action == TtsCreditAction.ContactUs) View.VISIBLE else View.GONE
                upgradeNowText.paintFlags = upgradeNowText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                contactUsText.paintFlags = contactUsText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // This state shows a fixed message, and any count field is not used.
                creditText.setText(R.string.tts_less_one_min)
            }
            is NoCredits -> {
                val action = ttsCreditState.action
                upgradeNowText.visibility = if (action == TtsCreditAction.Upgrade) View.VISIBLE else View.GONE
                contactUsText.visibility = if (action == TtsCreditAction.ContactUs) View.VISIBLE else View.GONE
                upgradeNowText.paintFlags = upgradeNowText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                contactUsText.paintFlags = contactUsText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // Uses the same link rules as the other action states, with a fixed no-credits
                // message.
                creditText.setText(R.string.tts_no_credits)
            }
            else -> {
                // Any other TtsCreditState subtype hides the whole view. The listeners and colours
                // set above still stay attached.
                binding.container.visibility = View.GONE
            }
        }
    }
}
