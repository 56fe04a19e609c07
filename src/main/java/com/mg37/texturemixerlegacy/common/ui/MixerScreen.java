package com.mg37.texturemixerlegacy.common.ui;

import com.mg37.texturemixerlegacy.common.Packs;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MixerScreen {

    private final Gfx gfx;
    private List<Packs.Texture> textures;
    private final List<Packs.Texture> shown = new ArrayList<Packs.Texture>();
    private final Map<Packs.Texture, Gfx.ItemInfo> items = new IdentityHashMap<Packs.Texture, Gfx.ItemInfo>();
    private final Map<BufferedImage, Object> uploaded = new IdentityHashMap<BufferedImage, Object>();
    private String search = "";
    private int width, height, left, page, scroll;

    public MixerScreen(Gfx gfx) {
        this.gfx = gfx;
    }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        left = width / 2 - 150;
        // Rows are 20 high from y 40 to the buttons: a height of 240 fits (240 - 70) / 20 = 8.
        page = (height - 70) / 20;
        if (textures != null) return; // the packs are read once, not on a resize
        textures = Packs.load();
        for (Packs.Texture t : textures)
            if (t.path.matches("textures/(items|blocks)/.*"))
                items.put(t, gfx.item(t.path.substring(t.path.lastIndexOf('/') + 1, t.path.length() - 4)));
        // Items first; the stable sort keeps the rest in path order.
        Collections.sort(textures, new Comparator<Packs.Texture>() {
            @Override public int compare(Packs.Texture a, Packs.Texture b) {
                return Integer.compare(items.get(a) == null ? Integer.MAX_VALUE : items.get(a).sortKey,
                        items.get(b) == null ? Integer.MAX_VALUE : items.get(b).sortKey);
            }
        });
        filter();
    }

    private String name(Packs.Texture t) {
        return items.get(t) == null ? t.path : items.get(t).name;
    }

    private String label(String key, String english) {
        String s = gfx.translate("texturemixerlegacy." + key);
        return s == null ? english : s;
    }

    private int cellX(Packs.Texture t, int j) {
        return left + 300 - (t.images.size() - j) * 18;
    }

    private void filter() {
        String s = search.toLowerCase(Locale.ROOT);
        shown.clear();
        for (Packs.Texture t : textures) if ((name(t) + "\n" + t.path).toLowerCase(Locale.ROOT).contains(s)) shown.add(t);
        scroll = 0;
    }

    public void render(int mouseX, int mouseY) {
        gfx.background();
        String title = label("title", "Texture Mixer Legacy");
        gfx.text(title, (width - gfx.textWidth(title)) / 2, 8, 0xFFFFFF);
        gfx.text(search + "_", left + 4, 25, 0xE0E0E0);
        gfx.scissor(left, 40, 300, page * 20);
        if (shown.isEmpty()) gfx.text(label("empty", "No textures match"), left + 4, 46, 0x808080);
        Packs.Texture hover = null;
        for (int i = 0; i < page && scroll + i < shown.size(); i++) {
            Packs.Texture t = shown.get(scroll + i);
            int y = 40 + i * 20;
            if (mouseX >= left && mouseX < left + 300 && mouseY >= y && mouseY < y + 20) hover = t;
            if (items.get(t) != null) gfx.drawItem(items.get(t).stack, left + 2, y + 2, 1f);
            else image(t.images.get(t.pick), left + 2, y + 2);
            gfx.text(name(t), left + 22, y + 6, 0xFFFFFF);
            for (int j = 0; j < t.images.size(); j++) {
                if (j == t.pick) gfx.rect(cellX(t, j) - 1, y + 1, cellX(t, j) + 17, y + 19, 0xFFFFFFFF);
                image(t.images.get(j), cellX(t, j), y + 2);
            }
        }
        gfx.endScissor();
        button(label("apply", "Apply"), width / 2 - 100);
        button(label("done", "Done"), width / 2 + 2);
        if (hover != null) {
            List<String> lines = new ArrayList<String>(Arrays.asList(name(hover), hover.path));
            if (items.get(hover) != null && items.get(hover).tabLabel != null) lines.add(items.get(hover).tabLabel);
            gfx.tooltip(lines, mouseX, mouseY);
        }
    }

    private void button(String label, int x) {
        gfx.rect(x, height - 25, x + 98, height - 5, 0xFF404040);
        gfx.text(label, x + (98 - gfx.textWidth(label)) / 2, height - 19, 0xFFFFFF);
    }

    private void image(BufferedImage img, int x, int y) {
        if (!uploaded.containsKey(img)) uploaded.put(img, gfx.upload(img));
        int w = img.getWidth(), h = img.getHeight();
        // An animated strip of square frames, such as 16x64, shows its top 16x16.
        gfx.image(uploaded.get(img), x, y, 16, 16, 0, 0, w, Math.min(w, h), w, h);
    }

    public void mouseClicked(int x, int y, int button) {
        int i = scroll + (y - 40) / 20;
        if (y >= height - 25 && y < height - 5 && x >= width / 2 - 100 && x < width / 2 + 100) {
            if (x < width / 2) Packs.apply(textures);
            gfx.close();
        } else if (y >= 40 && i < scroll + page && i < shown.size()) {
            Packs.Texture t = shown.get(i);
            for (int j = 0; j < t.images.size(); j++) {
                if (x >= cellX(t, j) && x < cellX(t, j) + 16) {
                    t.pick = j;
                    gfx.click();
                }
            }
        }
    }

    public void mouseScrolled(int x, int y, int amount) {
        scroll = Math.max(0, Math.min(scroll + (amount > 0 ? -1 : 1), shown.size() - page));
    }

    public void keyTyped(char c, int keyCode) {
        if (keyCode == 1) { // Escape
            gfx.close();
        } else if (keyCode == 14 || c >= 32 && c != 127) {
            if (keyCode == 14) search = search.substring(0, Math.max(0, search.length() - 1)); // Backspace
            else search += c;
            filter();
        }
    }

    public void close() {
        for (Object handle : uploaded.values()) gfx.release(handle);
        uploaded.clear();
    }
}
