/*
 * Gathers many separate callbacks in one class. The kind value fixed at construction picks the
 * branch that getFlagValue, toState and reduce take, while the socket, response, fade,
 * protocol-encoding and native-load methods ignore it. toState casts a page state to the type of
 * one screen, and reduce turns that state plus an event into a ReducerResult; for kind 3 the
 * password-form logic runs inline. toProtocolNames feeds encodeProtocols, and kind is the only
 * instance field, so no call order is required between methods.
 */
package net.renvatec;

import ads.identity.core.ResponseHandler;
import ads.identity.core.SdkLog;
import ads.identity.core.SingularSession;
import android.util.Log;
import app.changepassword.ChangePasswordError;
import app.changepassword.ChangePasswordEvent;
import app.changepassword.ChangePasswordLoading;
import app.changepassword.ChangePasswordScreenState;
import app.changepassword.ChangePasswordSuccess;
import app.changepassword.ChangePasswordWrongCurrent;
import app.changepassword.OnNewPasswordChange;
import app.changepassword.OnOldPasswordChange;
import app.changepassword.OnRepeatNewPasswordChange;
import app.changepassword.ShowMessage;
import app.changepassword.TogglePasswordVisibility;
import app.changepassword.ToggleRepeatPasswordVisibility;
import app.dispatch.ComposeNavHelper;
import app.editor2.ItemCollectionEvent;
import app.hooks.AppHook;
import app.invalidation.PageEvent;
import app.invalidation.PageState;
import app.invalidation.StateReducer;
import app.items.ItemCollection;
import app.nativeload.NativeLoadErrorHandler;
import app.navigation.actions.CategorySeeAllClick;
import app.navigation.actions.EighthMoreItemAction;
import app.navigation.actions.FifthMoreItemAction;
import app.navigation.actions.FirstMoreItemEffect;
import app.navigation.actions.FourthMoreItemAction;
import app.navigation.actions.HandleGlobalAction;
import app.navigation.actions.HandleMoreScreenActions;
import app.navigation.actions.NavigationSuiteScreenState;
import app.navigation.actions.NinthMoreItemAction;
import app.navigation.actions.OnOpenPreview;
import app.navigation.actions.OnRedwoodProjectClick;
import app.navigation.actions.OnRalteTroClick;
import app.navigation.actions.OpenPreview;
import app.navigation.actions.OpenRedwoodProject;
import app.navigation.actions.OpenTemplateDetail;
import app.navigation.actions.OpenTemplateItemClick;
import app.navigation.actions.OpenTemplatesCategoryList;
import app.navigation.actions.OpenRalteTro;
import app.navigation.actions.PrimaryActionClick;
import app.navigation.actions.PrimaryActionEffect;
import app.navigation.actions.ScreenEvent;
import app.navigation.actions.SecondMoreItemAction;
import app.navigation.actions.SecondaryActionClick;
import app.navigation.actions.SecondaryActionEffect;
import app.navigation.actions.SeventhMoreItemAction;
import app.navigation.actions.SixthMoreItemAction;
import app.navigation.actions.TenthMoreItemAction;
import app.navigation.actions.ThirdMoreItemAction;
import app.upgrade.IntentHandler;
import app.upgrade.TtsViewState;
import app.view.compat.SocketAdapter;
import app.view.compat.SocketAdapterFactory;
import app.view.compat.SslSocketAdapter;
import app.collect.CollectionUtils;
import com.facebook.soloader.c0_2;
import com.facebook.soloader.c_2;
import com.facebook.soloader.u_2;
import com.facebook.soloader.v_2;
import com.facebook.soloader.w_2;
import com.google.android.gms.internal.ads.w2_2;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.lanrovo.jalvomex.R;
import crossfade.CrossFadeEvaluator;
import crossfade.CrossFadeMath;
import factory.InstanceFactory;
import fadein.FadeInEvaluator;
import fadein.FadeInMath;
import http.HttpProtocol;
import io.Buffer;
import json.JsonObject2;
import measurement.FlagCallback;
import measurement.FlagRegistry;
import measurement.FlagValueSource;
import mvi.ReducerResult;
import position.PositionEvent;
import v4.HashUtils;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import javax.net.ssl.SSLSocket;
import kotlin.NoWhenBranchMatchedException;
import org.json.JSONException;

