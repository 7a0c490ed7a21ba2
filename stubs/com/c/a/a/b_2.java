// Alias of Mosby 3's com.hannesdorfmann.mosby3.mvp.MvpBasePresenter under its obfuscated name.
package com.c.a.a;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

/** attachView is declared again so that raw subclasses override it with the obfuscated view type e. */
public class b_2<V extends e> extends MvpBasePresenter<V> {
  @Override
  public void attachView(V view) {
    super.attachView(view);
  }
}
