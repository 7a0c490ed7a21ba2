// Stand-in for Mosby's Conductor bridge callback MvpConductorDelegateCallback (obfuscated com.c.a.a.a.a.a_2; not served on Maven Central), written from the app's calls.
package com.c.a.a.a.a;

import com.c.a.a.d;
import com.c.a.a.e;

/** What the lifecycle listener needs from a controller to create, keep and attach its presenter. */
public interface a_2<V extends e, P extends d<V>> {

  P createPresenter();

  P getPresenter();

  void setPresenter(P presenter);

  V getMvpView();
}