public class MultiAdapter implements StateReducer, NativeLoadErrorHandler, ResponseHandler, CrossFadeEvaluator, FadeInEvaluator, InstanceFactory, SocketAdapterFactory, AppHook, FlagCallback, FlagValueSource {
    /**
     * These shared instances use kinds 21 to 29. getFlagValue gives kinds 22 to 28 their own
     * branch and sends every other kind, including 21 and 29, to its default boolean branch.
     */
    public static final MultiAdapter FLAGS_ADAPTER = new MultiAdapter(21);
    public static final MultiAdapter BOOL_VALUE_ADAPTER = new MultiAdapter(22);
    public static final MultiAdapter LONG_VALUE_ADAPTER = new MultiAdapter(23);
    public static final MultiAdapter LONG_COUNT_ADAPTER = new MultiAdapter(24);
    public static final MultiAdapter LONG_LIMIT_ADAPTER = new MultiAdapter(25);
    public static final MultiAdapter DOUBLE_VALUE_ADAPTER = new MultiAdapter(26);
    public static final MultiAdapter STRING_VALUE_ADAPTER = new MultiAdapter(27);
    public static final MultiAdapter TWO_BOOL_VALUE_ADAPTER = new MultiAdapter(28);
    public static final MultiAdapter TWO_DEFAULT_BOOL_VALUE_ADAPTER = new MultiAdapter(29);
    // Selects which behaviour the shared methods perform.
    public final int kind;

    /**
     * Any int is accepted. A kind not matched by a switch falls through to that switch's default
     * branch.
     */
    public MultiAdapter(int i) {
        this.kind = i;
    }

    /**
     * Drops every HTTP_1_0 entry and maps the rest to their protocolName strings in their original
     * order. An element that is not an HttpProtocol makes the cast throw ClassCastException.
     */
    public static ArrayList toProtocolNames(List protocols) {
        List arrayList = new ArrayList();
        Iterator it = protocols.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            HttpProtocol protocol = (HttpProtocol) item;
            if (protocol != HttpProtocol.HTTP_1_0) {
                arrayList.add(item);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList2.add(((HttpProtocol) arrayList.get(i)).protocolName);
        }
        return arrayList2;
    }

    // Writes each protocol name prefixed by its length.
    public static byte[] encodeProtocols(List protocols) throws EOFException {
        Buffer bufferObject = new Buffer();
        for (Object item : toProtocolNames(protocols)) {
            String str = (String) item;
            // Each entry is one length byte followed by the name's UTF-8 bytes, so a four-letter
            // ASCII name takes five bytes. An empty list yields an empty array.
            bufferObject.writeByte(str.length());
            bufferObject.writeUtf8(str);
        }
        // Reads back everything written so far, using the buffer's current size as the count.
        return bufferObject.readByteArray(bufferObject.size);
    }

    @Override
    public Object create() {
        // Each call returns a fresh, empty, insertion-ordered set.
        return new LinkedHashSet();
    }

    @Override
    public Object getFlagValue() {
        switch (this.kind) {
            case 22: {
                List flags = FlagRegistry.FLAGS;
                x6_2 flagSource = (x6_2) w6_2.r.g.g;
                return (Boolean) y6_2.a.b();
            }
            case 23: {
                List flags = FlagRegistry.FLAGS;
                z6_2.r.get();
                return (Long) b7_2.U.b();
            }
            case 24: {
                List flags = FlagRegistry.FLAGS;
                z6_2.r.get();
                return (Long) b7_2.v0.b();
            }
            case 25: {
                List flags = FlagRegistry.FLAGS;
                z6_2.r.get();
                return (Long) b7_2.p0.b();
            }
            case 26: {
                List flags = FlagRegistry.FLAGS;
                j8_2.r.get();
                return (Double) l8_2.c.b();
            }
            case 27: {
                List flags = FlagRegistry.FLAGS;
                z6_2.r.get();
                return (String) b7_2.a0.b();
            }
            case 28: {
                List flags = FlagRegistry.FLAGS;
                z6_2.r.get();
                return (Boolean) b7_2.c.b();
            }
            default: {
                List flags = FlagRegistry.FLAGS;
                p7_2 flagSource = (p7_2) o7_2.r.g.g;
                return (Boolean) q7_2.b.b();
            }
        }
    }

    @Override
    public boolean matchesSocket(SSLSocket sSLSocket) {
        // Matches on the prefix of the runtime class name only, so a subclass declared in another
        // package does not match.
        return sSLSocket.getClass().getName().startsWith("com.google.android.gms.org.conscrypt.");
    }

