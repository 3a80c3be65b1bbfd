/*
 * Groups many unrelated callbacks in one class. The int kind is read only by getSetting, where it
 * picks which stored value to read and how to cast it; the other overrides ignore it. The nine
 * static instances carry kinds 21 to 29, one for each getSetting branch, so callers share them.
 * createAdapter builds a MediaCodec through createCodec, then configures, starts and wraps it,
 * while deleteSpansInSelection widens a collapsed cursor into a range and deletes every Tuple span
 * overlapping it.
 */
package app.auth3;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.view.Surface;

import com.google.android.gms.internal.ads.w2_2;
import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.n8_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.y6_2;

import app.mivovia.screen.MivoViaVideoTypeScreenState;
import app.dispatch2.CommandHandler;
import app.dispatch2.MviEvent;
import app.dispatch2.UiState;
import app.concurrent.TaskExecutor;
import parcel.SoundsScreenState;
import parcel.TrimViewModel;
import viewmodel.ExecutorProvider;

import transition.ExoPlayerState;
import transition.TextLayer;

import checks.ResponseChecker;

import spans.Tuple;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import tracking.ResponseValidator;
import session.SessionTracker;
import tracking.TrimmableClipView;

import input.EditorHandle;

import loader.Supplier;

import core.StatePair;

import playback.BoxScope;

import org.json.JSONException;

import media.codec.AdapterFactory;
import mediacodec.IdHolder;
import media.codec.MediaCodecBridge;
import media.codec.VideoActionConsumer;

import layers.StickerLayer;

import typeutil.Keyed;

import media.CodecConfig;

import json.JsonWrapper;

import app.common.text.HashUtil;

