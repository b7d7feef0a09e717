/*
 * Draws one frame of a tile map into a Group that create() hands to the scene graph. render
 * empties the group, then adds a background rectangle, the game objects within the screen, the
 * tiles of the visible columns, and finally the player. Everything is shifted by a horizontal
 * scroll offset that keeps the player near the screen centre without scrolling past the map edges.
 * A vertical offset lines up the map's bottom with the screen's bottom. Pixels and tiles convert
 * through a static tile size of 16, and the group and rectangle take defaults only if nothing set
 * them first.
 */
package render;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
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

import graphics.GameObject;
import graphics.GameSprite;
import graphics.Tile;

import javafx.scene.CustomNode;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

@Public
public class GameRenderer extends CustomNode implements FXObject {
    public static int VCNT$ = -1;
    /**
     * Provisional offsets. VCNT$() overwrites them with the last two slots after CustomNode's.
     */
    public static int VOFF$render$GameRenderer$group = 0;
    public static int VOFF$render$GameRenderer$rect = 1;
    /**
     * Bit 1 marks group as set and bit 2 marks rect. applyDefaults$ and isInitialized$ read these
     * bits.
     */
    int VFLGS$0 = 0;
    @ScriptPrivate
    @SourceName("group")
    public Group $render$GameRenderer$group = null;
    @ScriptPrivate
    @SourceName("rect")
    public Rectangle $render$GameRenderer$rect = null;
    @Static
    @Def
    @Public
    @SourceName("TILE_SIZE")
    public static int $TILE_SIZE = 0;
    /**
     * Slot-to-case tables, each built on first use by its GETMAP method and then reused.
     */
    static short[] MAP$graphics$Tile;
    static short[] MAP$javafx$scene$shape$Rectangle;

    static {
        set$TILE_SIZE(16);
    }

    /**
     * Integer division truncates toward zero: 31 pixels is tile 1, and -5 pixels is tile 0.
     */
    @Static
    @Public
    public static int globalToLocal(int pixels) {
        return pixels / get$TILE_SIZE();
    }

    @Static
    @Public
    public static int localToGlobal(int numTiles) {
        return numTiles * get$TILE_SIZE();
    }

