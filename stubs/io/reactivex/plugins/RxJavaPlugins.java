// Stand-in for RxJava 2's RxJavaPlugins under its real name (its members live in io.reactivex.g.a_2).
package io.reactivex.plugins;

public class RxJavaPlugins extends io.reactivex.g.a_2 {
}
