/*
 * Runs the mod's Fabric initializer against a temporary game folder, then checks how the config
 * file is written, kept or replaced, and which max stack sizes items report afterwards. Each test
 * hands startGame the file text, or null for no file, and then asks maxStackSize about items with
 * a known vanilla size. The last test checks that fabric.mod.json names loadable entrypoint and
 * mixin classes.
 */
package welleno.lenientstacksize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.StandInHost;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welleno.lenientstacksize.fabric.LenientStackSizeFabric;

class LenientStackSizeTest {

    /**
     * JUnit gives each test a fresh folder, so no config carries over from an earlier test.
     */
    @TempDir
    Path gameDir;

    private Path startGame(String configText) throws Exception {
        Path configFile = gameDir.resolve("config/lenient_stack_size.json");
        // Null writes no file at all, while "" writes an empty one; the tests treat these as
        // separate cases.
        if (configText != null) {
            Files.createDirectories(configFile.getParent());
            Files.writeString(configFile, configText);
        }
        // This must be set before onInitialize, because FabricLoader.getConfigDir reads the
        // property to place config under this folder.
        System.setProperty("gameDir", gameDir.toString());
        new LenientStackSizeFabric().onInitialize();
        return configFile;
    }

    private static int maxStackSize(String id, int vanillaSize) {
        Item item = new Item(vanillaSize);
        // With a null id the item is never registered, so getKey returns null for it.
        if (id != null) {
            BuiltInRegistries.ITEM.register(Identifier.parse(id), item);
        }
        return StandInHost.maxStackSize(new ItemStack(item));
    }

    private static Map<String, Integer> sizesIn(Path configFile) throws Exception {
        return new Gson().fromJson(Files.readString(configFile), StackSizeConfig.class).getItemStackSizes();
    }

    @Test
    void firstStartWritesDefaultsAndOverridesNamedItems() throws Exception {
        Path configFile = startGame(null);

        Map<String, Integer> written = sizesIn(configFile);
        // No file existed, so the defaults were written: 123 entries, the same map the mod now
        // holds. Potion goes from 1 to 16, while stone, which is not listed, keeps its 7.
        assertEquals(123, written.size());
        assertEquals(written, CommonClass.getConfig().getItemStackSizes());
        assertEquals(16, maxStackSize("minecraft:potion", 1));
        assertEquals(7, maxStackSize("minecraft:stone", 7));
    }

    @Test
    void editedConfigIsUsedAsWrittenAndLeftAlone() throws Exception {
        String edited = "{\"itemStackSizes\": {\"minecraft:stone\": 99, \"minecraft:dirt\": 0}}";
        Path configFile = startGame(edited);

        // The file must stay byte for byte as written. Stone's 99 replaces 64, dirt's 0 leaves its
        // vanilla 32, and potion stays 1 because defaults are not merged into an edited file.
        assertEquals(edited, Files.readString(configFile));
        assertEquals(99, maxStackSize("minecraft:stone", 64));
        assertEquals(32, maxStackSize("minecraft:dirt", 32));
        assertEquals(1, maxStackSize("minecraft:potion", 1));
        assertEquals(5, maxStackSize(null, 5));
    }

    @Test
    void emptyConfigIsRewrittenWithDefaults() throws Exception {
        Path configFile = startGame("");

        // An empty file is handled like a missing one and gets all 123 defaults.
        assertEquals(123, sizesIn(configFile).size());
        assertEquals(16, maxStackSize("minecraft:potion", 1));
    }

    @Test
    void malformedConfigFallsBackToDefaults() throws Exception {
        // The missing comma makes this invalid JSON, so stone's 99 is ignored and the defaults
        // apply.
        startGame("{\"itemStackSizes\": {\"minecraft:stone\": 99 \"minecraft:potion\": 1}}");

        assertEquals(16, maxStackSize("minecraft:potion", 1));
        assertEquals(64, maxStackSize("minecraft:stone", 64));
    }

    @Test
    void fabricModJsonJoinsEntrypointAndMixins() throws Exception {
        JsonObject mod = readResource("fabric.mod.json");
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            // Class.forName throws ClassNotFoundException for any name that does not resolve,
            // which fails the test.
            assertTrue(ModInitializer.class.isAssignableFrom(Class.forName(entrypoint.getAsString())));
        }
        for (JsonElement mixinConfigName : mod.getAsJsonArray("mixins")) {
            JsonObject mixinConfig = readResource(mixinConfigName.getAsString());
            for (JsonElement mixin : mixinConfig.getAsJsonArray("mixins")) {
                Class.forName(mixinConfig.get("package").getAsString() + "." + mixin.getAsString());
            }
        }
    }

    private static JsonObject readResource(String name) {
        var in = LenientStackSizeTest.class.getClassLoader().getResourceAsStream(name);
        assertNotNull(in, name);
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
