// Stand-in for the JavaFX 1.x scene graph, which no registry serves: written from this project's calls.
package javafx.scene.transform;

import java.awt.geom.AffineTransform;

public class Transform {
    private final AffineTransform affineTransform;

    private Transform(AffineTransform affineTransform) {
        this.affineTransform = affineTransform;
    }

    /** Scales about 0,0. */
    public static Transform scale(float x, float y) {
        return new Transform(AffineTransform.getScaleInstance(x, y));
    }

    public AffineTransform getAffineTransform() {
        return new AffineTransform(affineTransform);
    }
}
