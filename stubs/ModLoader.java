import java.util.*;

import net.minecraft.client.Minecraft;

/** Stand-in for ModLoader; a recipe is kept as its 3x3 grid. */
public class ModLoader
{
    public static final Map<Object, String> names = new LinkedHashMap<>();
    public static final Map<List<Object>, iz> recipes = new HashMap<>();
    private static final Minecraft game = new Minecraft();
    private static int icons;

    public static Minecraft getMinecraftInstance()
    {
        return game;
    }

    public static void AddName(Object item, String name)
    {
        names.put(item, name);
    }

    /**
     * Only records the grid, while ModLoader adds the recipe to the game's crafting list.
     */
    public static void AddRecipe(iz result, Object[] recipe)
    {
        List<Object> pairs = Arrays.asList(recipe), grid = new ArrayList<>();
        for (char letter : ((String) recipe[0] + recipe[1] + recipe[2]).toCharArray())
        {
            int i = pairs.indexOf(letter);
            grid.add(i < 0 ? null : pairs.get(i + 1));
        }
        recipes.put(grid, result);
    }

    public static int addOverride(String path, String texture)
    {
        if (ModLoader.class.getResource(texture) == null) throw new IllegalArgumentException(texture);
        return icons++;
    }
}
