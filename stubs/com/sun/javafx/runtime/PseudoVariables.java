// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime;

import java.net.URL;

/** __FILE__ and __DIR__ of a script: the URL of its class file and of the folder holding it. */
public class PseudoVariables {
    public static String get__FILE__(Class<?> cls) {
        URL url = cls.getResource(cls.getSimpleName() + ".class");
        return url != null ? url.toString() : null;
    }

    public static String get__DIR__(String file) {
        int slash = file != null ? file.lastIndexOf('/') : -1;
        return slash >= 0 ? file.substring(0, slash + 1) : null;
    }
}
