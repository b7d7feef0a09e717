/*
 * Represents a power-up whose single image loads from images/power_up_03.png under this class's
 * directory. It adds one slot after PowerUp's. The slot's image is built in applyDefaults$, and
 * postInit$ shows it as a one-frame animation.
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
 * Class for bomb power up
 */

@Public
public class BombPowerUp extends PowerUp implements FXObject {
	/**
	 * -1 means the slot count is not yet computed; VCNT$() sets it and the powerUp offset on first
	 * call.
	 */
	public static int VCNT$ = -1;
	public static int VOFF$graphics$BombPowerUp$powerUp = 0;
	/**
	 * Bit 1 records that powerUp has been set.
	 */
	int VFLGS$0 = 0;
	@Def
	@ScriptPrivate
	@SourceName("powerUp")
	public Image $graphics$BombPowerUp$powerUp = null;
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
		// Resolves this class's file and directory; __DIR__ prefixes the image path, and null
		// results become empty strings.
		try {
			String fileName = PseudoVariables.get__FILE__(Class.forName("graphics.BombPowerUp"));
			set$__FILE__(fileName != null ? fileName : "");
			String dirName = PseudoVariables.get__DIR__(get$__FILE__());
			set$__DIR__(dirName != null ? dirName : "");
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	public static int VCNT$() {
		if (VCNT$ == -1) {
			// If PowerUp has N slots, powerUp takes slot N and VCNT$ becomes N+1.
			VCNT$ = PowerUp.VCNT$() + 1;
			VOFF$graphics$BombPowerUp$powerUp = VCNT$ - 1;
		}
		return VCNT$;
	}

	@Override
	public int count$() {
		return VCNT$();
	}

	@Def
	@ScriptPrivate
	public Image get$graphics$BombPowerUp$powerUp() {
		return $graphics$BombPowerUp$powerUp;
	}

	@Def
	@ScriptPrivate
	public Image set$graphics$BombPowerUp$powerUp(Image newValue) {
		$graphics$BombPowerUp$powerUp = newValue;
		VFLGS$0 |= 1;
		return $graphics$BombPowerUp$powerUp;
	}

	@Def
	@ScriptPrivate
	public ObjectVariable<Image> loc$graphics$BombPowerUp$powerUp() {
		// Returns a new variable holding the current image on each call; it is not stored in the
		// object.
		return ObjectVariable.make($graphics$BombPowerUp$powerUp);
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
		// The powerUp slot gives localNum 0, bit 1; lower slots go to PowerUp.
		int localNum = varNum - (VCNT$ - 1);
		if (localNum < 0) {
			return super.isInitialized$(varNum);
		}
		int bit = localNum & 0x1f;
		return (VFLGS$0 & 1 << bit) != 0;
	}

	@Override
	public void applyDefaults$(int varNum) {
		switch (varNum - VCNT$) {
			case -1:
				{
					// Every image slot takes its default except url, which is set to __DIR__ plus
					// the power-up path, before complete$.
					Image image = new Image(true);
					image.addTriggers$();
					int count = image.count$();
					int urlOffset = Image.VOFF$url;
					for (int i = 0; i < count; i++) {
						if (i == urlOffset) {
							image.set$url(String.format("%simages/power_up_03.png", get$__DIR__()));
						} else {
							image.applyDefaults$(i);
						}
					}
					image.complete$();
					set$graphics$BombPowerUp$powerUp(image);
					return;
				}
			default:
				super.applyDefaults$(varNum);
				return;
		}
	}

	@Override
	public Location loc$(int varNum) {
		switch (varNum - VCNT$) {
			case -1:
				return loc$graphics$BombPowerUp$powerUp();
			default:
				return super.loc$(varNum);
		}
	}

	@Override
	public void initialize$() {
		// Triggers, then defaults, then complete$, in that order.
		addTriggers$();
		applyDefaults$();
		complete$();
	}

	/**
	 * The no-argument constructor fully initializes; the boolean one leaves initialize$ to the
	 * caller.
	 */
	public BombPowerUp() {
		this(false);
		initialize$();
	}

	public BombPowerUp(boolean dummy) {
		super(dummy);
	}

	@Override
	public void postInit$() {
		super.postInit$();

		// A fresh one-frame animation with duration 100 replaces any earlier one.
		set$anim(new Animation());
		get$anim().addFrame(get$graphics$BombPowerUp$powerUp(), 100L);
	}

	/**
	 * The unchecked cast to T rethrows any Throwable unchanged without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
