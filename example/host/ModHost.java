// The start: an example that does Forge's and the game's part for IxviFen on the stand-in of stubs/ (not the game).
// It builds a flat level with one player, loads the mod as Forge does, then plays the actions read from standard
// input, one a line, and prints after each what the player would see.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.logging.log4j.core.config.Configurator;

import com.ixvifen.ChaosKeyBindings;
import com.ixvifen.IxviFen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Runs the mod inside a simulated game. The constructor puts one player in a flat level, checks
 * the mod's descriptor, creates the mod, and registers the key-binding class on the bus its
 * annotation names. It then posts the setup and key-mapping events. act turns a text action into
 * the matching Forge event on the game bus, and does the game's own part only when no handler
 * cancels the event; tick advances the server and any open screen. main takes a snapshot with see
 * before each input line, runs act and one tick, and report prints only what changed; the tests
 * reuse the constructor, act, tick and render.
 */
public class ModHost {
    /**
     * Names the kill action accepts; "zombie" is not a key here, so spawn builds zombies itself,
     * which is how attack gets its target. Map.of fails at class load on a repeated key.
     */
    private static final Map<String, EntityType<? extends Mob>> MOBS = Map.of(
        "chicken", EntityType.f_20555_, "cow", EntityType.f_20557_, "pig", EntityType.f_20510_,
        "sheep", EntityType.f_20520_, "wolf", EntityType.f_20499_, "skeleton", EntityType.f_20524_,
        "creeper", EntityType.f_20558_, "spider", EntityType.f_20479_);

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(server);
    public final ServerPlayer player = new ServerPlayer(level, "Steve");
    public final Minecraft minecraft = Minecraft.m_91087_();
    public final EventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    /**
     * Posted on the mod bus last in the constructor; main and the tests read its mappings list
     * afterwards.
     */
    public final RegisterKeyMappingsEvent keyMappings = new RegisterKeyMappingsEvent();
    /**
     * The raw en_us.json text, searched by translate with a regex rather than parsed as JSON.
     */
    public final String lang;
    /** A level no action touches: the flat world's blocks, to tell which blocks an action changed. */
    private final ServerLevel untouched = new ServerLevel(server);

    /** A new game: the player on the ground of a flat level, and IxviFen loaded as Forge loads it. */
    public ModHost() throws IOException {
        player.m_6034_(0, 64, 0);
        level.m_7967_(player);
        server.m_6846_().m_11314_().add(player);
        minecraft.m_91152_(null);
        // Empties both buses before the mod registers again, so a second host in the same JVM
        // (each test builds one) does not get every handler twice.
        MinecraftForge.EVENT_BUS.clear();
        modBus.clear();
        // The loading test reads log messages from the root logger while a host is being built.
        Configurator.setRootLevel(org.apache.logging.log4j.Level.INFO);

        String modId = IxviFen.class.getAnnotation(Mod.class).value();
        // A plain substring check: the descriptor must contain modId="id" written without spaces
        // around the equals sign, or loading stops here.
        if (!resource("/META-INF/mods.toml").contains("modId=\"" + modId + "\"")) {
            throw new IllegalStateException("no META-INF/mods.toml names the mod " + modId);
        }
        // resource throws IllegalStateException when the file is absent, so a mod without an
        // English language file cannot load.
        lang = resource("/assets/" + modId + "/lang/en_us.json");
        // Built only after the buses are cleared, so whatever it registers while being constructed
        // lands on fresh buses.
        new IxviFen();
        // Bus.MOD sends the class to the mod bus and any other value sends it to the game bus. The
        // class itself is registered, not an instance. With no annotation, subscriber is null and
        // the next line throws.
        Mod.EventBusSubscriber subscriber = ChaosKeyBindings.class.getAnnotation(Mod.EventBusSubscriber.class);
        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(ChaosKeyBindings.class);
        // Common setup, then client setup, then key mappings; the mapping event comes after
        // ChaosKeyBindings is registered, so its handler receives it.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(keyMappings);
    }

