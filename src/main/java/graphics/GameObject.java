/*
 * Models a game sprite with a life cycle of normal, dying and dead, plus a queue of spawned
 * sprites. Each property is stored as a plain field until `loc$...` is asked for its location
 * object, after which reads and writes go through that location. `update` picks the right, left or
 * dead animation from velocity and state, pushes the frame image to the sprite node, and advances
 * `stateTime`. Once dying lasts `DIE_TIME`, the state moves to dead. Bits in `flags` record which
 * properties were set, so defaults only fill unset ones.
 */
package graphics;

import animation.Animation;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.LongVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.scene.Node;
import javafx.scene.image.Image;

@Public
public class GameObject extends GameSprite implements FXObject{
public static int VCNT$ = -1;
public static int VOFF$graphics$GameObject$spawns = 0;
/**
 * Bit 1<<n is set when the property in local slot n is written: 0x2 state, 0x4 right, 0x8 left,
 * 0x10 dead, 0x20 stateTime, 0x40 DIE_TIME. Nothing here sets bit 0x1 for the spawns slot.
 */
int flags = 0;
/**
 * Spawned sprites wait here until `getSpawns` drains them.
 */
@ScriptPrivate @SourceName("spawns") public SequenceVariable<GameSprite> loc$graphics$GameObject$spawns = SequenceVariable.make(TypeInfo.getTypeInfo());
public static int VOFF$state = 1;
@Protected @SourceName("state") public int $state = 0;
@Protected @SourceName("state") public IntVariable loc$state;
@Protected
public int get$state() {
 if (loc$state != null) return loc$state.getAsInt();
 else return $state;
}
/**
 * When a location exists, the value it returns from `setAsInt` is passed back instead of the
 * argument. The flag bit is set on both paths.
 */
@Protected
public int set$state(int newValue) {
 if (loc$state != null) {
  newValue = loc$state.setAsInt(newValue);
  flags |= 0x2;
  return newValue;
 } else {
  $state = newValue;
  flags |= 0x2;
  return $state;
 }
}
/**
 * Created lazily. The current value is copied in only if the property was already written;
 * otherwise the location starts with its own default.
 */
@Protected
public IntVariable loc$state() {
 if (loc$state != null) return loc$state;
 loc$state = (flags & 0x2) != 0 ? IntVariable.make($state) : IntVariable.make();
 return loc$state;
}
public static int VOFF$right = 2;
@Protected @SourceName("right") public Animation $right = null;
@Protected @SourceName("right") public ObjectVariable<Animation> loc$right;
@Protected
public Animation get$right() {
 if (loc$right != null) return loc$right.get();
 else return $right;
}
@Protected
public Animation set$right(Animation newValue) {
 if (loc$right != null) {
  newValue = loc$right.set(newValue);
  flags |= 0x4;
  return newValue;
 } else {
  $right = newValue;
  flags |= 0x4;
  return $right;
 }
}
@Protected
public ObjectVariable<Animation> loc$right() {
 // Unlike the int and long accessors, the plain field is cleared once the location takes over.
 // From then on the value lives only in `loc$right`.
 if (loc$right != null) return loc$right;
 loc$right = (flags & 0x4) != 0 ? ObjectVariable.make($right) : ObjectVariable.make();
 $right = null;
 return loc$right;
}
public static int VOFF$left = 3;
@Protected @SourceName("left") public Animation $left = null;
@Protected @SourceName("left") public ObjectVariable<Animation> loc$left;
@Protected
public Animation get$left() {
 if (loc$left != null) return loc$left.get();
 else return $left;
}
@Protected
public Animation set$left(Animation newValue) {
 if (loc$left != null) {
  newValue = loc$left.set(newValue);
  flags |= 0x8;
  return newValue;
 } else {
  $left = newValue;
  flags |= 0x8;
  return $left;
 }
}
@Protected
public ObjectVariable<Animation> loc$left() {
 if (loc$left != null) return loc$left;
 loc$left = (flags & 0x8) != 0 ? ObjectVariable.make($left) : ObjectVariable.make();
 $left = null;
 return loc$left;
}
public static int VOFF$dead = 4;
@Protected @SourceName("dead") public Animation $dead = null;
@Protected @SourceName("dead") public ObjectVariable<Animation> loc$dead;
@Protected
public Animation get$dead() {
 if (loc$dead != null) return loc$dead.get();
 else return $dead;
}
@Protected
public Animation set$dead(Animation newValue) {
 if (loc$dead != null) {
  newValue = loc$dead.set(newValue);
  flags |= 0x10;
  return newValue;
 } else {
  $dead = newValue;
  flags |= 0x10;
  return $dead;
 }
}
@Protected
public ObjectVariable<Animation> loc$dead() {
 if (loc$dead != null) return loc$dead;
 loc$dead = (flags & 0x10) != 0 ? ObjectVariable.make($dead) : ObjectVariable.make();
 $dead = null;
 return loc$dead;
}
public static int VOFF$stateTime = 5;
@Protected @SourceName("stateTime") public long $stateTime = 0;
@Protected @SourceName("stateTime") public LongVariable loc$stateTime;
@Protected
public long get$stateTime() {
 if (loc$stateTime != null) return loc$stateTime.getAsLong();
 else return $stateTime;
}
@Protected
public long set$stateTime(long newValue) {
 if (loc$stateTime != null) {
  newValue = loc$stateTime.setAsLong(newValue);
  flags |= 0x20;
  return newValue;
 } else {
  $stateTime = newValue;
  flags |= 0x20;
  return $stateTime;
 }
}
@Protected
public LongVariable loc$stateTime() {
 if (loc$stateTime != null) return loc$stateTime;
 loc$stateTime = (flags & 0x20) != 0 ? LongVariable.make($stateTime) : LongVariable.make();
 return loc$stateTime;
}
public static int VOFF$DIE_TIME = 6;
@Protected @SourceName("DIE_TIME") public int $DIE_TIME = 0;
@Protected @SourceName("DIE_TIME") public IntVariable loc$DIE_TIME;
@Protected
public int get$DIE_TIME() {
 if (loc$DIE_TIME != null) return loc$DIE_TIME.getAsInt();
 else return $DIE_TIME;
}
@Protected
public int set$DIE_TIME(int newValue) {
 if (loc$DIE_TIME != null) {
  newValue = loc$DIE_TIME.setAsInt(newValue);
  flags |= 0x40;
  return newValue;
 } else {
  $DIE_TIME = newValue;
  flags |= 0x40;
  return $DIE_TIME;
 }
}
@Protected
public IntVariable loc$DIE_TIME() {
 if (loc$DIE_TIME != null) return loc$DIE_TIME;
 loc$DIE_TIME = (flags & 0x40) != 0 ? IntVariable.make($DIE_TIME) : IntVariable.make();
 return loc$DIE_TIME;
}
@Static @Def @Public @SourceName("STATE_NORMAL") public static int $STATE_NORMAL = 0;
@Static @Def @Public
public static int get$STATE_NORMAL() {
 return $STATE_NORMAL;
}
@Static @Def @Public
public static int set$STATE_NORMAL(int newValue) {
 $STATE_NORMAL = newValue;
 return newValue;
}
@Static @Def @Public
public static IntVariable loc$STATE_NORMAL() {
 return IntVariable.make($STATE_NORMAL);
}
@Static @Def @Public @SourceName("STATE_DYING") public static int $STATE_DYING = 0;
@Static @Def @Public
public static int get$STATE_DYING() {
 return $STATE_DYING;
}
@Static @Def @Public
public static int set$STATE_DYING(int newValue) {
 $STATE_DYING = newValue;
 return newValue;
}
@Static @Def @Public
public static IntVariable loc$STATE_DYING() {
 return IntVariable.make($STATE_DYING);
}
@Static @Def @Public @SourceName("STATE_DEAD") public static int $STATE_DEAD = 0;
@Static @Def @Public
public static int get$STATE_DEAD() {
 return $STATE_DEAD;
}
@Static @Def @Public
public static int set$STATE_DEAD(int newValue) {
 $STATE_DEAD = newValue;
 return newValue;
}
@Static @Def @Public
public static IntVariable loc$STATE_DEAD() {
 return IntVariable.make($STATE_DEAD);
}
static {
// Fixes the life-cycle codes at 0 (normal), 1 (dying) and 2 (dead). `isAlive` and `update` compare
// against these codes.
set$STATE_NORMAL(0);
set$STATE_DYING(1);
set$STATE_DEAD(2);
}

@Public public int getState(){
return get$state();
}

/**
 * Does nothing if the state is unchanged, so `stateTime` is reset only on a real transition.
 * Entering dying also stops movement.
 */
@Public public void setState(final int state) {
if (get$state() != state) {
{
set$state(state);
set$stateTime(0L);
if (state == get$STATE_DYING()) {
{
setVelocityX(0.0f);
setVelocityY(0.0f);
}//end block
}//end if
}//end block
}//end if
}

/**
 * True only in the normal state, so both dying and dead count as not alive.
 */
@Public public boolean isAlive(){
return get$state() == get$STATE_NORMAL();
}

@Protected public void addSpawns(final GameSprite spawn) {
// Seeds an empty sequence when the current one is null, so that `insert` has a sequence to add to.
if (Checks.isNull(loc$graphics$GameObject$spawns().getAsSequence())) {
loc$graphics$GameObject$spawns().setAsSequence((Sequence) TypeInfo.getTypeInfo().emptySequence);
}//end if
loc$graphics$GameObject$spawns().insert(spawn);
}

/**
 * Hands out the queued spawns and leaves an empty sequence behind. A second call with no
 * `addSpawns` in between returns empty.
 */
@Public public Sequence<? extends GameSprite> getSpawns(){
final SequenceVariable<GameSprite> temp = SequenceVariable.make(TypeInfo.getTypeInfo());
{
temp.setAsSequence(loc$graphics$GameObject$spawns().getAsSequence());
loc$graphics$GameObject$spawns().setAsSequence((Sequence) TypeInfo.getTypeInfo().emptySequence);
}
return temp.getAsSequence();
}

/**
 * Ticks one frame of `elapsedTime` units, the same units that `stateTime` and `DIE_TIME` use.
 */
@Override @Public public void update(final long elapsedTime){
Animation newAnim;
{
newAnim = null;
// If velocity X is zero and the object is not dying, the current animation is kept.
newAnim = get$anim();
if (getVelocityX() > 0.0f) {
newAnim = get$right();
}
else
if (getVelocityX() < 0.0f) {
newAnim = get$left();
}
// Dying overrides the direction choice, so the dead animation wins even while moving.
if (get$state() == get$STATE_DYING()) {
newAnim = get$dead();
}
// A newly chosen animation is started but not advanced this frame. Only an unchanged animation
// receives `update(elapsedTime)`.
if (!Checks.equals(get$anim(), newAnim)) {
{
set$anim(newAnim);
if (get$anim() != null) {
{
get$anim().start();
}//end block
}//end if
}//end block
}//end if
else 
if (get$anim() != null) {
{
get$anim().update(elapsedTime);
}//end block
}//end if
Image image;
{
// With no animation the sprite image is set to null rather than left unchanged.
image = get$anim() != null ? get$anim().getImage() : null;
if (get$spriteImage() != null) {
{
get$spriteImage().set$image(image);
}//end block
}//end if
set$stateTime(get$stateTime() + elapsedTime);
// With `DIE_TIME` 1000 and 16 per frame, `stateTime` reaches 1008 on frame 63 and the state
// becomes dead. `setState` then resets `stateTime` to 0.
if (get$state() == get$STATE_DYING() && get$stateTime() >= get$DIE_TIME()) {
{
setState(get$STATE_DEAD());
}//end block
}//end if
}//end block
}//end block
}

/**
 * Stops all motion and leaves state and animation to the next `update`.
 */
@Public public void collide(){
{
setVelocityX(0.0f);
setVelocityY(0.0f);
}
}

@Public public void notifyVisible(){
}

@Public public float getMaxSpeed(){
return 0.0f;
}

/**
 * Returns the sprite image node itself, which may be null.
 */
@Override @Public public Node create(){
return get$spriteImage();
}
/**
 * Computed once, after the inherited count. If `GameSprite.VCNT$()` returned 10, the count would
 * be 17, with spawns at slot 10 and `DIE_TIME` at slot 16.
 */
public static int VCNT$() {
if (VCNT$ == -1) {
VCNT$ = GameSprite.VCNT$() + 7;
VOFF$graphics$GameObject$spawns = VCNT$ - 7;
VOFF$state = VCNT$ - 6;
VOFF$right = VCNT$ - 5;
VOFF$left = VCNT$ - 4;
VOFF$dead = VCNT$ - 3;
VOFF$stateTime = VCNT$ - 2;
VOFF$DIE_TIME = VCNT$ - 1;
}
return VCNT$;
}
@Override public int count$() { return VCNT$(); }
@ScriptPrivate public SequenceVariable<GameSprite> loc$graphics$GameObject$spawns() { return loc$graphics$GameObject$spawns; }
/**
 * Slots below this class's first offset are handed to the superclass. Local slot n is checked
 * against flag bit 1<<n.
 */
@Override public boolean isInitialized$(int varNum) {
final int __GameObjectOffset = VCNT$ - 7;
final int localNum = varNum - __GameObjectOffset;
if (localNum < 0) {
return super.isInitialized$(varNum);
}
// Masking keeps the shift within 0 to 31, matching the width of `flags`.
final int bit = localNum & 0x1F;
return (flags & (1 << bit)) != 0;
}
/**
 * Cases count back from `VCNT$`, so -7 is spawns and -1 is `DIE_TIME`. A property already flagged
 * as set keeps its value.
 */
@Override public void applyDefaults$(int varNum) {
switch (varNum - VCNT$) {
// Spawns get no default and keep the empty sequence made at construction.
case -7: 
return ;
case -6: 
if ((flags & 0x2) == 0) {
if (loc$state != null) {
loc$state.setDefault();
}
else {
set$state($state);
}
}
return ;
case -5: 
if ((flags & 0x4) == 0) {
if (loc$right != null) {
loc$right.setDefault();
}
else {
set$right($right);
}
}
return ;
case -4: 
if ((flags & 0x8) == 0) {
if (loc$left != null) {
loc$left.setDefault();
}
else {
set$left($left);
}
}
return ;
case -3: 
if ((flags & 0x10) == 0) {
if (loc$dead != null) {
loc$dead.setDefault();
}
else {
set$dead($dead);
}
}
return ;
case -2: 
if ((flags & 0x20) == 0) {
if (loc$stateTime != null) {
loc$stateTime.setDefault();
}
else {
set$stateTime($stateTime);
}
}
return ;
case -1: 
// DIE_TIME defaults to 1000
if ((flags & 0x40) == 0) {
set$DIE_TIME(1000);
}
return ;
default: 
super.applyDefaults$(varNum);
return ;
}//end switch
}
/**
 * Maps a slot number to its location, creating it on demand through the matching accessor.
 */
@Override public Location loc$(int varNum) {
switch (varNum - VCNT$) {
case -7: 
return loc$graphics$GameObject$spawns();
case -6: 
return loc$state();
case -5: 
return loc$right();
case -4: 
return loc$left();
case -3: 
return loc$dead();
case -2: 
return loc$stateTime();
case -1: 
return loc$DIE_TIME();
default: 
return super.loc$(varNum);
}//end switch
}
/**
 * Triggers are added first, then defaults for unset properties, then `complete$`.
 */
@Override public void initialize$() {
addTriggers$();
applyDefaults$();
complete$();
}

/**
 * The no-argument constructor runs the full initialization.
 */
public GameObject() {
this(false);
initialize$();
}
/**
 * Only calls the superclass constructor and does not run `initialize$`.
 */
public GameObject(boolean dummy) {
super(dummy);
}
/**
 * After the superclass step, forces the state to normal. This sets the state flag, even though the
 * default is already 0.
 */
@Override public void postInit$() {
super.postInit$();
{
set$state(get$STATE_NORMAL());
}
}

}
