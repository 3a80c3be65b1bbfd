/*
 * Packs up to seven captured values into one Function2. When it is invoked with a composer and a
 * changed mask, it casts those values back to their types and calls the screen composable that $id
 * selects. The constructors store their arguments in the seven Object fields in different orders,
 * and each invoke branch reads the fields in the matching order, so a constructor and a branch
 * must agree on which slot holds what. Branches 0 through 7 each call one composable directly. Any
 * other id, including the 8 set by the list constructor, renders a full-size pager whose item keys
 * are remembered for each list.
 */
package app.quaverio.ui;

import mivovia.navigation.serializer.NavHostContent;

import app.analytics.Analytics;
import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.coroutine2.ComposerImpl;
import app.coroutine2.MutableState;
import app.coroutines.CoroutineScope;
import app.dialogs.DialogButtons;
import app.dialogs.DialogContent;
import app.dialogs.DialogStyle;
import app.dialogs.ui.DialogKt;
import app.editor.EditorState;
import app.editor.actions.EditorActions;
import app.editor.panel.PanelState;
import app.editor.panel.ui.EditorPanelKt;
import app.editor.preview.PreviewState;
import app.editor.timeline.TimelineState;
import app.editor.tools.ToolState;
import app.editor.ui.EditorScreenKt;
import app.export.ExportUiState;
import app.export.ui.ExportScreenKt;
import app.filters.FilterState;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.items.ItemCollection;
import app.items.ui.ItemListScreenKt;
import app.lang.FieldCallback;
import app.lang.Unit;
import app.layers.LayerStore;
import app.media.picker.MediaPickerKt;
import app.media.picker.state.MediaPickerState;
import app.media.selection.MediaSelectionOption;
import app.navigation.actions.NavigationSuiteScreenState;
import app.scene.state.SceneEditorActions;
import app.scene.ui.SceneEditorComposablesKt;
import app.settings.EditorSettings;
import app.templates.TemplateState;
import app.ui.actions.ComposableLambdaFactory;
import app.ui.compose4.StringKeys;
import app.ui.input.InputHandle;
import app.ui.keys.ItemKeyProvider;
import app.ui.layout.ModifierBox;
import app.ui.layout.SizeModifiers;
import app.ui.lazy.ContentSlot;
import app.ui.lazy.MediaRepository;

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;

import java.util.List;

