/*
 * Player is a GameObject built on the JavaFX runtime's slot model: 28 numbered slots (sprite
 * images, stats and animations) whose numbers follow GameObject's, a bitmask VFLGS$0 recording
 * which slots were assigned, and per-slot dispatch in applyDefaults$ and loc$. The no-argument
 * constructor runs addTriggers$, applyDefaults$ and complete$, and during that the 18 sprite
 * images are loaded from files under __DIR__/images; postInit$ then turns them into walking,
 * standing and dying animations. Each update call picks an animation from velocity and state,
 * advances it, feeds its frame to spriteImage and moves a dying player to dead once stateTime
 * reaches DIE_TIME. dropBomb builds a Bomb through the same slot sequence, copying fireLevel and
 * mapData and placing it on the tile under the player's centre, while acquirePowerUp raises
 * numberOfBombs, fireLevel or playerSpeed.
 */
package graphics;

import animation.Animation;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.PseudoVariables;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import game.GameMap;

import javafx.scene.image.Image;

import render.GameRenderer;

/**
 * Slot numbers for this class run from VCNT$-28 to VCNT$-1, and applyDefaults$(int), loc$(int) and
 * isInitialized$ map a slot to a field by subtracting VCNT$. When a field is added or removed, the
 * order in VCNT$(), the VFLGS$ bit positions and the switch cases must stay aligned.
 */
@Public
public class Player extends GameObject implements FXObject {

	/**
	 * Stays -1 until VCNT$() first runs; isInitialized$ and both switches read this field
	 * directly, so count$() or VCNT$() must have been called before them.
	 */
	public static int VCNT$ = -1;
	/**
	 * These offsets hold 0 to 27 only until VCNT$() rebases each one past GameObject's slots; code
	 * that reads another class's offsets, as GETMAP$graphics$Bomb does, calls that class's VCNT$()
	 * first.
	 */
	public static int VOFF$graphics$Player$right1 = 0;
	public static int VOFF$graphics$Player$right2 = 1;
	public static int VOFF$graphics$Player$right3 = 2;
	public static int VOFF$graphics$Player$left1 = 3;
	public static int VOFF$graphics$Player$left2 = 4;
	public static int VOFF$graphics$Player$left3 = 5;
	public static int VOFF$graphics$Player$up1 = 6;
	public static int VOFF$graphics$Player$up2 = 7;
	public static int VOFF$graphics$Player$up3 = 8;
	public static int VOFF$graphics$Player$down1 = 9;
	public static int VOFF$graphics$Player$down2 = 10;
	public static int VOFF$graphics$Player$down3 = 11;
	public static int VOFF$graphics$Player$dead1 = 12;
	public static int VOFF$graphics$Player$dead2 = 13;
	public static int VOFF$graphics$Player$dead3 = 14;
	public static int VOFF$graphics$Player$dead4 = 15;
	public static int VOFF$graphics$Player$dead5 = 16;
	public static int VOFF$graphics$Player$dead6 = 17;
	public static int VOFF$numberOfBombs = 18;
	public static int VOFF$fireLevel = 19;
	public static int VOFF$playerSpeed = 20;
	public static int VOFF$mapData = 21;
	public static int VOFF$graphics$Player$up = 22;
	public static int VOFF$graphics$Player$down = 23;
	public static int VOFF$graphics$Player$standRight = 24;
	public static int VOFF$graphics$Player$standLeft = 25;
	public static int VOFF$graphics$Player$standUp = 26;
	public static int VOFF$graphics$Player$standDown = 27;

	/**
	 * Bit n marks the field whose local slot is n (right1 is 0, standDown is 27), which
	 * isInitialized$ relies on when it tests bit localNum; all 28 bits fit in the single int
	 * VFLGS$0.
	 */
	private static final int VFLGS$graphics$Player$right1 = 1 << 0;
	private static final int VFLGS$graphics$Player$right2 = 1 << 1;
	private static final int VFLGS$graphics$Player$right3 = 1 << 2;
	private static final int VFLGS$graphics$Player$left1 = 1 << 3;
	private static final int VFLGS$graphics$Player$left2 = 1 << 4;
	private static final int VFLGS$graphics$Player$left3 = 1 << 5;
	private static final int VFLGS$graphics$Player$up1 = 1 << 6;
	private static final int VFLGS$graphics$Player$up2 = 1 << 7;
	private static final int VFLGS$graphics$Player$up3 = 1 << 8;
	private static final int VFLGS$graphics$Player$down1 = 1 << 9;
	private static final int VFLGS$graphics$Player$down2 = 1 << 10;
	private static final int VFLGS$graphics$Player$down3 = 1 << 11;
	private static final int VFLGS$graphics$Player$dead1 = 1 << 12;
	private static final int VFLGS$graphics$Player$dead2 = 1 << 13;
	private static final int VFLGS$graphics$Player$dead3 = 1 << 14;
	private static final int VFLGS$graphics$Player$dead4 = 1 << 15;
	private static final int VFLGS$graphics$Player$dead5 = 1 << 16;
	private static final int VFLGS$graphics$Player$dead6 = 1 << 17;
	private static final int VFLGS$numberOfBombs = 1 << 18;
	private static final int VFLGS$fireLevel = 1 << 19;
	private static final int VFLGS$playerSpeed = 1 << 20;
	private static final int VFLGS$mapData = 1 << 21;
	private static final int VFLGS$graphics$Player$up = 1 << 22;
	private static final int VFLGS$graphics$Player$down = 1 << 23;
	private static final int VFLGS$graphics$Player$standRight = 1 << 24;
	private static final int VFLGS$graphics$Player$standLeft = 1 << 25;
	private static final int VFLGS$graphics$Player$standUp = 1 << 26;
	private static final int VFLGS$graphics$Player$standDown = 1 << 27;

