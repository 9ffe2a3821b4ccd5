import java.util.HashMap;

/*
 * All our global state lives here.
 */
public class GameState {
	// all our characters...
	public static HashMap<Integer, Character> characters = new HashMap<>();
	
	// the number of times we've clicked our mouse
	public static int counter = 0;
	
	// target x and y (mouse click occured here)
	public static int targetX = -10;
	public static int targetY = -10;

	// 0-255.  Some letters will be true, so that's easy.  But there are 
	// other keys (backspace, control, etc), so just handle them all.
	public static boolean[] keysHeldDown = new boolean[256];
}
