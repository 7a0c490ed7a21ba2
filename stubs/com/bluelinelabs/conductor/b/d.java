// Stand-in for conductor-rxlifecycle2's RxController under its obfuscated name b.d: the app only extends it as a Controller.
package com.bluelinelabs.conductor.b;

import android.os.Bundle;

import com.bluelinelabs.conductor.Controller;

/**
 * Unlike RxController, this class offers no lifecycle() or bindToLifecycle() streams.
 */
public abstract class d extends Controller {

    public d() {
        super();
    }

    public d(Bundle args) {
        super(args);
    }
}
