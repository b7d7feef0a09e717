package game;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.Static;

import graphics.EasyBaddy;
import graphics.FasterBaddy;
import graphics.GameObject;
import graphics.PurpleBaddy;
import graphics.Wall;
import graphics.WallWithDoor;

import render.GameRenderer;

@Static
@Public
public class MapFactory extends FXBase implements FXObject {
    public static int VCNT$ = -1;
    static short[] MAP$game$GameMap;

    /**
     * Builds level 1 on a 31 by 13 map. tempMap only records occupied tiles for placement and is
     * dropped afterwards; map receives the game objects.
     */
    @Static
    @Public
    public static GameMap createLevel1() {
        GameMap map;
        GameMap tempMap;

        map = createMapTemplate();
        //This map has 4 sided walls just like the template
        tempMap = createMapTemplate();
        //Reserve the top-left corner so nothing gets placed there
        tempMap.setTile(1, 1, 1);
        // Together with the tiles beside it, keeps (1,1), (2,1) and (1,2) out of every later
        // placement. These marks go into tempMap only, so no Wall object is created there.
        tempMap.setTile(2, 1, 1);
        tempMap.setTile(1, 2, 1);
        //Create an easy level: walls and a few easy baddies
        createWalls(50, tempMap, map);
        // Walls must come first, since only createWalls marks tiles in tempMap. Baddies and the
        // exit then avoid walls but not each other.
        createEasyBaddy(6, tempMap, map);
        createExit(tempMap, map);

        tempMap = null;
        return map;
    }

    @Static
    @Public
    public static GameMap createLevel2() {
        GameMap map;
        GameMap tempMap;

        map = createMapTemplate();
        tempMap = createMapTemplate();
        //Reserve the top-left corner so nothing gets placed there
        tempMap.setTile(1, 1, 1);
        tempMap.setTile(2, 1, 1);
        tempMap.setTile(1, 2, 1);

        createWalls(50, tempMap, map);
        createEasyBaddy(3, tempMap, map);
        createFasterBaddy(3, tempMap, map);
        createExit(tempMap, map);

        tempMap = null;
        return map;
    }

    @Static
    @Public
    public static GameMap createLevel3() {
        GameMap map;
        GameMap tempMap;
        map = createMapTemplate();
        tempMap = createMapTemplate();
        //Reserve the top-left corner so nothing gets placed there
        tempMap.setTile(1, 1, 1);
        tempMap.setTile(2, 1, 1);
        tempMap.setTile(1, 2, 1);

        createWalls(50, tempMap, map);
        createEasyBaddy(2, tempMap, map);
        createFasterBaddy(2, tempMap, map);
        createPurpleBaddy(2, tempMap, map);

        createExit(tempMap, map);

        tempMap = null;
        return map;
    }

