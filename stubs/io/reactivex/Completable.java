// Stand-in for RxJava 2's Completable under its real name; the members live in io.reactivex.b_2.
package io.reactivex;

public abstract class Completable extends b_2 {
}
