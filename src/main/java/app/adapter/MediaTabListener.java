/*
 * Handles tab events of a TabLayout for a MediaParentFragment. Selecting a tab recolours it white
 * and hides the keyboard, hides the folders panel unless the tab is the first, and notifies the
 * matching page. Reselecting the first tab toggles the folders panel. Unselecting a tab greys it.
 */
package app.adapter;

import com.lanrovo.redwood.media.base.BaseMediaTabFragment;
import com.lanrovo.redwood.media.view.MediaParentFragment;
import com.lanrovo.jalvomex.R;

import app.tasks2.MediaSelectionPagerAdapter;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

public final class MediaTabListener implements TabLayout.OnTabSelectedListener {
    public final MediaParentFragment parent;
    public final MediaSelectionPagerAdapter tabs;

    public MediaTabListener(MediaParentFragment mediaParentFragment, MediaSelectionPagerAdapter tabs) {
        this.parent = mediaParentFragment;
        this.tabs = tabs;
    }

    @Override
    public final void onTabReselected(Tab tab) {
        // A null tab gives a null position, and nothing happens. Only position 0 toggles the
        // panel; reselecting any other tab does nothing.
        Integer position = tab != null ? Integer.valueOf(tab.getPosition()) : null;
        if (position != null && position.intValue() == 0) {
            MediaParentFragment mediaParentFragment = this.parent;
            // This toggles on the parent's stored flag: if folders are hidden they are shown, and
            // if shown they are hidden.
            if (!mediaParentFragment.isMediaFoldersShown()) {
                mediaParentFragment.showMediaFoldersFragment();
            } else {
                mediaParentFragment.hideMediaFoldersFragment();
            }
        }
    }

    @Override
    public final void onTabSelected(Tab tab) {
        int position = tab.getPosition();
        MediaParentFragment mediaParentFragment = this.parent;
        if (position != 0) {
            mediaParentFragment.hideMediaFoldersFragment();
        }
        MediaParentFragment.applyTabColor(mediaParentFragment, R.color.white, tab);
        keyboard.KeyboardKt.hideKeyboard(mediaParentFragment);
        // The tab position indexes the pager adapter's fragment list, so tabs and pages must share
        // order and count. A position past the list end throws.
        Fragment fragment = this.tabs.getFragments().get(position);
        BaseMediaTabFragment baseMediaTabFragment = fragment instanceof BaseMediaTabFragment ? (BaseMediaTabFragment) fragment : null;
        // Pages of another type, or pages whose view is not yet created, are skipped so
        // onTabSelected only runs on a live view.
        if (baseMediaTabFragment == null || baseMediaTabFragment.getView() == null) {
            return;
        }
        baseMediaTabFragment.onTabSelected();
    }

    @Override
    public final void onTabUnselected(Tab tab) {
        // The colour is applied before the null check, so applyTabColor receives the tab even when
        // it is null.
        MediaParentFragment.applyTabColor(this.parent, R.color.n400_old, tab);
        if (tab == null) {
            return;
        }
    }
}
