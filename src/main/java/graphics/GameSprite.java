/*
 * Keeps a sprite's position, velocities, screen offsets, animation and ImageView as runtime
 * variables, numbered after CustomNode's slots and tracked by the VFLGS$0 bit set. Construction
 * runs addTriggers$, applyDefaults$ and complete$ in that order; applyDefaults$ fills only the
 * variables not yet flagged as set. The ImageView it builds has its x and y bound to x + offsetX
 * and y + offsetY through BoundComputation, so moving the sprite moves the view. update and
 * setAnim push the animation's current image into that view, and create hands the same view to the
 * scene.
 */
package graphics;

import animation.Animation;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.FloatLocation;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;

import javafx.scene.CustomNode;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * A sprite at x, y in map pixels, drawn at x + offsetX, y + offsetY on the screen with the current
 * image of its animation. It moves nothing itself: velocityX and velocityY are read by the game
 * manager, which moves it.
 */
@Public
public class GameSprite extends CustomNode implements FXObject {
    /**
     * -1 means the count has not been computed yet; until VCNT$() runs, the VOFF$ fields keep
     * their starting values 0 to 7.
     */
    public static int VCNT$ = -1;
    public static int VOFF$x = 0;
    public static int VOFF$y = 1;
    public static int VOFF$graphics$GameSprite$velocityX = 2;
    public static int VOFF$graphics$GameSprite$velocityY = 3;
    public static int VOFF$offsetX = 4;
    public static int VOFF$offsetY = 5;
    public static int VOFF$anim = 6;
    public static int VOFF$spriteImage = 7;
    // bit flags marking which of the eight variables have been set
    int VFLGS$0 = 0;
    /**
     * For x, y, offsetX, offsetY, anim and spriteImage, the loc$ field stays null until the
     * matching loc$ method is first called; after that the location, not the plain field, holds
     * the value.
     */
    @Public @SourceName("x") public float $x = 0.0f;
    @Public @SourceName("x") public FloatVariable loc$x;
    @Public @SourceName("y") public float $y = 0.0f;
    @Public @SourceName("y") public FloatVariable loc$y;
    /**
     * The velocities have no cached location field, so their values live only in these plain
     * fields.
     */
    @ScriptPrivate @SourceName("velocityX") public float $graphics$GameSprite$velocityX = 0.0f;
    @ScriptPrivate @SourceName("velocityY") public float $graphics$GameSprite$velocityY = 0.0f;
    @Public @SourceName("offsetX") public float $offsetX = 0.0f;
    @Public @SourceName("offsetX") public FloatVariable loc$offsetX;
    @Public @SourceName("offsetY") public float $offsetY = 0.0f;
    @Public @SourceName("offsetY") public FloatVariable loc$offsetY;
    @Protected @SourceName("anim") public Animation $anim = null;
    @Protected @SourceName("anim") public ObjectVariable<Animation> loc$anim;
    @Protected @SourceName("spriteImage") public ImageView $spriteImage = null;
    @Protected @SourceName("spriteImage") public ObjectVariable<ImageView> loc$spriteImage;
    /**
     * Filled lazily by GETMAP$javafx$scene$image$ImageView and shared by every instance.
     */
    static short[] MAP$javafx$scene$image$ImageView = null;

