/*
 * These are the drawing, input and game lookups through which the mixer screen reaches the game,
 * so MixerScreen itself uses no game types. upload turns an image into a handle object. image and
 * drawArmor take that handle, and release frees it. Item stacks and spawn eggs travel as plain
 * Objects from item and spawnEgg to drawItem.
 */
package com.mg37.texturemixerlegacy.common.ui;

import java.awt.image.BufferedImage;
import java.util.List;

public interface Gfx {
    int textWidth(String text);
    void text(String text, int x, int y, int color);
    void rect(int left, int top, int right, int bottom, int color);
    void scissor(int x, int y, int w, int h);
    void endScissor();
    void background();
    Object upload(BufferedImage img);
    void image(Object handle, int x, int y, int w, int h, int u, int v, int uw, int vh, int texW, int texH);
    void release(Object handle);
    ItemInfo item(String name);
    /**
     * Gives null for an entity without an egg, and MixerScreen then leaves that texture without an
     * item.
     */
    Object spawnEgg(String entityName);
    void drawItem(Object stack, int x, int y, float scale);
    void drawArmor(Object layer1, Object layer2, Object overlay1, Object overlay2, int tint, int x, int y, int size, float yaw);
    Object soundHandler();
    void tooltip(List<String> lines, int x, int y);
    String translate(String key, Object... args);
    String paste();
    void copy(String text);
    void click();
    void close();

    /**
     * An item to show for a texture: the stack to draw, a name and a tab label, either of which
     * may be null, and a sort key by which the list is ordered, lowest first.
     */
    final class ItemInfo {
        public final Object stack;
        public final String name, tabLabel;
        public final int sortKey;

        public ItemInfo(Object stack, String name, String tabLabel, int sortKey) {
            this.stack = stack;
            this.name = name;
            this.tabLabel = tabLabel;
            this.sortKey = sortKey;
        }
    }
}
