/*
 * Represents a bomb that cycles through three images and, once its die time passes while it is
 * still in the normal state, marks itself dead and spawns explosion sprites. The explosion is one
 * centre piece plus up to fireLevel + 1 pieces in each of four directions; each direction stops at
 * a map tile or a Wall object. Each bomb attribute has a numbered slot. VCNT$() places five slots
 * after GameObject's, and VFLGS$0 keeps one set-bit per slot. applyDefaults$ and loc$ pick a slot
 * by its distance from VCNT$. postInit$ builds the animation from the loaded images and sets
 * DIE_TIME.
 */
package graphics;

import animation.Animation;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.PseudoVariables;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import game.GameMap;

import javafx.scene.image.Image;

import render.GameRenderer;

/**
 * Bomb class
 */

@Public
public class Bomb extends GameObject implements FXObject {
	/**
	 * -1 means the slot count has not been computed yet; VCNT$() fills it in, and the offsets
	 * below, on its first call.
	 */
	public static int VCNT$ = -1;
	/**
	 * These starting offsets are replaced when VCNT$() first runs, so read them only after that
	 * call.
	 */
	public static int VOFF$graphics$Bomb$bomb1 = 0;
	public static int VOFF$graphics$Bomb$bomb2 = 1;
	public static int VOFF$graphics$Bomb$bomb3 = 2;
	public static int VOFF$fireLevel = 3;
	public static int VOFF$mapData = 4;
	/**
	 * One bit per own slot: 1 bomb1, 2 bomb2, 4 bomb3, 8 fireLevel, 0x10 mapData; setters set the
	 * bit, applyDefaults$ skips slots whose bit is set, and isInitialized$ reports it.
	 */
	int VFLGS$0 = 0;

	/**
	 * Images used for the bomb
	 */
	@Def
	@ScriptPrivate
	@SourceName("bomb1")
	public Image $graphics$Bomb$bomb1 = null;
	@Def
	@ScriptPrivate
	@SourceName("bomb2")
	public Image $graphics$Bomb$bomb2 = null;
	@Def
	@ScriptPrivate
	@SourceName("bomb3")
	public Image $graphics$Bomb$bomb3 = null;

	/**
	 * Fire level of bomb
	 */
	@Public
	@SourceName("fireLevel")
	public int $fireLevel = 0;
	/**
	 * When non-null, this location holds fireLevel and the getter and setter bypass $fireLevel.
	 */
	@Public
	@SourceName("fireLevel")
	public IntVariable loc$fireLevel;

