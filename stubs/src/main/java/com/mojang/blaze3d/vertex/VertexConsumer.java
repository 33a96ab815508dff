// Minecraft stand-in: takes each drawn part instead of its vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void part(String name, float inflation, int color);
}
