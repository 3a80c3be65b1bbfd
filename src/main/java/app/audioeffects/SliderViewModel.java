/*
 * Holds a slider value created from 3.6f and passes it through FlowBridge to a case-1
 * ProgressUpdater on the view model's scope. viewState is the same object as state.
 */
package app.audioeffects;

import androidx.lifecycle.p0_2;

import app.stock.q1_2;

import app.editor.FlowBridge;
import app.editor.ProgressUpdater;
import app.viewmodel.ScopedViewModel;

public final class SliderViewModel extends ScopedViewModel {
    public final q1_2 sliderValue = ok0.o_2.c(Float.valueOf(3.6f));
    public final p0_2 state = new p0_2();
    public final p0_2 viewState = this.state;

    public SliderViewModel() {
        ok0.o_2.C(new FlowBridge(this.sliderValue, 20, new ProgressUpdater(this, null, 1)), getScope());
    }
}
