/*
 * Resolves a view model for one of many editor, media, stock, toolbox and template fragments, or
 * opens a template detail screen, chosen by an integer selector over three untyped inputs. Each
 * instance carries vector, matrix and ray as Any, and each invoke call casts them to the types
 * that the chosen branch expects. Every branch except key 0 follows the same order: take a
 * ViewModel store from the fragment held by the owner lambda (or from that fragment's parent),
 * read creation extras, look up the fragment's injection scope, then pass all of these to
 * ViewModelResolver.resolve. The caller must pair each key with inputs of the matching types,
 * because a mismatch only surfaces as a ClassCastException when invoke runs.
 */
package app.adapters

import areas.AreaLambda
import areas.AreaViewModel
import areas.ScreenViewModel
import callbacks.TemplateOpener
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import com.lanrovo.redwood.media.view.MyMediaFragment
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
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockListFragment
import extras.ViewModelExtras
import injection.ScopeProvider
import media.MediaViewModel
import mediaui.FoldersLambda
import mediaui.MyMediaLambda
import params.StockListParameters
import params.StockParameters
import screens.CropEditParameters
import screens.FragmentLambda
import screens.ScreenEditLambda
import screens.ScreenEditParameters
import sizing.SizeLambda
import stock.StockListViewModel
import stock.StockViewModel
import templateareas.ImageAreaParameters
import templateareas.TemplateCropParameters
import templateareas.TextAreaParameters
import templateareas.VideoAreaParameters
import templates.TemplateGroup
import templates.TemplateGroupId
import templates.TemplateId
import templates.TemplateItem
import toolbox.AdjustViewModel
import toolbox.AlignViewModel
import toolbox.ColorsViewModel
import toolbox.FilterViewModel
import toolbox.FontViewModel
import toolbox.MotionViewModel
import toolbox.OpacityViewModel
import toolbox.SizeViewModel
import toolbox.SpeedViewModel
import toolbox.TransformViewModel
import toolbox.TransitionViewModel
import toolbox.TrimViewModel
import toolbox.VolumeViewModel
import tools.ToolParameters
import toolboxui.FontLambda
import toolboxui.ToolLambda
import videoareas.AreaParameters
import viewmodels.ViewModelResolver

/**
 * Shared lazy initializer: [key] selects the fragment whose view model is resolved
 * (case 0 instead opens a template detail screen).
 */