	/**
	 * Per-instance record of which of the 28 fields have been assigned: every set$ method ORs in
	 * its bit, and applyDefaults$ skips the default for a scalar, map or Animation field whose bit
	 * is already set.
	 */
	int VFLGS$0 = 0;
	int VFLGS$1 = 0;

	/**
	 * Sprite frames right1 to dead6 start null and are filled only by applyDefaults$, which loads
	 * each one from a file under __DIR__/images; postInit$ then reads them to build the
	 * animations.
	 */
	@Def
	@ScriptPrivate
	@SourceName("right1")
	public Image $graphics$Player$right1 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$right1() {
		return $graphics$Player$right1;
	}

	/**
	 * Marks the right1 bit even when the new value is null, so isInitialized$ reports the slot as
	 * set from then on; the other image setters behave the same way.
	 */
	@Def
	@ScriptPrivate
	public Image set$graphics$Player$right1(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$right1;
		return $graphics$Player$right1 = $newvalue;
	}

	/**
	 * Wraps the current image in a new ObjectVariable that is not stored anywhere, so a later set$
	 * call changes only the field and not a variable handed out earlier; the other image and
	 * Animation loc$ methods work the same way.
	 */
	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$right1() {
		return ObjectVariable.<Image>make(this.$graphics$Player$right1);
	}

