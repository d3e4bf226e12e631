/*
 * Entry point of the mod. The constructor attaches every deferred registry and two lifecycle
 * listeners to the mod bus, and registers this instance on the NeoForge game bus so its annotated
 * handlers receive right-click and command-registration events. Common setup teaches the vanilla
 * empty flower pot to accept ORCHIDEE_FLEUR. The /belrotia command tree sends its subcommands to
 * private handlers. These hand out a test kit, read or overwrite the OreDepositSavedData values of
 * the player's current chunk, flip WorldgenSpawnTracker, or place the noyau_des_anciens configured
 * feature at the player's feet.
 */
package com.belrotia;

import com.belrotia.block.PottedOrchideeBlock;
import com.belrotia.block.entity.AlembicBlockEntity;
import com.belrotia.init.BelrotiaModBlockEntities;
import com.belrotia.init.BelrotiaModBlocks;
import com.belrotia.init.BelrotiaModFeatures;
import com.belrotia.init.BelrotiaModFluidTypes;
import com.belrotia.init.BelrotiaModFluids;
import com.belrotia.init.BelrotiaModFoliagePlacerTypes;
import com.belrotia.init.BelrotiaModItems;
import com.belrotia.init.BelrotiaModParticles;
import com.belrotia.init.BelrotiaModTabs;
import com.belrotia.init.BelrotiaModTrunkPlacerTypes;
import com.belrotia.worldgen.OreDepositSavedData;
import com.belrotia.worldgen.WorldgenSpawnTracker;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("belrotia")
public class BelrotiaMod {
    public static final Logger LOGGER = LogManager.getLogger(BelrotiaMod.class);
    public static final String MODID = "belrotia";

    public BelrotiaMod(IEventBus modEventBus) {
        NeoForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::registerCapabilities);
        modEventBus.addListener(this::commonSetup);

