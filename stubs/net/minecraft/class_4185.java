package net.minecraft;

/**
 * Stand-in for Minecraft's button (class_4185), its press action (class_4241) and its builder
 * (class_7840).
 */
public class class_4185 extends class_339 {
    private final class_4241 action;

    private class_4185(int x, int y, int width, int height, class_2561 message, class_4241 action) {
        super(x, y, width, height, message);
        this.action = action;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 action) {
        return new class_7840(message, action);
    }

    /** Runs the action, as a click on an active button does in the game. */
    public void onPress() {
        if (field_22763) action.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 action;
        /**
         * Size stays 0 by 0 unless method_46434 is called, unlike the game's builder, which
         * defaults to 150 by 20.
         */
        private int x;
        private int y;
        private int width;
        private int height;
        private class_7919 tooltip;

        class_7840(class_2561 message, class_4241 action) {
            this.message = message;
            this.action = action;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_7840 method_46436(class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public class_4185 method_46431() {
            class_4185 button = new class_4185(x, y, width, height, message, action);
            button.method_47400(tooltip);
            return button;
        }
    }
}
