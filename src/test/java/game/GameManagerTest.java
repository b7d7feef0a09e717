/*
 * Drives a started GameManager through key presses and timed updates, then checks the map, player,
 * score and view scaling that result. Each test gets a new manager from Games.start in start().
 * Most tests then build a bare level with emptyLevel and place objects with put at tile positions;
 * tile (c, r) appears as x = 16c, y = 16r in the assertions. update takes milliseconds, so the
 * expected values follow from movement speeds, bomb timers and death delays.
 */
package game;

import static game.Games.count;
import static game.Games.emptyLevel;
import static game.Games.find;
import static game.Games.map;
import static game.Games.play;
import static game.Games.player;
import static game.Games.press;
import static game.Games.put;
import static game.Games.release;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graphics.Bomb;
import graphics.Door;
import graphics.EasyBaddy;
import graphics.ExplosionCenter;
import graphics.ExplosionHorizontal;
import graphics.ExplosionLeft;
import graphics.ExplosionRight;
import graphics.FasterBaddy;
import graphics.FirePowerUp;
import graphics.GameObject;
import graphics.Player;
import graphics.PurpleBaddy;
import graphics.Wall;
import graphics.WallWithDoor;

import javafx.scene.input.KeyCode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameManagerTest {
    private GameManager manager;

    @BeforeEach
    void start() throws Exception {
        manager = Games.start();
    }

    @Test
    void startShowsLevelOneWithThePlayerInTheCorner() {
        GameMap map = map(manager);
        // The player starts on tile (1,1), at x and y 16.
        assertEquals(16.0f, player(manager).getX());
        assertEquals(16.0f, player(manager).getY());
        assertSame(player(manager), map.getPlayer());
        assertSame(map, player(manager).get$mapData());
        assertEquals(6, count(map, EasyBaddy.class));
        assertEquals(50, count(map, Wall.class));
        assertEquals(1, count(map, WallWithDoor.class));
        assertEquals(1, player(manager).getMaxBombAmount());

        // One tick is needed before the player appears in the renderer group's content.
        manager.tick();
        assertTrue(contains(manager.get$game$GameManager$renderer().get$render$GameRenderer$group()
                .loc$content().getAsSequence(), player(manager)));
    }

    @Test
    void arrowsWalkTheSnappedPlayerUntilAWallStopsIt() {
        GameMap map = emptyLevel(manager, 1, 1);
        Player player = player(manager);
        Wall wall = put(map, new Wall(), 3, 1);
        // y 21 is off the 16-pixel grid; the first move to the right brings it back to row y 16.
        player.setY(21);

        press(manager, KeyCode.VK_RIGHT);
        // 160 ms of moving right gives 8 pixels, x 16 to 24, which is 0.05 pixels per ms.
        manager.update(160);
        assertEquals(24.0f, player.getX());
        assertEquals(16.0f, player.getY());

        // Releasing a key that was never pressed leaves right held.
        release(manager, KeyCode.VK_UP);
        // A further second would cover 50 pixels, but the wall on tile 3 (x 48) stops the player
        // one tile short, at x 32.
        play(manager, 1000);
        assertEquals(32.0f, player.getX());
        assertSame(wall, find(map, Wall.class));

        release(manager, KeyCode.VK_RIGHT);
        press(manager, KeyCode.VK_UP);
        manager.update(100);
        assertEquals(16.0f, player.getY());
        release(manager, KeyCode.VK_UP);
        press(manager, KeyCode.VK_DOWN);
        // Down is pressed and released before any update, so it never moves the player.
        release(manager, KeyCode.VK_DOWN);
        manager.update(100);
        assertEquals(16.0f, player.getY());
    }

    @Test
    void spaceDropsOneBombThatGoesOffAfterItsTimeAndBurnsTheWallBeside() {
        GameMap map = emptyLevel(manager, 2, 1);
        Wall wall = put(map, new Wall(), 3, 1);

        press(manager, KeyCode.VK_SPACE);
        // The second press, on the same tile, adds no bomb.
        press(manager, KeyCode.VK_SPACE);
        assertEquals(1, count(map, Bomb.class));
        Bomb bomb = find(map, Bomb.class);
        assertEquals(32.0f, bomb.getX());

        press(manager, KeyCode.VK_LEFT);
        // 320 ms at 0.05 pixels per ms is 16 pixels, one tile: left to x 16, then down to y 32.
        // That is off both the bomb's row and its column.
        play(manager, 320);
        release(manager, KeyCode.VK_LEFT);
        press(manager, KeyCode.VK_DOWN);
        play(manager, 320);
        release(manager, KeyCode.VK_DOWN);
        assertEquals(16.0f, player(manager).getX(), 0.01f);
        assertEquals(32.0f, player(manager).getY(), 0.01f);

        // 640 ms have already passed since the drop, so this brings the bomb to exactly 3200 ms
        // and it is still unexploded; one more ms sets it off.
        manager.update(3200 - 640);
        assertTrue(bomb.isAlive());
        manager.update(1);
        assertFalse(map.getGameObjects().size() > 0 && find(map, Bomb.class) != null);
        assertEquals(1, count(map, ExplosionCenter.class));
        assertEquals(1, count(map, ExplosionLeft.class));
        assertEquals(1, count(map, ExplosionRight.class));
        // The flame reaches one tile each way, so the wall at x 48, next to the bomb at x 32,
        // starts dying.
        assertEquals(GameObject.get$STATE_DYING(), wall.getState());
        assertTrue(player(manager).isAlive());

        manager.update(1000);
        assertNull(find(map, Wall.class));
    }

    @Test
    void aFlameKillsABaddyItOverlapsAndRaisesTheScore() {
        GameMap map = emptyLevel(manager, 1, 3);
        EasyBaddy burnt = put(map, new EasyBaddy(), 3, 1);
        EasyBaddy beside = put(map, new EasyBaddy(), 4, 1);
        // The flame covers tile (3,1) only, so the baddy on tile 4 survives.
        put(map, new ExplosionHorizontal(), 3, 1);

        manager.update(1);
        assertEquals(GameObject.get$STATE_DYING(), burnt.getState());
        assertTrue(beside.isAlive());
        assertEquals(100, manager.get$score());

        // The score stays 100 after the body is removed, so each kill scores once.
        manager.update(1000);
        assertEquals(1, count(map, EasyBaddy.class));
        assertEquals(100, manager.get$score());
    }

    @Test
    void aBaddyThatReachesThePlayerEndsInAFreshLevel() {
        manager.set$game$GameManager$level(2);
        GameMap map = emptyLevel(manager, 1, 1);
        Player player = player(manager);
        player.set$fireLevel(2);
        manager.set$score(300);
        EasyBaddy baddy = put(map, new EasyBaddy(), 2, 1);
        // In 100 ms at this speed the baddy moves 2.5 pixels left, from x 32 to 29.5, into contact
        // with the player at x 16.
        baddy.setVelocityX(-0.025f);

        manager.update(100);
        assertEquals(GameObject.get$STATE_DYING(), player.getState());
        // A dying player drops no bomb.
        press(manager, KeyCode.VK_SPACE);
        assertEquals(0, count(map, Bomb.class));

        // After the death delay the level restarts with a new player and map. The fire level drops
        // to 0, while the level number and the score carry over.
        manager.update(1000);
        assertNotSame(player, player(manager));
        assertNotSame(map, map(manager));
        assertEquals(16.0f, player(manager).getX());
        assertEquals(0, player(manager).get$fireLevel());
        assertEquals(3, count(map(manager), FasterBaddy.class));
        assertEquals(300, manager.get$score());
    }

    @Test
    void aFlameSetsOffABombNotYetGoneOffAndBurnsThePlayer() {
        GameMap map = emptyLevel(manager, 1, 1);
        press(manager, KeyCode.VK_SPACE);
        Bomb bomb = find(map, Bomb.class);
        // The flame lands on the bomb's own tile, where the player also stands.
        put(map, new ExplosionCenter(), 1, 1);

        manager.update(1);
        assertEquals(GameObject.get$STATE_DEAD(), bomb.getState());
        assertEquals(GameObject.get$STATE_DYING(), player(manager).getState());
        manager.update(1);
        assertNull(find(map, Bomb.class));
        // Two centers: the one put here and the one from the bomb it set off.
        assertEquals(2, count(map, ExplosionCenter.class));
    }

    @Test
    void aBlockedBaddyIsSetBackOnItsTileAndTurns() {
        GameMap map = emptyLevel(manager, 1, 1);
        EasyBaddy baddy = put(map, new EasyBaddy(), 1, 3);
        baddy.setVelocityX(-0.025f);

        // 16 ms at 0.025 pixels per ms is 0.4 pixels. The baddy is put back at x 16 and keeps a
        // total speed of 0.025 on its new heading.
        manager.update(16);
        assertEquals(16.0f, baddy.getX());
        assertEquals(48.0f, baddy.getY(), 0.5f);
        assertEquals(0.025f, Math.abs(baddy.getVelocityX()) + Math.abs(baddy.getVelocityY()));
    }

    @Test
    void aDeadWallWithDoorLeavesOneDoorOnItsTileAndGoes() {
        GameMap map = emptyLevel(manager, 1, 1);
        WallWithDoor wall = put(map, new WallWithDoor(), 3, 1);
        wall.setState(GameObject.get$STATE_DYING());

        // 1000 ms is enough to remove the dying wall; the door appears on a later update, on the
        // wall's tile (3,1).
        manager.update(1000);
        assertNull(find(map, Wall.class));
        manager.update(16);
        assertEquals(1, count(map, Door.class));
        assertEquals(48.0f, find(map, Door.class).getX());
        assertEquals(16.0f, find(map, Door.class).getY());
    }

    @Test
    void thePlayerTakesAPowerUpItWalksOnto() {
        GameMap map = emptyLevel(manager, 1, 1);
        FirePowerUp powerUp = put(map, new FirePowerUp(), 2, 1);

        press(manager, KeyCode.VK_RIGHT);
        // 20 ms at 0.05 pixels per ms is one pixel, enough to reach the power-up on the next tile.
        manager.update(20);
        assertEquals(1, player(manager).get$fireLevel());
        assertNull(find(map, FirePowerUp.class));
        assertNotSame(powerUp, find(map, FirePowerUp.class));
    }

    @Test
    void theDoorLeadsThroughTheLevelsAndBackToTheFirst() {
        Player player = player(manager);
        player.set$fireLevel(2);
        emptyLevel(manager, 5, 1);
        put(map(manager), new Door(), 5, 1);

        // One update on the door moves to level 2 with the same player, who keeps fire level 2,
        // unlike after a death.
        manager.update(1);
        assertSame(player, player(manager));
        assertEquals(16.0f, player.getX());
        assertSame(map(manager), player.get$mapData());
        assertEquals(3, count(map(manager), FasterBaddy.class));
        assertEquals(2, player.get$fireLevel());

        put(map(manager), new Door(), 1, 1);
        // Level 3 has 2 PurpleBaddy; the next door wraps to level 1 with its 6 EasyBaddy.
        manager.update(1);
        assertEquals(2, count(map(manager), PurpleBaddy.class));

        put(map(manager), new Door(), 1, 1);
        manager.update(1);
        assertEquals(6, count(map(manager), EasyBaddy.class));
        assertSame(player, map(manager).getPlayer());
    }

    @Test
    void aWiderSceneScalesTheGame() {
        // 512 by 416 is twice 256 by 208, giving a scale of 2 on both axes.
        main.Main.get$scene().set$width(512);
        main.Main.get$scene().set$height(416);
        assertEquals(2.0, manager.loc$transforms().getAsSequence().get(0).getAffineTransform().getScaleX());
        assertEquals(2.0, manager.loc$transforms().getAsSequence().get(0).getAffineTransform().getScaleY());
    }

    private static boolean contains(com.sun.javafx.runtime.sequence.Sequence<?> sequence, Object item) {
        for (int i = 0; i < sequence.size(); i++) {
            // Compares by identity rather than equals, so only this exact object counts.
            if (sequence.get(i) == item) {
                return true;
            }
        }
        return false;
    }
}