        // Each DeferredRegister has to be attached here, during construction and before the
        // registry events fire; a register left unattached would never fill its holders, and every
        // later .get() on them would fail.
        BelrotiaModBlocks.REGISTRY.register(modEventBus);
        BelrotiaModItems.REGISTRY.register(modEventBus);
        BelrotiaModTabs.REGISTRY.register(modEventBus);
        BelrotiaModFluids.REGISTRY.register(modEventBus);
        BelrotiaModFluidTypes.REGISTRY.register(modEventBus);
        BelrotiaModBlockEntities.REGISTRY.register(modEventBus);
        BelrotiaModFoliagePlacerTypes.REGISTRY.register(modEventBus);
        BelrotiaModTrunkPlacerTypes.REGISTRY.register(modEventBus);
        BelrotiaModFeatures.REGISTRY.register(modEventBus);
        BelrotiaModParticles.REGISTRY.register(modEventBus);
    }

    /**
     * Both capabilities ignore the side argument, so every face, and a null side, get the same
     * handler. The casts rely on these providers being registered only for the ALEMBIC block
     * entity type.
     */
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                BelrotiaModBlockEntities.ALEMBIC.get(),
                (be, side) -> ((AlembicBlockEntity) be).getItemHandler()
        );
        event.registerBlockEntity(
                Capabilities.FluidHandler.BLOCK,
                BelrotiaModBlockEntities.ALEMBIC.get(),
                (be, side) -> ((AlembicBlockEntity) be).getFluidHandler()
        );
    }

    /**
     * Acts only on the server, only when the held stack is ORCHIDEE_FLEUR, and only on the empty
     * vanilla pot, not on an already filled one. The event is never cancelled, so the normal pot
     * interaction still runs after the facing has been recorded.
     */
    @SubscribeEvent
    public void onRightClickFlowerPot(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().isClientSide()) return;
        if (!event.getItemStack().is(BelrotiaModItems.ORCHIDEE_FLEUR.get())) return;
        if (!event.getLevel().getBlockState(event.getPos()).is(Blocks.FLOWER_POT)) return;
        // The stored direction is the opposite of where the player looks, i.e. the side facing
        // back toward the player.
        PottedOrchideeBlock.rememberPlacement(event.getPos(), event.getEntity().getDirection().getOpposite());
    }

    /**
     * enqueueWork defers the call to the main thread, because addPlant changes the vanilla pot's
     * shared plant map and common setup runs in parallel. The key is the registry id of the
     * ORCHIDEE_FLEUR block, and POTTED_ORCHIDEE is given as a supplier.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            FlowerPotBlock pot = (FlowerPotBlock) Blocks.FLOWER_POT;
            pot.addPlant(
                    BuiltInRegistries.BLOCK.getKey(BelrotiaModBlocks.ORCHIDEE_FLEUR.get()),
                    () -> BelrotiaModBlocks.POTTED_ORCHIDEE.get()
            );
        });
    }

    /**
     * The permission check sits on the root literal, so every subcommand needs gamemaster level.
     * The four ore literals come from chunkOreLiteral; each maps a command word to one OreType.
     */
    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.literal("belrotia")
                        .requires(src -> src.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .then(Commands.literal("kit").executes(this::giveKit))
                        .then(Commands.literal("read").executes(this::readChunk))
                        .then(chunkOreLiteral("fer", OreDepositSavedData.OreType.IRON))
                        .then(chunkOreLiteral("or", OreDepositSavedData.OreType.GOLD))
                        .then(chunkOreLiteral("lapis", OreDepositSavedData.OreType.LAPIS))
                        .then(chunkOreLiteral("redstone", OreDepositSavedData.OreType.REDSTONE))
                        .then(Commands.literal("find").executes(this::toggleWorldgenTracking))
                        .then(Commands.literal("cratere").executes(this::spawnCratere))
        );
    }

    /**
     * getPlayerOrException makes the command fail when run from a non-player source such as the
     * console. Each registered item comes as one stack at its own max size, so an unstackable item
     * gives 1 and a normal item 64. The helper drops on the ground whatever does not fit in the
     * inventory. Four vanilla materials follow at 64 each.
     */
    private int giveKit(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        BelrotiaModItems.REGISTRY.getEntries().forEach(holder -> {
            ItemStack stack = new ItemStack(holder.get());
            stack.setCount(stack.getMaxStackSize());
            ItemHandlerHelper.giveItemToPlayer(player, stack);
        });
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.GLASS, 64));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.COPPER_INGOT, 64));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.OAK_PLANKS, 64));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.BONE_MEAL, 64));
        ctx.getSource().sendSuccess(() -> Component.literal("BelroTia: kit de test donné."), false);
        return 1;
    }

    private int readChunk(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        ServerLevel level = ctx.getSource().getLevel();
        ChunkPos chunk = new ChunkPos(player.blockPosition());
        // getOrCreate is used rather than a plain lookup, so reading a chunk with no entry still
        // yields a Deposit to display.
        OreDepositSavedData.Deposit deposit = OreDepositSavedData.get(level).getOrCreate(level, chunk);

        String msg = "BelroTia: chunk " + chunk + "\n"
                + " Fer: " + deposit.iron() + (deposit.assainiIron() ? " (assaini)" : "") + "\n"
                + " Or: " + deposit.gold() + (deposit.assainiGold() ? " (assaini)" : "") + "\n"
                + " Lapis: " + deposit.lapis() + (deposit.assainiLapis() ? " (assaini)" : "") + "\n"
                + " Redstone: " + deposit.redstone() + (deposit.assainiRedstone() ? " (assaini)" : "") + "\n"
                + " Chunk purifié : " + (deposit.purified() ? "oui" : "non");
        ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
        return 1;
    }

    /**
     * Needs no player, so it also works from the console. The tracker's state is global, not per
     * player, and the message reports the value toggle returned after the flip.
     */
    private int toggleWorldgenTracking(CommandContext<CommandSourceStack> ctx) {
        boolean nowActive = WorldgenSpawnTracker.toggle();
        ctx.getSource().sendSuccess(() -> Component.literal(
                "BelroTia: notifications de génération sauvage (plantes rares + Noyau) "
                        + (nowActive ? "activées." : "désactivées.")), false);
        return 1;
    }

    /**
     * Both lookups throw if the feature is missing from the level's registry. A false result from
     * place, for example when the ground around the player is rejected, is only reported as a
     * message, and the command still returns 1.
     */
    private int spawnCratere(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        ServerLevel level = ctx.getSource().getLevel();
        ResourceKey<ConfiguredFeature<?, ?>> key = ResourceKey.create(
                Registries.CONFIGURED_FEATURE,
                ResourceLocation.fromNamespaceAndPath(BelrotiaMod.MODID, "noyau_des_anciens"));
        Holder<ConfiguredFeature<?, ?>> holder = level.registryAccess()
                .registryOrThrow(Registries.CONFIGURED_FEATURE)
                .getHolderOrThrow(key);
        boolean placed = holder.value().place(
                level, level.getChunkSource().getGenerator(), level.getRandom(), player.blockPosition());
        ctx.getSource().sendSuccess(() -> Component.literal(placed
                ? "BelroTia: cratère généré."
                : "BelroTia: échec (sol invalide autour de vous ?)."), false);
        return 1;
    }

    /**
     * Builds "<name> <valeur>" under the root. integer(0) rejects negative values while the
     * command is parsed, and there is no upper bound. For example, "/belrotia fer 12" sets the
     * IRON value of the player's current chunk to 12 and echoes "fer ... fixé à 12".
     */
    private static LiteralArgumentBuilder<CommandSourceStack> chunkOreLiteral(String name, OreDepositSavedData.OreType type) {
        return Commands.literal(name)
                .then(Commands.argument("valeur", IntegerArgumentType.integer(0))
                        .executes(ctx -> {
                            int valeur = IntegerArgumentType.getInteger(ctx, "valeur");
                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                            ServerLevel level = ctx.getSource().getLevel();
                            ChunkPos chunk = new ChunkPos(player.blockPosition());
                            OreDepositSavedData.get(level).setRemaining(level, chunk, type, valeur);
                            ctx.getSource().sendSuccess(() -> Component.literal(
                                    "BelroTia: " + name + " du chunk " + chunk + " fixé à " + valeur), false);
                            return 1;
                        }));
    }
}
