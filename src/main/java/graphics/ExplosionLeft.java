package graphics;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

/**
 * End piece of the left arm of an explosion.
 */
@Public
public class ExplosionLeft extends ExplosionHorizontal implements FXObject {
    public static int VCNT$ = -1;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // No variables of its own: with no art yet for the arm's end, it keeps the images and
            // frames of ExplosionHorizontal.
            VCNT$ = ExplosionHorizontal.VCNT$() + 0;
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

    public ExplosionLeft() {
        this(false);
        initialize$();
    }

    public ExplosionLeft(boolean dummy) {
        super(dummy);
    }
}
