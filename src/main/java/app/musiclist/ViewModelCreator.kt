/*
 * Runs one of thirty branches, chosen by dispatchId, when invoke() is called. Most branches pass
 * LocaleUtils.resolveViewModel a view-model class, a ViewModelStore taken from argument, creation
 * extras, and the scope that KoinAccess.koinScope returns for owner. Ids 8 and 27 instead get an
 * object directly from that scope, and id 15 forwards argument to owner as a callback. Because
 * owner and argument are typed Any, each branch casts both to the types its id expects, so a
 * mismatch throws at invoke() time rather than at construction. Which store is used (the
 * fragment's own, its parent's or its activity's) differs by branch.
 */
package app.musiclist

import androidx.lifecycle.ViewModelStoreOwner
import app.actions.IntroEditorViewModel
import app.auth.LocaleUtils
import app.callbacks.ActionCallback
import app.callbacks.FragmentHolder
import app.callbacks.ValueCallback
import app.callbacks.ViewModelStoreProvider
import app.editor.callbacks2.EditorViewModel2
import app.editor.trimmer.TrimmerSupplier
import app.fragments.ToolViewModel
import app.genai.ui.KoinAccess
import app.injection.ParametersHolder
import app.injection.QualifierKey
import app.music2.MusicViewModel
import app.myprofile.DeleteAccountVerificationViewModel
import app.myprofile.DeleteAccountViewModel
import app.network.HttpCall
import app.paywall.premium.PremiumHomeProvider
import app.paywall.premium.PremiumSubscriptionsProvider
import app.preview2.PreviewProvider
import app.preview2.ProjectViewModel
import app.preview2.WatermarkDialogProvider
import app.preview2.WatermarkMediaLibProvider
import app.redwood.ExportDependencyProvider
import app.redwood.ExportSettingsCallback
import app.redwood.ExportSettingsSupplier
import app.redwood.ExportViewModel
import app.redwood.RedwoodFragmentProvider
import app.redwood.RedwoodIntentProvider
import app.redwood.TimelineViewModel
import app.redwood.VideoEditorViewModel
import app.redwood.editor.ImageAreaLambda
import app.redwood.editor.ScreenEditDependencyProvider
import app.redwood.editor.TextAreaLambda
import app.redwood.editor.VideoAreaLambda
import app.dispatch9.SwitchInvoker
import app.subscription2.SubscriptionViewModel
import app.ui.callbacks.ValueSupplier
import com.lanrovo.myprofile.ui.DeleteAccountFragment
import com.lanrovo.myprofile.ui.DeleteAccountReasonFragment
import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment
import com.lanrovo.myprofile.ui.WebViewsActivity
import com.lanrovo.paywall.ui.PremiumHomeFragment
import com.lanrovo.paywall.ui.PremiumSubscriptionsFragment
import com.lanrovo.paywall.ui.bottomsheet.ComparePlansBottomSheetFragment
import com.lanrovo.redwood.templates.screen.ImageAreaFragment
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import com.lanrovo.redwood.templates.screen.TextAreaFragment
import com.lanrovo.redwood.templates.screen.VideoAreaFragment
import com.lanrovo.lanrovo.ExportSettingsFragment
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.RedwoodExportFragment
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.videoeditor.ui.preview.WatermarkDialog
import com.lanrovo.videoeditor.ui.preview.WatermarkMediaLibFragment
import com.lanrovo.videoeditor.ui.screen.CustomizeSceneFragment
import player.audio.RedwoodPlayer
import tts.models.TtsLanguageModel

