/*
 * Defines a Baddy subclass whose own state is seven frame images, kept in numbered variable slots
 * placed after Baddy's. VCNT$ fixes those slot numbers once. isInitialized$, applyDefaults$ and
 * loc$ turn a global variable number into one of the seven slots by subtracting the total count,
 * and pass lower numbers to Baddy. The no-argument constructor runs addTriggers$, applyDefaults$
 * and complete$ in that order. Defaults load each image from a path built on __DIR__, which the
 * static initializer fills before any instance exists. postInit$ then groups the images into
 * right, left and dead animations with fixed frame times.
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

/**
 * Baddy with fixed score and speed. Its seven images feed the left, right and dead animations
 * built in postInit$.
 */
@Public
public class PurpleBaddy extends Baddy implements FXObject {
    /**
     * Shared by all instances. isInitialized$, applyDefaults$ and loc$ read this field directly
     * rather than calling VCNT$(), so they see the real count only after VCNT$() has run once, for
     * example through count$().
     */
    public static int VCNT$ = -1;
    /**
     * VCNT$() overwrites these slot numbers with positions after Baddy's variables; left1 to dead1
     * stay consecutive and in this order, which the switch cases depend on.
     */
    public static int VOFF$graphics$PurpleBaddy$left1 = 0;
    public static int VOFF$graphics$PurpleBaddy$left2 = 1;
    public static int VOFF$graphics$PurpleBaddy$left3 = 2;
    public static int VOFF$graphics$PurpleBaddy$right1 = 3;
    public static int VOFF$graphics$PurpleBaddy$right2 = 4;
    public static int VOFF$graphics$PurpleBaddy$right3 = 5;
    public static int VOFF$graphics$PurpleBaddy$dead1 = 6;
    /**
     * Bit set of the image slots assigned so far. It starts at 0, so isInitialized$ reports every
     * image slot as unset until its setter runs.
     */
    int flags = 0;
    /**
     * The seven image fields start null and get their Image in applyDefaults$. postInit$ reads
     * them, so it needs the defaults to have run first.
     */
    @Def
    @ScriptPrivate
    @SourceName("left1")
    public Image $graphics$PurpleBaddy$left1 = null;
    @Def
    @ScriptPrivate
    @SourceName("left2")
    public Image $graphics$PurpleBaddy$left2 = null;
    @Def
    @ScriptPrivate
    @SourceName("left3")
    public Image $graphics$PurpleBaddy$left3 = null;
    @Def
    @ScriptPrivate
    @SourceName("right1")
    public Image $graphics$PurpleBaddy$right1 = null;
    @Def
    @ScriptPrivate
    @SourceName("right2")
    public Image $graphics$PurpleBaddy$right2 = null;
    @Def
    @ScriptPrivate
    @SourceName("right3")
    public Image $graphics$PurpleBaddy$right3 = null;
    @Def
    @ScriptPrivate
    @SourceName("dead1")
    public Image $graphics$PurpleBaddy$dead1 = null;
    /**
     * Set once in the static initializer and used only to derive __DIR__.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__FILE__")
    public static String $__FILE__ = "";
    /**
     * Prefix put in front of every image path in applyDefaults$ through the %s in each format
     * string.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__DIR__")
    public static String $__DIR__ = "";
    static {
        // A missing file or directory value becomes an empty string, so image paths never start
        // with "null".
        try {
            // Class.forName can throw the checked ClassNotFoundException, which is one reason the
            // block is wrapped in try.
            String fileNameValue = PseudoVariables.get__FILE__(Class.forName("graphics.PurpleBaddy"));
            graphics.PurpleBaddy.set$__FILE__((fileNameValue != null ? fileNameValue : ""));
            // The directory is derived from the __FILE__ value after its null check, so it is
            // never asked about a null file.
            String dirNameValue = PseudoVariables.get__DIR__(graphics.PurpleBaddy.get$__FILE__());
            graphics.PurpleBaddy.set$__DIR__((dirNameValue != null ? dirNameValue : ""));
        } catch (Throwable error) {
            // Rethrows any failure unchecked, checked exceptions included.
            throw rethrow(error);
        }
    }
    
    @Public
    public int getScore() {
        // Fixed score for this baddy type.
        return 400;
    }
    
    @Public
    public float getMaxSpeed() {
        // Fixed maximum speed for this baddy type.
        return 0.04F;
    }
    
    /**
     * Computed once; -1 means not yet computed. The seven images take the last seven slots in
     * declaration order. If Baddy.VCNT$() returns 20, VCNT$ is 27, left1 gets 20 and dead1 26. The
     * field initializers 0 to 6 are placeholders until this runs.
     */
    public static int VCNT$() {
        // The guard makes the count and the offset assignments happen once per class; later calls
        // only return the cached count.
        if (VCNT$ == -1) {
            VCNT$ = graphics.Baddy.VCNT$() + 7;
            VOFF$graphics$PurpleBaddy$left1 = VCNT$ - 7;
            VOFF$graphics$PurpleBaddy$left2 = VCNT$ - 6;
            VOFF$graphics$PurpleBaddy$left3 = VCNT$ - 5;
            VOFF$graphics$PurpleBaddy$right1 = VCNT$ - 4;
            VOFF$graphics$PurpleBaddy$right2 = VCNT$ - 3;
            VOFF$graphics$PurpleBaddy$right3 = VCNT$ - 2;
            VOFF$graphics$PurpleBaddy$dead1 = VCNT$ - 1;
        }
        return VCNT$;
    }
    
