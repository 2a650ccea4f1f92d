/*
 * Rewrites the minimum and maximum of the attributes in ATTRIBUTES on two lifecycle events.
 * field_233818_a_ gets 0 to 65536, and every other RangedAttribute gets Long.MIN_VALUE to
 * Long.MAX_VALUE. Each pass also creates and registers another instance whose constructor adds a
 * further load-complete listener.
 */
package com.teltavel.woh.heaven_block.modEventsAndUtils;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Widens the value ranges of the listed attributes.
 */
@SuppressWarnings("unused")
@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
@HeavenBlockModElements.ModElement.Tag
public class AttributeFix extends HeavenBlockModElements.ModElement {

	public AttributeFix(HeavenBlockModElements instance) {
		super(instance, 100);
		// Every construction adds another onLoadComplete listener to the mod bus, including the
		// instances created at the end of init and onLoadComplete.
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onLoadComplete);
	}

	/**
	 * Entries that are not RangedAttribute instances pass through both loops unchanged.
	 */
	public static final Attribute[] ATTRIBUTES = {
		Attributes.field_233818_a_,
		Attributes.field_233819_b_,
		Attributes.field_233820_c_,
		Attributes.field_233821_d_,
		Attributes.field_233822_e_,
		Attributes.field_233823_f_,
		Attributes.field_233825_h_,
		Attributes.field_233826_i_,
		Attributes.field_233827_j_,
		Attributes.field_233828_k_,
		Attributes.field_233824_g_,
		Attributes.field_233830_m_,
		Attributes.field_233829_l_
	};

	@Override
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void init(FMLCommonSetupEvent event) {
		for (Attribute attribute : ATTRIBUTES) {
			// field_233818_a_ is matched first so it keeps a bounded range; any other ranged entry
			// takes the long limits, stored as doubles.
			if (attribute == Attributes.field_233818_a_) {
				((RangedAttribute)attribute).field_111120_a = 0.0;
				((RangedAttribute)attribute).field_111118_b = 65536.0;
			} else if (attribute instanceof RangedAttribute) {
				((RangedAttribute)attribute).field_111120_a = Long.MIN_VALUE;
				((RangedAttribute)attribute).field_111118_b = Long.MAX_VALUE;
			}
		}
		// Constructing this instance runs the constructor again, which adds one more
		// onLoadComplete listener before the instance is put on the Forge event bus.
		MinecraftForge.EVENT_BUS.register(new AttributeFix(elements));
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onLoadComplete(final FMLLoadCompleteEvent event) {
		// This repeats the init loop so the same ranges are applied again once loading completes.
		for (Attribute attribute : ATTRIBUTES) {
			if (attribute == Attributes.field_233818_a_) {
				((RangedAttribute)attribute).field_111120_a = 0.0;
				((RangedAttribute)attribute).field_111118_b = 65536.0;
			} else if (attribute instanceof RangedAttribute) {
				((RangedAttribute)attribute).field_111120_a = Long.MIN_VALUE;
				((RangedAttribute)attribute).field_111118_b = Long.MAX_VALUE;
			}
		}
		MinecraftForge.EVENT_BUS.register(new AttributeFix(elements));
	}

}
