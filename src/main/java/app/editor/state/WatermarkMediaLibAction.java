/*
 * Function0 that runs an action on a WatermarkMediaLibFragment, with actionId choosing the action
 * when invoked.
 */
package app.editor.state;

import com.lanrovo.videoeditor.ui.preview.WatermarkMediaLibFragment;

import functions.Function0;

import runtime.Unit;

public final class WatermarkMediaLibAction implements Function0 {

    public final int actionId;

    public final WatermarkMediaLibFragment fragment;

    public WatermarkMediaLibAction(WatermarkMediaLibFragment fragment, int actionId) {
        super();
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId){
            case 0 : {
                Unit unit = Unit.INSTANCE;
                WatermarkMediaLibFragment fragment = (WatermarkMediaLibFragment)this.fragment;
                // Id 0 calls x0 and then returns Unit.INSTANCE.
                fragment.x0();
                return unit;
            }
            default : {
                // Any other id returns whatever m0 returns, not Unit.
                return this.fragment.m0();
            }
        }
    }

}
