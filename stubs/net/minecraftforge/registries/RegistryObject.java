// Stand-in for Minecraft 1.20.1 Forge — not Forge's code; written from the mod's calls.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/** Filled by its DeferredRegister when the registry's RegisterEvent fires. */
public final class RegistryObject<T> implements Supplier<T> {
    final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    void bind(T value) { this.value = value; }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Registry Object not present: " + id);
        return value;
    }
}
