// Stand-in for the JavaFX 1.x scene graph, which no registry serves: written from this project's calls.
package javafx.scene.shape;

import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javafx.scene.Node;
import javafx.scene.paint.Color;

/** A rectangle filled with one colour. */
public class Rectangle extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$x = 0;
    public static int VOFF$y = 1;
    public static int VOFF$width = 2;
    public static int VOFF$height = 3;
    public static int VOFF$fill = 4;
    public final FloatVariable loc$x = FloatVariable.make();
    public final FloatVariable loc$y = FloatVariable.make();
    public final FloatVariable loc$width = FloatVariable.make();
    public final FloatVariable loc$height = FloatVariable.make();
    public final ObjectVariable<Color> loc$fill = ObjectVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Node.VCNT$() + 5;
            VOFF$x = VCNT$ - 5;
            VOFF$y = VCNT$ - 4;
            VOFF$width = VCNT$ - 3;
            VOFF$height = VCNT$ - 2;
            VOFF$fill = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public float set$x(float value) {
        return loc$x.setAsFloat(value);
    }

    public float set$y(float value) {
        return loc$y.setAsFloat(value);
    }

    public float set$width(float value) {
        return loc$width.setAsFloat(value);
    }

    public float set$height(float value) {
        return loc$height.setAsFloat(value);
    }

    public Color set$fill(Color value) {
        return loc$fill.set(value);
    }

    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -5:
                return loc$x;
            case -4:
                return loc$y;
            case -3:
                return loc$width;
            case -2:
                return loc$height;
            case -1:
                return loc$fill;
            default:
                return super.loc$(varNum);
        }
    }

    protected void paintContent(Graphics2D g) {
        // A rectangle whose fill is unset draws nothing here, where a JavaFX rectangle's fill
        // defaults to black.
        if (loc$fill.get() != null) {
            g.setColor(loc$fill.get().getAwtColor());
            g.fill(new Rectangle2D.Float(loc$x.getAsFloat(), loc$y.getAsFloat(), loc$width.getAsFloat(), loc$height.getAsFloat()));
        }
    }

    public Rectangle() {
        this(false);
        initialize$();
    }

    public Rectangle(boolean dummy) {
        super(dummy);
    }
}
