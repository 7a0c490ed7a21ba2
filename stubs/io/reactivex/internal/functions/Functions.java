// Stand-in for RxJava 2's internal Functions under its real name (its members live in io.reactivex.d.b.a_2).
package io.reactivex.internal.functions;

public class Functions extends io.reactivex.d.b.a_2 {
}
