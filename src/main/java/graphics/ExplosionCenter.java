/*
 * Extends the timed explosion with five per-instance variables, a level and four center images,
 * plus static script path values. Each variable has a getter, a setter that records it in the
 * VFLGS$0 bit mask, and a location accessor. Each is addressed by an index offset from the
 * inherited variable count. applyDefaults$(int) builds each center image from the script directory
 * and a fixed file name, and postInit$ then chains the four images into a seven-frame animation,
 * so the images must be assigned before postInit$ reads them.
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
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.scene.image.Image;

/**
 * Class that represents an Explosions center
 * 
 */
@Public
public class ExplosionCenter extends Explosion implements FXObject {
    /**
     * Cached total variable count including inherited ones; stays -1 until VCNT$() first runs.
     */
    public static int VCNT$ = -1;
    /**
     * Absolute indexes of the five own variables; these starting values are replaced when VCNT$()
     * first computes the count.
     */
    public static int VOFF$level = 0;
    public static int VOFF$graphics$ExplosionCenter$center1 = 1;
    public static int VOFF$graphics$ExplosionCenter$center2 = 2;
    public static int VOFF$graphics$ExplosionCenter$center3 = 3;
    public static int VOFF$graphics$ExplosionCenter$center4 = 4;
    /**
     * Assignment bits in declaration order: 1 for level, then 2, 4, 8 and 0x10 for center1 to
     * center4. A set bit means the variable has been assigned.
     */
    int VFLGS$0 = 0;

    /**
     * Explosion level
     */
    @Public
    @SourceName("level")
    public int $level = 0;
    /**
     * Null until loc$level() is first called; afterwards get$level and set$level go through it
     * instead of $level.
     */
    @Public
    @SourceName("level")
    public IntVariable loc$level;

