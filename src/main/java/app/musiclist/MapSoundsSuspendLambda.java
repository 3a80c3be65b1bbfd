/*
 * A suspend function object with two four-argument bodies chosen by variant. Variant 0 turns a
 * Sound list, ProjectMetaData and a Boolean into an AddVoiceoverViewState, wrapping each Sound in
 * a MusicItem. Variant 1 turns PaymentFail, Maintenance and a Boolean into a MainViewState. b
 * creates a fresh instance for each call, stores the three values in first, second and flag, and
 * calls invokeSuspend directly. AddVoiceoverViewModel uses variant 0 to combine its three flows.
 */
package app.musiclist;

import com.lanrovo.videoeditor.data.models.Sound;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lh0.e0_2;

import app.project.sync2.ProjectMetaData;

import app.redwood.MainViewState;
import app.redwood.Maintenance;
import app.redwood.PaymentFail;

public final class MapSoundsSuspendLambda extends rh0.i_2 implements ai0.g_2 {
    // Selects which of the two lambda bodies this instance runs.
    public final int variant;
    public boolean flag;
    /**
     * first and second hold different types depending on variant and are cast back in
     * invokeSuspend. Arguments that do not match the variant throw ClassCastException.
     */
    public Object first;
    public Object second;

    public MapSoundsSuspendLambda(int arity, int variant, ph0.c_2 continuation) {
        this.variant = variant;
        super(arity, continuation);
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                ProjectMetaData projectMetaData = (ProjectMetaData) obj2;
                // Unboxing means a null third argument throws NullPointerException.
                boolean zBooleanValue = ((Boolean) obj3).booleanValue();
                ph0.c_2 continuation = (ph0.c_2) obj4;
                MapSoundsSuspendLambda mapSoundsSuspendLambda = new MapSoundsSuspendLambda(4, 0, continuation);
                mapSoundsSuspendLambda.first = list;
                mapSoundsSuspendLambda.second = projectMetaData;
                mapSoundsSuspendLambda.flag = zBooleanValue;
                return mapSoundsSuspendLambda.invokeSuspend(e0_2.a);
            default:
                PaymentFail paymentFail = (PaymentFail) obj;
                Maintenance maintenance = (Maintenance) obj2;
                boolean zBooleanValue2 = ((Boolean) obj3).booleanValue();
                ph0.c_2 continuation2 = (ph0.c_2) obj4;
                MapSoundsSuspendLambda mapSoundsSuspendLambda2 = new MapSoundsSuspendLambda(4, 1, continuation2);
                mapSoundsSuspendLambda2.first = paymentFail;
                mapSoundsSuspendLambda2.second = maintenance;
                mapSoundsSuspendLambda2.flag = zBooleanValue2;
                return mapSoundsSuspendLambda2.invokeSuspend(e0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                Iterable iterable = (List) this.first;
                ProjectMetaData projectMetaData = (ProjectMetaData) this.second;
                boolean z = this.flag;
                qh0.a_2 coroutineSingletons = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // The initial capacity comes from mh0.n_2.N applied to the iterable with 10.
                ArrayList arrayList = new ArrayList(mh0.n_2.N(iterable, 10));
                Iterator it = iterable.iterator();
                // Order is kept: three sounds give three MusicItems in the same order, and an
                // empty list gives an empty musicList.
                while (it.hasNext()) {
                    arrayList.add(new MusicItem((Sound) it.next()));
                }
                // Only hasSubscription is taken from the metadata, and a null metadata throws
                // NullPointerException here.
                return new AddVoiceoverViewState(arrayList, projectMetaData.hasSubscription, z);
            default:
                PaymentFail paymentFail = (PaymentFail) this.first;
                Maintenance maintenance = (Maintenance) this.second;
                boolean z2 = this.flag;
                qh0.a_2 coroutineSingletons2 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // The order is swapped: b receives PaymentFail first, but MainViewState takes
                // maintenance before paymentFail.
                return new MainViewState(maintenance, paymentFail, z2);
        }
    }
}
