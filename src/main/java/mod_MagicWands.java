/*
 * Loads wand item IDs, a build-mode flag, a spared-ore list and three key names from
 * magicwands.properties, replacing any missing or invalid entry with a default and rewriting the
 * file when anything was replaced. The loaded properties stay available through props, and the six
 * IDs build the wand item constants. The constructor then gives those items display names and
 * recipes. Static fields initialize in textual order, so ids is filled before the item fields that
 * index it.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class mod_MagicWands extends BaseMod
{
    public static SortedProperties props;
    /**
     * Must stay declared above the item fields, since their initializers read ids[0] to ids[5].
     */
    private static int[] ids = getIDs();
    
    public static int[] getIDs()
    {
    	SortedProperties pr = new SortedProperties();
    	ModLoader.getMinecraftInstance();
    	
    	boolean propsOk = true;
    	
    	// try to read config file
    	try (FileInputStream in = new FileInputStream(Minecraft.b() + "/magicwands.properties")) {
    	    pr.load(in);
    	}
    	catch (IOException e) {
    		// An absent or unreadable file only marks the settings for rewriting; the checks below
    		// then supply every default.
    		propsOk = false;
    	}
    	
    	// Each ID that is absent, non-numeric or below 256 is reset to a fixed default, for
    	// example ID_build=200 becomes 9301.
    	if (!checkProp(pr, "ID_build")) { propsOk = false; pr = setId(pr,"ID_build",9301); }
	    if (!checkProp(pr, "ID_break")) { propsOk = false; pr = setId(pr,"ID_break",9302); }
	    if (!checkProp(pr, "ID_mine"))  { propsOk = false; pr = setId(pr,"ID_mine",9303); }
	    if (!checkProp(pr, "ID_rbuild")) { propsOk = false; pr = setId(pr,"ID_rbuild",9304); }
	    if (!checkProp(pr, "ID_rbreak")) { propsOk = false; pr = setId(pr,"ID_rbreak",9305); }
	    if (!checkProp(pr, "ID_rmine"))  { propsOk = false; pr = setId(pr,"ID_rmine",9306); }
	    
	    String tmp = pr.getProperty("FREE_BUILD_MODE");
	    // Accepts yes or no in any letter case; any other value is reset to No.
	    if (tmp == null || (!tmp.equalsIgnoreCase("no") && !tmp.equalsIgnoreCase("yes"))) { pr.setProperty("FREE_BUILD_MODE", "No"); propsOk = false; }
	    
	    tmp = pr.getProperty("Destructive_wand_spared_ores");
	    // Only absence is checked here, so an existing list is kept as written.
	    if (tmp == null) { pr.setProperty("Destructive_wand_spared_ores", "14,15,16,21,56,73,74,48,54,52"); propsOk = false; }
	    
	    tmp = pr.getProperty("KEY_Full");
	    // Defaults are stored as key names (X, C, V), the form this file expects for every action
	    // key.
	    if (tmp == null) { pr.setProperty("KEY_Full", Keyboard.getKeyName(Keyboard.KEY_X)); propsOk = false; }
	    tmp = pr.getProperty("KEY_Empty");
	    if (tmp == null) { pr.setProperty("KEY_Empty", Keyboard.getKeyName(Keyboard.KEY_C)); propsOk = false; }
	    tmp = pr.getProperty("KEY_Frame");
	    if (tmp == null) { pr.setProperty("KEY_Frame", Keyboard.getKeyName(Keyboard.KEY_V)); propsOk = false; }
	    
	    // The file is written only when some value was replaced; a write failure is ignored and
	    // the in-memory defaults still apply.
	    if (!propsOk) {
    		try (FileOutputStream out = new FileOutputStream(Minecraft.b() + "/magicwands.properties")) { pr.store(out, "Magic Wand setup file: item IDs (>255) and action keys (eg. X, C, V, LSHIFT, LCONTROL)."); }
    		catch (IOException e) { }
    	}
	    
	    // Order here fixes which index each wand field reads, from build at 0 to reinforced mine
	    // at 5.
	    int[] ids = {getId(pr,"ID_build"), getId(pr,"ID_break"), getId(pr,"ID_mine"), getId(pr,"ID_rbuild"), getId(pr,"ID_rbreak"), getId(pr,"ID_rmine")};
	    
	    // Kept so other code can read the mode flag, ore list and key names after startup.
	    props = pr;
	    return ids;
    }
    
    private static boolean checkProp(SortedProperties prop, String name)
    {
    	String tmp = prop.getProperty(name);
    	// The 1 to 9 digit pattern rejects signs and blanks and caps the value at 999999999, which
    	// fits in an int, so Integer.valueOf cannot overflow; 255 then fails and 256 passes.
    	if (tmp == null || !tmp.matches("\\d{1,9}") || (Integer.valueOf(tmp) < 256)) return false;
    	else return true;
    }
    
    /**
     * Assumes the value is present and numeric, which holds only after the checks in getIDs.
     */
    private static int getId(SortedProperties prop, String name)
    {
    	return Integer.valueOf(prop.getProperty(name));
    }
    
    /**
     * Mutates and returns the same instance, so callers may ignore the return value.
     */
    private static SortedProperties setId(SortedProperties prop, String name, int value)
    {
    	prop.setProperty(name, Integer.toString(value));
    	return prop;
    }

	/**
	 * Runs after static initialization, so every wand item already exists when it is named and
	 * given a recipe.
	 */
	public mod_MagicWands()
    {
        ModLoader.AddName(BuildingWandItem, "Building Magic Wand");
        ModLoader.AddName(BreakingWandItem, "Destructive Magic Wand");
        ModLoader.AddName(MiningWandItem, "Mining Magic Wand");
        ModLoader.AddName(ReinforcedBuildingWandItem, "Reinforced Building Magic Wand");
        ModLoader.AddName(ReinforcedBreakingWandItem, "Reinforced Destructive Magic Wand");
        ModLoader.AddName(ReinforcedMiningWandItem, "Reinforced Mining Magic Wand");
        
        // Each recipe is a three-row grid with the X ingredient down the middle column and the
        // other ingredient down both sides.
        ModLoader.AddRecipe(new iz(BuildingWandItem),new Object[] {
            "PXP", 
        	"PXP", 
			"PXP", 
            Character.valueOf('P'), uu.y,
            Character.valueOf('X'), gm.n
        });
        ModLoader.AddRecipe(new iz(BreakingWandItem),new Object[] {
    		"PXP", 
			"PXP", 
			"PXP", 
			Character.valueOf('P'), uu.y,
			Character.valueOf('X'), gm.m
    	});
		 ModLoader.AddRecipe(new iz(MiningWandItem),new Object[] {
			"PXP", 
			"PXP", 
			"PXP", 
			Character.valueOf('P'), uu.y,
			Character.valueOf('X'), gm.l
		 });
		 ModLoader.AddRecipe(new iz(ReinforcedBuildingWandItem),new Object[]
		 {
			"OXO", 
	        "OXO", 
			"OXO", 
			Character.valueOf('O'), uu.aq,
			Character.valueOf('X'), uu.ai
	     });
	     ModLoader.AddRecipe(new iz(ReinforcedBreakingWandItem),new Object[] {
	    	"OXO", 
			"OXO", 
			"OXO", 
			Character.valueOf('O'), uu.aq,
			Character.valueOf('X'), uu.aj
	     });
	     ModLoader.AddRecipe(new iz(ReinforcedMiningWandItem),new Object[] {
			"OXO", 
			"OXO", 
			"OXO", 
			Character.valueOf('O'), uu.aq,
			Character.valueOf('X'), uu.ay
		 });
    }
	
    public String Version()
    {
        return "Beta 1.7.3";
    }
    
    /**
     * The boolean is true only for the reinforced variants, which reuse the base names of the
     * plain wands; each item gets its own image through ModLoader.addOverride.
     */
    public static final gm BuildingWandItem = new ItemMagicWand(ids[0], "BuildingWand", false).c
            (ModLoader.addOverride("/gui/items.png", "/misc/wandbuild.png")).a("BuildingWandItem");
    public static final gm BreakingWandItem =  new ItemMagicWand(ids[1], "BreakingWand", false).c
            (ModLoader.addOverride("/gui/items.png", "/misc/wandbreak.png")).a("BreakingWandItem");
    public static final gm MiningWandItem =  new ItemMagicWand(ids[2], "MiningWand", false).c
            (ModLoader.addOverride("/gui/items.png", "/misc/wandmine.png")).a("MiningWandItem");
    public static final gm ReinforcedBuildingWandItem = new ItemMagicWand(ids[3], "BuildingWand", true).c
	        (ModLoader.addOverride("/gui/items.png", "/misc/rwandbuild.png")).a("ReinforcedBuildingWandItem");
    public static final gm ReinforcedBreakingWandItem =  new ItemMagicWand(ids[4], "BreakingWand", true).c
	        (ModLoader.addOverride("/gui/items.png", "/misc/rwandbreak.png")).a("ReinforcedBreakingWandItem");
    public static final gm ReinforcedMiningWandItem =  new ItemMagicWand(ids[5], "MiningWand", true).c
	        (ModLoader.addOverride("/gui/items.png", "/misc/rwandmine.png")).a("ReinforcedMiningWandItem");
}
