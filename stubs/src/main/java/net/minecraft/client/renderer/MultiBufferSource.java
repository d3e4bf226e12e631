// Stand-in for the host (Minecraft).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /** One buffer per render type, kept for whoever reads what was drawn. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> buffers = new HashMap<>();

        @Override
        public BufferBuilder getBuffer(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new BufferBuilder());
        }

        public Map<RenderType, BufferBuilder> buffers() {
            return buffers;
        }
    }
}
