// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;

    private static Path gameDir = Path.of("").toAbsolutePath();

    public Path get() {
        return gameDir;
    }

    /** Stand-in: the launcher sets the game directory. */
    public void set(Path path) {
        gameDir = path.toAbsolutePath();
    }
}
