/*
 * Declares the info screen's container type and its own button message, index 2, in the same shape
 * as the skill tablet. It reuses the tablet's container and message classes through subclasses,
 * and overrides only what has to differ: the container type and the server action. The only action
 * is button 0, which closes the player's open container. No variables change and nothing is
 * synced.
 */
package mc.sayda.creraces.gui;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;

public class GolemInfoGUIGui {
	public static HashMap guistate = new HashMap();
	/**
	 * This field is separate from the tablet's, so the two screens never share a type.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public GolemInfoGUIGui() {
		containerType = IForgeContainerType.create(GuiContainerMod::new);
		// ButtonPressedMessage::buffer resolves to the inherited encoder, which is shared with the
		// tablet's message. ::handler resolves to this class's own static handler, which hides the
		// tablet's.
		CreracesMod.PACKET_HANDLER.registerMessage(2, ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
	}

	@SubscribeEvent
	public void registerContainerType(RegistryEvent.Register<ContainerType<?>> event) {
		event.getRegistry().register(containerType.setRegistryName("creraces:golem_info_gui"));
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void initScreen(FMLClientSetupEvent event) {
		ScreenManager.func_216911_a(containerType, GolemInfoGUIGuiWindow::new);
	}

	public static class GuiContainerMod extends GolemGUIGui.GuiContainerMod {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			// The constructor passes this class's type so that the container matches the screen
			// factory registered for creraces:golem_info_gui.
			super(containerType, id, inv, extraData);
		}
	}

	public static class ButtonPressedMessage extends GolemGUIGui.ButtonPressedMessage {
		public ButtonPressedMessage(PacketBuffer buffer) {
			super(buffer);
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			super(buttonID, x, y, z);
		}

		/**
		 * This hiding handler is what keeps info-screen clicks from reaching the tablet's skill
		 * logic.
		 */
		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The unqualified handleButtonAction resolves to the enclosing GolemInfoGUIGui, not to
			// the GolemGUIGui method that raises skills.
			context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		}
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// "< Back" leaves the screen
		if (buttonID == 0)
			entity.func_71053_j();
	}
}
