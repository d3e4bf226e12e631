// Stand-in for the host (Minecraft).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.util.*;
import net.minecraft.world.phys.*;

/** A client-side particle: it moves by its speed each tick and is removed at the end of its life. */
public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected int age, lifetime;
    protected boolean hasPhysics = true;
    protected float gravity;
    protected float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F, alpha = 1.0F;
    private AABB bb;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
        this.xo = x;
        this.yo = y;
        this.zo = z;
        this.lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = new AABB(x - 0.1, y, z - 0.1, x + 0.1, y + 0.2, z + 0.1);
    }

    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        if (age++ >= lifetime) {
            remove();
            return;
        }
        // Unlike the game, nothing slows the speed by friction, and move does not collide with
        // blocks, whatever hasPhysics says.
        yd -= 0.04 * gravity;
        move(xd, yd, zd);
    }

    public void move(double dx, double dy, double dz) {
        setBoundingBox(getBoundingBox().move(dx, dy, dz));
        setLocationFromBoundingbox();
    }

    public AABB getBoundingBox() { return bb; }
    public void setBoundingBox(AABB bb) { this.bb = bb; }

    protected void setLocationFromBoundingbox() {
        x = (bb.minX() + bb.maxX()) / 2.0;
        y = bb.minY();
        z = (bb.minZ() + bb.maxZ()) / 2.0;
    }

    protected void setAlpha(float alpha) { this.alpha = alpha; }
    public float getAlpha() { return alpha; }
    public Vec3 getPos() { return new Vec3(x, y, z); }
    public int getLifetime() { return lifetime; }
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }

    public abstract ParticleRenderType getRenderType();
}
