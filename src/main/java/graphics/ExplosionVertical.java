/*
 * Supplies the vertical arm of an explosion: four frame images in slots numbered after
 * Explosion's, loaded from files under the script's directory, and an animation built from them.
 * The no-argument constructor runs initialize$. Its defaults pass reaches the four cases here and
 * stores each image through its setter, which also sets that slot's bit in VFLGS$0. complete$ then
 * runs postInit$, which reads those images into a new Animation, so the defaults have to be in
 * place before postInit$ runs. isInitialized$, applyDefaults$ and loc$ each resolve a slot number
 * against VCNT$ and hand any lower number to Explosion.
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
 * ExplosionUp and ExplosionDown add no slots and build through the one-argument constructor, so
 * they share these four images and the same frame sequence.
 */
@Public
public class ExplosionVertical extends Explosion implements FXObject {

/**
 * -1 marks the count as not yet computed; VCNT$() fills it once from the parent's count.
 */
public static int VCNT$ = -1;
public static int VOFF$graphics$ExplosionVertical$vertical1 = 0;
public static int VOFF$graphics$ExplosionVertical$vertical2 = 1;
public static int VOFF$graphics$ExplosionVertical$vertical3 = 2;
public static int VOFF$graphics$ExplosionVertical$vertical4 = 3;

/**
 * Slots are numbered after the parent's: on first call this adds four to Explosion.VCNT$() and
 * assigns the last four to this class. For example, a parent count of 10 gives 14, with vertical1
 * at 10 and vertical4 at 13. Until then the offsets hold their static starting values 0 to 3.
 */
public static int VCNT$() {
    if (VCNT$ == -1) {
        VCNT$ = Explosion.VCNT$() + 4;
        VOFF$graphics$ExplosionVertical$vertical1 = VCNT$ - 4;
        VOFF$graphics$ExplosionVertical$vertical2 = VCNT$ - 3;
        VOFF$graphics$ExplosionVertical$vertical3 = VCNT$ - 2;
        VOFF$graphics$ExplosionVertical$vertical4 = VCNT$ - 1;
    }
    return VCNT$;
}

@Override
public int count$() {
    return VCNT$();
}

@Def @ScriptPrivate @SourceName("vertical1") public Image $graphics$ExplosionVertical$vertical1;
/**
 * One bit per slot of this class, 0x1 for vertical1 through 0x8 for vertical4; only the instance
 * setters set bits, and nothing here clears them.
 */
int VFLGS$0 = 0;

@Def @ScriptPrivate public Image get$graphics$ExplosionVertical$vertical1() {
    return $graphics$ExplosionVertical$vertical1;
}

/**
 * Marks the slot as initialized, then stores the value and returns it, so a set can be used as an
 * expression.
 */
@Def @ScriptPrivate public Image set$graphics$ExplosionVertical$vertical1(Image value) {
    VFLGS$0 |= 0x1;
    return $graphics$ExplosionVertical$vertical1 = value;
}

/**
 * Each call makes a new ObjectVariable from the current image; no location is cached for these
 * slots.
 */
@Def @ScriptPrivate public ObjectVariable<Image> loc$graphics$ExplosionVertical$vertical1() {
    return ObjectVariable.<Image>make($graphics$ExplosionVertical$vertical1);
}

@Def @ScriptPrivate @SourceName("vertical2") public Image $graphics$ExplosionVertical$vertical2;

@Def @ScriptPrivate public Image get$graphics$ExplosionVertical$vertical2() {
    return $graphics$ExplosionVertical$vertical2;
}

@Def @ScriptPrivate public Image set$graphics$ExplosionVertical$vertical2(Image value) {
    VFLGS$0 |= 0x2;
    return $graphics$ExplosionVertical$vertical2 = value;
}

@Def @ScriptPrivate public ObjectVariable<Image> loc$graphics$ExplosionVertical$vertical2() {
    return ObjectVariable.<Image>make($graphics$ExplosionVertical$vertical2);
}

@Def @ScriptPrivate @SourceName("vertical3") public Image $graphics$ExplosionVertical$vertical3;

@Def @ScriptPrivate public Image get$graphics$ExplosionVertical$vertical3() {
    return $graphics$ExplosionVertical$vertical3;
}

@Def @ScriptPrivate public Image set$graphics$ExplosionVertical$vertical3(Image value) {
    VFLGS$0 |= 0x4;
    return $graphics$ExplosionVertical$vertical3 = value;
}

@Def @ScriptPrivate public ObjectVariable<Image> loc$graphics$ExplosionVertical$vertical3() {
    return ObjectVariable.<Image>make($graphics$ExplosionVertical$vertical3);
}

@Def @ScriptPrivate @SourceName("vertical4") public Image $graphics$ExplosionVertical$vertical4;

@Def @ScriptPrivate public Image get$graphics$ExplosionVertical$vertical4() {
    return $graphics$ExplosionVertical$vertical4;
}

@Def @ScriptPrivate public Image set$graphics$ExplosionVertical$vertical4(Image value) {
    VFLGS$0 |= 0x8;
    return $graphics$ExplosionVertical$vertical4 = value;
}

@Def @ScriptPrivate public ObjectVariable<Image> loc$graphics$ExplosionVertical$vertical4() {
    return ObjectVariable.<Image>make($graphics$ExplosionVertical$vertical4);
}

/**
 * Path of this class's source, filled once by the static block below; the static setters touch no
 * flag bits.
 */
@Static @Def @SourceName("__FILE__") @ScriptPrivate public static String $__FILE__ = "";

@Static @Def @ScriptPrivate public static String get$__FILE__() {
    return $__FILE__;
}

@Static @Def @ScriptPrivate public static String set$__FILE__(String value) {
    return $__FILE__ = value;
}

@Static @Def @ScriptPrivate public static ObjectVariable<String> loc$__FILE__() {
    return ObjectVariable.<String>make($__FILE__);
}

@Static @Def @SourceName("__DIR__") @ScriptPrivate public static String $__DIR__ = "";

@Static @Def @ScriptPrivate public static String get$__DIR__() {
    return $__DIR__;
}

@Static @Def @ScriptPrivate public static String set$__DIR__(String value) {
    return $__DIR__ = value;
}

@Static @Def @ScriptPrivate public static ObjectVariable<String> loc$__DIR__() {
    return ObjectVariable.<String>make($__DIR__);
}

static {
    // Runs at class load. It asks the runtime for this class's file, then derives the directory
    // from that file. A null from either lookup becomes an empty string, so the url format calls
    // never print null.
    try {
        String file = PseudoVariables.get__FILE__(Class.forName("graphics.ExplosionVertical"));
        set$__FILE__((file != null)? file : "");
        String dir = PseudoVariables.get__DIR__(get$__FILE__());
        set$__DIR__((dir != null)? dir : "");
    } catch (Throwable thrown) {
        // Any failure leaves the static initializer as the original throwable, unchecked at
        // compile time; unless it is an Error, the JVM reports it as an
        // ExceptionInInitializerError.
        throw rethrow(thrown);
    }
}

@Override
public boolean isInitialized$(final int varNum) {
    // Maps this class's slots to 0..3 and flag bits 0x1..0x8, in the same order the setters set
    // them; any lower slot number is answered by the parent.
    final int off = varNum - (VCNT$-4);
    // Worked example: with VCNT$ 14, varNum 12 gives off 2 and tests bit 0x4, which is set only
    // once set$graphics$ExplosionVertical$vertical3 has run; varNum 9 gives -1 and goes to
    // Explosion.
    if (off < 0) {
        return super.isInitialized$(varNum);
    } else {
        // The mask keeps the shift amount within 0..31, so each slot maps to one bit of the int.
        final int bit = off & 0x1f;
        return ((VFLGS$0 & (1 << bit)) != 0);
    }
}

@Override
public void applyDefaults$(final int varNum) {
    // Slots are taken relative to the end of the count, so this class's four fall on -4 to -1
    // whatever Explosion's count is; with VCNT$ 14, varNum 10 gives -4 and builds vertical1.
    final int off = varNum - VCNT$;
    switch (off) {
        // Each frame image is built as an object literal: its url is set, all other slots get defaults.
        case -4: {
            // The one-argument constructor leaves the image uninitialized. The loop below takes
            // the place of its defaults pass, between addTriggers$ and complete$.
            Image image = new Image(true);
            image.addTriggers$();
            final int count = image.count$();
            final int urlOff = Image.VOFF$url;
            for (int i = 0; i < count; i++) {
                // The url slot gets this frame's file under __DIR__ instead of its default, and it
                // is set before complete$, so the image completes with its url in place.
                if (i == urlOff)
                    image.set$url(String.format("%simages/explosion_weak_vertical.png", get$__DIR__()));
                else
                    image.applyDefaults$(i);
            }
            image.complete$();
            // Going through the setter marks vertical1 as initialized in VFLGS$0.
            set$graphics$ExplosionVertical$vertical1(image);
            return;
        }

        case -3: {
            Image image = new Image(true);
            image.addTriggers$();
            final int count = image.count$();
            final int urlOff = Image.VOFF$url;
            for (int i = 0; i < count; i++) {
                if (i == urlOff)
                    image.set$url(String.format("%simages/explosion_vertical_1.png", get$__DIR__()));
                else
                    image.applyDefaults$(i);
            }
            image.complete$();
            set$graphics$ExplosionVertical$vertical2(image);
            return;
        }

        case -2: {
            Image image = new Image(true);
            image.addTriggers$();
            final int count = image.count$();
            final int urlOff = Image.VOFF$url;
            for (int i = 0; i < count; i++) {
                if (i == urlOff)
                    image.set$url(String.format("%simages/explosion_vertical_2.png", get$__DIR__()));
                else
                    image.applyDefaults$(i);
            }
            image.complete$();
            set$graphics$ExplosionVertical$vertical3(image);
            return;
        }

        case -1: {
            Image image = new Image(true);
            image.addTriggers$();
            final int count = image.count$();
            final int urlOff = Image.VOFF$url;
            for (int i = 0; i < count; i++) {
                if (i == urlOff)
                    image.set$url(String.format("%simages/explosion_vertical_3.png", get$__DIR__()));
                else
                    image.applyDefaults$(i);
            }
            image.complete$();
            set$graphics$ExplosionVertical$vertical4(image);
            return;
        }

        // Any slot outside the last four belongs to Explosion.
        default: 
            super.applyDefaults$(varNum);
            return;
    }
}

@Override
public Location loc$(final int varNum) {
    // Uses the same relative numbering as applyDefaults$: -4 to -1 map to vertical1 to vertical4,
    // and anything else is resolved by Explosion.
    final int off = varNum - VCNT$;
    switch (off) {
        case -4: 
            return loc$graphics$ExplosionVertical$vertical1();

        case -3: 
            return loc$graphics$ExplosionVertical$vertical2();

        case -2: 
            return loc$graphics$ExplosionVertical$vertical3();

        case -1: 
            return loc$graphics$ExplosionVertical$vertical4();

        default: 
            return super.loc$(varNum);
    }
}

@Override
public void initialize$() {
    addTriggers$();
    applyDefaults$();
    complete$();
}

/**
 * Constructs without initialization, then runs initialize$ here; subclasses call the one-argument
 * constructor instead and run their own initialize$.
 */
public ExplosionVertical() {
    this(false);
    initialize$();
}

public ExplosionVertical(final boolean dummy) {
    super(dummy);
}

@Override
public void postInit$() {
    // The parent's post-initialization runs first, then anim is replaced by a fresh Animation, so
    // these frames do not go onto one set earlier.
    super.postInit$();
    set$anim(new Animation());
    if (get$anim() != null) {
        // Frames run 1, 2, 3, 4, 3, 2, 1 at 100 ms each, 700 ms in all, so the arm grows to
        // vertical4 and shrinks back through the same images.
        get$anim().addFrame(get$graphics$ExplosionVertical$vertical1(), 100L);
    }
    if (get$anim() != null) {
        get$anim().addFrame(get$graphics$ExplosionVertical$vertical2(), 100L);
    }
    if (get$anim() != null) {
        get$anim().addFrame(get$graphics$ExplosionVertical$vertical3(), 100L);
    }
    if (get$anim() != null) {
        get$anim().addFrame(get$graphics$ExplosionVertical$vertical4(), 100L);
    }
    if (get$anim() != null) {
        get$anim().addFrame(get$graphics$ExplosionVertical$vertical3(), 100L);
    }
    if (get$anim() != null) {
        get$anim().addFrame(get$graphics$ExplosionVertical$vertical2(), 100L);
    }
    if (get$anim() != null) {
        get$anim().addFrame(get$graphics$ExplosionVertical$vertical1(), 100L);
    }
}

/**
 * Casting to the type parameter lets a checked throwable escape without a throws clause; the
 * RuntimeException return type only lets callers write throw rethrow(...).
 */
private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
    throw (T)throwable;
}

}
