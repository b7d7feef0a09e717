/*
 * Runs a tile-based bomb game as a JavaFX node. The node shown is the renderer that create()
 * returns. postInit$ builds level 1 and a player, takes the keyboard focus and starts a timeline
 * whose every tick calls update with the milliseconds since the last tick, then draws the map.
 * update steers the player from the held arrow, moves sprites one axis at a time against tiles and
 * walls, adds what sprites spawn, drops dead objects and settles touches. The key handlers and the
 * tick share walkKey, map and player. Each variable has a runtime slot number and a flag bit in
 * VFLGS$0 that marks it as set.
 */
package game;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.LongVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import graphics.Baddy;
import graphics.Bomb;
import graphics.Door;
import graphics.Explosion;
import graphics.GameObject;
import graphics.GameSprite;
import graphics.Player;
import graphics.PowerUp;
import graphics.Wall;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.lang.Duration;
import javafx.scene.CustomNode;
import javafx.scene.Node;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import render.GameRenderer;

/**
 * Runs the game: builds the level and the player, reads the keys, moves the sprites, settles what
 * touches what, and every tick hands the map to the renderer that create() returns.
 */
@Public
public class GameManager extends CustomNode implements FXObject {
    /**
     * VCNT$() replaces these offsets with slot numbers counted after CustomNode's slots. Until it
     * runs they hold the local order 0 to 9.
     */
    public static int VCNT$ = -1;
    public static int VOFF$width = 0;
    public static int VOFF$height = 1;
    public static int VOFF$score = 2;
    public static int VOFF$game$GameManager$renderer = 3;
    public static int VOFF$game$GameManager$map = 4;
    public static int VOFF$game$GameManager$player = 5;
    public static int VOFF$game$GameManager$level = 6;
    public static int VOFF$game$GameManager$walkKey = 7;
    public static int VOFF$game$GameManager$lastTime = 8;
    public static int VOFF$game$GameManager$timeline = 9;
    /**
     * One bit per variable, in declaration order: 1 width, 2 height, 4 score, 8 renderer, up to
     * 0x200 timeline. A set bit means the variable has been assigned, and applyDefaults$ then
     * leaves it alone.
     */
    int VFLGS$0 = 0;
    /**
     * Passed to the renderer on every tick. Once loc$width() has made a location, the value lives
     * there and this field is no longer read.
     */
    @Public
    @SourceName("width")
    public int $width = 0;
    @Public
    @SourceName("width")
    public IntVariable loc$width;
    @Public
    @SourceName("height")
    public int $height = 0;
    @Public
    @SourceName("height")
    public IntVariable loc$height;
    /**
     * Raised by each Baddy that flames reach. Neither startLevel nor nextLevel resets it.
     */
    @Public
    @SourceName("score")
    public int $score = 0;
    @Public
    @SourceName("score")
    public IntVariable loc$score;
    /**
     * applyDefaults$ gives a new GameRenderer unless one was assigned. create() returns it, so it
     * is the content of this node.
     */
    @ScriptPrivate
    @SourceName("renderer")
    public GameRenderer $game$GameManager$renderer = null;
    /**
     * Replaced as a whole by startLevel and nextLevel. Every method that walks objects reads it
     * afresh through the getter.
     */
    @ScriptPrivate
    @SourceName("map")
    public GameMap $game$GameManager$map = null;
    /**
     * startLevel replaces it with a new Player; nextLevel keeps it.
     */
    @ScriptPrivate
    @SourceName("player")
    public Player $game$GameManager$player = null;
    /**
     * 1, 2 or 3 in play. The default is 1.
     */
    @ScriptPrivate
    @SourceName("level")
    public int $game$GameManager$level = 0;
    /**
     * The arrow held down, which is the walking direction until it is released; null for none.
     */
    @ScriptPrivate
    @SourceName("walkKey")
    public KeyCode $game$GameManager$walkKey = null;
    /**
     * The wall-clock milliseconds of the last tick. tick() subtracts it from the current time to
     * get the elapsed time for update.
     */
    @ScriptPrivate
    @SourceName("lastTime")
    public long $game$GameManager$lastTime = 0L;
    @ScriptPrivate
    @SourceName("timeline")
    public Timeline $game$GameManager$timeline = null;
    /**
     * Init maps for Player, Timeline and KeyFrame, built on first use by the GETMAP methods and
     * reused after that.
     */
    static short[] MAP$graphics$Player;
    static short[] MAP$javafx$animation$Timeline;
    static short[] MAP$javafx$animation$KeyFrame;