    /**
     * Expects the screen size in pixels. The group is rebuilt from scratch on each call, so nodes
     * from the previous frame are dropped.
     */
    @Public
    public void render(GameMap map, int screenWidth, int screenHeight) {
        // When group is null, each content access below falls back to a new empty
        // SequenceVariable. The clearing and all inserts then affect no displayed node.
        int lastTileX = 0;
        int firstTileX = 0;
        int offsetY = 0;
        int offsetX = 0;
        int mapWidth = 0;
        GameObject player = null;
        (get$render$GameRenderer$group() != null ? get$render$GameRenderer$group().loc$content()
                : SequenceVariable.make(TypeInfo.getTypeInfo(), (Sequence) TypeInfo.getTypeInfo().emptySequence))
                .deleteAll();
        player = map != null ? map.getPlayer() : null;
        mapWidth = localToGlobal(map != null ? map.getWidth() : 0);
        // Places the player one tile left of screen centre. With screenWidth 256 and player x 500,
        // offsetX = 128 - 500 - 16 = -388.
        offsetX = screenWidth / 2 - javafx.util.Math.round(player != null ? player.getX() : 0.0F) - get$TILE_SIZE();
        // Clamped to at most 0, so the map's left edge never moves right of the screen's left
        // edge.
        offsetX = javafx.util.Math.min(offsetX, 0);
        // Stops scrolling at the right edge. For a 50-tile map, 800 pixels wide, the floor is 256
        // - 800 = -544, so -388 stands. If the map is narrower than the screen, this floor is
        // positive and overrides the previous clamp.
        offsetX = javafx.util.Math.max(offsetX, screenWidth - mapWidth);
        // Lines up the map's bottom with the screen's bottom: a 13-row map, 208 pixels tall, on a
        // 208-pixel screen gives 0.
        offsetY = screenHeight - localToGlobal(map != null ? map.getHeight() : 0);
        (get$render$GameRenderer$group() != null ? get$render$GameRenderer$group().loc$content()
                : SequenceVariable.make(TypeInfo.getTypeInfo(), (Sequence) TypeInfo.getTypeInfo().emptySequence))
                .insert(get$render$GameRenderer$rect());
        // Objects are inserted after the background rectangle, and later Group children draw over
        // earlier ones.
        Sequence<? extends GameSprite> objects = map != null ? map.getGameObjects()
                : (Sequence) TypeInfo.getTypeInfo().emptySequence;
        int objectCount = Sequences.size(objects);
        for (int i = 0; i < objectCount; i++) {
            GameSprite object = objects.get(i);
            float ox = 0.0F;
            if (object != null) {
                // Every object gets the current offsets, even one that is then left out, so its
                // stored offsets stay current.
                object.setOffsetX(offsetX);
            }
            if (object != null) {
                object.setOffsetY(offsetY);
            }
            ox = (object != null ? object.getX() : 0.0F) + offsetX;
            // Keeps objects overlapping the screen, from one tile left of it (-16) up to but not
            // including screenWidth. Only GameObject instances get notifyVisible.
            if (ox >= -get$TILE_SIZE() && ox < screenWidth) {
                if (object instanceof GameObject) {
                    ((GameObject) object).notifyVisible();
                }
                (get$render$GameRenderer$group() != null ? get$render$GameRenderer$group().loc$content()
                        : SequenceVariable.make(TypeInfo.getTypeInfo(), (Sequence) TypeInfo.getTypeInfo().emptySequence))
                        .insert(object);
            }
        }

        // draw tiles
        firstTileX = globalToLocal(offsetX * -1);
        // Continuing the example, firstTileX = 388 / 16 = 24 and lastTileX = 24 + 16 + 1 = 41. The
        // extra column and the inclusive bound cover a column that is only partly on screen.
        lastTileX = firstTileX + globalToLocal(screenWidth) + 1;
        int yUpper = map != null ? map.getHeight() : 0;
        // Rows run from 0 to the map height inclusive, and columns may go past the map. Any
        // position where getTile returns null draws nothing.
        for (int y = 0; y <= yUpper; y++) {
            for (int x = firstTileX; x <= lastTileX; x++) {
                Image tile = null;
                tile = map != null ? map.getTile(x, y) : null;
                if (tile != null) {
                    // Each drawn tile is a new node. Cases 1 to 3 follow the GETMAP$graphics$Tile
                    // order: x, y, image.
                    Tile t = new Tile(true);
                    t.addTriggers$();
                    int tileCount = t.count$();
                    short[] tileMap = GETMAP$graphics$Tile();
                    for (int i = 0; i < tileCount; i++) {
                        switch (tileMap[i]) {
                            case 1:
                                {
                                    // For example, tile column 24 with offsetX -388 lands at 384 -
                                    // 388 = -4 pixels.
                                    t.set$x(localToGlobal(x) + offsetX);
                                    break;
                                }
                            case 2:
                                {
                                    t.set$y(localToGlobal(y) + offsetY);
                                    break;
                                }
                            case 3:
                                {
                                    t.set$image(tile);
                                    break;
                                }
                            default:
                                t.applyDefaults$(i);
                                break;
                        }
                    }
                    t.complete$();
                    (get$render$GameRenderer$group() != null ? get$render$GameRenderer$group().loc$content()
                            : SequenceVariable.make(TypeInfo.getTypeInfo(),
                            (Sequence) TypeInfo.getTypeInfo().emptySequence)).insert(t);
                }
            }
        }

        // draw player
        if (player != null) {
            // The player gets its offsets here and is inserted last, after the tiles, so it draws
            // over them.
            player.setOffsetX(offsetX);
        }
        if (player != null) {
            player.setOffsetY(offsetY);
        }
        (get$render$GameRenderer$group() != null ? get$render$GameRenderer$group().loc$content()
                : SequenceVariable.make(TypeInfo.getTypeInfo(), (Sequence) TypeInfo.getTypeInfo().emptySequence))
                .insert(player);
    }

    @Public
    public Node create() {
        return get$render$GameRenderer$group();
    }

    /**
     * Appends two slots after CustomNode's and fixes their offsets. This runs once; later calls
     * return the cached count.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 2;
            VOFF$render$GameRenderer$group = VCNT$ - 2;
            VOFF$render$GameRenderer$rect = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @ScriptPrivate
    public Group get$render$GameRenderer$group() {
        return $render$GameRenderer$group;
    }

    /**
     * Sets bit 1, so applyDefaults$ will not replace the value.
     */
    @ScriptPrivate
    public Group set$render$GameRenderer$group(Group value) {
        $render$GameRenderer$group = value;
        VFLGS$0 |= 1;
        return $render$GameRenderer$group;
    }

    /**
     * Wraps the current value in a new variable on each call; the variable is not linked to the
     * field afterwards.
     */
    @ScriptPrivate
    public ObjectVariable<Group> loc$render$GameRenderer$group() {
        return ObjectVariable.make($render$GameRenderer$group);
    }

    @ScriptPrivate
    public Rectangle get$render$GameRenderer$rect() {
        return $render$GameRenderer$rect;
    }

