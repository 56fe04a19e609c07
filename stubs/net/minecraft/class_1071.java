// Stand-in: an item stack.
package net.minecraft;

/**
 * The count argument is dropped, unlike the game's stack, which keeps it.
 */
public class class_1071 {
    final class_1069 item;
    final int damage;
    public class_1071(class_1069 item) { this(item, 1, 0); }
    public class_1071(class_1069 item, int count, int damage) { this.item = item; this.damage = damage; }
    public String method_4623() { return item.name; }
}
