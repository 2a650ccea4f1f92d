/*
 * Client-only handler that answers the model registry event by registering a factory for
 * ToolBossEntity.thawne that builds a HuskRenderer per render manager; an instance must be
 * registered on an event bus for it to run.
 */
package com.teltavel.woh.heaven_block.entity.renderer;

import com.teltavel.woh.heaven_block.entity.ToolBossEntity;

import net.minecraft.client.renderer.entity.HuskRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class ToolBossRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(ToolBossEntity.thawne, renderManager -> new HuskRenderer(renderManager));
		}
	}
}
