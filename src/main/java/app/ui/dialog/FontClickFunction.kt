/*
 * Presents a FontListDialog as the bound function reference fontDialog::onFontItemClick, which
 * takes one FontsGeneralData argument and returns nothing, so that instances can be compared by
 * that reference.
 */
package app.ui.dialog

import com.lanrovo.videoeditor.ui.style.FontListDialog
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class FontClickFunction(val fontDialog: FontListDialog): FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        // A new reference object is built on every call, so equality rests on
        // FunctionReferenceImpl.equals rather than on identity.
        return FunctionReferenceImpl(
            1, fontDialog, FontListDialog::class.java, "onFontItemClick",
            "onFontItemClick(Lcom/lanrovo/videoeditor/data/models/font/FontsGeneralData;)V", 0
        )
    }

    override fun equals(other: Any?): Boolean {
        // Only another FontClickFunction can match, and then its delegate is compared with this
        // one's.
        return if (other is FontClickFunction) {
            getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
