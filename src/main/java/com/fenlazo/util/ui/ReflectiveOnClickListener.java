package com.fenlazo.util.ui;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An onClick handler that uses reflection to call a method on a target object reflectively.
 */
public class ReflectiveOnClickListener implements View.OnClickListener {
    protected Object target;
    protected Method method;
    
    /**
     * @param target The target of the method call
     * @param method The method to call.
     */
    public ReflectiveOnClickListener(Object target, Method method) {
        this.target = target;
        this.method = method;
    }
    
    /**
     * @param target The target of the method call
     * @param methodName The name of a public method taking a {@link View}.
     */
    public ReflectiveOnClickListener(Object target, String methodName) {
        this.target = target;
        
        try {
            // getMethod finds only public methods, inherited ones included, that take exactly one
            // View. A missing one fails here, at construction, not on click.
            this.method = target.getClass().getMethod(methodName, View.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("No such method " + methodName + "(View)", e);
        }
    }
    
    @Override
    public void onClick(View v) {
        try {
            method.invoke(target, v);
        } catch (InvocationTargetException e) {
            // The handler's own exception becomes the cause, not the reflection wrapper.
            throw new RuntimeException("Reflective onClick threw exception", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Illegal access on reflective onClick", e);
        }
    }
}
