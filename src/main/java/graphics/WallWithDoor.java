/*
 * A wall that, when destroyed, always places a Door instead of maybe dropping a power-up. The door
 * is snapped to the tile grid through GameRenderer's coordinate conversions. It adds no variables,
 * so its slot count equals Wall's.
 */
package graphics;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;

import render.GameRenderer;

@Public
public class WallWithDoor extends Wall implements FXObject {
public static int VCNT$ = -1;

// places a door on the tile under the centre of this wall
@Override
@Protected
public void addGameObject() {
    Door door = null;
    int tileY = 0;
    int tileX = 0;
    // Using the centre point rather than the corner picks the tile that contains the wall's
    // midpoint; converting back gives that tile's origin.
    tileX = GameRenderer.globalToLocal((int) (getX() + getWidth() / 2));
    tileY = GameRenderer.globalToLocal((int) (getY() + getHeight() / 2));
    door = new Door();
    door.setX(GameRenderer.localToGlobal(tileX));
    door.setY(GameRenderer.localToGlobal(tileY));
    addSpawns(door);
}

public static int VCNT$() {
    if (VCNT$ == -1) {
        VCNT$ = Wall.VCNT$() + 0;
    }
    return VCNT$;
}

@Override
public int count$() {
    return VCNT$();
}

@Override
public void initialize$() {
    addTriggers$();
    applyDefaults$();
    complete$();
}

public WallWithDoor() {
    this(false);
    initialize$();
}

public WallWithDoor(boolean dummy) {
    super(dummy);
}
}
