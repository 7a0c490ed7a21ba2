// Stand-in for RxJava 2's Single under its real name; the members live in io.reactivex.z.
package io.reactivex;

public abstract class Single<T> extends z<T> {
}
