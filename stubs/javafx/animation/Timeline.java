// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package javafx.animation;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import javax.swing.Timer;

/**
 * Runs the action of each key frame every time of that frame on the Swing event thread,
 * repeatCount times, or until stop() when repeatCount is INDEFINITE.
 */
public class Timeline extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$keyFrames = 0;
    public static int VOFF$repeatCount = 1;
    public final SequenceVariable<KeyFrame> loc$keyFrames = SequenceVariable.make(TypeInfo.getTypeInfo());
    public final FloatVariable loc$repeatCount = FloatVariable.make(1.0f);
    private final List<Timer> timers = new CopyOnWriteArrayList<>();

    public static float get$INDEFINITE() {
        return -1.0f;
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$keyFrames = VCNT$ - 2;
            VOFF$repeatCount = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public SequenceVariable<KeyFrame> loc$keyFrames() {
        return loc$keyFrames;
    }

    public float get$repeatCount() {
        return loc$repeatCount.getAsFloat();
    }

    public float set$repeatCount(float value) {
        return loc$repeatCount.setAsFloat(value);
    }

    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -2:
                return loc$keyFrames;
            case -1:
                return loc$repeatCount;
            default:
                return super.loc$(varNum);
        }
    }

    /**
     * Each key frame gets its own Swing timer that repeats every that frame's time and only runs
     * its action, where a JavaFX timeline runs its frames within one cycle as long as the latest
     * frame time and also interpolates their values.
     */
    public void play() {
        stop();
        Sequence<? extends KeyFrame> frames = loc$keyFrames.getAsSequence();
        for (int i = 0; i < frames.size(); i++) {
            KeyFrame frame = frames.get(i);
            int[] runs = {0};
            Timer timer = new Timer(Math.max(1, Math.round(frame.get$time().toMillis())), null);
            timer.addActionListener(e -> {
                // a tick queued before stop() does not run after it
                if (!timers.contains(timer)) {
                    return;
                }
                if (get$repeatCount() != get$INDEFINITE() && ++runs[0] >= get$repeatCount()) {
                    timer.stop();
                }
                if (frame.get$action() != null) {
                    frame.get$action().invoke();
                }
            });
            timers.add(timer);
            timer.start();
        }
    }

    public void stop() {
        for (Timer timer : timers) {
            timer.stop();
        }
        timers.clear();
    }

    public Timeline() {
        this(false);
        initialize$();
    }

    public Timeline(boolean dummy) {
        super(dummy);
    }
}
