/*
 * Builds RouterTransaction objects for a controller, passing one handler object to both builder
 * calls, b and c, on the transaction. defaultTransition creates a fresh c instance on each call,
 * so no handler is shared between transactions.
 */
package com.fenlazo.locator.presentation.base;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.a.a_2;
import com.bluelinelabs.conductor.a.c;

public final class AnimatedTransitionFactory {
    private AnimatedTransitionFactory() {
    }

    public static RouterTransaction defaultTransition(Controller toController) {
        return createTransition(toController, new c());
    }

    public static RouterTransaction createTransition(Controller toController, a_2 changeHandler) {
        return RouterTransaction.with(toController)
                .b(changeHandler)
                .c(changeHandler);
    }
}
