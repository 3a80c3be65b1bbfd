/*
 * Holds an abstract contract for turning requests and resources into results, plus a companion of
 * static helpers: three screen-level composables, a progress tile for a running generation,
 * mappers from network DTOs to domain models, and small string, coroutine-context, FFprobe,
 * image-loading and atomic-update utilities. The composables share one pattern. They fold a change
 * flag per argument into a dirty mask and skip work when nothing changed. They read remembered
 * slots in a fixed order and rebuild a callback only when its inputs changed, then register a
 * restart block with the same arguments. b resolves ProjectsViewModel, wires its sheets, dialog
 * and event collector, and delegates the list body to c, forwarding only the change bits c needs.
 * The DTO mappers f and g return null for records they cannot represent; f takes its failure text
 * from o and h builds thumbnails through i.
 */
package com.bumptech.glide

import app.callbacks2.FragmentActionFunction
import adlogging.AdLog
import adlogging.DebugLogState
import adsettings.DebugSettingsClient
import android.content.Context
import android.provider.Settings
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import aspect.AspectRatios
import binding.ViewBindingDelegate
import callbacks.ViewModelCallback
import cloud.CloudProject
import cloud.ScheduleStatus
import cloud.ScheduledDetails
import cloud.TemplateDetails
import cloud.VideoDetails
import app.ixlevel.IxleVelScreenViewState
import codec.Options
import codec.Request
import codec.Resource
import codec.Response
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.google.android.gms.internal.ads.ai_2
import com.google.android.gms.internal.ads.hd0_2
import com.google.android.gms.internal.ads.s10_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.play_billing.w3_2
import com.lanrovo.core.network.ixlevel.model.CloudProjectDto
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import com.lanrovo.core.network.templates.model.TemplateDto
import com.lanrovo.core.network.templates.model.TemplateThumbnailDto
import com.lanrovo.feature.jalrobex.scriptinput.navigation.QuataVikInputRoute
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.jalvomex.R
import dialog.Dialogs
import common.MessageHost
import common.MessageLocals
import app.ui.ComponentsKt
import contracts.ResultContract
import app.util3.CoreHelpers
import decoding.DecodedResource
import di.ScopeLocals
import downloads.DownloadActionLambda
import downloadsheet.DownloadSheets
import draw.DrawModifiers
import effects.EventCollector
import emptystate.EmptyStates
import errors.StackTraces
import events.EventEffects
import exportsheet.ExportSheets
import folds.ContextFolder
import fragmentx.HostFragment
import funrefs.IdFunctionReference
import generation.GenerationRestart
import imageload.ViewModelProviderImpl
import imageloader.ImageLoaders
import imagerequest.RequestBuilder
import ai.generation.QuaveRioItemModel
import ai.generation.QuaveRioReferenceMedia
import ai.generation.ItemStatus
import imagevideo.ReferenceAudio
import ai.generation.ReferenceMediaType
import indicators.StopIndicatorLambda
import inject.Injector
import injected.MediaPicker
import injected.ProjectOpener
import injected.ScriptRouter
import java.util.Date
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KFunction
import launchers.ResultHandler
import layout.Arrangements
import layout.BoxPolicy
import layout.BoxScopeImpl
import layout.ColumnPolicy
import layout.Fill
import layout.ModifierOps
import lifecyclelocal.LifecycleLocals
import loading.Loaders
import app.layout2.ColorScheme
import material.ColorSchemeLocal
import material.ProgressIndicators
import app.layout2.TextComposable
import material.Typography
import app.layout2.TypographyLocal
import navgraph.ScriptGraphBuilder
import navigation.Navigator
import node.UiNodes
import optionsheet.OptionSheets
import platform.ConfigKey
import platform.ContextKey
import platform.KeyboardController
import pointer.PointerChange
import pointer.PointerChanges
import pointer.PointerEvent
import pointer.PointerPass
import pointer.PointerScope
import probe.ProbeSession
import product.ProductType
import projectactions.ContentRestartLambda
import projectactions.StateActionLambda
import projectactions.ViewModelActionLambda
import projectlist.ProjectLists
import projects.ProjectsViewModel
import projectsui.Generation
import projectsui.ProjectsScreenArgs
import quality.VideoQualityFormatter
import recompose.ProjectsRestart
import refs.JobFunctionReference
import resolve.ViewModelResolver
import resources.IconPainter
import restart.RestartLambda
import results.ResultCode
import app.coroutine2.ComposeUpdater
import app.coroutine2.Composer
import runtime.ComposerConstants
import app.coroutine2.MutableState
import scriptinput.ScriptInputViewModel
import scriptnav.ScriptNavigator
import shapes.Shapes
import sources.ImageToVideoSource
import state.StateCollector
import templates.Privacy
import templates.RenderStatus
import templates.Template
import templates.TemplateAspectRatio
import templates.TemplateDuration
import templates.TemplateType
import templates.Thumbnails
import text.StringJoins
import app.dispatch.DispatchingThunk
import tracking.Tracker
import tracking.TrackerLocals
import editor.sheets.Alignments
import editor.sheets.ComposedModifier
import editor.sheets.Modifier
import editor.sheets.ModifierCompanion
import viewmodel.OwnerLocals

/**
 * Subclasses supply only j and k; every other member lives in the companion as a static function
 * that needs no instance.
 */
abstract class c_2 {

    constructor()

    constructor(value: Int)

    /**
     * Implementations produce a Response for a Request under the given Options; nothing in this
     * class calls it.
     */
    abstract fun j(request: Request, options: Options): Response

    /**
     * Implementations turn a Resource into a DecodedResource under the given Options; like j, it
     * is not called from the companion.
     */
    abstract fun k(resource: Resource, options: Options): DecodedResource

