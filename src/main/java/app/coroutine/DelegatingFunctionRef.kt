/*
 * Holds one bound function reference whose zero-argument invoke dispatches on kind to one of many
 * small actions on the bound receiver. Each branch casts receiver to the type that its kind
 * expects, so a reference built with a mismatched receiver fails with ClassCastException when
 * invoked. Most branches forward a fixed action or effect to a view model, fragment, player,
 * dialog or client and return Unit. Kinds 0 and 6 to 8 return a value instead. Kind is fixed at
 * construction, so a reference performs the same action on every call.
 */
package app.coroutine

import mivovia.sync.JalroBexViewModel
import mivovia.GenerateVideoJob
import aivideohost.MivoViaHost
import aivideohost.MivoViaHostCallbacks
import app.tordevan.ChangeGeneratorMode
import app.tordevan.DismissAddMediaMenu
import app.tordevan.HandleAddMediaClick
import aivideostate.OpenTemplateScreen
import aivideostate.ShowPaywall
import aivideostate.ShowTemplatePicker
import android.os.Looper
import androidx.fragment.app.commit
import callbacks.StockSelectionCallback
import app.ixlevel.OnDismissDownloadBottomSheet
import app.ixlevel.OnDismissExportBottomSheet
import app.ixlevel.OnDismissOptionActionBottomSheet
import app.ixlevel.OnDismissRenameDialog
import ixlevel.IxleVelViewModel
import com.caltetix.feature.redwoodtemplatestyle.ProjectEditStyleFragment
import com.lanrovo.feature.jalrobex.JalroBexMode
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import com.lanrovo.videoeditor.ui.simple.SlidesFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment
import connection.SessionClient
import dialogs.ConfirmationDialog
import editorevents.AreaCommand
import editorevents.CropParamsChanged
import editorjobs.EditorJob
import imagegen.CloseScreen
import app.imagegen.state.OnOpenPaywall
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logs
import navigation.Navigator
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import app.media.player.ScopedPlayer
import app.media3.VideoQuality
import screens.ScreenController
import app.project.sync2.StockType
import templateeditor.BackClicked
import templateeditor.PreviewClicked
import templateeditor.RenderClicked
import templateeditor.ShareClicked
import app.editor3.TemplateEditorViewModel
import app.redwood.params.TemplateType
import app.texttoimage.TextToImageViewModel
import threads.WorkerThreads
import values.ValueReader

/**
 * Bound function reference shared by several call sites; [kind] selects which target is invoked.
 */
class DelegatingFunctionRef(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), () -> Any? {

