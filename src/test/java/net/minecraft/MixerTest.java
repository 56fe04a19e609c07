/*
 * Runs Main against the test game and matches what it prints. has swaps standard input and output
 * around one run and fails, showing all output, unless the multiline regex finds a match.
 * forgetPicks deletes the saved picks, so each test starts from the top sources.
 */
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
        // Rows 20 apart from y 40: the sword's three cells, the creeper's egg, widgets' top version, tinted leather.
        has("click 70 45\n", "\\A(?![\\s\\S]*bad.png)screen class_388\nscreen LegacyMixerScreen\ntext 153 8 Texture Mixer Legacy\n.*\n"
                + "item minecraft:diamond_sword 0\ntext 85 46 Diamond Sword\nimage 309 42.*#ffffff\nimage 327 42.*#ff0000\nimage 345 42.*#0000ff\n"
                + "item minecraft:spawn_egg 50\n[\\s\\S]*image 65 82.*#0000ff\ntext 85 86[\\s\\S]*(part.*#ff0000 0.627451 0.39607844 0.2509804\n){6}"
                + "[\\s\\S]*^tooltip \\[Diamond Sword, .*, itemGroup.combat]");
    }

    @Test public void applyWritesThePicksAndTheyComeBack() throws Exception {
        // After filtering to widgets, x 330 hits the second cell, Low's, and 150, 220 hits Apply:
        // a click sound, then a reload.
        has("type widgets\nclick 330 45\nclick 150 220\n", "^sound [\\s\\S]*^reload ");
        String widgets = game + "/resourcepacks/%s/assets/minecraft/textures/gui/widgets.png";
        assertArrayEquals(Files.readAllBytes(new File(String.format(widgets, "Low")).toPath()),
                Files.readAllBytes(new File(String.format(widgets, "TextureMixerLegacy")).toPath()));
        assertTrue(class_1600.instance.field_3823.field_7670.toString().endsWith("TextureMixerLegacy]"));
        // A new run reads the saved pick back, so the row's icon is Low's red copy.
        has("type widgets\n", "image 65 42.*#ff0000");
    }

    @Test public void searchesByTextCaseAsideAndById() throws Exception {
        // The sword's row alone; Ctrl+V pastes MON, Backspace takes x off, Ctrl+C copies.
        String sword = "Diamond Sword\n(image.*\n)*text 147";
        class_388.clipboard = "MON";
        // MON is pasted, Dx typed, x removed, then MOND copied; text 147 is Apply's label, so no
        // other row follows the sword's.
        has("key 47 22\ntype Dx\nkey 14 8\nkey 46 3\n", sword);
        assertEquals("MOND", class_388.clipboard);
        // Item id 276 finds the sword by its file name.
        has("type 276\n", sword);
    }

    @Test public void scrollsARowANotchNoFurtherThanTheEnd() throws Exception {
        // Nine rows, eight shown: a notch puts the last at y 40 + 7 * 20, and no further.
        has("scroll 400 300 -120\nscroll 0 0 -1\n", "text 85 186 textures/particle/e(?![\\s\\S]*166 textures/particle/e)");
    }

    @Test public void escapeReturnsToTheParent() throws Exception {
        has("key 1\n", "^screen class_388\n\\z");
    }
}
