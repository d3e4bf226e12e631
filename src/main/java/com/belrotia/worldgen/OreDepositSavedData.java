package com.belrotia.worldgen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Per-chunk ore deposit state, persisted per dimension. Stores *remaining* amounts so mining depletes
 * a chunk.
 */
public class OreDepositSavedData extends SavedData {
    /**
     * Storage key under the level's data storage; renaming it leaves existing saved deposits
     * unread.
     */
    public static final String ID = "belrotia_ore_deposits";

    public enum OreType { IRON, GOLD, LAPIS, REDSTONE }

    /** Remaining amounts per ore in a chunk. Each ore also carries a one-shot flag ("assaini"): it flips to true when that ore is depleted. The chunk is purified once all four flags are set. */
    public record Deposit(int iron, int gold, int lapis, int redstone,
                          boolean assainiIron, boolean assainiGold, boolean assainiLapis, boolean assainiRedstone) {
        public int get(OreType type) {
            return switch (type) {
                case IRON -> iron;
                case GOLD -> gold;
                case LAPIS -> lapis;
                case REDSTONE -> redstone;
            };
        }

        public boolean isAssaini(OreType type) {
            return switch (type) {
                case IRON -> assainiIron;
                case GOLD -> assainiGold;
                case LAPIS -> assainiLapis;
                case REDSTONE -> assainiRedstone;
            };
        }

        /**
         * True only once every one of the four ores has been flagged, regardless of current
         * amounts.
         */
        public boolean purified() {
            return assainiIron && assainiGold && assainiLapis && assainiRedstone;
        }

        /**
         * Returns a copy with one ore replaced and all flags kept; the record itself is never
         * mutated.
         */
        public Deposit withAmount(OreType type, int amount) {
            int ni = type == OreType.IRON ? amount : iron;
            int ng = type == OreType.GOLD ? amount : gold;
            int nl = type == OreType.LAPIS ? amount : lapis;
            int nr = type == OreType.REDSTONE ? amount : redstone;
            return new Deposit(ni, ng, nl, nr, assainiIron, assainiGold, assainiLapis, assainiRedstone);
        }

        /**
         * Flags only ever turn on here; nothing in this type clears them.
         */
        public Deposit withAssaini(OreType type) {
            boolean ai = assainiIron || type == OreType.IRON;
            boolean ag = assainiGold || type == OreType.GOLD;
            boolean al = assainiLapis || type == OreType.LAPIS;
            boolean ar = assainiRedstone || type == OreType.REDSTONE;
            return new Deposit(iron, gold, lapis, redstone, ai, ag, al, ar);
        }
    }

    /**
     * Keyed by ChunkPos.toLong(); chunks never accessed have no entry.
     */
    private final Map<Long, Deposit> deposits = new HashMap<>();

    public static SavedData.Factory<OreDepositSavedData> factory() {
        return new SavedData.Factory<>(OreDepositSavedData::new, OreDepositSavedData::load);
    }

    public static OreDepositSavedData get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(factory(), ID);
    }

    /** Fetches a chunk's deposit, seeding it from {@link OreConcentration} on first access. */
    public Deposit getOrCreate(ServerLevel level, ChunkPos pos) {
        // A stored entry always wins over a fresh roll, so mined amounts persist.
        Deposit existing = deposits.get(pos.toLong());
        if (existing != null) return existing;
        OreConcentration.Concentrations rolled = OreConcentration.roll(level.getSeed(), pos);
        Deposit created = new Deposit(rolled.iron(), rolled.gold(), rolled.lapis(), rolled.redstone(),
                false, false, false, false);
        // Marks dirty even without mining, so the seeded values are saved and stay fixed for this
        // chunk.
        deposits.put(pos.toLong(), created);
        setDirty();
        return created;
    }

    /** Depletes an ore in a chunk by {@code amount} (never below zero). */
    public void harvest(ServerLevel level, ChunkPos pos, OreType type, int amount) {
        Deposit current = getOrCreate(level, pos);
        // Clamped at zero, so over-harvesting an ore leaves 0 rather than a negative amount.
        int newAmount = Math.max(0, current.get(type) - amount);
        deposits.put(pos.toLong(), current.withAmount(type, newAmount));
        setDirty();
    }

    /** Sets an absolute remaining amount for an ore in a chunk. */
    public void setRemaining(ServerLevel level, ChunkPos pos, OreType type, int remaining) {
        Deposit current = getOrCreate(level, pos);
        // Stores the value as given, without the zero floor or maxFor cap the other mutators
        // apply.
        deposits.put(pos.toLong(), current.withAmount(type, remaining));
        setDirty();
    }

    /** Regenerates an ore in a chunk by {@code amount}, capped at the type's maximum. */
    public void replenish(ServerLevel level, ChunkPos pos, OreType type, int amount) {
        Deposit current = getOrCreate(level, pos);
        int cap = OreConcentration.maxFor(type);
        // Example: gold at 38 replenished by 5 becomes min(40, 43) = 40.
        int newAmount = Math.min(cap, current.get(type) + amount);
        deposits.put(pos.toLong(), current.withAmount(type, newAmount));
        setDirty();
    }

    /** One-shot: a depleted ore flips to "assaini" (purified) the first time it runs out. */
    public void markAssainiIfDepleted(ServerLevel level, ChunkPos pos, OreType type) {
        Deposit current = getOrCreate(level, pos);
        // Sets the flag only on the first depletion, and only writes and dirties when it actually
        // changes.
        if (current.get(type) <= 0 && !current.isAssaini(type)) {
            deposits.put(pos.toLong(), current.withAssaini(type));
            setDirty();
        }
    }

    /** Whether the chunk has been globally purified (all four ores assainis). */
    public boolean isPurified(ChunkPos pos) {
        // Reads without seeding, so a chunk never touched reports false instead of being rolled.
        Deposit d = deposits.get(pos.toLong());
        return d != null && d.purified();
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        deposits.forEach((chunkLong, deposit) -> {
            CompoundTag entry = new CompoundTag();
            entry.putLong("Chunk", chunkLong);
            entry.putInt("Iron", deposit.iron());
            entry.putInt("Gold", deposit.gold());
            entry.putInt("Lapis", deposit.lapis());
            entry.putInt("Redstone", deposit.redstone());
            entry.putBoolean("AssainiIron", deposit.assainiIron());
            entry.putBoolean("AssainiGold", deposit.assainiGold());
            entry.putBoolean("AssainiLapis", deposit.assainiLapis());
            entry.putBoolean("AssainiRedstone", deposit.assainiRedstone());
            list.add(entry);
        });
        tag.put("Deposits", list);
        return tag;
    }

    private static OreDepositSavedData load(CompoundTag tag, HolderLookup.Provider registries) {
        OreDepositSavedData data = new OreDepositSavedData();
        // TAG_COMPOUND selects compound entries; on an absent list the loop simply runs zero times.
        ListTag list = tag.getList("Deposits", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            // Keys absent from an entry read as 0 or false.
            Deposit deposit = new Deposit(
                    entry.getInt("Iron"), entry.getInt("Gold"), entry.getInt("Lapis"), entry.getInt("Redstone"),
                    entry.getBoolean("AssainiIron"), entry.getBoolean("AssainiGold"),
                    entry.getBoolean("AssainiLapis"), entry.getBoolean("AssainiRedstone"));
            data.deposits.put(entry.getLong("Chunk"), deposit);
        }
        return data;
    }
}
