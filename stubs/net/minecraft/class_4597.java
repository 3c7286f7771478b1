package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's vertex consumer provider (class_4597) and its immediate provider
 * (class_4598), which keeps one recording buffer a render layer, in the order they were asked for.
 */
public interface class_4597 {
    class_4588 method_73477(class_1921 layer);

    class class_4598 implements class_4597 {
        public final Map<class_1921, class_287> buffers = new LinkedHashMap<>();

        @Override
        public class_4588 method_73477(class_1921 layer) {
            // Keeps every buffer recording; the game's immediate provider draws the previous layer
            // when another is asked for.
            return buffers.computeIfAbsent(layer, l -> new class_287());
        }
    }
}
