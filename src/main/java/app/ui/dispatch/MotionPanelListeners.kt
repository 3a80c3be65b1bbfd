package app.ui.dispatch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.toolbox.MotionOption
import com.google.android.material.slider.Slider
import com.lanrovo.redwood.toolbox.fragment.MotionFragment
import com.lanrovo.redwood.toolbox.viewmodel.MotionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import toolboxui.ToolDirection

/** The motion page's model (ScopedResolver's case 7, moved out): the page's, for the layer [toolId]. */
class MotionPageResolver(private val fragment: MotionFragment, private val toolId: Int) : () -> MotionViewModel {
    override fun invoke(): MotionViewModel = fragment.getViewModel { parametersOf(toolId) }
}

/** A motion tapped: LambdaDispatcher's case 21, moved out. Lines are ignored. */
class MotionItemClickListener(private val fragment: MotionFragment) : (MotionOption, Int) -> Unit {
    override fun invoke(item: MotionOption, position: Int) {
        val type = item.type ?: return
        fragment.viewModel.selectMotion(type)
    }
}

/** The motion page's slider: SliderChangeListener's case 1, moved out. */
class MotionSliderListener(private val fragment: MotionFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            val state = fragment.viewModel.finalState
            val current = state.value
            state.value = current.copy(intensity = value)
        }
    }
}

/** Whether the motion page's slider is held: ViewTouchListener's case 3, moved out. */
class MotionSliderTouchListener(private val fragment: MotionFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> fragment.direction = ToolDirection.Down
            MotionEvent.ACTION_UP -> fragment.direction = ToolDirection.Up
            else -> Unit
        }
        return false
    }
}
