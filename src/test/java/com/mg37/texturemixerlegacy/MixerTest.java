package com.mg37.texturemixerlegacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Pattern;

import net.minecraft.Main;
import net.minecraft.class_1600;
import net.minecraft.class_388;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the example on a copy of the test game: Broken.zip, the folder Low (red), then Top.zip
 * (blue), over the game's own white sword. Rows start at y 40, 20 apart.
 */
public class MixerTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static void copy(File from, File to) throws Exception {
        to.getParentFile().mkdirs();
        if (from.isDirectory()) for (String child : from.list()) copy(new File(from, child), new File(to, child));
        else Files.copy(from.toPath(), to.toPath());
    }

    @Before public void game() throws Exception {
        copy(new File(getClass().getResource("/game").toURI()), tmp.getRoot());
    }

    private String run(String events) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(events.getBytes()));
        System.setOut(new PrintStream(out, true));
        try {
            Main.main(new String[] { tmp.getRoot().getPath(), "Broken.zip", "Low", "Top.zip" });
        } finally {
            System.setOut(stdout);
        }
        return out.toString();
    }

    private String lastFrame(String events) throws Exception {
        String out = run(events);
        return out.substring(out.lastIndexOf("frame"));
    }

    private static void has(String out, String regex) {
        assertTrue(out, Pattern.compile(regex).matcher(out).find());
    }

    @Test public void entrypointsOpenTheMixerOverItsParent() throws Exception {
        has(run(""), "screen class_388\nscreen LegacyMixerScreen\nframe 0 0\ntext 153 8 Texture Mixer Legacy\n");
    }

    @Test public void listsEachTextureWithACellPerSource() throws Exception {
        // The sword is an item, so it comes first; its cells are the game's, Low's and Top's.
        has(lastFrame(""), "item minecraft:diamond_sword 0\ntext 85 46 Diamond Sword\n"
                + "image 309 42 \\S+ #ffffff\nimage 327 42 \\S+ #ff0000\nimage 345 42 \\S+ #0000ff\n");
    }

    @Test public void applyWritesThePicksAndTheyComeBack() throws Exception {
        run("type widgets\nclick 330 45\nclick 150 220\n");
        String widgets = tmp.getRoot() + "/resourcepacks/%s/assets/minecraft/textures/gui/widgets.png";
        assertArrayEquals(Files.readAllBytes(new File(String.format(widgets, "Low")).toPath()),
                Files.readAllBytes(new File(String.format(widgets, "TextureMixerLegacy")).toPath()));
        has(class_1600.method_2965().field_3823.field_7670.toString(), "TextureMixerLegacy]$");
        has(lastFrame("type widgets\n"), "image 65 42 \\S+ #ff0000\n");
    }

    @Test public void searchesByTextOrIdCaseAside() throws Exception {
        assertFalse(lastFrame("type SWORD\n").contains("widgets"));
        String frame = lastFrame("type 276\n");
        assertTrue(frame.contains("Diamond Sword") && !frame.contains("widgets"));
        has(lastFrame("type zzz\n"), "No textures match");
    }

    @Test public void scrollsARowANotchNoFurtherThanTheEnd() throws Exception {
        has(lastFrame("scroll 400 300 -120\n"), "text 85 46 textures/entity/creeper.png\n");
        // Ten rows, eight shown: the last stops at the bottom, y 40 + 7 * 20.
        has(lastFrame("scroll 0 0 -1\nscroll 0 0 -1\nscroll 0 0 -1\n"), "text 85 186 textures/models/armor/leather_layer_1.png\n");
    }

    @Test public void pastesAndCopiesTheSearch() throws Exception {
        class_388.method_1036("swo");
        has(run("key 47 22\ntype rd\nkey 46 3\n"), "text 67 25 sword_\n[\\s\\S]*clipboard sword\n");
    }

    @Test public void escapeReturnsToTheParent() throws Exception {
        assertTrue(run("key 1\n").endsWith("screen class_388\n"));
    }

    @Test public void aHoveredRowShowsItsTooltip() throws Exception {
        has(lastFrame("click 70 45\n"), "tooltip \\[Diamond Sword, textures/items/diamond_sword.png, itemGroup.combat\\]");
    }

    @Test public void armorAndEntityRowsDrawTheirFigures() throws Exception {
        has(lastFrame("type armor\n"), "model \\S+ #ff0000\n");
        has(lastFrame("type creeper\n"), "item minecraft:spawn_egg 50\n");
    }

    @Test public void aBrokenZipAndBytesThatArentAnImageAreLeftOut() throws Exception {
        String out = run("");
        assertTrue(out.contains("Diamond Sword") && !out.contains("bad.png"));
    }
}
