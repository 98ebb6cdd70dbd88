// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import java.awt.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
  protected final T menu;
  protected final Component title;
  protected final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
  protected int imageWidth = 176, imageHeight = 166, titleLabelX = 8, titleLabelY = 6, leftPos, topPos;
  protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; this.title = title; }
  public void init(int width, int height) { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
  /**
   * Draws only background and labels; Minecraft's render also draws slots, held items, widgets and
   * tooltips.
   */
  public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    renderBg(graphics, partialTick, mouseX, mouseY);
    graphics.translate(leftPos, topPos);
    renderLabels(graphics, mouseX - leftPos, mouseY - topPos);
    graphics.translate(-leftPos, -topPos);
  }
  protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
  protected abstract void renderLabels(GuiGraphics graphics, int mouseX, int mouseY);
}