    /**
     * Picks the branch by kind; receiver is the bound target passed to the constructor through
     * FunctionReferenceImpl.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 returns the result of ValueReader.read on the holder's value rather than
            // Unit.
            0 -> ValueReader.read((receiver as ValueHolder).value)
            1 -> {
                val fragment = receiver as CropEditFragment
                val rotation = fragment.rotationDegrees
                // Rotate counter-clockwise by 90 degrees, wrapping 0 to 270.
                when (rotation == 0) {
                    true -> fragment.rotationDegrees = 270
                    // Only 0 wraps, so 90 becomes 0 and 180 becomes 90, and repeated calls cycle
                    // 0, 270, 180, 90, 0.
                    false -> fragment.rotationDegrees = rotation - 90
                }
                // The view is rotated first. The new angle then goes with the current crop
                // rectangle in one CropParamsChanged action, so the dispatched params carry the
                // angle the view shows.
                fragment.requireBinding().cropView.setRotation(fragment.rotationDegrees)
                val params = ImageCropParams(
                    fragment.cropX,
                    fragment.cropY,
                    fragment.cropWidth,
                    fragment.cropHeight,
                    fragment.rotationDegrees,
                )
                val dispatcher = fragment.actionDispatcher()
                val areaId = fragment.areaData.id
                val projectId = fragment.projectId()
                dispatcher.handler(CropParamsChanged(projectId, areaId, params))
                Unit
            }
            2 -> {
                val fragment = receiver as CropEditFragment
                val dispatcher = fragment.actionDispatcher()
                val areaId = fragment.areaData.id
                val projectId = fragment.projectId()
                // Kinds 2 and 3 differ only in the command code sent with the area: 7 here and 8
                // in the next branch.
                dispatcher.handler(AreaCommand(projectId, areaId, 7))
                Unit
            }
            3 -> {
                val fragment = receiver as CropEditFragment
                val dispatcher = fragment.actionDispatcher()
                val areaId = fragment.areaData.id
                val projectId = fragment.projectId()
                dispatcher.handler(AreaCommand(projectId, areaId, 8))
                Unit
            }
            4 -> {
                val fragment = receiver as SlidesFragment
                fragment.updateEditorBars(true, true)
                val stockFragment = StockFragment(
                    StockType.FOOTAGE,
                    20,
                    false,
                    onItemSelected = StockSelectionCallback(10, fragment),
                )
                // The stock fragment is added to stockContainer with tag StockFragment, and the
                // transaction goes on the back stack under that same name. The back handler is
                // switched on while the transaction is built, before commit runs.
                fragment.childFragmentManager.commit {
                    fragment.backHandler.setActive(true)
                    addToBackStack("StockFragment")
                    add(fragment.requireBinding().stockContainer.id, stockFragment, "StockFragment")
                }
                Unit
            }
            5 -> {
                (receiver as ScreenController).reload()
                Unit
            }
            6 -> {
                // Kinds 6 to 8 only cast the receiver and return a Boolean about the calling
                // thread. Kinds 6 and 7 test the thread name against a fixed prefix,
                // case-sensitively since ignoreCase is false.
                receiver as WorkerThreads
                Thread.currentThread().name.startsWith("Firebase Background Thread #", false)
            }
            7 -> {
                receiver as WorkerThreads
                Thread.currentThread().name.startsWith("Firebase Blocking Thread #", false)
            }
            8 -> {
                (receiver as WorkerThreads)
                // True on any thread except the main looper's thread.
                !Looper.getMainLooper().isCurrentThread
            }
            9 -> {
                (receiver as ProjectEditStyleFragment).requireViewModel().applyStyle()
                Unit
            }
            10 -> {
                (receiver as TemplateEditorViewModel).onAction(PreviewClicked)
                Unit
            }
            11 -> {
                (receiver as TemplateEditorViewModel).onAction(ShareClicked)
                Unit
            }
            12 -> {
                val viewModel = receiver as TemplateEditorViewModel
                val logger = Logs.root
                val templateType = viewModel.templateType
                logger.log("Going to save and rend project - template type: $templateType")
                // Scene templates are rendered directly at HD720. Any other type is handled by an
                // EditorJob launched in the view model's scope.
                if (templateType == TemplateType.Scene) {
                    viewModel.onAction(RenderClicked(VideoQuality.HD720))
                } else {
                    viewModel.scope().launch(block = EditorJob(viewModel, null, 7))
                }
                Unit
            }
            13 -> {
                (receiver as TemplateEditorViewModel).onAction(BackClicked)
                Unit
            }
            14 -> {
                val player = receiver as ScopedPlayer
                // Toggles playback from the delegate's current isPlaying state: when it is playing
                // the player pauses, otherwise it resumes.
                if (player.delegate.isPlaying) {
                    player.pause()
                } else {
                    player.resume()
                }
                Unit
            }
            15 -> {
                val viewModel = receiver as TextToImageViewModel
                // Opens the paywall with the screen's analytics source, tagged with the
                // text-to-image tool and the storage-limit reason.
                viewModel.sendEffect(
                    OnOpenPaywall(
                        PaywallAnalyticsData(
                            viewModel.args.paywallAnalyticsSource,
                            PaywallTool.TEXT_TO_IMAGE,
                            PaywallReason.STORAGE_LIMIT,
                        )
                    )
                )
                Unit
            }
            16 -> {
                (receiver as TextToImageViewModel).sendEffect(CloseScreen)
                Unit
            }
            17 -> {
                val viewModel = receiver as JalroBexViewModel
                val state = viewModel.state.value
                // With neither a template nor media items, the template picker is shown. If either
                // is present, the mode switches to TemplateBased and then the template-screen
                // effect is sent, in that order.
                if (state.template == null && state.mediaItems.isEmpty()) {
                    viewModel.onAction(ShowTemplatePicker)
                } else {
                    viewModel.onAction(ChangeGeneratorMode(JalroBexMode.TemplateBased))
                    viewModel.sendEffect(OpenTemplateScreen)
                }
                Unit
            }
            18 -> {
                Navigator.goBack((receiver as MivoViaHost).screen.navController)
                Unit
            }
            19 -> {
                (receiver as MivoViaHostCallbacks).close()
                Unit
            }
            20 -> {
                val client = receiver as SessionClient
                // The client's scope is cancelled first, then the client is released, then its
                // connection is closed. The cache is closed only when it is non-null.
                client.coroutineScope.cancel(null)
                client.release()
                val manager = client.connectionManager
                manager.connection.close()
                manager.cache?.close()
                Unit
            }
            21 -> {
                val viewModel = receiver as JalroBexViewModel
                // In TemplateBased mode this shows the template picker. In GenAi mode, a premium
                // subscription launches GenerateVideoJob in the view model's scope, and otherwise
                // the paywall effect is sent.
                when (viewModel.state.value.mode) {
                    is JalroBexMode.TemplateBased -> viewModel.onAction(ShowTemplatePicker)
                    is JalroBexMode.GenAi -> {
                        if (viewModel.userSession.subscription.isPremium.value) {
                            viewModel.scope().launch(block = GenerateVideoJob(viewModel, null))
                        } else {
                            viewModel.sendEffect(ShowPaywall)
                        }
                    }
                }
                Unit
            }
            22 -> {
                (receiver as JalroBexViewModel).onAction(DismissAddMediaMenu)
                Unit
            }
            23 -> {
                (receiver as JalroBexViewModel).onAction(HandleAddMediaClick)
                Unit
            }
            // Kinds 24 to 27 each send one dismiss action to the view model, for a bottom sheet or
            // the rename dialog.
            24 -> {
                (receiver as IxleVelViewModel).onAction(OnDismissDownloadBottomSheet)
                Unit
            }
            25 -> {
                (receiver as IxleVelViewModel).onAction(OnDismissExportBottomSheet)
                Unit
            }
            26 -> {
                (receiver as IxleVelViewModel).onAction(OnDismissOptionActionBottomSheet)
                Unit
            }
            27 -> {
                (receiver as IxleVelViewModel).onAction(OnDismissRenameDialog)
                Unit
            }
            // Kind 28 and every kind not matched above, negatives included, dismiss the receiver
            // as a ConfirmationDialog.
            28 -> {
                ConfirmationDialog.dismissDialog(receiver as ConfirmationDialog)
                Unit
            }
            else -> {
                ConfirmationDialog.dismissDialog(receiver as ConfirmationDialog)
                Unit
            }
        }
    }
}
