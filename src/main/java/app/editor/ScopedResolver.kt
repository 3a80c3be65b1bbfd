/*
 * Resolves one of several screen view models, or reports a template choice, from three untyped
 * arguments selected by an integer flag. A caller builds a ScopedResolver with the objects that a
 * given flag expects and then calls invoke, which casts the arguments to those types. In most
 * branches, the fragment in developerInfo supplies the creation extras and its Koin scope. The
 * producer in initialValue supplies the ViewModelStore that holds the instance, and stringValue
 * carries optional parameters. All four then go to obtainViewModel.
 */
package app.editor

import app.di.getKoinScope
import app.di.resolve.obtainViewModel
import app.editor.fragments.FragmentProducer
import app.editor.single.ScreenEditProducer
import app.editor.stock.StockListViewModel
import app.editor.stock.StockViewModel
import app.functions.Callback4
import app.functions.Provider
import app.lifecycle.ViewModelExtras
import app.media.MediaFoldersProducer
import app.media.MyMediaProducer
import mediapicker.MediaPickerViewModel
import app.music.MusicViewModel
import app.templates.SourceArgument
import app.templates.SourceId
import app.templates.TemplateArgument
import app.templates.TemplateId
import app.toolbox.ToolFragmentProducer
import app.toolbox.font.FontFragmentProducer
import app.toolbox.size.SizeFragmentProducer
import app.toolbox.viewmodel.AdjustViewModel
import app.toolbox.viewmodel.AlignViewModel
import app.toolbox.viewmodel.ColorsViewModel
import app.toolbox.viewmodel.FilterViewModel
import app.audioeffects.FontViewModel
import app.toolbox.viewmodel.MotionViewModel
import app.toolbox.viewmodel.OpacityViewModel
import app.toolbox.viewmodel.SizeViewModel
import app.toolbox.viewmodel.SpeedViewModel
import app.toolbox.viewmodel.TransformViewModel
import app.toolbox.viewmodel.TransitionViewModel
import app.toolbox.viewmodel.TrimViewModel
import app.toolbox.viewmodel.VolumeViewModel
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.musiclibrary.ParentMusicFragment
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.redwood.templates.screen.CropEditFragment
import com.lanrovo.redwood.templates.screen.ImageAreaFragment
import com.lanrovo.redwood.templates.screen.TextAreaFragment
import com.lanrovo.redwood.templates.screen.VideoAreaFragment
import com.lanrovo.redwood.toolbox.fragment.AdjustFragment
import com.lanrovo.redwood.toolbox.fragment.AlignFragment
import com.lanrovo.redwood.toolbox.fragment.ColorsFragment
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.FontFragment
import com.lanrovo.redwood.toolbox.fragment.MotionFragment
import com.lanrovo.redwood.toolbox.fragment.OpacityFragment
import com.lanrovo.redwood.toolbox.fragment.SizeFragment
import com.lanrovo.redwood.toolbox.fragment.SpeedFragment
import com.lanrovo.redwood.toolbox.fragment.TransformFragment
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.redwood.toolbox.fragment.VolumeFragment
import com.lanrovo.videoeditor.ui.AreaFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockListFragment

/**
 * A single class serves many resolution sites. flagValue alone decides how the three Any? slots
 * are read, so arguments built for one flag do not fit another.
 */
