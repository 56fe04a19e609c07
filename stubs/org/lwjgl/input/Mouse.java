// Stand-in: LWJGL 2's mouse.
package org.lwjgl.input;

/**
 * Getters return public settable fields, unlike LWJGL, whose values come from events read by
 * Mouse.next().
 */
public class Mouse {
    public static int eventX, eventY, eventDWheel;
    public static int getEventDWheel() { return eventDWheel; }
    public static int getEventX() { return eventX; }
    public static int getEventY() { return eventY; }
}
