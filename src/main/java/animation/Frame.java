/*
 * Holds one animation frame: its image and the time, counted from the animation's start, at which
 * it ends. Each variable lives in a plain field until its location is requested, after which the
 * location holds the value. Flag bits record which variables were assigned so that applying
 * defaults does not overwrite them.
 */
package animation;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.LongVariable;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.scene.image.Image;

@Public public class Frame extends FXBase implements FXObject {
public static int VCNT$ = -1;
public static int VCNT$() {
if (VCNT$ == -1) {
// Two slots follow the base class's; e.g. base count 5 gives image 5, endTime 6 and VCNT$ 7.
VCNT$ = FXBase.VCNT$() + 2;
VOFF$image = VCNT$ - 2;
VOFF$endTime = VCNT$ - 1;
}
return VCNT$;
}
public int count$() { return VCNT$(); }
public static int VOFF$image = 0;
@Public @SourceName("image") public Image /*javafx.scene.image.Image*/ $image = null;

@Public @SourceName("image") public ObjectVariable<Image> loc$image;

/**
 @default null
 */

@Public public Image /*javafx.scene.image.Image*/ get$image() {
if (loc$image != null) return loc$image.get();
return $image;
}
@Public public Image /*javafx.scene.image.Image*/ set$image(Image /*javafx.scene.image.Image*/ value) { 
// Flag value 1 marks image as assigned.
if (loc$image != null) { value = loc$image.set(value);flags |= 1; return value; }
this.$image = value;flags |= 1;  return $image; }
@Public public ObjectVariable<Image> loc$image() {
if (loc$image != null) return loc$image;
loc$image = (flags&1) != 0 ?
ObjectVariable.make($image) :
ObjectVariable.make();
// The value now lives in the location, which the getter reads instead, so the field is cleared.
$image = null;
return loc$image;
}
public static int VOFF$endTime = 1;
@Public @SourceName("endTime") public long /*long*/ $endTime = 0L;

@Public @SourceName("endTime") public LongVariable loc$endTime;

/**
 @default 0L
 */

@Public public long /*long*/ get$endTime() {
if (loc$endTime != null) return loc$endTime.getAsLong();
return $endTime;
}
@Public public long /*long*/ set$endTime(long /*long*/ value) { 
if (loc$endTime != null) { value = loc$endTime.setAsLong(value);flags |= 2; return value; }
this.$endTime = value;flags |= 2;  return $endTime; }
@Public public LongVariable loc$endTime() {
if (loc$endTime != null) return loc$endTime;
// An assigned endTime seeds the new location; otherwise it starts empty so a default can still
// apply.
loc$endTime = (flags&2) != 0 ?
LongVariable.make($endTime) :
LongVariable.make();
return loc$endTime;
}


// one bit per variable of this class, set once the variable has been assigned
int flags = 0;
public boolean isInitialized$(int varNum) {
// Local 0 is image with bit 1, local 1 is endTime with bit 2; negative results defer to FXBase.
int varNum2 = varNum - (VCNT$ - 2);
if (varNum2 < 0)  return super.isInitialized$(varNum);
int lvar =  varNum2 & 31;
int bit = 1 << lvar;
return (flags & bit) != 0;
}

@Override
public void applyDefaults$(final int varNum) {
// Offset -2 is image and -1 is endTime; an unassigned one gets its location's default, or is
// re-set from its field, which also sets its flag.
switch (varNum - VCNT$) { 

case -2: 
if ((flags&1) == 0) {    if (loc$image != null) loc$image.setDefault(); else set$image($image);
}
return;

case -1: 
if ((flags&2) == 0) {    if (loc$endTime != null) loc$endTime.setDefault(); else set$endTime($endTime);
}
return;

default:
super.applyDefaults$(varNum);
return;
}
}

@Override
public Location loc$(int varNum) { 
switch (varNum - VCNT$) {

case -2: 
return loc$image();

case -1: 
return loc$endTime();

default:
return super.loc$(varNum);
}
}

public void initialize$() {
addTriggers$();
applyDefaults$();
complete$(); }

/**
 * Skips initialize$ so a caller such as Animation.addFrame can set values before defaults and
 * completion.
 */
public Frame(boolean dummy) {
super(dummy);}

public Frame() {
this(false);
initialize$();
}}
