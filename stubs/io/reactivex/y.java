// Stand-in for RxJava 2's Scheduler under its obfuscated name io.reactivex.y; every scheduler instance is one.
package io.reactivex;

public abstract class y extends Scheduler {
}
