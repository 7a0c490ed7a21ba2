// Stand-in for RxAndroid's AndroidSchedulers under its real name (its members live in io.reactivex.a.b.a_2).
package io.reactivex.android.schedulers;

public class AndroidSchedulers extends io.reactivex.a.b.a_2 {
}
