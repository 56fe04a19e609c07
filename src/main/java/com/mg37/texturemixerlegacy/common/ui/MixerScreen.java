/*
 * Lists each PNG texture that the enabled resource packs hold, next to the game's own copy. The
 * user picks one source per texture, and the picks are written out as a generated resource pack
 * plus a properties file that the next load reads back. init reads the packs once through load,
 * which gathers every copy of a path into one Texture, then sorts items first and has filter fill
 * shown from the search. render, mouseClicked and mouseScrolled work on shown and scroll. platform
 * must be set before init, and close frees the handles that render uploaded.
 */
package com.mg37.texturemixerlegacy.common.ui;

import com.mg37.texturemixerlegacy.common.Platform;

import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.util.*;

import javax.imageio.ImageIO;

public final class MixerScreen {

    /** Set by the loader's entrypoint. */
    public static Platform platform;

    /** A texture by its path under assets/minecraft/, with its sources bottom first; "" is the game. */
    static final class Texture {
        final String path;
        /**
         * These three lists are kept parallel: add inserts at the same index in all of them, so
         * index i is one source's name, bytes and image.
         */
        final List<String> packs = new ArrayList<String>();
        final List<byte[]> bytes = new ArrayList<byte[]>();
        final List<BufferedImage> images = new ArrayList<BufferedImage>();
        /**
         * Index of the chosen source: the saved pack's index, or the last source when nothing is
         * saved or that pack is gone.
         */
        int pick;
        Gfx.ItemInfo item;

        Texture(String path) { this.path = path; }
    }

    private final Gfx gfx;
    private final Map<String, Texture> byPath = new TreeMap<String, Texture>();
    private List<Texture> textures;
    private final List<Texture> shown = new ArrayList<Texture>();
    private final Map<BufferedImage, Object> uploaded = new HashMap<BufferedImage, Object>();
    private String search = "";
    private int width, height, left, page, scroll;

