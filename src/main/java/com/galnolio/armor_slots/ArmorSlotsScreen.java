/*
 * Draws the extra-armor menu with flat color fills: a panel with top and bottom border lines, a
 * labelled column of slot boxes per armor type, and the player inventory grid below. Box positions
 * reuse the offsets ArmorSlotsMenu gives its slots, so changing one needs the other changed too.
 */
package com.galnolio.armor_slots;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public final class ArmorSlotsScreen extends AbstractContainerScreen<ArmorSlotsMenu> {
    /**
     * ARGB colors; the panel's alpha leaves it slightly transparent.
     */
    private static final int PANEL = 0xE8121820;
    private static final int BORDER = 0xFF536477;
    private static final int SLOT = 0xFF252D38;
    private static final String[] TYPE_KEYS = {
            "armor_slots.type.helmet",
            "armor_slots.type.chestplate",
            "armor_slots.type.leggings",
            "armor_slots.type.boots"
    };

    public ArmorSlotsScreen(ArmorSlotsMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // 196 pixels fit the 9-wide grid starting at x 18, which ends at 18 + 9 * 18 = 180.
        this.imageWidth = 196;
        this.imageHeight = 172;
        this.titleLabelX = 10;
        this.titleLabelY = 8;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, PANEL);
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + 1, BORDER);
        graphics.fill(leftPos, topPos + imageHeight - 1, leftPos + imageWidth, topPos + imageHeight, BORDER);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                drawSlot(graphics, leftPos + 18 + col * 18, topPos + 80 + row * 18);
            }
        }
        for (int col = 0; col < 9; col++) {
            drawSlot(graphics, leftPos + 18 + col * 18, topPos + 138);
        }
        graphics.drawString(font, Component.translatable("armor_slots.inventory"), leftPos + 10, topPos + 69, 0xFFD6E2EF, false);
        for (int type = 0; type < 4; type++) {
            int x = leftPos + 18 + type * 36;
            // Labels start 8 pixels left of their column at y 20, above the first box at y 30.
            graphics.drawString(font, Component.translatable(TYPE_KEYS[type]), x - 8, topPos + 20, 0xFFD6E2EF, false);
            // The count is read at draw time, while the menu fixed its slots at construction; a
            // count of 0 draws no boxes.
            int count = ArmorSlotsConfig.count(type);
            for (int row = 0; row < count; row++) {
                drawSlot(graphics, x, topPos + 30 + row * 20);
            }
        }
    }

    private static void drawSlot(GuiGraphics graphics, int x, int y) {
        // The border box extends one pixel past each side of the 16 by 16 slot fill, giving an
        // 18-pixel cell.
        graphics.fill(x - 1, y - 1, x + 17, y + 17, BORDER);
        graphics.fill(x, y, x + 16, y + 16, SLOT);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Coordinates here are relative to the panel origin, and the override draws only the
        // title, not the default player-inventory label.
        graphics.drawString(font, title, titleLabelX, titleLabelY, 0xFFFFFFFF, false);
    }
}
