package graphics;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

/**
 * End piece of the downward arm of an explosion.
 */
@Public
public class ExplosionDown extends ExplosionVertical implements FXObject {
    public static int VCNT$ = -1;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // No variables of its own: with no art yet for the arm's end, it keeps the images and
            // frames of ExplosionVertical.
            VCNT$ = ExplosionVertical.VCNT$() + 0;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public ExplosionDown() {
        this(false);
        initialize$();
    }

    public ExplosionDown(boolean dummy) {
        super(dummy);
    }
}
