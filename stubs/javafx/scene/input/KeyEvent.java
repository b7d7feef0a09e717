// Stand-in for the JavaFX 1.x scene graph, which no registry serves: written from this project's calls.
package javafx.scene.input;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

/** A key press or release; code names the key. */
public class KeyEvent extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$code = 0;
    public final ObjectVariable<KeyCode> loc$code = ObjectVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 1;
            VOFF$code = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public KeyCode get$code() {
        return loc$code.get();
    }

    public KeyCode set$code(KeyCode value) {
        return loc$code.set(value);
    }

    public Location loc$(int varNum) {
        return varNum == VCNT$ - 1 ? loc$code : super.loc$(varNum);
    }

    public KeyEvent() {
        this(false);
        initialize$();
    }

    public KeyEvent(boolean dummy) {
        super(dummy);
    }
}