    /**
     * Computed once, after the parent count, so this class's eight variables take the last eight
     * slots, from x to spriteImage.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            // For example, if CustomNode counts 20 slots, VCNT$ becomes 28, with x at 20,
            // velocityX at 22, anim at 26 and spriteImage at 27.
            VCNT$ = CustomNode.VCNT$() + 8;
            VOFF$x = VCNT$ - 8;
            VOFF$y = VCNT$ - 7;
            VOFF$graphics$GameSprite$velocityX = VCNT$ - 6;
            VOFF$graphics$GameSprite$velocityY = VCNT$ - 5;
            VOFF$offsetX = VCNT$ - 4;
            VOFF$offsetY = VCNT$ - 3;
            VOFF$anim = VCNT$ - 2;
            VOFF$spriteImage = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Public
    public float getX() {
        return get$x();
    }

    @Public
    public void setX(float x) {
        set$x(x);
    }

    @Public
    public float getY() {
        return get$y();
    }

    @Public
    public void setY(float y) {
        set$y(y);
    }

    @Public
    public float getVelocityX() {
        return get$graphics$GameSprite$velocityX();
    }

    @Public
    public void setVelocityX(float velocityX) {
        set$graphics$GameSprite$velocityX(velocityX);
    }

    @Public
    public float getVelocityY() {
        return get$graphics$GameSprite$velocityY();
    }

    @Public
    public void setVelocityY(float velocityY) {
        set$graphics$GameSprite$velocityY(velocityY);
    }

    @Public
    public void setOffsetX(float offsetX) {
        set$offsetX(offsetX);
    }

    @Public
    public void setOffsetY(float offsetY) {
        set$offsetY(offsetY);
    }

    /**
     * Makes a the current animation, starts it and shows its first image at once.
     */
    @Public
    public void setAnim(Animation a) {
        set$anim(a);
        // A null animation is accepted: nothing is started, and showImage then clears the view's
        // image.
        if (get$anim() != null) {
            get$anim().start();
        }
        showImage();
    }

    /**
     * The width of the animation's current image, 0 without one. It reads the animation, not the
     * view, so it holds before the first update.
     */
    @Public
    public int getWidth() {
        Image image = get$anim() != null ? get$anim().getImage() : null;
        // The cast drops any fraction, so a width of 31.7 gives 31.
        return image != null ? (int) image.get$width() : 0;
    }

    @Public
    public int getHeight() {
        Image image = get$anim() != null ? get$anim().getImage() : null;
        return image != null ? (int) image.get$height() : 0;
    }

    /**
     * Advances the animation by elapsedTime and shows its image. The sprite does not move.
     */
    @Public
    public void update(long elapsedTime) {
        if (get$anim() != null) {
            // Without an animation the elapsed time is simply ignored.
            get$anim().update(elapsedTime);
        }
        showImage();
    }

    @ScriptPrivate
    public void showImage() {
        // Before applyDefaults$ has built the view there is nothing to update; with a null
        // animation the view's image is set to null.
        if (get$spriteImage() != null) {
            get$spriteImage().set$image(get$anim() != null ? get$anim().getImage() : null);
        }
    }

    @Public
    public Node create() {
        // It returns the same ImageView that showImage updates, so image changes made by update
        // appear on screen; it is null if spriteImage was never set.
        return get$spriteImage();
    }

    @Public
    public float get$x() {
        // Once a location exists it holds the value, and $x is no longer read.
        if (loc$x != null) {
            return loc$x.getAsFloat();
        }
        return $x;
    }

    @Public
    public float set$x(float varNewValue$) {
        if (loc$x != null) {
            // The value returned is whatever the location reports after the set, and bit 1 marks x
            // as set either way.
            varNewValue$ = loc$x.setAsFloat(varNewValue$);
            VFLGS$0 |= 1;
            return varNewValue$;
        }
        $x = varNewValue$;
        VFLGS$0 |= 1;
        return $x;
    }

    @Public
    public FloatVariable loc$x() {
        if (loc$x != null) {
            return loc$x;
        }
        // If x was already set, the new location starts with $x; otherwise it is made empty so
        // that a later applyDefaults$ can call setDefault on it.
        loc$x = (VFLGS$0 & 1) != 0 ? FloatVariable.make($x) : FloatVariable.make();
        return loc$x;
    }

    @Public
    public float get$y() {
        if (loc$y != null) {
            return loc$y.getAsFloat();
        }
        return $y;
    }

    @Public
    public float set$y(float varNewValue$) {
        if (loc$y != null) {
            varNewValue$ = loc$y.setAsFloat(varNewValue$);
            VFLGS$0 |= 2;
            return varNewValue$;
        }
        $y = varNewValue$;
        VFLGS$0 |= 2;
        return $y;
    }

