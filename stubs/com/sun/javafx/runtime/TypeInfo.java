// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.ArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

/** The element type of a sequence; here it only supplies the empty sequence. */
public class TypeInfo<T> {
    private static final TypeInfo<Object> OBJECT = new TypeInfo<>();
    public static final TypeInfo<Float> Float = new TypeInfo<>();

    public final Sequence<T> emptySequence = new ArraySequence<>(new Object[0]);

    @SuppressWarnings("unchecked")
    public static <T> TypeInfo<T> getTypeInfo() {
        return (TypeInfo<T>) OBJECT;
    }
}
