// Stand-in for LWJGL 2's GL11; no GL here, so it does nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static void glEnable(int cap) {}
    public static void glDisable(int cap) {}
    public static void glScissor(int x, int y, int w, int h) {}
}