class ViewModelFactory(val vector: Any, val matrix: Any, val ray: Any, val key: Int) :
    () -> Any? {
    /**
     * Each call re-runs the branch in full, because nothing is cached here, so every call to this
     * same object repeats the resolve (or reopens the screen for key 0). The result is whatever
     * ViewModelResolver.resolve returns, except for key 0, which returns Unit.
     */
    override fun invoke(): Any? = when (key) {
        // Key 0 resolves no view model at all: it casts vector to a TemplateOpener, matrix to the
        // item and ray to its group, opens the detail screen and yields Unit.
        0 -> {
            val opener = vector as TemplateOpener
            val source = TemplateDetailScreenSource.TEMPLATES
            val item = matrix as TemplateItem
            // The item id reaches open twice in two forms. If item.id were 42, itemId would be the
            // string "42", while TemplateId below wraps the raw 42.
            val itemId = item.id.toString()
            // The group's id is wrapped in TemplateGroupId before the call, so ray must be a
            // TemplateGroup or the cast throws before open is reached.
            val groupId = TemplateGroupId((ray as TemplateGroup).id)
            // The screen source is always TEMPLATES in this branch, whatever the item or group is.
            opener.open(source, itemId, groupId, TemplateId(item.id))
            Unit
        }
        // Key 1 is the video editor's crop screen. The store comes from owner.fragment, which must
        // itself be a CropEditFragment, while the extras and scope come from vector.
        1 -> {
            val fragment = vector as CropEditFragment
            val owner = matrix as FragmentLambda
            val parameters = ray as CropEditParameters
            // This store decides where the resolved instance lives. Passing a different fragment's
            // store here would tie the view model to that fragment's lifetime instead.
            val store = (owner.fragment as CropEditFragment).viewModelStore()
            val extras = fragment.creationExtras()
            // The scope is always looked up from vector, never from the owner, in every branch
            // that resolves a view model.
            val scope = ScopeProvider.scopeOf(fragment)
            // The two null arguments sit in the same positions in every resolve call in this file.
            // Only the class, store, extras, scope and last argument vary between branches.
            ViewModelResolver.resolve(AreaViewModel::class, store, null, extras, null, scope, parameters)
        }
        // Key 2 reads the store from a ScreenEditLambda's fragment without a cast, unlike key 1,
        // and resolves ScreenViewModel with ScreenEditParameters.
        2 -> {
            val fragment = vector as ScreenEditFragment
            val owner = matrix as ScreenEditLambda
            val parameters = ray as ScreenEditParameters
            val store = owner.fragment.viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(ScreenViewModel::class, store, null, extras, null, scope, parameters)
        }
        // Keys 3 and 4 differ from the tool branches in two ways: the extras come from invoking a
        // producer lambda rather than from the fragment, and resolve gets null instead of a
        // parameters object.
        3 -> {
            val fragment = vector as MediaFoldersFragment
            val owner = matrix as FoldersLambda
            val extrasProducer = ray as FoldersLambda
            // The store belongs to the parent of the owner's fragment, so the MediaViewModel is
            // tied to that parent rather than to the folders fragment itself.
            val store = owner.fragment.requireParent().viewModelStore()
            // ray is cast to the same lambda type as matrix, and its invoke result must be
            // ViewModelExtras or the cast fails.
            val extras = extrasProducer.invoke() as ViewModelExtras
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(MediaViewModel::class, store, null, extras, null, scope, null)
        }
        // This branch mirrors key 3 with the MyMedia types. Both branches take the store from a
        // parent and resolve the same MediaViewModel class.
        4 -> {
            val fragment = vector as MyMediaFragment
            val owner = matrix as MyMediaLambda
            val extrasProducer = ray as MyMediaLambda
            val store = owner.fragment.requireParent().viewModelStore()
            val extras = extrasProducer.invoke() as ViewModelExtras
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(MediaViewModel::class, store, null, extras, null, scope, null)
        }
        // Keys 5 and 6 cover the stock screens. Each branch casts owner.fragment back to its own
        // fragment type before it reads the store.
        5 -> {
            val fragment = vector as StockFragment
            val owner = matrix as FragmentLambda
            val parameters = ray as StockParameters
            val store = (owner.fragment as StockFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(StockViewModel::class, store, null, extras, null, scope, parameters)
        }
        6 -> {
            val fragment = vector as StockListFragment
            val owner = matrix as FragmentLambda
            val parameters = ray as StockListParameters
            val store = (owner.fragment as StockListFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(StockListViewModel::class, store, null, extras, null, scope, parameters)
        }
        // Keys 7 and 8 run identical code, each resolving AreaViewModel from an AreaLambda's
        // fragment store with AreaParameters.
        7 -> {
            val fragment = vector as AreaFragment
            val owner = matrix as AreaLambda
            val parameters = ray as AreaParameters
            val store = owner.fragment.viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(AreaViewModel::class, store, null, extras, null, scope, parameters)
        }
        8 -> {
            val fragment = vector as AreaFragment
            val owner = matrix as AreaLambda
            val parameters = ray as AreaParameters
            val store = owner.fragment.viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(AreaViewModel::class, store, null, extras, null, scope, parameters)
        }
        // Keys 9 to 21 are the toolbox tools. Every one of them passes a ToolParameters and
        // resolves its own view model class.
        9 -> {
            val fragment = vector as AdjustFragment
            val owner = matrix as FragmentLambda
            val parameters = ray as ToolParameters
            val store = (owner.fragment as AdjustFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(AdjustViewModel::class, store, null, extras, null, scope, parameters)
        }
        10 -> {
            val fragment = vector as AlignFragment
            val owner = matrix as FragmentLambda
            val parameters = ray as ToolParameters
            val store = (owner.fragment as AlignFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(AlignViewModel::class, store, null, extras, null, scope, parameters)
        }
        11 -> {
            val fragment = vector as ColorsFragment
            val owner = matrix as FragmentLambda
            val parameters = ray as ToolParameters
            val store = (owner.fragment as ColorsFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(ColorsViewModel::class, store, null, extras, null, scope, parameters)
        }
        12 -> {
            val fragment = vector as FilterFragment
            val owner = matrix as FragmentLambda
            val parameters = ray as ToolParameters
            val store = (owner.fragment as FilterFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(FilterViewModel::class, store, null, extras, null, scope, parameters)
        }
        // The font tool uses a FontLambda and reads its fragment's store without a cast, unlike
        // the FragmentLambda branches around it.
        13 -> {
            val fragment = vector as FontFragment
            val owner = matrix as FontLambda
            val parameters = ray as ToolParameters
            val store = owner.fragment.viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(FontViewModel::class, store, null, extras, null, scope, parameters)
        }
        14 -> {
            val fragment = vector as MotionFragment
            val owner = matrix as FragmentLambda
            val parameters = ray as ToolParameters
            val store = (owner.fragment as MotionFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(MotionViewModel::class, store, null, extras, null, scope, parameters)
        }
        15 -> {
            val fragment = vector as OpacityFragment
            val owner = matrix as FragmentLambda
            val parameters = ray as ToolParameters
            val store = (owner.fragment as OpacityFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(OpacityViewModel::class, store, null, extras, null, scope, parameters)
        }
        // The size tool is the only toolbox branch that uses a parent's store. SizeLambda's
        // fragment must be a SizeFragment with a parent, so the view model lives with that parent.
        16 -> {
            val fragment = vector as SizeFragment
            val owner = matrix as SizeLambda
            val parameters = ray as ToolParameters
            val store = (owner.fragment as SizeFragment).requireParent().viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(SizeViewModel::class, store, null, extras, null, scope, parameters)
        }
        17 -> {
            val fragment = vector as SpeedFragment
            val owner = matrix as FragmentLambda
            val parameters = ray as ToolParameters
            val store = (owner.fragment as SpeedFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(SpeedViewModel::class, store, null, extras, null, scope, parameters)
        }
        18 -> {
            val fragment = vector as TransformFragment
            val owner = matrix as FragmentLambda
            val parameters = ray as ToolParameters
            val store = (owner.fragment as TransformFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(TransformViewModel::class, store, null, extras, null, scope, parameters)
        }
        // From key 19 onward the owner is a ToolLambda, and its fragment is cast to the concrete
        // fragment type of each branch.
        19 -> {
            val fragment = vector as TransitionFragment
            val owner = matrix as ToolLambda
            val parameters = ray as ToolParameters
            val store = (owner.fragment as TransitionFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(TransitionViewModel::class, store, null, extras, null, scope, parameters)
        }
        20 -> {
            val fragment = vector as TrimFragment
            val owner = matrix as ToolLambda
            val parameters = ray as ToolParameters
            val store = (owner.fragment as TrimFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(TrimViewModel::class, store, null, extras, null, scope, parameters)
        }
        21 -> {
            val fragment = vector as VolumeFragment
            val owner = matrix as ToolLambda
            val parameters = ray as ToolParameters
            val store = (owner.fragment as VolumeFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(VolumeViewModel::class, store, null, extras, null, scope, parameters)
        }
        // Key 22 uses the template-screen CropEditFragment, which has the same simple name as the
        // video editor's crop fragment at key 1, so it is written with its full package. It
        // resolves AreaViewModel with TemplateCropParameters.
        22 -> {
            val fragment = vector as com.lanrovo.redwood.templates.screen.CropEditFragment
            val owner = matrix as ToolLambda
            val parameters = ray as TemplateCropParameters
            val store = (owner.fragment as com.lanrovo.redwood.templates.screen.CropEditFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(AreaViewModel::class, store, null, extras, null, scope, parameters)
        }
        // Keys 23, 24 and the else branch are the template area editors. All three resolve
        // ScreenViewModel, each with its own parameters type.
        23 -> {
            val fragment = vector as ImageAreaFragment
            val owner = matrix as ToolLambda
            val parameters = ray as ImageAreaParameters
            val store = (owner.fragment as ImageAreaFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(ScreenViewModel::class, store, null, extras, null, scope, parameters)
        }
        24 -> {
            val fragment = vector as TextAreaFragment
            val owner = matrix as ToolLambda
            val parameters = ray as TextAreaParameters
            val store = (owner.fragment as TextAreaFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(ScreenViewModel::class, store, null, extras, null, scope, parameters)
        }
        else -> {
            // The else branch catches every key not matched above, including negative keys and
            // keys above 24, and assumes the video area types. Any other inputs fail at the first
            // cast.
            val fragment = vector as VideoAreaFragment
            val owner = matrix as ToolLambda
            val parameters = ray as VideoAreaParameters
            val store = (owner.fragment as VideoAreaFragment).viewModelStore()
            val extras = fragment.creationExtras()
            val scope = ScopeProvider.scopeOf(fragment)
            ViewModelResolver.resolve(ScreenViewModel::class, store, null, extras, null, scope, parameters)
        }
    }
}
