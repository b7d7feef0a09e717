package graphics;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

/**
 * EasyBaddy that moves twice as fast and is worth twice the score. It keeps EasyBaddy's images and
 * animations.
 */
@Public
public class FasterBaddy extends EasyBaddy implements FXObject {
    public static int VCNT$ = -1;
    
    @Public
    public int getScore() {
        // Twice the 100 an EasyBaddy is worth.
        return 200;
    }
    
    @Public
    public float getMaxSpeed() {
        // Twice EasyBaddy's maximum speed of 0.025F.
        return 0.05F;
    }
    
    public static int VCNT$() {
        if (VCNT$ == -1) {
            // FasterBaddy adds no variables of its own, so its count equals EasyBaddy's.
            VCNT$ = EasyBaddy.VCNT$() + 0;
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
    
    public FasterBaddy() {
        this(false);
        initialize$();
    }
    
    public FasterBaddy(boolean dummy) {
        super(dummy);
    }
}
