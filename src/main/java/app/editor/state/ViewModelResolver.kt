/*
 * Defers one of several lookups or side effects until invoke runs: caseId picks a branch, which
 * casts host and holder to the types that branch expects. Most branches call
 * FragmentResultUtils.obtainViewModel with a view-model class, a ViewModelStore reached through
 * holder, creation extras and the Koin scope that GenAiStyleUtils.getKoinScope takes from host.
 * Branches 2, 22 and 28 pass holder's data to a callback held in host. Branch 3 places holder's
 * object in a KoinScope registry. The resolver keeps no result, so each invoke repeats the lookup
 * or side effect, and host and holder must suit the chosen case or the casts throw
 * ClassCastException.
 */
package app.editor.state

import androidx.lifecycle.ViewModelStoreOwner
import app.common.state.DefinitionLambda
import app.dispatch5.PlaybackEngine
import app.dispatch6.RecorderViewModel
import app.dispatch6.SwitchInvoker
import app.editor.ProjectScenesViewModel
import app.media.ui.InstanceHolder
import app.recorder.RecorderFragmentProvider
import app.redwood.ui.EditorViewModel
import app.redwood.ui.ExportSettingsActions
import app.redwood.ui.ExportSettingsDependencies
import app.redwood.ui.ExportSettingsViewModel
import app.redwood.ui.RedwoodFragmentProvider
import app.redwood.ui.RedwoodLaunchProvider
import app.trimmer3.TrimFragmentAction
import app.trimmer3.TrimFragmentProvider
import app.trimmer3.TrimViewModel
import app.coroutines5.ScreenListProvider
import app.coroutines5.ScreenListViewModel
import app.genai.util.GenAiStyleUtils
import lambdas2.MediaProvider
import lambdas2.StocksFragmentProvider
import mediapicker.MediaPickerViewModel
import mediapicker.MediaSearchViewModel
import mediapicker.MediaViewModel
import welredor.PluggableCategoriesProvider
import welredor.PluggableScreenSearchProvider
import welredor.PluggableScreensProvider
import welredor.WelredorProvider
import welredor.SelectScenesViewModel
import template.filters.listeners.FragmentProviderAction
import ai.preprocess.RecommendedTopic
import classname.cache.ClassNameCache
import strings.ToStringHelper
import position.PositionEvent
import position.PositionHolder
import scope.KoinScope
import templates.TemplatesViewModel
import model.ScopedModel
import navigation.ScreenNavigator
import viewmodel.FragmentResultUtils
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.feature.voicerecorder.VoiceRecorderDialogFragment
import com.lanrovo.redwood.media.view.MediaParentFragment
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.redwood.media.view.MyUploadsFragment
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.lanrovo.ExportSettingsFragment
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.RedwoodExportFragment
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.ui.preview.WatermarkMediaLibFragment
import com.lanrovo.videoeditor.ui.screen.CustomizeSceneFragment
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableCategoriesFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreenSearchFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreensFragment
import com.lanrovo.videoeditor.ui.screen.welredor.WelredorFragment

/**
 * Deferred producer: [caseId] selects which view model is resolved for [host],
 * or which callback in [host] receives [holder].
 */
