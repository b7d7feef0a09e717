// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;

public class Sequences {
    public static int size(Sequence<?> seq) {
        return seq != null ? seq.size() : 0;
    }

    /** A null value gives the empty sequence. */
    public static <T> Sequence<T> singleton(TypeInfo<T> typeInfo, T value) {
        return value != null ? new ArraySequence<>(new Object[] {value}) : typeInfo.emptySequence;
    }
}