public class SharedProvider implements ExecutorProvider, CommandHandler,
ResponseChecker, ExoPlayerState, StickerLayer, ResponseValidator,
AdapterFactory, Keyed, Supplier, SoundsScreenState {
    public static final SharedProvider firstLongSetting = new SharedProvider(21);
    public static final SharedProvider stringSetting = new SharedProvider(22);
    public static final SharedProvider secondLongSetting = new SharedProvider(23);
    public static final SharedProvider thirdLongSetting = new SharedProvider(24);
    public static final SharedProvider booleanSetting = new SharedProvider(25);
    public static final SharedProvider fourthLongSetting = new SharedProvider(26);
    public static final SharedProvider intSetting = new SharedProvider(27);
    public static final SharedProvider flagSetting = new SharedProvider(28);
    /**
     * Kind 29 has no case of its own and is served by the default branch of getSetting.
     */
    public static final SharedProvider fallbackFlagSetting = new SharedProvider(29);

    public final int kind;

    public SharedProvider(int i) {
        this.kind = i;
    }

    /**
     * Creates the codec by the exact name taken from the config's codec info, inside a trace
     * section labelled with that name. The codec comes back neither configured nor started;
     * createAdapter does both.
     */
    public static MediaCodec createCodec(CodecConfig config) throws IOException {
        String name = ((IdHolder) config.codecInfo).name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    /**
     * Returns false without editing when editable is null, either length is negative, there is no
     * cursor, or a range of text is selected instead of a collapsed cursor. Otherwise it widens
     * the cursor by beforeLength and afterLength, counted in chars or in code points. It then
     * grows that range to cover every Tuple span overlapping it and deletes the whole range.
     * Example in char mode: cursor 4, before 1, after 0 gives range 3..4, and a span over 2..6
     * widens the deletion to 2..6.
     */
    public static boolean deleteSpansInSelection(EditorHandle editHandle, Editable editable, int beforeLength, int afterLength, boolean isCodepoint) {
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        int end;
        if (isCodepoint) {
            // Walks back by code points; an unpaired surrogate makes the start invalid (-1)
            int beforeCodepoints = Math.max(beforeLength, 0);
            int length = editable.length();
            findStart:
            {
                if (selectionStart >= 0 && length >= selectionStart && beforeCodepoints >= 0) {
                    invalidStart:
                    while (true) {
                        // inSurrogate is set after stepping back over a low surrogate; the next
                        // char back must then be its high surrogate.
                        boolean inSurrogate = false;
                        while (true) {
                            if (beforeCodepoints == 0) {
                                break findStart;
                            }
                            // When the walk passes the start of the text, stopping mid-pair is
                            // invalid. Otherwise the start clamps to 0, so asking for more code
                            // points than exist stops at offset 0.
                            if (--selectionStart < 0) {
                                if (inSurrogate) {
                                    break invalidStart;
                                }
                                selectionStart = 0;
                                break findStart;
                            }
                            char c = editable.charAt(selectionStart);
                            if (inSurrogate) {
                                if (!Character.isHighSurrogate(c)) {
                                    break invalidStart;
                                }
                                beforeCodepoints--;
                                // The pair is consumed, so the walk breaks to the outer loop,
                                // which resets inSurrogate. Example: for "a" followed by one
                                // surrogate pair, cursor 3 and before 1, the walk steps over the
                                // low and then the high surrogate and ends with start 1.
                                break;
                            }
                            if (!Character.isSurrogate(c)) {
                                beforeCodepoints--;
                                continue;
                            }
                            // A high surrogate met before its low one means the pair is split or
                            // unpaired, so the start is marked invalid.
                            if (Character.isHighSurrogate(c)) {
                                break invalidStart;
                            }
                            inSurrogate = true;
                        }
                    }
                }
                // Reached only by leaving invalidStart or by failing the bounds check; the -1
                // makes the method return false below.
                selectionStart = -1;
            }
            // Walks forward by code points; an unpaired surrogate makes the end invalid (-1)
            int afterCodepoints = Math.max(afterLength, 0);
            end = editable.length();
            findEnd:
            {
                if (selectionEnd >= 0 && end >= selectionEnd && afterCodepoints >= 0) {
                    invalidEnd:
                    while (true) {
                        boolean inSurrogate = false;
                        while (true) {
                            if (afterCodepoints == 0) {
                                end = selectionEnd;
                                break findEnd;
                            }
                            // At the end of the text, stopping mid-pair is invalid. Otherwise end
                            // keeps the text length set above, which clamps the range there.
                            if (selectionEnd >= end) {
                                if (inSurrogate) {
                                    break invalidEnd;
                                }
                                break findEnd;
                            }
                            char c = editable.charAt(selectionEnd);
                            if (inSurrogate) {
                                if (!Character.isLowSurrogate(c)) {
                                    break invalidEnd;
                                }
                                afterCodepoints--;
                                selectionEnd++;
                                break;
                            }
                            if (!Character.isSurrogate(c)) {
                                afterCodepoints--;
                                selectionEnd++;
                                continue;
                            }
                            // A low surrogate met first means the walk began in the middle of a
                            // pair, so the end is invalid.
                            if (Character.isLowSurrogate(c)) {
                                break invalidEnd;
                            }
                            selectionEnd++;
                            inSurrogate = true;
                        }
                    }
                }
                end = -1;
            }
            if (selectionStart == -1 || end == -1) {
                return false;
            }
        } else {
            // Char mode clamps to the text bounds instead of failing: cursor 2 with beforeLength 5
            // gives start 0.
            selectionStart = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        Tuple[] spans = editable.getSpans(selectionStart, end, Tuple.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        // The range widens to the union of itself and every span found, so no span is left partly
        // deleted.
        for (Tuple span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            selectionStart = Math.min(spanStart, selectionStart);
            end = Math.max(spanEnd, end);
        }
        int start2 = Math.max(selectionStart, 0);
        int end2 = Math.min(end, editable.length());
        editHandle.beginBatchEdit();
        editable.delete(start2, end2);
        editHandle.endBatchEdit();
        return true;
    }

    /**
     * Each call wraps a new single-thread executor, so each result owns its own worker; keep the
     * result rather than calling this again.
     */
    @Override
    public Object get() {
        return new TaskExecutor(2, Executors.newSingleThreadExecutor());
    }

    /**
     * Returns a new empty mutable list on every call, as createList below also does.
     */
    @Override
    public Object provideList() {
        return new ArrayList<>();
    }

    /**
     * Returns true only for code 200 with a payload whose status member equals ok, ignoring case.
     * {"status":"OK"} passes; a missing status reads as the empty default and fails; any other
     * code fails without parsing. A JSONException is caught and yields false.
     */
    @Override
    public boolean checkResponse(SessionTracker sessionTracker, int code, String payload) {
        if (code == 200) {
            try {
                // Lets the compiler accept the JSONException handler below
                if (false) {
                    throw (JSONException) null;
                }
                if (new JsonWrapper(payload).optString("status", "").equalsIgnoreCase("ok")) {
                    return true;
                }
            } catch (JSONException e) {
                int i = TrimmableClipView.code;
            }
        }
        return false;
    }

    /**
     * Each branch first calls get() on one static object, then reads a value with b() from another
     * and casts it. getClass() on a boxed result throws NullPointerException when the result is
     * null, so those branches never return null. The String branch (22) has no such check.
     */
    @Override
    public Object getSetting() {
        switch (this.kind) {
            case 21: {
                List list = TrimViewModel.items;
                y6_2.r.get();
                Long l = (Long) a7_2.b.b();
                l.getClass();
                return l;
            }
            case 22: {
                List list2 = TrimViewModel.items;
                y6_2.r.get();
                return (String) a7_2.u0.b();
            }
            case 23: {
                List list3 = TrimViewModel.items;
                y6_2.r.get();
                Long l2 = (Long) a7_2.S.b();
                l2.getClass();
                return l2;
            }
            case 24: {
                List list4 = TrimViewModel.items;
                y6_2.r.get();
                Long l3 = (Long) a7_2.V.b();
                l3.getClass();
                return l3;
            }
            case 25: {
                List list5 = TrimViewModel.items;
                i8_2.r.get();
                Boolean bool = (Boolean) k8_2.a.b();
                bool.getClass();
                return bool;
            }
            case 26: {
                List list6 = TrimViewModel.items;
                y6_2.r.get();
                Long l4 = (Long) a7_2.e0.b();
                l4.getClass();
                return l4;
            }
            case 27: {
                List list7 = TrimViewModel.items;
                y6_2.r.get();
                // Unboxing throws on null, and the Long is narrowed to int by dropping its high 32
                // bits: 4294967301 (2^32 + 5) returns 5.
                return ((int) ((Long) a7_2.r0.b()).longValue());
            }
            case 28: {
                List list8 = TrimViewModel.items;
                r7_2 config = (r7_2) q7_2.r.g.g;
                Boolean bool2 = (Boolean) s7_2.c.b();
                bool2.getClass();
                return bool2;
            }
            default:
                List list9 = TrimViewModel.items;
                l8_2.r.get();
                Boolean bool3 = (Boolean) n8_2.h.b();
                bool3.getClass();
                return bool3;
        }
    }

    /**
     * Only casts: a UiState of any other type throws ClassCastException.
     */
    @Override
    public Object handle(UiState state) {
        return (MivoViaVideoTypeScreenState) state;
    }

    /**
     * An IOException or RuntimeException thrown after the codec is created releases the codec
     * before it is rethrown, so a failed configure or start does not leak it. A failure inside
     * createCodec leaves nothing to release.
     */
    @Override
    public MediaCodecBridge createAdapter(CodecConfig config) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(config);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) config.surface;
            // The configure flags stay 0 unless there is no output surface, the codec info reports
            // detached-surface support and the device runs API level 35 or later; in that case 8
            // is passed.
            int i = 0;
            if (surface == null) {
                if (((IdHolder) config.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
                    i = 8;
                }
            }
            codec.configure((MediaFormat) config.format, surface, (MediaCrypto) config.crypto, i);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new VideoActionConsumer(codec, (BoxScope) config.callback);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public Object createList() {
        return new ArrayList<>();
    }

    /**
     * The state cast runs first, so a state of the wrong type fails before the event check. Any
     * non-null event throws ClassCastException, and a null event returns the state unchanged with
     * a null second value.
     */
    @Override
    public StatePair handleWith(UiState uiState, MviEvent mviEvent) {
        MivoViaVideoTypeScreenState state = (MivoViaVideoTypeScreenState) uiState;
        if (mviEvent != null) {
            throw new ClassCastException();
        }
        return new StatePair(state, (Object) null);
    }

    /**
     * Two TextLayer.lerp calls share a: one takes 255 and 0 with b and split, the other takes 0
     * and 255 with split and c. split comes from HashUtil.blend with 0.35, and the flag passed to
     * w2_2 is false.
     */
    @Override
    public w2_2 interpolate(float a, float b, float c) {
        float split = HashUtil.blend(c, b, 0.35f, b);
        return new w2_2(TextLayer.lerp(255, 0, b, split, a), TextLayer.lerp(0, 255, split, c, a), false);
    }

    /**
     * Flag 64 asks getPackageInfo for signatures; a package name that is not installed throws
     * NameNotFoundException to the caller.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
