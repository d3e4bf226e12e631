/*
 * Draws the alembic's contents as one flat horizontal quad whose height follows how full the
 * alembic is. render adds the block entity's ash and nugget levels. It picks a texture from the
 * nugget metal when any nuggets are present and from the ash type otherwise. It then looks that
 * texture up in the block atlas and emits the quad at a height interpolated between a floor and a
 * ceiling inside the block. The two texture helpers map each enum constant to a path under the
 * belrotia namespace's block folder.
 */
package com.belrotia.client.renderer;

import com.belrotia.block.AlembicAsh;
import com.belrotia.block.AlembicMetal;
import com.belrotia.block.entity.AlembicBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;

/**
 * Affiche les couches d'Alambic comme une seule face élevée à l'intérieur de l'appareil.
 */
public class AlembicBlockEntityRenderer implements BlockEntityRenderer<AlembicBlockEntity> {
    /**
     * Combined level at which the surface reaches MAX_Y; lower levels scale linearly against it.
     */
    private static final int TOTAL_LEVELS = 18;

    /**
     * Inset by 2/16 on each horizontal side so the quad sits inside the walls; vertically the
     * surface ranges from 4/16 up to 15/16.
     */
    private static final float MIN_X = 0.125F;
    private static final float MAX_X = 0.875F;
    private static final float MIN_Z = 0.125F;
    private static final float MAX_Z = 0.875F;
    private static final float MIN_Y = 0.25F;
    private static final float MAX_Y = 0.9375F;

    public AlembicBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(AlembicBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        int ashLevel = blockEntity.getAshLevel();
        int nuggetLevel = blockEntity.getNuggetLevel();
        int totalLevel = ashLevel + nuggetLevel;
        // An empty alembic draws nothing.
        if (totalLevel <= 0) {
            return;
        }

        // Nuggets take precedence: any nugget level selects the metal texture even if ash is also
        // present, and the quad height still uses the combined total.
        boolean nuggets = nuggetLevel > 0;
        ResourceLocation texture;
        if (nuggets) {
            AlembicMetal metal = blockEntity.getNuggetMetal();
            // Without a type no texture can be chosen, so nothing is drawn this frame; the ash
            // branch below does the same.
            if (metal == null) {
                return;
            }
            texture = nuggetTextureFor(metal);
        } else {
            AlembicAsh ash = blockEntity.getAshType();
            if (ash == null) {
                return;
            }
            texture = ashTextureFor(ash);
        }

        TextureAtlasSprite sprite = Minecraft.getInstance().getModelManager()
                .getAtlas(TextureAtlas.LOCATION_BLOCKS)
                .getSprite(texture);

        // Example: ash 6 and nuggets 3 give 9/18 = 0.5, so topY = 0.25 + 0.6875 × 0.5 = 0.59375; a
        // full 18 reaches 0.9375.
        float topY = MIN_Y + (MAX_Y - MIN_Y) * (totalLevel / (float) TOTAL_LEVELS);
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.solid());
        PoseStack.Pose pose = poseStack.last();
        // Opaque white, so the sprite is drawn with its own colours, untinted.
        int color = FastColor.ARGB32.color(255, 255, 255, 255);

        addVertex(pose, consumer, color, topY, MIN_X, MIN_Z, sprite.getU0(), sprite.getV0(), packedLight);
        addVertex(pose, consumer, color, topY, MIN_X, MAX_Z, sprite.getU0(), sprite.getV1(), packedLight);
        addVertex(pose, consumer, color, topY, MAX_X, MAX_Z, sprite.getU1(), sprite.getV1(), packedLight);
        addVertex(pose, consumer, color, topY, MAX_X, MIN_Z, sprite.getU1(), sprite.getV0(), packedLight);
        // The same four corners in reverse order form a second quad with the opposite winding, so
        // the surface is drawn whether it is seen from above or from below.
        addVertex(pose, consumer, color, topY, MAX_X, MIN_Z, sprite.getU1(), sprite.getV0(), packedLight);
        addVertex(pose, consumer, color, topY, MAX_X, MAX_Z, sprite.getU1(), sprite.getV1(), packedLight);
        addVertex(pose, consumer, color, topY, MIN_X, MAX_Z, sprite.getU0(), sprite.getV1(), packedLight);
        addVertex(pose, consumer, color, topY, MIN_X, MIN_Z, sprite.getU0(), sprite.getV0(), packedLight);
    }

    /**
     * Writes one fully attributed vertex in the current pose; the normal always points straight
     * up, including for the reversed quad.
     */
    private static void addVertex(PoseStack.Pose pose, VertexConsumer consumer, int color, float y,
                                  float x, float z, float u, float v, int packedLight) {
        consumer.addVertex(pose, x, y, z)
                .setColor(color)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(packedLight)
                .setNormal(pose, 0.0F, 1.0F, 0.0F);
    }

    /**
     * The switch covers every AlembicMetal constant and has no default, so adding a constant stops
     * this from compiling until the constant gets a suffix.
     */
    private static ResourceLocation nuggetTextureFor(AlembicMetal metal) {
        String suffix = switch (metal) {
            case FER -> "fer";
            case OR -> "or";
            case REDSTONE -> "redstone";
            case LAPIS -> "lapis";
        };
        return ResourceLocation.fromNamespaceAndPath("belrotia", "block/alembic_nugget_" + suffix);
    }

    /**
     * Same mapping for ash types, with the same exhaustiveness rule; CULTURE_ASPERGILLUS uses the
     * shorter suffix culture.
     */
    private static ResourceLocation ashTextureFor(AlembicAsh ash) {
        String suffix = switch (ash) {
            case FER -> "fer";
            case OR -> "or";
            case REDSTONE -> "redstone";
            case LAPIS -> "lapis";
            case CULTURE_ASPERGILLUS -> "culture";
            case CITRON -> "citron";
        };
        return ResourceLocation.fromNamespaceAndPath("belrotia", "block/alembic_ash_" + suffix);
    }
}
