// Stand-in for the host (Minecraft).
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public abstract class Entity {
    private Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setYRot(float yRot) { this.yRot = yRot; }

    /**
     * Only stores coordinates; the real entity also moves its bounding box.
     */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }
}
