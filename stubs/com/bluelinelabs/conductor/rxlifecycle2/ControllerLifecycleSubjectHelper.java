// Stand-in for conductor-rxlifecycle2's ControllerLifecycleSubjectHelper, written from the app's calls: a subject fed with a controller's lifecycle events.
package com.bluelinelabs.conductor.rxlifecycle2;

import android.view.View;

import com.bluelinelabs.conductor.Controller;

import io.reactivex.subjects.BehaviorSubject;

public final class ControllerLifecycleSubjectHelper {

    private ControllerLifecycleSubjectHelper() {
    }

    public static BehaviorSubject<ControllerEvent> create(Controller controller) {
        final BehaviorSubject<ControllerEvent> subject = BehaviorSubject.create();
        // This always starts at CREATE, whereas Conductor's helper starts at ATTACH or CREATE_VIEW
        // when the controller is already attached or has a view, and throws for one being
        // destroyed.
        subject.onNext(ControllerEvent.CREATE);
        controller.addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void preCreateView(Controller controller) {
                subject.onNext(ControllerEvent.CREATE_VIEW);
            }

            @Override
            public void preAttach(Controller controller, View view) {
                subject.onNext(ControllerEvent.ATTACH);
            }

            @Override
            public void preDetach(Controller controller, View view) {
                subject.onNext(ControllerEvent.DETACH);
            }

            @Override
            public void preDestroyView(Controller controller, View view) {
                subject.onNext(ControllerEvent.DESTROY_VIEW);
            }

            @Override
            public void preDestroy(Controller controller) {
                subject.onNext(ControllerEvent.DESTROY);
            }
        });
        return subject;
    }
}
