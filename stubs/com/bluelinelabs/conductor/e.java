// Stand-in for Conductor's ControllerChangeHandler under its obfuscated name e; the library's handlers extend it.
package com.bluelinelabs.conductor;

public abstract class e extends ControllerChangeHandler {
}
