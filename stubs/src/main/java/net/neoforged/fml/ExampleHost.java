// Stand-in for the host (NeoForge's loader with a Minecraft client and server): the example program
// that loads the mod, makes a flat world with an operator player, and runs the commands it reads.
package net.neoforged.fml;

import com.google.gson.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.advancements.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.material.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;

public final class ExampleHost {
    /** The ground is grass at this height; the player stands on it. */
    public static final int SURFACE_Y = 63;

    public static final Registry<ConfiguredFeature<?, ?>> CONFIGURED_FEATURES = new Registry<>(Registries.CONFIGURED_FEATURE);
    public static final Registry<Biome> BIOMES = new Registry<>(Registries.BIOME);
    public static final Biome PLAINS = biome("plains", BiomeTags.IS_OVERWORLD);
    public static final Biome OCEAN = biome("ocean", BiomeTags.IS_OVERWORLD, BiomeTags.IS_OCEAN);
    public static final Biome RIVER = biome("river", BiomeTags.IS_OVERWORLD, BiomeTags.IS_RIVER);

    /** Each creative tab's content, as the mod's listeners filled it. */
    public static final Map<net.minecraft.resources.ResourceKey<?>, BuildCreativeModeTabContentsEvent> TABS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, Set<String>> ADVANCEMENTS = new HashMap<>();
    private static IEventBus modBus;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level;
    public final ServerPlayer player;
    public final ClientLevel clientLevel;
    public final CommandSourceStack source;
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    private ExampleHost(long seed) {
        RegistryAccess registries = new RegistryAccess(Map.of(
                Registries.CONFIGURED_FEATURE.location(), CONFIGURED_FEATURES,
                Registries.BIOME.location(), BIOMES));
        Holder<Biome> plains = BIOMES.wrapAsHolder(PLAINS);
        DimensionType overworld = new DimensionType(OptionalLong.empty());
        level = new ServerLevel(server, registries, seed, new ChunkGenerator(SURFACE_Y), overworld, plains);
        player = new ServerPlayer(server, level);
        player.setPos(8.5, SURFACE_Y + 1, 8.5);
        level.addNewPlayer(player);
        source = new CommandSourceStack(player, level, 4);
        clientLevel = new ClientLevel(registries, overworld, plains);
        Minecraft.getInstance().level = clientLevel;
        ADVANCEMENTS.forEach((id, criteria) -> server.getAdvancements().add(new AdvancementHolder(id, new Advancement(criteria))));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    /** Loads the mod (once per process) and makes a new flat world with the given seed. */
    public static synchronized ExampleHost start(long seed) {
        if (modBus == null) loadMod();
        return new ExampleHost(seed);
    }

    /** Runs one command as the player; a syntax error is told to the player as Brigadier words it. */
    public void runCommand(String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            player.sendSystemMessage(Component.literal(e.getMessage()));
        }
        server.runAllTasks();
    }

