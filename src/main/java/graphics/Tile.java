/*
 * A scene node that shows one image at a position. It holds x, y and image, each either as a plain
 * field or through a location object once one is requested, plus a private ImageView that it
 * builds itself. The four variables take the last four slot numbers after the parent's slots, and
 * bits 1, 2, 4 and 8 of VFLGS$0 mark x, y, image and tileImage as set. Applying the default for
 * the tileImage slot builds the ImageView with its x, y and image bound to this tile's locations,
 * and create() hands that view to the scene.
 */
package graphics;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.scene.CustomNode;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

@Public
public class Tile extends CustomNode implements FXObject {
    
    /**
     * Null until GETMAP$javafx$scene$image$ImageView first runs, which fills it and reuses it
     * afterwards.
     */
    static short[] MAP$javafx$scene$image$ImageView = null;
    // bit flags marking which of the four variables have been set
    int VFLGS$0 = 0;
    @Public @SourceName("x") public float $x = 0.0f;
    @Public @SourceName("x") public FloatVariable loc$x;
    @Public @SourceName("y") public float $y = 0.0f;
    @Public @SourceName("y") public FloatVariable loc$y;
    @Public @SourceName("image") public Image $image = null;
    @Public @SourceName("image") public ObjectVariable<javafx.scene.image.Image> loc$image;
    @ScriptPrivate @SourceName("tileImage") public ImageView $graphics$Tile$tileImage = null;
    public static int VCNT$ = -1;
    /**
     * -1 means not yet computed. The first call sets the count to the parent's count plus four and
     * moves the four offsets to the last four slots. For example, a parent count of 10 gives 14,
     * with x at 10, y at 11, image at 12 and tileImage at 13.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 4;
            VOFF$x = VCNT$ - 4;
            VOFF$y = VCNT$ - 3;
            VOFF$image = VCNT$ - 2;
            VOFF$graphics$Tile$tileImage = VCNT$ - 1;
        }
        return VCNT$;
    }
    /**
     * These starting values only hold until VCNT$() reassigns them.
     */
    public static int VOFF$x = 0;
    public static int VOFF$y = 1;
    public static int VOFF$image = 2;
    public static int VOFF$graphics$Tile$tileImage = 3;
    
    public int count$() {
        return VCNT$();
    }
    
    @Public 
    public float get$x() {
        if (loc$x != null) {
            return loc$x.getAsFloat();
        }
        else {
            return $x;
        }
    }
    
    @Public 
    public float set$x(float varNewValue$) {
        if (loc$x != null) {
            varNewValue$ = loc$x.setAsFloat(varNewValue$);
            VFLGS$0 |= 1;
            return varNewValue$;
        }
        else {
            $x = varNewValue$;
            VFLGS$0 |= 1;
            return $x;
        }
    }
    
    @Public 
    public FloatVariable loc$x() {
        if (loc$x != null) {
            return loc$x;
        }
        // The location is seeded from $x only if x was already set. Otherwise it is created empty,
        // so applyDefaults$ can still give it its default later.
        loc$x = (VFLGS$0 & 1) != 0 ? FloatVariable.make($x) : FloatVariable.make();
        return loc$x;
    }
    
    @Public 
    public float get$y() {
        if (loc$y != null) {
            return loc$y.getAsFloat();
        }
        else {
            return $y;
        }
    }
    
    @Public 
    public float set$y(float varNewValue$) {
        if (loc$y != null) {
            varNewValue$ = loc$y.setAsFloat(varNewValue$);
            VFLGS$0 |= 2;
            return varNewValue$;
        }
        else {
            $y = varNewValue$;
            VFLGS$0 |= 2;
            return $y;
        }
    }
    
    @Public 
    public FloatVariable loc$y() {
        if (loc$y != null) {
            return loc$y;
        }
        loc$y = (VFLGS$0 & 2) != 0 ? FloatVariable.make($y) : FloatVariable.make();
        return loc$y;
    }
    
    @Public 
    public javafx.scene.image.Image get$image() {
        if (loc$image != null) {
            return loc$image.get();
        }
        else {
            return $image;
        }
    }
    
    @Public 
    public javafx.scene.image.Image set$image(javafx.scene.image.Image varNewValue$) {
        if (loc$image != null) {
            varNewValue$ = loc$image.set(varNewValue$);
            VFLGS$0 |= 4;
            return varNewValue$;
        }
        else {
            $image = varNewValue$;
            VFLGS$0 |= 4;
            return $image;
        }
    }
    
    @Public 
    public ObjectVariable<javafx.scene.image.Image> loc$image() {
        if (loc$image != null) {
            return loc$image;
        }
        loc$image = (VFLGS$0 & 4) != 0 ? ObjectVariable.make($image) : ObjectVariable.make();
        // After the value moves into the location, all reads and writes use loc$image, so the
        // field is cleared.
        $image = null;
        return loc$image;
    }
    
    @ScriptPrivate 
    public javafx.scene.image.ImageView get$graphics$Tile$tileImage() {
        return $graphics$Tile$tileImage;
    }
    
