// Stand-in: the game's items.
package net.minecraft;

public class class_1734 {
    public static final class_1069 field_7104 = new class_1069("Spawn Egg", null);
}