    @ScriptPrivate
    public Rectangle set$render$GameRenderer$rect(Rectangle value) {
        $render$GameRenderer$rect = value;
        VFLGS$0 |= 2;
        return $render$GameRenderer$rect;
    }

    @ScriptPrivate
    public ObjectVariable<Rectangle> loc$render$GameRenderer$rect() {
        return ObjectVariable.make($render$GameRenderer$rect);
    }

    @Static
    @Def
    @Public
    public static int get$TILE_SIZE() {
        return $TILE_SIZE;
    }

    @Static
    @Def
    @Public
    public static int set$TILE_SIZE(int value) {
        $TILE_SIZE = value;
        return value;
    }

    /**
     * Returns a new variable holding the current tile size, not linked to later set$TILE_SIZE
     * calls.
     */
    @Static
    @Def
    @Public
    public static IntVariable loc$TILE_SIZE() {
        return IntVariable.make($TILE_SIZE);
    }

    /**
     * Maps varNum to its position among this class's two slots, and lower numbers go to
     * CustomNode. It reads the VCNT$ field directly, so VCNT$() must already have run. Example:
     * with VCNT$ at 12, varNum 11 gives localNum 1, which tests bit 2, the rect flag.
     */
    @Override
    public boolean isInitialized$(int varNum) {
        int localNum = varNum - (VCNT$ - 2);
        if (localNum < 0) {
            return super.isInitialized$(varNum);
        }
        int bit = localNum & 0x1f;
        return (VFLGS$0 & 1 << bit) != 0;
    }

    @Override
    public void applyDefaults$(int varNum) {
        // Offset -2 is group and -1 is rect, counted back from the total count. A default is
        // applied only when its flag shows no value was set earlier.
        switch (varNum - VCNT$) {
            case -2:
                if ((VFLGS$0 & 1) == 0) {
                    set$render$GameRenderer$group(new Group());
                }
                return;
            case -1:
                if ((VFLGS$0 & 2) == 0) {
                    // The background is a 256 by 256 green rectangle at the origin. Cases 1 to 5
                    // follow the GETMAP$javafx$scene$shape$Rectangle order: x, y, width, height,
                    // fill.
                    Rectangle rect = new Rectangle(true);
                    rect.addTriggers$();
                    int rectCount = rect.count$();
                    short[] rectMap = GETMAP$javafx$scene$shape$Rectangle();
                    for (int i = 0; i < rectCount; i++) {
                        switch (rectMap[i]) {
                            case 1:
                                {
                                    rect.set$x(0.0F);
                                    break;
                                }
                            case 2:
                                {
                                    rect.set$y(0.0F);
                                    break;
                                }
                            case 3:
                                {
                                    rect.set$width(256.0F);
                                    break;
                                }
                            case 4:
                                {
                                    rect.set$height(256.0F);
                                    break;
                                }
                            case 5:
                                {
                                    rect.set$fill(Color.get$GREEN());
                                    break;
                                }
                            default:
                                rect.applyDefaults$(i);
                                break;
                        }
                    }
                    rect.complete$();
                    set$render$GameRenderer$rect(rect);
                }
                return;
            default:
                super.applyDefaults$(varNum);
                return;
        }
    }

    @Override
    public Location loc$(int varNum) {
        // Uses the same offset mapping as applyDefaults$, and each call returns a new wrapping
        // variable.
        switch (varNum - VCNT$) {
            case -2:
                return loc$render$GameRenderer$group();
            case -1:
                return loc$render$GameRenderer$rect();
            default:
                return super.loc$(varNum);
        }
    }

    public static short[] GETMAP$graphics$Tile() {
        return MAP$graphics$Tile == null
                ? (MAP$graphics$Tile = FXBase.makeInitMap$(Tile.VCNT$(),
                new int[]{Tile.VOFF$x, Tile.VOFF$y, Tile.VOFF$image})) : MAP$graphics$Tile;
    }

    public static short[] GETMAP$javafx$scene$shape$Rectangle() {
        return MAP$javafx$scene$shape$Rectangle == null
                ? (MAP$javafx$scene$shape$Rectangle = FXBase.makeInitMap$(Rectangle.VCNT$(),
                new int[]{Rectangle.VOFF$x, Rectangle.VOFF$y, Rectangle.VOFF$width, Rectangle.VOFF$height,
                Rectangle.VOFF$fill})) : MAP$javafx$scene$shape$Rectangle;
    }

    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * The no-argument form initialises fully. The boolean form only constructs and leaves the
     * phases to the caller.
     */
    public GameRenderer() {
        this(false);
        initialize$();
    }

    public GameRenderer(boolean dummy) {
        super(dummy);
    }
}
