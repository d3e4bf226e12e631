// Stand-in for the host (Minecraft).
package net.minecraft.network.codec;

import io.netty.buffer.*;
import org.joml.*;

public final class ByteBufCodecs {
    /** Three floats, x then y then z. */
    public static final StreamCodec<ByteBuf, Vector3f> VECTOR3F = new StreamCodec<>() {
        @Override
        public Vector3f decode(ByteBuf buf) {
            return new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat());
        }

        @Override
        public void encode(ByteBuf buf, Vector3f value) {
            buf.writeFloat(value.x()).writeFloat(value.y()).writeFloat(value.z());
        }
    };

    private ByteBufCodecs() {
    }
}
