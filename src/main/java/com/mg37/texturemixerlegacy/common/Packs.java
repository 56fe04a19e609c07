package com.mg37.texturemixerlegacy.common;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.imageio.ImageIO;

public final class Packs {

    /** Set by the loader's entrypoint. */
    public static Platform platform;

    /** A texture by its path under assets/minecraft/, with its sources bottom first; "" is the game. */
    public static final class Texture {
        public final String path;
        public final List<String> packs = new ArrayList<String>();
        public final List<byte[]> bytes = new ArrayList<byte[]>();
        public final List<BufferedImage> images = new ArrayList<BufferedImage>();
        public int pick;

        Texture(String path) {
            this.path = path;
        }
    }

    public static List<Texture> load() {
        Map<String, Texture> byPath = new TreeMap<String, Texture>();
        for (File pack : platform.enabledPacks()) {
            try {
                // A zip is walked as a file system of its own, like a folder.
                FileSystem zip = pack.isDirectory() ? null : FileSystems.newFileSystem(pack.toPath(), (ClassLoader) null);
                Path root = (zip == null ? pack.toPath() : zip.getPath("/")).resolve("assets/minecraft");
                try {
                    read(byPath, root, root.resolve("textures"), pack.getName());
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
        for (Texture t : byPath.values()) {
            add(byPath, t.path, "", platform.readVanilla(t.path));
            t.pick = t.packs.indexOf(saved.getProperty(t.path));
            if (t.pick < 0) t.pick = t.packs.size() - 1;
        }
        return new ArrayList<Texture>(byPath.values());
    }

    public static void apply(List<Texture> textures) {
        File out = new File(platform.resourcePacksDir(), "TextureMixerLegacy");
        try {
            delete(out);
            write(new File(out, "pack.mcmeta"), "{\"pack\":{\"pack_format\":1,\"description\":\"\"}}".getBytes("UTF-8"));
            Properties picks = new Properties();
            for (Texture t : textures) {
                write(new File(out, "assets/minecraft/" + t.path), t.bytes.get(t.pick));
                picks.setProperty(t.path, t.packs.get(t.pick));
            }
            ByteArrayOutputStream cfg = new ByteArrayOutputStream();
            picks.store(cfg, null);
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

    private static void read(Map<String, Texture> byPath, Path root, Path p, String pack) throws IOException {
        if (Files.isDirectory(p)) {
            DirectoryStream<Path> children = Files.newDirectoryStream(p);
            try {
                for (Path child : children) read(byPath, root, child, pack);
            } finally {
                children.close();
            }
        } else if (p.toString().endsWith(".png")) add(byPath, root.relativize(p).toString().replace('\\', '/'), pack, Files.readAllBytes(p));
    }

    private static void add(Map<String, Texture> byPath, String path, String pack, byte[] bytes) {
        BufferedImage image = null;
        try {
            if (bytes != null) image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            // Logged below.
        }
        if (image == null) {
            if (bytes != null) platform.log("Skipped " + path + " of " + pack + ": not an image");
            return;
        }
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
