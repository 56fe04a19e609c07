// Stand-in: the biped model.
package net.minecraft;

/**
 * The dilation is ignored and the parts hold no boxes.
 */
public class class_440 {
    public final class_467 field_1473 = new class_467(), field_1474 = new class_467(), field_1475 = new class_467(), field_10556 = new class_467(),
            field_10557 = new class_467(), field_10558 = new class_467(), field_10559 = new class_467();
    public class_440(float dilation) {}
}