    public MixerScreen(Gfx gfx) {
        this.gfx = gfx;
    }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        // Centres the 300-wide list: a width of 427 gives left 63.
        left = width / 2 - 150;
        // Rows are 20 high from y 40 to the buttons: a height of 240 fits (240 - 70) / 20 = 8.
        page = (height - 70) / 20;
        if (textures != null) return; // the packs are read once, not on a resize
        textures = load();
        for (Texture t : textures) {
            // The file name without its folder or the .png that every loaded path ends in:
            // textures/items/diamond_sword.png gives diamond_sword.
            String n = t.path.substring(t.path.lastIndexOf('/') + 1, t.path.length() - 4);
            if (t.path.matches("textures/(items|blocks)/.*")) t.item = gfx.item(n);
            if (!t.path.startsWith("textures/entity/")) continue;
            // An entity with an egg shows it: creeper.png gives Creeper.
            n = n.substring(0, 1).toUpperCase(Locale.ROOT) + n.substring(1);
            Object egg = gfx.spawnEgg(n);
            if (egg != null) t.item = new Gfx.ItemInfo(egg, gfx.translate("entity." + n + ".name"), null, Integer.MAX_VALUE);
        }
        // Items first; the stable sort keeps the rest in path order.
        Collections.sort(textures, new Comparator<Texture>() {
            @Override public int compare(Texture a, Texture b) {
                // A texture without an item counts as Integer.MAX_VALUE, the key that eggs carry
                // too, so eggs stay among the plain textures in path order.
                return Integer.compare(a.item == null ? Integer.MAX_VALUE : a.item.sortKey, b.item == null ? Integer.MAX_VALUE : b.item.sortKey);
            }
        });
        filter();
    }

    private String name(Texture t) {
        return t.item == null || t.item.name == null ? t.path : t.item.name;
    }

    private int cellX(Texture t, int j) {
        // Cells step back 18 pixels from the right: with left 63 and three images, they start at
        // 309, 327 and 345.
        return left + 300 - (t.images.size() - j) * 18;
    }

    private void filter() {
        String s = search.toLowerCase(Locale.ROOT), item = null, block = null;
        // Digits name an item or block: 276 finds textures/items/diamond_sword.png.
        if (s.matches("\\d{1,9}")) {
            int id = Integer.parseInt(s);
            item = platform.itemName(id);
            block = platform.blockName(id);
        }
        shown.clear();
        for (Texture t : textures)
            if ((name(t) + "\n" + t.path).toLowerCase(Locale.ROOT).contains(s) || item != null && t.path.equals("textures/items/" + item + ".png")
                    || block != null && t.path.equals("textures/blocks/" + block + ".png")) shown.add(t);
        scroll = 0;
    }

    public void render(int mouseX, int mouseY) {
        gfx.background();
        gfx.text("Texture Mixer Legacy", (width - gfx.textWidth("Texture Mixer Legacy")) / 2, 8, 0xFFFFFF);
        gfx.text(search + "_", left + 4, 25, 0xE0E0E0);
        gfx.scissor(left, 40, 300, page * 20);
        Texture hover = null;
        for (int i = 0; i < page && scroll + i < shown.size(); i++) {
            Texture t = shown.get(scroll + i);
            int y = 40 + i * 20;
            if (mouseX >= left && mouseX < left + 300 && mouseY >= y && mouseY < y + 20) hover = t;
            if (t.item != null) gfx.drawItem(t.item.stack, left + 2, y + 2, 1f);
            else if (t.path.matches("textures/models/armor/.+_layer_[12](_overlay)?\\.png")) {
                // Slots are layer 1, layer 2, overlay 1, overlay 2; undyed leather is tinted, its overlay is not.
                Object[] slot = new Object[4];
                boolean overlay = t.path.endsWith("_overlay.png");
                // Fills only this file's slot: an overlay adds 2 and layer 2 adds 1, so
                // leather_layer_1_overlay.png goes to slot 2.
                slot[(overlay ? 2 : 0) + (t.path.contains("_layer_2") ? 1 : 0)] = handle(t.images.get(t.pick));
                gfx.drawArmor(slot[0], slot[1], slot[2], slot[3], !overlay && t.path.contains("/leather_layer") ? 0xA06540 : -1, left + 10, y + 10, 16, 30f);
            } else image(t.images.get(t.pick), left + 2, y + 2);
            gfx.text(name(t), left + 22, y + 6, 0xFFFFFF);
            for (int j = 0; j < t.images.size(); j++) {
                if (j == t.pick) gfx.rect(cellX(t, j) - 1, y + 1, cellX(t, j) + 17, y + 19, 0xFFFFFFFF);
                image(t.images.get(j), cellX(t, j), y + 2);
            }
        }
        gfx.endScissor();
        button("Apply", width / 2 - 100);
        button("Done", width / 2 + 2);
        if (hover != null) {
            List<String> lines = new ArrayList<String>(Arrays.asList(name(hover), hover.path));
            if (hover.item != null && hover.item.tabLabel != null) lines.add(hover.item.tabLabel);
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
        // Division truncates toward zero, so y 25 also gives (25 - 40) / 20 = 0, which is why the
        // row branch checks y >= 40.
        int i = scroll + (y - 40) / 20;
        // Tests both buttons as one 200-wide strip whose left half, the gap included, is Apply:
        // with width 427 and height 240, a click at 150, 220 applies.
        if (y >= height - 25 && y < height - 5 && x >= width / 2 - 100 && x < width / 2 + 100) {
            if (x < width / 2) apply();
            gfx.close();
        } else if (y >= 40 && i < scroll + page && i < shown.size()) {
            Texture t = shown.get(i);
            for (int j = 0; j < t.images.size(); j++) {
                // Each cell takes 16 of its 18 pixels, so the gaps pick nothing: in a row of
                // three, x 330 falls in the cell at 327 and picks source 1.
                if (x >= cellX(t, j) && x < cellX(t, j) + 16) {
                    t.pick = j;
                    gfx.click();
                }
            }
        }
    }

    public void mouseScrolled(int x, int y, int amount) {
        // Moves one row per notch whatever the amount. The outer max holds scroll at 0 when shown
        // is shorter than a page, and nine rows with a page of eight allow only 0 or 1.
        scroll = Math.max(0, Math.min(scroll + (amount > 0 ? -1 : 1), shown.size() - page));
    }

    public void keyTyped(char c, int keyCode) {
        if (keyCode == 1) { // Escape
            gfx.close();
        } else if (c == 3) { // Ctrl+C
            gfx.copy(search);
        } else if (keyCode == 14 || c == 22 || c >= 32 && c != 127) {
            if (keyCode == 14) search = search.substring(0, Math.max(0, search.length() - 1)); // Backspace
            else search += c == 22 ? gfx.paste() : c; // Ctrl+V pastes
            filter();
        }
    }

    public void close() {
        for (Object handle : uploaded.values()) gfx.release(handle);
        uploaded.clear();
    }

    private List<Texture> load() {
        for (File pack : platform.enabledPacks()) {
            try {
                // A zip is walked like a folder.
                FileSystem zip = pack.isDirectory() ? null : FileSystems.newFileSystem(pack.toPath(), (ClassLoader) null);
                Path root = (zip == null ? pack.toPath() : zip.getPath("/")).resolve("assets/minecraft");
                try {
                    // A pack without a textures folder throws NoSuchFileException, which is an
                    // IOException, so it is logged and skipped.
                    for (Iterator<Path> it = Files.walk(root.resolve("textures")).iterator(); it.hasNext(); ) {
                        Path p = it.next();
                        // Windows folders give '\'.
                        if (p.toString().endsWith(".png")) add(root.relativize(p).toString().replace('\\', '/'), pack.getName(), Files.readAllBytes(p));
                    }
                } finally {
                    if (zip != null) zip.close();
                }
            } catch (IOException e) {
                platform.log("Skipped " + pack.getName() + ": " + e);
            }
        }
        Properties saved = new Properties();
        try {
            saved.load(new ByteArrayInputStream(Files.readAllBytes(config().toPath())));
        } catch (IOException e) {
            // Nothing saved yet.
        }
        // Only paths that some pack has get the game's copy. add finds each path already present,
        // so byPath gains no keys while it is iterated.
        for (Texture t : byPath.values()) {
            add(t.path, "", platform.readVanilla(t.path));
            // The saved value is a pack name, "" for the game: with sources "", Low and Top, a
            // saved Low gives 1, and nothing saved gives -1, so Top.
            t.pick = t.packs.indexOf(saved.getProperty(t.path));
            if (t.pick < 0) t.pick = t.packs.size() - 1;
        }
        return new ArrayList<Texture>(byPath.values());
    }

    private void apply() {
        File out = new File(platform.resourcePacksDir(), "TextureMixerLegacy");
        try {
            // Empties the output folder, so files that an earlier apply wrote for textures no
            // longer listed are removed.
            delete(out);
            write(new File(out, "pack.mcmeta"), "{\"pack\":{\"pack_format\":1,\"description\":\"\"}}".getBytes("UTF-8"));
            Properties picks = new Properties();
            for (Texture t : textures) {
                write(new File(out, "assets/minecraft/" + t.path), t.bytes.get(t.pick));
                picks.setProperty(t.path, t.packs.get(t.pick));
            }
            ByteArrayOutputStream cfg = new ByteArrayOutputStream();
            picks.store(cfg, null);
            // Reached only when every write succeeded; an IOException logs and returns with no
            // reload.
            write(config(), cfg.toByteArray());
        } catch (IOException e) {
            platform.log("Could not write " + out + ": " + e);
            return;
        }
        platform.log("Wrote " + textures.size() + " textures");
        platform.reloadWithGeneratedPack();
    }

    private static File config() {
        return new File(platform.gameDir(), "config/texturemixerlegacy.properties");
    }

    private void add(String path, String pack, byte[] bytes) {
        if (bytes == null) return;
        BufferedImage image = null;
        try {
            // ImageIO.read gives null for bytes that no reader knows; that and an IOException both
            // end in the skip below.
            image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            // Logged below.
        }
        if (image == null) {
            platform.log("Skipped " + path + " of " + pack + ": not an image");
            return;
        }
        // A Texture is made only for a path's first readable copy, so a path without one never
        // appears.
        if (!byPath.containsKey(path)) byPath.put(path, new Texture(path));
        Texture t = byPath.get(path);
        int at = pack.isEmpty() ? 0 : t.packs.size();
        t.packs.add(at, pack);
        t.bytes.add(at, bytes);
        t.images.add(at, image);
    }

    private static void write(File f, byte[] bytes) throws IOException {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
