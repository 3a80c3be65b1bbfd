/*
 * Handles a click on a tool container, with the behaviour chosen by the action code passed in at
 * construction. Code 0 calls the current tool fragment's onBackPressed and, if that returns false,
 * asks the container's lazily created ToolViewModel to record a submit. Codes other than 0 and 1
 * call onPrepare on the fragment and then record a submit. When no tool fragment is showing, both
 * paths do nothing.
 */
package app.fragments;

import android.view.View;

import app.lazy.LazyValue;

import com.lanrovo.redwood.toolbox.ToolContainerFragment;
import com.lanrovo.redwood.toolbox.fragment.ToolFragment;

public final class ToolContainerClickListener implements View.OnClickListener {

  public final int action;
  public final ToolContainerFragment container;

  public ToolContainerClickListener(ToolContainerFragment container, int action) {
    this.action = action;
    this.container = container;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0: {
        ToolContainerFragment container = this.container;
        ToolFragment fragment = container.currentFragment;
        if (fragment != null && !fragment.onBackPressed()) {
          ToolViewModel toolViewModel = (ToolViewModel) ((LazyValue) container.toolViewModel).getValue();
          toolViewModel.onToolSubmitClicked();
        }
        break;
      }
      case 1: {
        ToolFragment fragment = container.currentFragment;
        break;
      }
      default: {
        ToolContainerFragment container = this.container;
        ToolFragment fragment = container.currentFragment;
        if (fragment != null) {
          fragment.onPrepare();
          ToolViewModel toolViewModel = (ToolViewModel) ((LazyValue) container.toolViewModel).getValue();
          toolViewModel.onToolSubmitClicked();
        }
        break;
      }
    }
  }
}
