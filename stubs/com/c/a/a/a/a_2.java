// Stand-in for Mosby's Conductor bridge MvpController (obfuscated com.c.a.a.a.a_2; not served on Maven Central), written from the app's calls.
package com.c.a.a.a;

import android.os.Bundle;

import com.bluelinelabs.conductor.Controller;
import com.c.a.a.d;
import com.c.a.a.e;

/** A Conductor controller that is the view of an MVP presenter, wired by the listener it adds. */
public abstract class a_2<V extends e, P extends d<V>> extends Controller
    implements com.c.a.a.a.a.a_2<V, P> {

  protected P presenter;

  public a_2() {
    addLifecycleListener(getMosbyLifecycleListener());
  }

  public a_2(Bundle args) {
    super(args);
    addLifecycleListener(getMosbyLifecycleListener());
  }

  /** The listener that creates, attaches, detaches and destroys the presenter. */
  protected com.bluelinelabs.conductor.d.a_2 getMosbyLifecycleListener() {
    return new com.c.a.a.a.a.b<>(this);
  }

  @Override
  public P getPresenter() {
    return presenter;
  }

  @Override
  public void setPresenter(P presenter) {
    this.presenter = presenter;
  }

  @SuppressWarnings("unchecked")
  @Override
  public V getMvpView() {
    return (V) this;
  }
}
