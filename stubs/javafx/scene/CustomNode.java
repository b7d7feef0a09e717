// Stand-in for the JavaFX 1.x scene graph, which no registry serves: written from this project's calls.
package javafx.scene;

import java.awt.Graphics2D;

/** A node whose content is the node create() gives, asked once when the node is complete. */
public class CustomNode extends Node {
    public static int VCNT$ = -1;
    private Node content;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Node.VCNT$() + 0;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public Node create() {
        return null;
    }

    public void complete$() {
        super.complete$();
        content = create();
    }

    protected void paintContent(Graphics2D g) {
        if (content != null) {
            content.paint(g);
        }
    }

    public CustomNode() {
        this(false);
        initialize$();
    }

    public CustomNode(boolean dummy) {
        super(dummy);
    }
}
