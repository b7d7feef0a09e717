// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.location;

/**
 * A bound expression: compute() reads the argument locations and hands its result to pushValue.
 * A variable made on it computes it each time it is read.
 */
public abstract class SBECL<T> {
    protected final int id;
    protected final Object arg$0;
    protected final Object arg$1;
    protected final Object[] moreArgs;
    protected final int dependents;
    private Object value;

    protected SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int dependents) {
        this.id = id;
        this.arg$0 = arg$0;
        this.arg$1 = arg$1;
        this.moreArgs = moreArgs;
        this.dependents = dependents;
    }

    public abstract void compute();

    protected void pushValue(Object value) {
        this.value = value;
    }

    Object evaluate() {
        compute();
        return value;
    }
}
