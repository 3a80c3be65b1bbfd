/*
 * Abstract shared base for bottom sheet dialog fragments; it adds no members to the Material
 * parent.
 */
package com.lanrovo.core.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

}
