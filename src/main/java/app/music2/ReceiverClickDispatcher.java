/*
 * One click listener class shared by many screens: the action code fixed at construction picks how
 * the stored receiver is cast and what runs on each click. Most codes just call the receiver's
 * invoke. Code 27 closes a ModeCloser, code 28 collapses a toolbar's expanded item, and code 5
 * edits the override map of a TrackSelectionView before calling its a(). Code and receiver must
 * match, since a wrong pairing only fails, with ClassCastException, at click time.
 */
package app.music2;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.TrackSelectionView;

import app.actions.ActionReference;
import app.callbacks2.FragmentActionFunction;
import app.callbacks2.FragmentCallback;
import app.compose.lambdas.ActionCallback;
import app.di.MainActivityInitializer;
import app.dispatch2.ClickLambda;
import app.editor.state.PreviewAction;
import app.editor.state.PreviewActions;
import app.editor.state.WatermarkDialogAction;
import app.editor.state.WatermarkMediaLibAction;
import app.menu.BillingViewModel;
import app.playback.events.MediaTrackGroup;
import app.playback.events.TrackGroupEntry;
import app.playback.events.TrackOverride;
import app.trace.ActionDispatcher;
import app.trimmer2.TrimmerLazyAction;
import app.widget.ExpandedMenuPresenter;

import callbacks.UnitCallback;

import clicks.ClickAction;

import idle.IdleState;

import modes.ModeCloser;

import tracks.EditorEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ClickDispatcher implements View.OnClickListener {


    /**
     * Fixed per listener; it alone decides which branch of onClick runs.
     */
    public final int action;
    /**
     * Cast on every click to the type the action code expects, with no check beforehand.
     */
    public final Object receiver;


    public ClickDispatcher(int action, Object receiver) {
        this.action = action;
        this.receiver = receiver;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: ((ActionReference) receiver).invoke();break;
            case 1:  ((MusicGenreAction) receiver).invoke(); break;
            case 2: ((ActionDispatcher) receiver).invoke();break;
            case 3: ((ClickLambda) receiver).invoke();break;
            case 4: ((ActionReference) receiver).invoke();break;
            case 5: {
                final TrackSelectionView trackSelectionView = (TrackSelectionView) receiver;
                final View clicked = view;
                final HashMap m = trackSelectionView.M;
                final CheckedTextView y = trackSelectionView.y;
                EditorEffect editorEffect = null;
                // The label lets each decided case jump straight to the final call, skipping the
                // remaining branches.
                update:
                {
                    Object tag;
                    // The views y and J both empty the map m and differ only in the value written
                    // to R.
                    if (clicked == y) {
                        trackSelectionView.R = true;
                        m.clear();
                    } else if (clicked == trackSelectionView.J) {
                        trackSelectionView.R = false;
                        m.clear();
                    } else {
                        trackSelectionView.R = false;
                        // Any other clicked view must carry an EditorEffect tag; tag.getClass()
                        // throws NullPointerException early if the tag is missing.
                        tag = clicked.getTag();
                        tag.getClass();
                        editorEffect = (EditorEffect) tag;
                        final TrackGroupEntry group = editorEffect.group;
                        final MediaTrackGroup mediaGroup = group.mediaGroup;
                        final int trackIndex = editorEffect.trackIndex;
                        final TrackOverride existing = (TrackOverride) m.get(mediaGroup);
                        // With no entry for this group, the click selects just this track; when O
                        // is false, other groups' entries are cleared first. Example: O false, m
                        // holding group A, clicking track 2 of group B leaves m as {B: [2]}.
                        if (existing == null) {
                            if (!trackSelectionView.O && !m.isEmpty()) {
                                m.clear();
                            }
                            m.put(mediaGroup, new TrackOverride(mediaGroup, IdleState.of(trackIndex)));
                        } else {
                            final List<Integer> list = new ArrayList<>(existing.trackIndices);
                            final boolean checked = ((CheckedTextView) clicked).isChecked();
                            // Several tracks of one group can be chosen only when N is set and the
                            // group reports adaptiveSupported.
                            final boolean allowMultiple = trackSelectionView.N && group.adaptiveSupported;
                            toggleOff:
                            {
                                // Without multiple selection, a checked track can still be
                                // unchecked only if O is true and L has more than one element;
                                // otherwise a checked click changes nothing.
                                if (!allowMultiple) {
                                    if (!trackSelectionView.O || trackSelectionView.L.size() <= 1) {
                                        break toggleOff;
                                    }
                                }
                                if (checked) {
                                    // The cast to Object removes the index by value, not by
                                    // position. Example: overrides [1, 3], unchecking 3 leaves
                                    // [1]; unchecking the last track drops the group's entry
                                    // entirely.
                                    list.remove((Object) trackIndex);
                                    if (list.isEmpty()) {
                                        m.remove(mediaGroup);
                                    } else {
                                        m.put(mediaGroup, new TrackOverride(mediaGroup, list));
                                    }
                                    break update;
                                }
                            }
                            if (checked) {
                                break update;
                            }
                            // An unchecked track joins the group's list when multiple selection is
                            // allowed; otherwise it replaces the list with that single index.
                            if (allowMultiple) {
                                list.add(trackIndex);
                                m.put(mediaGroup, new TrackOverride(mediaGroup, list));
                            } else {
                                m.put(mediaGroup, new TrackOverride(mediaGroup, IdleState.of(trackIndex)));
                            }
                        }
                    }
                }
                // Reached after every path through the block, including the ones that changed
                // nothing.
                trackSelectionView.a();
                return;
            }
            case 6: ((ActionReference) receiver).invoke();break;
            case 7: ((ClickLambda) receiver).invoke();break;
            case 8: ((ActionReference) receiver).invoke();break;
            case 9: ((UnitCallback) receiver).invoke(); break;
            case 10: ((ClickAction) receiver).invoke();break;
            case 11: ((ClickAction) receiver).invoke();break;
            case 12: ((TrimmerLazyAction) receiver).invoke();break;
            case 13: ((FragmentCallback) receiver).invoke(); break;
            case 14: ((ActionDispatcher) receiver).invoke();break;
            case 15: ((FragmentActionFunction) receiver).invoke();break;
            case 16: ((ActionCallback) receiver).invoke();break;
            case 17: ((PreviewAction) receiver).invoke();break;
            case 18: ((PreviewAction) receiver).invoke();break;
            case 19: ((PreviewAction) receiver).invoke();break;
            case 20: ((PreviewActions) receiver).invoke();break;
            case 21: ((ClickLambda) receiver).invoke();break;
            case 22: ((PreviewAction) receiver).invoke();break;
            case 23: ((WatermarkDialogAction) receiver).invoke();break;
            case 24: ((WatermarkDialogAction) receiver).invoke();break;
            case 25: ((WatermarkDialogAction) receiver).invoke();break;
            case 26: ((WatermarkMediaLibAction) receiver).invoke();break;
            case 27: ((ModeCloser) receiver).close();break;
            case 28:  {
                final ExpandedMenuPresenter presenter = ((Toolbar) receiver).u0;
                BillingViewModel billingViewModel;
                // u0 and expandedItem may each be null; the collapse happens only when both exist,
                // otherwise the click does nothing.
                if (presenter == null) {
                    billingViewModel = null;
                } else {
                    billingViewModel = presenter.expandedItem;
                }
                if (billingViewModel != null) {
                    billingViewModel.collapseActionView();
                    return;
                }
                return;
            }
            // Any code not listed, negative ones included, lands here and is treated as a
            // MainActivityInitializer.
            default: ((MainActivityInitializer) receiver).invoke();break;
        }
    }
}
