// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package javafx.lang;

/** A span of time in milliseconds. */
public class Duration {
    private final float millis;

    private Duration(float millis) {
        this.millis = millis;
    }

    public static Duration valueOf(float millis) {
        return new Duration(millis);
    }

    public float toMillis() {
        return millis;
    }
}
