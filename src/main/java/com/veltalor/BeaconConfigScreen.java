/*
 * Edits the list of ring settings that the renderer reads from VeltaLorConfig.rings, one ring at a
 * time, chosen with tabs. Text boxes are written into the selected ring only by
 * applyCurrentFields, which runs before switching tabs, adding a ring, Done and Apply. The
 * direction and visibility toggles change the ring object directly. Adding, removing, Done and
 * Apply publish the list back as a new array, and each tab switch, add or remove calls
 * method_41843 to rebuild the widgets around the new selection.
 */
package com.veltalor;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

/**
 * Configuration screen for beacon ring parameters.
 * Supports multiple independent rings.
 */
@Environment(EnvType.CLIENT)
public class BeaconConfigScreen extends class_437 {

    /**
     * Index into rings; it must stay in range because method_25426 and applyCurrentFields call
     * rings.get(selectedRing) without checking it.
     */
    private int selectedRing = 0;
    private final List<RingConfig> rings;

    private class_342 speedBox;
    private class_342 heightBox;
    private class_342 radiusBox;
    private class_4185 directionButton;
    private class_4185 visibleButton;

    // Ring tab buttons
    private class_4185[] ringTabButtons;

    public BeaconConfigScreen() {
        super(class_2561.method_43470("Beacon Ring Config"));
        // The list is new, but it holds the same RingConfig objects as the config array, so any
        // change to a ring's fields is seen by the renderer before the array is republished.
        this.rings = new ArrayList<>(List.of(VeltaLorConfig.rings));
    }

