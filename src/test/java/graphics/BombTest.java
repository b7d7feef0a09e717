/*
 * Builds a bomb by the two-phase script init, places it beside a Wall object on the template map,
 * explodes it and compares the spawned pieces, in order, by class and tile.
 */
package graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.javafx.runtime.sequence.Sequence;

import game.GameMap;
import game.MapFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class BombTest {
    @Test
    void explodeSpawnsArmsThatStopAtTilesAndAtWallObjects() {
        GameMap map = MapFactory.createMapTemplate();
        Wall wall = new Wall();
        wall.setX(64);
        wall.setY(16);
        map.addGameObject(wall);
        Bomb bomb = new Bomb(true);
        bomb.addTriggers$();
        // Gives fireLevel 1 and the map to their slots, and every other slot its default, before
        // complete$ runs.
        for (int i = 0; i < bomb.count$(); i++) {
            if (i == Bomb.VOFF$fireLevel) {
                bomb.set$fireLevel(1);
            } else if (i == Bomb.VOFF$mapData) {
                bomb.set$mapData(map);
            } else {
                bomb.applyDefaults$(i);
            }
        }
        bomb.complete$();
        // Pixel (48, 16) is tile (3, 1), and the wall at (64, 16) is tile (4, 1), just right of
        // it.
        bomb.setX(48);
        bomb.setY(16);

        bomb.explode();

        List<String> pieces = new ArrayList<>();
        Sequence<? extends GameSprite> spawns = bomb.getSpawns();
        for (int i = 0; i < spawns.size(); i++) {
            GameSprite piece = spawns.get(i);
            // The cast binds to getX alone, so 48.0 becomes 48, then 48 / 16 = 3.
            pieces.add(piece.getClass().getSimpleName() + " " + (int) piece.getX() / 16 + "," + (int) piece.getY() / 16);
        }
        // right: a middle piece on the Wall object ends the arm; up: the border tile takes none
        assertEquals(List.of("ExplosionCenter 3,1", "ExplosionHorizontal 4,1", "ExplosionHorizontal 2,1",
                "ExplosionLeft 1,1", "ExplosionVertical 3,2", "ExplosionDown 3,3"), pieces);
        assertEquals(GameObject.get$STATE_DEAD(), bomb.getState());
    }
}
