package com.fenlazo.contentfiltering.app.screens.base.rxlifecycle;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * RxPresenterLifecycle facilitates using rxlifecycle with Presenters.
 */
public class RxPresenterLifecycle {

    /**
     * Static helpers only; never instantiated.
     */
    private RxPresenterLifecycle() {
    }

    /**
     * The stream ends when the lifecycle next emits the event that presenterEventMapper maps
     * the bound event to.
     */
    public static <T> LifecycleTransformer<T> bindPresenter(final Observable<PresenterEvent> presenterLifecycle) {
        return RxLifecycle.bind(presenterLifecycle, presenterEventMapper);
    }

    /**
     * Maps an attach to a detach. RxLifecycle.bind uses the returned value as the event that ends the
     * stream. A null event fails at the switch before any case runs.
     */
    private static final Function<PresenterEvent, PresenterEvent> presenterEventMapper = new Function<PresenterEvent, PresenterEvent>() {
        @Override
        public PresenterEvent apply(PresenterEvent presenterEvent) throws Exception {
            PresenterEvent mappedEvent;
            switch (presenterEvent) {
                case ATTACH_VIEW: {
                    mappedEvent = PresenterEvent.DETACH_VIEW;
                    break;
                }
                case DETACH_VIEW: {
                    mappedEvent = PresenterEvent.DETACH_VIEW;
                    break;
                }
                // Reached only by an enum value with no case above.
                default: {
                    throw new OutsideLifecycleException("Cannot bind to Presenter lifecycle when outside of it.");
                }
            }
            return mappedEvent;
        }
    };
}
