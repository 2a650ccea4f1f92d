/*
 * Opens the duplicate_gui container and its screen on a client player, then presses the Duplicate
 * button and checks what ends up in a separate server player's inventory. The client player is
 * installed as the game's player, while the server player is the one whose open container decides
 * whether a press copies anything. count totals the main inventory of either player.
 */
package com.teltavel.woh.heaven_block.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.teltavel.woh.heaven_block.item.HebiumIngotItem;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DuplicatorGuiTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	/**
	 * The total counts items, not stacks: three ingots in one slot give 3.
	 */
	static int count(PlayerEntity player) {
		int total = 0;
		for (ItemStack stack : player.field_71071_by.field_70462_a)
			total += stack.func_190916_E();
		return total;
	}

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void duplicateButtonGivesTheServerPlayerOneCopyOfTheMainHandStack() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity server = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
		world.func_217376_c(server);
		PlayerEntity client = new PlayerEntity(new ClientWorld(), new GameProfile(UUID.randomUUID(), "Dev"));
		Minecraft.func_71410_x().field_71439_g = client;

		// The container is created at block (4, 64, 4), and the server-side container below uses
		// the same position.
		ContainerType<?> type = ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("heaven_block:duplicate_gui"));
		Container container = type.create(1, client.field_71071_by, new PacketBuffer().func_179255_a(new BlockPos(4, 64, 4)));
		// The factory is looked up by the container type, and the screen must come out as
		// DuplicateGUIGuiWindow.
		ScreenManager.IScreenFactory factory = ScreenManager.getFactories().get(type);
		ContainerScreen<?> screen = factory.create(container, client.field_71071_by, new StringTextComponent("Duplicator"));
		assertTrue(screen instanceof DuplicateGUIGuiWindow);
		screen.func_231158_b_(Minecraft.func_71410_x(), 427, 240);
		Button duplicate = null;
		// If several buttons are labelled "Duplicate", the last one found is kept.
		for (Widget widget : screen.getWidgets())
			if (widget instanceof Button && widget.getMessage().getString().equals("Duplicate"))
				duplicate = (Button) widget;
		assertNotNull(duplicate);
		// After one render at (0, 0), the most recently bound texture must be duplicate_gui.png.
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
		List<ResourceLocation> bound = Minecraft.func_71410_x().func_110434_K().bound;
		assertEquals(new ResourceLocation("heaven_block:textures/screens/duplicate_gui.png"), bound.get(bound.size() - 1));

		// Both players hold three ingots, so copying on the server can be told apart from the
		// client's unchanged 3.
		server.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(HebiumIngotItem.block, 3));
		client.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(HebiumIngotItem.block, 3));
		// no duplicator open on the server: a press copies nothing
		duplicate.func_230930_b_();
		assertEquals(3, count(server));
		// the server side of opening the screen
		server.field_71070_bA = type.create(1, server.field_71071_by, new PacketBuffer().func_179255_a(new BlockPos(4, 64, 4)));
		// With the server container open, one press doubles the server's 3 to 6 and leaves the
		// client at 3.
		duplicate.func_230930_b_();
		assertEquals(6, count(server));
		assertEquals(3, count(client));

		// With the server's main hand cleared, the press must leave the server inventory total at
		// 0.
		server.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack.field_190927_a);
		duplicate.func_230930_b_();
		assertEquals(0, count(server));
	}
}