    /**
     * Place max easy baddies at random locations not taken in tempMap.
     */
    @Static
    @ScriptPrivate
    public static void createEasyBaddy(int max, GameMap tempMap, GameMap map) {
        GameObject temp;
        int x;
        int y;
        for (int i = 0; i < max; i++) {
            // Picks x in 1..width-2 (1..29 for width 31), so the border is never chosen. Rounding
            // makes the two end values half as likely as the others.
            x = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getWidth() - 3)) + 1L);
            y = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getHeight() - 3)) + 1L);

            //Until we get a location that is not already taken
            while (tempMap.getTile(x, y) != null) {
                x = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getWidth() - 3)) + 1L);
                y = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getHeight() - 3)) + 1L);
            }

            temp = new EasyBaddy();
            temp.setX(GameRenderer.localToGlobal(x));
            temp.setY(GameRenderer.localToGlobal(y));
            // This tile is not marked in tempMap, so a later baddy or the exit may land on the
            // same tile.
            map.addGameObject(temp);
        }
    }

    /**
     * Place max faster baddies at random locations not taken in tempMap.
     */
    @Static
    @ScriptPrivate
    public static void createFasterBaddy(int max, GameMap tempMap, GameMap map) {
        GameObject temp;
        int x;
        int y;
        for (int i = 0; i < max; i++) {
            x = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getWidth() - 3)) + 1L);
            y = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getHeight() - 3)) + 1L);

            //Until we get a location that is not already taken
            while (tempMap.getTile(x, y) != null) {
                x = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getWidth() - 3)) + 1L);
                y = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getHeight() - 3)) + 1L);
            }

            temp = new FasterBaddy();
            temp.setX(GameRenderer.localToGlobal(x));
            temp.setY(GameRenderer.localToGlobal(y));
            map.addGameObject(temp);
        }
    }

    /**
     * Place max purple baddies at random locations not taken in tempMap.
     */
    @Static
    @ScriptPrivate
    public static void createPurpleBaddy(int max, GameMap tempMap, GameMap map) {
        GameObject temp;
        int x;
        int y;
        for (int i = 0; i < max; i++) {
            x = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getWidth() - 3)) + 1L);
            y = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getHeight() - 3)) + 1L);

            //Until we get a location that is not already taken
            while (tempMap.getTile(x, y) != null) {
                x = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getWidth() - 3)) + 1L);
                y = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getHeight() - 3)) + 1L);
            }

            temp = new PurpleBaddy();
            temp.setX(GameRenderer.localToGlobal(x));
            temp.setY(GameRenderer.localToGlobal(y));
            map.addGameObject(temp);
        }
    }

    /**
     * Places one WallWithDoor on a tile free in tempMap; the tile is not marked afterwards.
     */
    @Static
    @ScriptPrivate
    public static void createExit(GameMap tempMap, GameMap map) {
        GameObject temp;
        int x = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getWidth() - 3)) + 1L);
        int y = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getHeight() - 3)) + 1L);

        //Until we get a location that is not already taken
        while (tempMap.getTile(x, y) != null) {
            x = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getWidth() - 3)) + 1L);
            y = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getHeight() - 3)) + 1L);
        }

        temp = new WallWithDoor();
        temp.setX(GameRenderer.localToGlobal(x));
        temp.setY(GameRenderer.localToGlobal(y));
        map.addGameObject(temp);
    }

    /**
     * Place walls at random locations for a total of max walls.
     */
    @Static
    @ScriptPrivate
    public static void createWalls(int max, GameMap tempMap, GameMap map) {
        GameObject temp;
        int x;
        int y;
        for (int i = 0; i < max; i++) {
            //Find a place to put a new wall
            x = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getWidth() - 3)) + 1L);
            y = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getHeight() - 3)) + 1L);

            //Until we get a location that is not already taken
            while (tempMap.getTile(x, y) != null) {
                x = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getWidth() - 3)) + 1L);
                y = (int) (javafx.util.Math.round(javafx.util.Math.random() * (tempMap.getHeight() - 3)) + 1L);
            }

            // Marking the tile keeps later walls, baddies and the exit off it.
            tempMap.setTile(x, y, 1);
            temp = new Wall();
            temp.setX(GameRenderer.localToGlobal(x));
            temp.setY(GameRenderer.localToGlobal(y));
            map.addGameObject(temp);
        }
    }

    /**
     * Builds a 31 by 13 map with border walls and a wall on every tile whose x and y are both
     * even. All other tiles stay null.
     */
    @Static
    @ScriptPrivate
    public static GameMap createMapTemplate() {
        GameMap map;

        //Create a blank GameMap
        map = new GameMap(true);
        map.addTriggers$();
        int count = map.count$();
        short[] varMap = GETMAP$game$GameMap();
        // Fields numbered 1 and 2 get fixed sizes; every other field takes its default.
        for (int i = 0; i < count; i++) {
            switch (varMap[i]) {
                case 1:
                    map.set$mapWidth(31);
                    break;
                case 2:
                    map.set$mapHeight(13);
                    break;
                default:
                    //Set the rest to defaults
                    map.applyDefaults$(i);
                    break;
            }
        }

        //Make sure all variables are initialized
        map.complete$();

        //At this point we have created a map populated with nulls

        //Create 4 side walls
        //Sides
        for (int y = 0; y <= map.getHeight() - 1; y++) {
            map.setTile(0, y, 1);
            map.setTile(map.getWidth() - 1, y, 1);
        }
        //Top and bottom
        for (int x = 1; x <= map.getWidth() - 2; x++) {
            // x runs from 1 to width-2 because the side loop already set the four corners.
            map.setTile(x, 0, 1);
            map.setTile(x, map.getHeight() - 1, 1);
        }
        //Add the internal grid: a wall on every tile with even x and y
        for (int y = 2; y <= map.getHeight() - 3; y += 2) {
            // For 31 by 13 this covers x = 2..28 and y = 2..10, 70 walls. Stopping at size-3 keeps
            // them off the row and column next to the border.
            for (int x = 2; x <= map.getWidth() - 3; x += 2) {
                map.setTile(x, y, 1);
            }
        }

        return map;
    }

    public static int VCNT$() {
        // -1 means the count is not yet computed. MapFactory declares no fields of its own, so it
        // adds 0 to the base count.
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 0;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public static short[] GETMAP$game$GameMap() {
        // Built once on first use and then reused. The offsets are listed as mapWidth then
        // mapHeight, matching cases 1 and 2 in createMapTemplate.
        return MAP$game$GameMap == null
                ? (MAP$game$GameMap = FXBase.makeInitMap$(GameMap.VCNT$(),
                new int[]{GameMap.VOFF$mapWidth, GameMap.VOFF$mapHeight})) : MAP$game$GameMap;
    }

    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public MapFactory() {
        this(false);
        initialize$();
    }

    public MapFactory(boolean dummy) {
        super(dummy);
    }
}
