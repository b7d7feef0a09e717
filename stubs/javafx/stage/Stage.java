// Stand-in for the JavaFX 1.x scene graph, which no registry serves: written from this project's calls.
package javafx.stage;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

/**
 * A plain Swing window of the stage's title and size, opened when the stage is complete unless
 * the program runs headless. It paints the scene about 60 times a second, keeps the scene's width
 * and height at its content area, hands keys to the focused node, and ends the program when closed.
 */
public class Stage extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$title = 0;
    public static int VOFF$width = 1;
    public static int VOFF$height = 2;
    public static int VOFF$scene = 3;
    public final ObjectVariable<String> loc$title = ObjectVariable.make("");
    public final FloatVariable loc$width = FloatVariable.make();
    public final FloatVariable loc$height = FloatVariable.make();
    public final ObjectVariable<Scene> loc$scene = ObjectVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 4;
            VOFF$title = VCNT$ - 4;
            VOFF$width = VCNT$ - 3;
            VOFF$height = VCNT$ - 2;
            VOFF$scene = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public String get$title() {
        return loc$title.get();
    }

    public String set$title(String value) {
        return loc$title.set(value);
    }

    public float set$width(float value) {
        return loc$width.setAsFloat(value);
    }

    public float set$height(float value) {
        return loc$height.setAsFloat(value);
    }

    public Scene get$scene() {
        return loc$scene.get();
    }

    public Scene set$scene(Scene value) {
        return loc$scene.set(value);
    }

    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -4:
                return loc$title;
            case -3:
                return loc$width;
            case -2:
                return loc$height;
            case -1:
                return loc$scene;
            default:
                return super.loc$(varNum);
        }
    }

    public void postInit$() {
        super.postInit$();
        if (!GraphicsEnvironment.isHeadless()) {
            openWindow();
        }
    }

    private void openWindow() {
        JPanel panel = new JPanel() {
            protected void paintComponent(Graphics g) {
                // Behind the scene's content the window shows black, where a JavaFX scene with no
                // fill set shows white.
                g.setColor(Color.BLACK);
                g.fillRect(0, 0, getWidth(), getHeight());
                if (get$scene() != null) {
                    get$scene().paint((Graphics2D) g.create());
                }
            }
        };
        panel.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                if (get$scene() != null) {
                    get$scene().set$width(panel.getWidth());
                    get$scene().set$height(panel.getHeight());
                }
            }
        });
        JFrame frame = new JFrame(get$title());
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setContentPane(panel);
        frame.setSize(Math.round(loc$width.getAsFloat()), Math.round(loc$height.getAsFloat()));
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e -> {
            if (e.getID() == java.awt.event.KeyEvent.KEY_PRESSED || e.getID() == java.awt.event.KeyEvent.KEY_RELEASED) {
                KeyEvent event = new KeyEvent();
                // Only the key code is set on the event, where a JavaFX key event also carries its
                // node, text and modifier states.
                event.set$code(KeyCode.forAwtCode(e.getKeyCode()));
                Node.dispatchKey(event, e.getID() == java.awt.event.KeyEvent.KEY_PRESSED);
            }
            return false;
        });
        frame.setVisible(true);
        new Timer(16, e -> panel.repaint()).start();
    }

    public Stage() {
        this(false);
        initialize$();
    }

    public Stage(boolean dummy) {
        super(dummy);
    }
}
