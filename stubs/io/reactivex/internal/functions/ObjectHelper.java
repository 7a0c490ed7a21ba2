// Stand-in for RxJava 2's internal ObjectHelper under its real name (its members live in io.reactivex.d.b.b).
package io.reactivex.internal.functions;

public class ObjectHelper extends io.reactivex.d.b.b {
}
