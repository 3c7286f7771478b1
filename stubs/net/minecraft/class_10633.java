package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft's beam emitter (class_10633) and its beam segment (class_2581), which
 * has a colour.
 */
public interface class_10633 {
    List<class_2581> method_10937();

    class class_2581 {
        private final int color;

        public class_2581(int color) {
            this.color = color;
        }

        public int method_10944() {
            return color;
        }
    }
}
