package app.adapter;

import com.lanrovo.redwood.media.base.BaseMediaTabFragment;
import com.lanrovo.redwood.media.view.MediaParentFragment;
import com.lanrovo.jalvomex.R;

import app.ui.holders.TabsHolder;

import app.navigation3.RedwoodNavigator;

import tabs.Tab;
import tabs.TabListener;

/**
 * Links tab clicks to the folders panel and to tab tinting. Tab positions must match the indexes
 * in tabs.fragments.
 */
public final class MediaTabListener implements TabListener {
    public final MediaParentFragment parent;
    public final TabsHolder tabs;

    public MediaTabListener(MediaParentFragment mediaParentFragment, TabsHolder tabsHolder) {
        this.parent = mediaParentFragment;
        this.tabs = tabsHolder;
    }

    @Override // tabs.TabListener
    public final void onTabReselected(Tab tab) {
        // A null tab is ignored.
        Integer valueOf = tab != null ? Integer.valueOf(tab.position) : null;
        // Reselecting tab 0 toggles the folders panel. Other tabs do nothing on reselect.
        if (valueOf != null && valueOf.intValue() == 0) {
            MediaParentFragment mediaParentFragment = this.parent;
            if (!mediaParentFragment.isFoldersVisible) {
                mediaParentFragment.addFoldersFragment();
            } else {
                mediaParentFragment.removeFoldersFragment();
            }
        }
    }

    @Override // tabs.TabListener
    public final void onTabSelected(Tab tab) {
        // tab must not be null here.
        int i = tab.position;
        MediaParentFragment mediaParentFragment = this.parent;
        // Moving to any tab other than 0 closes the folders panel.
        if (i != 0) {
            mediaParentFragment.removeFoldersFragment();
        }
        MediaParentFragment.tintTab(mediaParentFragment, R.color.white, tab);
        com.facebook.imagepipeline.nativecode.c_2.t(mediaParentFragment);
    }

    @Override // tabs.TabListener
    public final void onTabUnselected(Tab tab) {
        // Tinting runs before the null check, so tintTab also gets a null tab.
        MediaParentFragment.tintTab(this.parent, R.color.n400_old, tab);
        if (tab == null) {
            return;
        }
        int i = tab.position;
        RedwoodNavigator redwoodNavigator = (RedwoodNavigator) this.tabs.fragments.get(i);
        BaseMediaTabFragment baseMediaTabFragment = redwoodNavigator instanceof BaseMediaTabFragment ? (BaseMediaTabFragment) redwoodNavigator : null;
        // Only a BaseMediaTabFragment whose view exists gets the call. Others are skipped.
        if (baseMediaTabFragment == null || baseMediaTabFragment.view == null) {
            return;
        }
        baseMediaTabFragment.onTabSelected();
    }
}
