// Stand-in: the entity list, filled by the example.
package net.minecraft;

import java.util.*;

public class class_867 {
    public static final Map<String, Integer> ids = new HashMap<String, Integer>();
    public static final Map<Integer, int[]> field_11907 = new HashMap<Integer, int[]>();
    public static boolean method_10971(String name) { return ids.containsKey(name); }
    public static int method_10968(String name) { return ids.get(name); }
}
