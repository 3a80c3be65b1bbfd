/*
 * Function object that binds an already inflated preview fragment view to its
 * FragmentPreviewBinding.
 */
package app.preview2

import android.view.View
import com.lanrovo.design.databinding.FragmentPreviewBinding

object PreviewBindingFactory : (View) -> FragmentPreviewBinding {
    override fun invoke(view: View): FragmentPreviewBinding = FragmentPreviewBinding.bind(view)
}
