package com.lanrovo.videoeditor.data;

import com.lanrovo.videocore.base.BaseFragment;

import logging.AppLog;

public abstract class BaseEditorFragment extends BaseFragment {

    public BaseEditorFragment() {
    }

    public BaseEditorFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void d0() {
        m0 = true;

        // getClass() gives the concrete subclass, so each editor screen logs its own name under
        // this tag.
        AppLog.logger.tag("CurrentFragment");
        AppLog.logger.log(getClass().getSimpleName());
    }
}