    companion object {

        /**
         * Builds the script-input flow. It picks or resolves a ScriptInputViewModel and fetches a
         * router, a media picker and a project opener through Injector. It remembers a result
         * callback and an event collector, then hosts a navigation graph that starts at
         * QuataVikInputRoute. The restart block stored at the end lets the same arguments be
         * replayed later.
         */
        @JvmStatic
        fun a(
            navigator: ScriptNavigator,
            primaryAction: FragmentActionFunction,
            secondaryAction: FragmentActionFunction,
            viewModel: ScriptInputViewModel?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1240783328)
            // Each argument gets a slot of change bits: navigator uses 4 when the composer reports
            // it changed and 2 when not, primaryAction 32 or 16, secondaryAction 256 or 128, and
            // 0x400 always marks the viewModel slot as unchanged.
            val dirty = changed or (if (composer.changedInstance(navigator)) 4 else 2) or
                (if (composer.changedInstance(primaryAction)) 32 else 16) or
                (if (composer.changedInstance(secondaryAction)) 256 else 128) or 0x400
            // The body is skipped only when bit 0 is clear and every unchanged bit 2, 16, 128 and
            // 1024 is set, which is what (dirty and 0x493) == 1170 tests; a changed navigator sets
            // 4 instead of 2, the masked value drops to 1168 and the body runs.
            var model: ScriptInputViewModel?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.startDefaults()
                val dirtyDefaults: Int
                // When the caller flagged the defaults as already computed (bit 0) and the
                // composer still accepts them, the supplied viewModel is reused; otherwise it is
                // resolved from the current ViewModelStoreOwner, and a missing owner throws
                // IllegalStateException.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // Both branches clear the viewModel slot (0x1c00), so later tests on
                    // dirtyDefaults never count the view model as a changed argument.
                    dirtyDefaults = dirty and 0x1c00.inv()
                    model = viewModel
                } else {
                    val owner = OwnerLocals.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = CoreHelpers.defaultExtras(owner)
                    val ownerScope = ScopeLocals.currentScope(composer)
                    model = ViewModelResolver.resolveViewModel(
                        ScriptInputViewModel::class, owner.viewModelStore, null, extras, null, ownerScope, null,
                    ) as ScriptInputViewModel
                    dirtyDefaults = dirty and 0x1c00.inv()
                }
                composer.endDefaults()
                val navController = com.facebook.imagepipeline.nativecode.b_2.w(arrayOf<Navigator>(), composer)
                val routerScope = ScopeLocals.currentScope(composer)
                // changed(null) feeds a constant, so the scope is the only real input: the router
                // is fetched again only when the scope differs or the slot still holds the empty
                // sentinel, and the picker and opener below follow the same rule.
                val routerInvalid = composer.changed(null) or composer.changed(routerScope)
                // rememberedValue takes no key, so slots are matched by call order; adding,
                // removing or reordering any rememberedValue call in this method shifts every
                // later slot onto the wrong value.
                val rememberedRouter = composer.rememberedValue()
                val empty = ComposerConstants.empty
                val router = (if (routerInvalid || rememberedRouter === empty) {
                    Injector.get(ScriptRouter::class.java, routerScope, null, null, composer)
                } else {
                    rememberedRouter
                }) as ScriptRouter
                val pickerScope = ScopeLocals.currentScope(composer)
                val pickerInvalid = composer.changed(null) or composer.changed(pickerScope)
                val rememberedPicker = composer.rememberedValue()
                val picker = (if (pickerInvalid || rememberedPicker === empty) {
                    Injector.get(MediaPicker::class.java, pickerScope, null, null, composer)
                } else {
                    rememberedPicker
                }) as MediaPicker
                val openerScope = ScopeLocals.currentScope(composer)
                val openerInvalid = composer.changed(null) or composer.changed(openerScope)
                val rememberedOpener = composer.rememberedValue()
                val opener = (if (openerInvalid || rememberedOpener === empty) {
                    Injector.get(ProjectOpener::class.java, openerScope, null, null, composer)
                } else {
                    rememberedOpener
                }) as ProjectOpener
                val context = composer.consume(ContextKey.context) as Context
                val keyboard = composer.consume(ConfigKey.keyboardController) as KeyboardController
                val messageHost = composer.consume(MessageLocals.host) as MessageHost
                // The contract is created on every run, but the callback wrapping the model is
                // remembered and rebuilt only when the model instance changes.
                val contract = ResultContract(4)
                val modelChanged = composer.changedInstance(model)
                var resultCallback = composer.rememberedValue()
                if (modelChanged || resultCallback === empty) {
                    resultCallback = ViewModelCallback(27, model)
                    composer.updateRememberedValue(resultCallback)
                }
                val launcher = a4_2.y(contract, resultCallback as Function1<*, *>, composer)
                // Precondition: a caller that sets bit 0 of changed must also pass a non-null
                // viewModel, because that branch copies it unchecked and this !! would throw.
                val events = model!!.events
                // The collector captures eight inputs and is rebuilt whenever any of them is a
                // different instance, so event handling never runs against an old controller,
                // picker, router, host or context.
                val collectorInvalid = composer.changedInstance(navController) or composer.changed(keyboard) or
                    composer.changedInstance(model) or composer.changedInstance(messageHost) or
                    composer.changedInstance(context) or composer.changedInstance(picker) or
                    composer.changedInstance(launcher) or composer.changedInstance(router)
                var collector = composer.rememberedValue()
                if (collectorInvalid || collector === empty) {
                    collector = EventCollector(
                        navController, keyboard, model, messageHost, context, picker, launcher, router, null,
                    )
                    composer.updateRememberedValue(collector)
                }
                // The remembered collector is handed to EventEffects.collectEvents together with
                // the model's event stream; the other arguments are passed as null or fixed flags.
                EventEffects.collectEvents(events, null, null, null, collector as Function2<*, *, *>, composer, 0, 14)
                val route = QuataVikInputRoute
                // Besides the instance checks, the graph builder is rebuilt when navigator,
                // primaryAction or secondaryAction were flagged changed, tested as (dirtyDefaults
                // and 0xe) == 4, (and 0x70) == 32 and (and 0x380) == 256.
                val graphInvalid = composer.changedInstance(navController) or ((dirtyDefaults and 0xe) == 4) or
                    composer.changedInstance(router) or composer.changedInstance(context) or
                    composer.changedInstance(model) or composer.changedInstance(opener) or
                    ((dirtyDefaults and 0x70) == 32) or ((dirtyDefaults and 0x380) == 256)
                var graphBuilder = composer.rememberedValue()
                if (graphInvalid || graphBuilder === empty) {
                    val builder = ScriptGraphBuilder(
                        navController, navigator, primaryAction, model, secondaryAction, router, context, opener,
                    )
                    composer.updateRememberedValue(builder)
                    graphBuilder = builder
                }
                // The same navController used by the event collector drives the host, so
                // navigation triggered by events and by the graph share one back stack.
                ComponentsKt.navHost(null, navController, route, graphBuilder as Function1<*, *>, composer, 0, 1)
            } else {
                // A skipped run still hands the caller's viewModel to the restart block below, so
                // a later replay gets the same argument.
                composer.skipToGroupEnd()
                model = viewModel
            }
            // endRestartGroup returns null when no restart scope exists; otherwise the
            // RestartLambda re-invokes this function with the original arguments and the original
            // changed flags, not the computed dirty mask.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(navigator, primaryAction, secondaryAction, model, changed, 22)
            }
        }

        /**
         * Projects screen. It resolves ProjectsViewModel, collects its events and reads its state,
         * then renders the option, download and export bottom sheets and the rename dialog when it
         * is visible. The list itself is drawn through c. Change bits use three bits per argument,
         * from args at bits 1–3 up to onOpenPaywall at 19–21, and 0x2000 marks the viewModel slot
         * as unchanged.
         */
        @JvmStatic
        fun b(
            args: ProjectsScreenArgs,
            onTemplateLinkClick: Function0<*>,
            onSignInClick: Function0<*>,
            onCloudProjectClick: Function1<*, *>,
            viewModel: ProjectsViewModel?,
            onOpenPreview: Function1<*, *>,
            onOpenPaywall: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(366092784)
            val dirty = changed or (if (composer.changed(args)) 4 else 2) or
                (if (composer.changedInstance(onTemplateLinkClick)) 32 else 16) or
                (if (composer.changedInstance(onSignInClick)) 256 else 128) or
                (if (composer.changedInstance(onCloudProjectClick)) 2048 else 1024) or 0x2000 or
                (if (composer.changedInstance(onOpenPreview)) 131072 else 65536) or
                (if (composer.changedInstance(onOpenPaywall)) 1048576 else 524288)
            // (0x92493 and dirty) == 599186, which is 0x92492, holds only when bit 0 is clear and
            // every argument reported unchanged; any changed argument sets the higher bit of its
            // slot instead and forces the body to run.
            var model: ProjectsViewModel?
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                composer.startDefaults()
                val dirtyDefaults: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // As in a, the viewModel slot (0xe000) is cleared once the default has been
                    // settled.
                    dirtyDefaults = dirty and 0xe000.inv()
                    model = viewModel
                } else {
                    val owner = OwnerLocals.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = CoreHelpers.defaultExtras(owner)
                    val ownerScope = ScopeLocals.currentScope(composer)
                    model = ViewModelResolver.resolveViewModel(
                        ProjectsViewModel::class, owner.viewModelStore, null, extras, null, ownerScope, null,
                    ) as ProjectsViewModel
                    dirtyDefaults = dirty and 0xe000.inv()
                }
                composer.endDefaults()
                val messageHost = composer.consume(MessageLocals.host) as MessageHost
                val context = composer.consume(ContextKey.context) as Context
                val tracker = composer.consume(TrackerLocals.tracker) as Tracker
                val lifecycleOwner = composer.consume(LifecycleLocals.owner) as LifecycleOwner
                // Same precondition as in a: a null viewModel together with bit 0 of changed makes
                // this !! throw.
                val events = model!!.events
                val minState = Lifecycle.State.CREATED
                // The collector is rebuilt on flag tests and on instance checks. (0x70000 and
                // dirtyDefaults) == 131072 means onOpenPreview changed, (0x380000) == 1048576
                // means onOpenPaywall changed and (0x380) == 256 means onSignInClick changed. A
                // change in the lifecycle owner, message host, context, model or tracker instance
                // also rebuilds it.
                val collectorInvalid = ((0x70000 and dirtyDefaults) == 131072) or
                    (composer.changedInstance(lifecycleOwner) or composer.changedInstance(messageHost) or
                        composer.changedInstance(context) or composer.changedInstance(model) or
                        ((dirtyDefaults and 0x380000) == 1048576)) or
                    ((dirtyDefaults and 0x380) == 256) or composer.changedInstance(tracker)
                var collector = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (collectorInvalid || collector === empty) {
                    val eventCollector = EventCollector(
                        lifecycleOwner, messageHost, onOpenPreview, onOpenPaywall, context, onSignInClick, tracker,
                        model, null,
                    )
                    composer.updateRememberedValue(eventCollector)
                    collector = eventCollector
                }
                // Events are collected with Lifecycle.State.CREATED as the minimum-state argument
                // and the remembered collector as the handler.
                EventEffects.collectEvents(events, null, minState, null, collector as Function2<*, *, *>, composer, 384, 10)
                // The state is collected again on every run, so each sheet and the dialog below
                // are driven from the same current IxleVelScreenViewState.
                val state = StateCollector.collectValue(model.state, composer) as IxleVelScreenViewState
                val optionSheet = state.optionSheet
                val renameDialog = state.renameDialog
                val dismissOptionInvalid = composer.changedInstance(model)
                var dismissOption = composer.rememberedValue()
                // Bound references to the model's dismiss method are created once per model
                // instance, giving the sheet the same callback object across runs.
                if (dismissOptionInvalid || dismissOption === empty) {
                    val reference = FragmentActionFunction(
                        0, model, ProjectsViewModel::class.java, "onDismissOptionActionBottomSheet",
                        "onDismissOptionActionBottomSheet()V", 0, 14,
                    )
                    composer.updateRememberedValue(reference)
                    dismissOption = reference
                }
                val onDismissOption = (dismissOption as KFunction<*>) as Function0<*>
                // Option actions capture both model and state, so they are rebuilt when either
                // changes; StateActionLambda gets 0 here and 1 for the second action, and that
                // argument is all that tells the two otherwise identical constructions apart.
                val optionActionInvalid = composer.changedInstance(model) or composer.changed(state)
                var optionAction = composer.rememberedValue()
                if (optionActionInvalid || optionAction === empty) {
                    optionAction = StateActionLambda(model, state, 0)
                    composer.updateRememberedValue(optionAction)
                }
                val onOptionAction = optionAction as Function1<*, *>
                val secondActionInvalid = composer.changedInstance(model) or composer.changed(state)
                var secondAction = composer.rememberedValue()
                if (secondActionInvalid || secondAction === empty) {
                    secondAction = StateActionLambda(model, state, 1)
                    composer.updateRememberedValue(secondAction)
                }
                OptionSheets.OptionActionBottomSheet(
                    null, optionSheet, onDismissOption, onOptionAction, secondAction as Function1<*, *>, composer, 0,
                )
                // Two state holders start at null, are created only on the very first run and are
                // never rebuilt; both go to ResultHandler and to DownloadActionLambda, so anything
                // one stores is visible to the other.
                var firstHolder = composer.rememberedValue()
                if (firstHolder === empty) {
                    firstHolder = ComposeUpdater.mutableStateOf(null)
                    composer.updateRememberedValue(firstHolder)
                }
                val firstState = firstHolder as MutableState
                var secondHolder = composer.rememberedValue()
                if (secondHolder === empty) {
                    secondHolder = ComposeUpdater.mutableStateOf(null)
                    composer.updateRememberedValue(secondHolder)
                }
                val secondState = secondHolder as MutableState
                val permissions = e_2.A(composer)
                val contract = ResultContract(3)
                val handlerInvalid = composer.changedInstance(model)
                var resultHandler = composer.rememberedValue()
                // The handler is keyed only on the model, so it keeps capturing the same
                // firstState and secondState objects as the download action.
                if (handlerInvalid || resultHandler === empty) {
                    resultHandler = ResultHandler(model, firstState, secondState, 3)
                    composer.updateRememberedValue(resultHandler)
                }
                val launcher = a4_2.y(contract, resultHandler as Function1<*, *>, composer)
                val downloadSheet = state.downloadSheet
                val dismissDownloadInvalid = composer.changedInstance(model)
                var dismissDownload = composer.rememberedValue()
                if (dismissDownloadInvalid || dismissDownload === empty) {
                    val reference = FragmentActionFunction(
                        0, model, ProjectsViewModel::class.java, "onDismissDownloadBottomSheet",
                        "onDismissDownloadBottomSheet()V", 0, 15,
                    )
                    composer.updateRememberedValue(reference)
                    dismissDownload = reference
                }
                val onDismissDownload = (dismissDownload as KFunction<*>) as Function0<*>
                // The download action is rebuilt when state, model, the value from e_2.A or the
                // value from a4_2.y changes, since it captures all of them plus both state
                // holders.
                val downloadActionInvalid = composer.changed(state) or composer.changedInstance(model) or
                    composer.changed(permissions) or composer.changedInstance(launcher)
                var downloadAction = composer.rememberedValue()
                if (downloadActionInvalid || downloadAction === empty) {
                    downloadAction = DownloadActionLambda(state, model, permissions, launcher, firstState, secondState, 5)
                    composer.updateRememberedValue(downloadAction)
                }
                DownloadSheets.DownloadBottomSheet(
                    null, downloadSheet, onDismissDownload, downloadAction as Function1<*, *>, composer, 0,
                )
                val exportSheet = state.exportSheet
                val dismissExportInvalid = composer.changedInstance(model)
                var dismissExport = composer.rememberedValue()
                if (dismissExportInvalid || dismissExport === empty) {
                    val reference = FragmentActionFunction(
                        0, model, ProjectsViewModel::class.java, "onDismissExportBottomSheet",
                        "onDismissExportBottomSheet()V", 0, 16,
                    )
                    composer.updateRememberedValue(reference)
                    dismissExport = reference
                }
                val onDismissExport = (dismissExport as KFunction<*>) as Function0<*>
                val exportActionInvalid = composer.changedInstance(model)
                var exportAction = composer.rememberedValue()
                if (exportActionInvalid || exportAction === empty) {
                    // Export actions capture only the model; ViewModelActionLambda gets 0 here and
                    // 1 for loadMore further down.
                    exportAction = ViewModelActionLambda(model, 0)
                    composer.updateRememberedValue(exportAction)
                }
                ExportSheets.ExportBottomSheet(null, exportSheet, onDismissExport, exportAction as Function1<*, *>, composer, 0)
                // Both branches open a replace group with a different key and share the end(false)
                // below, so the dialog's remembered slots live only in the visible branch.
                if (renameDialog.isVisible) {
                    composer.startReplaceGroup(1354002762)
                    val name = renameDialog.name
                    val errorRes = renameDialog.errorRes
                    val renameInvalid = composer.changedInstance(model) or composer.changed(state)
                    var renameAction = composer.rememberedValue()
                    if (renameInvalid || renameAction === empty) {
                        renameAction = StateActionLambda(model, state, 2)
                        composer.updateRememberedValue(renameAction)
                    }
                    val onRename = renameAction as Function1<*, *>
                    val dismissRenameInvalid = composer.changedInstance(model)
                    var dismissRename = composer.rememberedValue()
                    if (dismissRenameInvalid || dismissRename === empty) {
                        val reference = FragmentActionFunction(
                            0, model, ProjectsViewModel::class.java, "onDismissRenameDialog",
                            "onDismissRenameDialog()V", 0, 13,
                        )
                        composer.updateRememberedValue(reference)
                        dismissRename = reference
                    }
                    Dialogs.renameDialog(
                        R.string.projects_rename_title, R.string.projects_rename, name, errorRes, onRename,
                        (dismissRename as KFunction<*>) as Function0<*>, composer, 0, 0,
                    )
                } else {
                    composer.startReplaceGroup(1345018962)
                }
                composer.end(false)
                // args.isSignedIn is passed to c, where it decides whether the sign-in placeholder
                // replaces the whole list.
                val isSignedIn = args.isSignedIn
                val signInInvalid = composer.changedInstance(model)
                var signIn = composer.rememberedValue()
                if (signInInvalid || signIn === empty) {
                    // This reference calls the model's onSignInClick, which returns a Job; it is
                    // separate from the onSignInClick argument, which goes only to the event
                    // collector.
                    val reference = JobFunctionReference(
                        0, model, ProjectsViewModel::class.java, "onSignInClick",
                        "onSignInClick()Lkotlinx/coroutines/Job;", 8, 6,
                    )
                    composer.updateRememberedValue(reference)
                    signIn = reference
                }
                val onSignIn = signIn as Function0<*>
                val cancelInvalid = composer.changedInstance(model)
                var cancelExporting = composer.rememberedValue()
                if (cancelInvalid || cancelExporting === empty) {
                    // onCancelExporting and onOptionClick take a Long (J in the signature), so
                    // these references are passed on as one-argument functions.
                    val reference = IdFunctionReference(
                        1, model, ProjectsViewModel::class.java, "onCancelExporting", "onCancelExporting(J)V", 0, 5,
                    )
                    composer.updateRememberedValue(reference)
                    cancelExporting = reference
                }
                val onCancelExporting = cancelExporting as KFunction<*>
                val optionClickInvalid = composer.changedInstance(model)
                var optionClick = composer.rememberedValue()
                if (optionClickInvalid || optionClick === empty) {
                    val reference = IdFunctionReference(
                        1, model, ProjectsViewModel::class.java, "onOptionClick", "onOptionClick(J)V", 0, 6,
                    )
                    composer.updateRememberedValue(reference)
                    optionClick = reference
                }
                val onOptionClick = optionClick as KFunction<*>
                val loadMoreInvalid = composer.changedInstance(model)
                var loadMore = composer.rememberedValue()
                if (loadMoreInvalid || loadMore === empty) {
                    loadMore = ViewModelActionLambda(model, 1)
                    composer.updateRememberedValue(loadMore)
                }
                // (dirtyDefaults shl 6) and 0x71c00 moves flags two slots up to where c expects
                // them: onTemplateLinkClick from bits 4–6 to 10–12, c's fourth argument, and
                // onCloudProjectClick from 10–12 to 16–18, c's sixth. Every other slot is left
                // zero, so c checks those arguments itself.
                c(
                    state, loadMore as Function1<*, *>, isSignedIn, onTemplateLinkClick, onSignIn, onCloudProjectClick,
                    onCancelExporting as Function1<*, *>, onOptionClick as Function1<*, *>, composer,
                    (dirtyDefaults shl 6) and 0x71c00,
                )
            } else {
                composer.skipToGroupEnd()
                model = viewModel
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProjectsRestart(
                    args, onTemplateLinkClick, onSignInClick, onCloudProjectClick, model, onOpenPreview,
                    onOpenPaywall, changed,
                )
            }
        }

        /**
         * Lays out the projects body as a full-size box holding a full-size column, and shows one
         * of three contents. A user who is not signed in gets the sign-in placeholder. When both
         * item lists are empty, a loader or a no-projects placeholder is shown; otherwise the
         * projects grid. Unlike a and b, each slot's change bits are computed only when the caller
         * left that slot zero; for example, a caller passing 0x20000 for onCloudProjectClick skips
         * its changedInstance check.
         */
        @JvmStatic
        fun c(
            state: IxleVelScreenViewState,
            loadMore: Function1<*, *>,
            isSignedIn: Boolean,
            onTemplateLinkClick: Function0<*>,
            onSignInClick: Function0<*>,
            onCloudProjectClick: Function1<*, *>,
            onCancelClick: Function1<*, *>,
            onOptionClick: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            // pendingItems is read before the restart group opens and is used only for the
            // emptiness test and for the grid.
            val pendingItems = state.pendingItems
            composer.startRestartGroup(-2076960975)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(loadMore)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isSignedIn)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTemplateLinkClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSignInClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCloudProjectClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCancelClick)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onOptionClick)) 8388608 else 4194304)
            }
            // (0x492493 and dirty) == 4793490, which is 0x492492, is the same skip test as in a
            // and b, stretched over eight argument slots.
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                val items = state.items
                val fillMaxSize = Fill.maxSize
                val boxPolicy = BoxPolicy.measurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap()
                val boxModifier = ComposedModifier.materialize(fillMaxSize, composer)
                val factory = UiNodes.factory
                // Each layout node is opened with startReusableNode and created on insertion or
                // reused otherwise. It then receives, in this order, measure policy, locals, key
                // hash, the assertion step and modifier. The two end(true) calls at the bottom
                // close the column first and then the box.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodes.setMeasurePolicy
                ComposeUpdater.set(boxPolicy, composer, setMeasurePolicy)
                val setLocals = UiNodes.setLocals
                ComposeUpdater.set(boxLocals, composer, setLocals)
                val setKeyHash = UiNodes.setKeyHash
                ComposeUpdater.setKeyHash(composer, boxKeyHash, setKeyHash)
                val applyAssertion = UiNodes.applyAssertion
                ComposeUpdater.applyAssertion(composer, applyAssertion)
                val setModifier = UiNodes.setModifier
                ComposeUpdater.set(boxModifier, composer, setModifier)
                val columnPolicy = ColumnPolicy.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnModifier = ComposedModifier.materialize(fillMaxSize, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(columnPolicy, composer, setMeasurePolicy)
                ComposeUpdater.set(columnLocals, composer, setLocals)
                hd0_2.s(columnKeyHash, composer, setKeyHash, composer, applyAssertion)
                ComposeUpdater.set(columnModifier, composer, setModifier)
                // Sign-in is checked first, so a user who is not signed in never sees the loader
                // or the grid, even when items exist.
                if (!isSignedIn) {
                    composer.startReplaceGroup(-1686014732)
                    // (dirty shr 9) and 0x70 moves onSignInClick's bits from 13–15 down to 4–6,
                    // the slot of the placeholder's second argument.
                    EmptyStates.SignInPlaceholder(
                        null, onSignInClick, R.drawable.my_videos_no_video, R.string.template_projects_sign_in_to_explore,
                        composer, (dirty shr 9) and 0x70, 1,
                    )
                    composer.end(false)
                } else if (items.isEmpty() && pendingItems.isEmpty()) {
                    if (!state.isLoading) {
                        composer.startReplaceGroup(-726092428)
                        // (dirty shr 6) and 0x70 moves onTemplateLinkClick's bits from 10–12 into
                        // the placeholder's second-argument slot.
                        EmptyStates.NoProjectsPlaceholder(
                            null, onTemplateLinkClick, R.drawable.my_videos_no_video, R.string.projects_noProjects,
                            R.string.projects_choose_to_create, R.string.projects_template, R.string.projects_video,
                            composer, (dirty shr 6) and 0x70, 1,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-725645811)
                        // The loader gets its own full-size box centred on the content, nested
                        // inside the column.
                        val loaderPolicy = BoxPolicy.measurePolicy(Alignments.center, false)
                        val loaderKeyHash = composer.compoundKeyHash.hashCode()
                        val loaderLocals = composer.currentCompositionLocalMap()
                        val loaderModifier = ComposedModifier.materialize(fillMaxSize, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeUpdater.set(loaderPolicy, composer, setMeasurePolicy)
                        ComposeUpdater.set(loaderLocals, composer, setLocals)
                        hd0_2.s(loaderKeyHash, composer, setKeyHash, composer, applyAssertion)
                        ComposeUpdater.set(loaderModifier, composer, setModifier)
                        Loaders.ProgressLoader(null, 0L, 0, composer, 0, 7)
                        // end(true) closes the loader's box node and end(false) its replace group;
                        // swapping the two would leave the node open inside a closed group.
                        composer.end(true)
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(-726566604)
                    // Adds 16f of horizontal padding around the grid; the trailing 0.0f and 2 are
                    // passed through to paddingHorizontal as given.
                    val listModifier = ModifierOps.paddingHorizontal(ModifierCompanion.instance, 16f, 0.0f, 2)
                    val canLoadMore = state.canLoadMore
                    val isLoading = state.isLoading
                    val shifted = dirty shl 6
                    // Bits are regrouped for ProjectsGrid. loadMore moves from bits 4–6 to 16–18
                    // by shl 12. With shifted = dirty shl 6, onCloudProjectClick goes from 16–18
                    // to 22–24, onCancelClick from 19–21 to 25–27 and onOptionClick from 22–24 to
                    // 28–30. The constant 6 fills listModifier's slot.
                    ProjectLists.ProjectsGrid(
                        listModifier, items, pendingItems, canLoadMore, isLoading, loadMore, null, onCloudProjectClick,
                        onCancelClick, onOptionClick, composer,
                        ((dirty shl 12) and 0x70000) or 6 or (0x1c00000 and shifted) or (0xe000000 and shifted) or
                            (shifted and 0x70000000),
                    )
                    composer.end(false)
                }
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block replays all eight arguments with the caller's original changed
            // value.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContentRestartLambda(
                    state, loadMore, isSignedIn, onTemplateLinkClick, onSignInClick, onCloudProjectClick,
                    onCancelClick, onOptionClick, changed,
                )
            }
        }

        /**
         * Draws a placeholder tile for a running generation: a square, rounded, semi-transparent
         * box with a bottom-aligned column holding a status label and a linear progress bar. Only
         * generation is checked for changes; the modifier slot is always given 6.
         */
        @JvmStatic
        fun d(modifier: Modifier?, generation: Generation, composer: Composer, changed: Int) {
            composer.startRestartGroup(1718777557)
            val dirty = changed or 6 or (if (composer.changed(generation)) 32 else 16)
            // (dirty and 0x13) == 18 means bit 0 is clear and generation is flagged unchanged
            // (16); a changed generation sets 32 instead, so the tile is redrawn.
            val restartModifier: Modifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val boxPolicy = BoxPolicy.measurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap()
                val companion = ModifierCompanion.instance
                val boxModifier = ComposedModifier.materialize(companion, composer)
                val factory = UiNodes.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodes.setMeasurePolicy
                ComposeUpdater.set(boxPolicy, composer, setMeasurePolicy)
                val setLocals = UiNodes.setLocals
                ComposeUpdater.set(boxLocals, composer, setLocals)
                val setKeyHash = UiNodes.setKeyHash
                ComposeUpdater.setKeyHash(composer, boxKeyHash, setKeyHash)
                val applyAssertion = UiNodes.applyAssertion
                ComposeUpdater.applyAssertion(composer, applyAssertion)
                val setModifier = UiNodes.setModifier
                ComposeUpdater.set(boxModifier, composer, setModifier)
                val fillMaxWidth = Fill.maxWidth
                // aspectRatio 1.0f makes the placeholder as tall as it is wide; it is clipped to
                // 8f rounded corners and then drawn at alpha 0.6f.
                val squareModifier = ModifierOps.aspectRatio(fillMaxWidth, 1.0f)
                val spacing = 8f
                ComponentsKt.placeholderBox(
                    DrawModifiers.alpha(DrawModifiers.clip(squareModifier, Shapes.rounded(spacing)), 0.6f),
                    0.0f, 0.0f, 0, null, null, composer, 0, 62,
                )
                val alignment = Alignments.bottom
                // The column is aligned to the box's bottom, spans the full width and is padded by
                // the same 8f used for the corners and for the spacing between label and bar.
                val contentModifier = ModifierOps.padding(
                    BoxScopeImpl.instance.align(companion, alignment).then(fillMaxWidth), spacing,
                )
                val columnPolicy = ColumnPolicy.measurePolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnModifier = ComposedModifier.materialize(contentModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(columnPolicy, composer, setMeasurePolicy)
                ComposeUpdater.set(columnLocals, composer, setLocals)
                hd0_2.s(columnKeyHash, composer, setKeyHash, composer, applyAssertion)
                ComposeUpdater.set(columnModifier, composer, setModifier)
                // The thresholds work as follows: progress 29 shows generating_ai_video, 30 and 59
                // show downloading_audio, 60 and 79 show patching_project_data, and 80 or more,
                // including values past 100, shows start_screen_rendering.
                val progress = generation.progress
                // The label follows the generation progress in steps
                val label = IconPainter.stringResource(
                    if (progress < 30) {
                        R.string.generating_ai_video
                    } else if (progress < 60) {
                        R.string.downloading_audio
                    } else if (progress < 80) {
                        R.string.patching_project_data
                    } else {
                        R.string.start_screen_rendering
                    },
                    composer,
                )
                val colors = ColorSchemeLocal.local
                TextComposable.text(
                    label, null, (composer.consume(colors) as ColorScheme).onSurface, null, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, (composer.consume(TypographyLocal.local) as Typography).labelMedium,
                    composer, 0, 0, 131066,
                )
                val trackColor = (composer.consume(colors) as ColorScheme).onSurface
                val indicatorColor = (composer.consume(colors) as ColorScheme).primary
                val gapSize = 0f
                // (dirty and 0x70) == 32 is true when generation was flagged changed, so the
                // progress provider is rebuilt for a new generation and kept otherwise; the bar
                // receives this function rather than a fixed number.
                val generationChanged = (dirty and 0x70) == 32
                var progressValue = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (generationChanged || progressValue === empty) {
                    progressValue = DispatchingThunk(29, generation)
                    composer.updateRememberedValue(progressValue)
                }
                val progressProvider = progressValue as Function0<*>
                var stopIndicator = composer.rememberedValue()
                // The stop-indicator lambda has no inputs, so it is created once and kept for the
                // life of the slot.
                if (stopIndicator === empty) {
                    stopIndicator = StopIndicatorLambda(2)
                    composer.updateRememberedValue(stopIndicator)
                }
                // The filled part uses primary and the track onSurface, with gapSize 0f between
                // them.
                ProgressIndicators.linearProgress(
                    progressProvider, fillMaxWidth, indicatorColor, trackColor, 0, gapSize,
                    stopIndicator as Function1<*, *>, composer, 1769520,
                )
                composer.end(true)
                composer.end(true)
                // A full run hands the plain ModifierCompanion, not the modifier argument, to the
                // restart block; a skipped run hands over the argument unchanged.
                restartModifier = companion
            } else {
                composer.skipToGroupEnd()
                restartModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = GenerationRestart(restartModifier, generation, changed, 17)
            }
        }

        // Waits for an event of the matching type whose changes all pass the check, and returns its first change
        @JvmStatic
        suspend fun e(scope: PointerScope): Any? {
            // Loops until it finds a match. Events whose type has neither bit of 0x42 set are
            // dropped, as are events with any unpressed change, and the next event on the Main
            // pass is then awaited. For example, a matching event with two changes that are both
            // pressed returns the first change; if the second is released, the loop waits again.
            while (true) {
                val event = scope.awaitEvent(PointerPass.Main) as PointerEvent
                val type = event.type
                val changes = event.changes
                if ((type and 0x42) != 0) {
                    val size = (changes as Collection<*>).size
                    var index = 0
                    while (true) {
                        if (index >= size) {
                            return (changes as List<*>)[0]
                        }
                        if (!PointerChanges.isPressed((changes as List<*>)[index] as PointerChange)) {
                            break
                        }
                        index++
                    }
                }
            }
        }

        /**
         * Maps a network item to QuaveRioItemModel and returns null only when id is missing; every
         * other field is copied or given a default instead of rejecting the item.
         */
        @JvmStatic
        fun f(dto: QuaveRioItemDto): QuaveRioItemModel? {
            val id = dto.id ?: return null
            val aspectRatio = AspectRatios.toAspectRatio(dto.aspectRatio)
            val createdAt = dto.createdAt
            val externalVideoId = dto.externalVideoId
            val height = dto.height
            val imageUrl = dto.imageUrl
            val prompt = dto.prompt
            // A status that has no entry in ItemStatus.byValue becomes UNKNOWN.
            val status = ItemStatus.byValue[dto.status] ?: ItemStatus.UNKNOWN
            val type = dto.type
            val updatedAt = dto.updatedAt
            val userId = dto.userId
            val videoDurationSeconds = dto.videoDurationSeconds
            val videoModel = dto.videoModel
            val videoSizeBytes = dto.videoSizeBytes
            val videoSource = dto.videoSource
            val videoUrl = dto.videoUrl
            val width = dto.width
            val failureMessage = o(dto)
            val quality = dto.quality
            // calculatedQuality is null whenever quality is null; otherwise VideoQualityFormatter
            // derives it from the raw value, which is kept as well.
            val calculatedQuality = dto.quality?.let { VideoQualityFormatter.fromQuality(it) }
            // actualAspectRatio prefers the ratio computed from width and height and falls back to
            // the declared one, so aspectRatio and actualAspectRatio can differ for the same item.
            val actualAspectRatio = AspectRatios.aspectRatioFromSize(dto.width, dto.height)
                ?: AspectRatios.toAspectRatio(dto.aspectRatio)
            // A missing thumbnail falls back to imageUrl, so the two fields may hold the same URL.
            val thumbnail = dto.thumbnail ?: dto.imageUrl
            val welraTroProjectId = dto.meta?.welraTroProjectId
            val sourceProjectId = dto.meta?.sourceProjectId
            // referenceAudio holds only the first audio entry and is null when there is none,
            // while referenceAudios maps every entry and is empty when the list is absent.
            val referenceAudio = dto.referenceMedias?.audios?.firstOrNull()?.let {
                ReferenceAudio(it.type, it.url, it.speakerId, it.text, it.langCode, it.refAudio, it.audioStartTime)
            }
            val referenceAudios = dto.referenceMedias?.audios.orEmpty().map {
                ReferenceAudio(it.type, it.url, it.speakerId, it.text, it.langCode, it.refAudio, it.audioStartTime)
            }
            // Images are kept only when both their type is known and url is non-null; videos with
            // an unknown type fall back to ReferenceVideo and are dropped only for a null url.
            val referenceImages = dto.referenceMedias?.images.orEmpty().mapNotNull {
                val mediaType = ReferenceMediaType.byValue[it.type]
                val url = it.url
                if (mediaType != null && url != null) QuaveRioReferenceMedia(mediaType, url) else null
            }
            val referenceVideos = dto.referenceMedias?.videos.orEmpty().mapNotNull {
                val mediaType = ReferenceMediaType.byValue[it.type] ?: ReferenceMediaType.ReferenceVideo
                val url = it.url
                if (url == null) null else QuaveRioReferenceMedia(mediaType, url)
            }
            return QuaveRioItemModel(
                id, createdAt, height, prompt, updatedAt, width, aspectRatio, actualAspectRatio, status, thumbnail,
                externalVideoId, imageUrl, type, userId, quality, calculatedQuality, videoDurationSeconds, videoModel,
                videoSizeBytes, videoSource, videoUrl, failureMessage, welraTroProjectId, sourceProjectId,
                referenceAudio, referenceAudios, referenceImages, referenceVideos,
            )
        }

        /**
         * Maps a cloud project by product type and returns null for records a branch cannot
         * represent.
         */
        @JvmStatic
        fun g(dto: CloudProjectDto): CloudProject? {
            val product = dto.product
            // A product that matches no entry's raw value is treated as UNKNOWN.
            val productType = ProductType.entries.firstOrNull { it.raw == product }
            // The branch is chosen by the enum's ordinal, so reordering ProductType entries
            // changes which mapping runs for each product.
            when ((productType ?: ProductType.UNKNOWN).ordinal) {
                0 -> {
                    val id = dto.id
                    // Every branch falls back from customTitle to title to an empty string, and
                    // uses empty strings for missing timestamps.
                    val title = dto.customTitle ?: dto.title ?: ""
                    val createdAt = dto.createdAt ?: ""
                    val updatedAt = dto.updatedAt ?: ""
                    // The thumbnail chain prefers the original-ratio template thumbnail, then
                    // thumbnail, then templateThumbnail, and can still end up null.
                    val thumbnail = dto.templateThumbnailOriginalRatio ?: dto.thumbnail ?: dto.templateThumbnail
                    val aspectRatio = TemplateAspectRatio.fromValue(dto.aspectRatio)
                    val uid = dto.uid
                    val details = VideoDetails(uid)
                    return CloudProject(id, title, createdAt, updatedAt, thumbnail, aspectRatio, details)
                }
                1 -> {
                    // Records in this branch without a templateId are dropped instead of being
                    // mapped with a missing id.
                    val templateId = dto.templateId ?: return null
                    val id = dto.id
                    val title = dto.customTitle ?: dto.title ?: ""
                    val createdAt = dto.createdAt ?: ""
                    val updatedAt = dto.updatedAt ?: ""
                    val thumbnail = dto.templateThumbnailOriginalRatio ?: dto.thumbnail ?: dto.templateThumbnail
                    val aspectRatio = TemplateAspectRatio.fromValue(dto.aspectRatio)
                    val privacy = Privacy.fromValue(dto.privacy)
                    // A missing or unmatched status maps to PENDING, and isPremium is true only
                    // for an explicit true, so null reads as false.
                    val renderStatus = RenderStatus.byValue[dto.status] ?: RenderStatus.PENDING
                    val isPremium = dto.isPremium == true
                    val details = TemplateDetails(templateId, renderStatus, privacy, isPremium, null)
                    return CloudProject(id, title, createdAt, updatedAt, thumbnail, aspectRatio, details)
                }
                2 -> {
                    val status = dto.status
                    // Only SCHEDULED and SCHEDULING survive; an unmatched status becomes OTHER,
                    // which is turned into null like every other value, and the record is dropped.
                    var scheduleStatus: ScheduleStatus? =
                        ScheduleStatus.entries.firstOrNull { it.value == status } ?: ScheduleStatus.OTHER
                    if (scheduleStatus != ScheduleStatus.SCHEDULED && scheduleStatus != ScheduleStatus.SCHEDULING) {
                        scheduleStatus = null
                    }
                    if (scheduleStatus == null) {
                        return null
                    }
                    val id = dto.id
                    val title = dto.customTitle ?: dto.title ?: ""
                    val createdAt = dto.createdAt ?: ""
                    val updatedAt = dto.updatedAt ?: ""
                    val aspectRatio = TemplateAspectRatio.fromValue(dto.aspectRatio)
                    // Scheduled projects carry no thumbnail, and dto.id is used both as the
                    // project id and inside ScheduledDetails.
                    val details = ScheduledDetails(dto.id, scheduleStatus)
                    return CloudProject(id, title, createdAt, updatedAt, null, aspectRatio, details)
                }
                // Branch 3 drops the record outright; the else branch throws for any ordinal
                // outside 0..3.
                3 -> return null
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Maps a template DTO. Missing text fields become empty strings and an unmatched type
         * becomes TEMPLATE. The caller's aspectRatio is stored next to the one parsed from the DTO
         * instead of replacing it.
         */
        @JvmStatic
        fun h(dto: TemplateDto, aspectRatio: TemplateAspectRatio?): Template {
            val id = dto.id
            val templateId = dto.templateId
            val description = dto.description ?: ""
            val title = dto.title ?: ""
            val favorite = dto.favorite
            val type = TemplateType.byValue[dto.type] ?: TemplateType.TEMPLATE
            val maxQuality = dto.maxQuality
            val previewUrl = dto.previewUrl ?: ""
            val premium = dto.isPremium
            val templateAspectRatio = TemplateAspectRatio.fromValueOrDefault(dto.aspectRatio)
            val thumbnailLook = dto.thumbnailLook
            // Durations are keyed by name; when two entries share a name, associate keeps the last
            // one, and a null list gives an empty map.
            val durations = dto.durations.orEmpty().associate { duration ->
                duration.name to TemplateDuration(
                    duration.templateId,
                    duration.duration,
                    duration.name,
                    duration.linkName,
                    TemplateAspectRatio.fromValueOrDefault(duration.aspectRatio),
                    duration.thumbnail?.let { i(it) },
                    duration.previewVideoLowQuality,
                    duration.previewVideo,
                    duration.cfUid,
                )
            }
            val originalThumbnail = dto.originalThumbnail?.let { i(it) }
            // hasTemplateId records whether templateId was present, while templateId itself is
            // passed along as it is.
            val hasTemplateId = dto.templateId != null
            val widescreenThumbnail = dto.thumbnailWidescreen?.let { i(it) }
            return Template(
                id, hasTemplateId, templateId, description, title, favorite, type, maxQuality, previewUrl, premium,
                templateAspectRatio, thumbnailLook, dto.thumbFavorite, durations, originalThumbnail,
                widescreenThumbnail, dto.previewVideoLowQuality, dto.previewVideo, dto.numberOfScreens,
                dto.rendCount, aspectRatio, dto.maxDurationMinutes, dto.duration, dto.cfUid,
            )
        }

        /**
         * Copies the four thumbnail paths across without checking any of them.
         */
        @JvmStatic
        fun i(dto: TemplateThumbnailDto): Thumbnails =
            Thumbnails(dto.filePath1xJpeg, dto.filePath2xJpeg, dto.filePath1xWebp, dto.filePath2xWebp)

        // ASCII-only case-insensitive comparison
        @JvmStatic
        fun l(first: String, second: String): Boolean {
            val length = first.length
            // The same reference returns true at once; different lengths return false before any
            // character is looked at.
            if (first !== second) {
                if (length == second.length) {
                    for (index in 0 until length) {
                        val firstChar = first[index]
                        val secondChar = second[index]
                        if (firstChar != secondChar) {
                            // OR 0x20 folds ASCII upper case onto lower case, and subtracting 97
                            // maps a..z to 0..25. Anything else lands at 26 or above, or wraps to
                            // char 0xFFFF when negative. For example, 'Q' and 'q' both give 16 and
                            // match, '[' and '{' give 26 and fail, and '@' gives 0xFFFF and fails.
                            val alphaIndex = ((firstChar.code or 0x20) - 97).toChar()
                            if (alphaIndex >= '\u001a' || alphaIndex != ((secondChar.code or 0x20) - 97).toChar()) {
                                return false
                            }
                        }
                    }
                    return true
                }
                return false
            }
            return true
        }

        // Runs an FFprobe command synchronously and records its outcome on the session
        @JvmStatic
        fun m(command: String): ProbeSession {
            // The whole command string is split into arguments with FFmpegKitConfig.parseArguments
            // before the session is built.
            val arguments = FFmpegKitConfig.parseArguments(command)
            val session = ProbeSession(FFmpegKitConfig.j, arguments)
            // state becomes 2 before the native call, 4 after it returns and 3 when it throws;
            // startTime and endTime bracket the call in both outcomes.
            session.state = 2
            session.startTime = Date()
            val sessionArguments = session.arguments
            try {
                // A non-zero native return code is not treated as an error here; it is only stored
                // in returnCode, so callers must inspect it.
                val returnCode = FFmpegKitConfig.nativeFFprobeExecute(session.sessionId, sessionArguments)
                session.returnCode = ResultCode(returnCode, 17)
                session.state = 4
                session.endTime = Date()
                return session
            } catch (e: Exception) {
                // A thrown Exception is caught; its stack trace text goes into failStackTrace and
                // a warning is logged under the ffmpeg-kit tag, so callers tell failure apart from
                // success only by state and failStackTrace.
                session.failStackTrace = StackTraces.toText(e)
                session.state = 3
                session.endTime = Date()
                Log.w(
                    "ffmpeg-kit",
                    "FFprobe execute failed: " + FFmpegKitConfig.argumentsToString(sessionArguments) + "." +
                        StackTraces.toText(e),
                )
                return session
            }
        }

        /**
         * Returns the element when its own key equals key and null otherwise, which is the lookup
         * rule for a context holding a single element.
         */
        @JvmStatic
        fun n(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            if (element.key == key) {
                return element
            }
            return null
        }

        /**
         * An error state always yields text: failureReason, else message, else "Unknown error".
         * Any other state yields failureReason, possibly null, so a reason sent without the error
         * state is still reported.
         */
        @JvmStatic
        fun o(dto: QuaveRioItemDto): String? {
            return if (dto.state == "error") {
                dto.failureReason ?: dto.message ?: "Unknown error"
            } else {
                dto.failureReason
            }
        }

        /**
         * True only when the mode's source is EDITOR; every other source gives false.
         */
        @JvmStatic
        fun p(mode: QuaveRioMode): Boolean = mode.source == ImageToVideoSource.EDITOR

        /**
         * Removing key from a single element gives EmptyCoroutineContext on a match and the
         * element unchanged otherwise.
         */
        @JvmStatic
        fun q(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
            if (element.key == key) EmptyCoroutineContext else element

        @JvmStatic
        fun r(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            // Adding an element to an empty context yields the element itself and does no folding.
            if (context === EmptyCoroutineContext) {
                return element
            }
            // Otherwise context is folded with element as the starting value and ContextFolder(7)
            // as the operation.
            return context.fold<CoroutineContext>(element, ContextFolder(7))
        }

        // Shows the progress bar and loads the image from the url into the view
        @JvmStatic
        fun s(context: Context, url: String, view: ImageView, bar: ProgressBar) {
            // 0 is View.VISIBLE, so the bar is shown before the request is built.
            bar.visibility = 0
            val builder = RequestBuilder(context)
            builder.data = url
            // The target receives the progress bar in three positions and the image view in the
            // fourth.
            builder.target = ViewModelProviderImpl(bar, bar, bar, view)
            builder.applyDefaults()
            val request = builder.build()
            ImageLoaders.get(context).enqueue(request)
        }

        // Lower-cases ASCII letters only
        @JvmStatic
        fun t(string: String): String {
            val length = string.length
            var index = 0
            // The first pass only looks for an uppercase letter, and an input without one comes
            // back as the same String instance, uncopied. Once one is found, the array is copied
            // and conversion resumes at that index, since earlier characters needed no change.
            while (index < length) {
                val current = string[index]
                if (current >= 'A' && current <= 'Z') {
                    val chars = string.toCharArray()
                    while (index < length) {
                        val ch = chars[index]
                        if (ch >= 'A' && ch <= 'Z') {
                            // XOR 0x20 flips the ASCII case bit, turning 'A' (65) into 'a' (97);
                            // letters outside A..Z, including non-ASCII ones, are left as they
                            // are.
                            chars[index] = (ch.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return string
        }

        // Upper-cases ASCII letters only
        @JvmStatic
        fun u(string: String): String {
            // Works like t but for a..z: 'z' (122) XOR 0x20 gives 'Z' (90), and an input with no
            // lowercase letter comes back as the same instance.
            val length = string.length
            var index = 0
            while (index < length) {
                val current = string[index]
                if (current >= 'a' && current <= 'z') {
                    val chars = string.toCharArray()
                    while (index < length) {
                        val ch = chars[index]
                        if (ch >= 'a' && ch <= 'z') {
                            chars[index] = (ch.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return string
        }

        /**
         * A new delegate wrapping the fragment and factory is created on every call.
         */
        @JvmStatic
        fun v(fragment: HostFragment, viewBindingFactory: Function1<*, *>): ViewBindingDelegate =
            ViewBindingDelegate(fragment, viewBindingFactory)

        // Lenient formatting of the non-null check message, appending any unused arguments
        @JvmStatic
        fun w(vararg args: Any?): String {
            var argIndex = 0
            var index = 0
            var length = 0
            // The first loop replaces each element of args with its text, so the second loop only
            // appends strings.
            while (true) {
                length = args.size
                if (index >= length) {
                    break
                }
                val arg = args[index]
                val text: String
                // A null argument becomes the text null rather than failing.
                if (arg == null) {
                    text = "null"
                } else {
                    // A toString that throws is logged at WARNING. The argument is then shown as
                    // <class@hexhash threw ExceptionClass>, so one broken argument does not stop
                    // the message.
                    text = try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = StringJoins.concat3(
                            arg.javaClass.name, "@", Integer.toHexString(System.identityHashCode(arg)),
                        )
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for " + objectToString, e,
                            )
                        StringJoins.concat5("<", objectToString, " threw ", e.javaClass.name, ">")
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (args as Array<Any?>)[index] = text
                index++
            }
            // Capacity allows 16 characters per argument plus 29, the length of the fixed message.
            val builder = StringBuilder(length * 16 + 29)
            var templateStart = 0
            var argCount = 0
            while (true) {
                argCount = args.size
                if (argIndex >= argCount) {
                    break
                }
                // The fixed message contains no %s, so indexOf returns -1 on the first try, this
                // loop stops with argIndex 0, and every argument goes to the bracketed tail; for
                // example, w("a", 1) returns expected a non-null reference [a, 1].
                val placeholder = "expected a non-null reference".indexOf("%s", templateStart)
                if (placeholder == -1) {
                    break
                }
                builder.append("expected a non-null reference", templateStart, placeholder)
                builder.append(args[argIndex])
                argIndex++
                templateStart = placeholder + 2
            }
            // Appends the rest of the message from templateStart up to its end at index 29; with
            // no arguments this alone is the result.
            builder.append("expected a non-null reference", templateStart, 29)
            // Leftover arguments are joined with ", " inside square brackets after the message.
            if (argIndex < argCount) {
                builder.append(" [")
                builder.append(args[argIndex])
                for (next in argIndex + 1 until args.size) {
                    builder.append(", ")
                    builder.append(args[next])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Refreshes ad debug logging when developer options are on and logging is not yet enabled
        @JvmStatic
        fun x(context: Context) {
            // The lock guards DebugLogState.enabled; the flag is read under it, while the update
            // below starts after the lock is released.
            val lock = DebugLogState.lock
            // Nothing happens unless ai_2.a.n() yields true.
            if (ai_2.a.n() as Boolean) {
                val developmentSettings: Int
                // Reading the global setting can throw; the failure is logged and the method
                // returns without starting an update.
                try {
                    developmentSettings = Settings.Global.getInt(
                        context.contentResolver, "development_settings_enabled", 0,
                    )
                } catch (e: Exception) {
                    AdLog.error("Fail to determine debug setting.", e)
                    return
                }
                // The setting defaults to 0 when absent, so a device without it counts as
                // developer options off.
                if (developmentSettings != 0) {
                    val loggingEnabled = synchronized(lock) {
                        DebugLogState.enabled
                    }
                    if (!loggingEnabled) {
                        // A fresh DebugSettingsClient starts the update, and the returned task is
                        // passed to s10_2.k together with a label string.
                        val task = DebugSettingsClient(context).updateEnablement()
                        AdLog.info("Updating ad debug logging enablement.")
                        s10_2.k(task, "AdDebugLogUpdater.updateEnablement")
                        return
                    }
                }
            }
        }

        /**
         * Compare-and-set loop that returns true as soon as compareAndSet succeeds. It retries
         * while the field still holds expected and stops once another value is seen; for example,
         * if another thread stores X first, get returns X, the loop ends and the call returns
         * false.
         */
        @JvmStatic
        fun y(updater: AtomicReferenceFieldUpdater<w3_2, Any?>, target: w3_2, expected: Any?, update: Any?): Boolean {
            do {
                if (updater.compareAndSet(target, expected, update)) {
                    return true
                }
            } while (updater.get(target) === expected || updater.get(target) === expected)
            // Reached only after the field was seen holding something other than expected, so
            // update was never written by this call.
            return false
        }
    }
}
