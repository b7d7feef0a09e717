/*
 * Defines a horizontal explosion whose animation plays four frame images forward and back (1, 2,
 * 3, 4, 3, 2, 1), each added with a duration of 100. Each attribute has a numeric slot placed
 * after the superclass's slots, and VCNT$() fixes those offsets. Per-slot dispatch in
 * isInitialized$, applyDefaults$ and loc$ relies on these offsets. The no-argument constructor
 * runs initialize$ (triggers, defaults, completion), and applyDefaults$ builds each frame Image
 * with a url under the script directory. postInit$ then assembles the Animation from those images.
 * The VFLGS$0 bits record which of the six slots have been assigned.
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

@Public
public class ExplosionHorizontal extends Explosion implements FXObject {

/**
 * Slot count including inherited slots; -1 means VCNT$() has not yet computed it.
 */
public static int VCNT$ = -1;
/**
 * These six offsets start as 0 to 5 and are replaced by VCNT$() once the superclass count is
 * known.
 */
public static int VOFF$graphics$ExplosionHorizontal$horizontal1 = 0;
public static int VOFF$graphics$ExplosionHorizontal$horizontal2 = 1;
public static int VOFF$graphics$ExplosionHorizontal$horizontal3 = 2;
public static int VOFF$graphics$ExplosionHorizontal$horizontal4 = 3;
public static int VOFF$dir = 4;
public static int VOFF$level = 5;

/**
 * Computes the count once, taking six slots after Explosion's. For example, if Explosion.VCNT$()
 * is 10, the count becomes 16, horizontal1 gets 10, dir gets 14 and level gets 15.
 */
public static int VCNT$() {
    if (VCNT$ == -1) {
        VCNT$ = Explosion.VCNT$() + 6;
        VOFF$graphics$ExplosionHorizontal$horizontal1 = VCNT$ - 6;
        VOFF$graphics$ExplosionHorizontal$horizontal2 = VCNT$ - 5;
        VOFF$graphics$ExplosionHorizontal$horizontal3 = VCNT$ - 4;
        VOFF$graphics$ExplosionHorizontal$horizontal4 = VCNT$ - 3;
        VOFF$dir = VCNT$ - 2;
        VOFF$level = VCNT$ - 1;
    }
    return VCNT$;
}

@Override
public int count$() {
    return VCNT$();
}

@Def @ScriptPrivate @SourceName("horizontal1") public Image $graphics$ExplosionHorizontal$horizontal1;
/**
 * One bit per local slot in slot order: 0x1 to 0x8 for horizontal1 to horizontal4, 0x10 for dir
 * and 0x20 for level.
 */
int VFLGS$0 = 0;

@Def @ScriptPrivate public Image get$graphics$ExplosionHorizontal$horizontal1() {
    return $graphics$ExplosionHorizontal$horizontal1;
}

/**
 * Records the assignment in bit 0x1, so isInitialized$ reports this slot as set.
 */
@Def @ScriptPrivate public Image set$graphics$ExplosionHorizontal$horizontal1(Image value) {
    VFLGS$0 |= 0x1;
    return $graphics$ExplosionHorizontal$horizontal1 = value;
}

/**
 * Builds a new ObjectVariable from the field's current value on every call, rather than caching
 * one as loc$dir() does.
 */
@Def @ScriptPrivate public ObjectVariable<Image> loc$graphics$ExplosionHorizontal$horizontal1() {
    return ObjectVariable.<Image>make($graphics$ExplosionHorizontal$horizontal1);
}

@Def @ScriptPrivate @SourceName("horizontal2") public Image $graphics$ExplosionHorizontal$horizontal2;

@Def @ScriptPrivate public Image get$graphics$ExplosionHorizontal$horizontal2() {
    return $graphics$ExplosionHorizontal$horizontal2;
}

@Def @ScriptPrivate public Image set$graphics$ExplosionHorizontal$horizontal2(Image value) {
    VFLGS$0 |= 0x2;
    return $graphics$ExplosionHorizontal$horizontal2 = value;
}

@Def @ScriptPrivate public ObjectVariable<Image> loc$graphics$ExplosionHorizontal$horizontal2() {
    return ObjectVariable.<Image>make($graphics$ExplosionHorizontal$horizontal2);
}

@Def @ScriptPrivate @SourceName("horizontal3") public Image $graphics$ExplosionHorizontal$horizontal3;

@Def @ScriptPrivate public Image get$graphics$ExplosionHorizontal$horizontal3() {
    return $graphics$ExplosionHorizontal$horizontal3;
}

@Def @ScriptPrivate public Image set$graphics$ExplosionHorizontal$horizontal3(Image value) {
    VFLGS$0 |= 0x4;
    return $graphics$ExplosionHorizontal$horizontal3 = value;
}

