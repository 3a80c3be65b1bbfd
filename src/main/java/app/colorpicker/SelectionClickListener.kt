/*
 * One listener type serves two screens. In the color editor it reads the picked color and sends it
 * as a change for one color slot. In the search screen it highlights the tapped filter view and
 * sends the filter string at the same position. Each public constructor fixes kind, and onClick
 * casts data, fragment and extra back to the types that constructor took, so the constructors and
 * the when branches must stay in step.
 */
package app.colorpicker

import android.view.View
import android.widget.TextView

import app.databinding.ColorPickerBinding
import app.editor.ColorAction

import bn.k

import com.lanrovo.design.view.colorpicker.ColorPicker
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreenSearchFragment
import com.lanrovo.jalvomex.R

class SelectionClickListener private  constructor(
    private val kind: Int,
    val data: Any,
    private val fragment: BaseEditorFragment,
    val position: Int,
    val extra: Any
) :View.OnClickListener {
    constructor(binding: ColorPickerBinding ,
                myFragment:CustomColorsFragment,
                position: Int,
                dialog: k
    ) : this(0, binding,myFragment, position,dialog)

    constructor(filterViews: List<*>,
                myFragment: PluggableScreenSearchFragment,
                list: List<String>,
                position: Int,
    ) : this(1, filterViews,myFragment, position,list)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val dataBinding = data as ColorPickerBinding
                val fragment = fragment as CustomColorsFragment
                val dialog = extra as k


                    // Drops the alpha byte of the picked ARGB color
                    val color = Integer.toHexString((dataBinding.actionView as ColorPicker).color).substring(2)
                    val colorValue = "#$color"
                    // position names the color slot being changed, and the change is dispatched
                    // before extra's cancel() runs.
                    fragment.viewModel.value.dispatchAction(
                        ColorAction.ChangeColor(
                            colorValue,
                            position
                        )
                    )
                    dialog.cancel()



                }


            else -> {
                val listFirstFragment = data as List<*>
                val myFragment = fragment as PluggableScreenSearchFragment
                @Suppress("UNCHECKED_CAST")
                val list = extra as List<String>


                    (view as TextView).setBackgroundResource(R.drawable.shape_edit_selected_filter)
                    // Every view except the one at position is reset to grey, so the view at that
                    // index keeps the selected shape set just above.
                    for ((index, filterView) in listFirstFragment.withIndex()) {
                        (filterView as TextView).run {
                            if (index != position) {
                                setBackgroundResource(R.drawable.shape_edit_grey)
                            }
                        }
                    }



                    // list must have an entry at position, or this lookup throws
                    // IndexOutOfBoundsException.
                    myFragment.searchViewModel.selectedFilter.l(list[position])

                }
            }
        }
    }
