// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    /**
     * Holds a single ChatFormatting where the game keeps a Style, so m_130940_ overwrites it
     * whole, whereas the game merges a format into the existing Style.
     */
    private ChatFormatting style;

    MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style = format;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(contents).m_130940_(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public ComponentContents m_214077_() {
        return contents;
    }

    public List<Component> m_7360_() {
        return siblings;
    }

    // The contents' text comes from their toString.
    public String getString() {
        return contents + String.join("", siblings.stream().map(Component::getString).toList());
    }

    public boolean equals(Object other) {
        return other instanceof MutableComponent that && contents.equals(that.contents) && style == that.style
            && siblings.equals(that.siblings);
    }

    public int hashCode() {
        return Objects.hash(contents, style, siblings);
    }

    record Literal(String text) implements ComponentContents {
        public String toString() {
            return text;
        }
    }
}
