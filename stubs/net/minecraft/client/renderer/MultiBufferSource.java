// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    /**
     * Records vertices per render type: {@link #buffers} holds what is written and not yet flushed,
     * {@link #drawn} what {@code m_109912_} (endBatch) flushed; {@link #vertices} gives both.
     */
    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();
        public final Map<RenderType, List<BufferBuilder.Vertex>> drawn = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new BufferBuilder());
        }

        /** endBatch */
        public void m_109912_(RenderType type) {
            BufferBuilder builder = buffers.remove(type);
            if (builder != null && !builder.vertices.isEmpty()) {
                drawn.computeIfAbsent(type, t -> new ArrayList<>()).addAll(builder.vertices);
            }
        }

        public List<BufferBuilder.Vertex> vertices(RenderType type) {
            List<BufferBuilder.Vertex> all = new ArrayList<>(drawn.getOrDefault(type, List.of()));
            BufferBuilder pending = buffers.get(type);
            if (pending != null) {
                all.addAll(pending.vertices);
            }
            return all;
        }
    }
}
