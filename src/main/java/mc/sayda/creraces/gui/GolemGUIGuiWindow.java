/*
 * Draws a client-only container screen with a 276 by 166 background, a splash image, five skill
 * levels and a skill-point count read from the player's capability, and adds five buttons. Each
 * button sends a GolemGUIGui.ButtonPressedMessage carrying its index and the stored x, y, z to the
 * server through CreracesMod.PACKET_HANDLER. It then calls GolemGUIGui.handleButtonAction locally
 * with the same arguments. The constructor copies position and entity from the container once, and
 * both the label pass and the button handlers read those copies. func_231158_b_ passes true to
 * func_197967_a and func_231164_f_ passes false, so the two calls pair up over the screen's life.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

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
public class GolemGUIGuiWindow extends ContainerScreen<GolemGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Position copied from the container; every button press sends it unchanged, both in the
	 * message and to the local handler.
	 */
	private int x, y, z;
	/**
	 * Player whose capability supplies the numbers drawn by func_230451_b_, and who is passed to
	 * handleButtonAction on each press.
	 */
	private PlayerEntity entity;
	private final static HashMap guistate = GolemGUIGui.guistate;

	public GolemGUIGuiWindow(GolemGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These are the width and height that the background pass centres on and draws at full
		// size. The 276 width leaves room for the button column: offset 173 plus button width 72
		// ends at 245, inside the panel.
		this.field_146999_f = 276;
		this.field_147000_g = 166;
	}

	/**
	 * Built once and bound every frame, unlike the splash texture, which gets a new
	 * ResourceLocation on each call.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/golem_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		// func_230446_a_ runs before the superclass pass and func_230459_a_ after it, so whatever
		// each draws sits under and over the superclass output respectively.
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Colour is reset to opaque white so neither image is tinted, and blending is enabled only
		// for these two draws and disabled again at the end so later drawing does not inherit it.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the background: on a 400 by 300 screen, left = (400 - 276) / 2 = 62 and top = (300 -
		// 166) / 2 = 67.
		int left = (this.field_230708_k_ - this.field_146999_f) / 2;
		int top = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, left, top, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f,
				this.field_147000_g);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/golem_splash.png"));
		// The 200 by 200 splash starts 15 left of and 47 above the offsets field_147003_i and
		// field_147009_r. Its top edge is therefore outside the panel, and its bottom is at 200 -
		// 47 = 153, inside the 166 height.
		this.func_238463_a_(ms, this.field_147003_i - 15, this.field_147009_r - 47, 0, 0, 200, 200, 200, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			// Returning true here keeps the superclass from also handling the key.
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
		this.field_230712_o_.func_238421_b_(ms, "Golem Tablet", 177, 9, -12829636);
		// Each readout queries the capability again on every call. When the capability is absent,
		// orElse supplies a fresh PlayerVariables, so the default value is shown instead of
		// failing. The int cast keeps the text whole, e.g. 2.7 would print as 2/4.
		this.field_230712_o_
				.func_238421_b_(ms,
						""
								+ (int) entity
										.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables()).Skill5Level
								+ "/4",
						250, 140, -12829636);
		this.field_230712_o_
				.func_238421_b_(ms,
						""
								+ (int) entity
										.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables()).Skill4Level
								+ "/4",
						250, 113, -12829636);
		this.field_230712_o_
				.func_238421_b_(ms,
						""
								+ (int) entity
										.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables()).Skill3Level
								+ "/4",
						250, 86, -12829636);
		this.field_230712_o_
				.func_238421_b_(ms,
						""
								+ (int) entity
										.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables()).Skill2Level
								+ "/4",
						250, 59, -12829636);
		// Each level row is drawn 7 pixels below the top of its button, rows 27 apart: Skill1 at
		// 32 beside Strength at 25, Skill2 at 59 beside Defense at 52, Skill3 at 86 beside Health
		// at 79, Skill4 at 113 beside Agility at 106, and Skill5 at 140 beside "-" at 133.
		this.field_230712_o_
				.func_238421_b_(ms,
						""
								+ (int) entity
										.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables()).Skill1Level
								+ "/4",
						250, 32, -12829636);
		// This line and the skill-point line sit at y 169, just below the 166-high panel.
		this.field_230712_o_.func_238421_b_(ms, "250 / 500 / 1000 / 2000", 147, 169, -1);
		this.field_230712_o_
				.func_238421_b_(ms,
						"SkillPoints: "
								+ (int) entity
										.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables()).SkillPoints
								+ "",
						5, 169, -1);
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
		// Buttons are 72 by 20 in one column, stacked 27 apart from y 25 to 133 in the order
		// Strength, Defense, Health, Agility, "-". Their message indexes run 1, 0, 4, 2, 3, so a
		// handler must go by index, not by screen position.
		this.func_230480_a_(new Button(this.field_147003_i + 173, this.field_147009_r + 52, 72, 20,
				new StringTextComponent("Defense"), e -> {
					// The press is both sent to the server and handled locally with the same index
					// and position, so the action runs on the client as well.
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIGui.ButtonPressedMessage(0, x, y, z));
					GolemGUIGui.handleButtonAction(entity, 0, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + 173, this.field_147009_r + 25, 72, 20,
				new StringTextComponent("Strength"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIGui.ButtonPressedMessage(1, x, y, z));
					GolemGUIGui.handleButtonAction(entity, 1, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + 173, this.field_147009_r + 106, 72, 20,
				new StringTextComponent("Agility"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIGui.ButtonPressedMessage(2, x, y, z));
					GolemGUIGui.handleButtonAction(entity, 2, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + 173, this.field_147009_r + 133, 72, 20,
				new StringTextComponent("-"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIGui.ButtonPressedMessage(3, x, y, z));
					GolemGUIGui.handleButtonAction(entity, 3, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + 173, this.field_147009_r + 79, 72, 20,
				new StringTextComponent("Health"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIGui.ButtonPressedMessage(4, x, y, z));
					GolemGUIGui.handleButtonAction(entity, 4, x, y, z);
				}));
	}
}