	/**
	 * Map data containing all dynamic game objects
	 */
	@Public
	@SourceName("mapData")
	public GameMap $mapData = null;
	/**
	 * When non-null, this location holds mapData; loc$mapData() clears $mapData once it creates
	 * it.
	 */
	@Public
	@SourceName("mapData")
	public ObjectVariable<GameMap> loc$mapData;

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
		// Resolves this class's file and directory; __DIR__ is the prefix of every image path in
		// applyDefaults$, and null results become empty strings.
		try {
			String fileName = PseudoVariables.get__FILE__(Class.forName("graphics.Bomb"));
			set$__FILE__(fileName != null ? fileName : "");
			String dirName = PseudoVariables.get__DIR__(get$__FILE__());
			set$__DIR__(dirName != null ? dirName : "");
		} catch (Throwable undeclared) {
			// rethrow$ lets a checked exception such as ClassNotFoundException leave the static
			// block unchanged without being declared.
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Removes bomb off screen and spawns its explosions
	 */
	@Public
	public void explode() {

		// update only calls explode while the state is STATE_NORMAL, so the state is changed
		// before the pieces are spawned.
		setState(GameObject.get$STATE_DEAD());

		//Starting coordinates
		float bx = 0.0F;
		float by = 0.0F;
		bx = getX();
		by = getY();

		Explosion explosion = null;

		// Center explosion
		explosion = new ExplosionCenter();
		explosion.setX(bx);
		explosion.setY(by);
		addSpawns(explosion);

		// Explosion to the right
		int rightUpper = get$fireLevel() + 1;
		for (int dx = 1; dx <= rightUpper; dx++) {
			if (dx > get$fireLevel()) {
				explosion = new ExplosionRight();
			} else {
				explosion = new ExplosionHorizontal();
			}
			// Each piece sits dx of its own widths from the bomb, so the spacing follows the piece
			// size.
			float rightX = bx + dx * explosion.getWidth();
			explosion.setX(rightX);
			explosion.setY(by);

			// checkExplosion spawns the piece unless a map tile is there; true ends this arm
			// early.
			if (checkExplosion(explosion)) {
				break;
			}
		}

		// Explosion to the left
		int leftUpper = get$fireLevel() + 1;
		// Mirrors the right arm, subtracting dx widths from bx.
		for (int dx = 1; dx <= leftUpper; dx++) {
			if (dx > get$fireLevel()) {
				explosion = new ExplosionLeft();
			} else {
				explosion = new ExplosionHorizontal();
			}
			float leftX = bx - dx * explosion.getWidth();
			explosion.setX(leftX);
			explosion.setY(by);

			if (checkExplosion(explosion)) {
				break;
			}
		}

		// Explosion downwards
		int downUpper = get$fireLevel() + 1;
		// Vertical arms use piece height; downward means adding dy heights to by.
		for (int dy = 1; dy <= downUpper; dy++) {
			if (dy > get$fireLevel()) {
				explosion = new ExplosionDown();
			} else {
				explosion = new ExplosionVertical();
			}
			explosion.setX(bx);
			float downY = by + dy * explosion.getHeight();
			explosion.setY(downY);

			if (checkExplosion(explosion)) {
				break;
			}
		}

		// Explosion upwards
		int upUpper = get$fireLevel() + 1;
		// Upward arm subtracts dy heights from by.
		for (int dy = 1; dy <= upUpper; dy++) {
			if (dy > get$fireLevel()) {
				explosion = new ExplosionUp();
			} else {
				explosion = new ExplosionVertical();
			}
			explosion.setX(bx);
			float upY = by - dy * explosion.getHeight();
			explosion.setY(upY);

			if (checkExplosion(explosion)) {
				break;
			}
		}

	}

	/**
	 * Check if there is a collision and handle it
	 */
	@ScriptPrivate
	public boolean checkExplosion(Explosion explosion) {
		SequenceVariable<GameSprite> sprites = SequenceVariable.make(TypeInfo.getTypeInfo());
		int ty = 0;
		int tx = 0;

		// Without a map every arm stops at its first step and spawns nothing, leaving only the
		// centre piece.
		if (get$mapData() == null) {
			return true;
		}

		// Check if wall is already there (is part of map)
		tx = GameRenderer.globalToLocal((int) explosion.getX());
		ty = GameRenderer.globalToLocal((int) explosion.getY());
		// A map tile blocks the flame: this piece is not spawned and the arm stops.
		if (get$mapData().getTile(tx, ty) != null) {
			return true;
		}

		// Check if wall exists in objects
		sprites.setAsSequence(get$mapData().getGameObjects());
		Sequence<? extends GameSprite> spriteSeq = sprites.getAsSequence();
		int limit = Sequences.size(spriteSeq);
		for (int i = 0; i < limit; i++) {
			GameSprite sp = spriteSeq.get(i);
			// Only Wall objects block; other sprites let the flame pass.
			if (sp instanceof Wall) {
				int spY = 0;
				int spX = 0;
				spX = GameRenderer.globalToLocal((int) sp.getX());
				spY = GameRenderer.globalToLocal((int) sp.getY());

				// A wall on the same tile gets this piece spawned onto it, but the arm stops
				// there.
				if (spX == tx && spY == ty) {
					addSpawns(explosion);
					return true;
				}
			}
		}
		// An empty tile spawns the piece and lets the arm continue.
		addSpawns(explosion);
		return false;
	}

	/**
	 * Override update method in GameObject, add explode call for when after DIE_TIME
	 */
	@Override
	@Public
	public void update(long elapsedTime) {
		super.update(elapsedTime);
		// Strictly greater: with DIE_TIME 3200, stateTime must exceed 3200 before the bomb
		// explodes.
		if (get$state() == GameObject.get$STATE_NORMAL() && get$stateTime() > get$DIE_TIME()) {
			explode();
		}
	}

	public static int VCNT$() {
		if (VCNT$ == -1) {
			// If GameObject has N slots, bomb1 through mapData get N to N+4 and VCNT$ becomes N+5.
			VCNT$ = GameObject.VCNT$() + 5;
			VOFF$graphics$Bomb$bomb1 = VCNT$ - 5;
			VOFF$graphics$Bomb$bomb2 = VCNT$ - 4;
			VOFF$graphics$Bomb$bomb3 = VCNT$ - 3;
			VOFF$fireLevel = VCNT$ - 2;
			VOFF$mapData = VCNT$ - 1;
		}
		return VCNT$;
	}

	@Override
	public int count$() {
		return VCNT$();
	}

	@Def
	@ScriptPrivate
	public Image get$graphics$Bomb$bomb1() {
		return $graphics$Bomb$bomb1;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Bomb$bomb1(Image newValue) {
		$graphics$Bomb$bomb1 = newValue;
		VFLGS$0 |= 1;
		return $graphics$Bomb$bomb1;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Bomb$bomb1() {
		// Wraps the current image in a new variable on each call; nothing is stored, so setting it
		// does not change the field.
		return ObjectVariable.make($graphics$Bomb$bomb1);
	}

	@Def
	@ScriptPrivate
	public Image get$graphics$Bomb$bomb2() {
		return $graphics$Bomb$bomb2;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Bomb$bomb2(Image newValue) {
		$graphics$Bomb$bomb2 = newValue;
		VFLGS$0 |= 2;
		return $graphics$Bomb$bomb2;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Bomb$bomb2() {
		return ObjectVariable.make($graphics$Bomb$bomb2);
	}

	@Def
	@ScriptPrivate
	public Image get$graphics$Bomb$bomb3() {
		return $graphics$Bomb$bomb3;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Bomb$bomb3(Image newValue) {
		$graphics$Bomb$bomb3 = newValue;
		VFLGS$0 |= 4;
		return $graphics$Bomb$bomb3;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Bomb$bomb3() {
		return ObjectVariable.make($graphics$Bomb$bomb3);
	}

	@Public
	public int get$fireLevel() {
		// A bound location, once created, takes priority over the plain field.
		if (loc$fireLevel != null) {
			return loc$fireLevel.getAsInt();
		}
		return $fireLevel;
	}

	@Public
	public int set$fireLevel(int newValue) {
		if (loc$fireLevel != null) {
			// The value the location actually stores is the one returned.
			newValue = loc$fireLevel.setAsInt(newValue);
			VFLGS$0 |= 8;
			return newValue;
		}
		$fireLevel = newValue;
		VFLGS$0 |= 8;
		return $fireLevel;
	}

	@Public
	public IntVariable loc$fireLevel() {
		if (loc$fireLevel != null) {
			return loc$fireLevel;
		}
		// The location is created on first request; it starts from $fireLevel only if bit 8 shows
		// the value was set, and otherwise it is left at its default.
		loc$fireLevel = (VFLGS$0 & 8) != 0 ? IntVariable.make($fireLevel) : IntVariable.make();
		return loc$fireLevel;
	}

	@Public
	public GameMap get$mapData() {
		if (loc$mapData != null) {
			return loc$mapData.get();
		}
		return $mapData;
	}

	@Public
	public GameMap set$mapData(GameMap newValue) {
		if (loc$mapData != null) {
			newValue = loc$mapData.set(newValue);
			VFLGS$0 |= 0x10;
			return newValue;
		}
		$mapData = newValue;
		VFLGS$0 |= 0x10;
		return $mapData;
	}

	@Public
	public ObjectVariable<GameMap> loc$mapData() {
		if (loc$mapData != null) {
			return loc$mapData;
		}
		loc$mapData = (VFLGS$0 & 0x10) != 0 ? ObjectVariable.make($mapData) : ObjectVariable.make();
		// After this, the location is the only holder of the map, and get$mapData reads it.
		$mapData = null;
		return loc$mapData;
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
	public static String set$__FILE__(String newValue) {
		$__FILE__ = newValue;
		return newValue;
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
	public static String set$__DIR__(String newValue) {
		$__DIR__ = newValue;
		return newValue;
	}

	@Static
	@Def
	@ScriptPrivate
	public static ObjectVariable<String> loc$__DIR__() {
		return ObjectVariable.make($__DIR__);
	}

	@Override
	public boolean isInitialized$(int varNum) {
		// localNum is the slot's index among this class's own slots; a negative index belongs to a
		// superclass. Example: VCNT$ - 2 gives 3, bit 8, fireLevel.
		int localNum = varNum - (VCNT$ - 5);
		if (localNum < 0) {
			return super.isInitialized$(varNum);
		}
		int bit = localNum & 0x1f;
		return (VFLGS$0 & 1 << bit) != 0;
	}

	@Override
	public void applyDefaults$(int varNum) {
		// Own slots are VCNT$ - 5 through VCNT$ - 1, so the cases run from -5 to -1.
		switch (varNum - VCNT$) {
			case -5:
				{
					// Builds the image: triggers first, then every slot takes its default except
					// url, which is set to __DIR__ plus the bomb path, then complete$.
					Image image = new Image(true);
					image.addTriggers$();
					int count = image.count$();
					int urlOffset = Image.VOFF$url;
					for (int i = 0; i < count; i++) {
						if (i == urlOffset) {
							image.set$url(String.format("%simages/bomb_01.png", get$__DIR__()));
						} else {
							image.applyDefaults$(i);
						}
					}
					image.complete$();
					set$graphics$Bomb$bomb1(image);
					return;
				}
			case -4:
				{
					Image image = new Image(true);
					image.addTriggers$();
					int count = image.count$();
					int urlOffset = Image.VOFF$url;
					for (int i = 0; i < count; i++) {
						if (i == urlOffset) {
							image.set$url(String.format("%simages/bomb_02.png", get$__DIR__()));
						} else {
							image.applyDefaults$(i);
						}
					}
					image.complete$();
					set$graphics$Bomb$bomb2(image);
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
							image.set$url(String.format("%simages/bomb_03.png", get$__DIR__()));
						} else {
							image.applyDefaults$(i);
						}
					}
					image.complete$();
					set$graphics$Bomb$bomb3(image);
					return;
				}
			case -2:
				// The default applies only if fireLevel is still unset; with no location, the
				// current field is passed back through the setter, which marks bit 8.
				if ((VFLGS$0 & 8) == 0) {
					if (loc$fireLevel != null) {
						loc$fireLevel.setDefault();
					} else {
						set$fireLevel($fireLevel);
					}
				}
				return;
			case -1:
				// Same rule as fireLevel, using bit 0x10 for mapData.
				if ((VFLGS$0 & 0x10) == 0) {
					if (loc$mapData != null) {
						loc$mapData.setDefault();
					} else {
						set$mapData($mapData);
					}
				}
				return;
			default:
				super.applyDefaults$(varNum);
				return;
		}
	}

	@Override
	public Location loc$(int varNum) {
		// Maps a global slot number to this class's location getters and forwards any other slot
		// to the superclass.
		switch (varNum - VCNT$) {
			case -5:
				return loc$graphics$Bomb$bomb1();
			case -4:
				return loc$graphics$Bomb$bomb2();
			case -3:
				return loc$graphics$Bomb$bomb3();
			case -2:
				return loc$fireLevel();
			case -1:
				return loc$mapData();
			default:
				return super.loc$(varNum);
		}
	}

	@Override
	public void initialize$() {
		// Triggers must exist before defaults are applied, and complete$ runs last.
		addTriggers$();
		applyDefaults$();
		complete$();
	}

	/**
	 * The no-argument constructor fully initializes the bomb; the boolean one leaves initialize$
	 * to the caller.
	 */
	public Bomb() {
		this(false);
		initialize$();
	}

	public Bomb(boolean dummy) {
		super(dummy);
	}

	/**
	 * Post initialization
	 */
	@Override
	public void postInit$() {

		super.postInit$();

		// A fresh animation is built each time with three frames of 180 each, a 540 cycle.
		set$anim(new Animation());

		get$anim().addFrame(get$graphics$Bomb$bomb1(), 180L);
		get$anim().addFrame(get$graphics$Bomb$bomb2(), 180L);
		get$anim().addFrame(get$graphics$Bomb$bomb3(), 180L);

		// Sets the time update waits before exploding.
		set$DIE_TIME(3200);
	}

	/**
	 * The unchecked cast to T lets any Throwable be thrown unchanged; the return type lets callers
	 * write throw rethrow$(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
