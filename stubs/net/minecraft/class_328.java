// Stand-in for the item lighting; no GL here.
package net.minecraft;

public class class_328 {
    public static void method_843() {}
    public static void method_846() {}
    public static void method_847() {}
}
