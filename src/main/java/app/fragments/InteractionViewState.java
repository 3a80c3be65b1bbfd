/*
 * Immutable snapshot of the tool screen's interaction flags plus a callback, built from
 * constructor arguments filtered through a bit mask. equals and hashCode compare the three stored
 * flags and the callback. toString also prints a closeTTSPage entry that is always false.
 */
package app.fragments;

import app.actions.DefaultAction;
import app.functions.ActionCallback;

import app.common.text.HashUtil;

public final class InteractionViewState {

  public final boolean toolSubmitClicked;
  public final boolean closeMusicPage;
  public final boolean closeExportSettings;
  public final ActionCallback onToolSubmitHandled;

  // Each set bit of mask makes the matching value fall back to its default.
  public InteractionViewState(final boolean toolSubmitClicked, final boolean closeMusicPage,
      final ActionCallback onToolSubmitHandled, final int mask) {
    // Bit 1 clears toolSubmitClicked, bit 2 clears closeMusicPage and bit 16 replaces the callback
    // with a DefaultAction. Bit 4 is not read here.
    ActionCallback callback = (mask & 16) != 0 ? new DefaultAction(21) : onToolSubmitHandled;
    boolean submitClicked = (mask & 1) != 0 ? false : toolSubmitClicked;
    boolean musicPageClosed = (mask & 2) != 0 ? false : closeMusicPage;
    // closeExportSettings has no argument. It is true only when bit 8 is clear, so masks 31, 28,
    // 14 and 13 all give false.
    boolean exportSettingsClosed = (mask & 8) == 0;
    this.toolSubmitClicked = submitClicked;
    this.closeMusicPage = musicPageClosed;
    this.closeExportSettings = exportSettingsClosed;
    this.onToolSubmitHandled = callback;
  }

  @Override
  public final String toString() {
    return "InteractionViewState(toolSubmitClicked=" + this.toolSubmitClicked + ", closeMusicPage=" + this.closeMusicPage + ", closeTTSPage=false, closeExportSettings=" + this.closeExportSettings + ", onToolSubmitHandled=" + this.onToolSubmitHandled + ")";
  }

  @Override
  public final int hashCode() {
    // The fixed false sits in the closeTTSPage slot, so the hash follows the same field order as
    // toString.
    int hash = HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashBoolean(Boolean.hashCode(this.toolSubmitClicked) * 31, 31, this.closeMusicPage), 31, false), 31, this.closeExportSettings);
    // The callback must be non-null here, or calling hashCode throws a NullPointerException.
    return this.onToolSubmitHandled.hashCode() + hash;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof InteractionViewState) {
        InteractionViewState state = (InteractionViewState) other;
        if (this.toolSubmitClicked == state.toolSubmitClicked && this.closeMusicPage == state.closeMusicPage && this.closeExportSettings == state.closeExportSettings && this.onToolSubmitHandled.equals(state.onToolSubmitHandled)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
}
