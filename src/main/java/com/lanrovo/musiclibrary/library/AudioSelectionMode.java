/*
 * Lists the two ways audio can be picked. Each constant ties a fixed list of MusicType sources to
 * a string resource for its add action and to two flags, one for sign-in before upload and one for
 * offering recording. Values serialize through a simple enum serializer created lazily on first
 * use. getEntries exposes the constants in declaration order.
 */
package com.lanrovo.musiclibrary.library;

import com.lanrovo.jalvomex.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


import kotlin.enums.EnumEntries;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import app.musiclibrary.AudioSelectionModeSerializers;



@Serializable
public enum AudioSelectionMode {
    /**
     * Music draws from Library and Uploaded, needs no sign-in to upload and offers no recording.
     * Voice draws from Voiceover and VoiceSample, needs sign-in and offers recording.
     */
    Music(kotlin.collections.ArraysKt.toList(new MusicType[]{MusicType.Library, MusicType.Uploaded}), R.string.audioSelection_addMusic, false, false),
    Voice(kotlin.collections.ArraysKt.toList(new MusicType[]{MusicType.Voiceover, MusicType.VoiceSample}), R.string.ai_avatar_add_voice_file, true, true);
    
    public static final AudioSelectionModeSerializers Companion = new AudioSelectionModeSerializers();
    // Serializer is created lazily on first request
    public static final Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AudioSelectionMode::createSerializer);
    /**
     * Built once from values(), so the order is Music then Voice, matching declaration order.
     */
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int addActionRes;
    private final boolean offersRecording;
    private final boolean requiresSignInToUpload;
    private final List<MusicType> types;

    /**
     * The parameter order is types, label resource, sign-in flag, recording flag, which differs
     * from the field declaration order. The two booleans in the constants above must follow this
     * order.
     */
    AudioSelectionMode(List<? extends MusicType> types, int addActionRes, boolean requiresSignInToUpload,
            boolean offersRecording) {
        // The cast only narrows the wildcard type, and the caller's list reference is stored as
        // given.
        this.types = (List<MusicType>) types;
        this.addActionRes = addActionRes;
        this.requiresSignInToUpload = requiresSignInToUpload;
        this.offersRecording = offersRecording;
    }

    private static final KSerializer _init_$_anonymous_() {
        // A simple enum serializer encodes each constant by its name, so renaming a constant
        // changes the serialized form.
        return EnumsKt.createSimpleEnumSerializer("com.lanrovo.musiclibrary.library.AudioSelectionMode", values());
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getAddActionRes() {
        return this.addActionRes;
    }

    public final boolean getOffersRecording() {
        return this.offersRecording;
    }

    public final boolean getRequiresSignInToUpload() {
        return this.requiresSignInToUpload;
    }

    public final List<MusicType> getTypes() {
        return this.types;
    }
}
