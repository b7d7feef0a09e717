// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.location;

public class LongVariable implements Location {
    private long value;

    public static LongVariable make() {
        return new LongVariable();
    }

    public static LongVariable make(long value) {
        LongVariable variable = new LongVariable();
        variable.value = value;
        return variable;
    }

    public long getAsLong() {
        return value;
    }

    public long setAsLong(long value) {
        return this.value = value;
    }

    public void setDefault() {
        setAsLong(0L);
    }
}
