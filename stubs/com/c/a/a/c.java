// Stand-in for Mosby's MvpNullObjectBasePresenter (obfuscated com.c.a.a.c; not served on Maven Central), written from the app's calls.
package com.c.a.a;


import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter whose getView() is never null: while no view is attached it returns a view that does
 * nothing (methods return null, 0 or false), so presenters call the view without null checks.
 */
public class c<V extends e> implements d<V> {

  /**
   * The view is held by a strong reference and is dropped only through detachView or destroy,
   * whereas Mosby's MvpNullObjectBasePresenter keeps the attached view in a WeakReference.
   */
  private V view;
  private V nullView;

  @Override
  public void attachView(V view) {
    this.view = view;
  }

  /** Drops the view; getView() then hands out the null view. */
  @Override
  public void detachView(boolean retainInstance) {
    view = null;
  }

  @Override
  public void detachView() {
    detachView(true);
  }

  @Override
  public void destroy() {
    detachView(false);
  }

  protected V getView() {
    if (view != null) {
      return view;
    }
    if (nullView == null) {
      nullView = createNullView();
    }
    return nullView;
  }

  @SuppressWarnings("unchecked")
  private V createNullView() {
    Class<?> viewType = viewType();
    return (V) Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[] {viewType},
        (proxy, method, args) -> {
          switch (method.getName()) {
            case "equals":
              return args != null && args.length == 1 && proxy == args[0];
            case "hashCode":
              return System.identityHashCode(proxy);
            case "toString":
              return "null view of " + viewType.getName();
            default:
              return defaultValue(method.getReturnType());
          }
        });
  }

  /** The class the subclass gives for V, found through the generic superclasses; e if none. */
  private Class<?> viewType() {
    Map<TypeVariable<?>, Type> arguments = new HashMap<>();
    for (Class<?> k = getClass(); k != null && k != c.class; k = k.getSuperclass()) {
      Type superType = k.getGenericSuperclass();
      if (superType instanceof ParameterizedType) {
        ParameterizedType parameterized = (ParameterizedType) superType;
        TypeVariable<?>[] variables = ((Class<?>) parameterized.getRawType()).getTypeParameters();
        Type[] actual = parameterized.getActualTypeArguments();
        for (int i = 0; i < variables.length; i++) {
          Type argument = actual[i];
          if (argument instanceof TypeVariable && arguments.containsKey(argument)) {
            argument = arguments.get(argument);
          }
          arguments.put(variables[i], argument);
        }
      }
    }
    Type type = arguments.get(c.class.getTypeParameters()[0]);
    while (type instanceof TypeVariable) {
      type = ((TypeVariable<?>) type).getBounds()[0];
    }
    if (type instanceof ParameterizedType) {
      type = ((ParameterizedType) type).getRawType();
    }
    if (type instanceof Class && ((Class<?>) type).isInterface()) {
      return (Class<?>) type;
    }
    return e.class;
  }

  private static Object defaultValue(Class<?> type) {
    if (type == boolean.class) {
      return false;
    } else if (type == char.class) {
      return (char) 0;
    } else if (type == byte.class) {
      return (byte) 0;
    } else if (type == short.class) {
      return (short) 0;
    } else if (type == int.class) {
      return 0;
    } else if (type == long.class) {
      return 0L;
    } else if (type == float.class) {
      return 0f;
    } else if (type == double.class) {
      return 0d;
    }
    return null;
  }
}
