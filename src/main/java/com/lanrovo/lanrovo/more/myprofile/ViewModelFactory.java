/*
 * Produces the MyProfileViewModel behind MyProfileActivity's viewModelLazy. invoke passes the
 * activity, the owner producer and the MyProfileViewModel class reference to
 * kotlinx.coroutines.internal.a_2.d, with null in the other slots, and returns its result. The
 * constructor keeps only the activity and ownerProducer.
 */
package com.lanrovo.lanrovo.more.myprofile;

import androidx.activity.ComponentActivity;

import functionrefs.ClassReferences;
import functionrefs.LambdaBase;

import functions.Producer;

import injection.InjectionQualifier;

import viewmodel.MyProfileViewModel;

public final class ViewModelFactory extends LambdaBase implements Producer {
    public final ComponentActivity activity;
    public final Producer ownerProducer;

    @Override
    public Object invoke() {
        return kotlinx.coroutines.internal.a_2.d(this.activity, null, null, this.ownerProducer, ClassReferences.get(MyProfileViewModel.class), null);
    }

    public ViewModelFactory(ComponentActivity componentActivity, InjectionQualifier qualifier, Producer extrasProducer, Producer ownerProducer, Producer parametersProducer) {
        super(0);
        this.activity = componentActivity;
        this.ownerProducer = ownerProducer;
    }
}
