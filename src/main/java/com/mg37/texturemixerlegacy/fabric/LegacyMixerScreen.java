/*
 * Game screen that hosts the shared MixerScreen and implements Gfx for it. Opening, drawing,
 * clicks, wheel scrolls, key presses and closing are forwarded to MixerScreen, which calls back
 * through Gfx for text, rectangles, clipping, uploaded images, item icons, an armour preview,
 * translation, the clipboard and sound. MixerScreen receives this object in the constructor. init
 * is forwarded with the current width and height each time method_1044 runs. The item cache and
 * the preview models are static, so every instance shares them and they survive reopening the
 * screen.
 */
package com.mg37.texturemixerlegacy.fabric;

import com.mg37.texturemixerlegacy.common.ui.Gfx;
import com.mg37.texturemixerlegacy.common.ui.MixerScreen;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1041;
import net.minecraft.class_1069;
import net.minecraft.class_1071;
import net.minecraft.class_1600;
import net.minecraft.class_1636;
import net.minecraft.class_1653;
import net.minecraft.class_1664;
import net.minecraft.class_1734;
import net.minecraft.class_1895;
import net.minecraft.class_2344;
import net.minecraft.class_2403;
import net.minecraft.class_2422;
import net.minecraft.class_2528;
import net.minecraft.class_2532;
import net.minecraft.class_2533;
import net.minecraft.class_328;
import net.minecraft.class_372;
import net.minecraft.class_388;
import net.minecraft.class_389;
import net.minecraft.class_440;
import net.minecraft.class_467;
import net.minecraft.class_867;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class LegacyMixerScreen extends class_388 implements Gfx {

    private final class_388 parent;
    private final MixerScreen screen;

    public LegacyMixerScreen(class_388 parent) {
        this.parent = parent;
        // The client field is set before this object is handed to MixerScreen as its Gfx.
        this.field_1229 = class_1600.method_2965();
        this.screen = new MixerScreen(this);
    }

    @Override
    public void method_1044() {
        // Key repeat is on only while this screen is open; method_1030 switches it off again.
        Keyboard.enableRepeatEvents(true);
        screen.init(field_1230, field_1231);
    }

    @Override
    public void method_1025(int mouseX, int mouseY, float tickDelta) {
        screen.render(mouseX, mouseY);
    }

    @Override
    protected void method_1026(int mouseX, int mouseY, int button) {
        screen.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void method_1035() {
        // The superclass handles the event first, and only a non-zero wheel delta is forwarded.
        super.method_1035();
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            // Window pixels are mapped to scaled screen coordinates, with Y flipped because LWJGL
            // counts upward from the bottom. Example: an 854x480 window, a 427x240 screen and an
            // event at 200,100 give mx 100 and my 240 - 50 - 1 = 189.
            int mx = Mouse.getEventX() * field_1230 / field_1229.field_3801;
            int my = field_1231 - Mouse.getEventY() * field_1231 / field_1229.field_3802 - 1;
            screen.mouseScrolled(mx, my, wheel);
        }
    }

    @Override
    protected void method_1024(char character, int keyCode) {
        screen.keyTyped(character, keyCode);
    }

    @Override
    public void method_1030() {
        Keyboard.enableRepeatEvents(false);
        screen.close();
    }

    // ---- Gfx ----

    @Override public int textWidth(String text) {
        return field_1234.method_954(text);
    }

    @Override public void text(String text, int x, int y, int color) {
        field_1234.method_956(text, x, y, color);
    }

    @Override public void rect(int l, int t, int r, int b, int color) {
        class_372.method_988(l, t, r, b, color);
    }

    @Override public void scissor(int x, int y, int w, int h) {
        // glScissor takes window pixels counted from the bottom-left, so the box is multiplied by
        // the scale factor and its bottom edge is flipped. With scale 2, window height 480, y 10
        // and h 20, the box starts at 480 - 60 = 420.
        int sf = new class_389(field_1229).method_1049();
        GL11.glEnable(3089);
        GL11.glScissor(x * sf, field_1229.field_3802 - (y + h) * sf, w * sf, h * sf);
    }

    @Override public void endScissor() {
        GL11.glDisable(3089);
    }

    // ---- Drawing / resources ----

    @Override public void background() {
        // Draws the vanilla screen background.
        method_1043();
    }

    @Override public Object upload(BufferedImage img) {
        // The returned identifier is the handle. image and release cast it back to class_1653, so
        // only values returned by upload may be passed to them.
        return field_1229.method_5570().method_5851("texturemixerlegacy", new class_1636(img));
    }

    @Override public void image(Object handle, int x, int y, int w, int h,
                                int u, int v, int uw, int vh, int texW, int texH) {
        // Colour is reset to opaque white so a tint left by earlier drawing does not colour the
        // image.
        class_2403.method_9825(1f, 1f, 1f, 1f);
        class_2403.method_9843();
        field_1229.method_5570().method_5847((class_1653) handle);
        class_372.method_6675(x, y, u, v, uw, vh, w, h, texW, texH);
    }

    @Override public void release(Object handle) {
        field_1229.method_5570().method_7015((class_1653) handle);
    }

    /**
     * Maps each model instance to its item info. It is filled by buildItems and is valid only for
     * the missing-model instance stored in itemsBuiltFor.
     */
    private static Map<class_2528, Gfx.ItemInfo> itemsByModel;
    private static class_2528 itemsBuiltFor;

    @Override public ItemInfo item(String name) {
        class_2422 mesher = field_1229.method_9391().method_10224();
        class_2532 dispatcher = mesher.method_9879();
        // Rebuild the cache whenever the model manager's missing model changes (after a reload).
        if (itemsByModel == null || itemsBuiltFor != dispatcher.method_10413()) {
            itemsByModel = buildItems(mesher);
            itemsBuiltFor = dispatcher.method_10413();
        }
        class_2528 model = dispatcher.method_10414(
                new class_2533("minecraft:" + name, "inventory"));
        // A lookup that falls back to the missing model means no item has this name. A model that
        // no creative-tab stack produced is absent from the map, which also yields null.
        if (model == null || model == dispatcher.method_10413()) return null;
        return itemsByModel.get(model);
    }

    /**
     * One {@link Gfx.ItemInfo} per distinct item model, built from every creative-tab stack.
     * The sort order is the tab's index, then registration order.
     */
    private static Map<class_2528, Gfx.ItemInfo> buildItems(class_2422 mesher) {
        // Models are compared by instance. The first stack that maps to a model keeps the entry,
        // and later stacks with the same model are skipped.
        Map<class_2528, Gfx.ItemInfo> map = new IdentityHashMap<class_2528, Gfx.ItemInfo>();
        int order = 0;
        for (class_1069 item : class_1069.field_6973) {
            class_1041 tab = item.method_3398();
            List<class_1071> stacks = new ArrayList<class_1071>();
            try {
                // Listing an item's stacks may throw. Any failure discards the partial list, and
                // the item falls back to a single default stack below.
                item.method_3345(item, tab, stacks);
            } catch (Throwable t) {
                stacks.clear();
            }
            if (stacks.isEmpty()) stacks.add(new class_1071(item));
            String tabLabel = (tab == null) ? null
                    : class_1664.method_5934(tab.method_3319(), new Object[0]);
            // Items without a tab get rank 99, so they sort after tabbed ones. The key is rank *
            // 10000 plus a counter that advances only on insert; for example, tab index 2 with
            // counter 35 gives 20035. The tab grouping holds only while the counter stays below
            // 10000.
            int groupRank = (tab == null) ? 99 : tab.method_3315();
            for (class_1071 st : stacks) {
                try {
                    class_2528 model = mesher.method_9884(st);
                    if (model == null || map.containsKey(model)) continue;
                    map.put(model, new Gfx.ItemInfo(st, st.method_4623(), tabLabel,
                            groupRank * 10000 + (order++)));
                } catch (Throwable ignored) {
                }
            }
        }
        return map;
    }

    @Override public Object spawnEgg(String entityName) {
        // An unknown entity name gives null. Otherwise the entity id is passed as the third
        // constructor argument of a one-item stack.
        if (!class_867.method_10971(entityName)) return null;
        int id = class_867.method_10968(entityName);
        // Only entities that have egg colours get an egg stack.
        return class_867.field_11907.containsKey(Integer.valueOf(id))
                ? new class_1071(class_1734.field_7104, 1, id) : null;
    }

    @Override public void drawItem(Object stack, int x, int y, float scale) {
        class_2403.method_9791();
        // The item is rendered at 0,0 after the translate and scale, so x and y place its top-left
        // corner and scale enlarges it from there.
        class_2403.method_9816(x, y, 0f);
        class_2403.method_9800(scale, scale, 1f);

        // Enable GUI item lighting so faces are shaded as in the inventory.
        class_2403.method_9840();
        class_328.method_847();

        field_1229.method_9391().method_10241((class_1071) stack, 0, 0);
        class_328.method_843();
        class_2403.method_9832();
        class_2403.method_9838();
        class_2403.method_9792();
    }

    // Dedicated model instances so the game's own player models are left untouched.
    private static class_2344 steveModel;
    private static class_440 outerArmor;
    private static class_440 innerArmor;
    private static final class_1653 STEVE = new class_1653("textures/entity/steve.png");

    @Override public void drawArmor(Object layer1, Object layer2, Object overlay1, Object overlay2,
                                    int tint, int x, int y, int size, float yaw) {
        // The models are built once on first use and reused by every later call and instance. The
        // armour models get different constructor arguments: 1.0 for the outer layer and 0.5 for
        // the inner layer.
        if (steveModel == null) {
            steveModel = new class_2344(0f, false);
            outerArmor = new class_440(1.0f);
            innerArmor = new class_440(0.5f);
        }
        // A box of size 64 gives scale 32. The figure is moved to z 150 and tilted by a fixed -12
        // about the X axis before yaw turns it about Y.
        float scale = size / 2.0F;

        class_2403.method_9791();
        class_2403.method_9816(x, y, 150.0F);
        class_2403.method_9800(scale, scale, scale);
        // Shift the figure so it sits centred in the box.
        class_2403.method_9816(0f, -0.5f, 0f);
        class_2403.method_9817(-12.0F, 1.0F, 0.0F, 0.0F);
        class_328.method_846();
        class_2403.method_9817(yaw, 0.0F, 1.0F, 0.0F);

        class_2403.method_9840();
        class_2403.method_9850();
        class_2403.method_9828();
        class_2403.method_9803(516, 0.1F);
        class_2403.method_9843();
        class_2403.method_9819(770, 771);
        class_2403.method_9825(1f, 1f, 1f, 1f);

        // Base player body with the Steve skin.
        float p = 1.0f / 16.0f;
        field_1229.method_5570().method_5847(STEVE);
        for (class_467 b : new class_467[] { steveModel.field_1473, steveModel.field_1474, steveModel.field_1475, steveModel.field_10564,
                steveModel.field_10556, steveModel.field_10561, steveModel.field_10557, steveModel.field_10560, steveModel.field_10558, steveModel.field_10563,
                steveModel.field_10559, steveModel.field_10562 })
            b.method_1186(p);

        class_467[] outer = new class_467[] { outerArmor.field_1473, outerArmor.field_1475, outerArmor.field_10556, outerArmor.field_10557,
                outerArmor.field_10558, outerArmor.field_10559 };
        class_467[] inner = new class_467[] { innerArmor.field_1475, innerArmor.field_10558, innerArmor.field_10559 };

        // Inner layer first, then outer; each base texture is tinted, its overlay is not.
        for (Object[] layer : new Object[][] { { layer2, inner, true }, { overlay2, inner, false }, { layer1, outer, true }, { overlay1, outer, false } }) {
            if (layer[0] == null) continue;
            if (((Boolean) layer[2]) && tint >= 0)
                class_2403.method_9825(((tint >> 16) & 0xff) / 255f, ((tint >> 8) & 0xff) / 255f, (tint & 0xff) / 255f, 1f);
            else
                class_2403.method_9825(1f, 1f, 1f, 1f);

            field_1229.method_5570().method_5847((class_1653) layer[0]);
            for (class_467 b : (class_467[]) layer[1]) b.method_1186(p);
        }

        // White is restored so the tint does not carry into later drawing.
        class_2403.method_9825(1f, 1f, 1f, 1f);
        class_328.method_843();
        class_2403.method_9848();
        class_2403.method_9838();
        class_2403.method_9792();
    }

    @Override public Object soundHandler() {
        return field_1229.method_6630();
    }

    @Override public void tooltip(List<String> lines, int x, int y) {
        method_6754(lines, x, y);
        // Restore GL state for later draws.
        class_2403.method_9832();
    }

    @Override public String translate(String key, Object... args) {
        String s = class_1664.method_5934(key, args);
        // A lookup that returns the key unchanged is reported as null, so callers can tell that
        // the key has no translation.
        return s.equals(key) ? null : s;
    }

    @Override public String paste() {
        return class_388.method_1038();
    }

    @Override public void copy(String text) {
        class_388.method_1036(text);
    }

    @Override public void click() {
        field_1229.method_6630().method_7121(class_1895.method_7052(new class_1653("gui.button.press"), 1.0f));
    }

    @Override public void close() {
        // Returns to the screen that opened this one; the screen's method_1030 then runs its own
        // cleanup.
        field_1229.method_2928(parent);
    }
}
