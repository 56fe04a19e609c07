// Stand-in: the drawing helper.
package net.minecraft;

/**
 * Fills are dropped, and a textured quad prints its position and bound texture instead of drawing.
 */
public class class_372 {
    public static void method_988(int l, int t, int r, int b, int color) {}
    public static void method_6675(int x, int y, float u, float v, int uw, int vh, int w, int h, float tw, float th) {
        System.out.println("image " + x + " " + y + " " + class_1600.instance.textures.bound());
    }
}
