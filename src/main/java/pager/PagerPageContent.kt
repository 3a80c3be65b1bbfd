/*
 * Renders one pager page by looking up its entry and routing to the content for that entry's type,
 * wiring the class's callbacks into it.
 */
package pager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumptech.glide.c_2
import genai.ui.ImagePreviewPage
import genai.ui.LoadingPreviewPage
import genai.ui.PreviewPage
import loadingpage.LoadingPageContent

/**
 * Content of one page of the preview pager: a column filling the page that shows
 * the loading page or the image page found at the page index.
 */
class PagerPageContent(
    val pages: List<PreviewPage>,
    val onLoadingClick: () -> Unit,
    val onLoadingSelect: (Any?) -> Unit,
    val onLoadingChange: (Any?) -> Unit,
    val onImageClick: () -> Unit,
    val onImageDismiss: () -> Unit,
    val onImageSelect: (Any?) -> Unit,
    val onImageChange: (Any?) -> Unit,
    val onImageResult: (Any?) -> Unit,
) {

    /**
     * The pager supplies the page index, and pagerScope is never read. page must be a valid index
     * into pages, or the lookup throws.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Loading pages get the three loading callbacks. Image pages pass the item and the
            // five image callbacks to c_2.b, with null as the fifth argument.
            when (val item = pages[page]) {
                LoadingPreviewPage -> LoadingPageContent(onLoadingClick, onLoadingSelect, onLoadingChange)
                is ImagePreviewPage -> c_2.b(
                    item,
                    onImageClick,
                    onImageDismiss,
                    onImageSelect,
                    null,
                    onImageChange,
                    onImageResult,
                )
            }
        }
    }
}