    /**
     * One game step, in a fixed order. The player is steered and moved first, then the other
     * objects move, then everything updates and spawns, and touches are settled last, on the
     * positions this step ended with.
     */
    @Public
    public void update(long elapsedTime) {
        GameMap map = get$game$GameManager$map();
        Player player = get$game$GameManager$player();
        steer();
        move(player, elapsedTime);
        // Only GameObject entries move. Any other sprite in the list is only updated in the second
        // pass.
        Sequence<? extends GameSprite> objects = map.getGameObjects();
        for (int i = 0; i < Sequences.size(objects); i++) {
            GameSprite object = objects.get(i);
            if (object instanceof GameObject) {
                move((GameObject) object, elapsedTime);
            }
        }
        // The player updates and its spawns go on the map before the objects' pass.
        player.update(elapsedTime);
        addSpawns(player);
        // A dead object leaves right after the update that spawned its last things, so a dead
        // Wall drops what it leaves behind only once.
        for (int i = 0; i < Sequences.size(objects); i++) {
            GameSprite object = objects.get(i);
            object.update(elapsedTime);
            if (object instanceof GameObject) {
                addSpawns((GameObject) object);
                if (((GameObject) object).getState() == GameObject.get$STATE_DEAD()) {
                    map.removeGameObject(object);
                }
            }
        }
        // Runs after every move and update, so flames, baddies and the player are compared where
        // they stand at the end of this step.
        settleTouches();
        // The player is read again here because settleTouches may have changed its state. A dead
        // player rebuilds the current level with a fresh player.
        if (get$game$GameManager$player().getState() == GameObject.get$STATE_DEAD()) {
            startLevel();
        }
    }

    /**
     * With an arrow held the player walks that way at its top speed and snaps to the nearest tile
     * on the other axis, to fit the one-tile corridors; with none it stands.
     */
    @ScriptPrivate
    public void steer() {
        Player player = get$game$GameManager$player();
        KeyCode key = get$game$GameManager$walkKey();
        // A player that is not alive keeps whatever velocity it had, and the held key is ignored.
        if (!player.isAlive()) {
            return;
        }
        float speed = player.getMaxSpeed();
        if (key == KeyCode.VK_LEFT || key == KeyCode.VK_RIGHT) {
            player.setVelocityX(key == KeyCode.VK_LEFT ? -speed : speed);
            player.setVelocityY(0.0F);
            // Example with a TILE_SIZE of 32: a y of 47 gives 47/32 = 1.47, which rounds to tile
            // 1, so the player lines up with row 1 before walking sideways.
            player.setY(snap(player.getY()));
        } else if (key == KeyCode.VK_UP || key == KeyCode.VK_DOWN) {
            player.setVelocityX(0.0F);
            player.setVelocityY(key == KeyCode.VK_UP ? -speed : speed);
            player.setX(snap(player.getX()));
        } else {
            player.setVelocityX(0.0F);
            player.setVelocityY(0.0F);
        }
    }

    /**
     * Moves one axis at a time. A step onto a map tile or a Wall object is not taken: the sprite
     * goes back square on its tile and collides.
     */
    @ScriptPrivate
    public void move(GameObject sprite, long elapsedTime) {
        // The velocity is taken per millisecond and elapsedTime is in milliseconds. For example,
        // 0.05 over a 16 ms tick moves 0.8 pixels.
        if (sprite.getVelocityX() != 0.0F) {
            sprite.setX(sprite.getX() + sprite.getVelocityX() * elapsedTime);
            if (isBlocked(sprite)) {
                setBack(sprite);
            }
        }
        // Moving on y only after x has been settled lets a sprite that is blocked sideways still
        // move vertically in the same step.
        if (sprite.getVelocityY() != 0.0F) {
            sprite.setY(sprite.getY() + sprite.getVelocityY() * elapsedTime);
            if (isBlocked(sprite)) {
                setBack(sprite);
            }
        }
    }

