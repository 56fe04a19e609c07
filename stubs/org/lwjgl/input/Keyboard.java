// Stand-in: LWJGL 2's keyboard.
package org.lwjgl.input;

public class Keyboard {
    public static void enableRepeatEvents(boolean on) {}
}
