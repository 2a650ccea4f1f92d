// Stand-in for Minecraft 1.16.5 (not the real game): item stack with count and tag (damage, enchantments, modifiers).
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.IItemProvider;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
	// Attributes seen in stack tags, by the name the tag keeps.
	private static final Map<String, Attribute> ATTRIBUTES_BY_NAME = new HashMap<>();

	private final Item item;
	private int count;
	private CompoundNBT tag;

	public ItemStack(IItemProvider provider) {
		this(provider, 1);
	}

	public ItemStack(IItemProvider provider, int count) {
		this.item = provider == null ? null : provider.func_199767_j();
		this.count = count;
		// A new stack of a damageable item carries Damage 0, as in the host.
		if (item != null && item.isDamageable(this))
			func_196085_b(func_77952_i());
	}

	private ItemStack(Item item, int count, CompoundNBT tag) {
		this.item = item;
		this.count = count;
		this.tag = tag;
	}

	public boolean func_190926_b() {
		return item == null || item == Items.field_190931_a || count <= 0;
	}

	public Item func_77973_b() {
		return func_190926_b() ? Items.field_190931_a : item;
	}

	public int func_190916_E() {
		return func_190926_b() ? 0 : count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public void func_190917_f(int amount) {
		count += amount;
	}

	public void func_190918_g(int amount) {
		count -= amount;
	}

	public ItemStack func_77946_l() {
		if (func_190926_b())
			return field_190927_a;
		return new ItemStack(item, count, tag == null ? null : tag.func_74737_b());
	}

	public boolean func_77969_a(ItemStack other) {
		return other != null && !other.func_190926_b() && func_77973_b() == other.func_77973_b();
	}

	// Tag: null until made.
	public CompoundNBT func_77978_p() {
		return tag;
	}

	public CompoundNBT func_196082_o() {
		if (tag == null)
			tag = new CompoundNBT();
		return tag;
	}

	public void func_77982_d(CompoundNBT tag) {
		this.tag = tag;
		if (item != null && item.isDamageable(this))
			func_196085_b(func_77952_i());
	}

	// Damage goes through the item's Forge hooks.
	public int func_77952_i() {
		return func_190926_b() ? 0 : item.getDamage(this);
	}

	public void func_196085_b(int damage) {
		if (item != null)
			item.setDamage(this, damage);
	}

	public int func_77958_k() {
		return func_190926_b() ? 0 : item.getMaxDamage(this);
	}

	public boolean func_77984_f() {
		return !func_190926_b() && item.isDamageable(this) && (tag == null || !tag.func_74767_n("Unbreakable"));
	}

	// Damages a damageable stack (not for creative players); when worn out it breaks: callback, shrink, damage reset.
	public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
		if (entity == null || entity.field_70170_p == null || entity.field_70170_p.field_72995_K || !func_77984_f())
			return;
		if (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d)
			return;
		// Unbreaking here skips each point with chance level/(level+1) for every item, and the
		// item's own Forge damage hook is never asked; in the game, armour still takes a point 60%
		// of the time before that roll.
		int unbreaking = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, this);
		int taken = 0;
		for (int i = 0; i < amount; i++)
			if (unbreaking <= 0 || Item.field_77697_d.nextInt(unbreaking + 1) == 0)
				taken++;
		if (taken <= 0)
			return;
		int damage = func_77952_i() + taken;
		func_196085_b(damage);
		if (damage >= func_77958_k()) {
			onBroken.accept(entity);
			func_190918_g(1);
			func_196085_b(0);
		}
	}

	// Enchantments: kept in the tag's "Enchantments" list as id + level (appended, as the host does).
	public void func_77966_a(Enchantment enchantment, int level) {
		CompoundNBT tag = func_196082_o();
		if (!(tag.func_74781_a("Enchantments") instanceof ListNBT))
			tag.func_218657_a("Enchantments", new ListNBT());
		((ListNBT) tag.func_74781_a("Enchantments")).add(EnchantmentHelper.entryTag(enchantment, level));
	}

	public boolean func_77948_v() {
		return tag != null && tag.func_74781_a("Enchantments") instanceof ListNBT && !((ListNBT) tag.func_74781_a("Enchantments")).isEmpty();
	}

	// Attribute modifiers kept in the tag replace the item's own for every slot.
	public void func_185129_a(Attribute attribute, AttributeModifier modifier, EquipmentSlotType slot) {
		CompoundNBT tag = func_196082_o();
		if (!(tag.func_74781_a("AttributeModifiers") instanceof ListNBT))
			tag.func_218657_a("AttributeModifiers", new ListNBT());
		String name = String.valueOf(attribute.getRegistryName());
		synchronized (ATTRIBUTES_BY_NAME) {
			ATTRIBUTES_BY_NAME.put(name, attribute);
		}
		CompoundNBT entry = new CompoundNBT();
		entry.func_74778_a("AttributeName", name);
		entry.func_74778_a("Name", modifier.func_111166_b());
		entry.func_74780_a("Amount", modifier.func_111164_d());
		// Operation and UUID are written as strings here; the game writes the operation's int id
		// and the UUID as an int array, so tags made by the game do not read back here.
		entry.func_74778_a("Operation", modifier.func_220375_c().name());
		entry.func_74778_a("UUID", modifier.func_111167_a().toString());
		if (slot != null)
			entry.func_74778_a("Slot", slot.func_188450_d());
		((ListNBT) tag.func_74781_a("AttributeModifiers")).add(entry);
	}

	public Multimap<Attribute, AttributeModifier> func_111283_C(EquipmentSlotType slot) {
		if (tag == null || !(tag.func_74781_a("AttributeModifiers") instanceof ListNBT))
			return func_190926_b() ? HashMultimap.<Attribute, AttributeModifier>create() : item.func_111205_h(slot);
		Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
		ListNBT list = (ListNBT) tag.func_74781_a("AttributeModifiers");
		for (int i = 0; i < list.size(); i++) {
			CompoundNBT entry = list.func_150305_b(i);
			if (entry.func_74764_b("Slot") && !entry.func_74779_i("Slot").equals(slot.func_188450_d()))
				continue;
			Attribute attribute;
			synchronized (ATTRIBUTES_BY_NAME) {
				// Names are resolved only from attributes once passed to func_185129_a on some
				// stack, so other attributes named in a tag are dropped; the game looks each name
				// up in the attribute registry.
				attribute = ATTRIBUTES_BY_NAME.get(entry.func_74779_i("AttributeName"));
			}
			if (attribute != null)
				map.put(attribute, new AttributeModifier(UUID.fromString(entry.func_74779_i("UUID")), entry.func_74779_i("Name"),
						entry.func_74769_h("Amount"), AttributeModifier.Operation.valueOf(entry.func_74779_i("Operation"))));
		}
		return map;
	}

	@Override
	public String toString() {
		return func_190916_E() + " " + func_77973_b();
	}
}
