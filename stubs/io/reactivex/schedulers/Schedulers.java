// Stand-in for RxJava 2's Schedulers under its real name (its members live in io.reactivex.h.a_2).
package io.reactivex.schedulers;

public class Schedulers extends io.reactivex.h.a_2 {
}