    /**
     * Reports the total variable count including all superclass variables.
     */
    public int count$() {
        return VCNT$();
    }
    
    @Def
    @ScriptPrivate
    public Image get$graphics$PurpleBaddy$left1() {
        return $graphics$PurpleBaddy$left1;
    }
    
    @Def
    @ScriptPrivate
    public Image set$graphics$PurpleBaddy$left1(Image value) {
        $graphics$PurpleBaddy$left1 = value;
        // Each image setter sets its own flag bit: left1 1, left2 2, left3 4, right1 8, right2 16,
        // right3 32, dead1 64. This must match the offsets in isInitialized$.
        flags |= 1;
        return $graphics$PurpleBaddy$left1;
    }
    
    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$graphics$PurpleBaddy$left1() {
        // Wraps the field's current value in a new ObjectVariable on each call, as do the other
        // six loc$ accessors, so the result does not follow later set$ calls.
        return ObjectVariable.make($graphics$PurpleBaddy$left1);
    }
    
    @Def
    @ScriptPrivate
    public Image get$graphics$PurpleBaddy$left2() {
        return $graphics$PurpleBaddy$left2;
    }
    
    @Def
    @ScriptPrivate
    public Image set$graphics$PurpleBaddy$left2(Image value) {
        $graphics$PurpleBaddy$left2 = value;
        flags |= 2;
        return $graphics$PurpleBaddy$left2;
    }
    
    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$graphics$PurpleBaddy$left2() {
        return ObjectVariable.make($graphics$PurpleBaddy$left2);
    }
    
    @Def
    @ScriptPrivate
    public Image get$graphics$PurpleBaddy$left3() {
        return $graphics$PurpleBaddy$left3;
    }
    
    @Def
    @ScriptPrivate
    public Image set$graphics$PurpleBaddy$left3(Image value) {
        $graphics$PurpleBaddy$left3 = value;
        flags |= 4;
        return $graphics$PurpleBaddy$left3;
    }
    
    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$graphics$PurpleBaddy$left3() {
        return ObjectVariable.make($graphics$PurpleBaddy$left3);
    }
    
    @Def
    @ScriptPrivate
    public Image get$graphics$PurpleBaddy$right1() {
        return $graphics$PurpleBaddy$right1;
    }
    
    @Def
    @ScriptPrivate
    public Image set$graphics$PurpleBaddy$right1(Image value) {
        $graphics$PurpleBaddy$right1 = value;
        flags |= 8;
        return $graphics$PurpleBaddy$right1;
    }
    
    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$graphics$PurpleBaddy$right1() {
        return ObjectVariable.make($graphics$PurpleBaddy$right1);
    }
    
