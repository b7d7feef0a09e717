/*
 * Holds a looping sequence of image frames and picks the image to show as elapsed time is fed in.
 * addFrame appends a Frame whose end time is the running totalDuration. start rewinds the clock,
 * update advances animTime and the current frame index, and getImage returns the current frame's
 * image. Variable slots, assignment flags and defaults follow the same FXBase slot scheme used by
 * Frame.
 */
package animation;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.LongVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.scene.image.Image;

@Public public class Animation extends FXBase implements FXObject {
public static int VCNT$ = -1;
public static int VCNT$() {
if (VCNT$ == -1) {
// Slots are numbered lazily after the base class's slots, so this class's four variables take the
// last four indices; e.g. if FXBase reports 5, VCNT$ becomes 9 and frames, currFrameIndex,
// animTime and totalDuration get 5, 6, 7 and 8.
VCNT$ = FXBase.VCNT$() + 4;
VOFF$frames = VCNT$ - 4;
VOFF$animation$Animation$currFrameIndex = VCNT$ - 3;
VOFF$animation$Animation$animTime = VCNT$ - 2;
VOFF$totalDuration = VCNT$ - 1;
}
return VCNT$;
}
public int count$() { return VCNT$(); }
public static int VOFF$frames = 0;
@Public public SequenceVariable<Frame> loc$frames() {
return loc$frames;
}
@Public @SourceName("frames") public SequenceVariable<Frame> loc$frames = SequenceVariable.make(TypeInfo.getTypeInfo());
public static int VOFF$animation$Animation$currFrameIndex = 1;
@ScriptPrivate @SourceName("currFrameIndex") public int $animation$Animation$currFrameIndex = 0;
@ScriptPrivate public int get$animation$Animation$currFrameIndex() { return $animation$Animation$currFrameIndex; }
/**
 * Flag value 2 marks currFrameIndex as assigned, so applyDefaults$ will not reset it.
 */
@ScriptPrivate public int set$animation$Animation$currFrameIndex(int value) { this.$animation$Animation$currFrameIndex = value;flags |= 2; return value; }
@ScriptPrivate public IntVariable loc$animation$Animation$currFrameIndex() {
// The returned variable starts from the current value, but the primitive field is not bound to it,
// so writes through it do not reach the field.
return IntVariable.make($animation$Animation$currFrameIndex);
}
public static int VOFF$animation$Animation$animTime = 2;
@ScriptPrivate @SourceName("animTime") public long $animation$Animation$animTime = 0L;
@ScriptPrivate public long get$animation$Animation$animTime() { return $animation$Animation$animTime; }
@ScriptPrivate public long set$animation$Animation$animTime(long value) { this.$animation$Animation$animTime = value;flags |= 4; return value; }
@ScriptPrivate public LongVariable loc$animation$Animation$animTime() {
return LongVariable.make($animation$Animation$animTime);
}
public static int VOFF$totalDuration = 3;
@Public @SourceName("totalDuration") public long /*long*/ $totalDuration = 0L;

@Public @SourceName("totalDuration") public LongVariable loc$totalDuration;

/**
 @default 0L
 */

@Public public long /*long*/ get$totalDuration() {
// Once a location exists it is the storage, and the plain field is no longer read.
if (loc$totalDuration != null) return loc$totalDuration.getAsLong();
return $totalDuration;
}
@Public public long /*long*/ set$totalDuration(long /*long*/ value) { 
if (loc$totalDuration != null) { value = loc$totalDuration.setAsLong(value);flags |= 8; return value; }
this.$totalDuration = value;flags |= 8;  return $totalDuration; }
@Public public LongVariable loc$totalDuration() {
if (loc$totalDuration != null) return loc$totalDuration;
// An already assigned value seeds the new location; otherwise it is created empty so a later
// default can still apply.
loc$totalDuration = (flags&8) != 0 ?
LongVariable.make($totalDuration) :
LongVariable.make();
return loc$totalDuration;
}

static short[] MAP$animation$Frame;

// one bit per variable of this class, set once the variable has been assigned
int flags = 0;
public boolean isInitialized$(int varNum) {
// Converts a global slot number to a local one; negative results belong to FXBase, and local 0 to
// 3 map to flag bits 1, 2, 4 and 8.
int varNum2 = varNum - (VCNT$ - 4);
if (varNum2 < 0)  return super.isInitialized$(varNum);
int lvar =  varNum2 & 31;
int bit = 1 << lvar;
return (flags & bit) != 0;
}

@Public public void addFrame(Image img, long /*long*/ duration) {
// totalDuration is cumulative, so each frame's endTime is when it stops showing; e.g. durations
// 100 then 200 give endTimes 100 and 300.
set$totalDuration((get$totalDuration() + duration));
// The boolean constructor skips initialize$, so the loop below can set image and endTime before
// defaults and complete$ run.
Frame newFrame = new Frame(true);
newFrame.addTriggers$();
int frameCount = newFrame.count$();
short[] frameMap = GETMAP$animation$Frame();
// Walks every Frame slot in order: the two mapped slots get this call's values and every other
// slot gets its default.
for(int i = 0; i < frameCount; i ++) {
switch (frameMap[i]) {
case 1: newFrame.set$image(img);
break;


case 2: newFrame.set$endTime(get$totalDuration());
break;


default: newFrame.applyDefaults$(i);
break;

}
}
newFrame.complete$();
// Frames are appended, so sequence order follows increasing endTime.
loc$frames().insert(newFrame);
}

@Public public void start() {
set$animation$Animation$animTime(0L);
set$animation$Animation$currFrameIndex(0);
}

@Public public void update(long /*long*/ elapsedTime) {
// With zero or one frame nothing advances, so a single frame shows constantly.
if (Sequences.size(loc$frames().getAsSequence()) > 1) {
set$animation$Animation$animTime(get$animation$Animation$animTime() + elapsedTime);
// Wraps the clock; e.g. totalDuration 300 and animTime 250 plus 100 gives 350, which becomes 50
// with the index back at 0.
if (get$animation$Animation$animTime() >= get$totalDuration()) {
set$animation$Animation$animTime(get$animation$Animation$animTime() % get$totalDuration());
set$animation$Animation$currFrameIndex(0);
}
Frame currFrame = getFrame(get$animation$Animation$currFrameIndex());
// Moves at most one frame per call, even if the elapsed time spans several; e.g. endTimes 100 and
// 300 with animTime 150 move index 0 to 1.
if (get$animation$Animation$animTime() > (currFrame != null ? currFrame.get$endTime() : 0L)) {
set$animation$Animation$currFrameIndex(get$animation$Animation$currFrameIndex() + 1);
}
}
}

@Public public Image getImage() {
// Returns null until a frame has been added.
if (Sequences.size(loc$frames().getAsSequence()) == 0) { return null; }
Frame currFrame = getFrame(get$animation$Animation$currFrameIndex());
return currFrame != null ? currFrame.get$image() : null;
}

@ScriptPrivate
public Frame getFrame(int i) {
return loc$frames().getAsSequence().get(i);
}

@Override
public void applyDefaults$(final int varNum) {
// Offsets -4 to -1 from VCNT$ select this class's variables; frames needs nothing here, and the
// others are re-set from their fields only while their flag bit is clear.
switch (varNum - VCNT$) { 

case -4: 
return;

case -3: 
if ((flags&2) == 0) set$animation$Animation$currFrameIndex($animation$Animation$currFrameIndex);
return;

case -2: 
if ((flags&4) == 0) set$animation$Animation$animTime($animation$Animation$animTime);
return;

case -1: 
if ((flags&8) == 0) {    if (loc$totalDuration != null) loc$totalDuration.setDefault(); else set$totalDuration($totalDuration);
}
return;

default:
super.applyDefaults$(varNum);
return;
}
}

@Override
public Location loc$(int varNum) { 
// Same offset mapping as applyDefaults$, returning each variable's location.
switch (varNum - VCNT$) {

case -4: 
return loc$frames();

case -3: 
return loc$animation$Animation$currFrameIndex();

case -2: 
return loc$animation$Animation$animTime();

case -1: 
return loc$totalDuration();

default:
return super.loc$(varNum);
}
}
public static short[] GETMAP$animation$Frame() {
// Built once and cached statically, shared by every Animation.
if (MAP$animation$Frame != null) return MAP$animation$Frame;
// addFrame reads map value 1 as image and 2 as endTime, following the order of the offsets passed
// here.
MAP$animation$Frame = FXBase.makeInitMap$(Frame.VCNT$(), new int[] { Frame.VOFF$image, Frame.VOFF$endTime });
return MAP$animation$Frame;
}

public void postInit$() {
super.postInit$();
// Frames start as an empty sequence once base post-initialization has run.
loc$frames().setAsSequence((Sequence)TypeInfo.getTypeInfo().emptySequence);
}

public void initialize$() {
// Triggers first, then defaults for unassigned variables, then completion.
addTriggers$();
applyDefaults$();
complete$(); }

public Animation(boolean dummy) {
super(dummy);}

/**
 * Only this constructor runs initialize$; the boolean one leaves initialization to the caller.
 */
public Animation() {
this(false);
initialize$();
}}
