/*
 * Builds and returns the game window: a GameManager sized 256 by 208, wrapped in a Group, inside a
 * Scene, on a Stage titled "Bomberman". A shared scale transform is bound so the game content
 * stretches with the scene. Its value is recomputed from the scene width and height divided by the
 * manager's width and height. Script state lives in static fields. The game manager and the scene
 * each start as a plain field and move into an observable variable the first time their loc$
 * accessor is called; after that, get and set go through that variable.
 */
package main;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.FloatLocation;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.IntLocation;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Locations;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.sequence.BoundSequences;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import game.GameManager;

import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.transform.Transform;
import javafx.stage.Stage;

@Public
public class Main extends FXBase implements FXObject {
    /**
     * Cached variable count; -1 means VCNT$() has not computed it yet.
     */
    public static int VCNT$ = -1;
    @Static
    @ScriptPrivate
    @SourceName("gameManager")
    public static GameManager $gameManager = null;
    @Static
    @ScriptPrivate
    @SourceName("gameManager")
    public static ObjectVariable<GameManager> loc$gameManager;
    /**
     * Created eagerly because the GameManager's transforms are bound to this variable before the
     * scale binding itself is installed.
     */
    @Static
    @ScriptPrivate
    @SourceName("scaleTransform")
    public static ObjectVariable<Transform> loc$scaleTransform = ObjectVariable.make();
    @Static
    @ScriptPrivate
    @SourceName("sceneGroup")
    public static Group $sceneGroup = null;
    @Static
    @ScriptPrivate
    @SourceName("scene")
    public static Scene $scene = null;
    @Static
    @ScriptPrivate
    @SourceName("scene")
    public static ObjectVariable<Scene> loc$scene;
    /**
     * Slot-to-case tables used by javafx$run$. Each stays null until its GETMAP method first runs,
     * then is reused.
     */
    static short[] MAP$javafx$stage$Stage;
    static short[] MAP$game$GameManager;

