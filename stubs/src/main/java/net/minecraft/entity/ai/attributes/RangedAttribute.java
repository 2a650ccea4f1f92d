// Stand-in for Minecraft 1.16.5 (not the real game): attribute clamped to a range.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute {
	/** Lowest value; public and mutable as the mod writes it (AttributeFix). */
	public double field_111120_a;
	/** Highest value; public and mutable as the mod writes it (AttributeFix). */
	public double field_111118_b;

	public RangedAttribute(String attributeName, double defaultValue, double minimumValue, double maximumValue) {
		super(attributeName, defaultValue);
		this.field_111120_a = minimumValue;
		this.field_111118_b = maximumValue;
	}

	@Override
	public double func_111109_a(double value) {
		if (Double.isNaN(value))
			return field_111120_a;
		return Math.max(field_111120_a, Math.min(field_111118_b, value));
	}
}
