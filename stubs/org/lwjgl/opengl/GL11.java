// Stand-in: LWJGL 2's GL11, with no GL to call.
package org.lwjgl.opengl;

public class GL11 {
    public static void glEnable(int cap) {}
    public static void glDisable(int cap) {}
    public static void glScissor(int x, int y, int w, int h) {}
}
