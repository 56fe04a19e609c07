/*
 * Fabric's client entrypoint gives MixerScreen its FabricPlatform. The same object is Mod Menu's
 * entrypoint and returns itself as the factory that opens a LegacyMixerScreen over the parent.
 * onInitializeClient must come first, because MixerScreen reads the static platform.
 */
package com.mg37.texturemixerlegacy.fabric;

import com.mg37.texturemixerlegacy.common.ui.MixerScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_388;

public final class TextureMixerLegacyFabric implements ClientModInitializer, ModMenuApi, ConfigScreenFactory<LegacyMixerScreen> {

    @Override public void onInitializeClient() {
        MixerScreen.platform = new FabricPlatform();
    }

    @Override public ConfigScreenFactory<LegacyMixerScreen> getModConfigScreenFactory() {
        return this;
    }

    @Override public LegacyMixerScreen create(class_388 parent) {
        return new LegacyMixerScreen(parent);
    }
}
