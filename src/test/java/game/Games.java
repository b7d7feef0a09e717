package game;

import graphics.GameSprite;
import graphics.Player;

import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import javax.swing.SwingUtilities;

/** Starts the game as the launcher does, and sets up the cases on maps made by MapFactory. */
final class Games {
    private Games() {
    }

    /** Main.javafx$run$ on the Swing thread, with the timeline stopped so no tick races the test. */
    static GameManager start() throws Exception {
        GameManager[] manager = new GameManager[1];
        SwingUtilities.invokeAndWait(() -> {
            main.Main.javafx$run$(null);
            manager[0] = main.Main.get$gameManager();
            manager[0].get$game$GameManager$timeline().stop();
        });
        return manager[0];
    }

    /** A map with only the template's tiles, the player standing on tile (x, y). */
    static GameMap emptyLevel(GameManager manager, int x, int y) {
        GameMap map = MapFactory.createMapTemplate();
        Player player = player(manager);
        manager.set$game$GameManager$map(map);
        map.setPlayer(player);
        player.set$mapData(map);
        player.setX(x * 16);
        player.setY(y * 16);
        return map;
    }

    /** Updates in ticks of 16 ms, as the timeline does. */
    static void play(GameManager manager, long millis) {
        for (long left = millis; left > 0; left -= 16) {
            manager.update(Math.min(16, left));
        }
    }

    static <T extends GameSprite> T put(GameMap map, T sprite, int x, int y) {
        sprite.setX(x * 16);
        sprite.setY(y * 16);
        map.addGameObject(sprite);
        return sprite;
    }

    static Player player(GameManager manager) {
        return manager.get$game$GameManager$player();
    }

    static GameMap map(GameManager manager) {
        return manager.get$game$GameManager$map();
    }

    static void press(GameManager manager, KeyCode code) {
        manager.get$onKeyPressed().invoke(event(code));
    }

    static void release(GameManager manager, KeyCode code) {
        manager.get$onKeyReleased().invoke(event(code));
    }

    private static KeyEvent event(KeyCode code) {
        KeyEvent event = new KeyEvent();
        event.set$code(code);
        return event;
    }

    /** Objects of exactly this class on the map. */
    static int count(GameMap map, Class<?> type) {
        int n = 0;
        for (int i = 0; i < map.getGameObjects().size(); i++) {
            n += map.getGameObjects().get(i).getClass() == type ? 1 : 0;
        }
        return n;
    }

    static <T> T find(GameMap map, Class<T> type) {
        for (int i = 0; i < map.getGameObjects().size(); i++) {
            if (type.isInstance(map.getGameObjects().get(i))) {
                return type.cast(map.getGameObjects().get(i));
            }
        }
        return null;
    }
}
