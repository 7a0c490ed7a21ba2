// Stand-in for Mosby's Conductor bridge MvpConductorLifecycleListener (obfuscated com.c.a.a.a.a.b; not served on Maven Central), written from the app's calls.
package com.c.a.a.a.a;

import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.c.a.a.d;
import com.c.a.a.e;

/**
 * Ties a controller's presenter to its view: the first view gets the presenter from
 * createPresenter(), and every later view of the controller gets that same presenter attached; the
 * presenter is detached when the view goes and destroyed with the controller.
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
    P presenter = callback.getPresenter();
    if (presenter == null) {
      presenter = callback.createPresenter();
      if (presenter == null) {
        throw new NullPointerException("Presenter returned from createPresenter() is null in " + controller);
      }
      callback.setPresenter(presenter);
    }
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
