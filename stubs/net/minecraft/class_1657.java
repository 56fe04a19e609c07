// Stand-in: the resource pack manager.
package net.minecraft;

import java.io.*;
import java.util.*;

/**
 * Selected packs come from the option names alone, and method_5902 lists folders and .zip files by
 * name without reading them, unlike the game's manager.
 */
public class class_1657 {
    public final DefaultPack field_6618 = new DefaultPack();
    final File dir;
    final List<class_1659> found = new ArrayList<class_1659>();
    List<class_1659> selected = new ArrayList<class_1659>();
    class_1657(class_1600 client) {
        (dir = new File(client.field_3762, "resourcepacks")).mkdirs();
        for (String name : client.field_3823.field_7670) selected.add(new class_1659(name));
    }
    public File method_5907() { return dir; }
    public List<class_1659> method_5904() { return found; }
    public List<class_1659> method_5905() { return selected; }
    public void method_7038(List<class_1659> packs) { selected = new ArrayList<class_1659>(packs); }
    public void method_5902() {
        found.clear();
        for (File f : dir.listFiles()) if (f.isDirectory() || f.getName().endsWith(".zip")) found.add(new class_1659(f.getName()));
    }
    public static class class_1659 {
        final String name;
        class_1659(String name) { this.name = name; }
        public String method_5914() { return name; }
        public String toString() { return name; }
    }
    public static class DefaultPack {
        public InputStream method_5897(class_1653 id) throws IOException {
            InputStream in = getClass().getResourceAsStream("/assets/" + id.namespace + "/" + id.path);
            if (in == null) throw new FileNotFoundException(id.toString());
            return in;
        }
    }
}