class ViewModelResolver(
    val host: Any?,
    val caseId: Int,
    val holder: Any?,
) : Function0<Any?> {
    /**
     * Returns the resolved view model for lookup cases, the PlaybackEngine for case 8, and Unit
     * for cases 2, 3, 22 and 28, because each of those branches ends in a Unit-valued expression.
     * Every cast is unchecked apart from the nullable one in case 8, so a host or holder of the
     * wrong type fails here at call time rather than at construction.
     */
    override fun invoke(): Any? {
        // Any caseId outside 0 to 28, including negative values, reaches the else branch and is
        // treated as a TemplateFiltersFragment lookup.
        return when (caseId) {
            0 -> {
                val fragment = host as WatermarkMediaLibFragment
                // The store comes from whatever m0() returns on holder's fragment, while the
                // creation extras and Koin scope come from host. The view model is therefore
                // looked up in a store other than the host fragment's own.
                FragmentResultUtils.obtainViewModel(PreviewViewModel::class, (holder as WatermarkMediaLibAction).fragment.m0().viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            1 -> {
                val fragment = host as VoiceRecorderDialogFragment
                // holder's fragment is cast to VoiceRecorderDialogFragment as well as host, so
                // both must be that type even when they are different objects.
                FragmentResultUtils.obtainViewModel(RecorderViewModel::class, ((holder as RecorderFragmentProvider).fragment as VoiceRecorderDialogFragment).viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            2 -> {
                (host as Function1<Screen, Unit>).invoke(holder as Screen)
            }
            3 -> {
                // Stores the instance for this scope id; when no holder exists yet, a scoped definition
                // is registered under the main key and under every secondary type key first.
                val scope = host as KoinScope
                // registry.y is read as a map from string keys to entries, and only an
                // InstanceHolder entry counts as existing; a key bound to any other type takes the
                // else path.
                val registry = scope.container.registry
                val templatesViewModel = holder as ScopedModel
                val qualifier = scope.qualifier
                val scopeId = scope.id
                val className = ClassNameCache.getClassName(ScopedModel::class)
                // Main key is the cached class name, then "::", then the qualifier converted by
                // string concatenation, so a null qualifier adds the text null rather than an
                // empty part.
                val key = className + "::" + qualifier
                val existingHolder = registry.y[key] as? InstanceHolder
                if (existingHolder != null) {
                    // With a holder already registered, only the instance for this scope id is
                    // stored; no definition is built and no secondary keys are written.
                    existingHolder.instances.put(scopeId, templatesViewModel)
                } else {
                    val definitionLambda = DefinitionLambda(2, ScopedModel::class)
                    // The definition is marked Scoped and built around a DefinitionLambda for
                    // ScopedModel, so the entry belongs to scopes and is not a single global
                    // instance.
                    val beanDefinition: jm0.a_2<*> = jm0.a_2(qualifier, ScopedModel::class, null, definitionLambda, jm0.c_2.Scoped)
                    val resultHolder = InstanceHolder(beanDefinition, false)
                    // The holder is registered under the main key before the loop, so it is
                    // present under that key before any secondary type key gets it.
                    oc.f_2.y(registry, true, key, resultHolder)
                    // Each class in beanDefinition.f gets its own key pointing to the same
                    // resultHolder, so lookups through any of those keys share one holder and its
                    // instances.
                    for (kClass in beanDefinition.f) {
                        val keyPrefix = StringBuilder().append(ClassNameCache.getClassName(kClass)).append(':')
                        val qualifier2 = beanDefinition.c
                        var str = qualifier2?.value
                        // A definition with no qualifier uses an empty qualifier part in the
                        // secondary keys, unlike the main key, where a null qualifier is written
                        // as text.
                        if (str == null) {
                            str = ""
                        }
                        // The secondary key is joined from the class name and ':', the qualifier
                        // text, ':' and beanDefinition.a.
                        oc.f_2.y(registry, true, ToStringHelper.join(keyPrefix, str, ':', beanDefinition.a), resultHolder)
                    }
                    // The instance is stored only after all registrations, so when invoke returns
                    // it sits in the holder under scopeId in both branches.
                    resultHolder.instances.put(scopeId, templatesViewModel)
                }
                Unit
            }
            4 -> {
                val fragment = host as CustomizeSceneFragment
                // Here the store and the creation extras both come from the owner returned by
                // j0(), not from host, so the view model is created with that owner's defaults.
                val parentOwner = ((holder as RecorderFragmentProvider).fragment as CustomizeSceneFragment).j0()
                FragmentResultUtils.obtainViewModel(ProjectScenesViewModel::class, parentOwner.viewModelStore, null, parentOwner.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            5 -> {
                val fragment = host as ExportSettingsFragment
                // Cases 5 and 7 both take ExportSettingsDependencies in holder but reach different
                // owners: this one reads the owner returned by j0(), case 7 the fragment's own
                // store.
                val parentOwner = (holder as ExportSettingsDependencies).fragment.j0()
                FragmentResultUtils.obtainViewModel(EditorViewModel::class, parentOwner.viewModelStore, null, parentOwner.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            6 -> {
                val fragment = host as ExportSettingsFragment
                // Unlike cases 5 and 7, holder here must be ExportSettingsActions, and the store
                // comes from m0() on its fragment.
                FragmentResultUtils.obtainViewModel(ScreenNavigator::class, (holder as ExportSettingsActions).fragment.m0().viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            7 -> {
                val fragment = host as ExportSettingsFragment
                FragmentResultUtils.obtainViewModel(ExportSettingsViewModel::class, (holder as ExportSettingsDependencies).fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            8 -> {
                val koinScope = GenAiStyleUtils.getKoinScope(host as RedwoodActivity)
                val provider = holder as RedwoodLaunchProvider?
                koinScope.get(PlaybackEngine::class, if (provider != null) provider.invoke() as pm0.a_2? else null, null)
            }
            9 -> {
                val fragment = host as RedwoodExportFragment
                // Fully qualified because two ExportViewModel classes exist in this package set;
                // this case resolves the one from app.redwood.ui, while case 13 resolves
                // app.editor's.
                FragmentResultUtils.obtainViewModel(app.redwood.ui.ExportViewModel::class, (holder as app.redwood.ui.RedwoodExportProvider).fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            10 -> {
                val fragment = host as RedwoodFragment
                val parentOwner = (holder as RedwoodFragmentProvider).fragment.j0()
                // Store and creation extras both come from the owner returned by j0(), as in cases
                // 4, 5, 14, 16, 18 and 26.
                FragmentResultUtils.obtainViewModel(EditorViewModel::class, parentOwner.viewModelStore, null, parentOwner.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            11 -> {
                val fragment = host as RedwoodFragment
                // Case 11 looks up ScreenNavigator in the holder fragment's own store, while case
                // 10 looks up EditorViewModel in the j0() owner's store.
                FragmentResultUtils.obtainViewModel(ScreenNavigator::class, (holder as RedwoodFragmentProvider).fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            12 -> {
                val fragment = host as IntroVideoTrimmerFragment
                FragmentResultUtils.obtainViewModel(TrimViewModel::class, (holder as TrimFragmentProvider).fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            13 -> {
                val fragment = host as IntroVideoTrimmerFragment
                // holder is invoked first and its result must be a ViewModelStoreOwner; anything
                // else makes this cast throw before any lookup starts.
                val store = ((holder as TrimFragmentAction).invoke() as ViewModelStoreOwner).viewModelStore
                FragmentResultUtils.obtainViewModel(app.editor.ExportViewModel::class, store, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            14 -> {
                val fragment = host as ScreenListFragment
                val owner = (holder as ScreenListProvider).fragment.j0()
                // Resolves ProjectScenesViewModel against the owner returned by j0(), as cases 4
                // and 26 do, with creation extras from that same owner.
                FragmentResultUtils.obtainViewModel(ProjectScenesViewModel::class, owner.viewModelStore, null, owner.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            15 -> {
                val fragment = host as ScreenListFragment
                // Case 15 uses the ScreenListProvider fragment's own store, so ScreenListViewModel
                // is looked up there and not in the j0() owner's store used by case 14.
                FragmentResultUtils.obtainViewModel(ScreenListViewModel::class, (holder as ScreenListProvider).fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            16 -> {
                val fragment = host as MediaParentFragment
                val owner = (holder as MediaProvider).fragment.j0()
                // MediaViewModel is looked up against the owner returned by j0(), with extras from
                // that owner; case 18 does the same for MyMediaFragment.
                FragmentResultUtils.obtainViewModel(MediaViewModel::class, owner.viewModelStore, null, owner.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            17 -> {
                val fragment = host as MediaParentFragment
                // MediaPickerViewModel is resolved here from the holder fragment's own store,
                // whereas cases 19 and 21 take the store from m0().
                FragmentResultUtils.obtainViewModel(MediaPickerViewModel::class, (holder as MediaProvider).fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            18 -> {
                val fragment = host as MyMediaFragment
                val owner = ((holder as RecorderFragmentProvider).fragment as MyMediaFragment).j0()
                FragmentResultUtils.obtainViewModel(MediaViewModel::class, owner.viewModelStore, null, owner.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            19 -> {
                val fragment = host as MyUploadsFragment
                // SwitchInvoker's target must be a MyUploadsFragment; case 21 uses the same holder
                // type but expects a StocksFragment target.
                FragmentResultUtils.obtainViewModel(MediaPickerViewModel::class, ((holder as SwitchInvoker).target as MyUploadsFragment).m0().viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            20 -> {
                val fragment = host as StocksFragment
                // MediaSearchViewModel is resolved from the StocksFragmentProvider fragment's own
                // store, with extras from host.
                FragmentResultUtils.obtainViewModel(MediaSearchViewModel::class, (holder as StocksFragmentProvider).fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            21 -> {
                val fragment = host as StocksFragment
                FragmentResultUtils.obtainViewModel(MediaPickerViewModel::class, ((holder as SwitchInvoker).target as StocksFragment).m0().viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            22 -> {
                (host as Function2<TemplateDetailScreenSource, PositionEvent, Unit>).invoke(TemplateDetailScreenSource.TEMPLATES, PositionEvent((holder as PositionHolder).position))
            }
            23 -> {
                val fragment = host as PluggableCategoriesFragment
                // Cases 23 to 25 all resolve SelectScenesViewModel from a store obtained by
                // invoking holder, so each provider type decides which owner shares that view
                // model.
                FragmentResultUtils.obtainViewModel(SelectScenesViewModel::class, ((holder as PluggableCategoriesProvider).invoke() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            24 -> {
                val fragment = host as PluggableScreenSearchFragment
                FragmentResultUtils.obtainViewModel(SelectScenesViewModel::class, ((holder as PluggableScreenSearchProvider).invoke() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            25 -> {
                val fragment = host as PluggableScreensFragment
                FragmentResultUtils.obtainViewModel(SelectScenesViewModel::class, ((holder as PluggableScreensProvider).invoke() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            26 -> {
                val fragment = host as WelredorFragment
                val owner = (holder as WelredorProvider).fragment.j0()
                // Both store and creation extras come from the owner returned by j0(), as in cases
                // 14 and 4.
                FragmentResultUtils.obtainViewModel(ProjectScenesViewModel::class, owner.viewModelStore, null, owner.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            27 -> {
                val fragment = host as WelredorFragment
                // Case 27 resolves SelectScenesViewModel from the WelredorProvider fragment's own
                // store, while case 26 resolves ProjectScenesViewModel through j0().
                FragmentResultUtils.obtainViewModel(SelectScenesViewModel::class, (holder as WelredorProvider).fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
            28 -> {
                (host as Function1<RecommendedTopic, Unit>).invoke(holder as RecommendedTopic)
            }
            else -> {
                val fragment = host as TemplateFiltersFragment
                // Reached for caseId 29 and above as well as negative ids, so any such id needs a
                // TemplateFiltersFragment host and a FragmentProviderAction holder.
                FragmentResultUtils.obtainViewModel(TemplatesViewModel::class, (holder as FragmentProviderAction).fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras, null, GenAiStyleUtils.getKoinScope(fragment), null)
            }
        }
    }
}
