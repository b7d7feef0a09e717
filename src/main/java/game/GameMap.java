/*
 * Holds a game level: a width and height, a tile grid, one shared tile image, a player object and
 * a sequence of sprites. Each of the six properties has a numbered slot, a plain field and
 * accessors, and the two dimensions also get a lazily created observable location. The bits of
 * VFLGS$0 record which properties have been assigned. Construction runs addTriggers$,
 * applyDefaults$ and complete$ in that order, and postInit$ then builds the TileMap from mapWidth
 * and mapHeight. Tile queries delegate to that TileMap and answer 0 or null until it exists.
 */
package game;

import com.sun.javafx.runtime.FXBase;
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

import graphics.GameObject;
import graphics.GameSprite;

import javafx.scene.image.Image;

@Public
public class GameMap extends FXBase implements FXObject {
    /**
     * Total slot count including the inherited ones. It stays -1 until VCNT$() computes it, and
     * the six VOFF$ offsets below are overwritten at that point.
     */
    public static int VCNT$ = -1;
    public static int VOFF$mapWidth = 0;
    public static int VOFF$mapHeight = 1;
    public static int VOFF$game$GameMap$sprites = 2;
    public static int VOFF$game$GameMap$player = 3;
    public static int VOFF$game$GameMap$tileMap = 4;
    public static int VOFF$game$GameMap$tileImage = 5;
    /**
     * Assignment bits, where bit n marks local slot n: 1 mapWidth, 2 mapHeight, 4 sprites, 8
     * player, 0x10 tileMap, 0x20 tileImage.
     */
    int VFLGS$0 = 0;
    @Public
    @SourceName("mapWidth")
    public int $mapWidth = 0;
    @Public
    @SourceName("mapWidth")
    public IntVariable loc$mapWidth;
    @Public
    @SourceName("mapHeight")
    public int $mapHeight = 0;
    @Public
    @SourceName("mapHeight")
    public IntVariable loc$mapHeight;
    @ScriptPrivate
    @SourceName("sprites")
    public SequenceVariable<GameSprite> loc$game$GameMap$sprites = SequenceVariable.make(TypeInfo.getTypeInfo());
    @ScriptPrivate
    @SourceName("player")
    public GameObject $game$GameMap$player = null;
    @ScriptPrivate
    @SourceName("tileMap")
    public TileMap $game$GameMap$tileMap = null;
    @Def
    @ScriptPrivate
    @SourceName("tileImage")
    public Image $game$GameMap$tileImage = null;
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
        // Class.forName cannot be checked at compile time here, so any Throwable is passed through
        // rethrow$ rather than wrapped.
        try {
            String filePath = PseudoVariables.get__FILE__(Class.forName("game.GameMap"));
            set$__FILE__(filePath != null ? filePath : "");
            String dirPath = PseudoVariables.get__DIR__(get$__FILE__());
            set$__DIR__(dirPath != null ? dirPath : "");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Public
    public int getWidth() {
        // Until postInit$ has assigned the TileMap, the width reads as 0; the same holds for
        // getHeight.
        return get$game$GameMap$tileMap() != null ? get$game$GameMap$tileMap().getWidth() : 0;
    }

    @Public
    public int getHeight() {
        return get$game$GameMap$tileMap() != null ? get$game$GameMap$tileMap().getHeight() : 0;
    }

    @Public
    public Image getTile(int xIndex, int yIndex) {
        int tile = 0;
        // A missing TileMap counts as an empty tile (0).
        tile = get$game$GameMap$tileMap() != null ? get$game$GameMap$tileMap().getTile(xIndex, yIndex) : 0;
        // Every positive tile value maps to the same shared image. For example, a stored value of
        // 3 returns tileImage, while 0 or a negative value returns null.
        if (tile > 0) {
            return get$game$GameMap$tileImage();
        }
        return null;
    }

    @Public
    public void setTile(int xIndex, int yIndex, int tile) {
        // Writes made before postInit$ creates the TileMap are silently dropped.
        if (get$game$GameMap$tileMap() != null) {
            get$game$GameMap$tileMap().setTile(xIndex, yIndex, tile);
        }
    }

    @Public
    public GameObject getPlayer() {
        return get$game$GameMap$player();
    }

    @Public
    public GameObject setPlayer(GameObject gameObject) {
        return set$game$GameMap$player(gameObject);
    }

    @Public
    public void addGameObject(GameSprite gameSprite) {
        // Appends to the end of the sequence.
        loc$game$GameMap$sprites().insert(gameSprite);
    }

    @Public
    public void removeGameObject(GameSprite gameSprite) {
        // Removes by value rather than by index.
        loc$game$GameMap$sprites().deleteValue(gameSprite);
    }

    @Public
    public Sequence<? extends GameSprite> getGameObjects() {
        return loc$game$GameMap$sprites().getAsSequence();
    }

    public static int VCNT$() {
        // Lazily places this class's six slots after the inherited ones. For example, if
        // FXBase.VCNT$() returned 10, VCNT$ becomes 16, mapWidth gets 10, and so on up to
        // tileImage at 15.
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 6;
            VOFF$mapWidth = VCNT$ - 6;
            VOFF$mapHeight = VCNT$ - 5;
            VOFF$game$GameMap$sprites = VCNT$ - 4;
            VOFF$game$GameMap$player = VCNT$ - 3;
            VOFF$game$GameMap$tileMap = VCNT$ - 2;
            VOFF$game$GameMap$tileImage = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Public
    public int get$mapWidth() {
        // Once a location exists it holds the live value, and the plain field is no longer
        // consulted.
        if (loc$mapWidth != null) {
            return loc$mapWidth.getAsInt();
        }
        return $mapWidth;
    }

    @Public
    public int set$mapWidth(int varNewValue$) {
        if (loc$mapWidth != null) {
            // Stores the value the location reports back from setAsInt, rather than the argument
            // passed in.
            varNewValue$ = loc$mapWidth.setAsInt(varNewValue$);
            VFLGS$0 |= 1;
            return varNewValue$;
        }
        $mapWidth = varNewValue$;
        VFLGS$0 |= 1;
        return $mapWidth;
    }

    @Public
    public IntVariable loc$mapWidth() {
        if (loc$mapWidth != null) {
            return loc$mapWidth;
        }
        // The location is seeded with the field only if the field was assigned; otherwise it is
        // created with its own default value.
        loc$mapWidth = (VFLGS$0 & 1) != 0 ? IntVariable.make($mapWidth) : IntVariable.make();
        return loc$mapWidth;
    }

    @Public
    public int get$mapHeight() {
        if (loc$mapHeight != null) {
            return loc$mapHeight.getAsInt();
        }
        return $mapHeight;
    }

    @Public
    public int set$mapHeight(int varNewValue$) {
        if (loc$mapHeight != null) {
            varNewValue$ = loc$mapHeight.setAsInt(varNewValue$);
            VFLGS$0 |= 2;
            return varNewValue$;
        }
        $mapHeight = varNewValue$;
        VFLGS$0 |= 2;
        return $mapHeight;
    }

    @Public
    public IntVariable loc$mapHeight() {
        if (loc$mapHeight != null) {
            return loc$mapHeight;
        }
        loc$mapHeight = (VFLGS$0 & 2) != 0 ? IntVariable.make($mapHeight) : IntVariable.make();
        return loc$mapHeight;
    }

    @ScriptPrivate
    public SequenceVariable<GameSprite> loc$game$GameMap$sprites() {
        return loc$game$GameMap$sprites;
    }

    @ScriptPrivate
    public GameObject get$game$GameMap$player() {
        return $game$GameMap$player;
    }

    @ScriptPrivate
    public GameObject set$game$GameMap$player(GameObject varNewValue$) {
        $game$GameMap$player = varNewValue$;
        VFLGS$0 |= 8;
        return $game$GameMap$player;
    }

    @ScriptPrivate
    public ObjectVariable<GameObject> loc$game$GameMap$player() {
        // Builds a new ObjectVariable holding the field's current value on each call. The setter
        // writes only the field, so a returned location does not follow later assignments. The
        // same applies to tileMap and tileImage.
        return ObjectVariable.make($game$GameMap$player);
    }

    @ScriptPrivate
    public TileMap get$game$GameMap$tileMap() {
        return $game$GameMap$tileMap;
    }

    @ScriptPrivate
    public TileMap set$game$GameMap$tileMap(TileMap varNewValue$) {
        $game$GameMap$tileMap = varNewValue$;
        VFLGS$0 |= 0x10;
        return $game$GameMap$tileMap;
    }

    @ScriptPrivate
    public ObjectVariable<TileMap> loc$game$GameMap$tileMap() {
        return ObjectVariable.make($game$GameMap$tileMap);
    }

    @Def
    @ScriptPrivate
    public Image get$game$GameMap$tileImage() {
        return $game$GameMap$tileImage;
    }

    @Def
    @ScriptPrivate
    public Image set$game$GameMap$tileImage(Image varNewValue$) {
        $game$GameMap$tileImage = varNewValue$;
        VFLGS$0 |= 0x20;
        return $game$GameMap$tileImage;
    }

    @Def
    @ScriptPrivate
    public ObjectVariable<Image> loc$game$GameMap$tileImage() {
        return ObjectVariable.make($game$GameMap$tileImage);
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
        // Relies on the VCNT$ field having already been computed through VCNT$(). Slot numbers
        // below this class's range are delegated to the superclass. For example, VCNT$ - 2 becomes
        // local slot 4, which tests bit 0x10, the tileMap flag.
        int varLocalNum$ = varNum$ - (VCNT$ - 6);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        int varBit$ = varLocalNum$ & 0x1f;
        return (VFLGS$0 & 1 << varBit$) != 0;
    }

    @Override
    public void applyDefaults$(int varNum$) {
        // Each case is an offset from the end of the slot range, so -6 is mapWidth and -1 is
        // tileImage.
        switch (varNum$ - VCNT$) {
            case -6:
                // Defaults apply only to properties not yet assigned. Passing the field back to
                // its own setter keeps the initial value 0 but sets the assigned bit.
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$mapWidth != null) {
                        loc$mapWidth.setDefault();
                    } else {
                        set$mapWidth($mapWidth);
                    }
                }
                return;
            case -5:
                if ((VFLGS$0 & 2) == 0) {
                    if (loc$mapHeight != null) {
                        loc$mapHeight.setDefault();
                    } else {
                        set$mapHeight($mapHeight);
                    }
                }
                return;
            case -4:
                if ((VFLGS$0 & 4) == 0) {
                    // An unassigned sprites slot is reset to an empty sequence of the element
                    // type.
                    loc$game$GameMap$sprites().setAsSequence((Sequence) TypeInfo.getTypeInfo().emptySequence);
                }
                return;
            case -3:
                if ((VFLGS$0 & 8) == 0) {
                    set$game$GameMap$player($game$GameMap$player);
                }
                return;
            case -2:
                if ((VFLGS$0 & 0x10) == 0) {
                    set$game$GameMap$tileMap($game$GameMap$tileMap);
                }
                return;
            case -1:
                {
                    // tile image is loaded from "tile.png" next to this script
                    Image image = new Image(true);
                    image.addTriggers$();
                    int count = image.count$();
                    int urlOffset = Image.VOFF$url;
                    for (int i = 0; i < count; i++) {
                        if (i == urlOffset) {
                            image.set$url(String.format("%stile.png", get$__DIR__()));
                        } else {
                            image.applyDefaults$(i);
                        }
                    }
                    image.complete$();
                    set$game$GameMap$tileImage(image);
                    return;
                }
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    @Override
    public Location loc$(int varNum$) {
        // Maps a slot number to its location using the same offsets as applyDefaults$; numbers
        // outside this class's range go to the superclass.
        switch (varNum$ - VCNT$) {
            case -6:
                return loc$mapWidth();
            case -5:
                return loc$mapHeight();
            case -4:
                return loc$game$GameMap$sprites();
            case -3:
                return loc$game$GameMap$player();
            case -2:
                return loc$game$GameMap$tileMap();
            case -1:
                return loc$game$GameMap$tileImage();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * Order matters: triggers must be in place before defaults are assigned, and complete$ runs
     * last.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * Builds the object without initialization, then initializes it fully.
     */
    public GameMap() {
        this(false);
        initialize$();
    }

    /**
     * Leaves every initialization step undone; they run only when initialize$ or those steps are
     * called.
     */
    public GameMap(boolean dummy) {
        super(dummy);
    }

    @Override
    public void postInit$() {
        // The superclass post-initialization runs first, and any earlier TileMap is replaced.
        super.postInit$();
        // the tile map is built once the map dimensions are known
        set$game$GameMap$tileMap(new TileMap(get$mapWidth(), get$mapHeight()));
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared. The
     * RuntimeException return type lets callers write a throw statement, although the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