    /**
     * The order matters: manager first, then the scale binding that reads it, then group, scene
     * and stage, each of which refers to the previous object.
     */
    @Static
    @Public
    public static Object javafx$run$(Sequence<? extends String> args) {
        // Every object here is built in the same steps. It is constructed without initialising and
        // triggers are added. Then each variable slot is walked: slots listed in the map are set,
        // the rest get defaults. Finally complete$ runs.
        GameManager manager = new GameManager(true);
        manager.addTriggers$();
        int managerCount = manager.count$();
        short[] managerMap = GETMAP$game$GameManager();
        for (int i = 0; i < managerCount; i++) {
            // Cases 1 to 3 follow the order of offsets given in GETMAP$game$GameManager:
            // transforms, width, height. A slot not in that list maps to no case and gets its
            // default.
            switch (managerMap[i]) {
                case 1:
                    {
                        // Binds the manager's transforms to a one-element sequence holding the
                        // scale transform, so each new scale value reaches the game content.
                        manager.loc$transforms()
                                .bind(false,
                                BoundSequences.singleton(false, TypeInfo.getTypeInfo(), loc$scaleTransform()));
                        break;
                    }
                case 2:
                    {
                        // 256 by 208 is the game's own pixel size, which the scale ratios divide
                        // by.
                        manager.set$width(256);
                        break;
                    }
                case 3:
                    {
                        manager.set$height(208);
                        break;
                    }
                default:
                    manager.applyDefaults$(i);
                    break;
            }
        }
        manager.complete$();
        // Must come before the binding below. That binding reads get$gameManager() only once, and
        // a null manager would leave it dividing by a constant IntVariable holding 0.
        set$gameManager(manager);
        // scale the game to the scene size: scale(scene.width / gameManager.width, scene.height / gameManager.height)
        loc$scaleTransform()
                .bind(false,
                ObjectVariable.make(null, false,
                new BoundComputation(2,
                FloatVariable.make(false,
                new BoundComputation(0,
                Locations.makeBoundSelect(TypeInfo.Float, loc$scene(), Scene.VCNT$() * 0 + Scene.VOFF$width),
                get$gameManager() != null ? get$gameManager().loc$width() : IntVariable.make(0), null, 3),
                new DependencySource[0]),
                FloatVariable.make(false,
                new BoundComputation(1,
                Locations.makeBoundSelect(TypeInfo.Float, loc$scene(), Scene.VCNT$() * 0 + Scene.VOFF$height),
                get$gameManager() != null ? get$gameManager().loc$height() : IntVariable.make(0), null, 3),
                new DependencySource[0]), null, 3), new DependencySource[0]));
        // The group's only explicitly set slot is its content, which holds the game manager as its
        // single child.
        Group group = new Group(true);
        group.addTriggers$();
        int groupCount = group.count$();
        int groupContentOffset = Group.VOFF$content;
        for (int i = 0; i < groupCount; i++) {
            if (i == groupContentOffset) {
                group.loc$content()
                        .setAsSequence(Sequences.singleton(TypeInfo.getTypeInfo(), get$gameManager()));
            } else {
                group.applyDefaults$(i);
            }
        }
        group.complete$();
        set$sceneGroup(group);
        // The scene's content is the single group built above; every other slot takes its default.
        Scene scene = new Scene(true);
        scene.addTriggers$();
        int sceneCount = scene.count$();
        int sceneContentOffset = Scene.VOFF$content;
        for (int i = 0; i < sceneCount; i++) {
            if (i == sceneContentOffset) {
                scene.loc$content().setAsSequence(Sequences.singleton(TypeInfo.getTypeInfo(), get$sceneGroup()));
            } else {
                scene.applyDefaults$(i);
            }
        }
        scene.complete$();
        // The binding above already moved scene into loc$scene by calling loc$scene(), so this set
        // writes into that variable. The bound selects on scene width and height then start
        // tracking the new scene.
        set$scene(scene);
        Stage stage = new Stage(true);
        stage.addTriggers$();
        int stageCount = stage.count$();
        short[] stageMap = GETMAP$javafx$stage$Stage();
        for (int i = 0; i < stageCount; i++) {
            // Cases 1 to 4 follow GETMAP$javafx$stage$Stage: title, width, height, scene.
            switch (stageMap[i]) {
                case 1:
                    {
                        stage.set$title("Bomberman");
                        break;
                    }
                case 2:
                    {
                        stage.set$width(264.0F);
                        break;
                    }
                case 3:
                    {
                        stage.set$height(232.0F);
                        break;
                    }
                case 4:
                    {
                        stage.set$scene(get$scene());
                        break;
                    }
                default:
                    stage.applyDefaults$(i);
                    break;
            }
        }
        stage.complete$();
        // The Stage is the script's result; Main keeps no reference to it.
        return stage;
    }

