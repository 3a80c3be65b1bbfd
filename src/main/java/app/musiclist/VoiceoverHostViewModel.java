/*
 * Exposes one MutableLiveData through two fields that refer to the same object, so a value set on
 * state is read through stateView.
 */
package app.musiclist;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;

public final class VoiceoverHostViewModel extends BaseViewModel {
    public final MutableLiveData state = new MutableLiveData();
    public final MutableLiveData stateView = this.state;
}
