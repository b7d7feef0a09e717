// Stand-in for the JavaFX 1.x scene graph, which no registry serves: written from this project's calls.
package javafx.scene.paint;

public class Color {
    private static final Color GREEN = new Color(new java.awt.Color(0, 128, 0));
    private final java.awt.Color awtColor;

    private Color(java.awt.Color awtColor) {
        this.awtColor = awtColor;
    }

    public static Color get$GREEN() {
        return GREEN;
    }

    public java.awt.Color getAwtColor() {
        return awtColor;
    }
}
