// Stand-in for Minecraft 1.20.1 (Forge) — not the game's code; written from the mod's calls.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraftforge.common.SoundAction;

/** A fluid's name and sounds; each Fluid gives its own through getFluidType(). */
public class FluidType {
    private final String descriptionId;
    private final Map<SoundAction, SoundEvent> sounds;

    public FluidType(Properties properties) {
        this.descriptionId = properties.descriptionId;
        this.sounds = Map.copyOf(properties.sounds);
    }

    public Component getDescription() {
        return Component.m_237115_(descriptionId);
    }

    /** The sound for the action, or null when the fluid has none. */
    public SoundEvent getSound(Player player, BlockGetter getter, BlockPos pos, SoundAction action) {
        return sounds.get(action);
    }

    public static final class Properties {
        private String descriptionId = "";
        private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();

        public static Properties create() {
            return new Properties();
        }

        public Properties descriptionId(String descriptionId) {
            this.descriptionId = descriptionId;
            return this;
        }

        public Properties sound(SoundAction action, SoundEvent sound) {
            sounds.put(action, sound);
            return this;
        }
    }
}
