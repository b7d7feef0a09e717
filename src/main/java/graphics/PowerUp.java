package graphics;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

/**
 * Base class of the power-ups a player can pick up. Player.acquirePowerUp tells the kinds apart by
 * their subclass.
 */
@Public
public class PowerUp extends GameSprite implements FXObject {
    public static int VCNT$ = -1;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // PowerUp adds no variables of its own; each subclass brings its own image.
            VCNT$ = GameSprite.VCNT$() + 0;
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

    public PowerUp() {
        this(false);
        initialize$();
    }

    public PowerUp(boolean dummy) {
        super(dummy);
    }
}
