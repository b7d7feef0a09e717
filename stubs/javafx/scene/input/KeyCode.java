// Stand-in for the JavaFX 1.x scene graph, which no registry serves: written from this project's calls.
package javafx.scene.input;

/** The keys the game reads; any other key is VK_UNDEFINED. */
public enum KeyCode {
    VK_LEFT(java.awt.event.KeyEvent.VK_LEFT),
    VK_RIGHT(java.awt.event.KeyEvent.VK_RIGHT),
    VK_UP(java.awt.event.KeyEvent.VK_UP),
    VK_DOWN(java.awt.event.KeyEvent.VK_DOWN),
    VK_SPACE(java.awt.event.KeyEvent.VK_SPACE),
    VK_UNDEFINED(java.awt.event.KeyEvent.VK_UNDEFINED);

    private final int awtCode;

    KeyCode(int awtCode) {
        this.awtCode = awtCode;
    }

    public static KeyCode forAwtCode(int awtCode) {
        for (KeyCode code : values()) {
            if (code.awtCode == awtCode) {
                return code;
            }
        }
        return VK_UNDEFINED;
    }
}
