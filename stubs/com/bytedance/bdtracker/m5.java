// Stand-in for Rangers AppLog's internal lazy holder com.bytedance.bdtracker.m5: computes its value once, on the first b(...), and returns it from then on.
package com.bytedance.bdtracker;

public abstract class m5<T> {
    private volatile T value;
    private volatile boolean computed;

    protected abstract T a(Object... args);

    public T b(Object... args) {
        if (!computed) {
            synchronized (this) {
                if (!computed) {
                    value = a(args);
                    computed = true;
                }
            }
        }
        return value;
    }
}
