/*
 * Gives typed access to the music editor layout: its root FrameLayout, twenty-nine views passed to
 * the constructors and fourteen more set on public fields afterwards. inflate hands the view to
 * bind, which searches all forty-three ids in a fixed order and throws on the first one absent, so
 * an instance from bind has every field filled. The two constructors differ only in whether left
 * and right arrive as View or ImageView; both store the same fields. The fourteen later fields are
 * written only by bind, between construction and return, so an instance made by calling a
 * constructor directly leaves them null.
 */
package com.lanrovo.videoeditor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.music.MusicScrollView;

/**
 * Binds res/layout/fragment_music_new.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentMusicNewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Kept as a plain View, so any view type carrying this id satisfies bind; it is still
     * required, and its absence aborts binding.
     */
    public final View aaa;

    public final ImageView actionCut;

    public final ImageView actionDelete;

    public final ImageView actionReplace;

    /**
     * bottom, dividerBottom, dividerTop and top are plain Views like aaa, so any view class with
     * those ids passes bind; only their presence is checked.
     */
    public final View bottom;

    public final View dividerBottom;

    public final View dividerTop;

    public final ImageView left;

    /**
     * A FrameLayout here; the lookup in bind fails with ClassCastException if the view with this
     * id is of another type.
     */
    public final FrameLayout loaderView;

    public final ImageButton musicDeleteBtn;

    /**
     * A child with the id root, distinct from rootView. getRoot returns rootView, the inflated top
     * view, and never this field.
     */
    public final FrameLayout root;

    public final LinearLayout musicSoundEffect;

    public final ImageView musicSoundEffectIcon;

    public final LinearLayout musicTrack;

    public final LinearLayout musicVolumeAndDelete;

    /**
     * musicVolumeValue and voiceoverVolumeValue are TextViews with ids separate from musicVolume
     * and voiceVolume, which bind also requires.
     */
    public final TextView musicVolumeValue;

    public final ImageView pauseButton;

    public final ImageView playButton;

    public final TextView position;

    public final ImageView right;

    /**
     * The project's own scroll view type. bind requires the scrollView id to sit on a
     * MusicScrollView, or the assignment there throws ClassCastException.
     */
    public final MusicScrollView scrollView;

    public final LinearLayout toolsLayout;

    public final View top;

    public final LinearLayout voiceTrack;

    public final ImageButton voiceoverDeleteBtn;

    public final LinearLayout voiceoverVolumeAndDelete;

    public final TextView voiceoverVolumeValue;

    public final ImageButton zoomIn;

    public final ImageButton zoomOut;

    /* The views NewMusicFragment binds (its tracks, headers, volumes, remove-all, zoom and tools). */
    public LinearLayout musicTracks;
    /**
     * Like musicTracks above, this and the twelve fields after it are neither final nor
     * constructor parameters. Only bind assigns them, after the constructor returns, so a directly
     * constructed binding leaves all fourteen null, and any holder of the binding may overwrite
     * them later.
     */
    public LinearLayout voiceTracks;
    public ImageButton zoomInButton;
    public ImageButton zoomOutButton;
    public TextView musicHeader;
    public TextView voiceHeader;
    public TextView musicVolume;
    public TextView voiceVolume;
    public LinearLayout removeAllLayout;
    public TextView removeAllButton;
    public LinearLayout musicActions;
    public LinearLayout voiceActions;
    public ImageView voiceTool;
    public ImageView voiceScreenTool;

    /**
     * Takes left and right as View and casts them to ImageView when storing, so passing any other
     * view type throws ClassCastException inside the constructor. Every other argument is stored
     * unchanged and unchecked.
     */
    public FragmentMusicNewBinding(FrameLayout rootView,
            View aaa,
            ImageView actionCut,
            ImageView actionDelete,
            ImageView actionReplace,
            View bottom,
            View dividerBottom,
            View dividerTop,
            View left,
            FrameLayout loaderView,
            ImageButton musicDeleteBtn,
            FrameLayout root,
            LinearLayout musicSoundEffect,
            ImageView musicSoundEffectIcon,
            LinearLayout musicTrack,
            LinearLayout musicVolumeAndDelete,
            TextView musicVolumeValue,
            ImageView pauseButton,
            ImageView playButton,
            TextView position,
            View right,
            MusicScrollView scrollView,
            LinearLayout toolsLayout,
            View top,
            LinearLayout voiceTrack,
            ImageButton voiceoverDeleteBtn,
            LinearLayout voiceoverVolumeAndDelete,
            TextView voiceoverVolumeValue,
            ImageButton zoomIn,
            ImageButton zoomOut) {
        this.rootView = rootView;
        this.aaa = aaa;
        this.actionCut = actionCut;
        this.actionDelete = actionDelete;
        this.actionReplace = actionReplace;
        this.bottom = bottom;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        // A checked cast: a view of another class fails here, before the remaining fields are
        // assigned, and no binding object is returned.
        this.left = (ImageView) left;
        this.loaderView = loaderView;
        this.musicDeleteBtn = musicDeleteBtn;
        this.root = root;
        this.musicSoundEffect = musicSoundEffect;
        this.musicSoundEffectIcon = musicSoundEffectIcon;
        this.musicTrack = musicTrack;
        this.musicVolumeAndDelete = musicVolumeAndDelete;
        this.musicVolumeValue = musicVolumeValue;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.position = position;
        this.right = (ImageView) right;
        this.scrollView = scrollView;
        this.toolsLayout = toolsLayout;
        this.top = top;
        this.voiceTrack = voiceTrack;
        this.voiceoverDeleteBtn = voiceoverDeleteBtn;
        this.voiceoverVolumeAndDelete = voiceoverVolumeAndDelete;
        this.voiceoverVolumeValue = voiceoverVolumeValue;
        this.zoomIn = zoomIn;
        // Fields are assigned in parameter order and none is null-checked, so a null argument is
        // simply stored as null.
        this.zoomOut = zoomOut;
    }

    /**
     * Same fields as the constructor above, but with left and right typed as ImageView, so no cast
     * is needed. A call passing ImageView values for both, as bind does, resolves to this overload
     * because it is the more specific one.
     */
    public FragmentMusicNewBinding(FrameLayout rootView,
            View aaa,
            ImageView actionCut,
            ImageView actionDelete,
            ImageView actionReplace,
            View bottom,
            View dividerBottom,
            View dividerTop,
            ImageView left,
            FrameLayout loaderView,
            ImageButton musicDeleteBtn,
            FrameLayout root,
            LinearLayout musicSoundEffect,
            ImageView musicSoundEffectIcon,
            LinearLayout musicTrack,
            LinearLayout musicVolumeAndDelete,
            TextView musicVolumeValue,
            ImageView pauseButton,
            ImageView playButton,
            TextView position,
            ImageView right,
            MusicScrollView scrollView,
            LinearLayout toolsLayout,
            View top,
            LinearLayout voiceTrack,
            ImageButton voiceoverDeleteBtn,
            LinearLayout voiceoverVolumeAndDelete,
            TextView voiceoverVolumeValue,
            ImageButton zoomIn,
            ImageButton zoomOut) {
        this.rootView = rootView;
        this.aaa = aaa;
        this.actionCut = actionCut;
        this.actionDelete = actionDelete;
        this.actionReplace = actionReplace;
        this.bottom = bottom;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.left = left;
        this.loaderView = loaderView;
        this.musicDeleteBtn = musicDeleteBtn;
        this.root = root;
        this.musicSoundEffect = musicSoundEffect;
        this.musicSoundEffectIcon = musicSoundEffectIcon;
        this.musicTrack = musicTrack;
        this.musicVolumeAndDelete = musicVolumeAndDelete;
        this.musicVolumeValue = musicVolumeValue;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.position = position;
        this.right = right;
        this.scrollView = scrollView;
        this.toolsLayout = toolsLayout;
        this.top = top;
        this.voiceTrack = voiceTrack;
        this.voiceoverDeleteBtn = voiceoverDeleteBtn;
        this.voiceoverVolumeAndDelete = voiceoverVolumeAndDelete;
        this.voiceoverVolumeValue = voiceoverVolumeValue;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
    }

    /**
     * Returns rootView, the view inflate produced or bind was given, not the child held in root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no
        // container-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; addView below attaches it when asked, which throws
        // NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.fragment_music_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentMusicNewBinding bind(@NonNull View rootView) {
        int id;
        // Forty-three lookups run in declaration order, each setting id first, and the first null
        // breaks here with id naming it. For example, a layout that has every view through zoomOut
        // but lacks musicTracks gets past all constructor arguments, yet still throws naming
        // musicTracks, and none of the thirteen later ids is searched.
        missingId: {
            id = R.id.aaa;
            // Typed as View, so this lookup can fail only by absence, never by a type mismatch.
            // The typed lookups below also throw ClassCastException when their id sits on a view
            // of another class.
            View aaa = ViewBindings.findChildViewById(rootView, id);
            if (aaa == null) {
                break missingId;
            }

            id = R.id.actionCut;
            ImageView actionCut = ViewBindings.findChildViewById(rootView, id);
            if (actionCut == null) {
                break missingId;
            }

            id = R.id.actionDelete;
            ImageView actionDelete = ViewBindings.findChildViewById(rootView, id);
            if (actionDelete == null) {
                break missingId;
            }

            id = R.id.actionReplace;
            ImageView actionReplace = ViewBindings.findChildViewById(rootView, id);
            if (actionReplace == null) {
                break missingId;
            }

            id = R.id.bottom;
            View bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            // Looked up as ImageView, so the ImageView overload is chosen at construction and the
            // casting constructor is not involved.
            id = R.id.left;
            ImageView left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.loaderView;
            FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.musicDeleteBtn;
            ImageButton musicDeleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (musicDeleteBtn == null) {
                break missingId;
            }

            // Searches for a child whose id is root. rootView is where the search starts and is
            // what gets cast to FrameLayout at the end.
            id = R.id.root;
            FrameLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.musicSoundEffect;
            LinearLayout musicSoundEffect = ViewBindings.findChildViewById(rootView, id);
            if (musicSoundEffect == null) {
                break missingId;
            }

            id = R.id.musicSoundEffectIcon;
            ImageView musicSoundEffectIcon = ViewBindings.findChildViewById(rootView, id);
            if (musicSoundEffectIcon == null) {
                break missingId;
            }

            id = R.id.musicTrack;
            LinearLayout musicTrack = ViewBindings.findChildViewById(rootView, id);
            if (musicTrack == null) {
                break missingId;
            }

            id = R.id.musicVolumeAndDelete;
            LinearLayout musicVolumeAndDelete = ViewBindings.findChildViewById(rootView, id);
            if (musicVolumeAndDelete == null) {
                break missingId;
            }

            id = R.id.musicVolumeValue;
            TextView musicVolumeValue = ViewBindings.findChildViewById(rootView, id);
            if (musicVolumeValue == null) {
                break missingId;
            }

            id = R.id.pauseButton;
            ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = R.id.right;
            ImageView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.scrollView;
            MusicScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolsLayout;
            LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolsLayout == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.voiceTrack;
            LinearLayout voiceTrack = ViewBindings.findChildViewById(rootView, id);
            if (voiceTrack == null) {
                break missingId;
            }

            id = R.id.voiceoverDeleteBtn;
            ImageButton voiceoverDeleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (voiceoverDeleteBtn == null) {
                break missingId;
            }

            id = R.id.voiceoverVolumeAndDelete;
            LinearLayout voiceoverVolumeAndDelete = ViewBindings.findChildViewById(rootView, id);
            if (voiceoverVolumeAndDelete == null) {
                break missingId;
            }

            id = R.id.voiceoverVolumeValue;
            TextView voiceoverVolumeValue = ViewBindings.findChildViewById(rootView, id);
            if (voiceoverVolumeValue == null) {
                break missingId;
            }

            id = R.id.zoomIn;
            ImageButton zoomIn = ViewBindings.findChildViewById(rootView, id);
            if (zoomIn == null) {
                break missingId;
            }

            id = R.id.zoomOut;
            ImageButton zoomOut = ViewBindings.findChildViewById(rootView, id);
            if (zoomOut == null) {
                break missingId;
            }

            // From here the lookups fill only the public non-final fields. They use the same
            // break, so bind still fails on any of them, even though neither constructor takes
            // them.
            id = R.id.musicTracks;
            LinearLayout musicTracks = ViewBindings.findChildViewById(rootView, id);
            if (musicTracks == null) {
                break missingId;
            }

            id = R.id.voiceTracks;
            LinearLayout voiceTracks = ViewBindings.findChildViewById(rootView, id);
            if (voiceTracks == null) {
                break missingId;
            }

            // zoomInButton and zoomOutButton are ids separate from zoomIn and zoomOut above, and
            // bind requires all four.
            id = R.id.zoomInButton;
            ImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomInButton == null) {
                break missingId;
            }

            id = R.id.zoomOutButton;
            ImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomOutButton == null) {
                break missingId;
            }

            id = R.id.musicHeader;
            TextView musicHeader = ViewBindings.findChildViewById(rootView, id);
            if (musicHeader == null) {
                break missingId;
            }

            id = R.id.voiceHeader;
            TextView voiceHeader = ViewBindings.findChildViewById(rootView, id);
            if (voiceHeader == null) {
                break missingId;
            }

            id = R.id.musicVolume;
            TextView musicVolume = ViewBindings.findChildViewById(rootView, id);
            if (musicVolume == null) {
                break missingId;
            }

            id = R.id.voiceVolume;
            TextView voiceVolume = ViewBindings.findChildViewById(rootView, id);
            if (voiceVolume == null) {
                break missingId;
            }

            // removeAllLayout must be a LinearLayout and removeAllButton a TextView; each is
            // required, and each type mismatch throws at its own assignment.
            id = R.id.removeAllLayout;
            LinearLayout removeAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (removeAllLayout == null) {
                break missingId;
            }

            id = R.id.removeAllButton;
            TextView removeAllButton = ViewBindings.findChildViewById(rootView, id);
            if (removeAllButton == null) {
                break missingId;
            }

            id = R.id.musicActions;
            LinearLayout musicActions = ViewBindings.findChildViewById(rootView, id);
            if (musicActions == null) {
                break missingId;
            }

            id = R.id.voiceActions;
            LinearLayout voiceActions = ViewBindings.findChildViewById(rootView, id);
            if (voiceActions == null) {
                break missingId;
            }

            id = R.id.voiceTool;
            ImageView voiceTool = ViewBindings.findChildViewById(rootView, id);
            if (voiceTool == null) {
                break missingId;
            }

            id = R.id.voiceScreenTool;
            ImageView voiceScreenTool = ViewBindings.findChildViewById(rootView, id);
            if (voiceScreenTool == null) {
                break missingId;
            }

            // Reached only when all forty-three views were found. The root cast to FrameLayout
            // comes last, so a root of another type throws ClassCastException after every child
            // lookup has succeeded.
            FragmentMusicNewBinding binding = new FragmentMusicNewBinding((FrameLayout) rootView, aaa, actionCut, actionDelete, actionReplace, bottom, dividerBottom, dividerTop, left, loaderView, musicDeleteBtn, root, musicSoundEffect, musicSoundEffectIcon, musicTrack, musicVolumeAndDelete, musicVolumeValue, pauseButton, playButton, position, right, scrollView, toolsLayout, top, voiceTrack, voiceoverDeleteBtn, voiceoverVolumeAndDelete, voiceoverVolumeValue, zoomIn, zoomOut);
            // The fourteen extra fields are set on the new object before it is returned, so no
            // caller of bind sees them null. The order among these assignments does not matter,
            // since each writes a distinct field.
            binding.musicTracks = musicTracks;
            binding.voiceTracks = voiceTracks;
            binding.zoomInButton = zoomInButton;
            binding.zoomOutButton = zoomOutButton;
            binding.musicHeader = musicHeader;
            binding.voiceHeader = voiceHeader;
            binding.musicVolume = musicVolume;
            binding.voiceVolume = voiceVolume;
            binding.removeAllLayout = removeAllLayout;
            binding.removeAllButton = removeAllButton;
            binding.musicActions = musicActions;
            binding.voiceActions = voiceActions;
            binding.voiceTool = voiceTool;
            binding.voiceScreenTool = voiceScreenTool;
            return binding;
        }
        // getResourceName turns the id into its package:type/entry form, so the message ends with
        // something like id/musicTracks after the package part.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