    @Override
    protected void method_25426() {
        this.method_37067();

        int centerX = this.field_22789 / 2;
        int tabY = 30;
        int contentY = 70;

        // --- Ring tab buttons across the top ---
        ringTabButtons = new class_4185[rings.size()];
        int tabWidth = 50;
        // Each tab takes its width plus a 4-pixel gap; with three rings this is 3 * 54 = 162, so
        // the tabs start 81 pixels left of centre.
        int totalTabWidth = rings.size() * (tabWidth + 4);
        int tabStartX = centerX - totalTabWidth / 2;

        for (int i = 0; i < rings.size(); i++) {
            // The loop variable is copied because a lambda can only capture a variable that is
            // effectively final.
            int index = i;
            ringTabButtons[i] = this.method_37063(
                class_4185.method_46430(
                    class_2561.method_43470("Ring " + (i + 1)),
                    btn -> {
                        // Save current ring's values before switching
                        applyCurrentFields();
                        // The fields are saved before selectedRing changes; otherwise the typed
                        // values would be written into the newly chosen ring.
                        selectedRing = index;
                        this.method_41843();
                    }
                ).method_46434(tabStartX + i * (tabWidth + 4), tabY, tabWidth, 18).method_46431()
            );
        }

        // Add / Remove ring buttons
        this.method_37063(
            class_4185.method_46430(
                class_2561.method_43470("+ Add Ring"),
                btn -> {
                    // The current edits are saved first, because the rebuild refills the boxes
                    // from the stored ring values and would drop unsaved text.
                    applyCurrentFields();
                    rings.add(new RingConfig(200f, 75f, 0.5f, true));
                    VeltaLorConfig.rings = rings.toArray(new RingConfig[0]);
                    // The new ring is appended, so its tab is the last one, and it is selected.
                    selectedRing = rings.size() - 1;
                    this.method_41843();
                }
            ).method_46434(centerX + totalTabWidth / 2 + 8, tabY, 70, 18).method_46431()
        );

        // Remove is offered only while two or more rings exist, so the list never becomes empty
        // and rings.get(selectedRing) below always has a ring to return.
        if (rings.size() > 1) {
            this.method_37063(
                class_4185.method_46430(
                    class_2561.method_43470("- Remove"),
                    btn -> {
                        rings.remove(selectedRing);
                        VeltaLorConfig.rings = rings.toArray(new RingConfig[0]);
                        // Clamps the selection after removing the last tab; with three rings and
                        // index 2 removed, the size becomes 2 and the selection becomes 1.
                        if (selectedRing >= rings.size()) selectedRing = rings.size() - 1;
                        this.method_41843();
                    }
                ).method_46434(tabStartX - 80, tabY, 70, 18).method_46431()
            );
        }

        // Get the config for the selected ring
        RingConfig ring = rings.get(selectedRing);

        // The label column sits 70 pixels left of the fields, and the 120-pixel fields end 60
        // pixels right of centre.
        int labelX = centerX - 130;
        int fieldX = centerX - 60;
        int fieldWidth = 120;

        // --- Speed (with tooltip) ---
        this.method_37063(makeLabel(labelX, contentY + 3, "Speed:"));
        speedBox = new class_342(this.field_22793, fieldX, contentY, fieldWidth, 18, class_2561.method_43470("Speed"));
        speedBox.method_1852(String.valueOf(ring.speed));
        speedBox.method_47400(class_7919.method_47407(class_2561.method_43470(
            "How fast the glowing arc rotates around the ring.\n" +
            "Higher = faster. Negative values also work (reverses direction).\n" +
            "Example: 0.5 = slow, 2.0 = fast"
        )));
        this.method_37063(speedBox);

        // --- Height (with tooltip) ---
        this.method_37063(makeLabel(labelX, contentY + 33, "Height:"));
        heightBox = new class_342(this.field_22793, fieldX, contentY + 30, fieldWidth, 18, class_2561.method_43470("Height"));
        heightBox.method_1852(String.valueOf(ring.heightOffset));
        heightBox.method_47400(class_7919.method_47407(class_2561.method_43470(
            "How many blocks above the beacon this ring floats.\n" +
            "Example: 175 = 175 blocks above the beacon base"
        )));
        this.method_37063(heightBox);

        // --- Radius (with tooltip) ---
        this.method_37063(makeLabel(labelX, contentY + 63, "Radius:"));
        radiusBox = new class_342(this.field_22793, fieldX, contentY + 60, fieldWidth, 18, class_2561.method_43470("Radius"));
        radiusBox.method_1852(String.valueOf(ring.radius));
        radiusBox.method_47400(class_7919.method_47407(class_2561.method_43470(
            "How far from the beacon beam center the ring extends.\n" +
            "Example: 50 = ring is 50 blocks wide from center"
        )));
        this.method_37063(radiusBox);

        // --- Direction toggle (with tooltip) ---
        directionButton = this.method_37063(
            class_4185.method_46430(
                class_2561.method_43470("Direction: " + (ring.clockwise ? "Clockwise" : "Counter-CW")),
                btn -> {
                    // ring is the same object the config array holds, so the flip reaches the
                    // renderer at once, without Apply or Done.
                    ring.clockwise = !ring.clockwise;
                    btn.method_25355(class_2561.method_43470("Direction: " + (ring.clockwise ? "Clockwise" : "Counter-CW")));
                }
            ).method_46434(fieldX, contentY + 90, fieldWidth, 18)
            .method_46436(class_7919.method_47407(class_2561.method_43470(
                "Which direction the glowing arc travels around the ring."
            )))
            .method_46431()
        );

        // --- Visible toggle ---
        visibleButton = this.method_37063(
            class_4185.method_46430(
                class_2561.method_43470("Visible: " + (ring.visible ? "Yes" : "No")),
                btn -> {
                    // Like the direction toggle, this changes the shared ring immediately rather
                    // than waiting for applyCurrentFields.
                    ring.visible = !ring.visible;
                    btn.method_25355(class_2561.method_43470("Visible: " + (ring.visible ? "Yes" : "No")));
                }
            ).method_46434(fieldX, contentY + 114, fieldWidth, 18)
            .method_46436(class_7919.method_47407(class_2561.method_43470(
                "Toggle whether this ring is rendered at all."
            )))
            .method_46431()
        );

        // --- Done button ---
        this.method_37063(
            class_4185.method_46430(
                class_2561.method_43470("Done"),
                btn -> {
                    // Saves the boxes into the selected ring before publishing the array and
                    // closing.
                    applyCurrentFields();
                    VeltaLorConfig.rings = rings.toArray(new RingConfig[0]);
                    this.method_25419();
                }
            ).method_46434(centerX - 62, contentY + 150, 60, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Apply all changes and close.")))
            .method_46431()
        );

        // Cancel closes without calling applyCurrentFields, so text typed into the boxes is not
        // written to any ring.
        this.method_37063(
            class_4185.method_46430(
                class_2561.method_43470("Cancel"),
                btn -> this.method_25419()
            ).method_46434(centerX + 2, contentY + 150, 60, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Close without saving changes.")))
            .method_46431()
        );

        this.method_37063(
            class_4185.method_46430(
                class_2561.method_43470("Apply"),
                btn -> {
                    // Same save and publish as Done, but the screen stays open with its current
                    // selection.
                    applyCurrentFields();
                    VeltaLorConfig.rings = rings.toArray(new RingConfig[0]);
                }
            ).method_46434(centerX - 30, contentY + 176, 60, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Apply changes immediately without closing.")))
            .method_46431()
        );
    }

    private class_4185 makeLabel(int x, int y, String text) {
        // A button with an empty action serves as a text label, and clearing field_22763 keeps it
        // from reacting to clicks.
        class_4185 label = class_4185.method_46430(class_2561.method_43470(text), btn -> {}).method_46434(x, y, 60, 12).method_46431();
        label.field_22763 = false;
        return label;
    }

    private void applyCurrentFields() {
        // Returns without change until method_25426 has created all three boxes.
        if (speedBox == null || heightBox == null || radiusBox == null) return;
        RingConfig ring = rings.get(selectedRing);
        // Each box is parsed on its own, so one bad entry does not block the others; text such as
        // "fast" keeps the ring's old value, while Float.parseFloat accepts forms such as "NaN" or
        // "1e3", which pass through unchecked.
        try {
            ring.speed = Float.parseFloat(speedBox.method_1882());
        } catch (NumberFormatException ignored) {}
        try {
            ring.heightOffset = Float.parseFloat(heightBox.method_1882());
        } catch (NumberFormatException ignored) {}
        try {
            ring.radius = Float.parseFloat(radiusBox.method_1882());
        } catch (NumberFormatException ignored) {}
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Background
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xA0000000);

        // Title
        graphics.method_25300(this.field_22793, "Beacon Ring Config",
            this.field_22789 / 2, 10, 0xFFFFFF);

        // Section label
        graphics.method_25300(this.field_22793, "Ring " + (selectedRing + 1) + " Settings",
            this.field_22789 / 2, 54, 0xAAAAAA);

        // Highlight selected ring tab
        if (ringTabButtons != null && selectedRing < ringTabButtons.length) {
            class_4185 selected = ringTabButtons[selectedRing];
            // The fill reaches one pixel past the tab on every side and is drawn before super
            // renders the widgets, so it shows as a pale outline around the selected tab.
            graphics.method_25294(
                selected.method_46426() - 1,
                selected.method_46427() - 1,
                selected.method_46426() + selected.method_25368() + 1,
                selected.method_46427() + selected.method_25364() + 1,
                0x80FFFFFF
            );
        }

        // Widgets are drawn after the background, title and highlight so that they appear on top
        // of them.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean method_25421() {
        return false; // Don't pause the game
    }
}
