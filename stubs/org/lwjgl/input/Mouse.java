// Stand-in for LWJGL 2's Mouse; the example sets its event.
package org.lwjgl.input;

public class Mouse {
    public static int eventX, eventY, eventDWheel;
    public static int getEventDWheel() { return eventDWheel; }
    public static int getEventX() { return eventX; }
    public static int getEventY() { return eventY; }
}
