// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package javafx.util;

public class Math {
    public static double random() {
        return java.lang.Math.random();
    }

    public static long round(double value) {
        return java.lang.Math.round(value);
    }

    public static int round(float value) {
        return java.lang.Math.round(value);
    }

    public static int min(int a, int b) {
        return java.lang.Math.min(a, b);
    }

    public static int max(int a, int b) {
        return java.lang.Math.max(a, b);
    }
}
