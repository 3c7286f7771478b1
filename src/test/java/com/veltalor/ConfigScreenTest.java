package com.veltalor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private class_310 client;

    @BeforeEach
    void start() throws Exception {
        ExampleHost.start();
        client = new class_310();
        VeltaLorConfig.rings = new RingConfig[] { new RingConfig(175, 50, 1, true) };
    }

    private BeaconConfigScreen open() {
        client.method_1507(new BeaconConfigScreen());
        return (BeaconConfigScreen) client.field_1755;
    }

    private static class_339 widget(BeaconConfigScreen screen, String message) {
        // The first widget whose message matches is returned, or null, which lets tests assert
        // that a button is absent.
        return screen.method_25396().stream().filter(w -> w.method_25369().getString().equals(message)).findFirst().orElse(null);
    }

    private static class_342 field(BeaconConfigScreen screen, String name) {
        return (class_342) widget(screen, name);
    }

    private static void press(BeaconConfigScreen screen, String message) {
        ((class_4185) widget(screen, message)).onPress();
    }

    @Test
    void eachQueuedPressOfBOpensTheScreenOnce() {
        class_304.onKeyPressed(66);
        class_304.onKeyPressed(66);
        // Both queued presses are consumed in this one tick.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        assertInstanceOf(BeaconConfigScreen.class, client.field_1755);

        client.method_1507(null);
        // No press is left, so this tick must not reopen the screen.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        assertNull(client.field_1755);
    }

    @Test
    void applyAndDonePublishTheFieldsAndCancelClosesWithoutThem() {
        BeaconConfigScreen screen = open();
        assertFalse(screen.method_25421());
        assertEquals("1.0", field(screen, "Speed").method_1882());
        // A value that is not a number leaves the speed at its previous 1.0 when applied.
        field(screen, "Speed").method_1852("fast");
        field(screen, "Height").method_1852("12");
        RingConfig[] before = VeltaLorConfig.rings;
        press(screen, "Apply");
        // Apply publishes a new array rather than changing the old one.
        assertNotSame(before, VeltaLorConfig.rings);
        assertEquals(1f, VeltaLorConfig.rings[0].speed);
        assertEquals(12f, VeltaLorConfig.rings[0].heightOffset);
        // Apply keeps the screen open, while Done closes it.
        assertSame(screen, client.field_1755);

        field(screen, "Radius").method_1852("60");
        press(screen, "Done");
        assertEquals(60f, VeltaLorConfig.rings[0].radius);
        assertNull(client.field_1755);

        screen = open();
        field(screen, "Radius").method_1852("99");
        press(screen, "Cancel");
        // Cancel discards the typed 99.
        assertEquals(60f, VeltaLorConfig.rings[0].radius);
        assertNull(client.field_1755);
    }

    @Test
    void tabsAddRemoveAndTogglesEditTheRings() {
        BeaconConfigScreen screen = open();
        // With only one ring, no Remove button is offered.
        assertNull(widget(screen, "- Remove"));
        press(screen, "+ Add Ring");
        // Adding a ring publishes it at once and selects its tab, which shows the defaults 0.5,
        // 200 and 75.
        assertEquals(2, VeltaLorConfig.rings.length);
        assertEquals("0.5", field(screen, "Speed").method_1882());
        assertEquals("200.0", field(screen, "Height").method_1882());
        assertEquals("75.0", field(screen, "Radius").method_1882());

        press(screen, "Direction: Clockwise");
        press(screen, "Visible: Yes");
        // The toggles write straight into the selected ring and change their own labels.
        assertFalse(VeltaLorConfig.rings[1].clockwise);
        assertFalse(VeltaLorConfig.rings[1].visible);
        assertNotNull(widget(screen, "Direction: Counter-CW"));

        field(screen, "Speed").method_1852("3");
        press(screen, "Ring 1");
        // Switching tabs saves the typed speed into the ring being left, then loads Ring 1's
        // fields.
        assertEquals(3f, VeltaLorConfig.rings[1].speed);
        assertEquals("175.0", field(screen, "Height").method_1882());

        press(screen, "Ring 2");
        press(screen, "- Remove");
        // After removing the second ring, the screen shows Ring 1 again.
        assertEquals(1, VeltaLorConfig.rings.length);
        assertEquals("175.0", field(screen, "Height").method_1882());
        assertNull(widget(screen, "- Remove"));
    }

    @Test
    void drawsBackgroundTitleSectionLabelAndTheSelectedTabsHighlight() {
        VeltaLorConfig.rings = RingConfig.createDefaults();
        BeaconConfigScreen screen = open();
        press(screen, "Ring 2");
        class_339 tab = widget(screen, "Ring 2");
        class_332 graphics = new class_332();
        screen.method_25394(graphics, 0, 0, 0);
        assertTrue(graphics.drawn.containsAll(List.of(
            "fill 0,0 427,240 a0000000",
            "text Beacon Ring Config at 213,10 ffffff",
            "text Ring 2 Settings at 213,54 aaaaaa",
            String.format("fill %d,%d %d,%d 80ffffff", tab.method_46426() - 1, tab.method_46427() - 1,
                tab.method_46426() + 51, tab.method_46427() + 19))), graphics.drawn.toString());
    }
}