    /**
     * Computed once. Main adds no instance variables, so the count equals FXBase's.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 0;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Static
    @ScriptPrivate
    public static GameManager get$gameManager() {
        // Reads through the observable variable once loc$gameManager() has created it, and from
        // the plain field before that.
        if (loc$gameManager != null) {
            return loc$gameManager.get();
        }
        return $gameManager;
    }

    @Static
    @ScriptPrivate
    public static GameManager set$gameManager(GameManager value) {
        if (loc$gameManager != null) {
            return loc$gameManager.set(value);
        }
        $gameManager = value;
        return value;
    }

    /**
     * On the first call, moves the value into an ObjectVariable and clears the plain field, so the
     * variable becomes the only holder. Later calls return that same variable.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<GameManager> loc$gameManager() {
        if (loc$gameManager != null) {
            return loc$gameManager;
        }
        loc$gameManager = ObjectVariable.make($gameManager);
        $gameManager = null;
        return loc$gameManager;
    }

    @Static
    @ScriptPrivate
    public static Transform get$scaleTransform() {
        return loc$scaleTransform.get();
    }

    @Static
    @ScriptPrivate
    public static Transform set$scaleTransform(Transform value) {
        return loc$scaleTransform.set(value);
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Transform> loc$scaleTransform() {
        return loc$scaleTransform;
    }

    @Static
    @ScriptPrivate
    public static Group get$sceneGroup() {
        return $sceneGroup;
    }

    @Static
    @ScriptPrivate
    public static Group set$sceneGroup(Group value) {
        $sceneGroup = value;
        return value;
    }

    /**
     * Wraps the current group in a new variable on every call, so the result does not follow later
     * set$sceneGroup calls.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<Group> loc$sceneGroup() {
        return ObjectVariable.make($sceneGroup);
    }

    @Static
    @ScriptPrivate
    public static Scene get$scene() {
        if (loc$scene != null) {
            return loc$scene.get();
        }
        return $scene;
    }

    @Static
    @ScriptPrivate
    public static Scene set$scene(Scene value) {
        if (loc$scene != null) {
            return loc$scene.set(value);
        }
        $scene = value;
        return value;
    }

    /**
     * Does the same promotion as loc$gameManager(). javafx$run$ triggers it through the scale
     * binding before any scene is assigned, so the variable starts out holding null.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<Scene> loc$scene() {
        if (loc$scene != null) {
            return loc$scene;
        }
        loc$scene = ObjectVariable.make($scene);
        $scene = null;
        return loc$scene;
    }

    /**
     * Built once from Stage's variable count and four offsets. The order of those offsets fixes
     * the case numbers used in javafx$run$.
     */
    public static short[] GETMAP$javafx$stage$Stage() {
        return MAP$javafx$stage$Stage == null
                ? (MAP$javafx$stage$Stage = FXBase.makeInitMap$(Stage.VCNT$(),
                new int[]{Stage.VOFF$title, Stage.VOFF$width, Stage.VOFF$height, Stage.VOFF$scene}))
                : MAP$javafx$stage$Stage;
    }

    public static short[] GETMAP$game$GameManager() {
        return MAP$game$GameManager == null
                ? (MAP$game$GameManager = FXBase.makeInitMap$(GameManager.VCNT$(),
                new int[]{GameManager.VOFF$transforms, GameManager.VOFF$width, GameManager.VOFF$height}))
                : MAP$game$GameManager;
    }

    /**
     * Runs the three initialisation phases in their fixed order: triggers, defaults, completion.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * The no-argument form initialises fully. The boolean form only constructs and leaves the
     * phases to the caller, as javafx$run$ does for the objects it builds.
     */
    public Main() {
        this(false);
        initialize$();
    }

    public Main(boolean dummy) {
        super(dummy);
    }

    // ids: 0 = width ratio, 1 = height ratio, 2 = scale transform from both ratios
    private static class BoundComputation<T> extends SBECL<T> {
        /**
         * Pushes a new value for this node, chosen by id. Nodes 0 and 1 feed node 2 through the
         * FloatVariables that wrap them.
         */
        public void compute() {
            switch (id) {
                case 0:
                    // Divides a float scene width by an integer manager width, for example 512 /
                    // 256 = 2.0. Because this is float division, a width of 0 yields infinity or
                    // NaN rather than throwing.
                    pushValue(((FloatLocation) arg$0).getAsFloat() / ((IntLocation) arg$1).getAsInt());
                    break;
                case 1:
                    pushValue(((FloatLocation) arg$0).getAsFloat() / ((IntLocation) arg$1).getAsInt());
                    break;
                case 2:
                    // Builds a scale transform from the current width and height ratios.
                    pushValue(Transform.scale(((FloatLocation) arg$0).getAsFloat(),
                            ((FloatLocation) arg$1).getAsFloat()));
                    break;
                default:
                    break;
            }
        }

        private BoundComputation(int id, Object arg0, Object arg1, Object[] moreArgs, int dependents) {
            super(id, arg0, arg1, moreArgs, dependents);
        }
    }
}