class ViewModelCreator(
    val owner: Any,
    val dispatchId: Int,
    val argument: Any?,
) : ActionCallback {
    override fun invoke(): Any? {
        when (dispatchId) {
            // Create ViewModel with default key
            0 -> {
                // The argument is a function that is called here, so the ViewModelStoreOwner it
                // returns is looked up on each invoke() rather than when this creator is built.
                // Only that owner's store is used; the extras and scope come from the music
                // library fragment.
                val musicLibraryFragment = owner as MusicLibraryFragment
                // Every resolveViewModel call in this class passes the same seven arguments in
                // this order: class, store, null, extras, null, scope, null.
                return LocaleUtils.resolveViewModel(
                    VoiceoverHostViewModel::class,
                    ((argument as () -> ViewModelStoreOwner).invoke()).viewModelStore,
                    null,
                    musicLibraryFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(musicLibraryFragment),
                    null
                )
            }
            // Create ViewModel with default key
            1 -> {
                // The store comes from the ValueSupplier's target, which must itself be a
                // MusicLibraryFragment. The owner supplies the extras and scope, so the two casts
                // may refer to different fragment instances.
                val musicLibraryFragment = owner as MusicLibraryFragment
                return LocaleUtils.resolveViewModel(
                    SoundsViewModel::class,
                    ((argument as ValueSupplier).target as MusicLibraryFragment).viewModelStore,
                    null,
                    musicLibraryFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(musicLibraryFragment),
                    null
                )
            }
            // Create ViewModel with default key
            2 -> {
                // Resolves the same class as id 0, but the store owner comes from calling a
                // ViewModelStoreProvider, and the extras and scope come from an
                // UploadedMusicFragment.
                val uploadedMusicFragment = owner as UploadedMusicFragment
                return LocaleUtils.resolveViewModel(
                    VoiceoverHostViewModel::class,
                    ((argument as ViewModelStoreProvider).invoke()).viewModelStore,
                    null,
                    uploadedMusicFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(uploadedMusicFragment),
                    null
                )
            }
            // Create ViewModel with default key
            3 -> {
                // Resolves AddVoiceoverViewModel against the store of the ValueSupplier's target,
                // cast to UploadedMusicFragment.
                val uploadedMusicFragment = owner as UploadedMusicFragment
                return LocaleUtils.resolveViewModel(
                    AddVoiceoverViewModel::class,
                    ((argument as ValueSupplier).target as UploadedMusicFragment).viewModelStore,
                    null,
                    uploadedMusicFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(uploadedMusicFragment),
                    null
                )
            }
            // Create ViewModel with default key
            4 -> {
                // The store here is read from the FragmentHolder's fragment; this is the only
                // branch that takes that argument type.
                val addVoiceoverFragment = owner as AddVoiceoverFragment
                return LocaleUtils.resolveViewModel(
                    AddVoiceoverViewModel::class,
                    ((argument as FragmentHolder).fragment).viewModelStore,
                    null,
                    addVoiceoverFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(addVoiceoverFragment),
                    null
                )
            }
            // Create ViewModel with default key
            5 -> {
                // Ids 5 and 6 both resolve DeleteAccountViewModel, each against the store of its
                // own fragment type, taken from the ValueSupplier target.
                val deleteAccountFragment = owner as DeleteAccountFragment
                return LocaleUtils.resolveViewModel(
                    DeleteAccountViewModel::class,
                    ((argument as ValueSupplier).target as DeleteAccountFragment).viewModelStore,
                    null,
                    deleteAccountFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(deleteAccountFragment),
                    null
                )
            }
            // Create ViewModel with default key
            6 -> {
                // Here the target must be a DeleteAccountReasonFragment. A DeleteAccountFragment
                // target, which is valid for id 5, throws on this cast.
                val deleteAccountReasonFragment = owner as DeleteAccountReasonFragment
                return LocaleUtils.resolveViewModel(
                    DeleteAccountViewModel::class,
                    ((argument as ValueSupplier).target as DeleteAccountReasonFragment).viewModelStore,
                    null,
                    deleteAccountReasonFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(deleteAccountReasonFragment),
                    null
                )
            }
            // Create ViewModel with default key
            7 -> {
                // As in ids 1, 3, 5 and 6, the store comes from argument's target, cast to the
                // same type as the owner.
                val deleteAccountVerificationFragment = owner as DeleteAccountVerificationFragment
                return LocaleUtils.resolveViewModel(
                    DeleteAccountVerificationViewModel::class,
                    ((argument as ValueSupplier).target as DeleteAccountVerificationFragment).viewModelStore,
                    null,
                    deleteAccountVerificationFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(deleteAccountVerificationFragment),
                    null
                )
            }
            // This branch does not resolve a view model. It fetches an HttpCall from the
            // activity's scope, passing null in the second slot and the QualifierKey in the third,
            // which is the reverse of the order id 27 uses.
            8 -> {
                val webViewsActivity: WebViewsActivity = owner as WebViewsActivity
                return KoinAccess.koinScope(webViewsActivity).get(
                    HttpCall::class, null, (argument as QualifierKey)
                )
            }
            // Create ViewModel with default key
            9 -> {
                // requireParentFragment throws IllegalStateException if the trimmer has no parent
                // fragment, so this branch can run only once the trimmer is attached. The view
                // model is resolved against that parent's store.
                val soundTrimmer = owner as SoundTrimmer
                return LocaleUtils.resolveViewModel(
                    MusicViewModel::class,
                    ((argument as TrimmerSupplier).trimmer.requireParentFragment()).viewModelStore,
                    null,
                    soundTrimmer.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(soundTrimmer),
                    null
                )
            }
            // Create ViewModel with default key
            10 -> {
                val previewFragment = owner as PreviewFragment
                // Both the store and the extras come from the activity of argument's fragment. The
                // second use of argument compiles only because of the smart cast made by the first
                // "as PreviewProvider". Id 18 also resolves EditorViewModel2 against an activity
                // store.
                return LocaleUtils.resolveViewModel(
                    EditorViewModel2::class,
                    ((argument as PreviewProvider).fragment.requireActivity()).viewModelStore,
                    null,
                    (argument.fragment.requireActivity()).defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(previewFragment),
                    null
                )
            }
            // Create ViewModel with default key
            11 -> {
                // Ids 11 and 12 use the store of the PreviewProvider's fragment itself, unlike id
                // 10, which goes up to the activity.
                val previewFragment2 = owner as PreviewFragment
                return LocaleUtils.resolveViewModel(
                    ProjectViewModel::class,
                    ((argument as PreviewProvider).fragment.viewModelStore),
                    null,
                    previewFragment2.defaultViewModelCreationExtras,
                    null, KoinAccess.koinScope(previewFragment2), null
                )
            }
            // Create ViewModel with default key
            12 -> {
                // Here MusicViewModel is resolved against the preview fragment's own store,
                // whereas id 9 uses the trimmer's parent fragment's store.
                val previewFragment3 = owner as PreviewFragment
                return LocaleUtils.resolveViewModel(
                    MusicViewModel::class,
                    ((argument as PreviewProvider).fragment.viewModelStore),
                    null,
                    previewFragment3.defaultViewModelCreationExtras,
                    null, KoinAccess.koinScope(previewFragment3), null
                )
            }
            // Create ViewModel with default key
            13 -> {
                // Ids 13 and 14 resolve ProjectViewModel against the parent fragment's store,
                // where id 11 uses the preview fragment's own store. requireParentFragment throws
                // if no parent is attached.
                val watermarkDialog = owner as WatermarkDialog
                return LocaleUtils.resolveViewModel(
                    ProjectViewModel::class,
                    ((argument as WatermarkDialogProvider).fragment.requireParentFragment()).viewModelStore,
                    null,
                    watermarkDialog.defaultViewModelCreationExtras,
                    null, KoinAccess.koinScope(watermarkDialog), null
                )
            }
            // Create ViewModel with default key
            14 -> {
                // Same lookup as id 13, with the media library fragment as owner and a
                // WatermarkMediaLibProvider as argument.
                val watermarkMediaLibFragment = owner as WatermarkMediaLibFragment
                return LocaleUtils.resolveViewModel(
                    ProjectViewModel::class,
                    ((argument as WatermarkMediaLibProvider).fragment.requireParentFragment()).viewModelStore,
                    null,
                    watermarkMediaLibFragment.defaultViewModelCreationExtras,
                    null, KoinAccess.koinScope(watermarkMediaLibFragment), null
                )
            }
            // This branch performs no lookup. It passes argument, cast to TtsLanguageModel, to
            // owner as a ValueCallback, discards that call's result and returns Unit.
            15 -> {
                ((owner as ValueCallback).invoke(argument as TtsLanguageModel))
                return Unit
            }
            // Create ViewModel with default key
            16 -> {
                // Ids 16, 17 and 19 all resolve SubscriptionViewModel and differ only in where the
                // store comes from: a provider's fragment here, an invoked provider in 17, and an
                // invoked SwitchInvoker in 19.
                val premiumHomeFragment = owner as PremiumHomeFragment
                return LocaleUtils.resolveViewModel(
                    SubscriptionViewModel::class,
                    ((argument as PremiumHomeProvider).fragment.viewModelStore),
                    null,
                    premiumHomeFragment.defaultViewModelCreationExtras,
                    null, KoinAccess.koinScope(premiumHomeFragment), null
                )
            }
            // Create ViewModel with default key
            17 -> {
                // The PremiumSubscriptionsProvider is invoked to obtain the store owner; the
                // extras and scope come from the subscriptions fragment.
                val premiumSubscriptionsFragment = owner as PremiumSubscriptionsFragment
                return LocaleUtils.resolveViewModel(
                    SubscriptionViewModel::class,
                    ((argument as PremiumSubscriptionsProvider).invoke()).viewModelStore,
                    null,
                    premiumSubscriptionsFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(premiumSubscriptionsFragment),
                    null
                )
            }
            // Create ViewModel with default key
            18 -> {
                // Both the store and the extras come from the activity of the ValueSupplier
                // target, cast to CustomizeSceneFragment. The owner supplies only the scope.
                val customizeSceneFragment = owner as CustomizeSceneFragment
                return LocaleUtils.resolveViewModel(
                    EditorViewModel2::class,
                    ((argument as ValueSupplier).target as CustomizeSceneFragment).requireActivity().viewModelStore,
                    null,
                    (argument.target as CustomizeSceneFragment).requireActivity().defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(customizeSceneFragment),
                    null
                )
            }
            // Create ViewModel with default key
            19 -> {
                // The store owner is whatever the SwitchInvoker returns when invoked; the extras
                // and scope come from the bottom sheet.
                val comparePlansBottomSheetFragment = owner as ComparePlansBottomSheetFragment
                return LocaleUtils.resolveViewModel(
                    SubscriptionViewModel::class,
                    ((argument as SwitchInvoker).invoke()).viewModelStore,
                    null,
                    comparePlansBottomSheetFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(comparePlansBottomSheetFragment),
                    null
                )
            }
            // Ids 20 to 23 all resolve IntroEditorViewModel. Ids 20 and 22 get the store owner by
            // calling a lambda, 21 reads a provider's fragment, and 23 goes up to the parent
            // fragment.
            20 -> {
                val imageAreaFragment = owner as ImageAreaFragment
                return LocaleUtils.resolveViewModel(
                    IntroEditorViewModel::class,
                    ((argument as ImageAreaLambda).invoke()).viewModelStore,
                    null,
                    imageAreaFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(imageAreaFragment),
                    null
                )
            }
            // The store comes from the ScreenEditDependencyProvider's fragment, and the edit
            // screen supplies the extras and scope.
            21 -> {
                val redwoodScreenEditFragment = owner as RedwoodScreenEditFragment
                return LocaleUtils.resolveViewModel(
                    IntroEditorViewModel::class,
                    ((argument as ScreenEditDependencyProvider).fragment.viewModelStore),
                    null,
                    redwoodScreenEditFragment.defaultViewModelCreationExtras,
                    null, KoinAccess.koinScope(redwoodScreenEditFragment), null
                )
            }
            // Create ViewModel with default key
            22 -> {
                // The TextAreaLambda is called on every invoke(), so the store owner is looked up
                // at that moment rather than kept.
                val textAreaFragment = owner as TextAreaFragment
                return LocaleUtils.resolveViewModel(
                    IntroEditorViewModel::class,
                    ((argument as TextAreaLambda).invoke()).viewModelStore,
                    null,
                    textAreaFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(textAreaFragment),
                    null
                )
            }
            // Create ViewModel with default key
            23 -> {
                // requireParentFragment on the lambda's fragment throws if that fragment has no
                // parent yet.
                val videoAreaFragment = owner as VideoAreaFragment
                return LocaleUtils.resolveViewModel(
                    IntroEditorViewModel::class,
                    ((argument as VideoAreaLambda).fragment.requireParentFragment()).viewModelStore,
                    null,
                    videoAreaFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(videoAreaFragment),
                    null
                )
            }
            // TimelineViewModel is resolved against the activity's store with the activity's
            // extras, the same pattern the final branch uses for RedwoodFragment.
            24 -> {
                val exportSettingsFragment = owner as ExportSettingsFragment
                return LocaleUtils.resolveViewModel(
                    TimelineViewModel::class,
                    ((argument as ExportSettingsSupplier).fragment.requireActivity()).viewModelStore,
                    null,
                    (argument.fragment.requireActivity()).defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(exportSettingsFragment),
                    null
                )
            }
            // ToolViewModel uses the parent fragment's store, while ids 24 and 26 use the
            // activity's store and the fragment's own store. Here argument is an
            // ExportSettingsCallback, not an ExportSettingsSupplier.
            25 -> {
                val exportSettingsFragment2 = owner as ExportSettingsFragment
                return LocaleUtils.resolveViewModel(
                    ToolViewModel::class,
                    ((argument as ExportSettingsCallback).fragment.requireParentFragment()).viewModelStore,
                    null,
                    exportSettingsFragment2.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(exportSettingsFragment2),
                    null
                )
            }
            // The export settings fragment's own store, read through ExportSettingsSupplier, is
            // used for VideoEditorViewModel.
            26 -> {
                val exportSettingsFragment3 = owner as ExportSettingsFragment
                return LocaleUtils.resolveViewModel(
                    VideoEditorViewModel::class,
                    ((argument as ExportSettingsSupplier).fragment.viewModelStore),
                    null,
                    exportSettingsFragment3.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(exportSettingsFragment3),
                    null
                )
            }
            // Fetches a RedwoodPlayer from the activity's scope. A null argument skips the invoke
            // and passes null parameters; this is the only branch whose casts accept a null
            // argument.
            27 -> {
                val redwoodActivity = owner as RedwoodActivity
                return KoinAccess.koinScope(redwoodActivity).get(
                    RedwoodPlayer::class,
                    (argument as RedwoodIntentProvider?)?.invoke() as ParametersHolder?,
                    null
                )
            }
            // Create ViewModel with default key
            28 -> {
                // Resolves ExportViewModel against the store of the ExportDependencyProvider's
                // fragment.
                val redwoodExportFragment = owner as RedwoodExportFragment
                return LocaleUtils.resolveViewModel(
                    ExportViewModel::class,
                    ((argument as ExportDependencyProvider).fragment.viewModelStore),
                    null,
                    redwoodExportFragment.defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(redwoodExportFragment),
                    null
                )
            }
            // Create ViewModel with default key
            else -> {
                // Every id not listed above ends up here, so an unknown id is handled as a
                // RedwoodFragment request and throws on this cast if owner is anything else.
                val redwoodFragment = owner as RedwoodFragment
                return LocaleUtils.resolveViewModel(
                    TimelineViewModel::class,
                    ((argument as RedwoodFragmentProvider).fragment.requireActivity()).viewModelStore,
                    null,
                    (argument.fragment.requireActivity()).defaultViewModelCreationExtras,
                    null,
                    KoinAccess.koinScope(redwoodFragment),
                    null
                )
            }
        }
    }
}
