/*
 * Holds twenty-eight views of a duration filter as public final fields, filled once by the single
 * constructor and never reassigned. getRoot hands back the root, so the object can stand wherever
 * a ViewBinding is expected. Nothing here inflates a layout or looks views up by id; the caller
 * finds each view and passes it in.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanrovo.design.view.RangeSeekBar;

/**
 * The views of res/layout/filter_duration.xml that com.lanrovo.design.view.DurationFilterView keeps:
 * the duration types, the range's layout and bar with its labels, and the frame rates' buttons, in
 * the order the view hands them over.
 */
public final class DurationFilterViews implements ViewBinding {
    /**
     * Stored exactly as passed, with no null check, like every other field here; getRoot returns
     * it.
     */
    public final View root;
    public final FrameLayout all;
    public final TextView allText;
    public final ConstraintLayout durationSeekBarLayout;
    public final FrameLayout fixed;
    public final TextView fixedText;
    public final FrameLayout flexible;
    public final TextView flexibleText;
    public final LinearLayout rangeSeekBarLayout;
    /**
     * Spelled with a lower-case b, so it sorts after rangeSeekBarLayout, whose capital B comes
     * first in character order.
     */
    public final RangeSeekBar rangeSeekbar;
    /**
     * Each second* frame is followed by a TextView field with the same name plus Text, eight pairs
     * in all, from second12 to secondAll.
     */
    public final FrameLayout second12;
    public final TextView second12Text;
    public final FrameLayout second15;
    public final TextView second15Text;
    public final FrameLayout second22;
    public final TextView second22Text;
    public final FrameLayout second24;
    public final TextView second24Text;
    public final FrameLayout second25;
    public final TextView second25Text;
    public final FrameLayout second30;
    public final TextView second30Text;
    /**
     * second5 comes after second30 because fields run in the character order of their names: '3'
     * sorts before '5', and digits sort before letters, which puts secondAll last.
     */
    public final FrameLayout second5;
    public final TextView second5Text;
    public final FrameLayout secondAll;
    public final TextView secondAllText;
    public final TextView seekBarMax;
    public final TextView seekBarMin;

    /**
     * Parameters map one to one onto fields in the same order. Neighbours of one type can be
     * swapped without a compile error, for example second12 and second15 (both FrameLayout) or
     * seekBarMax and seekBarMin (both TextView), so argument order at the call must follow this
     * list exactly.
     */
    public DurationFilterViews(View root, FrameLayout all, TextView allText, ConstraintLayout durationSeekBarLayout, FrameLayout fixed, TextView fixedText, FrameLayout flexible, TextView flexibleText, LinearLayout rangeSeekBarLayout, RangeSeekBar rangeSeekbar, FrameLayout second12, TextView second12Text, FrameLayout second15, TextView second15Text, FrameLayout second22, TextView second22Text, FrameLayout second24, TextView second24Text, FrameLayout second25, TextView second25Text, FrameLayout second30, TextView second30Text, FrameLayout second5, TextView second5Text, FrameLayout secondAll, TextView secondAllText, TextView seekBarMax, TextView seekBarMin) {
        this.root = root;
        this.all = all;
        this.allText = allText;
        this.durationSeekBarLayout = durationSeekBarLayout;
        this.fixed = fixed;
        this.fixedText = fixedText;
        this.flexible = flexible;
        this.flexibleText = flexibleText;
        this.rangeSeekBarLayout = rangeSeekBarLayout;
        this.rangeSeekbar = rangeSeekbar;
        this.second12 = second12;
        this.second12Text = second12Text;
        this.second15 = second15;
        this.second15Text = second15Text;
        this.second22 = second22;
        this.second22Text = second22Text;
        this.second24 = second24;
        this.second24Text = second24Text;
        this.second25 = second25;
        this.second25Text = second25Text;
        this.second30 = second30;
        this.second30Text = second30Text;
        this.second5 = second5;
        this.second5Text = second5Text;
        this.secondAll = secondAll;
        this.secondAllText = secondAllText;
        this.seekBarMax = seekBarMax;
        this.seekBarMin = seekBarMin;
    }

    /**
     * Returns the root field exactly as the constructor received it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