    @Public
    public FloatVariable loc$y() {
        if (loc$y != null) {
            return loc$y;
        }
        // The same rule as x, using flag bit 2.
        loc$y = (VFLGS$0 & 2) != 0 ? FloatVariable.make($y) : FloatVariable.make();
        return loc$y;
    }

    @ScriptPrivate
    public float get$graphics$GameSprite$velocityX() {
        return $graphics$GameSprite$velocityX;
    }

    @ScriptPrivate
    public float set$graphics$GameSprite$velocityX(float varNewValue$) {
        $graphics$GameSprite$velocityX = varNewValue$;
        // Bit 4 marks velocityX as set; no location exists to update.
        VFLGS$0 |= 4;
        return $graphics$GameSprite$velocityX;
    }

    @ScriptPrivate
    public FloatVariable loc$graphics$GameSprite$velocityX() {
        // Each call wraps the current value in a new variable that does not follow later sets.
        return FloatVariable.make($graphics$GameSprite$velocityX);
    }

    @ScriptPrivate
    public float get$graphics$GameSprite$velocityY() {
        return $graphics$GameSprite$velocityY;
    }

    @ScriptPrivate
    public float set$graphics$GameSprite$velocityY(float varNewValue$) {
        $graphics$GameSprite$velocityY = varNewValue$;
        VFLGS$0 |= 8;
        return $graphics$GameSprite$velocityY;
    }

    @ScriptPrivate
    public FloatVariable loc$graphics$GameSprite$velocityY() {
        return FloatVariable.make($graphics$GameSprite$velocityY);
    }

    @Public
    public float get$offsetX() {
        if (loc$offsetX != null) {
            return loc$offsetX.getAsFloat();
        }
        return $offsetX;
    }

    @Public
    public float set$offsetX(float varNewValue$) {
        if (loc$offsetX != null) {
            varNewValue$ = loc$offsetX.setAsFloat(varNewValue$);
            VFLGS$0 |= 0x10;
            return varNewValue$;
        }
        $offsetX = varNewValue$;
        VFLGS$0 |= 0x10;
        return $offsetX;
    }

    @Public
    public FloatVariable loc$offsetX() {
        if (loc$offsetX != null) {
            return loc$offsetX;
        }
        // The same rule as x, using flag bit 0x10 for offsetX.
        loc$offsetX = (VFLGS$0 & 0x10) != 0 ? FloatVariable.make($offsetX) : FloatVariable.make();
        return loc$offsetX;
    }

    @Public
    public float get$offsetY() {
        if (loc$offsetY != null) {
            return loc$offsetY.getAsFloat();
        }
        return $offsetY;
    }

    @Public
    public float set$offsetY(float varNewValue$) {
        if (loc$offsetY != null) {
            varNewValue$ = loc$offsetY.setAsFloat(varNewValue$);
            VFLGS$0 |= 0x20;
            return varNewValue$;
        }
        $offsetY = varNewValue$;
        VFLGS$0 |= 0x20;
        return $offsetY;
    }

    @Public
    public FloatVariable loc$offsetY() {
        if (loc$offsetY != null) {
            return loc$offsetY;
        }
        // The same rule, with flag bit 0x20 for offsetY.
        loc$offsetY = (VFLGS$0 & 0x20) != 0 ? FloatVariable.make($offsetY) : FloatVariable.make();
        return loc$offsetY;
    }

    @Protected
    public Animation get$anim() {
        if (loc$anim != null) {
            return loc$anim.get();
        }
        return $anim;
    }

    @Protected
    public Animation set$anim(Animation varNewValue$) {
        if (loc$anim != null) {
            varNewValue$ = loc$anim.set(varNewValue$);
            VFLGS$0 |= 0x40;
            return varNewValue$;
        }
        $anim = varNewValue$;
        VFLGS$0 |= 0x40;
        return $anim;
    }

