package com.belrotia.block;

import net.minecraft.util.StringRepresentable;

/**
 * Type de liquide present dans le reservoir de l'Alambic (enum, pas un fluide Minecraft).
 */
public enum AlembicFluid implements StringRepresentable {
    JUS_DE_CITRON("jus_de_citron"),
    ACIDE_CITRIQUE("acide_citrique");

    private final String name;

    /**
     * The name is the serialized form; renaming it breaks byName lookups of previously saved
     * values.
     */
    AlembicFluid(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }

    /**
     * Returns null for an unknown or null-safe mismatched name, so callers must handle absence.
     */
    public static AlembicFluid byName(String name) {
        for (AlembicFluid f : values()) {
            if (f.name.equals(name)) return f;
        }
        return null;
    }
}
