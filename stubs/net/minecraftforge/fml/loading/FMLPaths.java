// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR,
    CONFIGDIR;

    private static Path gameDir = Path.of("").toAbsolutePath();

    public Path get() {
        return this == GAMEDIR ? gameDir : gameDir.resolve("config");
    }

    /** Stand-in: the launcher sets the game directory (GAMEDIR only; CONFIGDIR follows it). */
    public void set(Path path) {
        if (this != GAMEDIR) throw new IllegalStateException("only GAMEDIR is set");
        gameDir = path.toAbsolutePath();
    }
}
