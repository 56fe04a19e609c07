// Stand-in: the GUI scale.
package net.minecraft;

/**
 * Ignores the GUI scale option, unlike the game.
 */
public class class_389 {
    int scale = 1;
    public class_389(class_1600 c) { while (c.field_3801 / (scale + 1) >= 320 && c.field_3802 / (scale + 1) >= 240) scale++; }
    public int method_1049() { return scale; }
}
