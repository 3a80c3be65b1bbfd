/*
 * Lets one Function2 type stand in for many different composable calls by storing up to four
 * arguments plus a kind code. Each constructor decides which argument goes into which of the four
 * Object fields. invoke switches on kind, casts the fields back to the types that case expects,
 * and forwards them with the Composer to one target composable. Most cases pass fixed flags
 * through ComposeUpdater.adjustFlags rather than the incoming changed value. Kinds 13 to 15 use
 * changed to decide whether to render or skip the group. The field layout and the kind must agree,
 * or a cast in invoke fails with ClassCastException.
 */
package app.ui.content2;

import app.welratro.WelraTroActionReference;
import app.jalrobex.JalroBexComposablesKt;
import app.animation.FrameChannelHolder;
import app.appsession.EmojiPicker;
import app.appsession.ProjectMapper;
import app.combinators.Alignments;
import app.combinators.Modifier2;
import app.coroutine2.ComposeScope;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.coroutine2.Composables;
import app.coroutine2.EmptySlot;
import app.coroutine2.MutableState;
import app.editor.references.QuaveRioGeneratorState;
import app.effects.TemplateDetailViewModel;
import app.list.GenAiStyleComposables;
import app.list.StyleTab;
import app.login2.LoginPopupKt;
import app.quality.QualityBottomSheet;
import app.quality.QualityDialogEffect;
import app.session2.SessionStateHolder;
import app.session3.DragCallback;
import app.ui.actions.ActionAdapter;
import app.ui.actions.ComposableLambda;
import app.ui.compose4.TypefaceLoader;
import app.ui.layout.LayoutUtils;
import app.ui.lambdas.FastTrackComponentsKt;
import ui.preview.PreviewImageOptionsBottomSheet;
import ui.preview.PreviewImageOptionsBottomSheetState;
import app.ui.wrappers.StateSetterDispatcher;
import app.util5.AppUtils;
import export.ExportBottomSheetKt;
import export.ExportViewState;
import measure.BoxMeasurePolicy;
import measure.ConnectivityFlow;
import analytics.Analytics;
import references.FunctionReference;
import home.HomeViewModel;
import destinations.ItemCard;
import contextpanel.ContextPanel;
import sessionpanel.SessionPanel;
import modes.ModeBottomSheetState;

import com.bumptech.glide.VersionChooser;
import com.google.android.gms.internal.measurement.FrameSection;
import com.lanrovo.core.model.genai.GenMivoViaType;
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination;

import lang.FunctionType;
import lang.Unit;

import functions.Callback;
import functions.Function0;
import functions.Function2;

import java.util.List;

