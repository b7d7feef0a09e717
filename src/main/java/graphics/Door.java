/*
 * Defines a sprite with one image, loaded from images/door.png under the class's __DIR__ path and
 * shown as a one-frame animation. Each instance variable gets a number after the superclass's
 * numbers. VCNT$() computes the total once, and isInitialized$, applyDefaults$ and loc$ subtract
 * VCNT$ to tell whether a number belongs to this class, passing any other number up to the
 * superclass. The no-argument constructor runs initialize$, which adds triggers, applies defaults
 * (creating the image) and completes, and postInit$ wraps the loaded image in a new Animation.
 */
package graphics;

import animation.Animation;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.PseudoVariables;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.scene.image.Image;

@Public
public class Door extends GameSprite implements FXObject {
    /**
     * Total variable count including the superclass's variables; -1 means VCNT$() has not yet
     * computed it.
     */
    public static int VCNT$ = -1;
    /**
     * Number of the door variable; VCNT$() replaces the initial 0 with the last slot, VCNT$ - 1.
     */
    public static int VOFF$graphics$Door$door = 0;
    /**
     * Bit 1 records that the door image was assigned through its setter; isInitialized$ reads it.
     */
    int flags = 0;
    @Def
    @ScriptPrivate
    @SourceName("door")
    public Image $graphics$Door$door = null;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__FILE__")
    public static String $__FILE__ = "";
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__DIR__")
    public static String $__DIR__ = "";
    static {
        // Resolves the class's file and directory paths once, at class load. A null from
        // PseudoVariables becomes the empty string, so the String.format in applyDefaults$ never
        // writes the text null into the path.
        try {
            String fileNameValue = PseudoVariables.get__FILE__(Class.forName("graphics.Door"));
            graphics.Door.set$__FILE__((fileNameValue != null ? fileNameValue : ""));
            String dirNameValue = PseudoVariables.get__DIR__(graphics.Door.get$__FILE__());
            graphics.Door.set$__DIR__((dirNameValue != null ? dirNameValue : ""));
        } catch (Throwable error) {
            // Rethrows the original throwable unchanged, including checked ones such as
            // ClassNotFoundException from Class.forName.
            throw rethrow(error);
        }
    }
    
    public static int VCNT$() {
        // Computed lazily so the superclass count is fetched first; e.g. if GameSprite.VCNT$()
        // returns 5, VCNT$ becomes 6 and the door variable is number 5.
        if (VCNT$ == -1) {
            VCNT$ = graphics.GameSprite.VCNT$() + 1;
            VOFF$graphics$Door$door = VCNT$ - 1;
        }
        return VCNT$;
    }
    
    public int count$() {
        return VCNT$();
    }
    
    @Def
    @ScriptPrivate
    public Image get$graphics$Door$door() {
        return $graphics$Door$door;
    }
    
    @Def
    @ScriptPrivate
    public Image set$graphics$Door$door(Image value) {
        $graphics$Door$door = value;
        flags |= 1;
        return $graphics$Door$door;
    }
    
    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$graphics$Door$door() {
        return ObjectVariable.make($graphics$Door$door);
    }
    
    @Static
    @Def
    @ScriptPrivate
    public static String get$__FILE__() {
        return $__FILE__;
    }
    
    @Static
    @Def
    @ScriptPrivate
    public static String set$__FILE__(String value) {
        return $__FILE__ = value;
    }
    
    @Static
    @Def
    @ScriptPrivate
    public static ObjectVariable<String> loc$__FILE__() {
        return ObjectVariable.make($__FILE__);
    }
    
    @Static
    @Def
    @ScriptPrivate
    public static String get$__DIR__() {
        return $__DIR__;
    }
    
    @Static
    @Def
    @ScriptPrivate
    public static String set$__DIR__(String value) {
        return $__DIR__ = value;
    }
    
    @Static
    @Def
    @ScriptPrivate
    public static ObjectVariable<String> loc$__DIR__() {
        return ObjectVariable.make($__DIR__);
    }
    
    public boolean isInitialized$(int varNum) {
        // off is the distance from this class's first variable, and a negative value means the
        // number belongs to a superclass. This reads the VCNT$ field directly, so VCNT$() must
        // already have run, as it does through count$().
        int off = varNum - (VCNT$ - 1);
        if (off < 0) {
            return super.isInitialized$(varNum);
        }
        // With the example count of 6, varNum 5 gives off 0 and bit 1, which is the bit the door
        // setter sets.
        int off2 = off & 63;
        int bit = 1 << off2;
        return (flags & bit) != 0;
    }
    
    public void applyDefaults$(int varNum) {
        // Only -1, the door variable, is handled here; every other number goes to the superclass.
        switch (varNum - VCNT$) {
            case -1:
                {
                    // The dummy constructor lets each of the Image's variables be set one at a
                    // time before complete$ is called.
                    javafx.scene.image.Image image = new javafx.scene.image.Image(true);
                    image.addTriggers$();
                    int limit = image.count$();
                    int voff = javafx.scene.image.Image.VOFF$url;
                    // Walks every Image variable, giving url the door path built from __DIR__ and
                    // letting all the others take their defaults.
                    for (int i = 0; i < limit; ++i) {
                        if (i == voff) {
                            image.set$url(String.format("%simages/door.png", graphics.Door.get$__DIR__()));
                            continue;
                        }
                        image.applyDefaults$(i);
                    }
                    image.complete$();
                    // Goes through the setter so that bit 1 of flags is set.
                    set$graphics$Door$door(image);
                    break;
                }
            default:
                {
                    super.applyDefaults$(varNum);
                    break;
                }
        }
    }
    
    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -1:
                return loc$graphics$Door$door();
            default:
                return super.loc$(varNum);
        }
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
     * The no-argument constructor is the one that performs full initialization.
     */
    public Door() {
        this(false);
        initialize$();
    }
    
    /**
     * Only chains to the superclass and does not call initialize$, leaving that to the caller.
     */
    public Door(boolean dummy) {
        super(dummy);
    }
    
    public void postInit$() {
        super.postInit$();
        // Runs after the superclass's post-initialization and replaces the inherited anim variable
        // with a fresh Animation.
        set$anim(new Animation());
        if (get$anim() != null) {
            // The door image becomes the only frame, with a duration argument of 100.
            get$anim().addFrame(get$graphics$Door$door(), 100L);
        }
    }
    
    /**
     * The unchecked cast to T is erased, so x is thrown as is. The declared return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable x) throws T {
        throw (T)x;
    }
}
