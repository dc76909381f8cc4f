// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.phys.HitResult;

/**
 * The client singleton. The launcher creates it with {@code new Minecraft(resourceManager)} and sets the public
 * fields; the constructor makes it the instance {@link #m_91087_()} returns. {@code f_91072_.serverPlayer} is the server
 * player whose menu the game mode's button clicks reach. Screens are 427x240.
 */
public class Minecraft {
    private static Minecraft instance;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public Screen f_91080_;
    public HitResult f_91077_;
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final Window window = new Window(427, 240);
    private final ResourceManager resourceManager;
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final EntityModelSet entityModels = new EntityModelSet();

    public Minecraft(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public Window m_91268_() {
        return window;
    }

    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }
}
