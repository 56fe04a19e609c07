package net.minecraft;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.regex.Pattern;
import org.junit.*;

/** The test game: Broken.zip, Low (red), Top.zip (blue), over the game's white sword. */
public class MixerTest {

    private final String game = "target/test-classes/game";

    @Before public void forgetPicks() {
        new File(game, "config/texturemixerlegacy.properties").delete();
    }

    private void has(String events, String regex) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(events.getBytes()));
        System.setOut(new PrintStream(bytes, true));
        try {
            Main.main(new String[] { game, "Broken.zip", "Low", "Top.zip" });
        } finally {
            System.setOut(stdout);
        }
        assertTrue(bytes.toString(), Pattern.compile(regex, Pattern.MULTILINE).matcher(bytes.toString()).find());
    }

    @Test public void entrypointsOpenTheMixerListingEachTexture() throws Exception {
        // Rows are 20 apart from y 40: the sword, an item, has three cells; widgets shows its top version.
        has("", "^screen class_388\nscreen LegacyMixerScreen\ntext 153 8 Texture Mixer Legacy\n.*\nitem minecraft:diamond_sword 0\n"
                + "text 85 46 Diamond Sword\nimage 309 42 \\S+ #ffffff\nimage 327 42 \\S+ #ff0000\nimage 345 42 \\S+ #0000ff\n[\\s\\S]*image 65 82 \\S+ #0000ff\ntext 85 86");
    }

    @Test public void aHoveredRowShowsItsTooltip() throws Exception {
        has("click 70 45\n", "^tooltip \\[Diamond Sword, textures/items/diamond_sword.png, itemGroup.combat\\]$");
    }

    @Test public void applyWritesThePicksAndTheyComeBack() throws Exception {
        has("type widgets\nclick 330 45\nclick 150 220\n", "^sound [\\s\\S]*^reload ");
        String widgets = game + "/resourcepacks/%s/assets/minecraft/textures/gui/widgets.png";
        assertArrayEquals(Files.readAllBytes(new File(String.format(widgets, "Low")).toPath()),
                Files.readAllBytes(new File(String.format(widgets, "TextureMixerLegacy")).toPath()));
        assertTrue(class_1600.instance.field_3823.field_7670.toString().endsWith("TextureMixerLegacy]"));
        has("type widgets\n", "image 65 42 \\S+ #ff0000\n");
    }

    @Test public void searchesByTextCaseAside() throws Exception {
        // The sword's row alone, then the buttons.
        has("type MOND Sx\nkey 14 8\n", "Diamond Sword\n(image.*\n)*text 147");
        has("type zzz\n", "No textures match");
    }

    @Test public void scrollsARowANotchNoFurtherThanTheEnd() throws Exception {
        // Nine rows, eight shown: two notches down put the last at the bottom, y 40 + 7 * 20.
        has("scroll 400 300 -120\nscroll 0 0 -1\n", "\\A(?![\\s\\S]*166 textures/particle/e)[\\s\\S]*text 85 186 textures/particle/e.png\n");
    }

    @Test public void escapeReturnsToTheParent() throws Exception {
        has("key 1\n", "^screen class_388\n\\z");
    }

    @Test public void aBrokenZipAndBytesThatArentAnImageAreLeftOut() throws Exception {
        // No row for Low's bad.png; packs after the broken zip are read.
        has("", "\\A(?![\\s\\S]*bad.png)[\\s\\S]*image 327 42 \\S+ #ff0000\n");
    }
}
