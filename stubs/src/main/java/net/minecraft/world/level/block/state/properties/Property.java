// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block.state.properties;

import java.util.*;

/**
 * Equality here is identity; Minecraft compares name, class and values.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name, Class<T> clazz) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract List<T> getPossibleValues();

    public abstract String getName(T value);

    /** Reads a value from its serialized name, as block state data writes it. */
    public Optional<T> getValue(String serialized) {
        return getPossibleValues().stream().filter(v -> getName(v).equals(serialized)).findFirst();
    }

    @Override
    public String toString() {
        return name;
    }
}
