/*
 * Models an enemy that moves about on its own: while its state is normal, it picks a random axis
 * direction at maximum speed whenever it collides or is found standing still. It also carries four
 * images whose defaults are loaded from paths under the script directory. The four image variables
 * occupy the last four slots after the superclass's slots, so VCNT$() must run before the offsets,
 * isInitialized$, applyDefaults$ and loc$ give correct answers. Each setter records its variable
 * in a bit of flags, which isInitialized$ reads back. The static block fills __FILE__ and then
 * __DIR__, and the image URLs are built from __DIR__.
 */
package graphics;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.PseudoVariables;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.scene.image.Image;

@Public
public class Baddy extends graphics.GameObject implements FXObject {
    /**
     * Total slot count, which stays -1 until VCNT$() first computes it.
     */
    public static int VCNT$ = -1;
    /**
     * These offsets keep these initial values until VCNT$() rewrites them to absolute slot
     * numbers.
     */
    public static int VOFF$dead2 = 0;
    public static int VOFF$dead3 = 1;
    public static int VOFF$dead4 = 2;
    public static int VOFF$dead5 = 3;
    /**
     * One bit per image variable that has been set: 1 for dead2, 2 for dead3, 4 for dead4, 8 for
     * dead5.
     */
    int flags = 0;
    @SourceName("dead2")
    @Def
    @Protected
    public javafx.scene.image.Image $dead2 = null;
    @SourceName("dead3")
    @Def
    @Protected
    public javafx.scene.image.Image $dead3 = null;
    @SourceName("dead4")
    @Def
    @Protected
    public javafx.scene.image.Image $dead4 = null;
    @SourceName("dead5")
    @Def
    @Protected
    public javafx.scene.image.Image $dead5 = null;
    @Static
    @ScriptPrivate
    @SourceName("__FILE__")
    @Def
    public static java.lang.String $__FILE__ = "";
    @Static
    @ScriptPrivate
    @SourceName("__DIR__")
    @Def
    public static java.lang.String $__DIR__ = "";

