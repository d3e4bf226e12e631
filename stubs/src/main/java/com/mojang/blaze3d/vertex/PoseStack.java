// Stand-in for the host (blaze3d).
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

/** A stack of transforms; the top one (last()) applies to what is drawn. */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public static final class Pose {
        private final Matrix4f pose;
        private final Matrix3f normal;

        private Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f pose() {
            return pose;
        }

        public Matrix3f normal() {
            return normal;
        }
    }

    public Pose last() {
        return poses.peek();
    }

    public void pushPose() {
        Pose top = last();
        poses.push(new Pose(new Matrix4f(top.pose), new Matrix3f(top.normal)));
    }

    public void popPose() {
        if (poses.size() == 1) {
            throw new IllegalStateException("popPose without a matching pushPose");
        }
        poses.pop();
    }

    /**
     * Only translation is offered here; Minecraft's PoseStack also scales and rotates.
     */
    public void translate(double x, double y, double z) {
        last().pose.translate((float) x, (float) y, (float) z);
    }
}
