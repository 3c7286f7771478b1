package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's key binding (class_304) and its category (class_11900): counts the
 * presses of its key until they are consumed.
 */
public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    public final String translationKey;
    public final int code;
    public final class_11900 category;
    private int timesPressed;

    public class_304(String translationKey, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    /** Queues one press on every binding of the key, as the game does when the key goes down. */
    public static void onKeyPressed(int code) {
        for (class_304 binding : ALL) {
            if (binding.code == code) binding.timesPressed++;
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public enum class_11900 {
        field_62556
    }
}
