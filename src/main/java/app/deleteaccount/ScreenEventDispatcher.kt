/*
 * Routes callbacks from many screens through one Function1 object. The constructor's caseId picks
 * a branch of invoke. The bound receiver inherited from FunctionReferenceImpl is cast to whatever
 * that branch drives: a fragment, view model, view or activity. Each branch casts its argument to
 * the type it expects, so pairing a caseId with the wrong receiver or argument fails with
 * ClassCastException. Most branches forward the argument to a view model as an intent or action,
 * or write it into a fragment's views, and case 25 hands editor events to handleEditorEvent;
 * invoke returns Unit except in case 2, which returns whether a key event was consumed.
 */
package app.deleteaccount

import android.app.ActivityOptions
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment
import com.lanrovo.paywall.ui.PremiumSubscriptionsFragment
import com.lanrovo.redwood.templates.screen.CropEditFragment
import com.lanrovo.redwood.templates.screen.ImageAreaFragment
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import com.lanrovo.redwood.templates.screen.TextAreaFragment
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.ui.music.recorder.VoiceRecorderFragment
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import app.dialogs.showAlert
import app.dialogs.showConfirmation
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

/**
 * The first six parameters go unchanged to FunctionReferenceImpl, which keeps receiver as the
 * object each branch casts; caseId is fixed per instance, so one instance always runs the same
 * branch of invoke.
 */
class ScreenEventDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Handles the events of case 25 against a RedwoodScreenEditFragment receiver, choosing the
     * branch by the event's runtime type or, for object events, by equality. An event matching
     * none of the branches throws NoWhenBranchMatchedException.
     */
    private fun handleEditorEvent(arg: Any?): Any {
        val event = arg as app.actions.EditorEvent
        val fragment = this.receiver as RedwoodScreenEditFragment
        // Opens the crop editor as a child fragment placed in the fragment's own container, so it
        // stacks over the editor instead of replacing the activity's content.
        if (event is app.actions.AreaScreenId) {
            val screenId = event.screenId
            val areaId = event.areaId
            val state = fragment.viewModel.projectState.value
            // A null project state (nothing posted yet) sends -1L as the template id instead of
            // failing.
            val templateId = state?.templateId ?: -1L
            val projectId = fragment.projectId
            val cropFragment = CropEditFragment()
            // The same four string keys are used for the trimmer below, so both child screens
            // receive their ids in one shape.
            cropFragment.arguments = bundleOf(
                "screen_id" to screenId,
                "areaId" to areaId,
                "used_templateId_key" to templateId,
                "my_videos_project_id_key" to projectId
            )
            // The listener is a field set on the new instance; only the four values above travel
            // in the Bundle.
            cropFragment.cropEditFragmentListener = fragment.viewModel.cropListener
            // The entry goes on the back stack so that CloseScreenEvent's popBackStack removes it.
            // setCustomAnimations comes before add because animations apply only to operations
            // added after the call; the same pair serves enter, exit, pop-enter and pop-exit.
            fragment.childFragmentManager.beginTransaction()
                .addToBackStack("ImageCropper")
                .setCustomAnimations(R.anim.goup, R.anim.godown, R.anim.goup, R.anim.godown)
                .add(fragment.binding.fragmentContainer.id, cropFragment, "ImageCropper")
                .commit()
        } else if (event is app.actions.VideoTrimEvent) {
            val screenId = event.screenId
            val areaId = event.areaId
            // Unlike the crop branch, the template id comes from the event rather than from the
            // view model's project state.
            val templateId = event.templateId
            val projectId = fragment.projectId
            val trimmerFragment = IntroVideoTrimmerFragment()
            trimmerFragment.arguments = bundleOf(
                "screen_id" to screenId,
                "areaId" to areaId,
                "used_templateId_key" to templateId,
                "my_videos_project_id_key" to projectId
            )
            trimmerFragment.videoTrimEventListener = fragment.viewModel.trimListener
            fragment.childFragmentManager.beginTransaction()
                .addToBackStack("VideoTrimmer")
                .setCustomAnimations(R.anim.goup, R.anim.godown, R.anim.goup, R.anim.godown)
                .add(fragment.binding.fragmentContainer.id, trimmerFragment, "VideoTrimmer")
                .commit()
        } else if (event is app.actions.ExportOptionsEvent) {
            // Once the export options arrive, the list is submitted and the dialog's loading
            // indicator is hidden, replacing the spinner with the options.
            fragment.exportOptionAdapter.submitList(event.options)
            (fragment.dialogBinding.loadingIndicator as AVLoadingIndicatorView).visibility = View.GONE
        } else if (event == app.actions.CloseScreenEvent) {
            // Pops only the topmost child entry, e.g. the cropper or trimmer added above.
            fragment.childFragmentManager.popBackStack()
        } else if (event is app.actions.OpenPaywallEvent) {
            // The render options dialog is dismissed before the paywall opens, so it isn't left
            // under the paywall.
            fragment.dialogRendOptions.dismiss()
            fragment.paywallNavigator.open(fragment.requireActivity(), analyticsData = event.analyticsData)
        } else {
            // The last branch accepts only DismissRenderOptionsEvent; any other unmatched event
            // throws.
            if (event != app.actions.DismissRenderOptionsEvent) {
                throw NoWhenBranchMatchedException()
            }
            fragment.dialogRendOptions.dismiss()
        }
        return Unit
    }

    /**
     * Runs the branch chosen by caseId with arg; a caseId outside 0 to 28 falls to the final else
     * branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            // Case 0: shows the outcome of the account deletion verification as a result string.
            0 -> {
                val result = arg as String
                val fragment = this.receiver as DeleteAccountVerificationFragment
                // The progress bar is hidden whatever the result, including strings matched by
                // neither check below.
                fragment.binding.progressBar.visibility = View.GONE
                // "INVALID_TOKEN" reveals the error text and turns all six code boxes red; nothing
                // here resets them on a later result.
                if (result == "INVALID_TOKEN") {
                    fragment.binding.errorMessage.visibility = View.VISIBLE
                    fragment.binding.codeBox1.setBackgroundResource(R.drawable.shape_delete_account_red)
                    fragment.binding.codeBox2.setBackgroundResource(R.drawable.shape_delete_account_red)
                    fragment.binding.codeBox3.setBackgroundResource(R.drawable.shape_delete_account_red)
                    fragment.binding.codeBox4.setBackgroundResource(R.drawable.shape_delete_account_red)
                    fragment.binding.codeBox5.setBackgroundResource(R.drawable.shape_delete_account_red)
                    fragment.binding.codeBox6.setBackgroundResource(R.drawable.shape_delete_account_red)
                }
                if (result == "SUCCESS") {
                    // On "SUCCESS" the fragment, the result key and a bundle with
                    // deletion_status_key set to "SUCCESS" are passed on, and then
                    // kd.a_2.m(fragment).g() runs.
                    wj0.b_2.E(
                        fragment,
                        "delete_account_result_key",
                        bundleOf("deletion_status_key" to "SUCCESS")
                    )
                    kd.a_2.m(fragment).g()
                }
            }
            // Case 1: renames the recording to the chosen name with an .mp3 extension in its own
            // directory, e.g. name "take1" with the recording in /cache/rec gives
            // /cache/rec/take1.mp3.
            1 -> {
                val name = arg as String
                val fragment = this.receiver as VoiceRecorderFragment
                val recordedFile = fragment.recording?.first
                val directory = recordedFile?.parentFile.toString()
                val file = File(directory, name + ".mp3")
                recordedFile?.renameTo(file)
                // The URI is built for the renamed path under the given authority; onRecordSaved
                // gets it only when non-null, and the dialog is dismissed in either case.
                val uri = FileProvider.d(fragment.requireContext(), file, "com.lanrovo.jalvomex.fileprovider")
                if (uri != null) {
                    fragment.onRecordSaved?.invoke(uri)
                }
                fragment.dismiss()
            }
            // Case 2: handles one key event and returns a Boolean telling the caller whether it
            // was consumed. This is the only branch whose result is not Unit.
            2 -> {
                val keyEvent = (arg as b3.b_2).a
                val input = this.receiver as s0.j1
                val selectionState = input.f
                val editable = input.d
                // A code point is looked up only when s0.w0_2.w accepts the event; otherwise the
                // event goes on to the command path.
                val codePoint = if (s0.w0_2.w(keyEvent)) input.i.a(keyEvent) else null
                // appendCodePoint writes a supplementary code point as a surrogate pair, e.g.
                // U+1F600 becomes a two-char string, so the commit command carries the whole
                // character.
                val commitCommand = if (codePoint != null) {
                    z3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }
                // A typed character counts as consumed only when editable is true; in a read-only
                // field it returns false and nothing is applied.
                val consumed = if (commitCommand != null) {
                    if (editable) {
                        input.a(wj0.b_2.s(commitCommand))
                        // After the character is applied, selectionState.a is cleared to null.
                        selectionState.a = null
                        true
                    } else {
                        false
                    }
                } else if (b3.c_2.c(keyEvent) == 2) {
                    // 2 is the key-down event type
                    val command = input.j.b(keyEvent)
                    // A command is run when its g flag is false, or when the input is editable; a
                    // missing command or a flagged command on a read-only input returns false.
                    if (command != null && (!command.g || editable)) {
                        // The holder starts at true and is handed to runCommand, so its value
                        // after the run, not a constant, becomes the result.
                        val commandConsumed = Ref.BooleanRef()
                        commandConsumed.element = true
                        val runCommand = p1.c9_2(command, input, commandConsumed, 12)
                        val value = input.c
                        val offsetMapping = input.g
                        val layoutResult = input.a.d()
                        // runCommand acts on a selection object built from the current value,
                        // offset mapping, layout result and selectionState, and its results are
                        // then read back from that object.
                        val selection = g1.p0_2(value, offsetMapping, layoutResult, selectionState)
                        runCommand.invoke(selection)
                        val sameSelection = u3.o0_2.c(selection.f, value.b)
                        val text = selection.g
                        // A new value is pushed through input.k only when the selection range or
                        // the text changed. For example, a key that leaves both the range and the
                        // text as they were sends no update.
                        if (!sameSelection || text != value.a) {
                            input.k.invoke(z3.w_2.b(value, text, selection.f, 4))
                        }
                        // This flag is set whenever a command ran, whether or not the value
                        // changed, and is skipped when input.h is null.
                        input.h?.e = true
                        commandConsumed.element
                    } else {
                        false
                    }
                } else {
                    false
                }
                return consumed
            }
            3 -> {
                // Case 3: the numeric argument is narrowed to Int and passed to the pager.
                val position = (arg as Number).toInt()
                (this.receiver as app.viewmodel6.AssetViewModel).pager.t0(position)
            }
            4 -> {
                // Case 4: creating a project from a template detail carries paywall analytics
                // tagged with the mapped source, the template detail tool and the premium template
                // reason.
                val template = arg as app.model.TemplateDetail
                val viewModel = this.receiver as ui.TemplatesDetailScreenPageViewModel
                val paywallSource = ui.TemplatesDetailScreenPageViewModel.mapSource(viewModel.args.getSource())
                val analytics = app.paywall.analytics.PaywallAnalyticsData(
                    paywallSource,
                    app.paywall.analytics.PaywallTool.TEMPLATE_DETAIL,
                    app.paywall.analytics.PaywallReason.PREMIUM_TEMPLATE
                )
                viewModel.sendAction(ui.CreateProjectAction(analytics, template))
            }
            5 -> {
                // Case 5: the position is handed to a coroutine block launched in the view model's
                // scope rather than acted on here.
                val position = (arg as Number).toInt()
                val viewModel = this.receiver as mivovia.customize.mvi.TemplatesViewModel
                mi0.CoroutineLauncher.launch(viewModel.scope, null, null, app.core.ResumableBlock(viewModel, position, null, 14), 3)
            }
            6 -> {
                val item = arg as app.model.TemplateItem
                val viewModel = this.receiver as mivovia.customize.mvi.TemplatesViewModel
                // Case 6: a tapped template item becomes an OnTemplateItemClick intent.
                viewModel.onIntent(mivovia.customize.mvi.OnTemplateItemClick(item))
            }
            7 -> {
                // Case 7: like case 5, the chosen aspect ratio is handled inside a coroutine
                // launched in the view model's scope.
                val aspectRatio = arg as app.model.AspectRatio
                val viewModel = this.receiver as mivovia.customize.mvi.TemplatesViewModel
                mi0.CoroutineLauncher.launch(viewModel.scope, null, null, app.coroutines4.SuspendTask(viewModel, aspectRatio, null, 10), 3)
            }
            8 -> {
                // Case 8: the chosen voice becomes a ChangeSelectedSpeaker intent.
                val voice = arg as TTSVoiceDto
                val viewModel = this.receiver as mivovia.customize.mvi.TemplatesViewModel
                viewModel.onIntent(mivovia.customize.mvi.ChangeSelectedSpeaker(voice))
            }
            9 -> {
                // Cases 9 to 11 send each password field's new text as its own intent, so the
                // three fields stay separate in the view model.
                val newText = arg as String
                (this.receiver as app.changepassword.PasswordViewModel).onIntent(app.changepassword.OldPasswordChange(newText))
            }
            10 -> {
                val newText = arg as String
                (this.receiver as app.changepassword.PasswordViewModel).onIntent(app.changepassword.NewPasswordChange(newText))
            }
            11 -> {
                val newText = arg as String
                (this.receiver as app.changepassword.PasswordViewModel).onIntent(app.changepassword.RepeatNewPasswordChange(newText))
            }
            12 -> {
                // Case 12: OnDismiss is sent first; then the speaker whose id matches is selected.
                // For example, with speakers of ids 3 and 7, id 7 selects the second, while id 9
                // or a null list changes nothing.
                val speakerId = (arg as Number).toInt()
                val viewModel = this.receiver as app.brarivia.SpeakerSelectionViewModel
                viewModel.onIntent(app.brarivia.OnDismiss)
                val speakers = viewModel.speakers
                if (speakers != null) {
                    val speaker = speakers.firstOrNull { it.id == speakerId }
                    if (speaker != null) {
                        viewModel.sendAction(app.brarivia.SetSelectedSpeaker(speaker))
                    }
                }
            }
            13 -> {
                val speakerId = (arg as Number).toInt()
                val viewModel = this.receiver as app.brarivia.SpeakerSelectionViewModel
                // Case 13: the lookup goes through the state's selectedItems, while the
                // SetSelectedSpeaker below looks through the speakers list, so one id may match in
                // one list and not the other.
                val selected = viewModel.state.value.selectedItems.firstOrNull { it.id == speakerId }
                viewModel.selectedSpeaker = selected
                val player = viewModel.player
                // Three outcomes: with no matching item the player gets a0(false); an item already
                // PLAYING is stopped through stopPlayback; any other item has its preview URL
                // passed to the player between b() and a0(true).
                if (selected == null) {
                    player.a0(false)
                } else if (selected.playbackState == playerpool.PlaybackState.PLAYING) {
                    viewModel.stopPlayback()
                } else {
                    player.b()
                    player.G0(a7.j0_2.c(selected.previewUrl))
                    player.a0(true)
                }
                // This runs after every playback outcome above, so a tap also selects the speaker
                // when it is in the speakers list.
                val speakers = viewModel.speakers
                if (speakers != null) {
                    val speaker = speakers.firstOrNull { it.id == speakerId }
                    if (speaker != null) {
                        viewModel.sendAction(app.brarivia.SetSelectedSpeaker(speaker))
                    }
                }
            }
            14 -> {
                val status = arg as app.render.status.RenderState
                val fragment = this.receiver as PreviewFragment
                // Case 14: the loader is hidden for any of these five states; other states leave
                // it as it was.
                if (status is app.render.status.RenderSucceeded || status is app.render.status.RenderFailed || status is app.render.status.RenderCancelled ||
                    status is app.render.status.PreviewReady || status is app.render.status.PreviewFailed
                ) {
                    fragment.binding.loader.visibility = View.GONE
                }
            }
            15 -> {
                val screen = arg as Screen
                val viewModel = this.receiver as app.preview2.ProjectViewModel
                // Case 15: screen.id!! throws NullPointerException for a screen without an id.
                viewModel.dispatch(app.editor4.ScreenListAction(screen.id!!, 1))
            }
            16 -> {
                val position = (arg as Number).toInt()
                val listView = this.receiver as uj.PagedListView
                // Case 16: the position is only logged; the posted task is built without it and
                // runs on a later pass of the view's message queue.
                hl0.d_2.a.b("loadNextPage aroundPosition=$position")
                listView.post(uj.NextPageTask(0, listView))
            }
            17 -> {
                val position = (arg as Number).toInt()
                val viewModel = this.receiver as x30.TemplatesPageViewModel
                // Case 17: the same launch pattern as case 5, on the templates page view model.
                mi0.CoroutineLauncher.launch(viewModel.scope, null, null, app.core.ResumableBlock(viewModel, position, null, 17), 3)
            }
            18 -> {
                // Cases 18 and 19 send first and last name edits as separate intents.
                val name = arg as String
                (this.receiver as app.editname2.EditViewModel).onIntent(app.editname2.OnFirstNameChanged(name))
            }
            19 -> {
                val name = arg as String
                (this.receiver as app.editname2.EditViewModel).onIntent(app.editname2.OnLastNameChanged(name))
            }
            20 -> {
                // Case 20: renders a paywall view state in this order: loading state, plan
                // selection, headline, period tabs, prices and plan cards.
                val viewState = arg as app.subscription2.PaywallViewState
                val fragment = this.receiver as PremiumSubscriptionsFragment
                val isLoading = viewState.isLoading
                // Content and footer are shown exactly when the loading view is hidden, so the two
                // never appear together.
                fragment.binding.contentGroup.visibility = if (!isLoading) View.VISIBLE else View.GONE
                fragment.binding.footerGroup.visibility = if (!isLoading) View.VISIBLE else View.GONE
                fragment.binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE

                val firstPlan = viewState.firstPlan
                val secondPlan = viewState.secondPlan
                val thirdPlan = viewState.thirdPlan

                // With neither a second nor a third plan the activity finishes and nothing else is
                // drawn.
                if (secondPlan == null && thirdPlan == null) {
                    fragment.requireActivity().finish()
                } else {
                    // Period and selected plan are stored on the fragment first, because the
                    // branches below read them back from the fragment by ordinal.
                    fragment.period = viewState.period
                    fragment.selectedPlan = viewState.selectedPlan
                    (fragment.binding.periodTabs.weeklyTab as TextView).visibility =
                        if (firstPlan?.weeklyOffer != null) View.VISIBLE else View.GONE
                    val locale = viewState.locale
                    val isUpgrade = viewState.isUpgrade

                    // Ordinals 0, 1 and 2 pick the first, second or third plan; if the picked plan
                    // is null the activity finishes instead.
                    val selectedPlan = when (fragment.selectedPlan.ordinal) {
                        0 -> firstPlan
                        1 -> secondPlan
                        2 -> thirdPlan
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (selectedPlan == null) {
                        fragment.requireActivity().finish()
                    } else {
                        val weeklyIntroPrice = selectedPlan.weeklyIntroPrice
                        val monthlyIntroPrice = selectedPlan.monthlyIntroPrice
                        val yearlyIntroPrice = selectedPlan.yearlyIntroPrice
                        val headline = fragment.getString(R.string.paywall_headline)
                        val headlineMore = fragment.getString(R.string.paywall_headline_more)
                        // The headline must contain headlineMore: indexOf gives -1 otherwise, and
                        // setSpan with a negative start throws.
                        val highlightStart = headline.indexOf(headlineMore)

                        val spannable: Spannable = SpannableString.valueOf(headline)
                        // Underline and white colour cover the same range, e.g. "more" at index 4
                        // of the headline gives the span [4, 8).
                        spannable.setSpan(UnderlineSpan(), highlightStart, headlineMore.length + highlightStart, 0)
                        val colorWhite = fragment.requireContext().getColor(R.color.white)
                        spannable.setSpan(ForegroundColorSpan(colorWhite), highlightStart, headlineMore.length + highlightStart, 0)
                        fragment.binding.headline.text = spannable

                        fragment.binding.subtitle.text =
                            if (isUpgrade) fragment.getString(R.string.purchases_subscriptions_upgradeTo, selectedPlan.title)
                            else fragment.getString(R.string.purchases_subscriptions_unlimited_access)

                        // Number of visible period tabs
                        val tabCount =
                            if ((fragment.binding.periodTabs.weeklyTab as TextView).visibility == View.VISIBLE &&
                                (fragment.binding.periodTabs.monthlyTab as TextView).visibility == View.VISIBLE &&
                                (fragment.binding.periodTabs.yearlyTab as TextView).visibility == View.VISIBLE
                            ) 3
                            else if ((fragment.binding.periodTabs.monthlyTab as TextView).visibility == View.VISIBLE &&
                                (fragment.binding.periodTabs.yearlyTab as TextView).visibility == View.VISIBLE
                            ) 2
                            else 1

                        // Tabs span the root width less 32dp. For example, a 1080px root at
                        // density 3 leaves 984px, a third of 328px and a half of 492px.
                        val tabsWidth = fragment.binding.root.width - dh.Dimensions.dpToPx(32)
                        val tabsWidthFloat = tabsWidth.toFloat()
                        val thirdOfWidth = tabsWidthFloat / 3.0f
                        // The half-width default survives only in the yearly branch with exactly
                        // two tabs, putting the indicator at 492px in the example; every other
                        // branch overrides it.
                        var tabOffset = tabsWidthFloat / 2.0f
                        val periodLabel: Int
                        when (fragment.period.ordinal) {
                            0 -> {
                                fragment.setIntroOfferVisible(weeklyIntroPrice != null)
                                // The weekly branch requires a first plan (!! throws otherwise)
                                // and binds only it, with a missing weekly price shown as 0;
                                // second and third cards stay hidden for weekly further down.
                                firstPlan!!
                                fragment.bindFirstPlan(firstPlan.weeklyPrice ?: 0L, firstPlan.weeklyIntroPrice, locale)
                                periodLabel = R.string.purchases_subscriptions_weekly
                                tabOffset = 0.0f
                            }
                            1 -> {
                                fragment.setIntroOfferVisible(monthlyIntroPrice != null)
                                if (firstPlan != null) {
                                    fragment.bindFirstPlan(firstPlan.monthlyPrice, firstPlan.monthlyIntroPrice, locale)
                                }
                                if (secondPlan != null) {
                                    fragment.bindSecondPlan(secondPlan.monthlyPrice, secondPlan.monthlyIntroPrice, locale)
                                }
                                if (thirdPlan != null) {
                                    fragment.bindThirdPlan(thirdPlan.monthlyPrice, thirdPlan.monthlyIntroPrice, R.string.purchases_subscriptions_month, locale)
                                }
                                periodLabel = R.string.purchases_subscriptions_monthly
                                // Monthly sits in the second slot when the weekly tab exists
                                // (offset 328px in the example) and in the first slot otherwise
                                // (offset 0).
                                tabOffset = if (tabCount == 3) thirdOfWidth else 0.0f
                            }
                            2 -> {
                                fragment.setIntroOfferVisible(yearlyIntroPrice != null)
                                if (firstPlan != null) {
                                    fragment.bindFirstPlan(firstPlan.yearlyPrice, firstPlan.yearlyIntroPrice, locale)
                                }
                                if (secondPlan != null) {
                                    fragment.bindSecondPlan(secondPlan.yearlyPrice, secondPlan.yearlyIntroPrice, locale)
                                }
                                if (thirdPlan != null) {
                                    fragment.bindThirdPlan(thirdPlan.yearlyPrice, thirdPlan.yearlyIntroPrice, R.string.purchases_subscriptions_year, locale)
                                }
                                // Yearly: three tabs put it at two thirds (656px in the example),
                                // two tabs leave the half-width default, one tab puts it at 0.
                                if (tabCount != 2) {
                                    tabOffset = if (tabCount != 3) 0.0f else 2 * thirdOfWidth
                                }
                                periodLabel = R.string.purchases_subscriptions_yearly
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }

                        val defaultLocale = Locale.getDefault()
                        // For right-to-left languages the offset is negated, so the indicator
                        // moves the other way by the same distance.
                        if (app.auth3.LocaleUtils.rtlLanguages.contains(defaultLocale.language)) {
                            tabOffset = -tabOffset
                        }

                        // The first update places the indicator at once; later updates animate it
                        // over 150 ms, and the flag is cleared so that only the first update
                        // jumps.
                        if (fragment.isFirstTabUpdate) {
                            (fragment.binding.periodTabs.selectedTab as TextView).translationX = tabOffset
                            fragment.isFirstTabUpdate = false
                        } else {
                            (fragment.binding.periodTabs.selectedTab as TextView).animate().translationX(tabOffset).setDuration(150L)
                                .setInterpolator(r6.a_2(1)).start()
                        }
                        (fragment.binding.periodTabs.selectedTab as TextView).setText(periodLabel)

                        // Integer division splits the width evenly, and twice the left margin is
                        // removed, e.g. 984 / 3 = 328 and a 8px margin gives a 312px indicator.
                        val tabWidth = tabsWidth / tabCount
                        val selectedTab: View = fragment.binding.periodTabs.selectedTab as TextView
                        val layoutParams = selectedTab.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.width = tabWidth - layoutParams.leftMargin * 2
                        selectedTab.layoutParams = layoutParams

                        // Regular price and introductory price of the selected period
                        val prices = when (fragment.period.ordinal) {
                            0 -> Pair(selectedPlan.weeklyPrice, weeklyIntroPrice)
                            1 -> Pair(selectedPlan.monthlyPrice, monthlyIntroPrice)
                            2 -> Pair(selectedPlan.yearlyPrice, yearlyIntroPrice)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val price = prices.first
                        // The price texts are rewritten only when both an intro price and a
                        // regular price exist; otherwise the earlier texts stay.
                        val hasIntroPrice = prices.second != null && price != null

                        if (hasIntroPrice) {
                            fragment.binding.priceText.text =
                                fragment.formatPrice(price!!, fragment.period.labelRes(), locale)
                            val unitLabel = fragment.period.unitLabelRes()
                            if (unitLabel != null) {
                                fragment.binding.unitPriceText.text =
                                    fragment.formatPrice(price / fragment.period.unitCount(), unitLabel, locale)
                            }
                            fragment.binding.afterIntroText.setText(
                                when (fragment.period.ordinal) {
                                    0 -> R.string.purchases_after_introduction_week
                                    1 -> R.string.purchases_after_introduction_month
                                    2 -> R.string.purchases_after_introduction_year
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            )
                        }

                        val priceContainer = fragment.binding.priceContainer
                        // The intro banner height can be read only once the container is laid out
                        // with no pending layout; otherwise the listener redoes this step after
                        // the next layout with the same hasIntroPrice.
                        if (priceContainer.isLaidOut && !priceContainer.isLayoutRequested) {
                            // The first placement puts the container at 0 when the intro price
                            // shows, or shifted down by the banner's height when it doesn't; later
                            // updates skip this and rely on animateIntroPrice alone.
                            val translation = if (hasIntroPrice) 0.0f else fragment.binding.introBanner.height.toFloat()
                            if (fragment.isFirstPriceUpdate) {
                                fragment.binding.priceContainer.translationY = translation
                                fragment.isFirstPriceUpdate = false
                            }
                            fragment.animateIntroPrice(hasIntroPrice)
                        } else {
                            priceContainer.addOnLayoutChangeListener(app.paywall.premium.IntroPriceLayoutListener(fragment, hasIntroPrice))
                        }
                    }

                    // All three cards are hidden and then re-shown, so a plan missing from this
                    // state loses the card an earlier state showed.
                    fragment.binding.firstPlanCard.visibility = View.GONE
                    fragment.binding.secondPlanCard.visibility = View.GONE
                    fragment.binding.thirdPlanCard.visibility = View.GONE

                    if (firstPlan != null) {
                        fragment.binding.firstPlanCard.visibility = View.VISIBLE
                        fragment.binding.firstPlanName.text = firstPlan.title
                    } else {
                        // Without a first plan, the subscribe button reads as an upgrade if either
                        // remaining plan is an Upgrade purchase.
                        val upgrade = app.billing.PurchaseType.Upgrade
                        if (secondPlan?.type == upgrade || thirdPlan?.type == upgrade) {
                            fragment.binding.subscribeButton.setText(R.string.subscriptions_upgrade)
                        }
                    }

                    val weekly = app.subscription2.BillingPeriod.Weekly
                    // Second and third plans get cards only outside the weekly period.
                    if (fragment.period != weekly && secondPlan != null) {
                        fragment.binding.secondPlanCard.visibility = View.VISIBLE
                        fragment.binding.secondPlanName.text = secondPlan.title
                    }
                    if (fragment.period != weekly && thirdPlan != null) {
                        fragment.binding.thirdPlanCard.visibility = View.VISIBLE
                        fragment.binding.thirdPlanName.text = thirdPlan.title
                    }
                }
            }
            21 -> {
                val accountItem = arg as app.settings.items.AccountItem
                // Case 21: a tapped account item becomes an OnClickedAccountItem intent.
                val viewModel = this.receiver as app.account.screen.MyAccountViewModel
                viewModel.onIntent(app.account.screen.OnClickedAccountItem(accountItem))
            }
            22 -> {
                // Case 22: lays out an image area and builds its add-image dialog; a null area
                // does nothing.
                val area = arg as Area?
                val fragment = this.receiver as ImageAreaFragment
                if (area != null) {
                    val height = area.height
                    val width = area.width
                    fragment.binding.heightText.text = height.toString()
                    fragment.binding.widthText.text = width.toString()

                    // The set is cloned from the current root first, so applyTo changes only the
                    // card's ratio and keeps every other constraint.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(fragment.binding.root)
                    // Exactly two media GUIDs make the card a circle (large radius, 1:1 ratio);
                    // any other count uses the area's own ratio, e.g. 1920 by 1080 gives
                    // "1920:1080".
                    if (area.mediaGuids.size == 2) {
                        fragment.binding.imageCard.setRadius(1060.0f)
                        constraintSet.setDimensionRatio(fragment.binding.imageCard.id, "1:1")
                    } else {
                        constraintSet.setDimensionRatio(fragment.binding.imageCard.id, "$width:$height")
                    }
                    constraintSet.applyTo(fragment.binding.root)
                    // The area image task runs 100 ms later, after the constraint change has had
                    // time to lay out.
                    fragment.binding.imageCard.postDelayed(app.parcel2.AreaImageTask(fragment, 18, area), 100L)

                    val context = fragment.requireContext()
                    val dialog = bn.k(context, R.style.BottomSheetDialog)
                    val view = LayoutInflater.from(fragment.requireContext())
                        .inflate(R.layout.fragment_intro_add_image, null, false)
                    // missingId names the lookup that failed: each found view moves it to the next
                    // id. If editImage is absent, the exception names editImage.
                    var missingId = R.id.addImageFieldCover
                    if (a.a_2.p<FrameLayout>(view, R.id.addImageFieldCover) != null) {
                        missingId = R.id.editImage
                        val editImage = a.a_2.p<LinearLayout>(view, R.id.editImage)
                        if (editImage != null) {
                            missingId = R.id.media_files
                            val mediaFiles = a.a_2.p<LinearLayout>(view, R.id.media_files)
                            if (mediaFiles != null) {
                                // The inflated root is cast to ConstraintLayout, so the layout's
                                // root must be one.
                                dialog.setContentView(view as ConstraintLayout)
                                // The edit option is shown only when the area already has selected
                                // media.
                                editImage.visibility = if (area.selectedMedia() != null) View.VISIBLE else View.GONE
                                editImage.setOnClickListener(app.redwood.editor.AddImageOptionListener(fragment, dialog, 0))
                                mediaFiles.setOnClickListener(app.redwood.editor.AddImageOptionListener(fragment, dialog, 1))
                                // The dialog is stored on the fragment, not shown here, and the
                                // early return skips the exception below.
                                fragment.addImageDialog = dialog
                                return Unit
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }
            23 -> {
                val screen = arg as Screen
                val viewModel = this.receiver as app.actions.IntroEditorViewModel
                // Case 23: the chosen screen's id, possibly null, is handed to selectedScreenId.
                viewModel.selectedScreenId.l(screen.id)
            }
            24 -> {
                // Case 24: renders a project state into the editor; a null state does nothing.
                val state = arg as app.actions.ProjectState?
                val fragment = this.receiver as RedwoodScreenEditFragment
                if (state != null) {
                    val tabs = state.tabs
                    val screen = state.screen
                    val isProjectAvailable = state.isProjectAvailable
                    val isEditable = state.isEditable
                    val isCompose = state.isCompose
                    // A pre-production state closes the editor at once, with no views updated.
                    if (state.isPreProduction) {
                        fragment.close()
                    } else {
                        fragment.binding.previewButton.setOnClickListener(app.redwood.editor.ScreenClickListener(state, fragment))
                        // The preview listener is set on every state, but the button is clickable
                        // and its icon visible only when the state is editable.
                        fragment.binding.previewButton.isClickable = isEditable
                        fragment.binding.previewIcon.visibility = if (isEditable) View.VISIBLE else View.GONE
                        fragment.binding.screenTitle.text = state.title
                        fragment.binding.availabilityBadge.visibility = if (isProjectAvailable) View.VISIBLE else View.GONE

                        val screensView = fragment.binding.screensComposeView
                        screensView.setViewCompositionStrategy(k3.t1_2.J)
                        val content = app.redwood.editor.ScreenListContent(state, fragment, 0)
                        // The screen list content is rebuilt with the new state on every emission.
                        screensView.setContent(c2.f_2(1200825848, content, true))

                        fragment.isCompose = isCompose
                        fragment.binding.renderingOverlay.visibility = if (isCompose) View.VISIBLE else View.GONE
                        // The back callback receives the opposite of isCompose, while the
                        // rendering overlay shows exactly when isCompose is true.
                        fragment.backCallback?.f(!isCompose)

                        val arguments = fragment.requireArguments()
                        // The current screen id is written back into the fragment arguments;
                        // screen.id!! throws when it is null.
                        arguments.putLong("screen_id", screen.id!!)

                        // The key joins composition name and id, e.g. "intro" and 42 give
                        // "intro42".
                        val tabsKey = screen.compositionName + screen.id
                        // Rebuild the area tabs only when the screen changed
                        if (fragment.binding.areasPager.adapter == null || fragment.currentTabsKey != tabsKey) {
                            fragment.currentTabsKey = tabsKey
                            val areas = tabs.map { it.areas }
                            val titles = tabs.map { tab ->
                                "${fragment.getString(tab.titleRes)} ${if (tab.count != null) tab.count.toString() else ""}"
                            }
                            // A fresh adapter and tab mediator are made only here, so states for
                            // the same screen keep the pager's current page.
                            fragment.binding.areasPager.adapter = app.redwood.editor.AreaPagerAdapter(fragment, areas, state)
                            val mediator = dg.a_2(
                                fragment.binding.areasTabs,
                                fragment.binding.areasPager,
                                app.ui.listeners.TabTitleStrategy(titles, 1)
                            )
                            val pager = fragment.binding.areasPager
                            (pager.getTag(R.id.areasPager) as? ViewPager2.OnPageChangeCallback)?.let { pager.unregisterOnPageChangeCallback(it) }
                            val pageListener = app.ui.listeners.AreaPageListener(state, fragment, 1)
                            pager.registerOnPageChangeCallback(pageListener)
                            pager.setTag(R.id.areasPager, pageListener)
                            mediator.j()
                        }

                        fragment.binding.screenPreview.setData(state)
                        fragment.binding.screenPreview.setOnAreaClick(app.redwood.editor.AreaClickCallback(fragment, 4))
                        fragment.binding.screenPreview.setOnAreaDoubleClick(app.redwood.editor.AreaClickCallback(fragment, 5))

                        val isNextAvailable = state.isNextAvailable
                        fragment.binding.nextButton.isEnabled = isNextAvailable
                        // A disabled next button is also dimmed to 30% opacity.
                        if (isNextAvailable) {
                            fragment.binding.nextButton.alpha = 1.0f
                        } else {
                            fragment.binding.nextButton.alpha = 0.3f
                        }
                        // The screen strip shows only when the project has more than one screen.
                        fragment.binding.screensComposeView.visibility = if (state.screens.size > 1) View.VISIBLE else View.GONE
                        fragment.binding.nextButton.setOnClickListener(app.redwood.editor.ScreenClickListener(fragment, state))

                        if (state.status is app.project.sync2.ProjectSaved) {
                            val resultIntent = fragment.resultIntent()
                            // -1 is Activity.RESULT_OK; a saved project returns success to the
                            // caller and closes the editor.
                            fragment.requireActivity().setResult(-1, resultIntent)
                            fragment.close()
                        } else {
                            val ordinal = state.newScreenError.ordinal
                            // newScreenError ordinal 1 shows the free screens limit view; ordinal
                            // 2 hides it and, when the project is available, finishes with
                            // success; any other ordinal just hides it.
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    fragment.binding.freeScreensLimitView.visibility = View.GONE
                                } else {
                                    fragment.binding.freeScreensLimitView.visibility = View.GONE
                                    if (isProjectAvailable) {
                                        val resultIntent = fragment.resultIntent()
                                        fragment.requireActivity().setResult(-1, resultIntent)
                                        fragment.close()
                                    }
                                }
                            } else {
                                fragment.binding.freeScreensLimitView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            // Case 25 returns handleEditorEvent's Unit directly.
            25 -> return handleEditorEvent(arg)
            26 -> {
                // Case 26: the numeric argument is widened to Long and becomes the fragment's
                // project id.
                val id = (arg as Number).toLong()
                (this.receiver as RedwoodScreenEditFragment).projectId = id
            }
            27 -> {
                val effect = arg as app.project.sync2.EditorEffect
                val fragment = this.receiver as RedwoodScreenEditFragment
                // Case 27: effects other than the five handled here are ignored.
                if (effect == app.project.sync2.CloseEditor) {
                    fragment.close()
                } else if (effect is app.project.sync2.ShowMessage) {
                    val context = fragment.requireContext()
                    val message = fragment.getString(effect.messageRes)
                    showAlert(context, message, isCancelable = true, hasOkButton = true)
                } else if (effect == app.project.sync2.OpenPaywall) {
                    val projectId = fragment.projectId
                    // A shared-element transition bundle is built only when the fragment has a
                    // view; otherwise an empty bundle is passed.
                    val options: Bundle = (
                        if (fragment.view != null) {
                            ActivityOptions.makeSceneTransitionAnimation(
                                fragment.activity, fragment.view, "premium_container_transition"
                            ).toBundle()
                        } else {
                            bundleOf()
                        }
                        )!!
                    // A paywall project is attached only when a project id exists.
                    val paywallProject = if (projectId != null) {
                        app.redwood.params.PaywallProject(app.media3.PreviewSource.FastPreview, projectId)
                    } else {
                        null
                    }
                    fragment.paywallNavigator.open(
                        fragment.requireActivity(),
                        projectId,
                        paywallProject,
                        options = options,
                        analyticsData = app.paywall.analytics.PaywallAnalyticsData(
                            app.paywall.analytics.PaywallSource.REDWOOD,
                            app.paywall.analytics.PaywallTool.INTRO_OUTRO,
                            app.paywall.analytics.PaywallReason.CUSTOM_FONTS
                        )
                    )
                } else if (effect == app.project.sync2.ShowPremiumTemplate) {
                    val context = fragment.requireContext()
                    val title = fragment.getString(R.string.general_premiumTemplate_title)
                    val message = fragment.getString(R.string.general_premiumTemplate_message)
                    val dialog = showConfirmation(
                        context,
                        title,
                        message,
                        onPositiveClick = app.redwood.editor.PremiumDialogCallback(fragment, 0)
                    )
                    // The premium template dialog can't be dismissed by tapping outside and is
                    // shown explicitly after creation.
                    dialog.setCancelable(false)
                    dialog.show()
                } else if (effect == app.project.sync2.ShowExportLimit) {
                    val context = fragment.requireContext()
                    val message = fragment.getString(R.string.editor_alert_exportLimit)
                    showAlert(context, message, isCancelable = true, hasOkButton = true)
                }
            }
            28 -> {
                val area = arg as Area?
                val fragment = this.receiver as TextAreaFragment
                if (area != null) {
                    val areaText = area.text
                    // Case 28: a null area text is shown as an empty string; a null area does
                    // nothing.
                    fragment.binding.areaText.text = areaText ?: ""
                    fragment.binding.areaText.setOnClickListener(app.music2.AreaTextClickListener(fragment, 8, area))
                    val updates = fragment.viewModel.areaUpdates
                    val owner = fragment.viewLifecycleOwner
                    val onUpdate = s0.l1(area, 23, fragment)
                    @Suppress("UNCHECKED_CAST")
                    (fragment.binding.areaText.getTag(R.id.areaText) as? Observer<Any?>)?.let { updates.removeObserver(it) }
                    val observer = app.ui.listeners.ObserverAdapter(onUpdate, 16)
                    // The observer is bound to the view lifecycle owner, not the fragment.
                    updates.observe(owner, observer)
                    fragment.binding.areaText.setTag(R.id.areaText, observer)
                }
            }
            else -> {
                // Any caseId not listed above lands here with a RedwoodActivity receiver; only
                // ConfirmExit shows a dialog, and other effects are ignored.
                val effect = arg as app.project.sync2.EditorEffect
                val activity = this.receiver as RedwoodActivity
                if (effect == app.project.sync2.ConfirmExit) {
                    val exitAction = app.redwood.EditorExitAction(activity, 1)
                    app.video.templates.ComposeDialogs.show(activity, i0.y2_2(5), exitAction)
                }
            }
        }
        // Every branch ends here with Unit except case 2, case 25 and the early return in case 22.
        return Unit
    }
}
