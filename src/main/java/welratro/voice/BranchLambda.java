/*
 * Packs the arguments for one of five composables into shared fields typed Object and, on invoke,
 * casts them back according to kind. Two constructors fix kind to 2 (AddImagesOption) and 3
 * (SelectionRow) and store their values in whichever field the matching branch reads. The third
 * constructor takes kind from the caller and serves VoiceCloneScreen.voiceItem (0),
 * FrameComposablesKt.FrameImage (1) or GenAiStyleComposables.StyleChip (any other value). The
 * field names match only the third constructor's roles, and a value read under the wrong kind
 * throws ClassCastException.
 */
package welratro.voice;

import app.addimages.AddImagesSheets;
import app.ai.reference.FrameComposablesKt;
import app.ai.reference.ItemCard;
import app.welratro.model.UserVoiceClone;
import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.coroutine2.MutableState;
import app.layout2.SelectionCallback;
import app.list.GenAiStyleComposables;
import app.ui.actions.ComposableLambda;

import com.lanrovo.core.model.obmelio.ReferenceImage;

import app.core.FieldCallback;
import app.core.Unit;

import app.selection.SelectionRowKt;

import app.functions.Function0;
import app.functions.Function2;

import app.aicontext.AiContextType;

public final class BranchLambda implements Function2 {
    /**
     * Chooses the branch in invoke and therefore the types the Object fields are cast to; the
     * first two constructors set it themselves.
     */
    public final int kind;
    /**
     * Holds subtitle for kind 2, the ComposableLambda content for kind 3, and the last
     * callback-like argument for the other kinds.
     */
    public final Object contentColor;
    public final int changedFlags;
    /**
     * Typed Object because kind 2 stores an AiContextType here, while the other kinds store a
     * Modifier2.
     */
    public final Object modifier;
    /**
     * Holds title for kind 2 and the SelectionCallback for kind 3; otherwise it holds a
     * UserVoiceClone, a ReferenceImage or a String label.
     */
    public final Object data;
    public final boolean enabled;
    /**
     * Holds a Function0 for kinds 0 and 2 and the default branch, the MutableState for kind 3, and
     * an ItemCard for kind 1.
     */
    public final Object onClick;

    public BranchLambda(AiContextType colorScheme,
                                String title, String subtitle,
                                Function0 onClick, boolean enabled,
                                int changedFlags) {
        // Kind 2 puts colorScheme into modifier, title into data and subtitle into contentColor;
        // case 2 of invoke reads them back from those same fields.
        this.kind = 2;
        this.modifier = colorScheme;
        this.data = title;
        this.contentColor = subtitle;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    public BranchLambda(boolean enabled,
                                SelectionCallback selectionCallback,
                                MutableState mutableState, Modifier2 modifier,
                                ComposableLambda content,
                                int changedFlags) {
        // Kind 3 stores the MutableState in onClick and the content lambda in contentColor,
        // matching the casts in case 3.
        this.kind = 3;
        this.enabled = enabled;
        this.data = selectionCallback;
        this.onClick = mutableState;
        this.modifier = modifier;
        this.contentColor = content;
        this.changedFlags = changedFlags;
    }

    public BranchLambda(Modifier2 modifier, Object data,
                                boolean enabled, Function0 onClick,
                                FieldCallback contentColor,
                                int changedFlags, int kind) {
        // kind should be 0, 1 or a value meant for StyleChip; 2 and 3 belong to the other
        // constructors and would cast these fields to different types.
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.enabled = enabled;
        this.onClick = onClick;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Every case assigns updatedFlags before use, always as ComposeUpdater.H of changedFlags
        // with bit 0 set; for example, 4 becomes H(5).
        int updatedFlags = 0;
        switch (this.kind) {
            case 0: {
                Modifier2 modifier = (Modifier2) this.modifier;
                UserVoiceClone voice = (UserVoiceClone) this.data;
                boolean enabled = this.enabled;
                Function0 onClick = (Function0) this.onClick;
                // contentColor is read here as a second Function0 and passed after onClick.
                Function0 contentColor = (Function0) this.contentColor;
                Composer composer = (Composer) composerValue;
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                VoiceCloneScreen.voiceItem(modifier, voice, enabled, onClick, contentColor,
                        composer, updatedFlags);
                break;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) this.modifier;
                ReferenceImage frame = (ReferenceImage) this.data;
                boolean enabled = this.enabled;
                // For kind 1 the onClick and contentColor fields carry two ItemCard values, which
                // are passed as first and last.
                ItemCard first = (ItemCard) this.onClick;
                ItemCard last = (ItemCard) this.contentColor;
                Composer composer = (Composer) composerValue;
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                FrameComposablesKt.FrameImage(modifier, frame, enabled, first, last, composer, updatedFlags);
                break;
            }
            case 2: {
                AiContextType colorScheme = (AiContextType) this.modifier;
                String title = (String) this.data;
                String subtitle = (String) this.contentColor;
                Function0 action = (Function0) this.onClick;
                Composer composer = (Composer) composerValue;
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                // Here enabled follows the action among the arguments, while the other branches
                // pass it earlier.
                AddImagesSheets.AddImagesOption(colorScheme, title, subtitle, action, this.enabled,
                        composer, updatedFlags);
                break;
            }
            case 3: {
                boolean enabled = this.enabled;
                SelectionCallback onSelected = (SelectionCallback) this.data;
                // The MutableState sits in the onClick field because the kind 3 constructor put it
                // there.
                MutableState selected = (MutableState) this.onClick;
                Modifier2 modifier = (Modifier2) this.modifier;
                ComposableLambda content = (ComposableLambda) this.contentColor;
                Composer composer = (Composer) composerValue;
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                SelectionRowKt.SelectionRow(enabled, onSelected, selected, modifier, content,
                        composer, updatedFlags);
                break;
            }
            // Any kind other than 0 to 3 lands here and reads data as a String label and
            // contentColor as a ComposableLambda.
            default: {
                Modifier2 modifier = (Modifier2) this.modifier;
                String label = (String) this.data;
                Function0 action = (Function0) this.onClick;
                ComposableLambda selected = (ComposableLambda) this.contentColor;
                Composer composer = (Composer) composerValue;
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                GenAiStyleComposables.StyleChip(modifier, label, this.enabled, action, selected, composer,
                        updatedFlags);
                break;
            }
        }
        // Returns Unit.INSTANCE whichever branch ran.
        return Unit.INSTANCE;
    }
}
