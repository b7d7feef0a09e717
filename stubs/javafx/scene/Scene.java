// Stand-in for the JavaFX 1.x scene graph, which no registry serves: written from this project's calls.
package javafx.scene;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;

import java.awt.Graphics2D;

/** The content of a window; the window keeps width and height at the size of its content area. */
public class Scene extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$content = 0;
    public static int VOFF$width = 1;
    public static int VOFF$height = 2;
    public final SequenceVariable<Node> loc$content = SequenceVariable.make(TypeInfo.getTypeInfo());
    public final FloatVariable loc$width = FloatVariable.make();
    public final FloatVariable loc$height = FloatVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 3;
            VOFF$content = VCNT$ - 3;
            VOFF$width = VCNT$ - 2;
            VOFF$height = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public SequenceVariable<Node> loc$content() {
        return loc$content;
    }

    public float get$width() {
        return loc$width.getAsFloat();
    }

    public float set$width(float value) {
        return loc$width.setAsFloat(value);
    }

    public float get$height() {
        return loc$height.getAsFloat();
    }

    public float set$height(float value) {
        return loc$height.setAsFloat(value);
    }

    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -3:
                return loc$content;
            case -2:
                return loc$width;
            case -1:
                return loc$height;
            default:
                return super.loc$(varNum);
        }
    }

    /**
     * Paints only the content nodes, in order; this stub has no fill, so nothing is painted behind
     * them, unlike the JavaFX 1.x Scene, whose fill is white unless set.
     */
    public void paint(Graphics2D g) {
        Sequence<? extends Node> nodes = loc$content.getAsSequence();
        for (int i = 0; i < nodes.size(); i++) {
            nodes.get(i).paint(g);
        }
    }

    public Scene() {
        this(false);
        initialize$();
    }

    public Scene(boolean dummy) {
        super(dummy);
    }
}
