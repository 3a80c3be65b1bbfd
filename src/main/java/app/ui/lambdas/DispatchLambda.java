/*
 * Lets one Function2 class stand in for many composable restart bodies by holding up to three
 * captured objects and an int. Each constructor fixes `kind`. invoke switches on it, casts the
 * captured slots back to the types that branch needs, and calls the matching render function with
 * the composer it receives. Most branches ignore the incoming flags beyond a cast check and pass
 * updateChangedFlags(changed | 1) to their target. Kinds 17, 18 and 26 read the flags to decide
 * whether to run or skip, and emit tabs or a titled text field themselves. Any kind outside 0 to
 * 28 falls to the default branch.
 */
package app.ui.lambdas;

import app.quaverio.ui.StateToggleAction;

import androidx.lifecycle.d0_2;

import app.welratro.model.AvatarSize;

import avatarui.AvatarCard;

import catalog.CatalogEntry;

import app.ui.components.ChipComponents;
import app.ui.components.ContextMenuColors;

import collections.ApiErrorParser;

import com.google.android.gms.internal.measurement.y3_2;
import com.lanrovo.core.models.Avatar;

import core.Unit;
import core.ValueHolder;

import coroutines.CoroutineScope;

import details.DetailsModel;

import app.editor.dialogs.EditorDialogs;

import editor.ChoiceDialog;
import editor.ConfirmDialog;
import editor.InputDialog;
import editor.TabsModel;
import editor.TextSource;

import app.ui.ComponentsKt;
import app.ui.ComposeWidgets;

import focus.FocusHandle;
import focus.FocusModifiers;

import functions.Callback;
import functions.Function0;
import functions.Function2;

import app.util5.AppHelpers;

import itemmodels.ItemModel;

import java.util.Iterator;
import java.util.List;

import app.ui.wrappers.ComposeComponents;
import app.ui.wrappers.StateSetterDispatcher;

import app.ui.actions.ComposableLambda;
import app.ui.actions.ComposableLambdaFactory;

import layout.Arrangements;
import app.ui.layout.ColumnLayoutUtil;
import app.ui.layout.ColumnMeasurePolicy;
import layout.FillModifiers;
import app.ui.layout.SizeModifiers;

import lazylayout.ItemProvider;
import lazylayout.KeyedContentHost;
import lazylayout.LazyItems;

import app.layout2.BoolLocal;
import app.layout2.ColorScheme;
import material.PaneState;
import material.PanelState;
import material.Panes;
import material.TabItem;
import app.layout2.TextComposable;
import app.layout2.TypographyLocal;
import app.layout2.TypographyStyle;

import templates.di.ComposeLambda;

import metrics.DisplaySpec;

import modifier.Alignments;
import app.combinators.Modifier2;
import app.combinators.ModifierChain;
import modifier.ModifierMaterializer;
import modifier.Placement;

import navigation.NavEntry;

import nodes.NodeFactory;
import nodes.NodeSetters;
import nodes.UiNode;

import counters.CounterBadge;

import paging.ContentSlot;
import paging.SlotState;

import app.ui.compose4.TypefaceLoader;

import resources.EditState;

import results.FragmentResultUtils;

import app.coroutine2.ComposeScope;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composables;
import app.coroutine2.Composer;
import app.coroutine2.EmptySlot;
import app.coroutine2.LocalKey;
import app.coroutine2.MutableState;

import saveable.KeysHost;

import scrolling.PageScrollAction;

import shapes.ShapeSpec;

import ai.avatar.picker.AvatarPickerKt;

import statehost.StateHost;

import subscriptions.MediaState;

import tabs.TabScrollAction;

import taskdata.TaskOptions;

import tasks.TaskModel;

import app.tasks4.ComposeUtils;

import templates.AspectRatio;
import templates.TemplateRating;

import app.gartevia.VideoTemplateComponents;

import text.ButtonBrush;

import textstyle.TextAlignment;

import voice.VoiceModel;

import voiceui.VoicePanel;

