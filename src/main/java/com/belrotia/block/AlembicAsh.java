/*
 * Kinds of ash an alembic holds. The four metal constants match AlembicMetal one-to-one through
 * asMetal and fromMetal; asMetal returns null for the two non-metal kinds.
 */
package com.belrotia.block;

import org.jetbrains.annotations.Nullable;

public enum AlembicAsh {
    FER,
    OR,
    REDSTONE,
    LAPIS,
    CULTURE_ASPERGILLUS,
    CITRON;

    public boolean isMetal() {
        return this == FER || this == OR || this == REDSTONE || this == LAPIS;
    }

    @Nullable
    public AlembicMetal asMetal() {
        return switch (this) {
            case FER -> AlembicMetal.FER;
            case OR -> AlembicMetal.OR;
            case REDSTONE -> AlembicMetal.REDSTONE;
            case LAPIS -> AlembicMetal.LAPIS;
            default -> null;
        };
    }

    /**
     * The switch has no default, so adding an AlembicMetal constant without a case here stops
     * compilation.
     */
    public static AlembicAsh fromMetal(AlembicMetal metal) {
        return switch (metal) {
            case FER -> FER;
            case OR -> OR;
            case REDSTONE -> REDSTONE;
            case LAPIS -> LAPIS;
        };
    }
}