    @Def
    @ScriptPrivate
    public Image get$graphics$PurpleBaddy$right2() {
        return $graphics$PurpleBaddy$right2;
    }
    
    @Def
    @ScriptPrivate
    public Image set$graphics$PurpleBaddy$right2(Image value) {
        $graphics$PurpleBaddy$right2 = value;
        flags |= 16;
        return $graphics$PurpleBaddy$right2;
    }
    
    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$graphics$PurpleBaddy$right2() {
        return ObjectVariable.make($graphics$PurpleBaddy$right2);
    }
    
    @Def
    @ScriptPrivate
    public Image get$graphics$PurpleBaddy$right3() {
        return $graphics$PurpleBaddy$right3;
    }
    
    @Def
    @ScriptPrivate
    public Image set$graphics$PurpleBaddy$right3(Image value) {
        $graphics$PurpleBaddy$right3 = value;
        flags |= 32;
        return $graphics$PurpleBaddy$right3;
    }
    
    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$graphics$PurpleBaddy$right3() {
        return ObjectVariable.make($graphics$PurpleBaddy$right3);
    }
    
    @Def
    @ScriptPrivate
    public Image get$graphics$PurpleBaddy$dead1() {
        return $graphics$PurpleBaddy$dead1;
    }
    
    @Def
    @ScriptPrivate
    public Image set$graphics$PurpleBaddy$dead1(Image value) {
        $graphics$PurpleBaddy$dead1 = value;
        flags |= 64;
        return $graphics$PurpleBaddy$dead1;
    }
    
    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$graphics$PurpleBaddy$dead1() {
        return ObjectVariable.make($graphics$PurpleBaddy$dead1);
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
        // A plain assignment with no flag bit; isInitialized$ tracks only the seven image slots.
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
    
    /**
     * With VCNT$ at 27, variable 26 gives offset 6 and bit 64, the dead1 flag. Variable 19 gives
     * -1 and is answered by Baddy.
     */
    public boolean isInitialized$(int varNum) {
        // Offsets 0 to 6 are this class's images; lower variable numbers are delegated to Baddy.
        int off = varNum - (VCNT$ - 7);
        if (off < 0) {
            return super.isInitialized$(varNum);
        }
        // Keeps the shift amount within 0 to 63. Offsets 0 to 6 pass through unchanged.
        int off2 = off & 63;
        // Offset 3, right1, gives bit 8, matching the flag set$graphics$PurpleBaddy$right1 sets.
        int bit = 1 << off2;
        // True only after the matching setter has run; assigning the field directly would leave
        // its bit clear.
        return (flags & bit) != 0;
    }
    
    /**
     * Each case builds one Image and stores it through that slot's setter. Cases -6 to -1 repeat
     * case -7 with another file and setter. A new image slot therefore needs a case here, a case
     * in loc$, an offset in VCNT$ and its own flag bit.
     */
    public void applyDefaults$(int varNum) {
        // Cases -7 to -1 follow slot order. left1 to left3 load purple_01 to purple_03, right1 to
        // right3 purple_04 to purple_06, dead1 purple_dead_01. Any other number goes to Baddy.
        switch (varNum - VCNT$) {
            case -7:
                {
                    // Built with initialization deferred so url can be given before complete$
                    // runs.
                    javafx.scene.image.Image image = new javafx.scene.image.Image(true);
                    // Triggers go in before any value is set. This follows the same order as
                    // initialize$: addTriggers$, then defaults, then complete$.
                    image.addTriggers$();
                    // The loop runs over the image's slot numbers 0 to count$ - 1.
                    int limit = image.count$();
                    // url's slot number comes from Image's public offset field. The loop compares
                    // against it so that this slot gets the built path instead of its default.
                    int voff = javafx.scene.image.Image.VOFF$url;
                    // Every Image slot gets its default except url, which is resolved against
                    // __DIR__. An empty __DIR__ leaves a bare relative path.
                    for (int i = 0; i < limit; ++i) {
                        if (i == voff) {
                            image.set$url(String.format("%simages/purple_01.png", graphics.PurpleBaddy.get$__DIR__()));
                            continue;
                        }
                        // Applies Image's own default to this slot. url is skipped above, so it is
                        // set only once.
                        image.applyDefaults$(i);
                    }
                    // complete$ runs only after url and every other slot have their values.
                    image.complete$();
                    // The setter also marks left1 as initialized.
                    set$graphics$PurpleBaddy$left1(image);
                    // Without this break the switch would fall into case -6 and also build and
                    // assign left2.
                    break;
                }
            // Same steps as case -7, loading purple_02 into left2.
            case -6:
                {
                    javafx.scene.image.Image image = new javafx.scene.image.Image(true);
                    image.addTriggers$();
                    int limit = image.count$();
                    int voff = javafx.scene.image.Image.VOFF$url;
                    for (int i = 0; i < limit; ++i) {
                        if (i == voff) {
                            image.set$url(String.format("%simages/purple_02.png", graphics.PurpleBaddy.get$__DIR__()));
                            continue;
                        }
                        image.applyDefaults$(i);
                    }
                    image.complete$();
                    set$graphics$PurpleBaddy$left2(image);
                    break;
                }
            // Same steps again, for purple_03 into left3.
            case -5:
                {
                    javafx.scene.image.Image image = new javafx.scene.image.Image(true);
                    image.addTriggers$();
                    int limit = image.count$();
                    int voff = javafx.scene.image.Image.VOFF$url;
                    for (int i = 0; i < limit; ++i) {
                        if (i == voff) {
                            image.set$url(String.format("%simages/purple_03.png", graphics.PurpleBaddy.get$__DIR__()));
                            continue;
                        }
                        image.applyDefaults$(i);
                    }
                    image.complete$();
                    set$graphics$PurpleBaddy$left3(image);
                    break;
                }
            case -4:
                {
                    javafx.scene.image.Image image = new javafx.scene.image.Image(true);
                    image.addTriggers$();
                    int limit = image.count$();
                    int voff = javafx.scene.image.Image.VOFF$url;
                    for (int i = 0; i < limit; ++i) {
                        if (i == voff) {
                            image.set$url(String.format("%simages/purple_04.png", graphics.PurpleBaddy.get$__DIR__()));
                            continue;
                        }
                        image.applyDefaults$(i);
                    }
                    image.complete$();
                    set$graphics$PurpleBaddy$right1(image);
                    break;
                }
            case -3:
                {
                    javafx.scene.image.Image image = new javafx.scene.image.Image(true);
                    image.addTriggers$();
                    int limit = image.count$();
                    int voff = javafx.scene.image.Image.VOFF$url;
                    for (int i = 0; i < limit; ++i) {
                        if (i == voff) {
                            image.set$url(String.format("%simages/purple_05.png", graphics.PurpleBaddy.get$__DIR__()));
                            continue;
                        }
                        image.applyDefaults$(i);
                    }
                    image.complete$();
                    set$graphics$PurpleBaddy$right2(image);
                    break;
                }
            case -2:
                {
                    javafx.scene.image.Image image = new javafx.scene.image.Image(true);
                    image.addTriggers$();
                    int limit = image.count$();
                    int voff = javafx.scene.image.Image.VOFF$url;
                    for (int i = 0; i < limit; ++i) {
                        if (i == voff) {
                            image.set$url(String.format("%simages/purple_06.png", graphics.PurpleBaddy.get$__DIR__()));
                            continue;
                        }
                        image.applyDefaults$(i);
                    }
                    image.complete$();
                    set$graphics$PurpleBaddy$right3(image);
                    break;
                }
            // dead1 is the only death frame owned by this class; the later dead frames come from
            // Baddy's images in postInit$.
            case -1:
                {
                    javafx.scene.image.Image image = new javafx.scene.image.Image(true);
                    image.addTriggers$();
                    int limit = image.count$();
                    int voff = javafx.scene.image.Image.VOFF$url;
                    for (int i = 0; i < limit; ++i) {
                        if (i == voff) {
                            image.set$url(String.format("%simages/purple_dead_01.png", graphics.PurpleBaddy.get$__DIR__()));
                            continue;
                        }
                        image.applyDefaults$(i);
                    }
                    image.complete$();
                    set$graphics$PurpleBaddy$dead1(image);
                    break;
                }
            default:
                {
                    super.applyDefaults$(varNum);
                    break;
                }
        }
    }
    
    /**
     * Case offsets must match those in applyDefaults$ and VCNT$.
     */
    public Location loc$(int varNum) {
        // With VCNT$ at 27, variable 22 gives -5 and returns left3's location.
        switch (varNum - VCNT$) {
            case -7:
                return loc$graphics$PurpleBaddy$left1();
            case -6:
                return loc$graphics$PurpleBaddy$left2();
            case -5:
                return loc$graphics$PurpleBaddy$left3();
            case -4:
                return loc$graphics$PurpleBaddy$right1();
            case -3:
                return loc$graphics$PurpleBaddy$right2();
            case -2:
                return loc$graphics$PurpleBaddy$right3();
            case -1:
                return loc$graphics$PurpleBaddy$dead1();
            default:
                return super.loc$(varNum);
        }
    }
    
    /**
     * addTriggers$ comes before applyDefaults$, so the values set by defaults arrive after the
     * triggers are in place. complete$ comes last.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }
    
    /**
     * Only the no-argument constructor initializes. PurpleBaddy(true) leaves initialize$ to the
     * caller.
     */
    public PurpleBaddy() {
        // By the time this(false) returns, this class's field initializers have set flags to 0 and
        // every image to null. Running initialize$ only now keeps those initializers from erasing
        // loaded images.
        this(false);
        initialize$();
    }
    
    /**
     * Passes the flag to Baddy unchanged and initializes nothing itself.
     */
    public PurpleBaddy(boolean dummy) {
        super(dummy);
    }
    
    /**
     * Runs after super.postInit$ and after the image defaults, so every frame image is already
     * set.
     */
    public void postInit$() {
        // Baddy's post-initialization runs before this class builds its three animations.
        super.postInit$();
        // Three frames of 180 each, 540 in all.
        set$right(new Animation());
        // Each frame is added only when the getter returns a non-null animation. The getter is
        // called again for every frame.
        if (get$right() != null) {
            get$right().addFrame(get$graphics$PurpleBaddy$right1(), 180L);
        }
        if (get$right() != null) {
            get$right().addFrame(get$graphics$PurpleBaddy$right2(), 180L);
        }
        if (get$right() != null) {
            get$right().addFrame(get$graphics$PurpleBaddy$right3(), 180L);
        }
        // Only the right animation becomes current here. left and dead are built but not selected.
        setAnim(get$right());
        set$left(new Animation());
        if (get$left() != null) {
            // left1 to left3 play in that order, 180 each, 540 in all, the same as right.
            get$left().addFrame(get$graphics$PurpleBaddy$left1(), 180L);
        }
        if (get$left() != null) {
            get$left().addFrame(get$graphics$PurpleBaddy$left2(), 180L);
        }
        if (get$left() != null) {
            get$left().addFrame(get$graphics$PurpleBaddy$left3(), 180L);
        }
        // The first dead frame is this type's own image, held for 300. The next four come from the
        // inherited dead2 to dead5, 180 each, 1020 in all.
        set$dead(new Animation());
        if (get$dead() != null) {
            // dead1 comes first, so this type's own death image shows before the four shared
            // frames.
            get$dead().addFrame(get$graphics$PurpleBaddy$dead1(), 300L);
        }
        if (get$dead() != null) {
            get$dead().addFrame(get$dead2(), 180L);
        }
        if (get$dead() != null) {
            get$dead().addFrame(get$dead3(), 180L);
        }
        if (get$dead() != null) {
            get$dead().addFrame(get$dead4(), 180L);
        }
        if (get$dead() != null) {
            get$dead().addFrame(get$dead5(), 180L);
        }
    }
    
    /**
     * Declared to return RuntimeException so the static block can write throw rethrow(error) and
     * the compiler sees that path end. The method itself never returns normally.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable x) throws T {
        // The cast to T is unchecked and erased, so x leaves with its own runtime type, checked or
        // not.
        throw (T)x;
    }
}