public final class DispatchLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, runs the default TemplateRating branch. Four constructors hard-code
     * the kind and the rest take it from the caller, who must pair it with slot contents of the
     * types that branch casts to.
     */
    public final int kind;
    /**
     * Positional slots whose types depend on kind. invoke casts them without checking, so a
     * constructor call that mismatches slot and kind only fails, with a ClassCastException, when
     * invoke runs. captured3 is read into the local `last`.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    /**
     * For most kinds this is a changed-bit mask passed on to the target. Kinds 17 and 18 compare
     * it with each tab index to mark the selected tab, kind 20 forwards it as the item index, and
     * kind 26 resolves it as the title string resource id.
     */
    public final int changed;

    /**
     * Builds kind 26. Here `changed` is the title string resource id, errorRes may be null to show
     * no error, and state holds the field's current String.
     */
    public DispatchLambda(int changed, FocusHandle focusHandle, Integer errorRes, MutableState state) {
        this.kind = 26;
        this.changed = changed;
        this.captured1 = focusHandle;
        this.captured2 = errorRes;
        this.captured3 = state;
    }

    /**
     * Builds kind 7 and puts the modifier in captured3, where case 7 reads it back.
     */
    public DispatchLambda(Modifier2 modifier, ContextMenuColors colors, Callback callback, int unusedFlags, int changed) {
        this.kind = 7;
        this.captured3 = modifier;
        this.captured1 = colors;
        this.captured2 = callback;
        this.changed = changed;
    }

    /**
     * Generic form for kinds whose target takes a modifier. The modifier always goes to captured3
     * so the branch can read it as `last`.
     */
    public DispatchLambda(Modifier2 modifier, Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.captured3 = modifier;
        this.captured1 = first;
        this.captured2 = second;
        this.changed = changed;
    }

    public DispatchLambda(Modifier2 modifier, Function0 onClick, Avatar avatar, int changed) {
        this.kind = 13;
        this.captured3 = modifier;
        this.captured2 = onClick;
        this.captured1 = avatar;
        this.changed = changed;
    }

    /**
     * Generic form that stores a coroutine scope in captured2 and a ContentSlot in captured3, the
     * layout case 18 reads.
     */
    public DispatchLambda(Object first, int changed, CoroutineScope scope, ContentSlot slot, int kind) {
        this.kind = kind;
        this.captured1 = first;
        this.changed = changed;
        this.captured2 = scope;
        this.captured3 = slot;
    }

    /**
     * The second parameter goes to captured3 and the ValueHolder third parameter to captured2, so
     * argument order here differs from slot order.
     */
    public DispatchLambda(Object first, Object third, ValueHolder second, int changed, int kind) {
        this.kind = kind;
        this.captured1 = first;
        this.captured3 = third;
        this.captured2 = second;
        this.changed = changed;
    }

    /**
     * Fully generic form. Each object must be placed in the slot that its kind's branch casts it
     * from.
     */
    public DispatchLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
        this.changed = changed;
    }

    /**
     * Builds kind 3. The text goes to captured2 and the spec to captured3, matching case 3's casts
     * to String and DisplaySpec.
     */
    public DispatchLambda(Object first, String text, DisplaySpec spec, int unusedFlags, int changed) {
        this.kind = 3;
        this.captured1 = first;
        this.captured2 = text;
        this.captured3 = spec;
        this.changed = changed;
    }

    /**
     * Builds kind 20 and keeps the item index in the `changed` field. Case 20 forwards that index
     * as it is and computes its own flags.
     */
    public DispatchLambda(ItemProvider provider, Object key, int index, Object third, int unusedFlags) {
        this.kind = 20;
        this.captured1 = provider;
        this.captured2 = key;
        this.changed = index;
        this.captured3 = third;
    }

    public DispatchLambda(ItemModel item, String first, String second, int changed) {
        this.kind = 5;
        this.captured1 = item;
        this.captured2 = first;
        this.captured3 = second;
        this.changed = changed;
    }

    /**
     * Called with the composer and a boxed Integer of flags. Every branch casts the composer, and
     * every branch except kind 6 casts the flags object, so other types throw. Every branch
     * returns Unit.
     */
    @Override // functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object last = this.captured3;
        switch (kind) {
            case 0: {
                CatalogEntry entry = (CatalogEntry) this.captured1;
                Function0 onClick = (Function0) this.captured2;
                Modifier2 modifier = (Modifier2) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // The boxed flags were only cast and null-checked above. The value passed on comes
                // from the stored mask with bit 0 set, so changed 4 becomes 5 before
                // updateChangedFlags.
                ItemSelector.render(entry, onClick, modifier, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) last;
                DetailsModel details = (DetailsModel) this.captured1;
                Callback callback = (Callback) this.captured2;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                SendManager.render(modifier, details, callback, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 2: {
                VoiceModel voice = (VoiceModel) this.captured1;
                Callback firstCallback = (Callback) this.captured2;
                Callback secondCallback = (Callback) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                VoicePanel.render(voice, firstCallback, secondCallback, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 3: {
                Object first = this.captured1;
                String text = (String) this.captured2;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // Unlike most kinds, label gets updateChangedFlags(1) as its flags and receives
                // the stored mask as a separate trailing argument.
                ComposeComponents.label(first, text, (DisplaySpec) last, composer, ComposeUpdater.updateChangedFlags(1), changed);
                return unit;
            }
            case 4: {
                PanelState panelState = (PanelState) this.captured1;
                ComposableLambda content = (ComposableLambda) this.captured2;
                Modifier2 modifier = (Modifier2) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                ComposeWidgets.widget(modifier, panelState, content, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 5: {
                ItemModel item = (ItemModel) this.captured1;
                String first = (String) this.captured2;
                String second = (String) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                y3_2.k(item, first, second, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            // Calls the captured lambda with captured2 and captured3 as its arguments. Here the 1
            // is ORed after updateChangedFlags rather than before it, and flagsObject is never
            // read.
            case 6:
                ((ComposableLambda) this.captured1).call(this.captured2, last, (Composer) composerObject, ComposeUpdater.updateChangedFlags(changed) | 1);
                return unit;
            case 7: {
                ContextMenuColors colors = (ContextMenuColors) this.captured1;
                Callback callback = (Callback) this.captured2;
                Modifier2 modifier = (Modifier2) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // As in kind 3, chip gets updateChangedFlags(1) as its flags and the stored mask
                // as its last argument.
                ChipComponents.chip(modifier, colors, callback, composer, ComposeUpdater.updateChangedFlags(1), changed);
                return unit;
            }
            case 8: {
                ContextMenuColors colors = (ContextMenuColors) this.captured1;
                Modifier2 modifier = (Modifier2) last;
                ComposableLambda content = (ComposableLambda) this.captured2;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                ChipComponents.menu(colors, modifier, content, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 9: {
                TaskModel task = (TaskModel) this.captured1;
                Callback callback = (Callback) this.captured2;
                TaskOptions options = (TaskOptions) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                ComposeUtils.render(task, callback, options, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 10: {
                ConfirmDialog dialog = (ConfirmDialog) this.captured1;
                Function0 onDismiss = (Function0) this.captured2;
                Function2 content = (Function2) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                EditorDialogs.confirm(dialog, onDismiss, content, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 11: {
                InputDialog dialog = (InputDialog) this.captured1;
                Function0 onDismiss = (Function0) this.captured2;
                Function2 content = (Function2) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                EditorDialogs.input(dialog, onDismiss, content, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 12: {
                ChoiceDialog dialog = (ChoiceDialog) this.captured1;
                Callback callback = (Callback) last;
                Function0 onDismiss = (Function0) this.captured2;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                EditorDialogs.choice(dialog, callback, onDismiss, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 13: {
                Modifier2 modifier = (Modifier2) last;
                Function0 onClick = (Function0) this.captured2;
                Avatar avatar = (Avatar) this.captured1;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                AvatarCard.render(modifier, onClick, avatar, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 14: {
                StateHost host = (StateHost) this.captured1;
                ComposableLambda content = (ComposableLambda) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // captured2 goes to provide uncast, so its type is whatever the constructor stored
                // there.
                host.provide(this.captured2, content, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 15: {
                Modifier2 modifier = (Modifier2) last;
                AspectRatio aspectRatio = (AspectRatio) this.captured1;
                Callback callback = (Callback) this.captured2;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                VideoTemplateComponents.render(modifier, aspectRatio, callback, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 16: {
                ShapeSpec shape = (ShapeSpec) this.captured1;
                Placement placement = (Placement) this.captured2;
                ComposableLambda content = (ComposableLambda) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                com.bumptech.glide.f_2.b(shape, placement, content, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            // Emits one tab for each TextSource in tabs.items. The tab whose index equals
            // `changed` is drawn selected, and each tab gets a remembered TabScrollAction built
            // from the scope, the slot state and that tab's index.
            case 17: {
                TabsModel tabs = (TabsModel) this.captured1;
                CoroutineScope scope = (CoroutineScope) this.captured2;
                SlotState slotState = (SlotState) last;
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                // Passes bit 0 of the incoming flags, and whether the low two bits differ from 2,
                // to shouldExecute. For flags 2 the arguments are 0 and false. When the call
                // returns false, the whole group is skipped instead.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Iterator iterator = tabs.items.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index only goes negative after wrapping past Integer.MAX_VALUE elements.
                        // That case is turned into an exception instead of rendering a tab with a
                        // negative index.
                        if (index < 0) {
                            ApiErrorParser.throwIndexOverflow();
                            throw null;
                        }
                        TextSource source = (TextSource) next;
                        // `changed` holds the selected index here, so with changed 2 only the
                        // third tab, at index 2, is drawn selected.
                        boolean selected = changed == index;
                        LocalKey colorsKey = BoolLocal.KEY;
                        // The active and inactive colours are looked up from the same local again
                        // for every tab.
                        long inactive = ((ColorScheme) composer.consume(colorsKey)).inactiveColor;
                        long active = ((ColorScheme) composer.consume(colorsKey)).activeColor;
                        // The non-short-circuit | runs all three change checks on each pass, so
                        // the number of composer calls is the same every time.
                        boolean invalid = composer.changedInstance(scope) | composer.changed(slotState) | composer.changedInt(index);
                        Object onClick = composer.rememberedValue();
                        // The click action is rebuilt when the scope instance, the slot state or
                        // the index changed, or when the slot still holds the EMPTY marker.
                        // Otherwise the cached action is reused.
                        if (invalid || onClick == Composables.EMPTY) {
                            onClick = new TabScrollAction(scope, slotState, index, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        // The label is a composable lambda, created under a fixed key, that wraps
                        // this tab's TextSource. The selected state and both colours are passed
                        // positionally.
                        TabItem.tab(selected, (Function0) onClick, null, false, ComposableLambdaFactory.create(-245748014, new LabelLambda(25, source), composer), active, inactive, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Iterable iterable = (List) this.captured1;
                CoroutineScope scope = (CoroutineScope) this.captured2;
                ContentSlot slot = (ContentSlot) last;
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                // Same structure as kind 17, but over a plain List of MediaState. It uses a
                // ContentSlot, builds a PageScrollAction for clicks, and gives the label a
                // different lambda key.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    int index = 0;
                    for (Object element : iterable) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            ApiErrorParser.throwIndexOverflow();
                            throw null;
                        }
                        MediaState mediaState = (MediaState) element;
                        boolean selected = changed == index;
                        LocalKey colorsKey = BoolLocal.KEY;
                        long inactive = ((ColorScheme) composer.consume(colorsKey)).inactiveColor;
                        long active = ((ColorScheme) composer.consume(colorsKey)).activeColor;
                        boolean invalid = composer.changedInstance(scope) | composer.changed(slot) | composer.changedInt(index);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == Composables.EMPTY) {
                            onClick = new PageScrollAction(index, scope, slot);
                            composer.updateRememberedValue(onClick);
                        }
                        TabItem.tab(selected, (Function0) onClick, null, false, ComposableLambdaFactory.create(-311603421, new ComposeLambda(0, mediaState), composer), active, inactive, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Modifier2 modifier = (Modifier2) last;
                List list = (List) this.captured1;
                ContentSlot slot = (ContentSlot) this.captured2;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                com.bumptech.glide.d_2.k(modifier, list, slot, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 20: {
                ItemProvider provider = (ItemProvider) this.captured1;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int flags = ComposeUpdater.updateChangedFlags(1);
                // The captured key and trailing object are forwarded uncast, together with the
                // stored index and fresh flags from updateChangedFlags(1).
                LazyItems.item(provider, this.captured2, changed, last, composer, flags);
                return unit;
            }
            case 21: {
                KeyedContentHost host = (KeyedContentHost) this.captured1;
                ComposableLambda content = (ComposableLambda) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                host.provide(this.captured2, content, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 22: {
                Modifier2 modifier = (Modifier2) last;
                AvatarSize avatarSize = (AvatarSize) this.captured1;
                Callback callback = (Callback) this.captured2;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                AvatarPickerKt.sizePicker(modifier, avatarSize, callback, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 23: {
                Integer count = (Integer) this.captured1;
                Function0 onClick = (Function0) this.captured2;
                Modifier2 modifier = (Modifier2) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                CounterBadge.render(count, onClick, modifier, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 24: {
                PaneState paneState = (PaneState) this.captured1;
                Modifier2 modifier = (Modifier2) last;
                ComposableLambda content = (ComposableLambda) this.captured2;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                Panes.pane(paneState, modifier, content, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 25: {
                Modifier2 modifier = (Modifier2) last;
                Callback callback = (Callback) this.captured1;
                Function0 onClick = (Function0) this.captured2;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                TypefaceLoader.render(modifier, callback, onClick, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            // Draws a column holding a title taken from a string resource and a clearable text
            // field that shows the String in `state`.
            case 26: {
                FocusHandle focusHandle = (FocusHandle) this.captured1;
                Integer errorRes = (Integer) this.captured2;
                MutableState state = (MutableState) last;
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                // Uses the same flags test as the tab kinds. When it fails, the whole column is
                // skipped, including its remembered callbacks.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The key hash, local map and materialized empty modifier are gathered before
                    // the node is opened, because the setters below apply them to that node.
                    ColumnMeasurePolicy measurePolicy = ColumnLayoutUtil.measurePolicy(Arrangements.VERTICAL, Alignments.HORIZONTAL, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeScope localMap = composer.currentLocalMap();
                    ModifierChain emptyModifier = ModifierChain.EMPTY;
                    Modifier2 materialized = ModifierMaterializer.materialize(emptyModifier, composer);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    // Emit the column node, creating it only while inserting
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, local map, key hash, update hook and modifier are applied in
                    // this order to the node just created or reused. This happens between
                    // startReusableNode and endGroup(true).
                    ComposeUpdater.set(measurePolicy, composer, NodeSetters.SET_MEASURE_POLICY);
                    ComposeUpdater.set(localMap, composer, NodeSetters.SET_LOCAL_MAP);
                    ComposeUpdater.setCompositeKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
                    ComposeUpdater.runUpdate(composer, NodeSetters.UPDATE_HOOK);
                    ComposeUpdater.set(materialized, composer, NodeSetters.SET_MODIFIER);
                    Modifier2 titleModifier = SizeModifiers.pad(FillModifiers.FILL, 0.0f, 8, 1);
                    // Resolves the title from the resource id that the kind 26 constructor stored
                    // in `changed`.
                    String title = EditState.string(changed, composer);
                    long titleColor = ((ColorScheme) composer.consume(BoolLocal.KEY)).contentColor;
                    ButtonBrush titleStyle = ((TypographyStyle) composer.consume(TypographyLocal.KEY)).bodyStyle;
                    // The title is drawn with the theme content colour, the body text style and
                    // TextAlignment(3). The remaining null and zero arguments are passed
                    // positionally.
                    TextComposable.text(title, titleModifier, titleColor, null, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130040);
                    // Only the text field receives the captured focus handle through its modifier;
                    // the title does not.
                    Modifier2 fieldModifier = FocusModifiers.withFocus(emptyModifier, focusHandle);
                    String value = (String) state.getValue();
                    String error;
                    // A null errorRes shows no error. Each branch opens a replace group with its
                    // own key, so switching between error and no error replaces the group instead
                    // of reusing the other branch's slots.
                    if (errorRes == null) {
                        composer.startReplaceGroup(1813659224);
                        composer.endGroup(false);
                        error = null;
                    } else {
                        composer.startReplaceGroup(1813659225);
                        error = EditState.string(errorRes.intValue(), composer);
                        composer.endGroup(false);
                    }
                    // rememberedValue takes no key, so this read and the next one return
                    // successive slots in call order. Reordering them would swap the cached
                    // callbacks. Each callback is created only while its slot still holds EMPTY.
                    Object onValueChange = composer.rememberedValue();
                    EmptySlot empty = Composables.EMPTY;
                    if (onValueChange == empty) {
                        onValueChange = new StateSetterDispatcher(state, 14);
                        composer.updateRememberedValue(onValueChange);
                    }
                    Callback valueCallback = (Callback) onValueChange;
                    Object onClear = composer.rememberedValue();
                    if (onClear == empty) {
                        onClear = new StateToggleAction(state, 24);
                        composer.updateRememberedValue(onClear);
                    }
                    // The field gets the current value, the error (which may be null from the
                    // branch above), and both remembered callbacks.
                    ComponentsKt.ClearableTextField(fieldModifier, null, value, error, valueCallback, (Function0) onClear, null, null, composer, 221232);
                    // endGroup(true) closes the reusable node opened by startReusableNode above.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                KeysHost host = (KeysHost) this.captured1;
                Object[] keys = (Object[]) this.captured2;
                Callback callback = (Callback) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // captured2 is cast to Object[] and passed as the keys array.
                host.provide(keys, callback, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            case 28: {
                d0_2 owner = (d0_2) this.captured1;
                NavEntry entry = (NavEntry) this.captured2;
                Callback callback = (Callback) last;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                FragmentResultUtils.render(owner, entry, callback, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
            // Any kind outside 0 to 28 lands here and renders a TemplateRating with the captured
            // modifier and click handler.
            default: {
                Modifier2 modifier = (Modifier2) last;
                TemplateRating templateRating = (TemplateRating) this.captured1;
                Function0 onClick = (Function0) this.captured2;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                AppHelpers.render(modifier, templateRating, onClick, composer, ComposeUpdater.updateChangedFlags(changed | 1));
                return unit;
            }
        }
    }
}
