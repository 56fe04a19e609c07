// Stand-in: the item lighting, with no GL to call.
package net.minecraft;

public class class_328 {
    public static void method_843() {}
    public static void method_846() {}
    public static void method_847() {}
}
