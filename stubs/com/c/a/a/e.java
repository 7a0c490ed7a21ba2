// Alias of Mosby 3's com.hannesdorfmann.mosby3.mvp.MvpView under its obfuscated name.
package com.c.a.a;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface e extends MvpView {
}
