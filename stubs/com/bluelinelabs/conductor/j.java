// Stand-in for Conductor's RouterTransaction under its obfuscated name j (c = with).
package com.bluelinelabs.conductor;

public class j extends RouterTransaction {

    j(Controller controller) {
        super(controller);
    }

    public static j c(Controller controller) {
        return new j(controller);
    }
}
