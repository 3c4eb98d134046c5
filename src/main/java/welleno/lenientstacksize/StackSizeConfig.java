/*
 * Persists per-item maximum stack sizes as pretty-printed JSON in the platform config directory.
 * load reads and deserializes the file, and falls back to createDefault when the file is absent,
 * empty, unreadable or malformed. createDefault builds the built-in table and immediately calls
 * save, so each of those cases rewrites the file with defaults. Callers then look sizes up by
 * registry id string through getStackSize, or reach the whole map through getItemStackSizes.
 */
package welleno.lenientstacksize;

import welleno.lenientstacksize.platform.Services;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class StackSizeConfig {
    /**
     * Pretty printing writes the saved file with one entry per line so it can be edited by hand;
     * this single instance is shared by load and save.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved on every call rather than cached, so load and save both use the same fixed file
     * name under whatever directory the platform service reports at that moment.
     */
    private static Path getConfigPath() {
        return Services.PLATFORM.getConfigDirectory().resolve("lenient_stack_size.json");
    }
    
    /**
     * Keys are full registry ids such as minecraft:egg and values are stack sizes. Gson serializes
     * the map under the JSON key itemStackSizes, so a file holds e.g. {"itemStackSizes":
     * {"minecraft:egg": 64}}. The initializer gives an empty map to instances built with new.
     */
    private Map<String, Integer> itemStackSizes = new HashMap<>();
    
    /**
     * Never returns null, because each failure path returns a fresh default instance. A
     * successfully parsed file is returned as read and is not saved back, so its contents stay as
     * the user wrote them.
     */
    public static StackSizeConfig load() {
        Path configPath = getConfigPath();
        
        if (Files.exists(configPath)) {
            try {
                String json = Files.readString(configPath);
                // Fields absent from the JSON keep their initializer values, so a file containing
                // just {} yields an instance with an empty map rather than an error.
                StackSizeConfig loaded = GSON.fromJson(json, StackSizeConfig.class);
                // An empty file parses to null
                if (loaded == null) {
                    return createDefault();
                }
                return loaded;
            } catch (IOException | JsonSyntaxException e) {
                Constants.LOG.error("Failed to load config, using defaults", e);
                return createDefault();
            }
        } else {
            // A missing file, as on first start, also gets defaults, which createDefault writes
            // out.
            return createDefault();
        }
    }
    
    /**
     * Builds the built-in table of 123 entries with values 64, 16 or 1. Each key is listed once,
     * so no put overwrites another, and on first start CommonClass therefore logs 123 overrides.
     */
    private static StackSizeConfig createDefault() {
        StackSizeConfig config = new StackSizeConfig();

        config.itemStackSizes.put("minecraft:ender_pearl", 64);
        config.itemStackSizes.put("minecraft:snowball", 64);
        config.itemStackSizes.put("minecraft:honey_bottle", 16);
        config.itemStackSizes.put("minecraft:armor_stand", 64);
        config.itemStackSizes.put("minecraft:cake", 64);
        config.itemStackSizes.put("minecraft:egg", 64);
        config.itemStackSizes.put("minecraft:brown_egg", 64);
        config.itemStackSizes.put("minecraft:blue_egg", 64);

        config.itemStackSizes.put("minecraft:minecart", 64);
        config.itemStackSizes.put("minecraft:furnace_minecart", 16);
        config.itemStackSizes.put("minecraft:chest_minecart", 16);
        config.itemStackSizes.put("minecraft:tnt_minecart", 16);
        config.itemStackSizes.put("minecraft:hopper_minecart", 16);

        config.itemStackSizes.put("minecraft:bucket", 64);
        config.itemStackSizes.put("minecraft:water_bucket", 16);
        config.itemStackSizes.put("minecraft:lava_bucket", 16);
        config.itemStackSizes.put("minecraft:milk_bucket", 16);
        config.itemStackSizes.put("minecraft:powder_snow_bucket", 16);

        // Splash and lingering potions get 1, the only entries below 16.
        config.itemStackSizes.put("minecraft:potion", 16);
        config.itemStackSizes.put("minecraft:splash_potion", 1);
        config.itemStackSizes.put("minecraft:lingering_potion", 1);

        config.itemStackSizes.put("minecraft:white_bed", 64);
        config.itemStackSizes.put("minecraft:orange_bed", 64);
        config.itemStackSizes.put("minecraft:magenta_bed", 64);
        config.itemStackSizes.put("minecraft:light_blue_bed", 64);
        config.itemStackSizes.put("minecraft:yellow_bed", 64);
        config.itemStackSizes.put("minecraft:lime_bed", 64);
        config.itemStackSizes.put("minecraft:pink_bed", 64);
        config.itemStackSizes.put("minecraft:gray_bed", 64);
        config.itemStackSizes.put("minecraft:light_gray_bed", 64);
        config.itemStackSizes.put("minecraft:cyan_bed", 64);
        config.itemStackSizes.put("minecraft:purple_bed", 64);
        config.itemStackSizes.put("minecraft:blue_bed", 64);
        config.itemStackSizes.put("minecraft:brown_bed", 64);
        config.itemStackSizes.put("minecraft:green_bed", 64);
        config.itemStackSizes.put("minecraft:red_bed", 64);
        config.itemStackSizes.put("minecraft:black_bed", 64);

        config.itemStackSizes.put("minecraft:oak_sign", 64);
        config.itemStackSizes.put("minecraft:spruce_sign", 64);
        config.itemStackSizes.put("minecraft:birch_sign", 64);
        config.itemStackSizes.put("minecraft:jungle_sign", 64);
        config.itemStackSizes.put("minecraft:acacia_sign", 64);
        config.itemStackSizes.put("minecraft:dark_oak_sign", 64);
        config.itemStackSizes.put("minecraft:mangrove_sign", 64);
        config.itemStackSizes.put("minecraft:cherry_sign", 64);
        config.itemStackSizes.put("minecraft:bamboo_sign", 64);
        config.itemStackSizes.put("minecraft:crimson_sign", 64);
        config.itemStackSizes.put("minecraft:warped_sign", 64);
        config.itemStackSizes.put("minecraft:pale_oak_sign", 64);

        config.itemStackSizes.put("minecraft:oak_hanging_sign", 64);
        config.itemStackSizes.put("minecraft:spruce_hanging_sign", 64);
        config.itemStackSizes.put("minecraft:birch_hanging_sign", 64);
        config.itemStackSizes.put("minecraft:jungle_hanging_sign", 64);
        config.itemStackSizes.put("minecraft:acacia_hanging_sign", 64);
        config.itemStackSizes.put("minecraft:dark_oak_hanging_sign", 64);
        config.itemStackSizes.put("minecraft:mangrove_hanging_sign", 64);
        config.itemStackSizes.put("minecraft:cherry_hanging_sign", 64);
        config.itemStackSizes.put("minecraft:bamboo_hanging_sign", 64);
        config.itemStackSizes.put("minecraft:crimson_hanging_sign", 64);
        config.itemStackSizes.put("minecraft:warped_hanging_sign", 64);
        config.itemStackSizes.put("minecraft:pale_oak_hanging_sign", 64);

        config.itemStackSizes.put("minecraft:oak_boat", 64);
        config.itemStackSizes.put("minecraft:spruce_boat", 64);
        config.itemStackSizes.put("minecraft:birch_boat", 64);
        config.itemStackSizes.put("minecraft:jungle_boat", 64);
        config.itemStackSizes.put("minecraft:acacia_boat", 64);
        config.itemStackSizes.put("minecraft:dark_oak_boat", 64);
        config.itemStackSizes.put("minecraft:mangrove_boat", 64);
        config.itemStackSizes.put("minecraft:cherry_boat", 64);
        config.itemStackSizes.put("minecraft:pale_oak_boat", 64);
        config.itemStackSizes.put("minecraft:bamboo_raft", 64);

        config.itemStackSizes.put("minecraft:oak_chest_boat", 64);
        config.itemStackSizes.put("minecraft:spruce_chest_boat", 64);
        config.itemStackSizes.put("minecraft:birch_chest_boat", 64);
        config.itemStackSizes.put("minecraft:jungle_chest_boat", 64);
        config.itemStackSizes.put("minecraft:acacia_chest_boat", 64);
        config.itemStackSizes.put("minecraft:dark_oak_chest_boat", 64);
        config.itemStackSizes.put("minecraft:mangrove_chest_boat", 64);
        config.itemStackSizes.put("minecraft:cherry_chest_boat", 64);
        config.itemStackSizes.put("minecraft:pale_oak_chest_boat", 64);
        config.itemStackSizes.put("minecraft:bamboo_chest_raft", 64);

        config.itemStackSizes.put("minecraft:mushroom_stew", 16);
        config.itemStackSizes.put("minecraft:rabbit_stew", 16);
        config.itemStackSizes.put("minecraft:beetroot_soup", 16);
        config.itemStackSizes.put("minecraft:suspicious_stew", 16);

        config.itemStackSizes.put("minecraft:music_disc_13", 64);
        config.itemStackSizes.put("minecraft:music_disc_cat", 64);
        config.itemStackSizes.put("minecraft:music_disc_blocks", 64);
        config.itemStackSizes.put("minecraft:music_disc_chirp", 64);
        config.itemStackSizes.put("minecraft:music_disc_far", 64);
        config.itemStackSizes.put("minecraft:music_disc_mall", 64);
        config.itemStackSizes.put("minecraft:music_disc_mellohi", 64);
        config.itemStackSizes.put("minecraft:music_disc_stal", 64);
        config.itemStackSizes.put("minecraft:music_disc_strad", 64);
        config.itemStackSizes.put("minecraft:music_disc_ward", 64);
        config.itemStackSizes.put("minecraft:music_disc_11", 64);
        config.itemStackSizes.put("minecraft:music_disc_wait", 64);
        config.itemStackSizes.put("minecraft:music_disc_otherside", 64);
        config.itemStackSizes.put("minecraft:music_disc_5", 64);
        config.itemStackSizes.put("minecraft:music_disc_pigstep", 64);
        config.itemStackSizes.put("minecraft:music_disc_relic", 64);
        config.itemStackSizes.put("minecraft:music_disc_creator", 64);
        config.itemStackSizes.put("minecraft:music_disc_creator_music_box", 64);
        config.itemStackSizes.put("minecraft:music_disc_precipice", 64);
        config.itemStackSizes.put("minecraft:music_disc_lava_chicken", 64);
        config.itemStackSizes.put("minecraft:music_disc_tears", 64);
        config.itemStackSizes.put("minecraft:music_disc_bounce", 64);

        config.itemStackSizes.put("minecraft:white_banner", 64);
        config.itemStackSizes.put("minecraft:orange_banner", 64);
        config.itemStackSizes.put("minecraft:magenta_banner", 64);
        config.itemStackSizes.put("minecraft:light_blue_banner", 64);
        config.itemStackSizes.put("minecraft:yellow_banner", 64);
        config.itemStackSizes.put("minecraft:lime_banner", 64);
        config.itemStackSizes.put("minecraft:pink_banner", 64);
        config.itemStackSizes.put("minecraft:gray_banner", 64);
        config.itemStackSizes.put("minecraft:light_gray_banner", 64);
        config.itemStackSizes.put("minecraft:cyan_banner", 64);
        config.itemStackSizes.put("minecraft:purple_banner", 64);
        config.itemStackSizes.put("minecraft:blue_banner", 64);
        config.itemStackSizes.put("minecraft:brown_banner", 64);
        config.itemStackSizes.put("minecraft:green_banner", 64);
        config.itemStackSizes.put("minecraft:red_banner", 64);
        config.itemStackSizes.put("minecraft:black_banner", 64);

        // Saving here means every fallback in load leaves a valid file on disk, which the next
        // load reads instead of rebuilding; the returned object is the same one that was written.
        config.save();
        return config;
    }
    
    /**
     * Serializes the whole instance, so the file reflects any changes made to the map returned by
     * getItemStackSizes. Errors are logged and swallowed, which leaves the in-memory config usable
     * even when the write fails.
     */
    public void save() {
        Path configPath = getConfigPath();
        
        try {
            // Creates the config directory and any missing parents first, since writeString fails
            // if the directory does not exist.
            Files.createDirectories(configPath.getParent());
            // HashMap order is not insertion order, so entries in the written file appear in an
            // arbitrary order rather than in the grouping used in createDefault.
            Files.writeString(configPath, GSON.toJson(this));
            Constants.LOG.info("Config saved to {}", configPath);
        } catch (IOException e) {
            Constants.LOG.error("Failed to save config", e);
        }
    }
    
    /**
     * Returns null for ids with no entry, which callers treat as keeping the normal size. A lookup
     * needs the exact string form, e.g. minecraft:egg, not egg.
     */
    public Integer getStackSize(String itemId) {
        return itemStackSizes.get(itemId);
    }
    
    /**
     * Returns the live map, not a copy, so changes made through it affect later getStackSize
     * lookups and the next save.
     */
    public Map<String, Integer> getItemStackSizes() {
        return itemStackSizes;
    }
}
