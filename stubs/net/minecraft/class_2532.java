// Stand-in: the model manager.
package net.minecraft;

/**
 * Returns the item itself as its own model, not a baked model.
 */
public class class_2532 {
    final class_2528 missing = new class_2528();
    public class_2528 method_10413() { return missing; }
    public class_2528 method_10414(class_2533 id) {
        for (class_1069 item : class_1069.field_6973) if (id.id.equals(class_1069.field_6973.method_10555(item) + "#inventory")) return item;
        return missing;
    }
}