    /**
     * First image of explosion center
     */
    @Def
    @ScriptPrivate
    @SourceName("center1")
    public Image $graphics$ExplosionCenter$center1 = null;
    /**
     * Second image of explosion center
     */
    @Def
    @ScriptPrivate
    @SourceName("center2")
    public Image $graphics$ExplosionCenter$center2 = null;
    /**
     * Third image of explosion center
     */
    @Def
    @ScriptPrivate
    @SourceName("center3")
    public Image $graphics$ExplosionCenter$center3 = null;
    /**
     * Fourth image of explosion center
     */
    @Def
    @ScriptPrivate
    @SourceName("center4")
    public Image $graphics$ExplosionCenter$center4 = null;
    /**
     * Filled by the static initializer below; a null lookup is stored as an empty string.
     */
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
        // Class.forName can throw a checked exception, and rethrow$ passes any failure on
        // unchecked, so loading this class fails with it.
        try {
            String file = PseudoVariables.get__FILE__(Class.forName("graphics.ExplosionCenter"));
            set$__FILE__(file != null ? file : "");
            String dir = PseudoVariables.get__DIR__(get$__FILE__());
            set$__DIR__(dir != null ? dir : "");
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Own variables take the last five slots. For example, if Explosion.VCNT$() returned 10, the
     * count becomes 15, and level and center1 to center4 take indexes 10 to 14.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Explosion.VCNT$() + 5;
            VOFF$level = VCNT$ - 5;
            VOFF$graphics$ExplosionCenter$center1 = VCNT$ - 4;
            VOFF$graphics$ExplosionCenter$center2 = VCNT$ - 3;
            VOFF$graphics$ExplosionCenter$center3 = VCNT$ - 2;
            VOFF$graphics$ExplosionCenter$center4 = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Public
    public int get$level() {
        if (loc$level != null) {
            return loc$level.getAsInt();
        }
        return $level;
    }

    /**
     * Both paths set bit 1, so applyDefaults$(int) later leaves an explicitly set level alone.
     * When a variable is bound, the value returned is the one it stored.
     */
    @Public
    public int set$level(int varNewValue$) {
        if (loc$level != null) {
            varNewValue$ = loc$level.setAsInt(varNewValue$);
            VFLGS$0 |= 1;
            return varNewValue$;
        }
        $level = varNewValue$;
        VFLGS$0 |= 1;
        return $level;
    }

    @Public
    public IntVariable loc$level() {
        if (loc$level != null) {
            return loc$level;
        }
        // A level already assigned seeds the new variable; otherwise the variable is made without
        // a value.
        loc$level = (VFLGS$0 & 1) != 0 ? IntVariable.make($level) : IntVariable.make();
        return loc$level;
    }

    @Def
    @ScriptPrivate
    public Image get$graphics$ExplosionCenter$center1() {
        return $graphics$ExplosionCenter$center1;
    }

    @Def
    @ScriptPrivate
    public Image set$graphics$ExplosionCenter$center1(Image varNewValue$) {
        $graphics$ExplosionCenter$center1 = varNewValue$;
        VFLGS$0 |= 2;
        return $graphics$ExplosionCenter$center1;
    }

    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$graphics$ExplosionCenter$center1() {
        // The matching setter assigns only the field and never writes a variable created here.
        return ObjectVariable.make($graphics$ExplosionCenter$center1);
    }

    @Def
    @ScriptPrivate
    public Image get$graphics$ExplosionCenter$center2() {
        return $graphics$ExplosionCenter$center2;
    }

    @Def
    @ScriptPrivate
    public Image set$graphics$ExplosionCenter$center2(Image varNewValue$) {
        $graphics$ExplosionCenter$center2 = varNewValue$;
        VFLGS$0 |= 4;
        return $graphics$ExplosionCenter$center2;
    }

    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$graphics$ExplosionCenter$center2() {
        return ObjectVariable.make($graphics$ExplosionCenter$center2);
    }

    @Def
    @ScriptPrivate
    public Image get$graphics$ExplosionCenter$center3() {
        return $graphics$ExplosionCenter$center3;
    }

    @Def
    @ScriptPrivate
    public Image set$graphics$ExplosionCenter$center3(Image varNewValue$) {
        $graphics$ExplosionCenter$center3 = varNewValue$;
        VFLGS$0 |= 8;
        return $graphics$ExplosionCenter$center3;
    }

    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$graphics$ExplosionCenter$center3() {
        return ObjectVariable.make($graphics$ExplosionCenter$center3);
    }

    @Def
    @ScriptPrivate
    public Image get$graphics$ExplosionCenter$center4() {
        return $graphics$ExplosionCenter$center4;
    }

    @Def
    @ScriptPrivate
    public Image set$graphics$ExplosionCenter$center4(Image varNewValue$) {
        $graphics$ExplosionCenter$center4 = varNewValue$;
        VFLGS$0 |= 0x10;
        return $graphics$ExplosionCenter$center4;
    }

    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$graphics$ExplosionCenter$center4() {
        return ObjectVariable.make($graphics$ExplosionCenter$center4);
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
    public static String set$__FILE__(String varNewValue$) {
        $__FILE__ = varNewValue$;
        return varNewValue$;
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
    public static String set$__DIR__(String varNewValue$) {
        $__DIR__ = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @ScriptPrivate
    public static ObjectVariable<String> loc$__DIR__() {
        return ObjectVariable.make($__DIR__);
    }

    @Override
    public boolean isInitialized$(int varNum$) {
        // Reads the static VCNT$ directly, so VCNT$() must already have run; count$() is one way
        // to trigger it. Example: varNum VCNT$ - 2 gives local index 3, bit 8, which is center3. A
        // negative local index belongs to a superclass.
        int varLocalNum$ = varNum$ - (VCNT$ - 5);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        int varBit$ = varLocalNum$ & 0x1f;
        return (VFLGS$0 & 1 << varBit$) != 0;
    }

    @Override
    public void applyDefaults$(int varNum$) {
        // Offsets -5 to -1 are this class's variables, in declaration order; any other index is
        // handled by the superclass.
        switch (varNum$ - VCNT$) {
            case -5:
                // Level gets its default only if it has not been set. Writing it back to its own
                // value through the setter marks it assigned.
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$level != null) {
                        loc$level.setDefault();
                    } else {
                        set$level($level);
                    }
                }
                return;
            case -4:
                {
                    // The image is built with the non-initializing constructor and set up by hand.
                    // Each Image variable gets its default except url, which is formed from
                    // __DIR__ and the file name, and complete$ runs last. Unlike level, no flag is
                    // checked here, so each call replaces the image.
                    Image image = new Image(true);
                    image.addTriggers$();
                    int count = image.count$();
                    int urlOffset = Image.VOFF$url;
                    for (int i = 0; i < count; i++) {
                        if (i == urlOffset) {
                            image.set$url(String.format("%simages/explosion_weak_center.png", get$__DIR__()));
                        } else {
                            image.applyDefaults$(i);
                        }
                    }
                    image.complete$();
                    // Storing through the setter sets bit 2, so isInitialized$ then reports
                    // center1 as assigned.
                    set$graphics$ExplosionCenter$center1(image);
                    return;
                }
            case -3:
                {
                    Image image = new Image(true);
                    image.addTriggers$();
                    int count = image.count$();
                    int urlOffset = Image.VOFF$url;
                    for (int i = 0; i < count; i++) {
                        if (i == urlOffset) {
                            image.set$url(String.format("%simages/explosion_center_1.png", get$__DIR__()));
                        } else {
                            image.applyDefaults$(i);
                        }
                    }
                    image.complete$();
                    // Same construction as center1 with the next file name; the setter marks bit
                    // 4.
                    set$graphics$ExplosionCenter$center2(image);
                    return;
                }
            case -2:
                {
                    Image image = new Image(true);
                    image.addTriggers$();
                    int count = image.count$();
                    int urlOffset = Image.VOFF$url;
                    for (int i = 0; i < count; i++) {
                        if (i == urlOffset) {
                            image.set$url(String.format("%simages/explosion_center_2.png", get$__DIR__()));
                        } else {
                            image.applyDefaults$(i);
                        }
                    }
                    image.complete$();
                    // Same construction again; the setter marks bit 8.
                    set$graphics$ExplosionCenter$center3(image);
                    return;
                }
            case -1:
                {
                    Image image = new Image(true);
                    image.addTriggers$();
                    int count = image.count$();
                    int urlOffset = Image.VOFF$url;
                    for (int i = 0; i < count; i++) {
                        if (i == urlOffset) {
                            image.set$url(String.format("%simages/explosion_center_3.png", get$__DIR__()));
                        } else {
                            image.applyDefaults$(i);
                        }
                    }
                    image.complete$();
                    // Last center image; the setter marks bit 0x10, completing all five bits.
                    set$graphics$ExplosionCenter$center4(image);
                    return;
                }
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    @Override
    public Location loc$(int varNum$) {
        // Uses the same offsets as applyDefaults$(int), so an index maps to the same variable in
        // both methods.
        switch (varNum$ - VCNT$) {
            case -5:
                return loc$level();
            case -4:
                return loc$graphics$ExplosionCenter$center1();
            case -3:
                return loc$graphics$ExplosionCenter$center2();
            case -2:
                return loc$graphics$ExplosionCenter$center3();
            case -1:
                return loc$graphics$ExplosionCenter$center4();
            default:
                return super.loc$(varNum$);
        }
    }

    @Override
    public void initialize$() {
        // Triggers come before defaults and complete$ comes last, the same order
        // applyDefaults$(int) uses for each Image it builds.
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public ExplosionCenter() {
        // Chains to the boolean constructor rather than Explosion(), so initialize$ runs only
        // once, here.
        this(false);
        initialize$();
    }

    /**
     * Constructs the object without initializing its variables.
     */
    public ExplosionCenter(boolean dummy) {
        super(dummy);
    }

    /**
     * Create new Explosion center
     */
    @Override
    public void postInit$() {
        // The superclass post-init sets DIE_TIME to 800. The seven frames below last 7 × 100 =
        // 700, so the sequence fits before the timeout in Explosion.update marks the object dead.
        super.postInit$();

        // Frames play forward and then back to the first image
        set$anim(new Animation());
        // get$anim() is checked again before each addFrame, so if the animation is null no frame
        // is added instead of the call failing.
        if (get$anim() != null) {
            get$anim().addFrame(get$graphics$ExplosionCenter$center1(), 100L);
        }
        if (get$anim() != null) {
            get$anim().addFrame(get$graphics$ExplosionCenter$center2(), 100L);
        }
        if (get$anim() != null) {
            get$anim().addFrame(get$graphics$ExplosionCenter$center3(), 100L);
        }
        if (get$anim() != null) {
            get$anim().addFrame(get$graphics$ExplosionCenter$center4(), 100L);
        }
        if (get$anim() != null) {
            get$anim().addFrame(get$graphics$ExplosionCenter$center3(), 100L);
        }
        if (get$anim() != null) {
            get$anim().addFrame(get$graphics$ExplosionCenter$center2(), 100L);
        }
        if (get$anim() != null) {
            get$anim().addFrame(get$graphics$ExplosionCenter$center1(), 100L);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
