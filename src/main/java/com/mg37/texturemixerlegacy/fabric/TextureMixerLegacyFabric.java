package com.mg37.texturemixerlegacy.fabric;

import com.mg37.texturemixerlegacy.common.Packs;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_388;

public final class TextureMixerLegacyFabric implements ClientModInitializer, ModMenuApi {

    @Override public void onInitializeClient() {
        Packs.platform = new FabricPlatform();
    }

    @Override public ConfigScreenFactory<LegacyMixerScreen> getModConfigScreenFactory() {
        return new ConfigScreenFactory<LegacyMixerScreen>() {
            @Override public LegacyMixerScreen create(class_388 parent) {
                return new LegacyMixerScreen(parent);
            }
        };
    }
}
