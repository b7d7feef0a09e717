// Stand-in for the JavaFX 1.x scene graph, which no registry serves: written from this project's calls.
package javafx.scene.image;

import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.awt.Graphics2D;

import javafx.scene.Node;

/** Draws its image with the top-left corner at x, y. */
public class ImageView extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$x = 0;
    public static int VOFF$y = 1;
    public static int VOFF$image = 2;
    public final FloatVariable loc$x = FloatVariable.make();
    public final FloatVariable loc$y = FloatVariable.make();
    public final ObjectVariable<Image> loc$image = ObjectVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Node.VCNT$() + 3;
            VOFF$x = VCNT$ - 3;
            VOFF$y = VCNT$ - 2;
            VOFF$image = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public float get$x() {
        return loc$x.getAsFloat();
    }

    public FloatVariable loc$x() {
        return loc$x;
    }

    public float get$y() {
        return loc$y.getAsFloat();
    }

    public FloatVariable loc$y() {
        return loc$y;
    }

    public Image get$image() {
        return loc$image.get();
    }

    public Image set$image(Image value) {
        return loc$image.set(value);
    }

    public ObjectVariable<Image> loc$image() {
        return loc$image;
    }

    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -3:
                return loc$x;
            case -2:
                return loc$y;
            case -1:
                return loc$image;
            default:
                return super.loc$(varNum);
        }
    }

    protected void paintContent(Graphics2D g) {
        Image image = get$image();
        if (image != null && image.getBufferedImage() != null) {
            // The position is rounded to whole pixels here, where JavaFX draws the image at the
            // fractional x and y.
            g.drawImage(image.getBufferedImage(), Math.round(get$x()), Math.round(get$y()), null);
        }
    }

    public ImageView() {
        this(false);
        initialize$();
    }

    public ImageView(boolean dummy) {
        super(dummy);
    }
}
