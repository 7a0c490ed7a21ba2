// Stand-in for Mosby's Conductor bridge MvpConductorLifecycleListener (obfuscated com.c.a.a.a.a.b; not served on Maven Central), written from the app's calls.
package com.c.a.a.a.a;

import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.c.a.a.d;
import com.c.a.a.e;

/**
 * Ties a controller's presenter to its view: each new view gets the presenter from
 * createPresenter() attached to it; the presenter is detached when the view goes and destroyed
 * with the controller or when createPresenter() hands out a new one.
 */
public class b<V extends e, P extends d<V>> extends Controller.LifecycleListener {

  private final a_2<V, P> callback;

  public b(a_2<V, P> callback) {
    this.callback = callback;
  }

  protected a_2<V, P> getCallback() {
    return callback;
  }

  @Override
  public void postCreateView(Controller controller, View view) {
    P previous = callback.getPresenter();
    P presenter = callback.createPresenter();
    if (presenter == null) {
      throw new NullPointerException("Presenter returned from createPresenter() is null in " + controller);
    }
    if (previous != null && previous != presenter) {
      previous.destroy();
    }
    callback.setPresenter(presenter);
    presenter.attachView(callback.getMvpView());
  }

  @Override
  public void preDestroyView(Controller controller, View view) {
    P presenter = callback.getPresenter();
    if (presenter != null) {
      presenter.detachView();
    }
  }

  @Override
  public void preDestroy(Controller controller) {
    P presenter = callback.getPresenter();
    if (presenter != null) {
      presenter.destroy();
    }
  }
}
