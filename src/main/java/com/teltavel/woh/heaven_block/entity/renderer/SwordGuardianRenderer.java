/*
 * On the client, the entity type held in SwordGuardianEntity.scar gets the vanilla husk renderer
 * when the model registry event reaches the nested handler, which must first be registered on an
 * event bus.
 */
package com.teltavel.woh.heaven_block.entity.renderer;

import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;

import net.minecraft.client.renderer.entity.HuskRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class SwordGuardianRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(SwordGuardianEntity.scar, renderManager -> new HuskRenderer(renderManager));
		}
	}
}
