/*
 * Editor base fragment that, on every resume and after the framework's own resume work, sets a
 * one-time Timber tag and passes the concrete subclass's simple name to AppLog.
 */
package com.lanrovo.videoeditor.data;

import com.lanrovo.videocore.base.BaseFragment;

import logging.AppLog;
import timber.log.Timber;

public abstract class BaseEditorFragment extends BaseFragment {

    public BaseEditorFragment() {
    }

    public BaseEditorFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.tag("CurrentFragment");
        AppLog.log(getClass().getSimpleName());
    }
}
