// Stand-in for the JavaFX 1.x scene graph, which no registry serves: written from this project's calls.
package javafx.scene;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;

import java.awt.Graphics2D;

/** Paints its content in order, the last on top. */
public class Group extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$content = 0;
    public final SequenceVariable<Node> loc$content = SequenceVariable.make(TypeInfo.getTypeInfo());

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Node.VCNT$() + 1;
            VOFF$content = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public SequenceVariable<Node> loc$content() {
        return loc$content;
    }

    public Location loc$(int varNum) {
        return varNum == VCNT$ - 1 ? loc$content : super.loc$(varNum);
    }

    protected void paintContent(Graphics2D g) {
        Sequence<? extends Node> nodes = loc$content.getAsSequence();
        for (int i = 0; i < nodes.size(); i++) {
            nodes.get(i).paint(g);
        }
    }

    public Group() {
        this(false);
        initialize$();
    }

    public Group(boolean dummy) {
        super(dummy);
    }
}
