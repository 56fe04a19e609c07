/*
 * Implements Platform on top of the game client object returned by client(): it reports the game
 * and pack folders, lists the enabled packs, reads assets from the minecraft namespace, maps
 * numeric item and block ids to names, and logs. The pack named TextureMixerLegacy is handled
 * specially. enabledPacks leaves it out, and reloadWithGeneratedPack moves it to the end of the
 * enabled list, saves that selection and triggers a reload. Nothing is cached here, because each
 * call fetches the client again.
 */
package com.mg37.texturemixerlegacy.fabric;

import com.mg37.texturemixerlegacy.common.Platform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1069;
import net.minecraft.class_1600;
import net.minecraft.class_1653;
import net.minecraft.class_1657;
import net.minecraft.class_197;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** {@link Platform} backed by the Minecraft client for the Fabric variant. */
final class FabricPlatform implements Platform {

    private static final Logger LOGGER = LogManager.getLogger("Texture Mixer Legacy");

    private static class_1600 client() {
        return class_1600.method_2965();
    }

    @Override public File gameDir() {
        return client().field_3762;
    }

    @Override public File resourcePacksDir() {
        return client().method_5572().method_5907();
    }

    @Override public List<File> enabledPacks() {
        class_1657 rpm = client().method_5572();
        List<File> packs = new ArrayList<File>();
        for (class_1657.class_1659 entry : rpm.method_5905()) {
            // The generated pack is skipped so callers never read it back as an input. Every other
            // entry becomes a File with the entry's name inside the packs directory.
            if (!"TextureMixerLegacy".equals(entry.method_5914())) {
                packs.add(new File(rpm.method_5907(), entry.method_5914()));
            }
        }
        return packs;
    }

    @Override public byte[] readVanilla(String assetPath) {
        try {
            InputStream in = client().method_5572().field_6618.method_5897(
                    new class_1653("minecraft", assetPath));
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A failure to open or read the asset gives null instead of an exception, so callers
            // must treat null as a missing asset.
            return null;
        }
    }

    @Override public String itemName(int id) {
        class_1069 item = class_1069.method_6366(id);
        class_1653 loc = (item == null) ? null : (class_1653) class_1069.field_6973.method_10555(item);
        // An unknown id, or an item with no registered identifier, gives null. Otherwise the
        // identifier's string form is returned.
        return (loc == null) ? null : loc.method_5890();
    }

    @Override public String blockName(int id) {
        class_197 block = class_197.method_6448(id);
        class_1653 loc = (block == null) ? null : (class_1653) class_197.field_9283.method_10555(block);
        return (loc == null) ? null : loc.method_5890();
    }

    @Override public void reloadWithGeneratedPack() {
        class_1600 mc = client();
        class_1657 rpm = mc.method_5572();
        rpm.method_5902(); // rescan the packs directory so new zips appear

        // Enabled = everything currently selected except our pack,
        // with the regenerated pack on top so it overrides everything.
        List<class_1657.class_1659> ordered = new ArrayList<class_1657.class_1659>();
        class_1657.class_1659 own = null;
        for (class_1657.class_1659 e : rpm.method_5905())
            if (!"TextureMixerLegacy".equals(e.method_5914())) ordered.add(e);
        // Our pack is taken from the available list after the rescan, because it may not have been
        // enabled before. Appending it last makes it the final entry; if it is not found, only the
        // other packs are applied.
        for (class_1657.class_1659 e : rpm.method_5904())
            if ("TextureMixerLegacy".equals(e.method_5914())) own = e;
        if (own != null) ordered.add(own);
        rpm.method_7038(ordered);

        // Persist the selection so closing/reopening the game keeps the blended pack on.
        mc.field_3823.field_7670.clear();
        // Names are read back after method_7038, so the saved list matches the order that was
        // actually applied.
        for (class_1657.class_1659 e : rpm.method_5905()) mc.field_3823.field_7670.add(e.method_5914());
        mc.field_3823.method_873();

        mc.method_5576();
    }

    @Override public void log(String message) {
        LOGGER.info(message);
    }
}
