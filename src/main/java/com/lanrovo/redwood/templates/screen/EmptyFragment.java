/*
 * A Fragment with no members or layout, so it creates no view.
 */
package com.lanrovo.redwood.templates.screen;

import androidx.fragment.app.Fragment;

public final class EmptyFragment extends Fragment {
}
