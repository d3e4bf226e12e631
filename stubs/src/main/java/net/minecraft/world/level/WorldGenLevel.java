// Stand-in for the host (Minecraft).
package net.minecraft.world.level;

import net.minecraft.server.level.*;

public interface WorldGenLevel extends LevelAccessor {
    long getSeed();

    ServerLevel getLevel();
}
