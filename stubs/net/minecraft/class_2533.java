// Stand-in: a model id.
package net.minecraft;

public class class_2533 {
    final String id;
    public class_2533(String name, String variant) { id = name + "#" + variant; }
}