public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Selects the invoke branch; three constructors fix it at 4, 6 or 8, and the other two take it
     * from the caller.
     */
    public final int $id;
    /**
     * The seven slots below are untyped, and what each holds depends on $id: scope is an
     * EditorState for ids 0 and 3, a Modifier2 for ids 2, 4 and 5, a String for id 7 and a List
     * for the default branch.
     */
    public final Object scope;
    public final Object functionField;
    public final Object owner;
    public final Object invokeWithBoolean;
    public final Object factory;
    public final Object provider;
    public final Object content;

    /**
     * Fixes $id at 6 and stores onChange in invokeWithBoolean and the two actions in functionField
     * and owner, which are the slots branch 6 reads them from.
     */
    public ComposeLambdaDispatcher(TemplateState templateState, Function0 onFirstAction, Function0 onSecondAction, Function1 onChange, FilterState filterState, Function1 onFirstSelect, Function1 onSecondSelect, int flags) {
        this.$id = 6;
        this.scope = templateState;
        this.functionField = onFirstAction;
        this.owner = onSecondAction;
        this.invokeWithBoolean = onChange;
        this.factory = filterState;
        this.provider = onFirstSelect;
        this.content = onSecondSelect;
    }

    /**
     * Fixes $id at 4; onFirst lands in invokeWithBoolean and onSecond in owner, and branch 4
     * passes them to ExportScreen in that order, after the modifier and export state.
     */
    public ComposeLambdaDispatcher(Modifier2 modifier, ExportUiState exportState, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function1 onFifth, int flags) {
        this.$id = 4;
        this.scope = modifier;
        this.functionField = exportState;
        this.invokeWithBoolean = onFirst;
        this.owner = onSecond;
        this.factory = onThird;
        this.provider = onFourth;
        this.content = onFifth;
    }

    /**
     * The argument order puts invokeWithBoolean second, which matches branches 0, 1, 3 and 5,
     * since they pass that field as the second argument of their composable.
     */
    public ComposeLambdaDispatcher(Object scope, Object invokeWithBoolean, Object functionField, Object owner, FieldCallback factory, FieldCallback provider, Object content, int flags, int id) {
        this.$id = id;
        this.scope = scope;
        this.invokeWithBoolean = invokeWithBoolean;
        this.functionField = functionField;
        this.owner = owner;
        this.factory = factory;
        this.provider = provider;
        this.content = content;
    }

    /**
     * The argument order puts invokeWithBoolean fifth, after factory, which matches the order in
     * which branches 2 and 7 pass their fields on.
     */
    public ComposeLambdaDispatcher(Object scope, Object functionField, Object owner, Object factory, Function1 invokeWithBoolean, Function1 provider, Object content, int flags, int id) {
        this.$id = id;
        this.scope = scope;
        this.functionField = functionField;
        this.owner = owner;
        this.factory = factory;
        this.invokeWithBoolean = invokeWithBoolean;
        this.provider = provider;
        this.content = content;
    }

    /**
     * Fixes $id at 8, so invoke falls to the default branch, where the list, callbacks, state,
     * navigation state and coroutine scope all go into the pager's page content.
     */
    public ComposeLambdaDispatcher(List items, ContentSlot contentSlot, Function1 onFirst, Function1 onSecond, MutableState state, NavigationSuiteScreenState navigationState, CoroutineScope coroutineScope) {
        this.$id = 8;
        this.scope = items;
        this.functionField = contentSlot;
        this.invokeWithBoolean = onFirst;
        this.owner = onSecond;
        this.factory = state;
        this.provider = navigationState;
        this.content = coroutineScope;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$id) {
            case 0: {
                EditorState editorState = (EditorState) this.scope;
                Function1 onEvent = (Function1) this.invokeWithBoolean;
                PreviewState previewState = (PreviewState) this.functionField;
                LayerStore layerStore = (LayerStore) this.owner;
                EditorSettings settings = (EditorSettings) this.factory;
                InputHandle inputHandle = (InputHandle) this.provider;
                EditorActions actions = (EditorActions) this.content;
                // The fields go out in slot order rather than declaration order, so
                // invokeWithBoolean is the second argument here even though it is declared fourth.
                EditorScreenKt.EditorScreen(editorState, onEvent, previewState, layerStore, settings, inputHandle, actions, (ComposerImpl) composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
            case 1: {
                ItemCollection items = (ItemCollection) this.scope;
                Function1 onSelect = (Function1) this.invokeWithBoolean;
                Function0 function0 = (Function0) this.functionField;
                Function0 function02 = (Function0) this.owner;
                Function1 function1 = (Function1) this.factory;
                Function0 function03 = (Function0) this.provider;
                Function0 function04 = (Function0) this.content;
                ItemListScreenKt.ItemListScreen(items, onSelect, function0, function02, function1, function03, function04, (ComposerImpl) composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
            case 2: {
                Modifier2 modifier = (Modifier2) this.scope;
                MediaPickerState pickerState = (MediaPickerState) this.functionField;
                MediaRepository repository = (MediaRepository) this.owner;
                MediaSelectionOption option = (MediaSelectionOption) this.factory;
                Function1 function1 = (Function1) this.invokeWithBoolean;
                Function1 function12 = (Function1) this.provider;
                Function0 function0 = (Function0) this.content;
                MediaPickerKt.MediaPicker(modifier, pickerState, repository, option, function1, function12, function0, (ComposerImpl) composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
            case 3: {
                EditorState editorState = (EditorState) this.scope;
                Analytics analytics = (Analytics) this.invokeWithBoolean;
                EditorState secondEditorState = (EditorState) this.functionField;
                PanelState panelState = (PanelState) this.owner;
                ToolState toolState = (ToolState) this.factory;
                PanelState secondPanelState = (PanelState) this.provider;
                TimelineState timelineState = (TimelineState) this.content;
                EditorPanelKt.EditorPanel(editorState, analytics, secondEditorState, panelState, toolState, secondPanelState, timelineState, (ComposerImpl) composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
            case 4: {
                Modifier2 modifier = (Modifier2) this.scope;
                ExportUiState exportState = (ExportUiState) this.functionField;
                Function1 function1 = (Function1) this.invokeWithBoolean;
                Function1 function12 = (Function1) this.owner;
                Function1 function13 = (Function1) this.factory;
                Function1 function14 = (Function1) this.provider;
                Function1 function15 = (Function1) this.content;
                ExportScreenKt.ExportScreen(modifier, exportState, function1, function12, function13, function14, function15, (ComposerImpl) composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
            case 5: {
                Modifier2 modifier = (Modifier2) this.scope;
                DialogContent dialogContent = (DialogContent) this.invokeWithBoolean;
                DialogStyle dialogStyle = (DialogStyle) this.functionField;
                DialogButtons dialogButtons = (DialogButtons) this.owner;
                Function0 function0 = (Function0) this.factory;
                Function0 function02 = (Function0) this.provider;
                Function0 function03 = (Function0) this.content;
                DialogKt.ConfirmationDialog(modifier, dialogContent, dialogStyle, dialogButtons, function0, function02, function03, (ComposerImpl) composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
            case 6: {
                TemplateState templateState = (TemplateState) this.scope;
                Function0 function0 = (Function0) this.functionField;
                Function0 function02 = (Function0) this.owner;
                Function1 function1 = (Function1) this.invokeWithBoolean;
                FilterState filterState = (FilterState) this.factory;
                Function1 function12 = (Function1) this.provider;
                Function1 function13 = (Function1) this.content;
                // Same pattern as the other fixed branches: the captured template state, the three
                // callbacks and the filter state are passed straight on with the composer.
                com.bumptech.glide.c_2.b(templateState, function0, function02, function1, filterState, function12, function13, (ComposerImpl) composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
            case 7: {
                String title = (String) this.scope;
                List list = (List) this.functionField;
                Screen screen = (Screen) this.owner;
                Function0 function0 = (Function0) this.factory;
                Function1 function1 = (Function1) this.invokeWithBoolean;
                Function1 function12 = (Function1) this.provider;
                SceneEditorActions sceneActions = (SceneEditorActions) this.content;
                SceneEditorComposablesKt.SceneEditor(title, list, screen, function0, function1, function12, sceneActions, (ComposerImpl) composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
            // Reached for $id 8 and for any id above 7.
            default: {
                List list = (List) this.scope;
                ContentSlot contentSlot = (ContentSlot) this.functionField;
                Function1 function1 = (Function1) this.invokeWithBoolean;
                Function1 function12 = (Function1) this.owner;
                MutableState mutableState = (MutableState) this.factory;
                NavigationSuiteScreenState navigationSuiteScreenState = (NavigationSuiteScreenState) this.provider;
                CoroutineScope coroutineScope = (CoroutineScope) this.content;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // changed is unboxed as an int mask, so it must be an Integer or the cast throws.
                int flags = (Integer) changed;
                // shouldExecute receives bit 0 of the mask and whether the low two bits differ
                // from 2. For example, flags 2 gives (0, false), while flags 3 gives (1, true).
                if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ModifierBox modifier = SizeModifiers.fillMaxSize;
                    // The page count is the list size at this composition, so an empty list yields
                    // a pager with zero pages.
                    int size = list.size();
                    boolean listChanged = composerImpl.changed(list);
                    // On the first composition this slot holds Composer.EMPTY, which forces a key
                    // provider to be built below even though changed(list) may be false.
                    Object keyProvider = composerImpl.rememberedValue();
                    // Recreate the item key provider only when the list changes
                    if (listChanged || keyProvider == Composer.EMPTY) {
                        // The provider wraps the same list that was just compared, so its keys
                        // follow the list the pager is showing.
                        keyProvider = new ItemKeyProvider(list, 7);
                        composerImpl.updateRememberedValue(keyProvider);
                    }
                    // The page content is remembered under a fixed key and captures the list, both
                    // callbacks, the state, the navigation state, the scope and the content slot;
                    // the remembered key provider is passed as the Function1 argument.
                    StringKeys.Pager(contentSlot, modifier, null, null, size, 0.0F, null, null, false, (Function1) keyProvider, null, null, null,
                            ComposableLambdaFactory.rememberLambda(-143642027, new NavHostContent(list, function1, function12, mutableState, navigationSuiteScreenState, coroutineScope, contentSlot, 3), composerImpl), composerImpl, 100663344,
                            15084);
                } else {
                    // When execution is not needed, the group is skipped and the earlier pager
                    // output stays in place.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Branches 0 through 7 break out to this return.
        return Unit.INSTANCE;
    }
}
