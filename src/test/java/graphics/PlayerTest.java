/*
 * A new Player has no bombs, fire level 0 and max speed 0; each power-up given to acquirePowerUp
 * changes only its own value: bomb and fire add 1, and speed sets max speed to 0.005.
 */
package graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlayerTest {
    @Test
    void eachPowerUpRaisesItsOwnCounter() {
        Player player = new Player();
        player.acquirePowerUp(new BombPowerUp());
        assertEquals(1, player.get$numberOfBombs());
        assertEquals(0, player.get$fireLevel());
        assertEquals(0.0f, player.getMaxSpeed());

        player.acquirePowerUp(new FirePowerUp());
        assertEquals(1, player.get$numberOfBombs());
        assertEquals(1, player.get$fireLevel());

        player.acquirePowerUp(new SpeedPowerUp());
        assertEquals(1, player.get$fireLevel());
        assertEquals(0.005f, player.getMaxSpeed());
    }
}
