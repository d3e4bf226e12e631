// Stand-in for the host (blaze3d).
package com.mojang.blaze3d.vertex;

import java.util.*;

/** Keeps every vertex drawn into it, with its colour, texture coordinates, overlay, light and normal. */
public class BufferBuilder implements VertexConsumer {
    public static final class Vertex {
        public float x, y, z, u, v, normalX, normalY, normalZ;
        public int red, green, blue, alpha, overlayU, overlayV, lightU, lightV;
    }

    /**
     * Keeps each vertex as an object with every attribute, unlike Minecraft's BufferBuilder, which
     * packs only its vertex format's elements into a byte buffer.
     */
    private final List<Vertex> vertices = new ArrayList<>();

    private Vertex last() {
        return vertices.get(vertices.size() - 1);
    }

    public List<Vertex> vertices() {
        return vertices;
    }

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        Vertex vertex = new Vertex();
        vertex.x = x;
        vertex.y = y;
        vertex.z = z;
        vertices.add(vertex);
        return this;
    }

    @Override
    public VertexConsumer setColor(int red, int green, int blue, int alpha) {
        Vertex v = last();
        v.red = red;
        v.green = green;
        v.blue = blue;
        v.alpha = alpha;
        return this;
    }

    @Override
    public VertexConsumer setUv(float u, float v) {
        last().u = u;
        last().v = v;
        return this;
    }

    @Override
    public VertexConsumer setUv1(int u, int v) {
        last().overlayU = u;
        last().overlayV = v;
        return this;
    }

    @Override
    public VertexConsumer setUv2(int u, int v) {
        last().lightU = u;
        last().lightV = v;
        return this;
    }

    @Override
    public VertexConsumer setNormal(float x, float y, float z) {
        last().normalX = x;
        last().normalY = y;
        last().normalZ = z;
        return this;
    }
}
