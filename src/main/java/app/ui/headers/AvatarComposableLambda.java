/*
 * Function2 that, when invoked with a Composer, repeats one of three composable calls using
 * arguments captured at construction. Each constructor sets kind and puts its arguments in the
 * shared Object fields state and argA to argI, along with flags and index. invoke casts them back
 * in the order the chosen call expects. Kind 0 calls HeaderComposablesKt.showActionBar, kind 1
 * calls y3_2.g and any other kind calls HistoryScreen.HistoryScreenContent. Each path ignores the
 * second argument and returns Unit.
 */
package app.ui.headers;

import com.google.android.gms.internal.measurement.y3_2;

import fj0.Unit;

import app.arrangement.Arrangement;

import app.combinators.Modifier2;
import app.combinators.Combinator;

import app.layout2.LayoutSpec;

import app.coroutine2.Composer;
import app.coroutine2.ComposeUpdater;

import app.jobs3.HistoryState;

import app.dispatch10.HistoryScreen;

import app.widget.ItemSelector;

import app.ui.layout.PaddingValues;

import app.ui.layout.DefinitionFactory;

import java.util.Map;

import app.media.MediaState;

import app.navigation.NavController;

import uj0.Function0;
import uj0.Function1;
import uj0.Function2;
import uj0.f_2;

public final class AvatarComposableLambda implements Function2 {
    public final int kind;
    /**
     * Ten untyped slots shared by all three kinds. The type each slot holds depends on kind, so
     * the casts in invoke only work when kind matches the constructor that was used.
     */
    public final Object state;
    public final Object argA;
    public final Object argB;
    public final Object argC;
    public final Object argD;
    public final Object argE;
    public final Object argF;
    public final Object argG;
    public final Object argH;
    public final Object argI;

    /**
     * flags goes to updateChangedFlags with its lowest bit set. index is passed as is for kinds 0
     * and 2, but kind 1 also runs it through updateChangedFlags.
     */
    public final int flags;
    public final int index;

    public AvatarComposableLambda(Modifier2 modifier, String title, Function0<Unit> onClick, Arrangement arrangement, LayoutSpec horizontal, PaddingValues firstPadding, PaddingValues secondPadding, PaddingValues thirdPadding, DefinitionFactory definitionFactory, f_2 content, int flags, int index) {
        this.kind = 0;
        this.state = modifier;
        this.argA = title;
        this.argB = onClick;
        this.argC = arrangement;
        this.argD = horizontal;
        this.argE = firstPadding;
        this.argF = secondPadding;
        this.argG = thirdPadding;
        this.argH = definitionFactory;
        this.argI = content;
        this.flags = flags;
        this.index = index;
    }

    /**
     * Kind 1 puts the NavController and argument in argA and argB, while kind 0 uses argA for the
     * title and argB for onClick.
     */
    public AvatarComposableLambda(NavController navController, Object argument, Modifier2 modifier, Combinator arrangement, Map definition, Function1 callbackA, Function1 callbackB, Function1 callbackC, Function1 callbackD, Function1 callbackE, int flags, int index) {
        this.kind = 1;
        this.argA = navController;
        this.argB = argument;
        this.state = modifier;
        this.argC = arrangement;
        this.argD = definition;
        this.argE = callbackA;
        this.argF = callbackB;
        this.argG = callbackC;
        this.argH = callbackD;
        this.argI = callbackE;
        this.flags = flags;
        this.index = index;
    }

    /**
     * Kind 2 sets argC to callback and argB to onClick, so argB holds a Function0 for both kind 0
     * and kind 2.
     */
    public AvatarComposableLambda(ItemSelector selector, Function1 dropdownMenu, Function1 callback, Function0<Unit> onClick, MediaState alertController, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, HistoryState historyState, int flags, int index) {
        this.kind = 2;
        this.state = selector;
        this.argA = dropdownMenu;
        this.argC = callback;
        this.argB = onClick;
        this.argD = alertController;
        this.argE = firstCallback;
        this.argF = secondCallback;
        this.argG = thirdCallback;
        this.argH = fourthCallback;
        this.argI = historyState;
        this.flags = flags;
        this.index = index;
    }

    @Override // uj0.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                {
                    Modifier2 modifier = (Modifier2) this.state;
                    String title = (String) this.argA;
                    // The local names here do not match the constructor's parameter names. Go by
                    // the slots: argB is the onClick, argC the Arrangement and argD the
                    // LayoutSpec.
                    Function0<Unit> titleRightIcon = (Function0) this.argB;
                    Arrangement leftIcon = (Arrangement) this.argC;
                    LayoutSpec rightIcon = (LayoutSpec) this.argD;
                    PaddingValues leftIconContentDescription = (PaddingValues) this.argE;
                    int flags = this.flags;
                    PaddingValues middleIcon = (PaddingValues) this.argF;
                    int i = this.index;
                    PaddingValues middleIconContentDescription = (PaddingValues) this.argG;
                    DefinitionFactory semanticTitle = (DefinitionFactory) this.argH;
                    f_2 content = (f_2) this.argI;
                    // flags | 1 sets the lowest bit before updateChangedFlags, so flags 6 becomes
                    // 7; index goes through as is.
                    HeaderComposablesKt.showActionBar(modifier, title, titleRightIcon, leftIcon, rightIcon, leftIconContentDescription, middleIcon, middleIconContentDescription, semanticTitle, content, composer, ComposeUpdater.updateChangedFlags(flags | 1), i);
                    break;
                }
            case 1:
                {
                    NavController navController = (NavController) this.argA;
                    Object argument = this.argB;
                    Modifier2 modifier = (Modifier2) this.state;
                    Combinator combinator = (Combinator) this.argC;
                    Map rightIcon = (Map) this.argD;
                    Function1 middleIcon = (Function1) this.argE;
                    Function1 middleIconContentDescription = (Function1) this.argF;
                    Function1 skippable = (Function1) this.argG;
                    Function1 backgroundColor = (Function1) this.argH;
                    Function1 semanticTitle = (Function1) this.argI;
                    // Only this branch also passes index through updateChangedFlags.
                    y3_2.g(navController, argument, modifier, combinator, rightIcon, middleIcon, middleIconContentDescription, skippable, backgroundColor, semanticTitle, composer, ComposeUpdater.updateChangedFlags(this.flags | 1), ComposeUpdater.updateChangedFlags(this.index));
                    break;
                }
            default:
                {
                    ItemSelector selector = (ItemSelector) this.state;
                    // argA and argC are read as Function1, matching the dropdownMenu and callback
                    // parameters of the third constructor.
                    Function1 firstAction = (Function1) this.argA;
                    Function1 secondAction = (Function1) this.argC;
                    Function0<Unit> subTitleRightTextIcon = (Function0) this.argB;
                    MediaState progressBarController = (MediaState) this.argD;
                    Function1 firstCallback = (Function1) this.argE;
                    Function1 secondCallback = (Function1) this.argF;
                    Function1 thirdCallback = (Function1) this.argG;
                    Function1 fourthCallback = (Function1) this.argH;
                    HistoryState historyState = (HistoryState) this.argI;
                    HistoryScreen.HistoryScreenContent(selector, firstAction, secondAction, subTitleRightTextIcon, progressBarController, firstCallback, secondCallback, thirdCallback, fourthCallback, historyState, composer, ComposeUpdater.updateChangedFlags(this.flags | 1), this.index);
                    break;
                }
        }
        return Unit.a;
    }
}
