// Stand-in: Mod Menu's screen factory.
package com.terraformersmc.modmenu.api;

public interface ConfigScreenFactory<S extends net.minecraft.class_388> {
    S create(net.minecraft.class_388 parent);
}
