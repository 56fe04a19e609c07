/*
 * Gives the shared mixer what it needs from the game: folders, enabled packs, game textures, item
 * and block names by id, a reload and a log.
 */
package com.mg37.texturemixerlegacy.common;

import java.io.File;
import java.util.List;

public interface Platform {
    File gameDir();
    File resourcePacksDir();
    List<File> enabledPacks();
    byte[] readVanilla(String assetPath);
    String itemName(int id);
    String blockName(int id);
    void reloadWithGeneratedPack();
    void log(String message);
}
