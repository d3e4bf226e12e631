package com.belrotia.block.entity;

import com.belrotia.block.AlembicAsh;
import com.belrotia.block.AlembicBlock;
import com.belrotia.block.AlembicFluid;
import com.belrotia.block.AlembicMetal;
import com.belrotia.init.BelrotiaModBlockEntities;
import com.belrotia.init.BelrotiaModFluids;
import com.belrotia.init.BelrotiaModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Logique de l'Alambic. Toutes les conversions exigent une source de chaleur
 * (feu de camp allumé adjacent) et un cycle de 100 ticks.
 *
 * Convertisseurs :
 *  - 3 Citrons → +1 niveau de Jus de citron.
 *  - Jus de citron → Acide citrique (niveau conservé).
 *  - 3 cendres métalliques + 1 niveau d'Acide → pépites du métal.
 *  - 1 Culture d'Aspergillus → +1 niveau d'Acide citrique.
 */
public class AlembicBlockEntity extends BlockEntity {

    public static final int MAX_LEVEL = 9;
    private static final int TANK_MAX_LEVEL = 3; // niveau 3 = plein
    private static final int CONVERT_DURATION = 100; // ticks (~5 s)
    private static final int ASH_PER_CYCLE = 3;      // cendres métalliques consommées par cycle de pépites
    private static final int ESSENCE_PER_CYCLE = 1;  // Essences de Culture produites par cycle
    private static final int CITRON_PER_CYCLE = 3;   // Citrons consommés par niveau de Jus
    private static final int NUGGET_YIELD_HIGH = 3;  // pépites par cycle pour fer/or
    private static final int NUGGET_YIELD_LOW = 1;   // pépites par cycle pour redstone/lapis
    private static final int SIMMER_PARTICLE_INTERVAL = 10; // 1 souffle / 0,5 s (visible)

    @Nullable private AlembicFluid tankFluid = null;
    private int tankLevel = 0;

    @Nullable private AlembicAsh ashType = null;
    private int ashLevel = 0;

    /** Métal accumulé sous forme de pépites. */
    @Nullable private AlembicMetal nuggetMetal = null;
    private int nuggetLevel = 0;

    private int progress = 0;

