// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.location;

import java.util.function.Supplier;

/** An object slot; once bound it reads its source afresh on every read. */
public class ObjectVariable<T> implements Location {
    private T value;
    private Supplier<? extends T> binding;

    public static <T> ObjectVariable<T> make() {
        return new ObjectVariable<>();
    }

    public static <T> ObjectVariable<T> make(T value) {
        ObjectVariable<T> variable = new ObjectVariable<>();
        variable.value = value;
        return variable;
    }

    @SuppressWarnings("unchecked")
    public static <T> ObjectVariable<T> make(T init, boolean lazy, SBECL<?> expression, DependencySource[] dependencies) {
        ObjectVariable<T> variable = make(init);
        variable.binding = () -> (T) expression.evaluate();
        return variable;
    }

    public T get() {
        return binding != null ? binding.get() : value;
    }

    public T set(T value) {
        return this.value = value;
    }

    public void setDefault() {
        set(null);
    }

    public void bind(boolean lazy, ObjectVariable<? extends T> source) {
        binding = source::get;
    }
}
