// Stand-in: the client. It prints what it shows.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;

/**
 * Prints instead of showing anything: opening a screen prints the screen's class name, a reload
 * prints the selected packs and only replaces the item renderer, and saving the options does
 * nothing.
 */
public class class_1600 {
    static class_1600 instance;
    public final File field_3762;
    public int field_3801 = 854, field_3802 = 480;
    public final Options field_3823 = new Options();
    final class_1657 packs;
    final Textures textures = new Textures();
    ItemRenderer items = new ItemRenderer();
    class_388 screen;
    public class_1600(File dir, List<String> packs) {
        instance = this;
        field_3762 = dir;
        field_3823.field_7670.addAll(packs);
        this.packs = new class_1657(this);
    }
    public static class_1600 method_2965() { return instance; }
    public class_1657 method_5572() { return packs; }
    public Textures method_5570() { return textures; }
    public ItemRenderer method_9391() { return items; }
    public Sounds method_6630() { return new Sounds(); }
    public void method_2928(class_388 s) {
        if (screen != null) screen.method_1030();
        System.out.println("screen " + s.getClass().getSimpleName());
        int scale = new class_389(this).method_1049();
        screen = s;
        s.field_1230 = field_3801 / scale;
        s.field_1231 = field_3802 / scale;
        s.method_1044();
    }
    public void method_5576() {
        items = new ItemRenderer();
        System.out.println("reload " + packs.selected);
    }
    public static class Options {
        public final List<String> field_7670 = new ArrayList<String>();
        public void method_873() {}
    }
    public static class Textures {
        final Map<class_1653, BufferedImage> images = new HashMap<class_1653, BufferedImage>();
        class_1653 bound;
        public class_1653 method_5851(String prefix, class_1636 t) {
            class_1653 id = new class_1653("dynamic/" + prefix + "_" + images.size());
            images.put(id, t.image);
            return id;
        }
        public void method_5847(class_1653 id) { bound = id; }
        public void method_7015(class_1653 id) { images.remove(id); }
        String bound() { return bound + (images.containsKey(bound) ? String.format(" #%06x", images.get(bound).getRGB(0, 0) & 0xffffff) : ""); }
    }
    public static class ItemRenderer {
        final class_2422 models = new class_2422();
        public class_2422 method_10224() { return models; }
        public void method_10241(class_1071 s, int x, int y) { System.out.println("item " + class_1069.field_6973.method_10555(s.item) + " " + s.damage); }
    }
    public static class Sounds {
        public void method_7121(class_1895 s) { System.out.println("sound " + s.id); }
    }
}
