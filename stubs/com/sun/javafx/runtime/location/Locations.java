// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;

public class Locations {
    /** Follows float slot varNum of whatever object the selector holds when read; 0 without one. */
    public static FloatLocation makeBoundSelect(TypeInfo<Float> type, ObjectVariable<? extends FXObject> selector, int varNum) {
        return () -> {
            FXObject selected = selector.get();
            return selected != null ? ((FloatLocation) selected.loc$(varNum)).getAsFloat() : 0.0f;
        };
    }
}
