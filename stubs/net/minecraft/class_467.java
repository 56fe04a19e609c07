// Stand-in: a model part.
package net.minecraft;

public class class_467 {
    public void method_1186(float scale) { System.out.println("part " + class_1600.instance.textures.bound() + class_2403.color); }
}
