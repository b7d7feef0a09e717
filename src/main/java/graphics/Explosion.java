/*
 * Drives a short-lived game object. Each update advances its animation, copies the current frame
 * into the sprite image and adds the elapsed time to stateTime, then switches from normal to dead
 * once DIE_TIME is reached. A collision kills it at once, and postInit$ fixes DIE_TIME at 800
 * after the superclass post-init has run.
 */
package graphics;

import animation.Animation;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import javafx.scene.image.Image;

/**
 * Class that represents an Explosion image
 * 
 */
@Public
public class Explosion extends GameObject implements FXObject {
    public static int VCNT$ = -1;

    /**
     * {@inheritDoc}
     */
    @Override
    @Public
    public void update(long elapsedTime) {
        // Advance animation
        Animation newAnim = null;
        newAnim = get$anim();
        // An animation different from the one just read is installed and started from its
        // beginning; otherwise the current one advances by elapsedTime.
        if (!Checks.equals(get$anim(), newAnim)) {
            set$anim(newAnim);
            if (get$anim() != null) {
                get$anim().start();
            }
        } else if (get$anim() != null) {
            get$anim().update(elapsedTime);
        }
        Image frameImage = get$anim() != null ? get$anim().getImage() : null;

        if (get$spriteImage() != null) {
            get$spriteImage().set$image(frameImage);
        }

        set$stateTime(get$stateTime() + elapsedTime);
        // Only a normal object dies by timeout. With DIE_TIME 800 and steps of 16, the fiftieth
        // update brings stateTime to 800 and kills it.
        if (get$state() == GameObject.get$STATE_NORMAL() && get$stateTime() >= get$DIE_TIME()) {
            setState(GameObject.get$STATE_DEAD());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Public
    public void collide() {
        setState(GameObject.get$STATE_DEAD());
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = GameObject.VCNT$() + 0;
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

    public Explosion() {
        // Subclasses chain to the boolean form instead, so initialize$ runs once per object.
        this(false);
        initialize$();
    }

    /**
     * Constructs the object without initializing its variables.
     */
    public Explosion(boolean dummy) {
        super(dummy);
    }

    /**
     * Create new Explosion
     */
    @Override
    public void postInit$() {
        super.postInit$();
        set$DIE_TIME(800);
    }
}