    static {
        // __FILE__ is set first because __DIR__ is derived from it through get$__FILE__(); a null
        // from either lookup is replaced by an empty string.
        try {
            String file = PseudoVariables.get__FILE__(Class.forName("graphics.Baddy"));
            set$__FILE__(file != null ? file : "");
            String dir = PseudoVariables.get__DIR__(get$__FILE__());
            set$__DIR__(dir != null ? dir : "");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Always scores zero for this type.
     */
    public @Public int getScore() {
        return 0;
    }
    
    /**
     * Re-picks a direction only when the object is in the normal state and both velocity
     * components are exactly zero, so an enemy that is moving or not in the normal state keeps its
     * course.
     */
    public @Override @Public void notifyVisible() {
        if (((getState() == GameObject.get$STATE_NORMAL()) && (getVelocityX() == 0.0f)) && (getVelocityY() == 0.0f)) changeDirection();
    }
    
    /**
     * Lets the superclass handle the collision first, then turns; changeDirection does nothing if
     * the state is no longer normal by then.
     */
    public @Override @Public void collide() {
        super.collide();
        changeDirection();
    }
    
    /**
     * Splits a random value in [0, 1) into four equal ranges: below 0.25 moves +x, below 0.5 moves
     * -y, below 0.75 moves -x, and the rest moves +y. For example, 0.6 sets velocityX to
     * -maxSpeed. Only one component is written, and the other keeps its previous value.
     */
    public @ScriptPrivate void changeDirection() {
        float dec = 0.0f;
        if (getState() != GameObject.get$STATE_NORMAL()) return;
        dec = (float)javafx.util.Math.random();
        if (dec < 0.25f) {
            setVelocityX(getMaxSpeed());
        } else if (dec >= 0.25f && dec < 0.5f) {
            setVelocityY(-getMaxSpeed());
        } else if (dec >= 0.5f && dec < 0.75f) {
            setVelocityX(-getMaxSpeed());
        } else {
            setVelocityY(getMaxSpeed());
        }
    }
    
    /**
     * Computed lazily, once: if GameObject.VCNT$() returns 10, VCNT$ becomes 14 and dead2 through
     * dead5 get slots 10, 11, 12 and 13.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = graphics.GameObject.VCNT$() + 4;
            VOFF$dead2 = VCNT$ - 4;
            VOFF$dead3 = VCNT$ - 3;
            VOFF$dead4 = VCNT$ - 2;
            VOFF$dead5 = VCNT$ - 1;
        }
        return VCNT$;
    }
    
    public int count$() {
        return VCNT$();
    }
    
    @Def
    @Protected
    public javafx.scene.image.Image get$dead2() {
        return $dead2;
    }
    
    /**
     * Each setter stores the value, marks its bit in flags and returns the stored image.
     */
    @Def
    @Protected
    public javafx.scene.image.Image set$dead2(javafx.scene.image.Image newDead2) {
        $dead2 = newDead2;
        flags |= 1;
        return $dead2;
    }
    
    /**
     * Builds a Location from the field's current value with ObjectVariable.make.
     */
    @Def
    @Protected
    public ObjectVariable<javafx.scene.image.Image> loc$dead2() {
        return ObjectVariable.make($dead2);
    }
    
    @Def
    @Protected
    public javafx.scene.image.Image get$dead3() {
        return $dead3;
    }
    
    @Def
    @Protected
    public javafx.scene.image.Image set$dead3(javafx.scene.image.Image newDead3) {
        $dead3 = newDead3;
        flags |= 2;
        return $dead3;
    }
    
    @Def
    @Protected
    public ObjectVariable<javafx.scene.image.Image> loc$dead3() {
        return ObjectVariable.make($dead3);
    }
    
    @Def
    @Protected
    public javafx.scene.image.Image get$dead4() {
        return $dead4;
    }
    
    @Def
    @Protected
    public javafx.scene.image.Image set$dead4(javafx.scene.image.Image newDead4) {
        $dead4 = newDead4;
        flags |= 4;
        return $dead4;
    }
    
    @Def
    @Protected
    public ObjectVariable<javafx.scene.image.Image> loc$dead4() {
        return ObjectVariable.make($dead4);
    }
    
    @Def
    @Protected
    public javafx.scene.image.Image get$dead5() {
        return $dead5;
    }
    
    @Def
    @Protected
    public javafx.scene.image.Image set$dead5(javafx.scene.image.Image newDead5) {
        $dead5 = newDead5;
        flags |= 8;
        return $dead5;
    }
    
    @Def
    @Protected
    public ObjectVariable<javafx.scene.image.Image> loc$dead5() {
        return ObjectVariable.make($dead5);
    }
    
    @Static
    @ScriptPrivate
    @Def
    public static java.lang.String get$__FILE__() {
        return $__FILE__;
    }
    
    @Static
    @ScriptPrivate
    @Def
    public static java.lang.String set$__FILE__(java.lang.String newFileName) {
        $__FILE__ = newFileName;
        return newFileName;
    }
    
    @Static
    @ScriptPrivate
    @Def
    public static ObjectVariable<java.lang.String> loc$__FILE__() {
        return ObjectVariable.make($__FILE__);
    }
    
    @Static
    @ScriptPrivate
    @Def
    public static java.lang.String get$__DIR__() {
        return $__DIR__;
    }
    
    @Static
    @ScriptPrivate
    @Def
    public static java.lang.String set$__DIR__(java.lang.String newDirName) {
        $__DIR__ = newDirName;
        return newDirName;
    }
    
    @Static
    @ScriptPrivate
    @Def
    public static ObjectVariable<java.lang.String> loc$__DIR__() {
        return ObjectVariable.make($__DIR__);
    }
    
    public boolean isInitialized$(final int varNum) {
        // Slots below this class's first slot are handed to the superclass. For example, with
        // VCNT$ at 14, slot 12 gives varNum$ 2 and tests mask 4, which is the dead4 bit.
        int varNum$ = varNum - (VCNT$ - 4);
        if (varNum$ < 0) return super.isInitialized$(varNum);
        varNum$ = (varNum$ & 31);
        final int mask$ = 1 << varNum$;
        return (flags & mask$) != 0;
    }
    
    /**
     * Switches on the slot relative to the end of the count: -4 through -1 are dead2 through
     * dead5, and any other value goes to the superclass.
     */
    public void applyDefaults$(final int varNum) {
        switch (varNum - VCNT$) {
            case -4: {
                // Builds the image in order: create it with the boolean constructor, add triggers,
                // fill every image slot, complete it, then store it through the setter so the flag
                // bit is set.
                final Image image = new Image(true);
                image.addTriggers$();
                final int count$ = image.count$();
                final int off$ = Image.VOFF$url;
                int varNum$ = 0;
                while (varNum$ < count$) {
                    // The url slot gets a path formed by appending images/... to __DIR__; every
                    // other slot takes the image's own default.
                    if (varNum$ == off$) image.set$url(String.format("%simages/enemy_dead_02.png", get$__DIR__())); else image.applyDefaults$(varNum$);
                    varNum$++;
                }
                image.complete$();
                set$dead2(image);
            }
            break;
            case -3: {
                final Image image = new Image(true);
                image.addTriggers$();
                final int count$ = image.count$();
                final int off$ = Image.VOFF$url;
                int varNum$ = 0;
                while (varNum$ < count$) {
                    if (varNum$ == off$) image.set$url(String.format("%simages/enemy_dead_03.png", get$__DIR__())); else image.applyDefaults$(varNum$);
                    varNum$++;
                }
                image.complete$();
                set$dead3(image);
            }
            break;
            case -2: {
                final Image image = new Image(true);
                image.addTriggers$();
                final int count$ = image.count$();
                final int off$ = Image.VOFF$url;
                int varNum$ = 0;
                while (varNum$ < count$) {
                    if (varNum$ == off$) image.set$url(String.format("%simages/enemy_dead_04.png", get$__DIR__())); else image.applyDefaults$(varNum$);
                    varNum$++;
                }
                image.complete$();
                set$dead4(image);
            }
            break;
            case -1: {
                final Image image = new Image(true);
                image.addTriggers$();
                final int count$ = image.count$();
                final int off$ = Image.VOFF$url;
                int varNum$ = 0;
                while (varNum$ < count$) {
                    if (varNum$ == off$) image.set$url(String.format("%simages/enemy_dead_05.png", get$__DIR__())); else image.applyDefaults$(varNum$);
                    varNum$++;
                }
                image.complete$();
                set$dead5(image);
            }
            break;
            default: {
                super.applyDefaults$(varNum);
            }
        }
    }
    
    /**
     * Maps the same relative slots, -4 through -1, to the dead2 through dead5 locations; any other
     * slot goes to the superclass.
     */
    public Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -4: {
                return loc$dead2();
            }
            case -3: {
                return loc$dead3();
            }
            case -2: {
                return loc$dead4();
            }
            case -1: {
                return loc$dead5();
            }
        }
        return super.loc$(varNum);
    }
    
    /**
     * Triggers are added before defaults are applied, and complete$ runs last.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }
    
    /**
     * Builds the object without initialization, then runs initialize$ once.
     */
    public Baddy() {
        this(false);
        initialize$();
    }
    
    /**
     * Passes the flag to the superclass and does no initialization itself, leaving initialize$ to
     * the caller.
     */
    public Baddy(final boolean dummy) {
        super(dummy);
    }
    
    /**
     * Runs the superclass's post-init first, then sets DIE_TIME to 1000.
     */
    public void postInit$() {
        super.postInit$();
        set$DIE_TIME(1000);
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through the static initializer.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
