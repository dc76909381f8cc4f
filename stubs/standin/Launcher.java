// Stand-in host launcher (not the game's or Forge's code): does at start what the loader and the game do for
// this mod, and no more. It runs client and server in one process, like single player.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;
import standin.jei.JeiRecorder;

public final class Launcher {
    public static ServerLevel serverLevel;
    public static ClientLevel clientLevel;
    public static ServerPlayer serverPlayer;
    public static LocalPlayer clientPlayer;
    public static Minecraft minecraft;
    public static final List<Class<?>> modClasses = new ArrayList<>();
    public static final JeiRecorder jei = new JeiRecorder();
    private static boolean started;

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("blocks: " + count("dordadex", BuiltInRegistries.f_256975_));
        System.out.println("items: " + count("dordadex", BuiltInRegistries.f_257033_));
        System.out.println("block entity types: " + count("dordadex", BuiltInRegistries.f_257049_));
        System.out.println("menu types: " + count("dordadex", BuiltInRegistries.f_256818_));
        System.out.println("recipes: " + RecipeManager.shared().all().size());
        for (CreativeModeTab tab : BuiltInRegistries.f_279662_) {
            System.out.println("tab " + BuiltInRegistries.f_279662_.m_7981_(tab) + ": " + tab.displayItems().size() + " items");
        }
        System.out.println("JEI: " + jei.summary());
    }

    private static <T> long count(String namespace, Registry<T> registry) {
        long n = 0;
        for (T value : registry) {
            if (namespace.equals(registry.m_7981_(value).m_135827_())) n++;
        }
        return n;
    }

    /** Starts the host once: mod construction, registries, client setup, recipes, levels, players, JEI. */
    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        // The side is set to client, and client and server share this one process as in single
        // player, so server-only paths are never taken.
        FMLEnvironment.dist = Dist.CLIENT;
        FMLPaths.GAMEDIR.set(Paths.get("").toAbsolutePath());
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        minecraft = new Minecraft(new ClasspathResourceManager());

        scanModClasses();
        for (Class<?> type : modClasses) {
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
        }
        for (Class<?> type : modClasses) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !List.of(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // RegisterEvent goes out only for these eight registries, in this order, whereas Forge
        // fires it for every registry.
        for (var key : List.of(Registries.f_256840_, Registries.f_256747_, Registries.f_256913_, Registries.f_256922_,
                Registries.f_256798_, Registries.f_256764_, Registries.f_256954_, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(key));
        }
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        setup.runQueuedWork();
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        loadRecipes();

        serverLevel = new ServerLevel();
        clientLevel = new ClientLevel();
        serverLevel.setClientMirror(clientLevel);
        serverPlayer = new ServerPlayer(serverLevel);
        clientPlayer = new LocalPlayer(clientLevel);
        serverLevel.addPlayer(serverPlayer);
        clientLevel.addPlayer(clientPlayer);
        minecraft.f_91073_ = clientLevel;
        minecraft.f_91074_ = clientPlayer;
        minecraft.f_91072_.serverPlayer = serverPlayer;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));

        for (Class<?> type : modClasses) {
            if (type.isAnnotationPresent(JeiPlugin.class)) jei.run((IModPlugin) type.getConstructor().newInstance());
        }
    }

    /** The mod's own classes: every class file in the class path's folders outside the stand-in's packages. */
    private static void scanModClasses() throws IOException, ClassNotFoundException {
        for (Path root : classPathFolders()) {
            List<String> names;
            try (Stream<Path> files = Files.walk(root)) {
                // Nested classes (names containing $) are dropped, so an annotated nested class is
                // never constructed, subscribed or run as a JEI plug-in here, unlike Forge's scan,
                // which covers them too.
                names = files.map(p -> root.relativize(p).toString().replace(java.io.File.separatorChar, '/'))
                        .filter(n -> n.endsWith(".class") && !n.startsWith("net/") && !n.startsWith("com/mojang/")
                                && !n.startsWith("mezz/") && !n.startsWith("standin/") && !n.contains("$"))
                        .toList();
            }
            for (String name : names) {
                modClasses.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false,
                        Launcher.class.getClassLoader()));
            }
        }
    }

    private static List<Path> classPathFolders() throws IOException {
        List<Path> folders = new ArrayList<>();
        // Only folder roots of the class path are searched, so classes and data inside jars are
        // not seen.
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources(""))) {
            if ("file".equals(url.getProtocol())) folders.add(Paths.get(URI.create(url.toString())));
        }
        return folders;
    }

    /** Loads data/<namespace>/recipes/*.json from the class path through the serializer that "type" names. */
    private static void loadRecipes() throws IOException {
        for (Path root : classPathFolders()) {
            Path data = root.resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".json")
                        && p.getParent().getFileName().toString().equals("recipes")).toList()) {
                    String namespace = data.relativize(file).getName(0).toString();
                    String name = file.getFileName().toString().replace(".json", "");
                    try (Reader reader = Files.newBufferedReader(file)) {
                        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                        // A bad file or unknown type throws and halts start-up, whereas the game
                        // logs the parse error and skips that recipe.
                        RecipeSerializer<?> serializer = BuiltInRegistries.f_256764_.m_7745_(new ResourceLocation(json.get("type").getAsString()));
                        RecipeManager.shared().add(serializer.m_6729_(new ResourceLocation(namespace, name), json));
                    }
                }
            }
        }
    }
}
