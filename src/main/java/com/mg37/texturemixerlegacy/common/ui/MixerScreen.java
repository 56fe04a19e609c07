package com.mg37.texturemixerlegacy.common.ui;

import com.mg37.texturemixerlegacy.common.Packs;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The mixer: a searchable list of textures, each with a cell per source to pick. */
public final class MixerScreen {

    private static final class Row {
        Packs.Texture tex;
        String name;
        Gfx.ItemInfo info;
        Object icon;
        int armor = -1, tint = -1;
    }

    private final Gfx gfx;
    private List<Packs.Texture> textures;
    private final List<Row> rows = new ArrayList<Row>(), shown = new ArrayList<Row>();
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
        if (textures != null) return; // a resize: the packs are read once
        textures = Packs.load();
        for (Packs.Texture t : textures) rows.add(row(t));
        // Items first; the sort is stable, so the rest stay in path order.
        Collections.sort(rows, new Comparator<Row>() {
            @Override public int compare(Row a, Row b) {
                return Integer.compare(a.info == null ? Integer.MAX_VALUE : a.info.sortKey, b.info == null ? Integer.MAX_VALUE : b.info.sortKey);
            }
        });
        filter();
    }

    private Row row(Packs.Texture t) {
        Row r = new Row();
        r.tex = t;
        String n = t.path.substring(t.path.lastIndexOf('/') + 1, t.path.length() - 4);
        if (t.path.matches("textures/(items|blocks)/.*") && (r.info = gfx.item(n)) != null) {
            r.icon = r.info.stack;
            r.name = r.info.name;
        } else if (t.path.startsWith("textures/entity/")) {
            n = Character.toUpperCase(n.charAt(0)) + n.substring(1);
            r.icon = gfx.spawnEgg(n);
            r.name = gfx.translate("entity." + n + ".name");
        } else if (t.path.matches("textures/models/armor/\\w+_layer_[12](_overlay)?\\.png")) {
            // Slots: layer 1, layer 2, overlay 1, overlay 2; iron_layer_2_overlay is 2 - 1 + 2 = 3.
            r.armor = n.charAt(n.lastIndexOf("_layer_") + 7) - '1' + (n.endsWith("_overlay") ? 2 : 0);
            // 0xA06540 is undyed leather.
            if (r.armor < 2 && n.startsWith("leather_")) r.tint = 0xA06540;
        }
        if (r.name == null) r.name = t.path;
        return r;
    }

    private String label(String key, String english) {
        String s = gfx.translate("texturemixerlegacy." + key);
        return s == null ? english : s;
    }

    private int cellX(Row r, int j) {
        return left + 300 - (r.tex.images.size() - j) * 18;
    }

    private void filter() {
        String s = search.toLowerCase(Locale.ROOT);
        List<String> byId = new ArrayList<String>();
        if (s.matches("\\d{1,9}")) {
            byId.add("textures/items/" + Packs.platform.itemName(Integer.parseInt(s)) + ".png");
            byId.add("textures/blocks/" + Packs.platform.blockName(Integer.parseInt(s)) + ".png");
        }
        shown.clear();
        for (Row r : rows) if ((r.name + "\n" + r.tex.path).toLowerCase(Locale.ROOT).contains(s) || byId.contains(r.tex.path)) shown.add(r);
        scroll = 0;
    }

    public void render(int mouseX, int mouseY) {
        gfx.background();
        String title = label("title", "Texture Mixer Legacy");
        gfx.text(title, (width - gfx.textWidth(title)) / 2, 8, 0xFFFFFF);
        gfx.text(search + "_", left + 4, 25, 0xE0E0E0);
        gfx.scissor(left, 40, 300, page * 20);
        if (shown.isEmpty()) gfx.text(label("empty", "No textures match"), left + 4, 46, 0x808080);
        Row hover = null;
        for (int i = 0; i < page && scroll + i < shown.size(); i++) {
            Row r = shown.get(scroll + i);
            BufferedImage picked = r.tex.images.get(r.tex.pick);
            int y = 40 + i * 20;
            if (mouseX >= left && mouseX < left + 300 && mouseY >= y && mouseY < y + 20) hover = r;
            if (r.armor >= 0) {
                Object[] slots = new Object[4];
                slots[r.armor] = handle(picked);
                gfx.drawArmor(slots[0], slots[1], slots[2], slots[3], r.tint, left + 10, y + 10, 16, 30f);
            } else if (r.icon != null) {
                gfx.drawItem(r.icon, left + 2, y + 2, 1f);
            } else {
                image(picked, left + 2, y + 2);
            }
            gfx.text(r.name, left + 22, y + 6, 0xFFFFFF);
            for (int j = 0; j < r.tex.images.size(); j++) {
                if (j == r.tex.pick) gfx.rect(cellX(r, j) - 1, y + 1, cellX(r, j) + 17, y + 19, 0xFFFFFFFF);
                image(r.tex.images.get(j), cellX(r, j), y + 2);
            }
        }
        gfx.endScissor();
        button(label("apply", "Apply"), width / 2 - 100);
        button(label("done", "Done"), width / 2 + 2);
        if (hover != null) {
            List<String> lines = new ArrayList<String>();
            lines.add(hover.name);
            lines.add(hover.tex.path);
            if (hover.info != null && hover.info.tabLabel != null) lines.add(hover.info.tabLabel);
            gfx.tooltip(lines, mouseX, mouseY);
        }
    }

    private void button(String label, int x) {
        gfx.rect(x, height - 25, x + 98, height - 5, 0xFF404040);
        gfx.text(label, x + (98 - gfx.textWidth(label)) / 2, height - 19, 0xFFFFFF);
    }

    private Object handle(BufferedImage img) {
        if (!uploaded.containsKey(img)) uploaded.put(img, gfx.upload(img));
        return uploaded.get(img);
    }

    private void image(BufferedImage img, int x, int y) {
        int w = img.getWidth(), h = img.getHeight();
        // An animated strip of square frames, such as 16x64, shows its top 16x16.
        gfx.image(handle(img), x, y, 16, 16, 0, 0, w, Math.min(w, h), w, h);
    }

    public void mouseClicked(int x, int y, int button) {
        int i = scroll + (y - 40) / 20;
        if (y >= height - 25 && y < height - 5 && x >= width / 2 - 100 && x < width / 2 + 100) {
            if (x < width / 2) Packs.apply(textures);
            gfx.close();
        } else if (y >= 40 && i < scroll + page && i < shown.size()) {
            Row r = shown.get(i);
            for (int j = 0; j < r.tex.images.size(); j++) {
                if (x >= cellX(r, j) && x < cellX(r, j) + 16) {
                    r.tex.pick = j;
                    gfx.click();
                }
            }
        }
    }

    public void mouseScrolled(int x, int y, int amount) {
        // A row a notch, within the list.
        scroll = Math.max(0, Math.min(scroll + (amount > 0 ? -1 : 1), shown.size() - page));
    }

    public void keyTyped(char c, int keyCode) {
        if (keyCode == 1) { // Escape
            gfx.close();
        } else if (c == 3) { // Ctrl+C
            gfx.copy(search);
        } else if (c == 22 || keyCode == 14 || c >= 32 && c != 127) {
            if (c == 22) search += gfx.paste(); // Ctrl+V
            else if (keyCode == 14) search = search.substring(0, Math.max(0, search.length() - 1)); // Backspace
            else search += c;
            filter();
        }
    }

    public void close() {
        for (Object handle : uploaded.values()) gfx.release(handle);
        uploaded.clear();
    }
}
