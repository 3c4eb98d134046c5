// Stand-in for Minecraft's BuiltInRegistries (the game is not rebuilt here): the item registry only.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import java.util.HashMap;
import java.util.Map;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();

    public static final class Registry<T> {
        private final Map<T, Identifier> keys = new HashMap<>();

        public T register(Identifier id, T value) {
            keys.put(value, id);
            return value;
        }

        /** The id the value was registered under, null for one this registry doesn't know. */
        public Identifier getKey(T value) {
            // Null here; Minecraft's defaulted item registry returns its default id instead.
            return keys.get(value);
        }
    }
}
