/*
 * Checks how sprites pick their image: animation frames by elapsed update time, drawing position
 * from offset, and a dying wall spawning its drop once.
 */
package graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SpriteTest {
    @Test
    void aSpriteShowsItsFramesAsTimePasses() {
        Bomb bomb = new Bomb();
        assertEquals(16, bomb.getWidth());
        // The bomb has no image before its first update; update(0) already shows frame 1.
        assertNull(bomb.get$spriteImage().get$image());
        bomb.update(0);
        assertTrue(shown(bomb).endsWith("images/bomb_01.png"));
        bomb.update(200);
        assertTrue(shown(bomb).endsWith("images/bomb_02.png"));
        bomb.update(180);
        assertTrue(shown(bomb).endsWith("images/bomb_03.png"));
        // After 0, 200, 380 and 560 ms in total the frames run 1, 2, 3 and back to 1, so three
        // frames cycle.
        bomb.update(180);
        assertTrue(shown(bomb).endsWith("images/bomb_01.png"));

        Door door = new Door();
        door.setX(32);
        door.setOffsetX(-16);
        door.update(16);
        assertTrue(shown(door).endsWith("images/door.png"));
        // The image x is the sprite x plus the offset: 32 + (-16) = 16.
        assertEquals(16.0f, door.get$spriteImage().get$x());

        assertTrue(shown(new Wall()).endsWith("images/wall_01.png"));
    }

    @Test
    void aWallLeavesItsDropOnlyInTheUpdateThatKillsIt() {
        WallWithDoor wall = new WallWithDoor();
        wall.setState(GameObject.get$STATE_DYING());
        wall.update(1000);
        assertEquals(1, wall.getSpawns().size());
        // The next update spawns nothing, so the drop is not left twice.
        wall.update(16);
        assertEquals(0, wall.getSpawns().size());
    }

    private static String shown(GameSprite sprite) {
        return sprite.get$spriteImage().get$image().get$url();
    }
}
