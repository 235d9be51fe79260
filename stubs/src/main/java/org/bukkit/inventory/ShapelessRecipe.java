// Stand-in for the Bukkit API, written for this plugin from its calls (see README); not Bukkit.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

/** A recipe whose ingredients may lie anywhere in the crafting grid. */
public class ShapelessRecipe implements Recipe {
	private final ItemStack result;
	private final List<ItemStack> ingredients = new ArrayList<ItemStack>();

	public ShapelessRecipe(ItemStack result) {
		this.result = result;
	}

	public ShapelessRecipe addIngredient(Material ingredient) {
		return addIngredient(ingredient, 0);
	}

	/** The raw data picks one kind of the material, such as a dye's colour. */
	public ShapelessRecipe addIngredient(Material ingredient, int rawdata) {
		ingredients.add(new ItemStack(ingredient, 1, (short) rawdata));
		return this;
	}

	public List<ItemStack> getIngredientList() {
		return new ArrayList<ItemStack>(ingredients);
	}

	@Override
	public ItemStack getResult() {
		return result.clone();
	}
}
