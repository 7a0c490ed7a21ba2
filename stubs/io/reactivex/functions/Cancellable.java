// Stand-in for RxJava 2's Cancellable (the lambda given to an emitter's setCancellable).
package io.reactivex.functions;

public interface Cancellable {
    void cancel() throws Exception;
}
