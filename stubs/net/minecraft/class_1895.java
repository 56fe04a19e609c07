// Stand-in: a sound.
package net.minecraft;

/**
 * method_7052 ignores the pitch, which the game's sound keeps.
 */
public class class_1895 {
    final class_1653 id;
    class_1895(class_1653 id) { this.id = id; }
    public static class_1895 method_7052(class_1653 id, float pitch) { return new class_1895(id); }
}