    /**
     * Instead of restoring the old position, this rounds both coordinates to the nearest tile, so
     * the sprite ends square on a tile. It then calls collide on the sprite.
     */
    @ScriptPrivate
    public void setBack(GameObject sprite) {
        sprite.setX(snap(sprite.getX()));
        sprite.setY(snap(sprite.getY()));
        sprite.collide();
    }

    /**
     * Whether the sprite overlaps a map tile or the tile a Wall object stands on.
     */
    @ScriptPrivate
    public boolean isBlocked(GameSprite sprite) {
        GameMap map = get$game$GameManager$map();
        float tileSize = GameRenderer.get$TILE_SIZE();
        // Worked with a tile of 32: x 40 and width 32 give firstX floor(1.25) = 1 and lastX
        // ceil(72/32) - 1 = 2, so two columns are checked. At x 32 both are 1, because a right
        // edge that lies exactly on a border does not reach the next column.
        int firstX = (int) Math.floor(sprite.getX() / tileSize);
        int firstY = (int) Math.floor(sprite.getY() / tileSize);
        int lastX = (int) Math.ceil((sprite.getX() + sprite.getWidth()) / tileSize) - 1;
        int lastY = (int) Math.ceil((sprite.getY() + sprite.getHeight()) / tileSize) - 1;
        for (int y = firstY; y <= lastY; y++) {
            for (int x = firstX; x <= lastX; x++) {
                // Any non-null tile from the map in the covered range blocks.
                if (map.getTile(x, y) != null) {
                    return true;
                }
            }
        }
        Sequence<? extends GameSprite> objects = map.getGameObjects();
        for (int i = 0; i < Sequences.size(objects); i++) {
            GameSprite object = objects.get(i);
            // A Wall object counts for the single tile nearest its position, found by rounding,
            // and blocks only if that tile lies inside the covered range.
            int x = Math.round(object.getX() / tileSize);
            int y = Math.round(object.getY() / tileSize);
            if (object instanceof Wall && x >= firstX && x <= lastX && y >= firstY && y <= lastY) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flames burn walls, baddies, the player and bombs not yet gone off; a baddy kills the player;
     * the player takes power-ups and goes through the door.
     */
    @ScriptPrivate
    public void settleTouches() {
        GameMap map = get$game$GameManager$map();
        Player player = get$game$GameManager$player();
        // The level change waits until the loop ends, so the rest of this map's objects are still
        // settled against the player.
        boolean onDoor = false;
        Sequence<? extends GameSprite> objects = map.getGameObjects();
        for (int i = 0; i < Sequences.size(objects); i++) {
            GameSprite object = objects.get(i);
            // Each explosion is checked against every entry in the list. Entries that are not
            // walls, baddies or bombs, such as other explosions, match no branch and are left
            // alone.
            if (object instanceof Explosion) {
                for (int j = 0; j < Sequences.size(objects); j++) {
                    GameSprite other = objects.get(j);
                    // Only GameObjects that are alive and overlap the flame are affected.
                    if (!(other instanceof GameObject) || !((GameObject) other).isAlive() || !touches(object, other)) {
                        continue;
                    }
                    if (other instanceof Wall) {
                        ((Wall) other).setState(GameObject.get$STATE_DYING());
                        ((Explosion) object).collide();
                    } else if (other instanceof Baddy) {
                        ((Baddy) other).setState(GameObject.get$STATE_DYING());
                        // Points are added at the moment the baddy is set dying.
                        set$score(get$score() + ((Baddy) other).getScore());
                    } else if (other instanceof Bomb) {
                        ((Bomb) other).explode();
                    }
                }
            }
            // Every object, explosions included, is then tested against the player, as long as the
            // player is alive.
            if (!player.isAlive() || !touches(object, player)) {
                continue;
            }
            // && binds tighter than ||, so any explosion kills the player, but a baddy only does
            // so while it is alive.
            if (object instanceof Explosion || object instanceof Baddy && ((Baddy) object).isAlive()) {
                player.setState(GameObject.get$STATE_DYING());
            } else if (object instanceof PowerUp) {
                player.acquirePowerUp((PowerUp) object);
                // Removed at once, so the same power-up cannot be taken twice.
                map.removeGameObject(object);
            } else if (object instanceof Door) {
                onDoor = true;
            }
        }
        if (onDoor) {
            nextLevel();
        }
    }

    /**
     * Level 1 leads to 2, 2 to 3 and 3 back to 1. The same player, power-ups and all, starts at
     * tile (1,1) of the new map.
     */
    @ScriptPrivate
    public void nextLevel() {
        Player player = get$game$GameManager$player();
        set$game$GameManager$level(get$game$GameManager$level() % 3 + 1);
        set$game$GameManager$map(createLevel(get$game$GameManager$level()));
        player.setX(GameRenderer.localToGlobal(1));
        player.setY(GameRenderer.localToGlobal(1));
        // The player's mapData and the new map's player are linked both ways, because the player
        // outlives the old map.
        player.set$mapData(get$game$GameManager$map());
        get$game$GameManager$map().setPlayer(player);
    }

    /**
     * Builds the current level afresh with a new player at tile (1,1), the corner the map keeps
     * free. The score stays.
     */
    @ScriptPrivate
    public void startLevel() {
        // The map is built first, because the player's mapData slot below is set from it.
        set$game$GameManager$map(createLevel(get$game$GameManager$level()));
        // The boolean constructor skips initialization, so the listed slots can be given values
        // between addTriggers$ and complete$.
        Player player = new Player(true);
        player.addTriggers$();
        int playerCount = player.count$();
        short[] playerMap = GETMAP$graphics$Player();
        for (int i = 0; i < playerCount; i++) {
            // playerMap holds 1 to 3 for the slots listed in GETMAP$graphics$Player and 0 for the
            // rest, which fall through to their defaults.
            switch (playerMap[i]) {
                case 1:
                    player.set$numberOfBombs(1);
                    break;
                case 2:
                    player.set$playerSpeed(0.05F);
                    break;
                case 3:
                    player.set$mapData(get$game$GameManager$map());
                    break;
                default:
                    player.applyDefaults$(i);
                    break;
            }
        }
        player.complete$();
        // Placed only after complete$, on tile (1,1).
        player.setX(GameRenderer.localToGlobal(1));
        player.setY(GameRenderer.localToGlobal(1));
        set$game$GameManager$player(player);
        get$game$GameManager$map().setPlayer(player);
    }

    @ScriptPrivate
    public static GameMap createLevel(int level) {
        if (level == 2) {
            return MapFactory.createLevel2();
        }
        if (level == 3) {
            return MapFactory.createLevel3();
        }
        return MapFactory.createLevel1();
    }

    @ScriptPrivate
    public void addSpawns(GameObject object) {
        // Copies each spawn the object reports into the current map.
        Sequence<? extends GameSprite> spawns = object.getSpawns();
        for (int i = 0; i < Sequences.size(spawns); i++) {
            get$game$GameManager$map().addGameObject(spawns.get(i));
        }
    }

    /**
     * Rectangles of getWidth by getHeight overlap; edges that only meet do not count. They are
     * judged at the whole pixels the sprites are drawn at, so a walk that ends a rounding error
     * past a tile edge touches nothing there.
     */
    @ScriptPrivate
    public static boolean touches(GameSprite a, GameSprite b) {
        // Example with width 32: a at x 31.6 rounds to 32, b at 0 spans 0 to 32, and 32 < 0 + 32
        // is false, so they do not touch.
        int ax = Math.round(a.getX());
        int ay = Math.round(a.getY());
        int bx = Math.round(b.getX());
        int by = Math.round(b.getY());
        return ax < bx + b.getWidth() && bx < ax + a.getWidth() && ay < by + b.getHeight() && by < ay + a.getHeight();
    }

    @ScriptPrivate
    public static float snap(float pixels) {
        // Rounds to the nearest tile index and turns it back into a position. With a tile of 32,
        // pixels 50 gives 1.56, which rounds to 2, so the result is localToGlobal(2).
        return GameRenderer.localToGlobal(Math.round(pixels / GameRenderer.get$TILE_SIZE()));
    }

    /**
     * An arrow becomes the walking direction. Space drops a bomb while fewer bombs that have not
     * gone off lie on the map than the player may have. Keys do nothing while the player is not
     * alive.
     */
    @ScriptPrivate
    public void keyPressed(KeyEvent event) {
        Player player = get$game$GameManager$player();
        KeyCode code = event.get$code();
        if (!player.isAlive()) {
            return;
        }
        if (code == KeyCode.VK_LEFT || code == KeyCode.VK_RIGHT || code == KeyCode.VK_UP || code == KeyCode.VK_DOWN) {
            set$game$GameManager$walkKey(code);
        } else if (code == KeyCode.VK_SPACE && countBombs() < player.getMaxBombAmount()) {
            player.dropBomb();
            // the bomb goes on the map at once, so that it counts for the next press
            addSpawns(player);
        }
    }

    @ScriptPrivate
    public void keyReleased(KeyEvent event) {
        // Checks.equals also handles a null walkKey. Only releasing the arrow that is currently
        // held stops the walk. For example, hold left, then press up: walkKey becomes up,
        // releasing left changes nothing, and releasing up stops the player even if left is still
        // down.
        if (Checks.equals(event.get$code(), get$game$GameManager$walkKey())) {
            set$game$GameManager$walkKey(null);
        }
    }

    @ScriptPrivate
    public int countBombs() {
        int bombs = 0;
        Sequence<? extends GameSprite> objects = get$game$GameManager$map().getGameObjects();
        for (int i = 0; i < Sequences.size(objects); i++) {
            if (objects.get(i) instanceof Bomb && ((Bomb) objects.get(i)).isAlive()) {
                bombs++;
            }
        }
        return bombs;
    }

    /**
     * One tick of the timeline: the game advances by the time since the last tick and is drawn.
     */
    @ScriptPrivate
    public void tick() {
        // The elapsed time comes from the wall clock rather than the 16 ms frame time, so a late
        // tick moves sprites further.
        long now = System.currentTimeMillis();
        update(now - get$game$GameManager$lastTime());
        set$game$GameManager$lastTime(now);
        get$game$GameManager$renderer().render(get$game$GameManager$map(), get$width(), get$height());
    }

    @Public
    public Node create() {
        return get$game$GameManager$renderer();
    }

    /**
     * -1 marks the count as not yet computed. The ten variables take the last ten slots, after
     * those of CustomNode.
     */
    public static int VCNT$() {
        // Example: if CustomNode has N slots, VCNT$ becomes N + 10, width gets slot N and timeline
        // gets slot N + 9.
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 10;
            VOFF$width = VCNT$ - 10;
            VOFF$height = VCNT$ - 9;
            VOFF$score = VCNT$ - 8;
            VOFF$game$GameManager$renderer = VCNT$ - 7;
            VOFF$game$GameManager$map = VCNT$ - 6;
            VOFF$game$GameManager$player = VCNT$ - 5;
            VOFF$game$GameManager$level = VCNT$ - 4;
            VOFF$game$GameManager$walkKey = VCNT$ - 3;
            VOFF$game$GameManager$lastTime = VCNT$ - 2;
            VOFF$game$GameManager$timeline = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Public
    public int get$width() {
        if (loc$width != null) {
            return loc$width.getAsInt();
        }
        return $width;
    }

    /**
     * Goes through the location when one exists and returns the value that setAsInt gives back.
     * Either way it marks bit 1 as set.
     */
    @Public
    public int set$width(int varNewValue$) {
        if (loc$width != null) {
            varNewValue$ = loc$width.setAsInt(varNewValue$);
            VFLGS$0 |= 1;
            return varNewValue$;
        }
        $width = varNewValue$;
        VFLGS$0 |= 1;
        return $width;
    }

    @Public
    public IntVariable loc$width() {
        if (loc$width != null) {
            return loc$width;
        }
        // Made lazily. If width was already set, the location starts from that value; otherwise it
        // starts as a default location.
        loc$width = (VFLGS$0 & 1) != 0 ? IntVariable.make($width) : IntVariable.make();
        return loc$width;
    }

    @Public
    public int get$height() {
        if (loc$height != null) {
            return loc$height.getAsInt();
        }
        return $height;
    }

    /**
     * Follows the same scheme as width, using bit 2.
     */
    @Public
    public int set$height(int varNewValue$) {
        if (loc$height != null) {
            varNewValue$ = loc$height.setAsInt(varNewValue$);
            VFLGS$0 |= 2;
            return varNewValue$;
        }
        $height = varNewValue$;
        VFLGS$0 |= 2;
        return $height;
    }

    @Public
    public IntVariable loc$height() {
        if (loc$height != null) {
            return loc$height;
        }
        loc$height = (VFLGS$0 & 2) != 0 ? IntVariable.make($height) : IntVariable.make();
        return loc$height;
    }

    @Public
    public int get$score() {
        if (loc$score != null) {
            return loc$score.getAsInt();
        }
        return $score;
    }

    /**
     * Follows the same scheme as width, using bit 4. settleTouches adds to the score through this
     * setter.
     */
    @Public
    public int set$score(int varNewValue$) {
        if (loc$score != null) {
            varNewValue$ = loc$score.setAsInt(varNewValue$);
            VFLGS$0 |= 4;
            return varNewValue$;
        }
        $score = varNewValue$;
        VFLGS$0 |= 4;
        return $score;
    }

    @Public
    public IntVariable loc$score() {
        if (loc$score != null) {
            return loc$score;
        }
        loc$score = (VFLGS$0 & 4) != 0 ? IntVariable.make($score) : IntVariable.make();
        return loc$score;
    }

    /**
     * The script-private variables have no location field. The get$ and set$ pairs use the fields
     * directly, and each loc$ call wraps the current value in a new variable.
     */
    @ScriptPrivate
    public GameRenderer get$game$GameManager$renderer() {
        return $game$GameManager$renderer;
    }

    @ScriptPrivate
    public GameRenderer set$game$GameManager$renderer(GameRenderer varNewValue$) {
        $game$GameManager$renderer = varNewValue$;
        VFLGS$0 |= 8;
        return $game$GameManager$renderer;
    }

    @ScriptPrivate
    public ObjectVariable<GameRenderer> loc$game$GameManager$renderer() {
        return ObjectVariable.make($game$GameManager$renderer);
    }

    @ScriptPrivate
    public GameMap get$game$GameManager$map() {
        return $game$GameManager$map;
    }

    @ScriptPrivate
    public GameMap set$game$GameManager$map(GameMap varNewValue$) {
        $game$GameManager$map = varNewValue$;
        VFLGS$0 |= 0x10;
        return $game$GameManager$map;
    }

    @ScriptPrivate
    public ObjectVariable<GameMap> loc$game$GameManager$map() {
        return ObjectVariable.make($game$GameManager$map);
    }

    @ScriptPrivate
    public Player get$game$GameManager$player() {
        return $game$GameManager$player;
    }

    @ScriptPrivate
    public Player set$game$GameManager$player(Player varNewValue$) {
        $game$GameManager$player = varNewValue$;
        VFLGS$0 |= 0x20;
        return $game$GameManager$player;
    }

    @ScriptPrivate
    public ObjectVariable<Player> loc$game$GameManager$player() {
        return ObjectVariable.make($game$GameManager$player);
    }

    @ScriptPrivate
    public int get$game$GameManager$level() {
        return $game$GameManager$level;
    }

    @ScriptPrivate
    public int set$game$GameManager$level(int varNewValue$) {
        $game$GameManager$level = varNewValue$;
        VFLGS$0 |= 0x40;
        return $game$GameManager$level;
    }

    @ScriptPrivate
    public IntVariable loc$game$GameManager$level() {
        return IntVariable.make($game$GameManager$level);
    }

    @ScriptPrivate
    public KeyCode get$game$GameManager$walkKey() {
        return $game$GameManager$walkKey;
    }

    @ScriptPrivate
    public KeyCode set$game$GameManager$walkKey(KeyCode varNewValue$) {
        $game$GameManager$walkKey = varNewValue$;
        VFLGS$0 |= 0x80;
        return $game$GameManager$walkKey;
    }

    @ScriptPrivate
    public ObjectVariable<KeyCode> loc$game$GameManager$walkKey() {
        return ObjectVariable.make($game$GameManager$walkKey);
    }

    @ScriptPrivate
    public long get$game$GameManager$lastTime() {
        return $game$GameManager$lastTime;
    }

    @ScriptPrivate
    public long set$game$GameManager$lastTime(long varNewValue$) {
        $game$GameManager$lastTime = varNewValue$;
        VFLGS$0 |= 0x100;
        return $game$GameManager$lastTime;
    }

    @ScriptPrivate
    public LongVariable loc$game$GameManager$lastTime() {
        return LongVariable.make($game$GameManager$lastTime);
    }

    @ScriptPrivate
    public Timeline get$game$GameManager$timeline() {
        return $game$GameManager$timeline;
    }

    @ScriptPrivate
    public Timeline set$game$GameManager$timeline(Timeline varNewValue$) {
        $game$GameManager$timeline = varNewValue$;
        VFLGS$0 |= 0x200;
        return $game$GameManager$timeline;
    }

    @ScriptPrivate
    public ObjectVariable<Timeline> loc$game$GameManager$timeline() {
        return ObjectVariable.make($game$GameManager$timeline);
    }

    /**
     * Example: varNum VCNT$ - 7 gives local number 3, which is bit 8, the renderer. Numbers below
     * the local range are passed to CustomNode.
     */
    @Override
    public boolean isInitialized$(int varNum$) {
        // Local numbers 0 to 9 map to flag bits 1 to 0x200, in declaration order.
        int varLocalNum$ = varNum$ - (VCNT$ - 10);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        int varBit$ = varLocalNum$ & 0x1f;
        return (VFLGS$0 & 1 << varBit$) != 0;
    }

    /**
     * Called once per slot. Each local variable gets its default only when its flag bit is clear.
     * Width, height and score re-set their current value so that the bit gets marked.
     */
    @Override
    public void applyDefaults$(int varNum$) {
        // the key handlers override the defaults of Node's onKeyPressed and onKeyReleased
        if (varNum$ == VOFF$onKeyPressed) {
            set$onKeyPressed(new Function1<Void, KeyEvent>() {
                public Void invoke(KeyEvent event) {
                    keyPressed(event);
                    return null;
                }
            });
            return;
        }
        if (varNum$ == VOFF$onKeyReleased) {
            set$onKeyReleased(new Function1<Void, KeyEvent>() {
                public Void invoke(KeyEvent event) {
                    keyReleased(event);
                    return null;
                }
            });
            return;
        }
        switch (varNum$ - VCNT$) {
            case -10:
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$width != null) {
                        loc$width.setDefault();
                    } else {
                        set$width($width);
                    }
                }
                return;
            case -9:
                if ((VFLGS$0 & 2) == 0) {
                    if (loc$height != null) {
                        loc$height.setDefault();
                    } else {
                        set$height($height);
                    }
                }
                return;
            case -8:
                if ((VFLGS$0 & 4) == 0) {
                    if (loc$score != null) {
                        loc$score.setDefault();
                    } else {
                        set$score($score);
                    }
                }
                return;
            case -7:
                if ((VFLGS$0 & 8) == 0) {
                    // Each GameManager gets its own renderer.
                    set$game$GameManager$renderer(new GameRenderer());
                }
                return;
            case -6:
                if ((VFLGS$0 & 0x10) == 0) {
                    set$game$GameManager$map($game$GameManager$map);
                }
                return;
            case -5:
                if ((VFLGS$0 & 0x20) == 0) {
                    set$game$GameManager$player($game$GameManager$player);
                }
                return;
            case -4:
                // the game starts at level 1
                if ((VFLGS$0 & 0x40) == 0) {
                    set$game$GameManager$level(1);
                }
                return;
            case -3:
                if ((VFLGS$0 & 0x80) == 0) {
                    set$game$GameManager$walkKey($game$GameManager$walkKey);
                }
                return;
            case -2:
                if ((VFLGS$0 & 0x100) == 0) {
                    set$game$GameManager$lastTime($game$GameManager$lastTime);
                }
                return;
            case -1:
                if ((VFLGS$0 & 0x200) == 0) {
                    set$game$GameManager$timeline($game$GameManager$timeline);
                }
                return;
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    @Override
    public Location loc$(int varNum$) {
        // Slots are matched by their distance from the end of the count, the same way
        // applyDefaults$ matches them.
        switch (varNum$ - VCNT$) {
            case -10:
                return loc$width();
            case -9:
                return loc$height();
            case -8:
                return loc$score();
            case -7:
                return loc$game$GameManager$renderer();
            case -6:
                return loc$game$GameManager$map();
            case -5:
                return loc$game$GameManager$player();
            case -4:
                return loc$game$GameManager$level();
            case -3:
                return loc$game$GameManager$walkKey();
            case -2:
                return loc$game$GameManager$lastTime();
            case -1:
                return loc$game$GameManager$timeline();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * Built once and cached. The case numbers in startLevel follow this list: 1 numberOfBombs,
     * 2 playerSpeed, 3 mapData.
     */
    public static short[] GETMAP$graphics$Player() {
        return MAP$graphics$Player == null
                ? (MAP$graphics$Player = FXBase.makeInitMap$(Player.VCNT$(),
                new int[]{Player.VOFF$numberOfBombs, Player.VOFF$playerSpeed, Player.VOFF$mapData}))
                : MAP$graphics$Player;
    }

    /**
     * 1 keyFrames, 2 repeatCount.
     */
    public static short[] GETMAP$javafx$animation$Timeline() {
        return MAP$javafx$animation$Timeline == null
                ? (MAP$javafx$animation$Timeline = FXBase.makeInitMap$(Timeline.VCNT$(),
                new int[]{Timeline.VOFF$keyFrames, Timeline.VOFF$repeatCount})) : MAP$javafx$animation$Timeline;
    }

    /**
     * 1 time, 2 action.
     */
    public static short[] GETMAP$javafx$animation$KeyFrame() {
        return MAP$javafx$animation$KeyFrame == null
                ? (MAP$javafx$animation$KeyFrame = FXBase.makeInitMap$(KeyFrame.VCNT$(),
                new int[]{KeyFrame.VOFF$time, KeyFrame.VOFF$action})) : MAP$javafx$animation$KeyFrame;
    }

    /**
     * Order matters: triggers, then defaults, then complete$, which leads to postInit$.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * The no-argument constructor runs the full initialization. The boolean constructor leaves it
     * to the caller, as startLevel does for Player and postInit$ does for KeyFrame and Timeline.
     */
    public GameManager() {
        this(false);
        initialize$();
    }

    public GameManager(boolean dummy) {
        super(dummy);
    }

    /**
     * Starts level 1, takes the keys and plays a timeline that ticks about every 16 ms, forever.
     */
    @Override
    public void postInit$() {
        // The level is built before the timeline starts, so the first tick finds a map and a
        // player. requestFocus lets the key handlers receive keys.
        super.postInit$();
        startLevel();
        requestFocus();
        KeyFrame keyFrame = new KeyFrame(true);
        keyFrame.addTriggers$();
        int keyFrameCount = keyFrame.count$();
        short[] keyFrameMap = GETMAP$javafx$animation$KeyFrame();
        for (int i = 0; i < keyFrameCount; i++) {
            switch (keyFrameMap[i]) {
                case 1:
                    // The frame's time is 16 ms. The action is tick().
                    keyFrame.set$time(Duration.valueOf(16.0F));
                    break;
                case 2:
                    keyFrame.set$action(new Function0<Void>() {
                        public Void invoke() {
                            tick();
                            return null;
                        }
                    });
                    break;
                default:
                    keyFrame.applyDefaults$(i);
                    break;
            }
        }
        keyFrame.complete$();
        Timeline timeline = new Timeline(true);
        timeline.addTriggers$();
        int timelineCount = timeline.count$();
        short[] timelineMap = GETMAP$javafx$animation$Timeline();
        for (int i = 0; i < timelineCount; i++) {
            switch (timelineMap[i]) {
                case 1:
                    // The timeline holds this one key frame.
                    timeline.loc$keyFrames().setAsSequence(Sequences.singleton(TypeInfo.getTypeInfo(), keyFrame));
                    break;
                case 2:
                    // Repeats without end, so tick runs for as long as the timeline plays.
                    timeline.set$repeatCount(Timeline.get$INDEFINITE());
                    break;
                default:
                    timeline.applyDefaults$(i);
                    break;
            }
        }
        timeline.complete$();
        set$game$GameManager$timeline(timeline);
        // Set just before play. lastTime starts at 0, so without this the first update would get
        // the whole clock value as its elapsed time.
        set$game$GameManager$lastTime(System.currentTimeMillis());
        get$game$GameManager$timeline().play();
    }
}
