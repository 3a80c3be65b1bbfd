/*
 * Handles events from MyProfileViewModel.events for MyProfileActivity, which is held as the
 * receiver. An ErrorMessage whose handled flag is false opens a message dialog, and any other
 * event is ignored. MyProfileActivity wraps this in an ObserverWrapper when it subscribes.
 */
package com.lanrovo.lanrovo.more.myprofile;

import android.app.Activity;

import com.lanrovo.jalvomex.R;

import dialogs.MessageDialog;

import functionrefs.BoundMethodReference;

import functions.Transformer;

import lang.UnitValue;

import viewmodel.MyProfileViewModel;

/* Event observer: shows a message dialog for unhandled error events */
public final class EventObserver extends BoundMethodReference implements Transformer {
    /**
     * The receiver is recorded as the target of MyProfileActivity.bindEvents with one Event
     * parameter; invoke casts it back to MyProfileActivity.
     */
    public EventObserver(Object obj) {
        super(1, obj, MyProfileActivity.class, "bindEvents", "bindEvents(Lcom/lanrovo/lanrovo/more/myprofile/viewmodel/MyProfileViewModel$Event;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        MyProfileViewModel.Event event = (MyProfileViewModel.Event) obj;
        Activity myProfileActivity = (MyProfileActivity)this.receiver;
        int i = MyProfileActivity.DEFAULT_VALUE;
        MyProfileViewModel.Event.ErrorMessage errorMessage;
        if (event instanceof MyProfileViewModel.Event.ErrorMessage) {
            errorMessage = (MyProfileViewModel.Event.ErrorMessage) event;
        } else {
            errorMessage = null;
        }
        if (errorMessage != null && !errorMessage.handled) {
            // An empty message falls back to the general_somethingWrong string so the dialog never
            // shows blank text.
            if (errorMessage.message.length() == 0) {
                String string = myProfileActivity.getString(R.string.general_somethingWrong);
                MessageDialog.showMessage(MessageDialog.INSTANCE, myProfileActivity, string, false, null, 12);
            } else {
                MessageDialog.showMessage(MessageDialog.INSTANCE, myProfileActivity, errorMessage.message, false, null, 12);
            }
        }
        return UnitValue.INSTANCE;
    }
}
