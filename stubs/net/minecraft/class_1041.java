// Stand-in: a creative tab.
package net.minecraft;

/**
 * The constructor only keeps its fields; the game's tab also puts itself in the tab array at its
 * index.
 */
public class class_1041 {
    final int index;
    final String id;
    public class_1041(int index, String id) { this.index = index; this.id = id; }
    public int method_3315() { return index; }
    public String method_3319() { return "itemGroup." + id; }
}
