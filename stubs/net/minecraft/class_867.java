// Stand-in: the entity list, with no entities.
package net.minecraft;

public class class_867 {
    public static final java.util.Map<Integer, int[]> field_11907 = new java.util.HashMap<Integer, int[]>();
    public static boolean method_10971(String name) { return false; }
    public static int method_10968(String name) { return 0; }
}
