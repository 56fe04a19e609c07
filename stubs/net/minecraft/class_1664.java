// Stand-in: the translator, with no language files.
package net.minecraft;

public class class_1664 {
    public static String method_5934(String key, Object... args) { return key; }
}
