// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
  private final Graphics2D graphics;
  public GuiGraphics(BufferedImage image) { graphics = image.createGraphics(); }
  public void translate(int x, int y) { graphics.translate(x, y); }
  /**
   * Reversed corners draw nothing here; Minecraft swaps them.
   */
  public void fill(int x1, int y1, int x2, int y2, int argb) {
    graphics.setColor(new Color(argb, true));
    graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
  }
  public void drawString(Font font, Component text, int x, int y, int argb, boolean shadow) {
    graphics.setFont(font);
    graphics.setColor(new Color(argb, true));
    graphics.drawString(text.getString(), x, y + graphics.getFontMetrics().getAscent());
  }
}
