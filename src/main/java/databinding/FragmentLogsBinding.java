/*
 * Wraps the fragment_logs layout: a LinearLayout root with one CheckBox and two plain View
 * children, all found by id. inflate creates and optionally attaches the tree, then bind checks
 * the three ids in order and either builds the binding or throws, naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_logs.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentLogsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed CheckBox, so a view of another type at this id makes bind throw ClassCastException
     * rather than the missing-view exception.
     */
    public final CheckBox switchWriteFileLog;

    public final View sendIssueReportLayout;

    public final View toolbarHelp;

    public FragmentLogsBinding(LinearLayout rootView,
            CheckBox switchWriteFileLog,
            View sendIssueReportLayout,
            View toolbarHelp) {
        this.rootView = rootView;
        this.switchWriteFileLog = switchWriteFileLog;
        this.sendIssueReportLayout = sendIssueReportLayout;
        this.toolbarHelp = toolbarHelp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed: the root is created detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_logs, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentLogsBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; breaking out of the block leaves it on the one that
        // failed.
        missingId: {
            id = R.id.switchWriteFileLog;
            CheckBox switchWriteFileLog = ViewBindings.findChildViewById(rootView, id);
            if (switchWriteFileLog == null) {
                break missingId;
            }

            id = R.id.sendIssueReportLayout;
            View sendIssueReportLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendIssueReportLayout == null) {
                break missingId;
            }

            id = R.id.toolbarHelp;
            View toolbarHelp = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHelp == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null; the root must be a
            // LinearLayout for this cast.
            return new FragmentLogsBinding((LinearLayout) rootView, switchWriteFileLog, sendIssueReportLayout, toolbarHelp);
        }
        // Example: if only toolbarHelp is missing, two checks pass, the third breaks, and the
        // message ends in id/toolbarHelp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
