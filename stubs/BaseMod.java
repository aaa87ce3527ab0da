/** Stand-in for ModLoader's mod base class. */
public abstract class BaseMod
{
    public abstract String Version();
}
