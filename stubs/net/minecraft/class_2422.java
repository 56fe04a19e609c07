// Stand-in: the item model mesher. An item is its own model.
package net.minecraft;

public class class_2422 {
    final class_2532 manager = new class_2532();
    public class_2532 method_9879() { return manager; }
    public class_2528 method_9884(class_1071 stack) { return stack.item; }
}