@Def @ScriptPrivate public ObjectVariable<Image> loc$graphics$ExplosionHorizontal$horizontal3() {
    return ObjectVariable.<Image>make($graphics$ExplosionHorizontal$horizontal3);
}

@Def @ScriptPrivate @SourceName("horizontal4") public Image $graphics$ExplosionHorizontal$horizontal4;

@Def @ScriptPrivate public Image get$graphics$ExplosionHorizontal$horizontal4() {
    return $graphics$ExplosionHorizontal$horizontal4;
}

@Def @ScriptPrivate public Image set$graphics$ExplosionHorizontal$horizontal4(Image value) {
    VFLGS$0 |= 0x8;
    return $graphics$ExplosionHorizontal$horizontal4 = value;
}

@Def @ScriptPrivate public ObjectVariable<Image> loc$graphics$ExplosionHorizontal$horizontal4() {
    return ObjectVariable.<Image>make($graphics$ExplosionHorizontal$horizontal4);
}

@Public @SourceName("dir") public IntVariable loc$dir;
/**
 * Plain storage used only while loc$dir is null; once a location exists, reads and writes go
 * through it.
 */
@Public @SourceName("dir") public int $dir;

@Public public int get$dir() {
    return (loc$dir != null)? loc$dir.getAsInt() : $dir;
}

/**
 * Writes through the location when one exists and returns what it returns; otherwise it stores the
 * value directly. Either way, bit 0x10 marks dir as set.
 */
@Public public int set$dir(int value) {
    if (loc$dir != null)
        value = loc$dir.setAsInt(value);
    else
        $dir = value;
    VFLGS$0 |= 0x10;
    return value;
}

/**
 * Creates the location lazily and once. It is seeded with $dir only if dir was already assigned,
 * otherwise it is made empty.
 */
@Public public IntVariable loc$dir() {
    if (loc$dir != null)
        return loc$dir;
    loc$dir = ((VFLGS$0 & 0x10) != 0)? IntVariable.<Integer>make($dir) : IntVariable.<Integer>make();
    return loc$dir;
}

@Public @SourceName("level") public IntVariable loc$level;
@Public @SourceName("level") public int $level;

@Public public int get$level() {
    return (loc$level != null)? loc$level.getAsInt() : $level;
}

@Public public int set$level(int value) {
    if (loc$level != null)
        value = loc$level.setAsInt(value);
    else
        $level = value;
    VFLGS$0 |= 0x20;
    return value;
}

/**
 * Same lazy creation as loc$dir(), but keyed on bit 0x20.
 */
@Public public IntVariable loc$level() {
    if (loc$level != null)
        return loc$level;
    loc$level = ((VFLGS$0 & 0x20) != 0)? IntVariable.<Integer>make($level) : IntVariable.<Integer>make();
    return loc$level;
}

/**
 * Script file path, filled by the static initializer and "" when it cannot be resolved.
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

/**
 * Directory of __FILE__, used as the prefix of every frame image url in applyDefaults$.
 */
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
    // __DIR__ is derived from __FILE__, so __FILE__ must be set first. A null result from either
    // lookup falls back to "".
    try {
        String file = PseudoVariables.get__FILE__(Class.forName("graphics.ExplosionHorizontal"));
        set$__FILE__((file != null)? file : "");
        String dir = PseudoVariables.get__DIR__(get$__FILE__());
        set$__DIR__((dir != null)? dir : "");
    } catch (Throwable thrown) {
        // Any failure, including a missing class, is rethrown unchanged through rethrow rather
        // than wrapped.
        throw rethrow(thrown);
    }
}

@Override
public boolean isInitialized$(final int varNum) {
    // Relative to the first local slot, so negative offsets belong to the superclass. For example,
    // with a count of 16, varNum 14 gives off 4 and bit 0x10, the dir flag. This reads the VCNT$
    // field directly, so VCNT$() must have run first.
    final int off = varNum - (VCNT$-6);
    if (off < 0) {
        return super.isInitialized$(varNum);
    } else {
        final int bit = off & 0x1f;
        return ((VFLGS$0 & (1 << bit)) != 0);
    }
}

