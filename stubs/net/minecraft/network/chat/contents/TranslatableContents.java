// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat.contents;

import com.google.common.io.Resources;
import com.google.gson.Gson;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    // English texts of each mod that a mods.toml on the class path lists.
    static {
        // The game also loads its own English file, but here the game's keys, such as item names,
        // stay as raw keys.
        ClassLoader loader = TranslatableContents.class.getClassLoader();
        try {
            for (var toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                var modId = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(Resources.toString(toml, StandardCharsets.UTF_8));
                while (modId.find()) {
                    var lang = loader.getResource("assets/" + modId.group(1) + "/lang/en_us.json");
                    if (lang != null) LANGUAGE.putAll(new Gson().fromJson(Resources.toString(lang, StandardCharsets.UTF_8), Map.class));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String m_237508_() {
        return key;
    }

    public Object[] m_237523_() {
        return args;
    }

    // An untranslated key reads as itself followed by its arguments.
    public String toString() {
        // A found text comes back with any %s placeholders unfilled and the arguments dropped,
        // whereas the game substitutes them.
        return LANGUAGE.getOrDefault(key, args.length == 0 ? key
            : key + Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : String.valueOf(arg)).toList());
    }

    public boolean equals(Object other) {
        return other instanceof TranslatableContents that && key.equals(that.key) && Arrays.equals(args, that.args);
    }

    public int hashCode() {
        return 31 * key.hashCode() + Arrays.hashCode(args);
    }
}
