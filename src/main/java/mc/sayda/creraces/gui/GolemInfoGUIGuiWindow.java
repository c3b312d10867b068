/*
 * Draws a client-only information screen of three stone-tablet images side by side, each with a
 * column of fixed text: a passive on the left, a primary ability in the middle and a secondary
 * ability on the right. It reads no player data. Its only input besides Escape is the back button,
 * which sends a GolemInfoGUIGui.ButtonPressedMessage with index 0 and the container's x, y, z to
 * the server. The same press also calls GolemInfoGUIGui.handleButtonAction locally. The
 * constructor copies position and entity from the container for that button.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class GolemInfoGUIGuiWindow extends ContainerScreen<GolemInfoGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Position from the container; only the back button reads it.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	private final static HashMap guistate = GolemInfoGUIGui.guistate;

	public GolemInfoGUIGuiWindow(GolemInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The tablets drawn in func_230450_a_ span offsets -119 to 132 + 151 = 283, well beyond
		// this 176 width.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The same texture is bound again before each of the three draws. Each tablet is drawn at
		// its full 151 by 200 size, at x offsets -119, 6 and 132. Neighbours therefore overlap by
		// 151 - 125 = 26 and 151 - 126 = 25 pixels, and the tablets run from y -29 down to 171.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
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
		// Text is placed in three columns by x: -110 to -65 over the left tablet (-119 to 32), 33
		// to 123 over the middle one (6 to 157), and 159 to 195 over the right one (132 to 283).
		// Body rows are 9 apart in y, so only each line's coordinates matter, not the order of the
		// calls.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Passive: ", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Golem can use", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " the Golem Tablet to", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " upgrade different ", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " attributes of itself", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " to a max level of 4", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Golem can barely ", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " move in either rain", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " or water but can be", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Reveals all nearby", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " entities for 4 sec", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown: ", 159, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 600 ticks", 159, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Golem begins ", 33, 7, -16777216);
		// The three titles on row y -11 each use their own colour, distinct from the body text and
		// from each other.
		this.field_230712_o_.func_238421_b_(ms, "Death Ray", 67, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Runic Golem", -74, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Discharge", 195, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " charging a Death Ray", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " has 3 charges, the", 33, 34, -16777216);
		// Several sentences are built from separately coloured pieces sharing one row. At y 106, "
		// with" at x 33, " (+ 10%)" at 60 and "  while" at 96 read as one line. Moving any piece
		// needs the others moved with it.
		this.field_230712_o_.func_238421_b_(ms, " (+ 10%)", 60, 106, -11579212);
		this.field_230712_o_.func_238421_b_(ms, " damage to the first", 33, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " entity hit.", 33, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " for 2 seconds that", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", 33, 142, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 2200 ticks", 33, 151, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " giving Slowness X for", 33, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " the charging duration ", 33, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 33, -2, -16777216);
		// Rows are not written in reading order: this line at y 52 falls between the left column's
		// rows at 43 and 70.
		this.field_230712_o_.func_238421_b_(ms, " for each attribute.", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " improved by leveling ", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Agility inside the", -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " first shot deals ", 33, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " damage, the second ", 33, 52, -16777216);
		// The leading spaces leave room for " 10", drawn at the same x 33 and y 61. " 15" at x 114
		// completes the row, as " 5" at x 123 does for the row at y 43.
		this.field_230712_o_.func_238421_b_(ms, "    and the last ", 33, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 5", 123, 43, -11579212);
		this.field_230712_o_.func_238421_b_(ms, " 15", 114, 61, -11579212);
		this.field_230712_o_.func_238421_b_(ms, " 10", 33, 61, -11579212);
		this.field_230712_o_.func_238421_b_(ms, " All 3 shots scale", 33, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " with", 33, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "  while", 96, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " while giving the ", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Golem Speed II", 159, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " for 15 seconds.", 159, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Golem Tablet.", -110, 115, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true passed in func_231158_b_, after the superclass has finished closing.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The back button sits under the leftmost tablet, at that tablet's x offset -119. Its y
		// offset 178 is 7 below the tablet's bottom edge at -29 + 200 = 171.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 55, 20,
				new StringTextComponent("< Back"), e -> {
					// The press is sent to the server and also handled locally with the same index
					// and position.
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemInfoGUIGui.ButtonPressedMessage(0, x, y, z));
					GolemInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
				}));
	}
}