    @ScriptPrivate 
    public javafx.scene.image.ImageView set$graphics$Tile$tileImage(javafx.scene.image.ImageView varNewValue$) {
        $graphics$Tile$tileImage = varNewValue$;
        VFLGS$0 |= 8;
        return $graphics$Tile$tileImage;
    }
    
    @ScriptPrivate 
    public ObjectVariable<javafx.scene.image.ImageView> loc$graphics$Tile$tileImage() {
        // A new location wrapping the current value is made on each call and is never stored, so
        // get and set keep using the field.
        return ObjectVariable.make($graphics$Tile$tileImage);
    }
    
    @Override
    public boolean isInitialized$(int varNum$) {
        // The result is this class's own index, 0 to 3. Negative values belong to the parent. With
        // a count of 14, varNum 12 gives 2, which tests bit 4 (image). The & 0x1f keeps the shift
        // within 0 to 31.
        int varLocalNum$ = varNum$ - (VCNT$ - 4);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        int varBit$ = varLocalNum$ & 0x1f;
        return (VFLGS$0 & 1 << varBit$) != 0;
    }
    
    @Public 
    public Node create() {
        // This is null until the tileImage default has been applied.
        return get$graphics$Tile$tileImage();
    }
    
    @Override
    public void applyDefaults$(final int varNum) {
        // An offset of -4 to -1 selects x, y, image or tileImage. Any other value is passed to the
        // parent.
        final int off = varNum - (VCNT$);
        // With a count of 14, varNum 11 gives -3, which selects y.
        switch (off) {
            case -4: {
                // A value that has already been set is kept and no default is applied.
                if ((VFLGS$0 & 1) != 0) {
                    return;
                }
                if (loc$x != null) {
                    loc$x.setDefault();
                }
                else {
                    // Writing the current field value back through the setter marks x as set.
                    set$x($x);
                }
                return;
            }
            case -3: {
                if ((VFLGS$0 & 2) != 0) {
                    return;
                }
                if (loc$y != null) {
                    loc$y.setDefault();
                }
                else {
                    set$y($y);
                }
                return;
            }
            case -2: {
                if ((VFLGS$0 & 4) != 0) {
                    return;
                }
                if (loc$image != null) {
                    loc$image.setDefault();
                }
                else {
                    set$image($image);
                }
                return;
            }
            case -1: {
                if ((VFLGS$0 & 8) != 0) {
                    return;
                }
                // build the ImageView with x, y and image bound to this tile's variables
                final ImageView view = new ImageView(true);
                view.addTriggers$();
                final int viewCount = view.count$();
                final short[] viewMap = GETMAP$javafx$scene$image$ImageView();
                for (int i = 0; i < viewCount; i++) {
                    // viewMap holds 1, 2 or 3 at ImageView's x, y and image slots. Every other slot
                    // gets its default.
                    switch (viewMap[i]) {
                        case 1: {
                            // Calling loc$x() creates this tile's location if it is missing, so
                            // from here on get$x reads through the same location the view is bound
                            // to.
                            view.loc$x().bind(false, loc$x());
                            break;
                        }
                        case 2: {
                            view.loc$y().bind(false, loc$y());
                            break;
                        }
                        case 3: {
                            view.loc$image().bind(false, loc$image());
                            break;
                        }
                        default: {
                            view.applyDefaults$(i);
                            break;
                        }
                    }
                }
                // complete$ runs only after every slot of the view has been bound or given its
                // default.
                view.complete$();
                // The setter sets bit 8, so a later call for this slot returns early instead of
                // building a second view.
                set$graphics$Tile$tileImage(view);
                return;
            }
            default: {
                super.applyDefaults$(varNum);
                return;
            }
        }
    }
    
    @Override
    public Location loc$(final int varNum) {
        // Uses the same offsets as applyDefaults$, so -4 to -1 map to x, y, image and tileImage.
        final int off = varNum - (VCNT$);
        switch (off) {
            case -4: {
                return loc$x();
            }
            case -3: {
                return loc$y();
            }
            case -2: {
                return loc$image();
            }
            case -1: {
                return loc$graphics$Tile$tileImage();
            }
            default: {
                return super.loc$(varNum);
            }
        }
    }
    
    public static short[] GETMAP$javafx$scene$image$ImageView() {
        // The map is built once from ImageView's slot count and its x, y and image offsets, then
        // cached in the static field.
        return (Tile.MAP$javafx$scene$image$ImageView != null) ? Tile.MAP$javafx$scene$image$ImageView : (Tile.MAP$javafx$scene$image$ImageView = FXBase.makeInitMap$(ImageView.VCNT$(), new int[] { ImageView.VOFF$x, ImageView.VOFF$y, ImageView.VOFF$image }));
    }
    
    /**
     * Passes the flag to the parent and does no initialization. The caller must run the
     * initialization steps itself.
     */
    public Tile(final boolean dummy) {
        super(dummy);
    }
    
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }
    
    public Tile() {
        // Constructs the node and then runs triggers, defaults and completion in that order.
        this(false);
        initialize$();
    }
}
