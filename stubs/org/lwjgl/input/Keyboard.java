// Stand-in for LWJGL 2's Keyboard.
package org.lwjgl.input;

public class Keyboard {
    public static void enableRepeatEvents(boolean on) {}
}
