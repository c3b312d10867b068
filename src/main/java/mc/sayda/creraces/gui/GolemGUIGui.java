/*
 * Defines the skill tablet's container type and the button message that raises skills on the
 * server. The constructor builds the type and registers message index 1. Registry and client setup
 * then publish the type as creraces:golem_gui and bind its screen factory. A ButtonPressedMessage
 * decodes to a button id and a position. Its handler queues handleButtonAction on the server
 * thread with the sending player, which spends SkillPoints through raise. syncPlayerVariables then
 * pushes the changed values back to the client.
 */
package mc.sayda.creraces.gui;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;

public class GolemGUIGui {
	public static HashMap guistate = new HashMap();
	/**
	 * The constructor sets this static field, and both registration handlers read it. It is null
	 * until the holder is built, and building a second holder replaces it.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public GolemGUIGui() {
		// GuiContainerMod::new picks the public three-argument constructor, which is the factory
		// form that reads the block position from the opener's extra data.
		containerType = IForgeContainerType.create(GuiContainerMod::new);
		CreracesMod.PACKET_HANDLER.registerMessage(1, ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
	}

	@SubscribeEvent
	public void registerContainerType(RegistryEvent.Register<ContainerType<?>> event) {
		// The registry name is the one that lookups such as "open golem_gui" resolve against the
		// creraces namespace.
		event.getRegistry().register(containerType.setRegistryName("creraces:golem_gui"));
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void initScreen(FMLClientSetupEvent event) {
		// Binds the client screen to this container type; the subclasses in the other holders bind
		// their own types in the same way.
		ScreenManager.func_216911_a(containerType, GolemGUIGuiWindow::new);
	}

	public static class GuiContainerMod extends Container {
		World world;
		PlayerEntity entity;
		int x, y, z;

		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			this(containerType, id, inv, extraData);
		}

		/**
		 * This constructor lets subclasses pass their own container type. It reads a BlockPos
		 * first from extraData, so whoever opens the container must write a position into that
		 * buffer.
		 */
		GuiContainerMod(ContainerType<?> type, int id, PlayerInventory inv, PacketBuffer extraData) {
			super(type, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			BlockPos pos = extraData.func_179259_c();
			this.x = pos.func_177958_n();
			this.y = pos.func_177956_o();
			this.z = pos.func_177952_p();
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			// Always true, so distance and world state never close this container.
			return true;
		}
	}

	public static class ButtonPressedMessage {
		final int buttonID, x, y, z;

		public ButtonPressedMessage(PacketBuffer buffer) {
			// The reads follow the order buttonID, x, y, z, matching the order in which buffer
			// writes them.
			this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}

		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// getSender is the server player who clicked. The work is queued because it changes
			// capability data that belongs to the server thread.
			context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		}
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// A player without the capability gets no change and no sync.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
			// Each button raises the skill on its row: Defense (0), Strength (1), Agility (2), "-" (3) and Health (4).
			if (buttonID == 0)
				vars.Skill2Level = raise(vars, vars.Skill2Level);
			if (buttonID == 1)
				vars.Skill1Level = raise(vars, vars.Skill1Level);
			if (buttonID == 2)
				vars.Skill4Level = raise(vars, vars.Skill4Level);
			if (buttonID == 3)
				vars.Skill5Level = raise(vars, vars.Skill5Level);
			if (buttonID == 4)
				vars.Skill3Level = raise(vars, vars.Skill3Level);
			// The sync runs for every id once the capability is present, including unknown ids,
			// which send unchanged values.
			vars.syncPlayerVariables(entity);
		});
	}

	// Level 1 costs 250 SkillPoints and each next one twice as many, up to level 4.
	private static double raise(CreracesModVariables.PlayerVariables vars, double level) {
		// The cost is 250 * 2^level, so level 0 costs 250, 1 costs 500, 2 costs 1000 and 3 costs
		// 2000, for a total of 3750. For example, level 0 with 800 points pays 250, leaving 550
		// and level 1.
		double cost = 250 * Math.pow(2, level);
		// The cap is checked together with the funds. If either check fails, both the level and
		// the points are left unchanged, so 249 points cannot buy level 1.
		if (level >= 4 || vars.SkillPoints < cost)
			return level;
		vars.SkillPoints -= cost;
		return level + 1;
	}
}
