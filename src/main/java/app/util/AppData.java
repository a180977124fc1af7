/*
 * Static lists shared across screens. Loaders fill these same instances in place and adapters hold
 * them, so a list must be cleared and refilled, never reassigned.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists the loaders fill and the adapters show: the server backgrounds ("thumb backs") and the
 * asset paths of the stickers, arts and gradients.
 */
public class AppData {

    public static List<String> templates = new ArrayList<>();
    public static List<String> stickers = new ArrayList<>();
    public static List<String> arts = new ArrayList<>();
    public static List<String> gradients = new ArrayList<>();
}
