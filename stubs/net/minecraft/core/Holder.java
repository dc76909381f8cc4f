// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    /** A registered value; its key is looked up in the registry when asked. */
    class Reference<T> implements Holder<T> {
        private final MappedRegistry<T> registry;
        private final T value;

        public Reference(MappedRegistry<T> registry, T value) {
            this.registry = registry;
            this.value = value;
        }

        /** key */
        public ResourceKey<T> m_205785_() {
            var id = registry.m_7981_(value);
            if (id == null) throw new IllegalStateException("Unregistered value in " + registry.key().m_135782_());
            return ResourceKey.m_135785_(registry.key(), id);
        }
    }
}
