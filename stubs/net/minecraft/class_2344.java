// Stand-in: the player model.
package net.minecraft;

/**
 * The slim flag is ignored; the game sizes the arms by it.
 */
public class class_2344 extends class_440 {
    public final class_467 field_10560 = new class_467(), field_10561 = new class_467(), field_10562 = new class_467(),
            field_10563 = new class_467(), field_10564 = new class_467();
    public class_2344(float dilation, boolean slim) { super(dilation); }
}
