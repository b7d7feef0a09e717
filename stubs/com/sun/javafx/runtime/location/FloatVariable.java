// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.location;

/** A float slot; once bound it reads its source afresh on every read. */
public class FloatVariable implements FloatLocation {
    private float value;
    private FloatLocation binding;

    public static FloatVariable make() {
        return new FloatVariable();
    }

    public static FloatVariable make(float value) {
        FloatVariable variable = new FloatVariable();
        variable.value = value;
        return variable;
    }

    public static FloatVariable make(boolean lazy, SBECL<?> expression, DependencySource[] dependencies) {
        FloatVariable variable = new FloatVariable();
        variable.bind(lazy, () -> ((Number) expression.evaluate()).floatValue());
        return variable;
    }

    public float getAsFloat() {
        return binding != null ? binding.getAsFloat() : value;
    }

    public float setAsFloat(float value) {
        return this.value = value;
    }

    public void setDefault() {
        setAsFloat(0.0f);
    }

    public void bind(boolean lazy, FloatLocation source) {
        binding = source;
    }
}