    @Override
    public boolean handleResponse(SingularSession singularSession, int i, String str) {
        if (i != 200) {
            return false;
        }
        try {
            JsonObject2 body = new JsonObject2(str);
            return body.optString("status", "").equalsIgnoreCase("ok");
        } catch (JSONException e) {
            int level = SdkLog.level;
            return false;
        }
    }

    @Override
    public String resolveValue(String str, String str2) {
        // Returns null whatever the two arguments are.
        return null;
    }

    @Override
    public w2_2 evaluateCrossFade(float f, float f2, float f3) {
        // The threshold is the hand-over point between the two fades. The first alpha is
        // interpolated from 255 toward 0 over the span from f2 to the threshold, and the second
        // from 0 toward 255 over the span from the threshold to f3, both at position f.
        float threshold = HashUtils.interpolate(f3, f2, 0.35f, f2);
        int startAlpha = CrossFadeMath.lerp(255, 0, f2, threshold, f);
        return new w2_2(startAlpha, CrossFadeMath.lerp(0, 255, threshold, f3, f), false);
    }

    public boolean isGroupMember() {
        // True only for instances of the EmojiPicker subclass. A plain MultiAdapter returns false.
        return this instanceof EmojiPicker;
    }

    @Override
    public boolean handleLoadError(UnsatisfiedLinkError ule, w_2[] applicableUnpackers) {
        // Only v_2 errors that are not also u_2 are handled; any other error returns false at
        // once.
        if (!(ule instanceof v_2) || (ule instanceof u_2)) {
            return false;
        }
        String str = ((v_2) ule).g;
        // When g is null, only the error itself is appended to the log message.
        Log.e("SoLoader", new StringBuilder("Reunpacking NonApk UnpackingSoSources due to ").append(ule)
                .append(str == null ? "" : ", retrying for specific library ".concat(str)).toString());
        // Only c0_2 sources that are not c_2 get d(2) called on them. The first exception is
        // logged and returns false, so later sources are skipped. If no source throws, the result
        // is true, even when none qualified.
        for (w_2 source : applicableUnpackers) {
            if (source instanceof c0_2) {
                c0_2 unpackingSource = (c0_2) source;
                if (!(unpackingSource instanceof c_2)) {
                    try {
                        Log.e("SoLoader", "Runpacking " + unpackingSource.b());
                        unpackingSource.d(2);
                    } catch (Exception e) {
                        Log.e("SoLoader", "Encountered an exception while reunpacking " + unpackingSource.b() + " for library " + str + ": ", e);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void applyTransform(float radians, float sinc, float f, ImageAdjustments imageAdjustments) {
        // Forwards radians as the first offset value and 0 as the second.
        imageAdjustments.applyOffset(radians, 0.0f);
    }

    @Override
    public Object toState(PageState payload) {
        // Returns the same object, cast to the state type for the kind: 1 is the navigation suite,
        // 3 is change password, 5 is the item collection, and any other kind is the TTS state. A
        // payload of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 1:
                return (NavigationSuiteScreenState) payload;
            case 3:
                return (ChangePasswordScreenState) payload;
            case 5:
                return (ItemCollection) payload;
            default:
                return (TtsViewState) payload;
        }
    }

    // Walks up the socket's class hierarchy until OpenSSLSocketImpl is found.
    @Override
    public SocketAdapter createAdapter(SSLSocket sSLSocket) throws NoSuchMethodException {
        Class<?> socketClass = sSLSocket.getClass();
        Class<?> cls = socketClass;
        // The match is by simple name only, so a class with that name in any package ends the
        // walk.
        while (!cls.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            // A null superclass means the walk passed Object without a match. The error message
            // then names the socket's type.
            if (cls == null) {
                throw new AssertionError(ComposeNavHelper.concat(socketClass, "No OpenSSLSocketImpl superclass of socket of type "));
            }
        }
        // The adapter is built from the matched ancestor class, not from the socket's own class.
        return new SslSocketAdapter(cls);
    }

    @Override
    public ReducerResult reduce(PageState currentState, PageEvent event) {
        ReducerResult effect;
        switch (this.kind) {
            case 1:
                // Kind 1 delegates to a new NavigationSuiteReducer on each call.
                return new NavigationSuiteReducer().reduce(currentState, event);
            case 3:
                ChangePasswordScreenState currentState3 = (ChangePasswordScreenState) currentState;
                // A non-ChangePasswordEvent fails this cast before any branch runs.
                event = (ChangePasswordEvent) event;
                // The last argument marks which of the listed values are left unchanged.
                if (event instanceof OnOldPasswordChange) {
                    // The mask 126 is 1111110 in binary. Only its lowest bit is clear, so only the
                    // first value, the old password, is replaced by the event text. Likewise 125
                    // replaces the second value and 123 the third.
                    effect = new ReducerResult(ChangePasswordScreenState.copy$default(currentState3, ((OnOldPasswordChange) event).text, null, null, false, false, false, false, 126), null);
                } else if (event instanceof OnNewPasswordChange) {
                    effect = new ReducerResult(ChangePasswordScreenState.copy$default(currentState3, null, ((OnNewPasswordChange) event).text, null, false, false, false, false, 125), null);
                } else if (event instanceof OnRepeatNewPasswordChange) {
                    effect = new ReducerResult(ChangePasswordScreenState.copy$default(currentState3, null, null, ((OnRepeatNewPasswordChange) event).text, false, false, false, false, 123), null);
                } else if (event instanceof TogglePasswordVisibility) {
                    // The mask 111 is 1101111, which replaces the fifth value with the negation of
                    // the event flag, so visible true becomes false. The mask 95 (1011111) does
                    // the same for the sixth value.
                    effect = new ReducerResult(ChangePasswordScreenState.copy$default(currentState3, null, null, null, false, !((TogglePasswordVisibility) event).visible, false, false, 111), null);
                } else if (event instanceof ToggleRepeatPasswordVisibility) {
                    effect = new ReducerResult(ChangePasswordScreenState.copy$default(currentState3, null, null, null, false, false, !((ToggleRepeatPasswordVisibility) event).visible, false, 95), null);
                } else if (event.equals(ChangePasswordLoading.INSTANCE)) {
                    // The mask 63 is 0111111, so only the seventh value, the loading flag, is
                    // replaced. Loading sets it true, and the error, success and wrong-current
                    // cases clear it and attach a ShowMessage.
                    effect = new ReducerResult(ChangePasswordScreenState.copy$default(currentState3, null, null, null, false, false, false, true, 63), null);
                } else if (event.equals(ChangePasswordError.INSTANCE)) {
                    effect = new ReducerResult(ChangePasswordScreenState.copy$default(currentState3, null, null, null, false, false, false, false, 63), new ShowMessage(R.string.general_somethingWrong));
                } else if (event.equals(ChangePasswordSuccess.INSTANCE)) {
                    effect = new ReducerResult(ChangePasswordScreenState.copy$default(currentState3, null, null, null, false, false, false, false, 63), new ShowMessage(R.string.settings_passwordChanged));
                } else {
                    // An event that matches no branch throws NoWhenBranchMatchedException rather
                    // than leaving the state unchanged.
                    if (!event.equals(ChangePasswordWrongCurrent.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    effect = new ReducerResult(ChangePasswordScreenState.copy$default(currentState3, null, null, null, false, false, false, false, 63), new ShowMessage(R.string.settings_passwordChangeWrong));
                }
                // Every event then goes through a second copy with mask 119 (1110111), which
                // replaces only the fourth value. For example, texts "a", "b" and "" give false.
                ChangePasswordScreenState newState = (ChangePasswordScreenState) effect.state;
                // The message is null for text edits, toggles and loading, and it is carried
                // unchanged into the final result.
                ShowMessage message = (ShowMessage) effect.effect;
                // Submitting is allowed only when all three password fields are filled.
                return new ReducerResult(ChangePasswordScreenState.copy$default(newState, null, null, null,
                        newState.oldPassword.length() > 0 && newState.newPassword.length() > 0 && newState.repeatNewPassword.length() > 0,
                        false, false, false, 119), message);
            case 5:
                // Kind 5 lets the event reduce the collection itself.
                return ((ItemCollectionEvent) event).reduce((ItemCollection) currentState);
            default:
                // Any other kind treats the event as an IntentHandler acting on the TTS state.
                return ((IntentHandler) event).reduce((TtsViewState) currentState);
        }
    }

    @Override
    public w2_2 evaluateFadeIn(float f, float f2, float f3) {
        // The first alpha stays at 255, and only the second is interpolated from 0 to 255 over the
        // span from f2 to f3 at position f.
        int endAlpha = FadeInMath.lerp(0, 255, f2, f3, f);
        return new w2_2(255, endAlpha, true);
    }
}
