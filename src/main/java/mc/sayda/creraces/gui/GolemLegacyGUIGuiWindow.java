/*
 * Draws a client-only container screen with a centred 176 by 266 background, the splash image also
 * used by the golem tablet screen, and five fixed body-part labels. It has no buttons and reads no
 * player data. The constructor copies world, position and entity from the container.
 * func_231158_b_ passes true to func_197967_a and func_231164_f_ passes false.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class GolemLegacyGUIGuiWindow extends ContainerScreen<GolemLegacyGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private final static HashMap guistate = GolemLegacyGUIGui.guistate;

	public GolemLegacyGUIGuiWindow(GolemLegacyGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		// This screen is 266 high, taller than the other golem screens, so on a 300-high screen top
		// = (300 - 266) / 2 = 17.
		this.field_147000_g = 266;
	}

	/**
	 * Built once and bound every frame; the splash gets a new ResourceLocation on each call.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/golem_legacy_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Colour reset and blending are scoped to this pass and undone at its end, as on the other
		// golem screens.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// With a 400 by 300 screen this gives left = (400 - 176) / 2 = 112 and top = (300 - 266) /
		// 2 = 17.
		int left = (this.field_230708_k_ - this.field_146999_f) / 2;
		int top = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, left, top, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f,
				this.field_147000_g);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/golem_splash.png"));
		// The splash offsets here are -11 and -33, against -15 and -47 on the tablet screen. Drawn
		// 200 high, it spans y -33 to 167, well inside the 266 height.
		this.func_238463_a_(ms, this.field_147003_i - 11, this.field_147009_r - 33, 0, 0, 200, 200, 200, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Label positions are fixed offsets with one shared colour. The largest x, 148 for "Arms",
		// leaves 176 - 148 = 28 pixels before the panel edge.
		this.field_230712_o_.func_238421_b_(ms, "Feet", 112, 148, -11513776);
		this.field_230712_o_.func_238421_b_(ms, "Legs", 58, 166, -11513776);
		this.field_230712_o_.func_238421_b_(ms, "Arms", 148, 139, -11513776);
		this.field_230712_o_.func_238421_b_(ms, "Chest", 11, 76, -11513776);
		this.field_230712_o_.func_238421_b_(ms, "Head", 139, 40, -11513776);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// No buttons are added here, yet the true passed to func_197967_a still relies on
		// func_231164_f_ passing false later.
		minecraft.field_195559_v.func_197967_a(true);
	}
}