    public static void main(String[] args) throws IOException {
        long seed = args.length > 0 ? Long.parseLong(args[0]) : 20240801L;
        ExampleHost host = start(seed);
        System.out.println("Monde plat (graine " + seed + "), joueur opérateur en " + host.player.blockPosition()
                + ". Tapez une commande, par exemple : belrotia read");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank()) continue;
            host.runCommand(line.trim());
            host.player.messages.forEach(m -> System.out.println(m.getString()));
            host.player.messages.clear();
        }
    }

    private static Biome biome(String name, TagKey<Biome>... tags) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        Biome biome = BIOMES.register(id, new Biome());
        for (TagKey<Biome> tag : tags) BIOMES.bindTag(tag, id);
        return biome;
    }

    private static void loadMod() {
        // The host's own content first.
        List.of(Blocks.AIR, Items.AIR, Fluids.EMPTY, Feature.TREE, ParticleTypes.BUBBLE_POP).size();
        BuiltInRegistries.BLOCK.bindTag(BlockTags.LOGS, ResourceLocation.withDefaultNamespace("oak_log"));
        BuiltInRegistries.BLOCK.bindTag(BlockTags.LEAVES, ResourceLocation.withDefaultNamespace("oak_leaves"));

        Path root = modRoot();
        String modId = modId(root);
        modBus = BusBuilder.builder().build();
        List<Class<?>> classes = modClasses(root);
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            // Only a public constructor taking the mod bus is tried, while NeoForge also accepts
            // mod constructors that take the mod container or the dist.
            if (mod != null && mod.value().equals(modId)) construct(c);
        }
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            // NeoForge registers subscribers whose dists include the running side; this host
            // always acts as the client, so subscribers limited to the dedicated server are
            // skipped.
            if (sub != null && List.of(sub.value()).contains(Dist.CLIENT)) {
                (sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }
        }
        for (Registry<?> registry : List.of(NeoForgeRegistries.FLUID_TYPES, BuiltInRegistries.FLUID, BuiltInRegistries.BLOCK,
                BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.PARTICLE_TYPE,
                BuiltInRegistries.FEATURE, BuiltInRegistries.FOLIAGE_PLACER_TYPE, BuiltInRegistries.TRUNK_PLACER_TYPE,
                BuiltInRegistries.CREATIVE_MODE_TAB)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new RegisterCapabilitiesEvent());
        setup(new FMLCommonSetupEvent());
        setup(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
        for (var tab : List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.NATURAL_BLOCKS,
                CreativeModeTabs.FUNCTIONAL_BLOCKS, CreativeModeTabs.INGREDIENTS, CreativeModeTabs.FOOD_AND_DRINKS)) {
            TABS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)));
        }
        loadData(root.resolve("data"));
    }

    /**
     * Listeners run one after another on the calling thread, while NeoForge dispatches these setup
     * events to mods in parallel; queued work still runs only after all of them.
     */
    private static void setup(ParallelDispatchEvent event) {
        modBus.post(event);
        event.runQueuedWork();
    }

    private static void construct(Class<?> modClass) {
        try {
            modClass.getConstructor(IEventBus.class).newInstance(modBus);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod " + modClass, e);
        }
    }

    /** Tags, configured features and advancements of every namespace under data/. */
    private static void loadData(Path data) {
        // Only block tags, configured features and advancement criteria are read; Minecraft's data
        // pack loading also reads recipes, loot tables and other kinds, which are skipped here.
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                Path rel = data.relativize(file);
                String ns = rel.getName(0).toString();
                String kind = rel.getNameCount() > 2 ? rel.subpath(1, rel.getNameCount() - 1).toString().replace('\\', '/') : "";
                String fileName = rel.getFileName().toString().replace(".json", "");
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                if (kind.equals("tags/block")) {
                    TagKey<net.minecraft.world.level.block.Block> tag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(ns, fileName));
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        BuiltInRegistries.BLOCK.bindTag(tag, ResourceLocation.parse(value.getAsString()));
                    }
                } else if (kind.equals("worldgen/configured_feature")) {
                    CONFIGURED_FEATURES.register(ResourceLocation.fromNamespaceAndPath(ns, fileName),
                            ConfiguredFeature.DIRECT_CODEC.decode(json));
                } else if (kind.startsWith("advancement")) {
                    String path = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/').replace(".json", "");
                    ADVANCEMENTS.put(ResourceLocation.fromNamespaceAndPath(ns, path), json.getAsJsonObject("criteria").keySet());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where the mod's files are: the folder or jar holding META-INF/neoforge.mods.toml. */
    private static Path modRoot() {
        try {
            URL url = ExampleHost.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
            if (url == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                return FileSystems.newFileSystem(uri, Map.of()).getPath("/");
            }
            return Path.of(uri).getParent().getParent();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String modId(Path root) {
        try {
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/neoforge.mods.toml")));
            if (!m.find()) throw new IllegalStateException("No modId in neoforge.mods.toml");
            return m.group(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every class in the mod's files, loaded without being initialised. */
    private static List<Class<?>> modClasses(Path root) {
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(p -> p.endsWith(".class") && !p.contains("-"))
                    .<Class<?>>map(p -> {
                        try {
                            return Class.forName(p.substring(0, p.length() - 6).replace('/', '.'), false,
                                    ExampleHost.class.getClassLoader());
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    }).toList();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