	@Def
	@ScriptPrivate
	@SourceName("right2")
	public Image $graphics$Player$right2 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$right2() {
		return $graphics$Player$right2;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$right2(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$right2;
		return $graphics$Player$right2 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$right2() {
		return ObjectVariable.<Image>make(this.$graphics$Player$right2);
	}

	@Def
	@ScriptPrivate
	@SourceName("right3")
	public Image $graphics$Player$right3 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$right3() {
		return $graphics$Player$right3;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$right3(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$right3;
		return $graphics$Player$right3 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$right3() {
		return ObjectVariable.<Image>make(this.$graphics$Player$right3);
	}

	@Def
	@ScriptPrivate
	@SourceName("left1")
	public Image $graphics$Player$left1 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$left1() {
		return $graphics$Player$left1;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$left1(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$left1;
		return $graphics$Player$left1 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$left1() {
		return ObjectVariable.<Image>make(this.$graphics$Player$left1);
	}

	@Def
	@ScriptPrivate
	@SourceName("left2")
	public Image $graphics$Player$left2 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$left2() {
		return $graphics$Player$left2;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$left2(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$left2;
		return $graphics$Player$left2 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$left2() {
		return ObjectVariable.<Image>make(this.$graphics$Player$left2);
	}

	@Def
	@ScriptPrivate
	@SourceName("left3")
	public Image $graphics$Player$left3 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$left3() {
		return $graphics$Player$left3;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$left3(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$left3;
		return $graphics$Player$left3 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$left3() {
		return ObjectVariable.<Image>make(this.$graphics$Player$left3);
	}

	@Def
	@ScriptPrivate
	@SourceName("up1")
	public Image $graphics$Player$up1 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$up1() {
		return $graphics$Player$up1;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$up1(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$up1;
		return $graphics$Player$up1 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$up1() {
		return ObjectVariable.<Image>make(this.$graphics$Player$up1);
	}

	@Def
	@ScriptPrivate
	@SourceName("up2")
	public Image $graphics$Player$up2 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$up2() {
		return $graphics$Player$up2;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$up2(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$up2;
		return $graphics$Player$up2 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$up2() {
		return ObjectVariable.<Image>make(this.$graphics$Player$up2);
	}

	@Def
	@ScriptPrivate
	@SourceName("up3")
	public Image $graphics$Player$up3 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$up3() {
		return $graphics$Player$up3;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$up3(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$up3;
		return $graphics$Player$up3 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$up3() {
		return ObjectVariable.<Image>make(this.$graphics$Player$up3);
	}

	@Def
	@ScriptPrivate
	@SourceName("down1")
	public Image $graphics$Player$down1 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$down1() {
		return $graphics$Player$down1;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$down1(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$down1;
		return $graphics$Player$down1 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$down1() {
		return ObjectVariable.<Image>make(this.$graphics$Player$down1);
	}

	@Def
	@ScriptPrivate
	@SourceName("down2")
	public Image $graphics$Player$down2 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$down2() {
		return $graphics$Player$down2;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$down2(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$down2;
		return $graphics$Player$down2 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$down2() {
		return ObjectVariable.<Image>make(this.$graphics$Player$down2);
	}

	@Def
	@ScriptPrivate
	@SourceName("down3")
	public Image $graphics$Player$down3 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$down3() {
		return $graphics$Player$down3;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$down3(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$down3;
		return $graphics$Player$down3 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$down3() {
		return ObjectVariable.<Image>make(this.$graphics$Player$down3);
	}

	@Def
	@ScriptPrivate
	@SourceName("dead1")
	public Image $graphics$Player$dead1 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$dead1() {
		return $graphics$Player$dead1;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$dead1(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$dead1;
		return $graphics$Player$dead1 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$dead1() {
		return ObjectVariable.<Image>make(this.$graphics$Player$dead1);
	}

	@Def
	@ScriptPrivate
	@SourceName("dead2")
	public Image $graphics$Player$dead2 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$dead2() {
		return $graphics$Player$dead2;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$dead2(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$dead2;
		return $graphics$Player$dead2 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$dead2() {
		return ObjectVariable.<Image>make(this.$graphics$Player$dead2);
	}

	@Def
	@ScriptPrivate
	@SourceName("dead3")
	public Image $graphics$Player$dead3 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$dead3() {
		return $graphics$Player$dead3;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$dead3(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$dead3;
		return $graphics$Player$dead3 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$dead3() {
		return ObjectVariable.<Image>make(this.$graphics$Player$dead3);
	}

	@Def
	@ScriptPrivate
	@SourceName("dead4")
	public Image $graphics$Player$dead4 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$dead4() {
		return $graphics$Player$dead4;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$dead4(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$dead4;
		return $graphics$Player$dead4 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$dead4() {
		return ObjectVariable.<Image>make(this.$graphics$Player$dead4);
	}

	@Def
	@ScriptPrivate
	@SourceName("dead5")
	public Image $graphics$Player$dead5 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$dead5() {
		return $graphics$Player$dead5;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$dead5(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$dead5;
		return $graphics$Player$dead5 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$dead5() {
		return ObjectVariable.<Image>make(this.$graphics$Player$dead5);
	}

	@Def
	@ScriptPrivate
	@SourceName("dead6")
	public Image $graphics$Player$dead6 = null;

	@Def
	@ScriptPrivate
	public Image get$graphics$Player$dead6() {
		return $graphics$Player$dead6;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$Player$dead6(final Image $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$dead6;
		return $graphics$Player$dead6 = $newvalue;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$Player$dead6() {
		return ObjectVariable.<Image>make(this.$graphics$Player$dead6);
	}

	/**
	 * Plain storage for numberOfBombs, used only while loc$numberOfBombs is null; once the
	 * location exists, the location holds the value instead.
	 */
	@Public
	@SourceName("numberOfBombs")
	public int $numberOfBombs = 0;
	@Public
	@SourceName("numberOfBombs")
	public IntVariable loc$numberOfBombs;

	/**
	 * Reads from the location when one has been created, otherwise from the plain field;
	 * fireLevel, playerSpeed and mapData follow the same two-path rule.
	 */
	@Public
	public int get$numberOfBombs() {
		if (this.loc$numberOfBombs != null) return this.loc$numberOfBombs.getAsInt();
		return $numberOfBombs;
	}

	/**
	 * With a location present, the value returned is whatever setAsInt hands back, not necessarily
	 * the argument. In both paths the numberOfBombs bit is set, so applyDefaults$ will not
	 * overwrite the value later.
	 */
	@Public
	public int set$numberOfBombs(int $newvalue) {
		if (this.loc$numberOfBombs != null) {
			$newvalue = this.loc$numberOfBombs.setAsInt($newvalue);
			VFLGS$0 |= VFLGS$numberOfBombs;
			return $newvalue;
		}
		VFLGS$0 |= VFLGS$numberOfBombs;
		return $numberOfBombs = $newvalue;
	}

	/**
	 * Creates the location once and reuses it afterwards. If the field was set beforehand (bit
	 * set), the location starts from that value, so after set$numberOfBombs(3) it starts at 3;
	 * otherwise it comes from IntVariable.make() and the plain field's value is not carried over.
	 */
	@Public
	public IntVariable loc$numberOfBombs() {
		if (this.loc$numberOfBombs != null) return this.loc$numberOfBombs;
		this.loc$numberOfBombs = ((VFLGS$0 & VFLGS$numberOfBombs) != 0 ? IntVariable.make(this.$numberOfBombs) : IntVariable.make());
		return this.loc$numberOfBombs;
	}

	@Public
	@SourceName("fireLevel")
	public int $fireLevel = 0;
	@Public
	@SourceName("fireLevel")
	public IntVariable loc$fireLevel;

	@Public
	public int get$fireLevel() {
		if (this.loc$fireLevel != null) return this.loc$fireLevel.getAsInt();
		return $fireLevel;
	}

	@Public
	public int set$fireLevel(int $newvalue) {
		if (this.loc$fireLevel != null) {
			$newvalue = this.loc$fireLevel.setAsInt($newvalue);
			VFLGS$0 |= VFLGS$fireLevel;
			return $newvalue;
		}
		VFLGS$0 |= VFLGS$fireLevel;
		return $fireLevel = $newvalue;
	}

	@Public
	public IntVariable loc$fireLevel() {
		if (this.loc$fireLevel != null) return this.loc$fireLevel;
		this.loc$fireLevel = ((VFLGS$0 & VFLGS$fireLevel) != 0 ? IntVariable.make(this.$fireLevel) : IntVariable.make());
		return this.loc$fireLevel;
	}

	@Public
	@SourceName("playerSpeed")
	public float $playerSpeed = 0.0f;
	@Public
	@SourceName("playerSpeed")
	public FloatVariable loc$playerSpeed;

	@Public
	public float get$playerSpeed() {
		if (this.loc$playerSpeed != null) return this.loc$playerSpeed.getAsFloat();
		return $playerSpeed;
	}

	@Public
	public float set$playerSpeed(float $newvalue) {
		if (this.loc$playerSpeed != null) {
			$newvalue = this.loc$playerSpeed.setAsFloat($newvalue);
			VFLGS$0 |= VFLGS$playerSpeed;
			return $newvalue;
		}
		VFLGS$0 |= VFLGS$playerSpeed;
		return $playerSpeed = $newvalue;
	}

	@Public
	public FloatVariable loc$playerSpeed() {
		if (this.loc$playerSpeed != null) return this.loc$playerSpeed;
		this.loc$playerSpeed = ((VFLGS$0 & VFLGS$playerSpeed) != 0 ? FloatVariable.make(this.$playerSpeed) : FloatVariable.make());
		return this.loc$playerSpeed;
	}

	@Public
	@SourceName("mapData")
	public GameMap $mapData = null;
	@Public
	@SourceName("mapData")
	public ObjectVariable<GameMap> loc$mapData;

	@Public
	public GameMap get$mapData() {
		if (this.loc$mapData != null) return this.loc$mapData.get();
		return $mapData;
	}

	@Public
	public GameMap set$mapData(GameMap $newvalue) {
		if (this.loc$mapData != null) {
			$newvalue = this.loc$mapData.set($newvalue);
			VFLGS$0 |= VFLGS$mapData;
			return $newvalue;
		}
		VFLGS$0 |= VFLGS$mapData;
		return $mapData = $newvalue;
	}

	/**
	 * Same lazy, seeded creation as loc$numberOfBombs(), with one extra step below.
	 */
	@Public
	public ObjectVariable<GameMap> loc$mapData() {
		if (this.loc$mapData != null) return this.loc$mapData;
		this.loc$mapData = ((VFLGS$0 & VFLGS$mapData) != 0 ? ObjectVariable.<GameMap>make(this.$mapData) : ObjectVariable.<GameMap>make());
		// Drops the plain reference once the location owns the map, so the GameMap is held in one
		// place and get$mapData reads the location from here on.
		$mapData = null;
		return this.loc$mapData;
	}

	/**
	 * The walking animations up and down and the four standing ones are built by postInit$. The
	 * right, left, dead and anim animations are not declared here and are reached through
	 * inherited get$/set$ methods.
	 */
	@ScriptPrivate
	@SourceName("up")
	public Animation $graphics$Player$up = null;

	@ScriptPrivate
	public Animation get$graphics$Player$up() {
		return $graphics$Player$up;
	}

	@ScriptPrivate
	public Animation set$graphics$Player$up(final Animation $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$up;
		return $graphics$Player$up = $newvalue;
	}

	@ScriptPrivate
	public ObjectVariable<Animation> loc$graphics$Player$up() {
		return ObjectVariable.<Animation>make(this.$graphics$Player$up);
	}

	@ScriptPrivate
	@SourceName("down")
	public Animation $graphics$Player$down = null;

	@ScriptPrivate
	public Animation get$graphics$Player$down() {
		return $graphics$Player$down;
	}

	@ScriptPrivate
	public Animation set$graphics$Player$down(final Animation $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$down;
		return $graphics$Player$down = $newvalue;
	}

	@ScriptPrivate
	public ObjectVariable<Animation> loc$graphics$Player$down() {
		return ObjectVariable.<Animation>make(this.$graphics$Player$down);
	}

	@ScriptPrivate
	@SourceName("standRight")
	public Animation $graphics$Player$standRight = null;

	@ScriptPrivate
	public Animation get$graphics$Player$standRight() {
		return $graphics$Player$standRight;
	}

	@ScriptPrivate
	public Animation set$graphics$Player$standRight(final Animation $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$standRight;
		return $graphics$Player$standRight = $newvalue;
	}

	@ScriptPrivate
	public ObjectVariable<Animation> loc$graphics$Player$standRight() {
		return ObjectVariable.<Animation>make(this.$graphics$Player$standRight);
	}

	@ScriptPrivate
	@SourceName("standLeft")
	public Animation $graphics$Player$standLeft = null;

	@ScriptPrivate
	public Animation get$graphics$Player$standLeft() {
		return $graphics$Player$standLeft;
	}

	@ScriptPrivate
	public Animation set$graphics$Player$standLeft(final Animation $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$standLeft;
		return $graphics$Player$standLeft = $newvalue;
	}

	@ScriptPrivate
	public ObjectVariable<Animation> loc$graphics$Player$standLeft() {
		return ObjectVariable.<Animation>make(this.$graphics$Player$standLeft);
	}

	@ScriptPrivate
	@SourceName("standUp")
	public Animation $graphics$Player$standUp = null;

	@ScriptPrivate
	public Animation get$graphics$Player$standUp() {
		return $graphics$Player$standUp;
	}

	@ScriptPrivate
	public Animation set$graphics$Player$standUp(final Animation $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$standUp;
		return $graphics$Player$standUp = $newvalue;
	}

	@ScriptPrivate
	public ObjectVariable<Animation> loc$graphics$Player$standUp() {
		return ObjectVariable.<Animation>make(this.$graphics$Player$standUp);
	}

	@ScriptPrivate
	@SourceName("standDown")
	public Animation $graphics$Player$standDown = null;

	@ScriptPrivate
	public Animation get$graphics$Player$standDown() {
		return $graphics$Player$standDown;
	}

	@ScriptPrivate
	public Animation set$graphics$Player$standDown(final Animation $newvalue) {
		VFLGS$0 |= VFLGS$graphics$Player$standDown;
		return $graphics$Player$standDown = $newvalue;
	}

	@ScriptPrivate
	public ObjectVariable<Animation> loc$graphics$Player$standDown() {
		return ObjectVariable.<Animation>make(this.$graphics$Player$standDown);
	}

	/**
	 * __FILE__ and __DIR__ are filled once by the static initializer below, and __DIR__ prefixes
	 * every image path in applyDefaults$.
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

	/**
	 * Built by GETMAP$graphics$Bomb on its first call and reused for every later bomb.
	 */
	static short[] MAP$graphics$Bomb;

	static {
		// Resolves this class's file and then its directory through PseudoVariables. A null result
		// from either becomes an empty string, and the image URLs then reduce to a bare relative
		// path such as images/right_01.png.
		try {
			String file = PseudoVariables.get__FILE__(Class.forName("graphics.Player"));
			set$__FILE__(file != null ? file : "");
			String dir = PseudoVariables.get__DIR__(get$__FILE__());
			set$__DIR__(dir != null ? dir : "");
		} catch (Throwable undeclared$) {
			// Any failure, checked or not, leaves class initialization through rethrow$, which
			// throws the original Throwable unchanged.
			throw rethrow$(undeclared$);
		}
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
	public static String set$__FILE__(String $newvalue) {
		$__FILE__ = $newvalue;
		return $newvalue;
	}

	@Static
	@Def
	@ScriptPrivate
	public static ObjectVariable<String> loc$__FILE__() {
		return ObjectVariable.<String>make($__FILE__);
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
	public static String set$__DIR__(String $newvalue) {
		$__DIR__ = $newvalue;
		return $newvalue;
	}

	@Static
	@Def
	@ScriptPrivate
	public static ObjectVariable<String> loc$__DIR__() {
		return ObjectVariable.<String>make($__DIR__);
	}

	/**
	 * Fixed at 16; dropBomb uses half of it, 8 by integer division, to find the vertical centre.
	 */
	@Override
	@Public
	public int getHeight() {
		return 16;
	}

	// Init map for the Bomb literal in dropBomb: slot 1 is fireLevel, slot 2 is mapData.
	public static short[] GETMAP$graphics$Bomb() {
		// Bomb.VCNT$() is evaluated before the Bomb offsets in the argument list, so the offsets
		// read here are already rebased.
		return (MAP$graphics$Bomb == null ? (MAP$graphics$Bomb = FXBase.makeInitMap$(Bomb.VCNT$(), new int[] {Bomb.VOFF$fireLevel, Bomb.VOFF$mapData})) : MAP$graphics$Bomb);
	}

	/**
	 * Spawns a bomb on the tile under the player's centre, carrying the player's current fireLevel
	 * and mapData, and hands it to addSpawns rather than placing it anywhere directly.
	 */
	@Public
	public void dropBomb() {
		int yTile = 0;
		int xTile = 0;
		// Converts the centre point to a tile index, and the (int) cast truncates toward zero. For
		// example, with getY() at 40.0 the vertical centre is 40.0 + 8 = 48.0, which becomes 48
		// before globalToLocal turns it into a tile row.
		xTile = GameRenderer.globalToLocal((int) (getX() + getWidth() / 2));
		yTile = GameRenderer.globalToLocal((int) (getY() + getHeight() / 2));
		// Follows the object-literal order: the dummy constructor skips initialize$, then come
		// addTriggers$, one assignment or default per slot, and complete$. The per-slot loop lets
		// two slots take the player's values instead of Bomb's defaults.
		Bomb bombLiteral = new Bomb(true);
		bombLiteral.addTriggers$();
		int count = bombLiteral.count$();
		short[] map = GETMAP$graphics$Bomb();
		// Walks every slot of Bomb, inherited ones included; any map entry other than 1 or 2 means
		// no explicit value, so applyDefaults$ supplies that slot's default.
		for (int fld = 0; fld < count; fld++) {
			if (map[fld] == 1) {
				bombLiteral.set$fireLevel(get$fireLevel());
			}
			else if (map[fld] == 2) {
				bombLiteral.set$mapData(get$mapData());
			}
			else {
				bombLiteral.applyDefaults$(fld);
			}
		}
		// The position is set only after complete$, so setX and setY replace whatever position the
		// bomb had after its defaults.
		bombLiteral.complete$();
		// Converting the tile index back to world coordinates aligns the bomb to the tile grid
		// instead of the player's exact position.
		float xPos = GameRenderer.localToGlobal(xTile);
		if (bombLiteral != null) {
			bombLiteral.setX(xPos);
		}
		float yPos = GameRenderer.localToGlobal(yTile);
		if (bombLiteral != null) {
			bombLiteral.setY(yPos);
		}
		// Hands the finished bomb to the inherited addSpawns.
		addSpawns(bombLiteral);
	}

	/**
	 * Per-frame step that chooses an animation from velocity and state, restarts or advances it,
	 * copies its current frame into spriteImage and adds timeMillis to stateTime. The checks below
	 * run in a fixed order of precedence.
	 */
	@Override
	@Public
	public void update(long timeMillis) {
		Animation myAnim = null;
		myAnim = get$anim();
		// Horizontal velocity is checked first, so a diagonal move (vx 0.1, vy -0.1) shows the
		// right animation, not up; with no velocity, myAnim keeps the current animation.
		if (getVelocityX() > 0.0f) {
			myAnim = get$right();
		}
		else if (getVelocityX() < 0.0f) {
			myAnim = get$left();
		}
		else if (getVelocityY() > 0.0f) {
			myAnim = get$graphics$Player$down();
		}
		else if (getVelocityY() < 0.0f) {
			myAnim = get$graphics$Player$up();
		}
		// When stopped, a walking animation becomes the matching standing one: if anim was left,
		// it becomes standLeft. A standing animation matches none of these branches and stays as
		// it is.
		if (getVelocityX() == 0.0f && getVelocityY() == 0.0f) {
			if (Checks.equals(myAnim, get$left())) {
				myAnim = get$graphics$Player$standLeft();
			}
			else if (Checks.equals(myAnim, get$graphics$Player$up())) {
				myAnim = get$graphics$Player$standUp();
			}
			else if (Checks.equals(myAnim, get$graphics$Player$down())) {
				myAnim = get$graphics$Player$standDown();
			}
			else if (Checks.equals(myAnim, get$right())) {
				myAnim = get$graphics$Player$standRight();
			}
		}
		// Dying overrides every movement choice, whatever the velocity.
		if (get$state() == GameObject.get$STATE_DYING()) {
			myAnim = get$dead();
		}
		// A changed animation is assigned and started but not advanced in this frame; an unchanged
		// one is advanced by timeMillis.
		if (!Checks.equals(get$anim(), myAnim)) {
			set$anim(myAnim);
			if (get$anim() != null) {
				get$anim().start();
			}
		}
		else if (get$anim() != null) {
			get$anim().update(timeMillis);
		}
		// With no current animation, null is passed to the sprite's image.
		Image img = get$anim() != null ? get$anim().getImage() : null;
		if (get$spriteImage() != null) {
			get$spriteImage().set$image(img);
		}
		// stateTime grows by the elapsed time on every frame in every state; only the dying check
		// below reads it here.
		set$stateTime(get$stateTime() + timeMillis);
		// Uses >=, so a stateTime exactly equal to DIE_TIME already moves the player to STATE_DEAD
		// on this frame.
		if (get$state() == GameObject.get$STATE_DYING() && get$stateTime() >= get$DIE_TIME()) {
			setState(GameObject.get$STATE_DEAD());
		}
	}

	/**
	 * Returns the stored count, which rises by one for each bomb power-up.
	 */
	@Public
	public int getMaxBombAmount() {
		return get$numberOfBombs();
	}

	/**
	 * Only these three power-up types change anything; any other PowerUp, or null (instanceof is
	 * false for null), leaves the player unchanged.
	 */
	@Public
	public void acquirePowerUp(PowerUp p) {
		if (p instanceof BombPowerUp) {
			set$numberOfBombs(get$numberOfBombs() + 1);
		}
		else if (p instanceof FirePowerUp) {
			set$fireLevel(get$fireLevel() + 1);
		}
		else if (p instanceof SpeedPowerUp) {
			// Additive step: a speed of 0.1 becomes about 0.105 after one pickup, and getMaxSpeed
			// returns the result directly.
			set$playerSpeed(get$playerSpeed() + 0.005f);
		}
	}

	@Override
	@Public
	public float getMaxSpeed() {
		return get$playerSpeed();
	}

	/**
	 * Computes the total slot count once, stacking this class's 28 slots after GameObject's. For
	 * example, if GameObject.VCNT$() returned 30, VCNT$ becomes 58, right1 gets 30, numberOfBombs
	 * gets 48 and standDown gets 57.
	 */
	public static int VCNT$() {
		if (VCNT$ == -1) {
			VCNT$ = GameObject.VCNT$() + 28;
			VOFF$graphics$Player$right1 = VCNT$ - 28;
			VOFF$graphics$Player$right2 = VCNT$ - 27;
			VOFF$graphics$Player$right3 = VCNT$ - 26;
			VOFF$graphics$Player$left1 = VCNT$ - 25;
			VOFF$graphics$Player$left2 = VCNT$ - 24;
			VOFF$graphics$Player$left3 = VCNT$ - 23;
			VOFF$graphics$Player$up1 = VCNT$ - 22;
			VOFF$graphics$Player$up2 = VCNT$ - 21;
			VOFF$graphics$Player$up3 = VCNT$ - 20;
			VOFF$graphics$Player$down1 = VCNT$ - 19;
			VOFF$graphics$Player$down2 = VCNT$ - 18;
			VOFF$graphics$Player$down3 = VCNT$ - 17;
			VOFF$graphics$Player$dead1 = VCNT$ - 16;
			VOFF$graphics$Player$dead2 = VCNT$ - 15;
			VOFF$graphics$Player$dead3 = VCNT$ - 14;
			VOFF$graphics$Player$dead4 = VCNT$ - 13;
			VOFF$graphics$Player$dead5 = VCNT$ - 12;
			VOFF$graphics$Player$dead6 = VCNT$ - 11;
			VOFF$numberOfBombs = VCNT$ - 10;
			VOFF$fireLevel = VCNT$ - 9;
			VOFF$playerSpeed = VCNT$ - 8;
			VOFF$mapData = VCNT$ - 7;
			VOFF$graphics$Player$up = VCNT$ - 6;
			VOFF$graphics$Player$down = VCNT$ - 5;
			VOFF$graphics$Player$standRight = VCNT$ - 4;
			VOFF$graphics$Player$standLeft = VCNT$ - 3;
			VOFF$graphics$Player$standUp = VCNT$ - 2;
			VOFF$graphics$Player$standDown = VCNT$ - 1;
		}
		return VCNT$;
	}

	/**
	 * Instance view of VCNT$(); calling it makes sure VCNT$ is computed before the switches use
	 * it.
	 */
	@Override
	public int count$() {
		return VCNT$();
	}

	/**
	 * Slots below this class's range go to the superclass; this class's own slots test the VFLGS$0
	 * bit whose position equals the local index.
	 */
	@Override
	public boolean isInitialized$(int varNum$) {
		// For example, with VCNT$ at 58, slot 49 gives localNum 49 - 30 = 19, which is the
		// fireLevel bit.
		int localNum = varNum$ - (VCNT$ - 28);
		if (localNum < 0) {
			return super.isInitialized$(varNum$);
		}
		// Masking keeps the shift within 0 to 31; local indices stop at 27, so the mask changes
		// nothing for valid slots.
		int bit = localNum & 0x1f;
		return (VFLGS$0 & 1 << bit) != 0;
	}

	/**
	 * Supplies the default for one slot, indexed relative to VCNT$ so that -28 is right1 and -1 is
	 * standDown; lower slots go to the superclass.
	 */
	@Override
	public void applyDefaults$(int varNum$) {
		switch (varNum$ - VCNT$) {
			// The 18 image cases share one pattern: build an Image with the dummy constructor, set
			// its url and default every other Image slot, complete it, then store it through the
			// setter, which marks its bit. These image cases do not check VFLGS$0 first; only
			// cases -10 to -1 do.
			case -28:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							// The directory is inserted verbatim and no separator is added, so the
							// result is a proper path only when __DIR__ already ends with one.
							imageLiteral.set$url(String.format("%simages/right_01.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$right1(imageLiteral);
					return;
				}
			case -27:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/right_02.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$right2(imageLiteral);
					return;
				}
			case -26:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/right_03.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$right3(imageLiteral);
					return;
				}
			case -25:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/left_01.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$left1(imageLiteral);
					return;
				}
			case -24:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/left_02.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$left2(imageLiteral);
					return;
				}
			case -23:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/left_03.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$left3(imageLiteral);
					return;
				}
			case -22:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/up_01.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$up1(imageLiteral);
					return;
				}
			case -21:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/up_02.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$up2(imageLiteral);
					return;
				}
			case -20:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/up_03.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$up3(imageLiteral);
					return;
				}
			case -19:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/down_01.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$down1(imageLiteral);
					return;
				}
			case -18:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/down_02.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$down2(imageLiteral);
					return;
				}
			case -17:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/down_03.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$down3(imageLiteral);
					return;
				}
			case -16:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/dead_01.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$dead1(imageLiteral);
					return;
				}
			case -15:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/dead_02.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$dead2(imageLiteral);
					return;
				}
			case -14:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/dead_03.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$dead3(imageLiteral);
					return;
				}
			case -13:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/dead_04.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$dead4(imageLiteral);
					return;
				}
			case -12:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/dead_05.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$dead5(imageLiteral);
					return;
				}
			case -11:
				{
					Image imageLiteral = new Image(true);
					imageLiteral.addTriggers$();
					int count = imageLiteral.count$();
					int urlOffset = Image.VOFF$url;
					for (int loop = 0; loop < count; loop++) {
						if (loop == urlOffset) {
							imageLiteral.set$url(String.format("%simages/dead_06.png", get$__DIR__()));
						} else {
							imageLiteral.applyDefaults$(loop);
						}
					}
					imageLiteral.complete$();
					set$graphics$Player$dead6(imageLiteral);
					return;
				}
			// Scalar and map slots keep any value set beforehand. Otherwise they get the
			// location's default, or, when there is no location, they are set again to their own
			// current value (0, 0.0f or null) so that the bit is marked.
			case -10:
				if ((VFLGS$0 & VFLGS$numberOfBombs) == 0) {
					if (loc$numberOfBombs != null) {
						loc$numberOfBombs.setDefault();
					} else {
						set$numberOfBombs($numberOfBombs);
					}
				}
				return;
			case -9:
				if ((VFLGS$0 & VFLGS$fireLevel) == 0) {
					if (loc$fireLevel != null) {
						loc$fireLevel.setDefault();
					} else {
						set$fireLevel($fireLevel);
					}
				}
				return;
			case -8:
				if ((VFLGS$0 & VFLGS$playerSpeed) == 0) {
					if (loc$playerSpeed != null) {
						loc$playerSpeed.setDefault();
					} else {
						set$playerSpeed($playerSpeed);
					}
				}
				return;
			case -7:
				if ((VFLGS$0 & VFLGS$mapData) == 0) {
					if (loc$mapData != null) {
						loc$mapData.setDefault();
					} else {
						set$mapData($mapData);
					}
				}
				return;
			// Animation slots have no location variable, so only the set-again path applies;
			// postInit$ assigns the actual animations.
			case -6:
				if ((VFLGS$0 & VFLGS$graphics$Player$up) == 0) {
					set$graphics$Player$up($graphics$Player$up);
				}
				return;
			case -5:
				if ((VFLGS$0 & VFLGS$graphics$Player$down) == 0) {
					set$graphics$Player$down($graphics$Player$down);
				}
				return;
			case -4:
				if ((VFLGS$0 & VFLGS$graphics$Player$standRight) == 0) {
					set$graphics$Player$standRight($graphics$Player$standRight);
				}
				return;
			case -3:
				if ((VFLGS$0 & VFLGS$graphics$Player$standLeft) == 0) {
					set$graphics$Player$standLeft($graphics$Player$standLeft);
				}
				return;
			case -2:
				if ((VFLGS$0 & VFLGS$graphics$Player$standUp) == 0) {
					set$graphics$Player$standUp($graphics$Player$standUp);
				}
				return;
			case -1:
				if ((VFLGS$0 & VFLGS$graphics$Player$standDown) == 0) {
					set$graphics$Player$standDown($graphics$Player$standDown);
				}
				return;
			// GameObject's slots, and any number outside -28 to -1 after the subtraction, go to
			// the superclass.
			default:
				super.applyDefaults$(varNum$);
				return;
		}
	}

	/**
	 * Returns the location for a slot using the same offset scheme as applyDefaults$. For
	 * numberOfBombs, fireLevel, playerSpeed and mapData this creates the lazy location, which
	 * switches those fields to location storage for good.
	 */
	@Override
	public Location loc$(int varNum$) {
		switch (varNum$ - VCNT$) {
			case -28:
				return loc$graphics$Player$right1();
			case -27:
				return loc$graphics$Player$right2();
			case -26:
				return loc$graphics$Player$right3();
			case -25:
				return loc$graphics$Player$left1();
			case -24:
				return loc$graphics$Player$left2();
			case -23:
				return loc$graphics$Player$left3();
			case -22:
				return loc$graphics$Player$up1();
			case -21:
				return loc$graphics$Player$up2();
			case -20:
				return loc$graphics$Player$up3();
			case -19:
				return loc$graphics$Player$down1();
			case -18:
				return loc$graphics$Player$down2();
			case -17:
				return loc$graphics$Player$down3();
			case -16:
				return loc$graphics$Player$dead1();
			case -15:
				return loc$graphics$Player$dead2();
			case -14:
				return loc$graphics$Player$dead3();
			case -13:
				return loc$graphics$Player$dead4();
			case -12:
				return loc$graphics$Player$dead5();
			case -11:
				return loc$graphics$Player$dead6();
			case -10:
				return loc$numberOfBombs();
			case -9:
				return loc$fireLevel();
			case -8:
				return loc$playerSpeed();
			case -7:
				return loc$mapData();
			case -6:
				return loc$graphics$Player$up();
			case -5:
				return loc$graphics$Player$down();
			case -4:
				return loc$graphics$Player$standRight();
			case -3:
				return loc$graphics$Player$standLeft();
			case -2:
				return loc$graphics$Player$standUp();
			case -1:
				return loc$graphics$Player$standDown();
			default:
				return super.loc$(varNum$);
		}
	}

	/**
	 * Runs the full sequence for a Player built with the no-argument constructor: triggers, then
	 * the default for every slot, then completion. The image slots are loaded here, and postInit$
	 * needs them to build its animations.
	 */
	@Override
	public void initialize$() {
		addTriggers$();
		applyDefaults$();
		complete$();
	}

	/**
	 * Runs initialize$ only after the whole constructor chain has finished.
	 */
	public Player() {
		this(false);
		initialize$();
	}

	/**
	 * Leaves the object uninitialized, so a caller using this constructor must run addTriggers$,
	 * per-slot applyDefaults$ and complete$ itself, as dropBomb does for Bomb.
	 */
	public Player(boolean dummy) {
		super(dummy);
	}

	/**
	 * Builds every animation from the image fields, so those fields must already hold images.
	 * Walking frames get 180 each; dying frames get 150 each except the last, which gets 400, so
	 * the dead sequence sums to 5 × 150 + 400 = 1150.
	 */
	@Override
	public void postInit$() {
		super.postInit$();
		// right and left are assigned through inherited setters, so update's comparisons against
		// get$right() and get$left() see these same objects.
		set$right(new Animation());
		if (get$right() != null) {
			get$right().addFrame(get$graphics$Player$right1(), 180L);
		}
		if (get$right() != null) {
			get$right().addFrame(get$graphics$Player$right2(), 180L);
		}
		if (get$right() != null) {
			get$right().addFrame(get$graphics$Player$right3(), 180L);
		}
		set$left(new Animation());
		if (get$left() != null) {
			get$left().addFrame(get$graphics$Player$left1(), 180L);
		}
		if (get$left() != null) {
			get$left().addFrame(get$graphics$Player$left2(), 180L);
		}
		if (get$left() != null) {
			get$left().addFrame(get$graphics$Player$left3(), 180L);
		}
		set$graphics$Player$up(new Animation());
		if (get$graphics$Player$up() != null) {
			get$graphics$Player$up().addFrame(get$graphics$Player$up1(), 180L);
		}
		if (get$graphics$Player$up() != null) {
			get$graphics$Player$up().addFrame(get$graphics$Player$up2(), 180L);
		}
		if (get$graphics$Player$up() != null) {
			get$graphics$Player$up().addFrame(get$graphics$Player$up3(), 180L);
		}
		set$graphics$Player$down(new Animation());
		if (get$graphics$Player$down() != null) {
			get$graphics$Player$down().addFrame(get$graphics$Player$down1(), 180L);
		}
		if (get$graphics$Player$down() != null) {
			get$graphics$Player$down().addFrame(get$graphics$Player$down2(), 180L);
		}
		if (get$graphics$Player$down() != null) {
			get$graphics$Player$down().addFrame(get$graphics$Player$down3(), 180L);
		}
		// Standing animations have a single frame each, reusing the first walking image of its
		// direction.
		set$graphics$Player$standRight(new Animation());
		if (get$graphics$Player$standRight() != null) {
			get$graphics$Player$standRight().addFrame(get$graphics$Player$right1(), 180L);
		}
		// Makes standRight the initial animation; while velocity stays zero, update finds no
		// walking match and keeps it, so the player shows the right1 frame until it moves.
		setAnim(get$graphics$Player$standRight());
		set$graphics$Player$standLeft(new Animation());
		if (get$graphics$Player$standLeft() != null) {
			get$graphics$Player$standLeft().addFrame(get$graphics$Player$left1(), 180L);
		}
		set$graphics$Player$standUp(new Animation());
		if (get$graphics$Player$standUp() != null) {
			get$graphics$Player$standUp().addFrame(get$graphics$Player$up1(), 180L);
		}
		set$graphics$Player$standDown(new Animation());
		if (get$graphics$Player$standDown() != null) {
			get$graphics$Player$standDown().addFrame(get$graphics$Player$down1(), 180L);
		}
		set$dead(new Animation());
		if (get$dead() != null) {
			get$dead().addFrame(get$graphics$Player$dead1(), 150L);
		}
		if (get$dead() != null) {
			get$dead().addFrame(get$graphics$Player$dead2(), 150L);
		}
		if (get$dead() != null) {
			get$dead().addFrame(get$graphics$Player$dead3(), 150L);
		}
		if (get$dead() != null) {
			get$dead().addFrame(get$graphics$Player$dead4(), 150L);
		}
		if (get$dead() != null) {
			get$dead().addFrame(get$graphics$Player$dead5(), 150L);
		}
		if (get$dead() != null) {
			get$dead().addFrame(get$graphics$Player$dead6(), 400L);
		}
	}

	/**
	 * Throws any Throwable without a throws clause: the cast to T is erased, so no
	 * checked-exception rule applies, and the method never returns normally. The RuntimeException
	 * return type lets callers write throw rethrow$(e), so the compiler treats that path as
	 * ending.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
