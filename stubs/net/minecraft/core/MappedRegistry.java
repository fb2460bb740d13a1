// Stand-in for Minecraft 1.20.1.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements DefaultedRegistry<T> {
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    /**
     * Duplicate ids are accepted here; the game's registry throws on adding one.
     */
    public void register(ResourceLocation id, T value) {
        ids.put(value, id);
    }

    public ResourceLocation m_7981_(T value) {
        return ids.get(value);
    }

    public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return ids.entrySet().stream().filter(entry -> entry.getValue().equals(key.location()))
            .map(entry -> new Holder.Reference<>(key, entry.getKey())).findFirst().orElseThrow();
    }
}
