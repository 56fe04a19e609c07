// Stand-in: the item model mesher.
package net.minecraft;

public class class_2422 {
    final class_2532 manager = new class_2532();
    public class_2532 method_9879() { return manager; }
    public class_2528 method_9884(class_1071 stack) {
        return manager.method_10414(new class_2533(class_1069.field_6973.method_10555(stack.item).toString(), "inventory"));
    }
}
