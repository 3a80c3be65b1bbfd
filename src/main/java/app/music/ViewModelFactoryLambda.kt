/*
 * Chooses one of two jobs by kind. Most kinds cast target to a specific fragment or dialog and
 * derive a ViewModelStoreOwner from owner. That owner is a fragment the provider holds, that
 * fragment's parent, a value returned by invoking the provider, or the activity. A Koin view model
 * is then resolved in that store, using the target's creation extras and Koin scope. Kinds 3, 10,
 * 11, 13 and 18 to 20 instead pass owner, or an event built from it, to target as a Callback, and
 * kind 14 toggles a MutableState. Every cast is unchecked, so an argument that does not match its
 * kind throws.
 */
package app.music

import app.editor.ProjectScenesViewModel
import app.callbacks.UnitCallback
import app.callbacks2.ImageAreaAction
import app.callbacks2.ServiceLookupFunction
import app.callbacks2.TextAreaProvider
import app.callbacks2.VideoAreaProvider
import app.compose.lambdas.ScreenProvider
import app.coroutine2.MutableState
import app.editor.events.IntroEditorViewModel
import app.editor.state.PreviewProvider
import app.editor.state.PreviewViewModel
import app.editor.state.WatermarkDialogAction
import app.functional.Callback
import app.music2.AddVoiceoverViewModel
import app.music2.MusicActionHandler
import app.music2.MusicGenreAction
import app.music2.VoiceoverPlayerViewModel
import app.music2.VoiceoverSoundsViewModel
import app.paywall2.PaywallValueProvider
import app.paywall2.PremiumHomeFragmentProvider
import app.reference.ReferenceItem
import app.subscription.SubscriptionViewModel
import app.trimmer2.TrimmerProvider
import app.voiceover.AddVoiceoverSource
import ai.generation.QuaveRioQuality
import androidx.lifecycle.ViewModelStoreOwner
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceVideo
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.paywall.ui.PremiumHomeFragment
import com.lanrovo.paywall.ui.PremiumSubscriptionsFragment
import com.lanrovo.paywall.ui.bottomsheet.ComparePlansBottomSheetFragment
import com.lanrovo.redwood.templates.screen.ImageAreaFragment
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import com.lanrovo.redwood.templates.screen.TextAreaFragment
import com.lanrovo.redwood.templates.screen.VideoAreaFragment
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.SoundEffectDialog
import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.videoeditor.ui.preview.WatermarkDialog
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import subscriptions.OnManagePlanClicked
import subscriptions.SubscriptionItemUiData

/**
 * Either resolves a Koin view model for a fragment or forwards a value to a callback,
 * depending on [kind].
 */
