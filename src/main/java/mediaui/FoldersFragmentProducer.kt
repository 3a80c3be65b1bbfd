package mediaui

import com.lanrovo.redwood.media.view.MediaFoldersFragment

/** Kind 0: the folders' parent fragment (the picker, whose view model they share); else the folders' fragment. */
class FoldersFragmentProducer(val fragment: MediaFoldersFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) fragment.requireParentFragment() else fragment
}