    @Protected
    public ObjectVariable<Animation> loc$anim() {
        if (loc$anim != null) {
            return loc$anim;
        }
        // The location takes over the value, so the field is cleared.
        loc$anim = (VFLGS$0 & 0x40) != 0 ? ObjectVariable.make($anim) : ObjectVariable.make();
        $anim = null;
        return loc$anim;
    }

    @Protected
    public ImageView get$spriteImage() {
        if (loc$spriteImage != null) {
            return loc$spriteImage.get();
        }
        return $spriteImage;
    }

    @Protected
    public ImageView set$spriteImage(ImageView varNewValue$) {
        if (loc$spriteImage != null) {
            varNewValue$ = loc$spriteImage.set(varNewValue$);
            VFLGS$0 |= 0x80;
            return varNewValue$;
        }
        $spriteImage = varNewValue$;
        VFLGS$0 |= 0x80;
        return $spriteImage;
    }

    @Protected
    public ObjectVariable<ImageView> loc$spriteImage() {
        if (loc$spriteImage != null) {
            return loc$spriteImage;
        }
        // As with anim, the location takes over the value and the plain field is cleared, so
        // get$spriteImage reads only the location from then on.
        loc$spriteImage = (VFLGS$0 & 0x80) != 0 ? ObjectVariable.make($spriteImage) : ObjectVariable.make();
        $spriteImage = null;
        return loc$spriteImage;
    }

    @Override
    public boolean isInitialized$(int varNum$) {
        // Local numbers 0 to 7 map to flag bits 1 to 0x80, in declaration order. Lower numbers
        // belong to CustomNode.
        int varLocalNum$ = varNum$ - (VCNT$ - 8);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        // The 0x1f mask keeps the shift within 0 to 31. For example, offsetY at VCNT$ - 3 gives
        // local number 5 and bit 0x20.
        int varBit$ = varLocalNum$ & 0x1f;
        return (VFLGS$0 & 1 << varBit$) != 0;
    }

