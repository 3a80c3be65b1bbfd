/*
 * An editor action that forwards one style update as a patch; two instances are equal, and hash
 * alike, when their wrapped actions are equal.
 */
package app.editor3

import app.editor4.UpdateStyleAction

class SendPatchAction(
    val action: UpdateStyleAction,
) : EditorAction()
{
    override fun toString(): String = "SendPatchAction(action=" + this.action + ")"
    
    override fun hashCode(): Int = this.action.hashCode()
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SendPatchAction
            && this.action == other.action
    }
}
