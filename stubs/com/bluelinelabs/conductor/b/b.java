// Stand-in for conductor-rxlifecycle2's ControllerLifecycleSubjectHelper under its obfuscated name b.b (d = create).
package com.bluelinelabs.conductor.b;

import android.view.View;

import com.bluelinelabs.conductor.Controller;

import io.reactivex.subjects.BehaviorSubject;

public final class b {

    private b() {
    }

    public static BehaviorSubject<a_2> d(Controller controller) {
        final BehaviorSubject<a_2> subject = BehaviorSubject.create();
        // This always starts at CREATE, whereas Conductor's helper starts at ATTACH or CREATE_VIEW
        // when the controller is already attached or already has a view.
        subject.onNext(a_2.CREATE);
        controller.addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void preCreateView(Controller controller) {
                subject.onNext(a_2.CREATE_VIEW);
            }

            @Override
            public void preAttach(Controller controller, View view) {
                subject.onNext(a_2.ATTACH);
            }

            @Override
            public void preDetach(Controller controller, View view) {
                subject.onNext(a_2.DETACH);
            }

            @Override
            public void preDestroyView(Controller controller, View view) {
                subject.onNext(a_2.DESTROY_VIEW);
            }

            @Override
            public void preDestroy(Controller controller) {
                subject.onNext(a_2.DESTROY);
            }
        });
        return subject;
    }
}
