// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import java.util.ArrayList;
import java.util.List;

/**
 * A sequence slot. getAsSequence hands out a snapshot: later inserts and deletes build a new
 * sequence and leave the one handed out as it was.
 */
public class SequenceVariable<T> implements SequenceLocation<T> {
    private Sequence<? extends T> value;
    private SequenceLocation<? extends T> binding;

    public static <T> SequenceVariable<T> make(TypeInfo<T> typeInfo) {
        return make(typeInfo, typeInfo.emptySequence);
    }

    public static <T> SequenceVariable<T> make(TypeInfo<T> typeInfo, Sequence<? extends T> value) {
        SequenceVariable<T> variable = new SequenceVariable<>();
        variable.value = value;
        return variable;
    }

    public Sequence<? extends T> getAsSequence() {
        return binding != null ? binding.getAsSequence() : value;
    }

    public void setAsSequence(Sequence<? extends T> value) {
        this.value = value != null ? value : new ArraySequence<T>(new Object[0]);
    }

    /** A null is not inserted. */
    public void insert(T item) {
        if (item != null) {
            List<Object> items = items();
            items.add(item);
            value = new ArraySequence<>(items.toArray());
        }
    }

    /** Deletes every element equal to item. */
    public void deleteValue(T item) {
        List<Object> items = items();
        items.removeIf(element -> element.equals(item));
        value = new ArraySequence<>(items.toArray());
    }

    public void deleteAll() {
        value = new ArraySequence<>(new Object[0]);
    }

    public void bind(boolean lazy, SequenceLocation<? extends T> source) {
        binding = source;
    }

    private List<Object> items() {
        List<Object> items = new ArrayList<>(value.size() + 1);
        for (int i = 0; i < value.size(); i++) {
            items.add(value.get(i));
        }
        return items;
    }
}
