// Stand-in: a block, and the block registry.
package net.minecraft;

public class class_197 {
    public static final class_1069.Registry<class_197> field_9283 = new class_1069.Registry<class_197>();
    public static class_197 method_6448(int id) { return field_9283.byId.get(id); }
}
