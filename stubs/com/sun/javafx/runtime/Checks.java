// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime;

public class Checks {
    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
