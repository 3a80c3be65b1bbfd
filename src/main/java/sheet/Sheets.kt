package sheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Hides the bottom sheet. */
fun BottomSheetBehavior<*>.hideSheet() {
    state = BottomSheetBehavior.STATE_HIDDEN
}
