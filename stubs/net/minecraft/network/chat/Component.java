// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * Declares no getStyle, unlike the game's Component, which returns a Style.
 */
public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(new MutableComponent.Literal(text));
    }

    static MutableComponent m_237115_(String key) {
        return translatable(key);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(new TranslatableContents(key, args));
    }

    static MutableComponent m_237119_() {
        return m_237113_("");
    }

    MutableComponent m_6881_();

    ComponentContents m_214077_();

    List<Component> m_7360_();

    String getString();
}
