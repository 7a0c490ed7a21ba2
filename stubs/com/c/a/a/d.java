// Alias of Mosby 3's com.hannesdorfmann.mosby3.mvp.MvpPresenter under its obfuscated name.
package com.c.a.a;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/** attachView is declared again so that, used raw, this type takes the obfuscated view type e. */
public interface d<V extends e> extends MvpPresenter<V> {
  @Override
  void attachView(V view);
}