    @Override
    public void applyDefaults$(int varNum$) {
        // Each case applies a default only when its flag bit is still clear, so values given in
        // an object literal survive.
        switch (varNum$ - VCNT$) {
            case -8:
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$x != null) {
                        // A location that already exists but was never set gets its default
                        // through the location itself.
                        loc$x.setDefault();
                    } else {
                        // Writing the field's own value back through the setter sets flag bit 1,
                        // so x then reports as initialized with its starting value 0.0f.
                        set$x($x);
                    }
                }
                return;
            case -7:
                if ((VFLGS$0 & 2) == 0) {
                    if (loc$y != null) {
                        loc$y.setDefault();
                    } else {
                        set$y($y);
                    }
                }
                return;
            case -6:
                if ((VFLGS$0 & 4) == 0) {
                    // No location can exist for the velocities, so the setter alone records the
                    // default and sets bit 4.
                    set$graphics$GameSprite$velocityX($graphics$GameSprite$velocityX);
                }
                return;
            case -5:
                if ((VFLGS$0 & 8) == 0) {
                    set$graphics$GameSprite$velocityY($graphics$GameSprite$velocityY);
                }
                return;
            case -4:
                if ((VFLGS$0 & 0x10) == 0) {
                    if (loc$offsetX != null) {
                        loc$offsetX.setDefault();
                    } else {
                        set$offsetX($offsetX);
                    }
                }
                return;
            case -3:
                if ((VFLGS$0 & 0x20) == 0) {
                    if (loc$offsetY != null) {
                        loc$offsetY.setDefault();
                    } else {
                        set$offsetY($offsetY);
                    }
                }
                return;
            case -2:
                if ((VFLGS$0 & 0x40) == 0) {
                    if (loc$anim != null) {
                        loc$anim.setDefault();
                    } else {
                        // This keeps the starting null animation but still sets bit 0x40.
                        set$anim($anim);
                    }
                }
                return;
            case -1:
                {
                    // A view supplied before defaults are applied is kept, and no view is built.
                    if ((VFLGS$0 & 0x80) != 0) {
                        return;
                    }
                    // the view shows the sprite at x + offsetX, y + offsetY
                    ImageView view = new ImageView(true);
                    view.addTriggers$();
                    int viewCount = view.count$();
                    // The map's value for each ImageView slot picks the case below: 1 for the
                    // view's x, 2 for its y, any other value takes that slot's default.
                    short[] viewMap = GETMAP$javafx$scene$image$ImageView();
                    for (int i = 0; i < viewCount; i++) {
                        switch (viewMap[i]) {
                            case 1:
                                {
                                    // Calling loc$x() and loc$offsetX() here creates this sprite's
                                    // locations if they are missing, so from then on x and offsetX
                                    // are read and written through them; BoundComputation id 0
                                    // adds the two.
                                    view.loc$x().bind(false, FloatVariable.make(false,
                                            new BoundComputation(0, loc$x(), loc$offsetX(), null, 3),
                                            new DependencySource[0]));
                                    break;
                                }
                            case 2:
                                {
                                    // The same binding for the view's y, using id 1, which sums y
                                    // and offsetY.
                                    view.loc$y().bind(false, FloatVariable.make(false,
                                            new BoundComputation(1, loc$y(), loc$offsetY(), null, 3),
                                            new DependencySource[0]));
                                    break;
                                }
                            default:
                                view.applyDefaults$(i);
                                break;
                        }
                    }
                    // complete$ runs only after every view slot has been set or defaulted; storing
                    // the view then sets flag bit 0x80.
                    view.complete$();
                    set$spriteImage(view);
                    return;
                }
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    @Override
    public Location loc$(int varNum$) {
        // The numbering matches applyDefaults$: -8 is x and -1 is spriteImage, and any lower slot
        // goes to CustomNode.
        switch (varNum$ - VCNT$) {
            case -8:
                return loc$x();
            case -7:
                return loc$y();
            case -6:
                return loc$graphics$GameSprite$velocityX();
            case -5:
                return loc$graphics$GameSprite$velocityY();
            case -4:
                return loc$offsetX();
            case -3:
                return loc$offsetY();
            case -2:
                return loc$anim();
            case -1:
                return loc$spriteImage();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * Built once and cached. The case numbers in applyDefaults$ follow this list: 1 x, 2 y.
     */
    public static short[] GETMAP$javafx$scene$image$ImageView() {
        // The first call builds the map from ImageView's own slot count and offsets, and later
        // calls reuse it.
        return MAP$javafx$scene$image$ImageView == null
                ? (MAP$javafx$scene$image$ImageView = FXBase.makeInitMap$(ImageView.VCNT$(),
                new int[]{ImageView.VOFF$x, ImageView.VOFF$y})) : MAP$javafx$scene$image$ImageView;
    }

    public void initialize$() {
        // Triggers go first so that values set while defaults are applied are seen; complete$ runs
        // last.
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * The no-argument constructor initializes fully. The boolean one leaves that to the caller.
     */
    public GameSprite() {
        // this(false) runs only the CustomNode constructor, and initialize$ then applies this
        // class's defaults.
        this(false);
        initialize$();
    }

    public GameSprite(boolean dummy) {
        super(dummy);
    }

    // ids: 0 = x + offsetX, 1 = y + offsetY
    private static class BoundComputation<T> extends SBECL<T> {
        public void compute() {
            switch (id) {
                case 0:
                case 1:
                    // Both ids push the sum of the two float locations: arg$0 is the position and
                    // arg$1 the offset, so x 100 with offsetX -16 puts the view at 84.
                    pushValue(((FloatLocation) arg$0).getAsFloat() + ((FloatLocation) arg$1).getAsFloat());
                    break;
                default:
                    break;
            }
        }

        /**
         * The arguments pass unchanged to SBECL; GameSprite always calls this with null for
         * moreArgs.
         */
        private BoundComputation(int id, Object arg0, Object arg1, Object[] moreArgs, int dependents) {
            super(id, arg0, arg1, moreArgs, dependents);
        }
    }
}