public final class DispatchingLambda implements Function2 {
   // selects which composable the stored arguments are passed to
   public final int kind;
   /**
    * These are untyped slots whose meaning depends on kind. For example, kind 1 reads first as a
    * Modifier2 and fourth as an AiContextType, while kind 6 reads first as an ItemCard and fourth
    * as a Modifier2.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Builds a kind 1 instance for LabeledContent. The parameters arrive as modifier, label,
    * context type, callback, and case 1 reads them back from first, second, fourth and third,
    * which is why fourth and third are assigned crosswise here.
    */
   public DispatchingLambda(Modifier2 first, String second, AiContextType fourth, Callback third, int unused) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
   }

   /**
    * Builds a kind 0 instance for FramedContent, with the two content lambdas in first and fourth
    * around the label and frame.
    */
   public DispatchingLambda(ComposableLambda first, String second, PendingFrame third, ComposableLambda fourth, int unused) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Builds a kind 15 instance with the content lambda in first and the modifier in fourth,
    * matching the casts in case 15.
    */
   public DispatchingLambda(Modifier2 fourth, MutableState second, ComposableLambda first, SessionStateHolder third) {
      this.kind = 15;
      this.fourth = fourth;
      this.second = second;
      this.first = first;
      this.third = third;
   }

   /**
    * The caller supplies kind, so this layout can serve more than one case. A Callback in second
    * and a Function0 in third line up with what case 14 reads, where fourth is cast to Function0.
    */
   public DispatchingLambda(Object first, FunctionType fourth, Callback second, Function0 third, int kind) {
      this.kind = kind;
      this.first = first;
      this.fourth = fourth;
      this.second = second;
      this.third = third;
   }

   /**
    * Fully untyped constructor for the remaining kinds. The caller must place values so the chosen
    * case's casts succeed; for example, kind 3 expects a Modifier2, ExportViewState, Function0 and
    * Callback in first, fourth, second and third.
    */
   public DispatchingLambda(Object first, Object fourth, Object second, Object third, int unused, int kind) {
      this.kind = kind;
      this.first = first;
      this.fourth = fourth;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Cases that end in break fall through to the shared return of Unit at the bottom. Cases 13,
      // 14 and 15 return Unit themselves.
      switch(this.kind) {
      case 0: {
         ComposableLambda content = (ComposableLambda)this.first;
         String label = (String)this.second;
         PendingFrame frame = (PendingFrame)this.third;
         ComposableLambda trailing = (ComposableLambda)this.fourth;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // Uses fixed flags 3079 through adjustFlags. The caller's changed value is read above but
         // plays no part in what is passed on.
         NoEffect.FramedContent(content, label, frame, trailing, composer, ComposeUpdater.adjustFlags(3079));
         break;
      }
      case 1: {
         Modifier2 modifier = (Modifier2)this.first;
         String label = (String)this.second;
         AiContextType contextType = (AiContextType)this.fourth;
         Callback callback = (Callback)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         NoEffect.LabeledContent(modifier, label, contextType, callback, composer, ComposeUpdater.adjustFlags(1));
         break;
      }
      case 2: {
         Modifier2 modifier = (Modifier2)this.first;
         List types = (List)this.fourth;
         GenMivoViaType selectedType = (GenMivoViaType)this.second;
         Callback callback = (Callback)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // Passes the list of types and the selected type side by side. Which entry is shown as
         // selected is left to VideoTypeSelector.
         JalroBexComposablesKt.VideoTypeSelector(modifier, types, selectedType, callback, composer, ComposeUpdater.adjustFlags(1));
         break;
      }
      case 3: {
         Modifier2 modifier = (Modifier2)this.first;
         ExportViewState viewState = (ExportViewState)this.fourth;
         Function0 action = (Function0)this.second;
         Callback callback = (Callback)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         ExportBottomSheetKt.ExportBottomSheet(modifier, viewState, action, callback, composer, ComposeUpdater.adjustFlags(1));
         break;
      }
      case 4: {
         Modifier2 modifier = (Modifier2)this.first;
         QualityDialogEffect effect = (QualityDialogEffect)this.fourth;
         Function0 action = (Function0)this.second;
         Callback callback = (Callback)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         QualityBottomSheet.showBottomSheet(modifier, effect, action, callback, composer, ComposeUpdater.adjustFlags(1));
         break;
      }
      case 5: {
         Modifier2 modifier = (Modifier2)this.first;
         app.debug.AiContextType contextType = (app.debug.AiContextType)this.fourth;
         Function0 firstAction = (Function0)this.second;
         Function0 secondAction = (Function0)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         ContextPanel.Content(modifier, contextType, firstAction, secondAction, composer, ComposeUpdater.adjustFlags(1));
         break;
      }
      case 6: {
         ItemCard card = (ItemCard)this.first;
         Modifier2 modifier = (Modifier2)this.fourth;
         TopLevelDestination destination = (TopLevelDestination)this.second;
         HomeViewModel viewModel = (HomeViewModel)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // In this case the ItemCard sits in first and the modifier in fourth, the reverse of the
         // modifier-first layout most other cases use.
         AppUtils.NavigationHost(card, modifier, destination, viewModel, composer, ComposeUpdater.adjustFlags(1));
         break;
      }
      case 7: {
         TemplateDetailViewModel viewModel = (TemplateDetailViewModel)this.first;
         Function0 firstAction = (Function0)this.fourth;
         Function0 secondAction = (Function0)this.second;
         Function2 content = (Function2)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // The lambda in third is cast to Function2 and passed as LoginPopupContent's last
         // argument, after the view model and two actions.
         LoginPopupKt.LoginPopupContent(viewModel, firstAction, secondAction, content, composer, ComposeUpdater.adjustFlags(1));
         break;
      }
      case 8: {
         Modifier2 modifier = (Modifier2)this.first;
         Function0 action = (Function0)this.fourth;
         Function2 content = (Function2)this.second;
         themes.AiContextType contextType = (themes.AiContextType)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         LoginPopupKt.ThemedContent(modifier, action, content, contextType, composer, ComposeUpdater.adjustFlags(1));
         break;
      }
      case 9: {
         Modifier2 modifier = (Modifier2)this.first;
         List tabs = (List)this.fourth;
         StyleTab selectedTab = (StyleTab)this.second;
         Callback callback = (Callback)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // The tab row uses fixed flags 3079 and case 10 uses 71, instead of the 1 that most cases
         // pass.
         GenAiStyleComposables.StyleTabRow(modifier, tabs, selectedTab, callback, composer, ComposeUpdater.adjustFlags(3079));
         break;
      }
      case 10: {
         Modifier2 modifier = (Modifier2)this.first;
         FrameChannelHolder channelHolder = (FrameChannelHolder)this.fourth;
         frames.ItemSelector selector = (frames.ItemSelector)this.second;
         Callback callback = (Callback)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // This FrameSection is the class imported from
         // com.google.android.gms.internal.measurement. The selector is the frames.ItemSelector
         // type, not the one from app.combinators.
         FrameSection.Content(modifier, channelHolder, selector, callback, composer, ComposeUpdater.adjustFlags(71));
         break;
      }
      case 11: {
         Modifier2 modifier = (Modifier2)this.first;
         PreviewImageOptionsBottomSheetState sheetState = (PreviewImageOptionsBottomSheetState)this.fourth;
         Function0 action = (Function0)this.second;
         Callback callback = (Callback)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         PreviewImageOptionsBottomSheet.showOptionsSheet(modifier, sheetState, action, callback, composer, ComposeUpdater.adjustFlags(1));
         break;
      }
      case 12: {
         Modifier2 modifier = (Modifier2)this.first;
         DragCallback dragCallback = (DragCallback)this.fourth;
         Callback firstCallback = (Callback)this.second;
         Callback secondCallback = (Callback)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         TypefaceLoader.ModelSelectionSection(modifier, dragCallback, firstCallback, secondCallback, composer, ComposeUpdater.adjustFlags(1));
         break;
      }
      case 13: {
         FunctionReference reference = (FunctionReference)this.first;
         ActionAdapter adapter = (ActionAdapter)this.fourth;
         Analytics analytics = (Analytics)this.second;
         WelraTroActionReference avatarAction = (WelraTroActionReference)this.third;
         Composer composer = (Composer)composerArg;
         // Here changed matters: shouldRun receives its lowest bit and whether its low two bits
         // differ from 2. For example, changed 2 gives (0, false) and changed 3 gives (1, true).
         // When shouldRun returns false, skipGroup is called and nothing is rendered.
         int changed = (Integer)changedArg;
         boolean shouldRun = composer.shouldRun(changed & 1, (changed & 3) != 2);
         if (!shouldRun) {
            composer.skipGroup();
         } else {
            // Passes null in the fifth position and flags 0, rather than deriving them from
            // changed.
            TypefaceLoader.ImageStyleScreen(reference, adapter, analytics, avatarAction, null, composer, 0);
         }

         return Unit.INSTANCE;
      }
      case 14: {
         QuaveRioGeneratorState generatorState = (QuaveRioGeneratorState)this.first;
         Function0 firstAction = (Function0)this.fourth;
         Callback callback = (Callback)this.second;
         Function0 secondAction = (Function0)this.third;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         boolean shouldRun = composer.shouldRun(changed & 1, (changed & 3) != 2);
         if (!shouldRun) {
            composer.skipGroup();
         } else {
            // The generator state is unpacked field by field into FastTrackSection, with null
            // first and flags 0. The field values are therefore read at the moment this lambda
            // runs.
            FastTrackComponentsKt.FastTrackSection(null, generatorState.generateIsActive, firstAction, generatorState.requiredCredits, generatorState.isCreditsApproximate, generatorState.fastTrackState, callback, generatorState.upgradeTarget, secondAction, composer, 0);
         }

         return Unit.INSTANCE;
      }
      case 15: {
         Modifier2 modifier = (Modifier2)this.fourth;
         MutableState state = (MutableState)this.second;
         ComposableLambda content = (ComposableLambda)this.first;
         SessionStateHolder holder = (SessionStateHolder)this.third;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Uses the same run-or-skip check as cases 13 and 14. When it refuses, skipGroup leaves
         // the whole node and its content untouched.
         boolean shouldRun = composer.shouldRun(changed & 1, (changed & 3) != 2);
         if (!shouldRun) {
            composer.skipGroup();
         } else {
            // The first slot holds the setter. On the first pass readSlot returns the shared empty
            // marker, so a StateSetterDispatcher over state is built and written back. Later
            // passes get that same instance from the slot instead of building a new one.
            Object setter = composer.readSlot();
            EmptySlot empty = Composables.empty;
            if (setter == empty) {
               setter = new StateSetterDispatcher(state, 23);
               composer.writeSlot(setter);
            }

            // Wraps the captured modifier with the cached setter as its callback before the
            // modifier is resolved for the node.
            Modifier2 callbackModifier = ConnectivityFlow.withCallback(modifier, (Callback)setter);
            // Gathers what the node needs before starting it: a cached measure policy, the
            // compound key hash, the current scope and the resolved modifier.
            BoxMeasurePolicy measurePolicy = LayoutUtils.cachedMeasurePolicy(Alignments.defaultAlignment, true);
            int keyHash = Long.hashCode(composer.compoundKey);
            ComposeScope scope = composer.currentScope();
            Modifier2 resolvedModifier = app.combinators.ItemSelector.resolve(callbackModifier, composer);
            ProjectMapper factory = EmojiPicker.factory;
            // startNode comes first. A new node is created from the factory only while the
            // composer is inserting; otherwise the existing node is reused.
            composer.startNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.reuseNode();
            }

            // These setters run after the node is created or reused, so they apply the measure
            // policy, scope, key hash and modifier to that node.
            ComposeUpdater.setProperty(measurePolicy, composer, EmojiPicker.setMeasurePolicy);
            ComposeUpdater.setProperty(scope, composer, EmojiPicker.setScope);
            ComposeUpdater.setHash(composer, keyHash, EmojiPicker.setHash);
            ComposeUpdater.apply(composer, EmojiPicker.onApply);
            ComposeUpdater.setProperty(resolvedModifier, composer, EmojiPicker.setModifier);
            // The content is composed after the node's properties are set and before
            // endGroup(true) closes the node.
            content.invoke(composer, 0);
            // A second slot caches a selectors.ItemSelector over the same state, built in the same
            // read-or-create way. The two slots are read in a fixed order on every pass, so these
            // reads must keep that order.
            Object action = composer.readSlot();
            if (action == empty) {
               action = new selectors.ItemSelector(state, 6);
               composer.writeSlot(action);
            }

            // The cached action goes to the holder, and endGroup(true) then closes what startNode
            // opened.
            holder.renderContent((Function0)action, composer, 6);
            composer.endGroup(true);
         }

         return Unit.INSTANCE;
      }
      case 16: {
         Modifier2 modifier = (Modifier2)this.first;
         aisession.AppSession session = (aisession.AppSession)this.fourth;
         Callback firstCallback = (Callback)this.second;
         Callback secondCallback = (Callback)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         SessionPanel.Content(modifier, session, firstCallback, secondCallback, composer, ComposeUpdater.adjustFlags(1));
         break;
      }
      // Kind 17 lands here, and so does any kind not handled above, since constructors that take
      // kind accept any value.
      default: {
         Modifier2 modifier = (Modifier2)this.first;
         ModeBottomSheetState sheetState = (ModeBottomSheetState)this.fourth;
         Function0 action = (Function0)this.second;
         Callback callback = (Callback)this.third;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         VersionChooser.VersionChooserDialog(modifier, sheetState, action, callback, composer, ComposeUpdater.adjustFlags(1));
      }
      }

      // Every case that breaks returns Unit here, so invoke never returns null.
      return Unit.INSTANCE;
   }
}
