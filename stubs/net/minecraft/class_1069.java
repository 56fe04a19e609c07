// Stand-in: an item, and the item registry.
package net.minecraft;

import java.util.*;

/**
 * Items here take their shown name and tab in the constructor, whereas the game's item constructor
 * takes no arguments.
 */
public class class_1069 extends class_2528 {
    public static final Registry<class_1069> field_6973 = new Registry<class_1069>();
    final String name;
    final class_1041 tab;
    public class_1069(String name, class_1041 tab) { this.name = name; this.tab = tab; }
    public static class_1069 method_6366(int id) { return field_6973.byId.get(id); }
    public class_1041 method_3398() { return tab; }
    public void method_3345(class_1069 item, class_1041 tab, List<class_1071> stacks) { stacks.add(new class_1071(item)); }
    public static class Registry<V> implements Iterable<V> {
        final Map<Integer, V> byId = new LinkedHashMap<Integer, V>();
        final Map<V, class_1653> names = new HashMap<V, class_1653>();
        public void add(int id, String name, V v) { byId.put(id, v); names.put(v, new class_1653(name)); }
        public Object method_10555(Object v) { return names.get(v); }
        public Iterator<V> iterator() { return byId.values().iterator(); }
    }
}
