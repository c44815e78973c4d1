/*
 * Stand-in for the component router's SingletonCallable (not served): builds its service once, on
 * the first call, and hands the same instance out after that.
 */
package com.xiaojinzi.component.support;

import java.util.concurrent.Callable;

public abstract class SingletonCallable<T> implements Callable<T> {

    private volatile T instance;

    protected abstract T getRaw();

    @Override
    public T call() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = getRaw();
                }
            }
        }
        return instance;
    }
}
