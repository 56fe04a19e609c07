// Stand-in: the GL state manager; it keeps the colour.
package net.minecraft;

/**
 * Only method_9825 does anything, keeping the colour as text to print; in the game these calls set
 * GL state.
 */
public class class_2403 {
    static String color;
    public static void method_9791() {}
    public static void method_9792() {}
    public static void method_9803(int f, float r) {}
    public static void method_9800(float x, float y, float z) {}
    public static void method_9816(float x, float y, float z) {}
    public static void method_9817(float a, float x, float y, float z) {}
    public static void method_9819(int s, int d) {}
    public static void method_9825(float r, float g, float b, float a) { color = " " + r + " " + g + " " + b; }
    public static void method_9828() {}
    public static void method_9832() {}
    public static void method_9838() {}
    public static void method_9840() {}
    public static void method_9843() {}
    public static void method_9848() {}
    public static void method_9850() {}
}
