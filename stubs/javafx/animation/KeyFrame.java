// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package javafx.animation;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.lang.Duration;

/** A point in time of a Timeline and the action run there. */
public class KeyFrame extends FXBase {
    /**
     * JavaFX 1.x KeyFrame also holds values to interpolate and a canSkip flag; this stub keeps
     * only time, which defaults to zero there too, and action.
     */
    public static int VCNT$ = -1;
    public static int VOFF$time = 0;
    public static int VOFF$action = 1;
    public final ObjectVariable<Duration> loc$time = ObjectVariable.make(Duration.valueOf(0.0f));
    public final ObjectVariable<Function0<? extends Void>> loc$action = ObjectVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$time = VCNT$ - 2;
            VOFF$action = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public Duration get$time() {
        return loc$time.get();
    }

    public Duration set$time(Duration value) {
        return loc$time.set(value);
    }

    public Function0<? extends Void> get$action() {
        return loc$action.get();
    }

    public Function0<? extends Void> set$action(Function0<? extends Void> value) {
        return loc$action.set(value);
    }

    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -2:
                return loc$time;
            case -1:
                return loc$action;
            default:
                return super.loc$(varNum);
        }
    }

    public KeyFrame() {
        this(false);
        initialize$();
    }

    public KeyFrame(boolean dummy) {
        super(dummy);
    }
}
