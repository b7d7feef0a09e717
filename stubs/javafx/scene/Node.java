// Stand-in for the JavaFX 1.x scene graph, which no registry serves: written from this project's calls.
package javafx.scene;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javafx.scene.input.KeyEvent;
import javafx.scene.transform.Transform;

/** A node paints itself under its transforms; the one that last asked for focus gets the keys. */
public class Node extends FXBase implements FXObject {
    public static int VCNT$ = -1;
    public static int VOFF$transforms = 0;
    public static int VOFF$onKeyPressed = 1;
    public static int VOFF$onKeyReleased = 2;
    private static Node focusOwner;
    public final SequenceVariable<Transform> loc$transforms = SequenceVariable.make(TypeInfo.getTypeInfo());
    public final ObjectVariable<Function1<Void, ? super KeyEvent>> loc$onKeyPressed = ObjectVariable.make();
    public final ObjectVariable<Function1<Void, ? super KeyEvent>> loc$onKeyReleased = ObjectVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 3;
            VOFF$transforms = VCNT$ - 3;
            VOFF$onKeyPressed = VCNT$ - 2;
            VOFF$onKeyReleased = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public SequenceVariable<Transform> loc$transforms() {
        return loc$transforms;
    }

    public Function1<Void, ? super KeyEvent> get$onKeyPressed() {
        return loc$onKeyPressed.get();
    }

    public Function1<Void, ? super KeyEvent> set$onKeyPressed(Function1<Void, ? super KeyEvent> value) {
        return loc$onKeyPressed.set(value);
    }

    public Function1<Void, ? super KeyEvent> get$onKeyReleased() {
        return loc$onKeyReleased.get();
    }

    public Function1<Void, ? super KeyEvent> set$onKeyReleased(Function1<Void, ? super KeyEvent> value) {
        return loc$onKeyReleased.set(value);
    }

    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -3:
                return loc$transforms;
            case -2:
                return loc$onKeyPressed;
            case -1:
                return loc$onKeyReleased;
            default:
                return super.loc$(varNum);
        }
    }

    public void requestFocus() {
        // Any node takes the focus here, even one outside a scene or hidden, where JavaFX gives it
        // only to a node in a scene that is visible.
        focusOwner = this;
    }

    /** Hands a key press or release to the focused node's handler. */
    public static void dispatchKey(KeyEvent event, boolean pressed) {
        Node node = focusOwner;
        Function1<Void, ? super KeyEvent> handler = node == null ? null
                : pressed ? node.get$onKeyPressed() : node.get$onKeyReleased();
        if (handler != null) {
            handler.invoke(event);
        }
    }

    public void paint(Graphics2D g) {
        AffineTransform saved = g.getTransform();
        Sequence<? extends Transform> transforms = loc$transforms.getAsSequence();
        for (int i = 0; i < transforms.size(); i++) {
            g.transform(transforms.get(i).getAffineTransform());
        }
        paintContent(g);
        g.setTransform(saved);
    }

    protected void paintContent(Graphics2D g) {
    }

    public Node() {
        this(false);
        initialize$();
    }

    public Node(boolean dummy) {
        super(dummy);
    }
}
