/*
 * A breakable wall game object. It stores seven wall images in per-instance variables: one solid
 * frame and six vanishing frames. Each variable has a numeric slot placed after those of
 * GameObject by VCNT$(), and isInitialized$, applyDefaults$ and loc$ pick the variable by that
 * slot. Image urls are built from the static $__DIR__, which the static initializer fills when the
 * class loads. postInit$ builds an idle animation and a death animation from the images, and each
 * update call watches for the move into the dead state so that addGameObject can spawn something
 * at the wall.
 */
package graphics;

import animation.Animation;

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
public class Wall extends GameObject implements FXObject {
/**
 * Total slot count of Wall and its ancestors; it stays -1 until the first call to VCNT$() computes
 * it.
 */
public static int VCNT$ = -1;
/**
 * These starting values 0 to 6 are replaced by VCNT$() with slots that follow GameObject's.
 */
public static int VOFF$graphics$Wall$solidWall = 0;
public static int VOFF$graphics$Wall$vanishingWall1 = 1;
public static int VOFF$graphics$Wall$vanishingWall2 = 2;
public static int VOFF$graphics$Wall$vanishingWall3 = 3;
public static int VOFF$graphics$Wall$vanishingWall4 = 4;
public static int VOFF$graphics$Wall$vanishingWall5 = 5;
public static int VOFF$graphics$Wall$vanishingWall6 = 6;

// one bit per variable of this class, set once the variable has been assigned
int VFLGS$0 = 0;

/**
 * Image of the intact wall; it stays null until applyDefaults$ loads wall_01.png for slot VCNT$ -
 * 7.
 */
@Def
@ScriptPrivate
@SourceName("solidWall")
public Image $graphics$Wall$solidWall = null;

/**
 * First of the six frames of the death animation, which are wall_02.png through wall_07.png in
 * order; postInit$ adds them to the dead animation in the same order.
 */
@Def
@ScriptPrivate
@SourceName("vanishingWall1")
public Image $graphics$Wall$vanishingWall1 = null;

@Def
@ScriptPrivate
@SourceName("vanishingWall2")
public Image $graphics$Wall$vanishingWall2 = null;

@Def
@ScriptPrivate
@SourceName("vanishingWall3")
public Image $graphics$Wall$vanishingWall3 = null;

@Def
@ScriptPrivate
@SourceName("vanishingWall4")
public Image $graphics$Wall$vanishingWall4 = null;

@Def
@ScriptPrivate
@SourceName("vanishingWall5")
public Image $graphics$Wall$vanishingWall5 = null;

@Def
@ScriptPrivate
@SourceName("vanishingWall6")
public Image $graphics$Wall$vanishingWall6 = null;

/**
 * Source location of this script, filled by the static initializer; it becomes an empty string
 * when it cannot be resolved.
 */
@Static
@Def
@ScriptPrivate
@SourceName("__FILE__")
public static String $__FILE__ = "";

/**
 * Directory prefix placed in front of every image url in applyDefaults$; it is derived from
 * $__FILE__.
 */
@Static
@Def
@ScriptPrivate
@SourceName("__DIR__")
public static String $__DIR__ = "";

static {
    try {
        // Class.forName can throw a checked exception, and the catch block passes it on through
        // rethrow$.
        String file = PseudoVariables.get__FILE__(Class.forName("graphics.Wall"));
        set$__FILE__(file != null ? file : "");
        // The directory is computed from the value just stored, so __FILE__ must be set first;
        // null results are turned into empty strings.
        String dir = PseudoVariables.get__DIR__(get$__FILE__());
        set$__DIR__(dir != null ? dir : "");
    } catch (Throwable thrown) {
        // rethrow$ never returns; the throw keyword only tells Java that this block cannot
        // complete normally.
        throw rethrow$(thrown);
    }
}

@Override
@Public
public void update(long elapsedTime) {
    // Read before super.update, because that call may move the object into the dead state.
    int oldState = getState();
    super.update(elapsedTime);
    // The parent updates first, so a wall that just reached the dead state reacts in the same
    // call, and only in that one.
    if (getState() == GameObject.get$STATE_DEAD() && oldState != GameObject.get$STATE_DEAD()) {
        // WallWithDoor overrides this to place a door instead of a power-up.
        addGameObject();
    }
}

// a destroyed wall sometimes leaves a random power-up behind
@Protected
public void addGameObject() {
    // A first roll below 0.04 decides whether any item drops at all.
    if (javafx.util.Math.random() < 0.04f) {
        GameSprite item = null;
        double roll = javafx.util.Math.random();
        // A second, independent roll picks the type: below 0.33 gives speed, 0.33 up to 0.66 gives
        // fire, and the rest gives bomb; for example, 0.5 yields a FirePowerUp.
        if (roll < 0.33f) {
            item = new SpeedPowerUp();
        } else if (roll >= 0.33f && roll < 0.66f) {
            item = new FirePowerUp();
        } else {
            item = new BombPowerUp();
        }
        // The item takes the wall's exact coordinates with no tile alignment, unlike the door in
        // WallWithDoor.
        item.setX(getX());
        item.setY(getY());
        addSpawns(item);
    }
}

// the seven variables of this class follow those of GameObject
public static int VCNT$() {
    // Computed once. If GameObject.VCNT$() returns 10, for example, VCNT$ becomes 17 and the seven
    // offsets become 10 through 16.
    if (VCNT$ == -1) {
        VCNT$ = GameObject.VCNT$() + 7;
        VOFF$graphics$Wall$solidWall = VCNT$ - 7;
        VOFF$graphics$Wall$vanishingWall1 = VCNT$ - 6;
        VOFF$graphics$Wall$vanishingWall2 = VCNT$ - 5;
        VOFF$graphics$Wall$vanishingWall3 = VCNT$ - 4;
        VOFF$graphics$Wall$vanishingWall4 = VCNT$ - 3;
        VOFF$graphics$Wall$vanishingWall5 = VCNT$ - 2;
        VOFF$graphics$Wall$vanishingWall6 = VCNT$ - 1;
    }
    return VCNT$;
}

@Override
public int count$() {
    return VCNT$();
}

@Def
@ScriptPrivate
public Image get$graphics$Wall$solidWall() {
    return $graphics$Wall$solidWall;
}

@Def
@ScriptPrivate
public Image set$graphics$Wall$solidWall(Image val) {
    $graphics$Wall$solidWall = val;
    // Sets bit 0 of VFLGS$0; each variable's bit number is its slot minus the first Wall slot, and
    // isInitialized$ tests that bit.
    VFLGS$0 |= 1;
    return $graphics$Wall$solidWall;
}

@Def
@ScriptPrivate
public ObjectVariable<Image> loc$graphics$Wall$solidWall() {
    // Wraps the current value; loc$ returns this for slot VCNT$ - 7.
    return ObjectVariable.make($graphics$Wall$solidWall);
}

@Def
@ScriptPrivate
public Image get$graphics$Wall$vanishingWall1() {
    return $graphics$Wall$vanishingWall1;
}

@Def
@ScriptPrivate
public Image set$graphics$Wall$vanishingWall1(Image val) {
    $graphics$Wall$vanishingWall1 = val;
    VFLGS$0 |= 2;
    return $graphics$Wall$vanishingWall1;
}

@Def
@ScriptPrivate
public ObjectVariable<Image> loc$graphics$Wall$vanishingWall1() {
    return ObjectVariable.make($graphics$Wall$vanishingWall1);
}

@Def
@ScriptPrivate
public Image get$graphics$Wall$vanishingWall2() {
    return $graphics$Wall$vanishingWall2;
}

@Def
@ScriptPrivate
public Image set$graphics$Wall$vanishingWall2(Image val) {
    $graphics$Wall$vanishingWall2 = val;
    VFLGS$0 |= 4;
    return $graphics$Wall$vanishingWall2;
}

@Def
@ScriptPrivate
public ObjectVariable<Image> loc$graphics$Wall$vanishingWall2() {
    return ObjectVariable.make($graphics$Wall$vanishingWall2);
}

@Def
@ScriptPrivate
public Image get$graphics$Wall$vanishingWall3() {
    return $graphics$Wall$vanishingWall3;
}

@Def
@ScriptPrivate
public Image set$graphics$Wall$vanishingWall3(Image val) {
    $graphics$Wall$vanishingWall3 = val;
    VFLGS$0 |= 8;
    return $graphics$Wall$vanishingWall3;
}

@Def
@ScriptPrivate
public ObjectVariable<Image> loc$graphics$Wall$vanishingWall3() {
    return ObjectVariable.make($graphics$Wall$vanishingWall3);
}

@Def
@ScriptPrivate
public Image get$graphics$Wall$vanishingWall4() {
    return $graphics$Wall$vanishingWall4;
}

@Def
@ScriptPrivate
public Image set$graphics$Wall$vanishingWall4(Image val) {
    $graphics$Wall$vanishingWall4 = val;
    // The bits go on as 0x10, 0x20 and 0x40 for the fourth to sixth vanishing frames, which match
    // slots VCNT$ - 3 to VCNT$ - 1.
    VFLGS$0 |= 0x10;
    return $graphics$Wall$vanishingWall4;
}

@Def
@ScriptPrivate
public ObjectVariable<Image> loc$graphics$Wall$vanishingWall4() {
    return ObjectVariable.make($graphics$Wall$vanishingWall4);
}

@Def
@ScriptPrivate
public Image get$graphics$Wall$vanishingWall5() {
    return $graphics$Wall$vanishingWall5;
}

@Def
@ScriptPrivate
public Image set$graphics$Wall$vanishingWall5(Image val) {
    $graphics$Wall$vanishingWall5 = val;
    VFLGS$0 |= 0x20;
    return $graphics$Wall$vanishingWall5;
}

@Def
@ScriptPrivate
public ObjectVariable<Image> loc$graphics$Wall$vanishingWall5() {
    return ObjectVariable.make($graphics$Wall$vanishingWall5);
}

@Def
@ScriptPrivate
public Image get$graphics$Wall$vanishingWall6() {
    return $graphics$Wall$vanishingWall6;
}

@Def
@ScriptPrivate
public Image set$graphics$Wall$vanishingWall6(Image val) {
    $graphics$Wall$vanishingWall6 = val;
    VFLGS$0 |= 0x40;
    return $graphics$Wall$vanishingWall6;
}

@Def
@ScriptPrivate
public ObjectVariable<Image> loc$graphics$Wall$vanishingWall6() {
    return ObjectVariable.make($graphics$Wall$vanishingWall6);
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
public static String set$__FILE__(String val) {
    // Unlike the instance setters, the static setters set no flag bit.
    $__FILE__ = val;
    return val;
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
public static String set$__DIR__(String val) {
    $__DIR__ = val;
    return val;
}

@Static
@Def
@ScriptPrivate
public static ObjectVariable<String> loc$__DIR__() {
    return ObjectVariable.make($__DIR__);
}

@Override
public boolean isInitialized$(int varNum) {
    // Turns the global slot into a local index. With VCNT$ 17 and varNum 12, localNum is 12 - 10 =
    // 2, so the bit for vanishingWall2 is tested. Negative values belong to GameObject.
    int localNum = varNum - (VCNT$ - 7);
    if (localNum < 0) {
        return super.isInitialized$(varNum);
    }
    // The mask keeps the shift within an int's 32 bits; the seven local variables use bits 0 to 6.
    int bit = localNum & 0x1f;
    return (VFLGS$0 & 1 << bit) != 0;
}

// each image is built like an object literal: only its url is set, the rest gets defaults
@Override
public void applyDefaults$(int varNum) {
    // varNum - VCNT$ runs from -7 for solidWall to -1 for vanishingWall6; any other value falls
    // through to GameObject.
    switch (varNum - VCNT$) {
        case -7:
            {
                // The image is set up step by step, in the same order initialize$ uses for Wall
                // itself: triggers first, then a value for each slot, then complete$.
                Image image = new Image(true);
                image.addTriggers$();
                int count = image.count$();
                int urlOffset = Image.VOFF$url;
                // Each slot except the url takes its default, so the seven cases differ only in
                // the file name and the setter.
                for (int index = 0; index < count; index++) {
                    if (index == urlOffset) {
                        // Slot VCNT$ - 7 gets wall_01.png; the following cases raise the file
                        // number up to wall_07.png for VCNT$ - 1.
                        image.set$url(String.format("%simages/wall_01.png", get$__DIR__()));
                    } else {
                        image.applyDefaults$(index);
                    }
                }
                image.complete$();
                // Storing through the setter also sets the variable's flag bit, so isInitialized$
                // reports the variable as set afterwards.
                set$graphics$Wall$solidWall(image);
                return;
            }
        case -6:
            {
                Image image = new Image(true);
                image.addTriggers$();
                int count = image.count$();
                int urlOffset = Image.VOFF$url;
                for (int index = 0; index < count; index++) {
                    if (index == urlOffset) {
                        image.set$url(String.format("%simages/wall_02.png", get$__DIR__()));
                    } else {
                        image.applyDefaults$(index);
                    }
                }
                image.complete$();
                set$graphics$Wall$vanishingWall1(image);
                return;
            }
        case -5:
            {
                Image image = new Image(true);
                image.addTriggers$();
                int count = image.count$();
                int urlOffset = Image.VOFF$url;
                for (int index = 0; index < count; index++) {
                    if (index == urlOffset) {
                        image.set$url(String.format("%simages/wall_03.png", get$__DIR__()));
                    } else {
                        image.applyDefaults$(index);
                    }
                }
                image.complete$();
                set$graphics$Wall$vanishingWall2(image);
                return;
            }
        case -4:
            {
                Image image = new Image(true);
                image.addTriggers$();
                int count = image.count$();
                int urlOffset = Image.VOFF$url;
                for (int index = 0; index < count; index++) {
                    if (index == urlOffset) {
                        image.set$url(String.format("%simages/wall_04.png", get$__DIR__()));
                    } else {
                        image.applyDefaults$(index);
                    }
                }
                image.complete$();
                set$graphics$Wall$vanishingWall3(image);
                return;
            }
        case -3:
            {
                Image image = new Image(true);
                image.addTriggers$();
                int count = image.count$();
                int urlOffset = Image.VOFF$url;
                for (int index = 0; index < count; index++) {
                    if (index == urlOffset) {
                        image.set$url(String.format("%simages/wall_05.png", get$__DIR__()));
                    } else {
                        image.applyDefaults$(index);
                    }
                }
                image.complete$();
                set$graphics$Wall$vanishingWall4(image);
                return;
            }
        case -2:
            {
                Image image = new Image(true);
                image.addTriggers$();
                int count = image.count$();
                int urlOffset = Image.VOFF$url;
                for (int index = 0; index < count; index++) {
                    if (index == urlOffset) {
                        image.set$url(String.format("%simages/wall_06.png", get$__DIR__()));
                    } else {
                        image.applyDefaults$(index);
                    }
                }
                image.complete$();
                set$graphics$Wall$vanishingWall5(image);
                return;
            }
        case -1:
            {
                Image image = new Image(true);
                image.addTriggers$();
                int count = image.count$();
                int urlOffset = Image.VOFF$url;
                for (int index = 0; index < count; index++) {
                    if (index == urlOffset) {
                        image.set$url(String.format("%simages/wall_07.png", get$__DIR__()));
                    } else {
                        image.applyDefaults$(index);
                    }
                }
                image.complete$();
                set$graphics$Wall$vanishingWall6(image);
                return;
            }
        default:
            // Slots outside Wall's seven are passed up, so GameObject's variables still get their
            // own defaults.
            super.applyDefaults$(varNum);
            return;
    }
}

@Override
public Location loc$(int varNum) {
    // Uses the same slot mapping as applyDefaults$.
    switch (varNum - VCNT$) {
        case -7:
            return loc$graphics$Wall$solidWall();
        case -6:
            return loc$graphics$Wall$vanishingWall1();
        case -5:
            return loc$graphics$Wall$vanishingWall2();
        case -4:
            return loc$graphics$Wall$vanishingWall3();
        case -3:
            return loc$graphics$Wall$vanishingWall4();
        case -2:
            return loc$graphics$Wall$vanishingWall5();
        case -1:
            return loc$graphics$Wall$vanishingWall6();
        default:
            return super.loc$(varNum);
    }
}

@Override
public void initialize$() {
    // Triggers are attached before the defaults are applied, and complete$ runs only after every
    // variable has its default.
    addTriggers$();
    applyDefaults$();
    complete$();
}

public Wall() {
    // this(false) does no setup itself; the explicit initialize$ call that follows does it.
    this(false);
    initialize$();
}

/**
 * Does not call initialize$; code that uses this constructor must run the setup itself.
 */
public Wall(boolean dummy) {
    super(dummy);
}

@Override
public void postInit$() {
    // Reads the images filled by applyDefaults$, so this must run after the defaults have been
    // applied.
    super.postInit$();
    set$anim(new Animation());
    // The idle animation is a single solid frame with duration 100.
    get$anim().addFrame(get$graphics$Wall$solidWall(), 100L);
    // Only this animation is also passed to setAnim; the dead animation is stored but not passed.
    setAnim(get$anim());
    set$dead(new Animation());
    // Six frames of 180 each, starting with vanishingWall1, so the sequence lasts 6 × 180 = 1080
    // in Animation's time units.
    get$dead().addFrame(get$graphics$Wall$vanishingWall1(), 180L);
    get$dead().addFrame(get$graphics$Wall$vanishingWall2(), 180L);
    get$dead().addFrame(get$graphics$Wall$vanishingWall3(), 180L);
    get$dead().addFrame(get$graphics$Wall$vanishingWall4(), 180L);
    get$dead().addFrame(get$graphics$Wall$vanishingWall5(), 180L);
    get$dead().addFrame(get$graphics$Wall$vanishingWall6(), 180L);
}

// rethrows a checked exception without declaring it
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Casting to the inferred type T lets a checked Throwable leave without a throws clause; the
    // declared RuntimeException is never actually returned.
    throw (T) thrown;
}
}
