// Stand-in for the host (Minecraft).
package net.minecraft.network;

import io.netty.buffer.*;

/** Only a type here: the buffer the host's particle packets are written to. */
public abstract class RegistryFriendlyByteBuf extends ByteBuf {
}