@Override
public void applyDefaults$(final int varNum) {
    // Offsets -6 to -1 are this class's six slots; anything else goes to the superclass.
    final int off = varNum - VCNT$;
    switch (off) {
        // Each frame image is built as an object literal: its url is set, all other slots get defaults.
        case -6: {
            // The dummy constructor skips initialization, so the following steps add triggers,
            // fill every Image slot and then complete$ it. The url slot gets __DIR__ followed by
            // the frame path, and the other slots get defaults.
            Image image = new Image(true);
            image.addTriggers$();
            final int count = image.count$();
            final int urlOff = Image.VOFF$url;
            for (int i = 0; i < count; i++) {
                if (i == urlOff)
                    image.set$url(String.format("%simages/explosion_weak_horizontal.png", get$__DIR__()));
                else
                    image.applyDefaults$(i);
            }
            image.complete$();
            set$graphics$ExplosionHorizontal$horizontal1(image);
            return;
        }

        case -5: {
            Image image = new Image(true);
            image.addTriggers$();
            final int count = image.count$();
            final int urlOff = Image.VOFF$url;
            for (int i = 0; i < count; i++) {
                if (i == urlOff)
                    image.set$url(String.format("%simages/explosion_horizontal_1.png", get$__DIR__()));
                else
                    image.applyDefaults$(i);
            }
            image.complete$();
            set$graphics$ExplosionHorizontal$horizontal2(image);
            return;
        }

        case -4: {
            Image image = new Image(true);
            image.addTriggers$();
            final int count = image.count$();
            final int urlOff = Image.VOFF$url;
            for (int i = 0; i < count; i++) {
                if (i == urlOff)
                    image.set$url(String.format("%simages/explosion_horizontal_2.png", get$__DIR__()));
                else
                    image.applyDefaults$(i);
            }
            image.complete$();
            set$graphics$ExplosionHorizontal$horizontal3(image);
            return;
        }

        case -3: {
            Image image = new Image(true);
            image.addTriggers$();
            final int count = image.count$();
            final int urlOff = Image.VOFF$url;
            for (int i = 0; i < count; i++) {
                if (i == urlOff)
                    image.set$url(String.format("%simages/explosion_horizontal_3.png", get$__DIR__()));
                else
                    image.applyDefaults$(i);
            }
            image.complete$();
            set$graphics$ExplosionHorizontal$horizontal4(image);
            return;
        }

        case -2: 
            // Defaults are applied only when dir was not already assigned. With a location it
            // resets to that location's default; otherwise it re-stores $dir, which also sets bit
            // 0x10.
            if ((VFLGS$0 & 0x10) == 0) {
                if (loc$dir != null)
                    loc$dir.setDefault();
                else
                    set$dir($dir);
            }
            return;

        case -1: 
            // Same rule as dir, keyed on bit 0x20.
            if ((VFLGS$0 & 0x20) == 0) {
                if (loc$level != null)
                    loc$level.setDefault();
                else
                    set$level($level);
            }
            return;

        default: 
            super.applyDefaults$(varNum);
            return;
    }
}

@Override
public Location loc$(final int varNum) {
    // Maps a slot number to its location using the same offsets as applyDefaults$; unknown slots
    // go to the superclass.
    final int off = varNum - VCNT$;
    switch (off) {
        case -6: 
            return loc$graphics$ExplosionHorizontal$horizontal1();

        case -5: 
            return loc$graphics$ExplosionHorizontal$horizontal2();

        case -4: 
            return loc$graphics$ExplosionHorizontal$horizontal3();

        case -3: 
            return loc$graphics$ExplosionHorizontal$horizontal4();

        case -2: 
            return loc$dir();

        case -1: 
            return loc$level();

        default: 
            return super.loc$(varNum);
    }
}

@Override
public void initialize$() {
    // Triggers must be in place before defaults are assigned, and complete$ runs last.
    addTriggers$();
    applyDefaults$();
    complete$();
}

public ExplosionHorizontal() {
    this(false);
    initialize$();
}

/**
 * Leaves initialization to the caller, as applyDefaults$ does with Image(true).
 */
public ExplosionHorizontal(final boolean dummy) {
    super(dummy);
}

@Override
public void postInit$() {
    // Runs after the frame images were created in applyDefaults$, so the getters below return
    // them. A fresh Animation replaces any previous one.
    super.postInit$();
    set$anim(new Animation());
    if (get$anim() != null) {
        // The seven addFrame calls play frames 1 to 4 then back down to 1, for 7 × 100 = 700 in
        // total. Each call is skipped if anim is null.
        get$anim().addFrame(get$graphics$ExplosionHorizontal$horizontal1(), 100L);
    }
    if (get$anim() != null) {
        get$anim().addFrame(get$graphics$ExplosionHorizontal$horizontal2(), 100L);
    }
    if (get$anim() != null) {
        get$anim().addFrame(get$graphics$ExplosionHorizontal$horizontal3(), 100L);
    }
    if (get$anim() != null) {
        get$anim().addFrame(get$graphics$ExplosionHorizontal$horizontal4(), 100L);
    }
    if (get$anim() != null) {
        get$anim().addFrame(get$graphics$ExplosionHorizontal$horizontal3(), 100L);
    }
    if (get$anim() != null) {
        get$anim().addFrame(get$graphics$ExplosionHorizontal$horizontal2(), 100L);
    }
    if (get$anim() != null) {
        get$anim().addFrame(get$graphics$ExplosionHorizontal$horizontal1(), 100L);
    }
}

/**
 * The unchecked cast to T lets any Throwable, checked or not, escape without a declared throws
 * clause. The RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
 * treats the branch as ending.
 */
private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
    throw (T)throwable;
}

}
