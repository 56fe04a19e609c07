// Stand-in: a resource location.
package net.minecraft;

/**
 * Unlike the game's identifier, it keeps case and has no equals or hashCode.
 */
public class class_1653 {
    final String namespace, path;
    public class_1653(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public class_1653(String path) { this("minecraft", path); }
    public String method_5890() { return path; }
    public String toString() { return namespace + ":" + path; }
}
