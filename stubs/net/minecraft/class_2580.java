package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft's beacon block entity (class_2580): the beam segments the host gives it.
 */
public class class_2580 extends class_2586 implements class_10633 {
    private final List<class_10633.class_2581> segments;

    public class_2580(class_2338 pos, List<class_10633.class_2581> segments) {
        super(pos);
        this.segments = segments;
    }

    @Override
    public List<class_10633.class_2581> method_10937() {
        return segments;
    }
}
