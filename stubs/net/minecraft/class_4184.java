package net.minecraft;

/**
 * Stand-in for Minecraft's camera (class_4184): its position, which the host sets.
 */
public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);

    public class_243 method_19326() {
        return pos;
    }

    public void setPos(class_243 pos) {
        this.pos = pos;
    }
}