class ViewModelFactoryLambda(
    val target: Any,
    val kind: Int,
    val owner: Any,
) : Function0<Any> {
    /**
     * Resolving branches return the view model and callback or state branches return Unit, so each
     * caller must cast the result to what its kind produces.
     */
    override fun invoke(): Any =
        when (kind) {
            // The store comes from the PendingFrame's storeOwner. Any other caller resolving
            // MusicViewModel in that same store gets the same instance.
            0 -> {
                val fragment = target as NewMusicFragment
                val owner = (owner as PendingFrame).storeOwner
                resolveViewModel(MusicViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            1 -> {
                val fragment = target as SoundEffectDialog
                // requireParentFragment throws if the dialog is not attached to a parent fragment.
                // The MusicViewModel lives in the parent's store, so the dialog shares the
                // parent's instance.
                val owner = (owner as SoundEffectDialogAction).dialog.requireParentFragment()
                resolveViewModel(MusicViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            2 -> {
                val fragment = target as VisualizerFragment
                val owner = (owner as VisualizerSource).fragment
                resolveViewModel(VoiceoverViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            3 -> {
                val action = target as Callback
                val item = owner as GenAIStyleItem
                action.invoke(item)
                Unit
            }
            4 -> {
                val fragment = target as AddMusicFragment
                // The provider's target is cast back to AddMusicFragment, so this view model is
                // kept in that fragment's own store.
                val owner = (owner as ScreenProvider).target as AddMusicFragment
                resolveViewModel(VoiceoverPlayerViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            5 -> {
                val fragment = target as AddMusicFragment
                // The store is resolved through the handler's fragment's parent, so this
                // MusicViewModel is shared at parent level like kinds 1 and 17.
                val owner = (owner as MusicActionHandler).fragment.requireParentFragment()
                resolveViewModel(MusicViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            6 -> {
                val fragment = target as MusicLibraryFragment
                // The provider is invoked on every call and its result is cast, so the store owner
                // is found lazily. The result must implement ViewModelStoreOwner.
                val owner = (owner as MusicGenreAction).invoke() as ViewModelStoreOwner
                resolveViewModel(VoiceoverPlayerViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            7 -> {
                val fragment = target as MusicLibraryFragment
                // The owner is the library fragment the provider holds, so this view model is
                // scoped per fragment, while kind 6 draws its owner from a provider.
                val owner = (owner as ScreenProvider).target as MusicLibraryFragment
                resolveViewModel(VoiceoverSoundsViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            8 -> {
                val fragment = target as UploadedMusicFragment
                // This works the same way as kind 6: the callback supplies the store owner when
                // invoked.
                val owner = (owner as UnitCallback).invoke() as ViewModelStoreOwner
                resolveViewModel(VoiceoverPlayerViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            9 -> {
                val fragment = target as UploadedMusicFragment
                // The store is the uploaded-music fragment itself, so AddVoiceoverViewModel here
                // is separate from any instance resolved elsewhere.
                val owner = (owner as ScreenProvider).target as UploadedMusicFragment
                resolveViewModel(AddVoiceoverViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            10 -> {
                val action = target as Callback
                // Callback branches like this one pass the owner argument through unchanged and
                // return Unit.
                val quality = owner as QuaveRioQuality
                action.invoke(quality)
                Unit
            }
            11 -> {
                val action = target as Callback
                val item = owner as SubscriptionItemUiData
                // Unlike the other callback branches, this one wraps only the item's gateway in an
                // OnManagePlanClicked event instead of passing the item.
                action.invoke(OnManagePlanClicked(item.gateway))
                Unit
            }
            12 -> {
                val fragment = target as AddVoiceoverFragment
                val owner = (owner as AddVoiceoverSource).fragment
                resolveViewModel(AddVoiceoverViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            13 -> {
                val action = target as Callback
                val item = owner as AiVideTypeModel
                action.invoke(item)
                Unit
            }
            14 -> {
                val state = owner as MutableState<AiVideTypeModel?>
                val model = target as AiVideTypeModel
                // This toggles the selection by identity. If the state holds model A, invoking
                // with A clears it to null, and invoking with B replaces it with B. An equal but
                // distinct instance counts as different and replaces the value.
                state.value = if (model === state.value) null else model
                Unit
            }
            15 -> {
                val fragment = target as PremiumHomeFragment
                // SubscriptionViewModel is resolved in the provider's fragment store. Kinds 16 and
                // 21 reach the same view model class through invoked providers instead.
                val owner = (owner as PremiumHomeFragmentProvider).fragment
                resolveViewModel(SubscriptionViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            16 -> {
                val fragment = target as PremiumSubscriptionsFragment
                val owner = (owner as PaywallValueProvider).invoke() as ViewModelStoreOwner
                resolveViewModel(SubscriptionViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            17 -> {
                val fragment = target as SoundTrimmer
                // The store is the trimmer fragment's parent, so it shares MusicViewModel with
                // that parent, as kinds 1 and 5 do.
                val owner = (owner as TrimmerProvider).fragment.requireParentFragment()
                resolveViewModel(MusicViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            18 -> {
                val action = target as Callback
                val item = owner as ReferenceImage
                action.invoke(item)
                Unit
            }
            19 -> {
                val action = target as Callback
                val item = owner as ReferenceVideo
                action.invoke(item)
                Unit
            }
            20 -> {
                val action = target as Callback
                // Kinds 18, 19 and 20 differ only in the item type cast before the callback, so a
                // mismatched item throws before the callback runs.
                val item = owner as ReferenceItem
                action.invoke(item)
                Unit
            }
            21 -> {
                val fragment = target as ComparePlansBottomSheetFragment
                val owner = (owner as UnitCallback).invoke() as ViewModelStoreOwner
                resolveViewModel(SubscriptionViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            22 -> {
                val fragment = target as ImageAreaFragment
                // Kinds 22 to 25 all resolve IntroEditorViewModel and differ only in how they
                // reach the store owner. Instances are shared only when those owners turn out to
                // be the same store.
                val owner = (owner as ImageAreaAction).invoke() as ViewModelStoreOwner
                resolveViewModel(IntroEditorViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            23 -> {
                val fragment = target as RedwoodScreenEditFragment
                val owner = (owner as ServiceLookupFunction).fragment
                resolveViewModel(IntroEditorViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            24 -> {
                val fragment = target as TextAreaFragment
                val owner = (owner as TextAreaProvider).invoke() as ViewModelStoreOwner
                resolveViewModel(IntroEditorViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            25 -> {
                val fragment = target as VideoAreaFragment
                val owner = (owner as VideoAreaProvider).fragment.requireParentFragment()
                resolveViewModel(IntroEditorViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            26 -> {
                val fragment = target as PreviewFragment
                // Scoped to the hosting activity, including its creation extras.
                val activity = (owner as PreviewProvider).fragment.requireActivity()
                resolveViewModel(ProjectScenesViewModel::class, activity.viewModelStore, null,
                    activity.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            27 -> {
                val fragment = target as PreviewFragment
                // Kinds 27 and 28 use the same fragment store for two different view model
                // classes, so they produce separate instances.
                val owner = (owner as PreviewProvider).fragment
                resolveViewModel(PreviewViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            28 -> {
                val fragment = target as PreviewFragment
                val owner = (owner as PreviewProvider).fragment
                resolveViewModel(MusicViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
            else -> {
                // Any kind outside 0 to 28, including negative values, lands here and is treated
                // as a WatermarkDialog. Its PreviewViewModel is resolved in the dialog's parent
                // fragment store.
                val fragment = target as WatermarkDialog
                val owner = (owner as WatermarkDialogAction).dialog.requireParentFragment()
                resolveViewModel(PreviewViewModel::class, owner.viewModelStore, null,
                    fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
            }
        }
}
