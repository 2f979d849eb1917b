// Stand-in for Play services' Task: a finished task's result or failure.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract T getResult();

    public abstract Exception getException();
}
