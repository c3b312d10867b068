package net.minecraft.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

// Stand-in for Minecraft's Button: records itself when drawn, and is pressed by a click inside it.
public class Button {
	private final int x, y, width, height;
	private final ITextComponent title;
	private final IPressable onPress;

	public Button(int x, int y, int width, int height, ITextComponent title, IPressable onPress) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.title = title;
		this.onPress = onPress;
	}

	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		ms.drawn.add("button \"" + title.getString() + "\" at " + x + "," + y + " " + width + "x" + height);
	}

	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		// Skips the real Button's active and visible checks and its click sound.
		if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height)
			return false;
		onPress.onPress(this);
		return true;
	}

	public interface IPressable {
		void onPress(Button button);
	}
}
