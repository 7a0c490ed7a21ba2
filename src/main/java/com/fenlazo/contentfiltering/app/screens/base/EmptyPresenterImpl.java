/*
 * Concrete presenter without members of its own, usable wherever a presenter type is required.
 */
package com.fenlazo.contentfiltering.app.screens.base;

import com.c.a.a.e;

public class EmptyPresenterImpl<V extends e> extends BasePresenterImpl<V> {
}
