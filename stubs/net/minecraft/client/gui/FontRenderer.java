package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

// Stand-in for Minecraft's FontRenderer: records each text at its screen position.
public class FontRenderer {
	public int func_238421_b_(MatrixStack ms, String text, float x, float y, int color) {
		ms.drawn.add("text \"" + text + "\" at " + (int) (x + ms.dx) + "," + (int) (y + ms.dy));
		// Always returns 0, whereas the real method returns the x position where the text ends.
		return 0;
	}
}
