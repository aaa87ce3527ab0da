/** Stand-in for the game's block. */
public class uu
{
    public static final uu y = new uu(), ai = new uu(), aj = new uu(), aq = new uu(), ay = new uu();
}
