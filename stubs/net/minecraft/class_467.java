// Stand-in: a model part.
package net.minecraft;

public class class_467 {
    public void method_1186(float scale) {}
}
