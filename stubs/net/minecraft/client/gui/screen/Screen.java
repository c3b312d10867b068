package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.ResourceLocation;

// Stand-in for Minecraft's Screen (with AbstractGui's blit): records a blit of the bound texture, or that it is missing.
public abstract class Screen {
	public Minecraft field_230706_i_;
	protected FontRenderer field_230712_o_;
	public int field_230708_k_, field_230709_l_;
	public final List<Button> field_230710_m_ = new ArrayList<>();

	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		field_230706_i_ = minecraft;
		field_230712_o_ = minecraft.field_71466_p;
		field_230708_k_ = width;
		field_230709_l_ = height;
		field_230710_m_.clear();
		func_231160_c_();
	}

	protected void func_231160_c_() {
	}

	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		for (Button button : field_230710_m_)
			button.func_230430_a_(ms, mouseX, mouseY, partialTicks);
	}

	/**
	 * Empty here; the real method fills the screen with a darkened background.
	 */
	public void func_230446_a_(MatrixStack ms) {
	}

	protected <T extends Button> T func_230480_a_(T button) {
		field_230710_m_.add(button);
		return button;
	}

	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		for (Button b : field_230710_m_)
			if (b.func_231044_a_(mouseX, mouseY, button))
				return true;
		return false;
	}

	/**
	 * Returns false for every key, whereas the real Screen closes itself on Escape (256) and
	 * returns true.
	 */
	public boolean func_231046_a_(int key, int scanCode, int modifiers) {
		return false;
	}

	public void func_231023_e_() {
	}

	public void func_231164_f_() {
	}

	public static void func_238463_a_(MatrixStack ms, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		ResourceLocation texture = Minecraft.func_71410_x().func_110434_K().bound;
		boolean found = Screen.class.getResource("/assets/" + texture.toString().replace(':', '/')) != null;
		ms.drawn.add((found ? "blit " : "missing ") + texture + " at " + (x + ms.dx) + "," + (y + ms.dy) + " " + width + "x" + height);
	}
}
