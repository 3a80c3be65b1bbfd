/*
 * Supplies one value from the add-icon fragment, chosen by mode: mode 0 yields its activity, and
 * any other mode yields the "areaId" int from its arguments.
 */
package app.ui.listeners;

import com.lanrovo.videoeditor.ui.screen.single.AddIconFragment;

public final class AddIconArgsProvider implements callbacks.ActionCallback {
    public final int mode;
    public final AddIconFragment fragment;

    public AddIconArgsProvider(AddIconFragment fragment,
                        int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AddIconFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                return fragment.requireActivity();
            default:
                // requireArguments throws when the fragment has no arguments, and a missing key
                // reads as 0.
                return fragment.requireArguments().getInt("areaId");
        }
    }
}
