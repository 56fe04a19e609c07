// Stand-in: a screen.
package net.minecraft;

/**
 * Text widths are six pixels per character, text is printed, and the clipboard is a static field
 * rather than the system's.
 */
public class class_388 extends class_372 {
    static String clipboard = "";
    public class_1600 field_1229;
    public int field_1230, field_1231;
    public final Text field_1234 = new Text();
    public void method_1044() {}
    public void method_1025(int x, int y, float delta) {}
    protected void method_1026(int x, int y, int button) {}
    public void method_1035() {}
    protected void method_1024(char c, int key) {}
    public void method_1030() {}
    public void method_1043() {}
    public void method_6754(java.util.List<String> lines, int x, int y) { System.out.println("tooltip " + lines); }
    public static String method_1038() { return clipboard; }
    public static void method_1036(String s) { clipboard = s; }
    public static class Text {
        public int method_954(String s) { return s.length() * 6; }
        public void method_956(String s, int x, int y, int color) { System.out.println("text " + x + " " + y + " " + s); }
    }
}
