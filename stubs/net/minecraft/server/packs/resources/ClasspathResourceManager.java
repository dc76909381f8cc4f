// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

/** Stand-in: serves assets/&lt;namespace&gt;/&lt;path&gt; from the classpath, as the client's resource packs would. */
public class ClasspathResourceManager implements ResourceManager {
    @Override
    public Optional<Resource> m_213713_(ResourceLocation location) {
        URL url = ClasspathResourceManager.class.getClassLoader()
                .getResource("assets/" + location.m_135827_() + "/" + location.m_135815_());
        return Optional.ofNullable(url).map(Resource::new);
    }
}