    /** Plays one action as the game would; IllegalArgumentException or IndexOutOfBoundsException when it can't be read. */
    public void act(String line) throws InterruptedException {
        // An argument that is missing throws ArrayIndexOutOfBoundsException and one that is not a
        // number throws NumberFormatException. Both are caught by main's two exception types.
        String[] word = line.trim().split("\\s+");
        switch (word[0]) {
            case "break" -> {
                BlockPos pos = pos(word);
                // post returns true when a handler canceled the break; only otherwise does the
                // level write the new state at pos, e.g. for "break 0 63 0" at (0, 63, 0).
                if (!post(new BlockEvent.BreakEvent(level, pos, player))) level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            }
            // Posts only the event; the action changes no block by itself.
            case "use" -> post(new PlayerInteractEvent.RightClickBlock(player, pos(word)));
            case "jump" -> {
                // The upward speed is set before the post, so handlers already see the player
                // moving.
                player.m_20334_(0, 0.42, 0);
                post(new LivingEvent.LivingJumpEvent(player));
            }
            // Every attack leaves a new zombie in the level, which is why 30 attacks with no chaos
            // end with 30 zombies.
            case "attack" -> post(new AttackEntityEvent(player, spawn("zombie")));
            // The item is looked up by name, so "eat golden_apple" and "eat diamond" reach
            // handlers with different stacks.
            case "eat" -> post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(item(word[1]))));
            case "hurt" -> {
                LivingDamageEvent event = new LivingDamageEvent(player, Float.parseFloat(word[1]));
                // The amount is read back after the post, so a handler's change applies. Health is
                // not clamped: "hurt 1" thirty times from 20 leaves -10.
                if (!post(event)) player.health -= event.getAmount();
            }
            case "kill" -> {
                Mob mob = spawn(word[1]);
                post(new LivingDeathEvent(mob));
                // The dead mob is removed after the post, so what stays in the level is only what
                // handlers added.
                level.entities.remove(mob);
            }
            case "explode" -> {
                BlockPos pos = pos(word);
                level.m_255391_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 4, false, Level.ExplosionInteraction.TNT);
            }
            case "wait" -> {
                // Each tick sleeps 50 ms of real time, so effects running on their own threads
                // keep pace; "wait 130" takes about 6.5 seconds. A count of zero or less does
                // nothing.
                for (int tick = Integer.parseInt(word[1]); tick > 0; tick--) {
                    Thread.sleep(50);
                    tick();
                }
            }
            case "key" -> {
                // Only the first character counts, and its upper-case code is the key code: "key
                // k" gives 75.
                int key = Character.toUpperCase(word[1].charAt(0));
                // With a screen open the key goes to the screen; otherwise KeyMapping.m_90835_
                // adds a click to the mapping bound to that code. Either way InputEvent.Key
                // follows, so a handler can consume the click.
                if (minecraft.screen != null) minecraft.screen.m_7933_(key, 0, 0);
                else KeyMapping.m_90835_(key);
                post(new InputEvent.Key());
            }
            // Everything after the word "click" is the label, so labels with spaces such as "Mild
            // (25%)" work.
            case "click" -> button(line.trim().substring("click".length()).trim()).m_5691_();
            default -> throw new IllegalArgumentException("no such action");
        }
    }

    /** One tick of the game: the server's, then the open screen's. */
    public void tick() {
        server.tick();
        // The server always ticks first; the screen ticks only when one is open.
        if (minecraft.screen != null) minecraft.screen.m_86600_();
    }

    /** The open screen as rendered: its strings in the order drawn, its buttons' labels among them. */
    public GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics();
        // Needs an open screen, or this throws; report calls it only when one is open.
        minecraft.screen.m_88315_(graphics, 0, 0, 0);
        return graphics;
    }

    /** The language's text for a translation key; the key itself where it has none, as the game shows it. */
    public String translate(String key) {
        // Pattern.quote keeps the dots in a key literal, and the first match wins. The value ends
        // at its first quote, so escaped quotes cut it short.
        Matcher text = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"([^\"]*)\"").matcher(lang);
        return text.find() ? text.group(1) : key;
    }

    /**
     * Forge's post returns true when a handler canceled the event.
     */
    private static boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }

    private static BlockPos pos(String[] word) {
        return new BlockPos(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]));
    }

    private Mob spawn(String kind) {
        EntityType<? extends Mob> type = MOBS.get(kind);
        // Only names in MOBS and "zombie" are accepted.
        if (type == null && !kind.equals("zombie")) throw new IllegalArgumentException("no mob " + kind);
        Mob mob = type == null ? new Zombie(level) : type.m_20615_(level);
        // Placed with 2 added to the player's first coordinate, so each new mob sits two blocks
        // along one axis.
        mob.m_6034_(player.m_20185_() + 2, player.m_20186_(), player.m_20189_());
        level.m_7967_(mob);
        return mob;
    }

    private static Item item(String name) {
        // Scans the public static fields of Items (hence the null receiver) and returns the first
        // whose value's toString equals the name.
        for (Field field : Items.class.getFields()) {
            try {
                if (field.get(null).toString().equals(name)) return (Item) field.get(null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no item " + name);
    }

    private Button button(String label) {
        if (minecraft.screen == null) throw new IllegalArgumentException("no screen is open");
        // The first renderable with exactly this label wins, so for duplicate labels it is the one
        // added first.
        return minecraft.screen.renderables.stream().filter(button -> button.getMessage().getString().equals(label))
            .findFirst().orElseThrow(() -> new IllegalArgumentException("no button " + label));
    }

    private static String resource(String name) throws IOException {
        // Read from the class path; a missing file is an IllegalStateException, which main does
        // not catch, so startup fails.
        try (InputStream in = ModHost.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("missing resource " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** What the player can see at one moment, to tell what an action changed. */
    private record Seen(int chat, int sounds, int particles, int blasts, List<Entity> entities, Map<BlockPos, BlockState> blocks) {}

    private Seen see() {
        // Chat, sounds, particles and explosions only grow, so their sizes serve as start indexes.
        // Entities and blocks are copied, so later changes leave the snapshot as it was.
        return new Seen(player.chat.size(), level.sounds.size(), level.particles.size(), level.explosions.size(),
            List.copyOf(level.entities), Map.copyOf(level.blocks));
    }

    private void report(Seen before) {
        player.chat.subList(before.chat(), player.chat.size()).forEach(line -> System.out.println("  chat: " + line));
        // Compared by equals with the snapshot; removed entities are not reported.
        print("entities added", level.entities.stream().filter(entity -> !before.entities().contains(entity)), entity -> entity.getClass().getSimpleName());
        print("blocks changed", level.blocks.entrySet().stream()
            .filter(block -> block.getValue() != before.blocks().getOrDefault(block.getKey(), untouched.m_8055_(block.getKey())))
            .map(Map.Entry::getValue), state -> state.m_60734_().toString());
        print("blasts", level.explosions.stream().skip(before.blasts()), blast -> "at " + blast.getPosition() + " radius " + blast.radius);
        print("sounds", level.sounds.stream().skip(before.sounds()), Function.identity());
        print("particles", level.particles.stream().skip(before.particles()), Function.identity());
        System.out.printf("  player: at %s moving %s, health %.1f, effects %s%n", player.m_20182_(), player.m_20184_(), player.health, player.effects.keySet());
        if (minecraft.screen != null) {
            System.out.println("  screen: " + render().texts.stream().map(GuiGraphics.Text::text).collect(Collectors.joining(" | ")));
        }
    }

    private static <T> void print(String what, Stream<T> things, Function<T, String> kind) {
        // Grouped by name into a sorted map with counts, e.g. three pigs and a cow give {Cow=1,
        // Pig=3}; an empty group prints nothing.
        Map<String, Long> counts = things.collect(Collectors.groupingBy(kind, TreeMap::new, Collectors.counting()));
        if (!counts.isEmpty()) System.out.println("  " + what + ": " + counts);
    }

    public static void main(String[] args) throws Exception {
        ModHost host = new ModHost();
        // A name or category with no text in the language file is printed as its key.
        for (KeyMapping mapping : host.keyMappings.mappings) {
            System.out.println("key mapping: " + host.translate(mapping.name) + " (" + mapping.name + ") in " + host.translate(mapping.category));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            // Taken before act, so the report covers both the action and the tick after it.
            Seen before = host.see();
            try {
                host.act(line);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("  can't read that line (" + e.getMessage() + ")");
                // An unreadable line gets no tick and no report; any other exception ends the
                // program.
                continue;
            }
            host.tick();
            host.report(before);
        }
        System.exit(0); // the effects' threads (the snake's, the nuke's ...) would run on for seconds more
    }
}
