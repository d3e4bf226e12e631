// Stand-in for the host (Minecraft).
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
    private final Set<String> required;
    private final Set<String> done = new HashSet<>();

    public AdvancementProgress(Set<String> required) {
        this.required = required;
    }

    public boolean grantProgress(String criterion) {
        return required.contains(criterion) && done.add(criterion);
    }

    public boolean isDone() {
        // Needs every criterion, unlike the game's any-one-per-group requirements.
        return !required.isEmpty() && done.containsAll(required);
    }
}
