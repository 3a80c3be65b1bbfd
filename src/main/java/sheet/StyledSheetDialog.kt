package sheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet dialog in the app's sheet style ([theme]). */
class StyledSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