class ScopedResolver(
    val developerInfo: Any?,
    val initialValue: Any?,
    val stringValue: Any?,
    val flagValue: Int
) : Provider {

    /**
     * Returns the resolved view model, or Unit for branch 21. Each cast throws ClassCastException
     * on a wrong type, and the non-null casts also throw on null. A mismatched set of arguments
     * therefore fails before obtainViewModel is reached.
     */
    override fun invoke(): Any? {
        when (flagValue) {
            // Branches 0 and 1 are identical: they give an AreaViewModel kept in the producer's
            // fragment store, using the extras and scope of the AreaFragment in developerInfo.
            0 -> {
                val fragment = developerInfo as AreaFragment
                val producer = initialValue as EditorFragmentProducer
                // The nullable cast lets a missing parameters Provider pass straight through to
                // obtainViewModel.
                val parameters = stringValue as Provider?
                val viewModelStore = producer.fragment.viewModelStore
                val extras = fragment.creationExtras
                // The Koin scope comes from developerInfo's fragment, not from the producer's
                // fragment, even though the store comes from the producer.
                val scope = getKoinScope(fragment)
                return obtainViewModel(AreaViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // Same casts and call as branch 0.
            1 -> {
                val fragment = developerInfo as AreaFragment
                val producer = initialValue as EditorFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = producer.fragment.viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(AreaViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // Branches 2 to 14 follow one pattern for the tool screens: producer.fragment is cast
            // to developerInfo's fragment class, and its store holds the matching view model. For
            // example, flag 10 with a SpeedFragment yields SpeedViewModel. Branches 6 and 9 differ
            // in how they reach the store.
            2 -> {
                val fragment = developerInfo as AdjustFragment
                val producer = initialValue as ToolFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as AdjustFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(AdjustViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // AlignViewModel for an AlignFragment.
            3 -> {
                val fragment = developerInfo as AlignFragment
                val producer = initialValue as ToolFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as AlignFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(AlignViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // ColorsViewModel for a ColorsFragment.
            4 -> {
                val fragment = developerInfo as ColorsFragment
                val producer = initialValue as ToolFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as ColorsFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(ColorsViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // FilterViewModel for a FilterFragment.
            5 -> {
                val fragment = developerInfo as FilterFragment
                val producer = initialValue as ToolFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as FilterFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(FilterViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // FontFragmentProducer exposes its fragment without a cast. The resolved type is the
            // FontViewModel imported from app.audioeffects.
            6 -> {
                val fragment = developerInfo as FontFragment
                val producer = initialValue as FontFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = producer.fragment.viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(FontViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // MotionViewModel for a MotionFragment.
            7 -> {
                val fragment = developerInfo as MotionFragment
                val producer = initialValue as ToolFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as MotionFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(MotionViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // OpacityViewModel for an OpacityFragment.
            8 -> {
                val fragment = developerInfo as OpacityFragment
                val producer = initialValue as ToolFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as OpacityFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(OpacityViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // Unlike the other tool branches, this one takes its store from requireHost() on the
            // SizeFragment, so SizeViewModel is kept in that host's store rather than in the
            // fragment's own.
            9 -> {
                val fragment = developerInfo as SizeFragment
                val producer = initialValue as SizeFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as SizeFragment).requireHost().viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(SizeViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // SpeedViewModel for a SpeedFragment.
            10 -> {
                val fragment = developerInfo as SpeedFragment
                val producer = initialValue as ToolFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as SpeedFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(SpeedViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // TransformViewModel for a TransformFragment.
            11 -> {
                val fragment = developerInfo as TransformFragment
                val producer = initialValue as ToolFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as TransformFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(TransformViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // TransitionViewModel for a TransitionFragment.
            12 -> {
                val fragment = developerInfo as TransitionFragment
                val producer = initialValue as ToolFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as TransitionFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(TransitionViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // TrimViewModel for a TrimFragment.
            13 -> {
                val fragment = developerInfo as TrimFragment
                val producer = initialValue as ToolFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as TrimFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(TrimViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // VolumeViewModel for a VolumeFragment; this is the last branch of the tool pattern.
            14 -> {
                val fragment = developerInfo as VolumeFragment
                val producer = initialValue as ToolFragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as VolumeFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(VolumeViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // Resolves AreaViewModel for this CropEditFragment, and branch 23 does the same for
            // the CropEditFragment class from another package.
            15 -> {
                val fragment = developerInfo as CropEditFragment
                val producer = initialValue as FragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as CropEditFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(AreaViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // Branches 16, 17, 18 and 24 all resolve ExportViewModel, each from the store of its
            // own fragment.
            16 -> {
                val fragment = developerInfo as ImageAreaFragment
                val producer = initialValue as FragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as ImageAreaFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(ExportViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            17 -> {
                val fragment = developerInfo as TextAreaFragment
                val producer = initialValue as FragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as TextAreaFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(ExportViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            18 -> {
                val fragment = developerInfo as VideoAreaFragment
                val producer = initialValue as FragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as VideoAreaFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(ExportViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // Here stringValue is a second MediaFoldersProducer. Its invoke result, cast to
            // ViewModelExtras, replaces the fragment's creationExtras, and no parameters are
            // passed.
            19 -> {
                val fragment = developerInfo as MediaFoldersFragment
                val producer = initialValue as MediaFoldersProducer
                val extrasProducer = stringValue as MediaFoldersProducer
                // The store is taken from requireHost() on the producer's fragment, not from the
                // fragment itself.
                val viewModelStore = producer.fragment.requireHost().viewModelStore
                val extras = extrasProducer.invoke() as ViewModelExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(MediaPickerViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            // Same shape as branch 19, but for a MyMediaFragment and MyMediaProducer; it also
            // resolves MediaPickerViewModel.
            20 -> {
                val fragment = developerInfo as MyMediaFragment
                val producer = initialValue as MyMediaProducer
                val extrasProducer = stringValue as MyMediaProducer
                val viewModelStore = producer.fragment.requireHost().viewModelStore
                val extras = extrasProducer.invoke() as ViewModelExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(MediaPickerViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            // Resolves no view model. It passes a template choice to Callback4 and returns Unit,
            // so a caller must not cast this result.
            21 -> {
                val callback = developerInfo as Callback4
                val source = TemplateDetailScreenSource.TEMPLATES
                val templateId = initialValue as TemplateId
                // The template id is sent twice: as text for key, and wrapped in TemplateArgument.
                // A value of 42 reaches the callback as the string 42 and as TemplateArgument(42).
                val key = templateId.value.toString()
                // The SourceId's value is wrapped in SourceArgument, and the source passed is
                // always TEMPLATES.
                val sourceValue = (stringValue as SourceId).value
                val sourceArgument = SourceArgument(sourceValue)
                val idValue = templateId.value
                callback.call(source, key, sourceArgument, TemplateArgument(idValue))
                return Unit
            }
            // MusicViewModel from the ParentMusicFragment's own store.
            22 -> {
                val fragment = developerInfo as ParentMusicFragment
                val producer = initialValue as FragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as ParentMusicFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(MusicViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // The fully qualified name separates this CropEditFragment from the one imported for
            // branch 15.
            23 -> {
                val fragment = developerInfo as com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
                val producer = initialValue as FragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore =
                    (producer.fragment as com.lanrovo.videoeditor.ui.screen.single.CropEditFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(AreaViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // ScreenEditProducer exposes its fragment without a cast; the result is
            // ExportViewModel.
            24 -> {
                val fragment = developerInfo as ScreenEditFragment
                val producer = initialValue as ScreenEditProducer
                val parameters = stringValue as Provider?
                val viewModelStore = producer.fragment.viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(ExportViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            // StockViewModel for a StockFragment.
            25 -> {
                val fragment = developerInfo as StockFragment
                val producer = initialValue as FragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as StockFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(StockViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
            else -> {
                // Catch-all for flag 26 and for any unlisted value, negative ones included. It
                // resolves StockListViewModel, so an unexpected flag fails on this cast unless
                // developerInfo is a StockListFragment.
                val fragment = developerInfo as StockListFragment
                val producer = initialValue as FragmentProducer
                val parameters = stringValue as Provider?
                val viewModelStore = (producer.fragment as StockListFragment).viewModelStore
                val extras = fragment.creationExtras
                val scope = getKoinScope(fragment)
                return obtainViewModel(StockListViewModel::class, viewModelStore, null, extras, null, scope, parameters)
            }
        }
    }
}
