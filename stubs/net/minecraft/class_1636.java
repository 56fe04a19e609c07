// Stand-in: a texture made from an image.
package net.minecraft;

public class class_1636 {
    final java.awt.image.BufferedImage image;
    public class_1636(java.awt.image.BufferedImage image) { this.image = image; }
}
