// Stand-in for the JavaFX 1.x scene graph, which no registry serves: written from this project's calls.
package javafx.scene.image;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;

/** An image read from its url when complete; width and height are those of the file, 0 if unread. */
public class Image extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$url = 0;
    public final ObjectVariable<String> loc$url = ObjectVariable.make();
    private BufferedImage bufferedImage;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 1;
            VOFF$url = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public String get$url() {
        return loc$url.get();
    }

    public String set$url(String value) {
        return loc$url.set(value);
    }

    public Location loc$(int varNum) {
        return varNum == VCNT$ - 1 ? loc$url : super.loc$(varNum);
    }

    /**
     * A failed read only prints to standard error and leaves the image unset, whereas the JavaFX
     * 1.x Image reports it through its error variable.
     */
    public void postInit$() {
        super.postInit$();
        try {
            bufferedImage = get$url() != null ? ImageIO.read(new URL(get$url())) : null;
        } catch (IOException e) {
            System.err.println("cannot read image " + get$url() + ": " + e);
        }
    }

    public float get$width() {
        return bufferedImage != null ? bufferedImage.getWidth() : 0.0f;
    }

    public float get$height() {
        return bufferedImage != null ? bufferedImage.getHeight() : 0.0f;
    }

    public BufferedImage getBufferedImage() {
        return bufferedImage;
    }

    public Image() {
        this(false);
        initialize$();
    }

    public Image(boolean dummy) {
        super(dummy);
    }
}
