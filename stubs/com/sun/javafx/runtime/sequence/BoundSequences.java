// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceLocation;

public class BoundSequences {
    /** The one-element sequence of whatever the location holds when it is read. */
    public static <T> SequenceLocation<T> singleton(boolean lazy, TypeInfo<T> typeInfo, ObjectVariable<? extends T> location) {
        return () -> Sequences.singleton(typeInfo, location.get());
    }
}
