// Stand-in: the model manager.
package net.minecraft;

import java.util.*;

public class class_2532 {
    final class_2528 missing = new class_2528();
    final Map<String, class_2528> models = new HashMap<String, class_2528>();
    class_2532() {
        for (class_1069 item : class_1069.field_6973) models.put(class_1069.field_6973.method_10555(item) + "#inventory", new class_2528());
    }
    public class_2528 method_10413() { return missing; }
    public class_2528 method_10414(class_2533 id) { return models.containsKey(id.id) ? models.get(id.id) : missing; }
}