    /** Stockage solide : slot 0 = cendres (insertion et extraction), slot 1 = pépites (extraction). */
    private final IItemHandler itemHandler = new IItemHandler() {
        @Override public int getSlots() { return 2; }
        @Override public ItemStack getStackInSlot(int slot) {
            if (slot == 0) {
                // Level > 0 implies the matching type is set. The switch in itemForAsh and
                // nuggetItemFor would throw on a null type, so the level check must come first.
                return ashLevel == 0 ? ItemStack.EMPTY : new ItemStack(itemForAsh(ashType), ashLevel);
            } else {
                return nuggetLevel == 0 ? ItemStack.EMPTY : new ItemStack(nuggetItemFor(nuggetMetal), nuggetLevel);
            }
        }
        // Returns the remainder that was not inserted. Example: 7 iron ash held, offered 5 more,
        // inserts 2 and returns a stack of 3. A different ash type is refused while the slot is
        // non-empty.
        @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            if (slot != 0 || stack.isEmpty()) return stack;
            AlembicAsh type = ashTypeFor(stack.getItem());
            if (type == null) return stack;
            if (ashLevel > 0 && ashType != type) return stack; // pas de mélange de types
            int toInsert = Math.min(MAX_LEVEL - ashLevel, stack.getCount());
            if (toInsert <= 0) return stack;
            if (!simulate) {
                ashType = type;
                ashLevel += toInsert;
                markUpdated();
            }
            return toInsert == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - toInsert);
        }
        @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
            if (amount <= 0) return ItemStack.EMPTY;
            if (slot == 0 && ashLevel > 0) {
                int taken = Math.min(amount, ashLevel);
                // A fresh stack is built from the counters. Changing the returned stack has no
                // effect on the stored contents.
                ItemStack result = new ItemStack(itemForAsh(ashType), taken);
                if (!simulate) {
                    ashLevel -= taken;
                    // Clearing the type at 0 lets a different ash type be inserted next.
                    if (ashLevel == 0) ashType = null;
                    markUpdated();
                }
                return result;
            } else if (slot == 1 && nuggetLevel > 0) {
                int taken = Math.min(amount, nuggetLevel);
                ItemStack result = new ItemStack(nuggetItemFor(nuggetMetal), taken);
                if (!simulate) {
                    nuggetLevel -= taken;
                    if (nuggetLevel == 0) nuggetMetal = null;
                    markUpdated();
                }
                return result;
            }
            return ItemStack.EMPTY;
        }
        @Override public int getSlotLimit(int slot) { return MAX_LEVEL; }
        @Override public boolean isItemValid(int slot, ItemStack stack) {
            return slot == 0 && ashTypeFor(stack.getItem()) != null;
        }
    };

    /** Vue automation : slot 0 (cendres) insert-only, pas d'extraction. */
    private final IItemHandler automationHandler = new IItemHandler() {
        @Override public int getSlots() { return itemHandler.getSlots(); }
        @Override public ItemStack getStackInSlot(int slot) { return itemHandler.getStackInSlot(slot); }
        @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            return itemHandler.insertItem(slot, stack, simulate);
        }
        @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // Slot 0 returns empty here. Only direct calls such as tryExtractSolid can take ash
            // out.
            return slot == 0 ? ItemStack.EMPTY : itemHandler.extractItem(slot, amount, simulate);
        }
        @Override public int getSlotLimit(int slot) { return itemHandler.getSlotLimit(slot); }
        @Override public boolean isItemValid(int slot, ItemStack stack) { return itemHandler.isItemValid(slot, stack); }
    };

    private final IFluidHandler fluidHandler = new IFluidHandler() {
        @Override public int getTanks() { return 1; }

        @Override public FluidStack getFluidInTank(int tank) {
            return tankFluid == null ? FluidStack.EMPTY : new FluidStack(fluidFor(tankFluid), tankLevel * FluidType.BUCKET_VOLUME);
        }

        @Override public int getTankCapacity(int tank) { return TANK_MAX_LEVEL * FluidType.BUCKET_VOLUME; }

        @Override public boolean isFluidValid(int tank, FluidStack stack) {
            AlembicFluid type = alembicFluidFor(stack.getFluid());
            return type != null && (tankFluid == null || tankFluid == type);
        }

        // One level equals 1000 mB, and amounts are rounded down. Example: offering 1500 mB at
        // level 1 accepts 1 level and returns 1000. Less than 1000 mB is refused. A different
        // fluid already in the tank refuses the whole fill.
        @Override public int fill(FluidStack resource, FluidAction action) {
            AlembicFluid type = alembicFluidFor(resource.getFluid());
            if (type == null || (tankFluid != null && tankFluid != type)) return 0;
            int levels = Math.min(resource.getAmount() / FluidType.BUCKET_VOLUME, TANK_MAX_LEVEL - tankLevel);
            if (levels <= 0) return 0;
            if (action.execute()) {
                tankFluid = type;
                tankLevel += levels;
                // The block-state change carries the level and colour to the client, so no
                // separate markUpdated is needed here.
                syncBlockState();
                setChanged();
            }
            return levels * FluidType.BUCKET_VOLUME;
        }

        @Override public FluidStack drain(FluidStack resource, FluidAction action) {
            AlembicFluid type = alembicFluidFor(resource.getFluid());
            if (type == null || tankFluid != type) return FluidStack.EMPTY;
            return drainLevels(resource.getAmount(), action);
        }

        @Override public FluidStack drain(int maxDrain, FluidAction action) {
            return tankFluid == null ? FluidStack.EMPTY : drainLevels(maxDrain, action);
        }

        // Like fill, this drains only whole levels. A request for 2500 mB at level 3 removes 2
        // levels and returns 2000 mB.
        private FluidStack drainLevels(int maxDrain, FluidAction action) {
            int levels = Math.min(maxDrain / FluidType.BUCKET_VOLUME, tankLevel);
            if (levels <= 0) return FluidStack.EMPTY;
            Fluid drained = fluidFor(tankFluid);
            if (action.execute()) {
                tankLevel -= levels;
                if (tankLevel <= 0) { tankLevel = 0; tankFluid = null; }
                syncBlockState();
                setChanged();
            }
            return new FluidStack(drained, levels * FluidType.BUCKET_VOLUME);
        }
    };

    /** Mapping fluide de bloc → fluide NeoForge. */
    private static Fluid fluidFor(AlembicFluid type) {
        // Any value other than juice maps to acid. This relies on AlembicFluid having only these
        // two cases here.
        return type == AlembicFluid.JUS_DE_CITRON
                ? BelrotiaModFluids.JUS_DE_CITRON.get()
                : BelrotiaModFluids.ACIDE_CITRIQUE.get();
    }

    /** Mapping fluide NeoForge → fluide de bloc (null si inconnu). */
    @Nullable
    private static AlembicFluid alembicFluidFor(Fluid fluid) {
        if (fluid == BelrotiaModFluids.JUS_DE_CITRON.get()) return AlembicFluid.JUS_DE_CITRON;
        if (fluid == BelrotiaModFluids.ACIDE_CITRIQUE.get()) return AlembicFluid.ACIDE_CITRIQUE;
        return null;
    }

    public AlembicBlockEntity(BlockPos pos, BlockState state) {
        super(BelrotiaModBlockEntities.ALEMBIC.get(), pos, state);
    }

    /** Handlers exposés à l'automatisation. */
    public IItemHandler getItemHandler() { return automationHandler; }
    public IFluidHandler getFluidHandler() { return fluidHandler; }

    /** Signale un changement de contenu pour la synchro client (rendu du jus). */
    private void markUpdated() {
        // Content changes that don't alter the block state (ash, nuggets) still need this explicit
        // block update to reach the client.
        setChanged();
        if (level != null && !level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Nullable
    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * The full save data is sent so the client renderer sees the same levels and types as the
     * server.
     */
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }

    // --- accesseurs rendu ---

    @Nullable public AlembicFluid getTankFluid() { return tankFluid; }
    public int getTankLevel() { return tankLevel; }
    @Nullable public AlembicAsh getAshType() { return ashType; }
    public int getAshLevel() { return ashLevel; }
    @Nullable public AlembicMetal getNuggetMetal() { return nuggetMetal; }
    public int getNuggetLevel() { return nuggetLevel; }

    /** Type de cendre qu'un item représente, ou null. */
    @Nullable
    public static AlembicAsh ashTypeFor(Item item) {
        if (item == BelrotiaModItems.CENDRE_FEREUSE.get()) return AlembicAsh.FER;
        if (item == BelrotiaModItems.CENDRE_GOLD.get()) return AlembicAsh.OR;
        if (item == BelrotiaModItems.CENDRE_RED.get()) return AlembicAsh.REDSTONE;
        if (item == BelrotiaModItems.CENDRE_BLUE.get()) return AlembicAsh.LAPIS;
        if (item == BelrotiaModItems.CULTURE_ASPERGILLUS.get()) return AlembicAsh.CULTURE_ASPERGILLUS;
        if (item == BelrotiaModItems.CITRON.get()) return AlembicAsh.CITRON;
        return null;
    }

    public static Item itemForAsh(AlembicAsh type) {
        return switch (type) {
            case FER -> BelrotiaModItems.CENDRE_FEREUSE.get();
            case OR -> BelrotiaModItems.CENDRE_GOLD.get();
            case REDSTONE -> BelrotiaModItems.CENDRE_RED.get();
            case LAPIS -> BelrotiaModItems.CENDRE_BLUE.get();
            case CULTURE_ASPERGILLUS -> BelrotiaModItems.CULTURE_ASPERGILLUS.get();
            case CITRON -> BelrotiaModItems.CITRON.get();
        };
    }

    /** Item de pépite produit pour un métal. */
    public static Item nuggetItemFor(AlembicMetal metal) {
        return switch (metal) {
            case FER -> Items.IRON_NUGGET;
            case OR -> Items.GOLD_NUGGET;
            case REDSTONE -> Items.REDSTONE;
            case LAPIS -> Items.LAPIS_LAZULI;
        };
    }

    /** L'item est-il un récipient (seau ou fiole) à manipuler ? */
    public static boolean isContainerItem(ItemStack stack) {
        Item item = stack.getItem();
        return item == BelrotiaModItems.JUS_DE_CITRON_BUCKET.get()
                || item == BelrotiaModItems.ACIDE_CITRIQUE_BUCKET.get()
                || item == BelrotiaModItems.JUS_DE_CITRON_BOUTEILLE.get()
                || item == BelrotiaModItems.ACIDE_CITRIQUE.get()
                || item == Items.BUCKET
                || item == Items.GLASS_BOTTLE;
    }

    /** True si l'item est un seau ATTENDU (vide ou un des deux fluides). */
    public static boolean isBucketItem(Item item) {
        // A full juice or acid bucket, or an empty bucket. Bottles are not included.
        return item == Items.BUCKET || fluidForBucket(item) != null;
    }

    /** Seau plein → fluide ; null si pas un seau plein. */
    @Nullable
    private static AlembicFluid fluidForBucket(Item item) {
        if (item == BelrotiaModItems.JUS_DE_CITRON_BUCKET.get()) return AlembicFluid.JUS_DE_CITRON;
        if (item == BelrotiaModItems.ACIDE_CITRIQUE_BUCKET.get()) return AlembicFluid.ACIDE_CITRIQUE;
        return null;
    }

    /** Fiole → fluide ; null si pas une de nos fioles. */
    @Nullable
    private static AlembicFluid fluidForVial(Item item) {
        if (item == BelrotiaModItems.JUS_DE_CITRON_BOUTEILLE.get()) return AlembicFluid.JUS_DE_CITRON;
        if (item == BelrotiaModItems.ACIDE_CITRIQUE.get()) return AlembicFluid.ACIDE_CITRIQUE;
        return null;
    }

    private static Item bucketItemFor(AlembicFluid fluid) {
        return fluid == AlembicFluid.JUS_DE_CITRON ? BelrotiaModItems.JUS_DE_CITRON_BUCKET.get() : BelrotiaModItems.ACIDE_CITRIQUE_BUCKET.get();
    }

    private static Item vialItemFor(AlembicFluid fluid) {
        return fluid == AlembicFluid.JUS_DE_CITRON ? BelrotiaModItems.JUS_DE_CITRON_BOUTEILLE.get() : BelrotiaModItems.ACIDE_CITRIQUE.get();
    }

    /**
     * Pur : calcule l'item porté RÉSULTANT d'une action de récipient (insérer le
     * récipient {@code held}) ou null si non autorisé. Ne MODIFIE PAS l'état ; le
     * commit applique l'état seulement si la consommation a réussi.
     * Seau plein : seulement si le stock est vide ; seau vide : exige le stock plein ;
     * fiole : 1 seul niveau.
     */
    @Nullable
    public static Item computeContainerResult(Item heldItem, @Nullable AlembicFluid currentFluid, int currentLevel) {
        AlembicFluid offeredBucket = fluidForBucket(heldItem);
        if (offeredBucket != null) {
            return currentFluid == null ? Items.BUCKET : null; // accepte que si stock vide
        }
        AlembicFluid offeredVial = fluidForVial(heldItem);
        if (offeredVial != null) {
            // A bottle into an empty tank always succeeds, and sets that fluid at level 1.
            return (currentFluid == null || (currentFluid == offeredVial && currentLevel < TANK_MAX_LEVEL))
                    ? Items.GLASS_BOTTLE : null; // stock vide, ou MÊME couleur et niveau<max
        }
        if (heldItem == Items.BUCKET) {
            return (currentFluid != null && currentLevel == TANK_MAX_LEVEL)
                    ? bucketItemFor(currentFluid) : null; // seau plein seulement à plein
        }
        if (heldItem == Items.GLASS_BOTTLE) {
            return (currentFluid != null && currentLevel >= 1)
                    ? vialItemFor(currentFluid) : null;
        }
        return null;
    }

    /**
     * Applique l'état APRÈS que l'item a été consommé/rendu avec succès (le handler
     * a validé via {@link #computeContainerResult}). Suppose l'action pré-validée.
     */
    public void commitContainerAction(Item heldItem) {
        AlembicFluid offeredBucket = fluidForBucket(heldItem);
        if (offeredBucket != null) {
            tankFluid = offeredBucket;
            tankLevel = TANK_MAX_LEVEL;
        } else {
            AlembicFluid offeredVial = fluidForVial(heldItem);
            if (offeredVial != null) {
                tankFluid = offeredVial;
                tankLevel += 1;
            } else if (heldItem == Items.BUCKET) {
                tankFluid = null;
                tankLevel = 0;
            } else if (heldItem == Items.GLASS_BOTTLE) {
                // Taking from level 1 empties the tank and clears the fluid type.
                tankLevel -= 1;
                if (tankLevel <= 0) { tankLevel = 0; tankFluid = null; }
            }
        }
        syncBlockState();
        setChanged();
    }

    /** Pousse le niveau + la couleur du fluide dans l'état du bloc (rendu client). */
    private void syncBlockState() {
        if (level == null) return;
        BlockState current = getBlockState();
        // The FLUID property must always hold a value. An empty tank reports juice at level 0.
        AlembicFluid renderedFluid = tankFluid == null ? AlembicFluid.JUS_DE_CITRON : tankFluid;
        BlockState updated = current
                .setValue(AlembicBlock.LEVEL, tankLevel)
                .setValue(AlembicBlock.FLUID, renderedFluid);
        // setBlock is skipped when nothing changed, which avoids redundant block updates every
        // time this is called.
        if (!updated.equals(current)) {
            level.setBlock(worldPosition, updated, Block.UPDATE_ALL);
        }
    }

    /** Insère 1 cendre dans le slot ; true si elle a été acceptée. */
    public boolean tryInsertAsh(ItemStack stack) {
        // Inserts one item from a copy. The caller's stack is left as is and must be shrunk by the
        // caller when this returns true.
        return itemHandler.insertItem(0, stack.copyWithCount(1), false).isEmpty();
    }

    /** Retire 1 objet solide (d'abord nugget, puis cendre) ; null si rien. */
    @Nullable
    public ItemStack tryExtractSolid() {
        // Nuggets are always taken before ash, so a player hand-extracting empties the output
        // first.
        ItemStack nugget = tryExtractNugget();
        if (nugget != null) return nugget;
        ItemStack ash = itemHandler.extractItem(0, 1, false);
        return ash.isEmpty() ? null : ash;
    }

    /** Retire 1 pépite si y'en a ; null sinon. */
    @Nullable
    public ItemStack tryExtractNugget() {
        ItemStack nugget = itemHandler.extractItem(1, 1, false);
        return nugget.isEmpty() ? null : nugget;
    }

    /** Chauffe = feu de camp ALLUMÉ adjacent (dessous ou sur un côté). */
    private boolean campfireNearby() {
        // Only below and the four horizontal sides are checked. A campfire above does not heat the
        // alembic.
        if (level == null) return false;
        // Cherche un feu de camp allumé adjacent (sous, devant, derrière, gauche, droite).
        BlockPos[] candidates = {
            worldPosition.below(),
            worldPosition.north(), worldPosition.south(),
            worldPosition.east(), worldPosition.west()
        };
        for (BlockPos pos : candidates) {
            BlockState state = level.getBlockState(pos);
            // The block type is checked before reading LIT, because the property only exists on
            // campfire states.
            if (state.getBlock() instanceof CampfireBlock
                    && state.getValue(CampfireBlock.LIT)) {
                return true;
            }
        }
        return false;
    }

    // Recette : Jus de citron + chaleur → Acide citrique (niveau conservé).
    private boolean recipeJusToAcideEligible() {
        return tankFluid == AlembicFluid.JUS_DE_CITRON;
    }

    // Recette : 3 cendres métalliques + Acide citrique + chaleur → pépites du métal, Acide -1 niveau.
    private boolean recipeCendreToNuggetEligible() {
        if (tankFluid != AlembicFluid.ACIDE_CITRIQUE) return false;
        if (ashType == null || !ashType.isMetal() || ashLevel < ASH_PER_CYCLE) return false;
        AlembicMetal metal = ashType.asMetal();
        int yield = nuggetYieldFor(metal);
        // The nugget slot holds one metal and never exceeds MAX_LEVEL. Example: 7 iron nuggets
        // plus a yield of 3 would make 10, so the recipe is blocked until some nuggets are
        // extracted.
        return nuggetLevel == 0 || (nuggetMetal == metal && nuggetLevel + yield <= MAX_LEVEL);
    }

    /** 3 pour fer/or, 1 pour les autres. */
    private static int nuggetYieldFor(AlembicMetal metal) {
        // Iron and gold give 3 per cycle. Redstone and lapis give 1, so they need more cycles for
        // the same ash.
        return (metal == AlembicMetal.FER || metal == AlembicMetal.OR) ? NUGGET_YIELD_HIGH : NUGGET_YIELD_LOW;
    }

    // Recette : 1 Culture Aspergillus + chaleur → +1 niveau d'Acide citrique.
    private boolean recipeCultureToEssenceEligible() {
        // Juice in the tank blocks the culture. The juice→acid recipe converts it first, after
        // which the culture can top up the acid.
        if (ashType != AlembicAsh.CULTURE_ASPERGILLUS || ashLevel < 1) return false;
        // Réservoir vide ou déjà de l'acide à niveau < max.
        return tankFluid == null
                || (tankFluid == AlembicFluid.ACIDE_CITRIQUE && tankLevel < TANK_MAX_LEVEL);
    }

    // Recette : 3 Citrons + chaleur → +1 niveau de Jus de citron (le citron = cendre, le jus = fluide).
    private boolean recipeCitronToJusEligible() {
        // Citrons share the solid slot with metal ash, so a slot holding another type never feeds
        // this recipe.
        if (ashType != AlembicAsh.CITRON || ashLevel < CITRON_PER_CYCLE) return false;
        // Le jus s'accumule jusqu'à niveau max : réactif vide ou déjà du jus à niveau < max.
        return tankFluid == null
                || (tankFluid == AlembicFluid.JUS_DE_CITRON && tankLevel < TANK_MAX_LEVEL);
    }

    private boolean canProcess() {
        if (!campfireNearby()) return false;
        return recipeCitronToJusEligible()
                || recipeJusToAcideEligible()
                || recipeCendreToNuggetEligible()
                || recipeCultureToEssenceEligible()
                ;
    }

    /**
     * Applique le résultat de la première recette éligible une fois le cycle écoulé.
     */
    private void applyConversion() {
        // Order matters. Citron→juice is tried before juice→acid, so juice keeps building while
        // there are at least 3 citrons and the tank is below 3. Example: 6 citrons and an empty
        // tank give juice 1, then juice 2, then (citrons gone) acid 2 on the third cycle.
        if (recipeCitronToJusEligible()) {
            ashLevel -= CITRON_PER_CYCLE;
            if (ashLevel == 0) ashType = null;
            tankFluid = AlembicFluid.JUS_DE_CITRON;
            tankLevel += 1;
            syncBlockState();
            markUpdated(); // synchro client immédiate → jus qui monte par paliers
        } else if (recipeJusToAcideEligible()) {
            tankFluid = AlembicFluid.ACIDE_CITRIQUE; // niveau conservé
            syncBlockState();
        } else if (recipeCendreToNuggetEligible()) {
            AlembicMetal producedMetal = ashType.asMetal();
            ashLevel -= ASH_PER_CYCLE;
            if (ashLevel == 0) ashType = null;
            tankLevel -= 1;
            // Dropping to 0 clears the fluid type, so the tank can then accept either fluid again.
            if (tankLevel <= 0) { tankLevel = 0; tankFluid = null; }
            nuggetMetal = producedMetal;
            nuggetLevel += nuggetYieldFor(producedMetal);
            syncBlockState();
            markUpdated(); // synchro client immédiate → jauges qui tombent par paliers
        } else if (recipeCultureToEssenceEligible()) {
            ashLevel -= 1;
            if (ashLevel == 0) ashType = null;
            tankFluid = AlembicFluid.ACIDE_CITRIQUE;
            tankLevel += ESSENCE_PER_CYCLE;
            syncBlockState();
            markUpdated(); // synchro client immédiate → fluide qui monte par paliers
        }
    }

    /**
     * Runs every server tick. Progress only advances while some recipe is eligible and a lit
     * campfire is adjacent. Losing either resets it to 0, so an interrupted cycle restarts from
     * scratch. Particles fire at progress 0, 10, 20 … 90, which is ten puffs per 100-tick cycle.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, AlembicBlockEntity be) {
        if (be.canProcess()) {
            // Souffles visibles tant que la cuisson tourne.
            if (be.progress % SIMMER_PARTICLE_INTERVAL == 0) {
                be.spawnSimmerParticles(level, pos);
            }
            be.progress++;
            // Eligibility is checked again inside applyConversion, in the same order as
            // canProcess. The recipe applied is the first one eligible at completion, which may
            // differ from the one eligible when the cycle started.
            if (be.progress >= CONVERT_DURATION) {
                be.progress = 0;
                be.applyConversion();
                // Son de fin de cycle.
                level.playSound(null, pos, SoundEvents.BREWING_STAND_BREW, SoundSource.BLOCKS, 1.0f, 1.0f);
            }
            setChanged(level, pos, state);
        } else if (be.progress != 0) {
            be.progress = 0;
            setChanged(level, pos, state);
        }
    }

    private void spawnSimmerParticles(Level level, BlockPos pos) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        double x = pos.getX() + 0.5;
        double y = pos.getY() + 0.5;
        double z = pos.getZ() + 0.5;
        // BUBBLE_POP : "plop" qui monte du liquide.
        serverLevel.sendParticles(ParticleTypes.BUBBLE_POP, x, y, z, 3, 0.2, 0.05, 0.2, 0.01);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("Progress", progress);
        tag.putInt("TankLevel", tankLevel);
        // The fluid is stored by its serialized name and ash and metal by enum name().
        // loadAdditional must decode each with the matching method, and an empty string stands for
        // "none".
        tag.putString("TankFluid", tankFluid == null ? "" : tankFluid.getSerializedName());
        tag.putInt("AshLevel", ashLevel);
        tag.putString("AshType", ashType == null ? "" : ashType.name());
        tag.putInt("NuggetLevel", nuggetLevel);
        tag.putString("NuggetMetal", nuggetMetal == null ? "" : nuggetMetal.name());
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Missing keys read as 0 or an empty string, which leaves an empty alembic.
        progress = tag.getInt("Progress");
        tankLevel = tag.getInt("TankLevel");
        String tankName = tag.getString("TankFluid");
        // A saved name that doesn't match makes valueOf throw. Renaming an enum constant breaks
        // existing saves.
        tankFluid = tankName.isEmpty() ? null : AlembicFluid.byName(tankName);
        ashLevel = tag.getInt("AshLevel");
        String ashName = tag.getString("AshType");
        ashType = ashName.isEmpty() ? null : AlembicAsh.valueOf(ashName);
        nuggetLevel = tag.getInt("NuggetLevel");
        String nuggetName = tag.getString("NuggetMetal");
        nuggetMetal = nuggetName.isEmpty() ? null : AlembicMetal.valueOf(nuggetName);
    }
}
