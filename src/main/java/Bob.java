import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.image.BufferStrategy;

import javax.swing.JFrame;

public class Bob extends JFrame {
	
	public static void main(String[] args) {
		
		// create the window; the GraphicsHandler created below
		// will automatically start the GameLooper
		Bob bob = new Bob();
		// The frame must be displayable before createBufferStrategy is called, so setVisible comes
		// first.
		bob.setVisible(true);
		bob.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		///// BEGIN MAGIC GRAPHICS CODE (SKIP THIS PART) /////////
		// triple-buffered drawing for the window
		bob.createBufferStrategy(3);
		
		// add mouse listener
		bob.addMouseListener(new MouseHandler());
		
		// add keyboard listener
		bob.addKeyListener(new GameKeyListener());
		
		
		// get the buffer strategy created above
		BufferStrategy buffStrategy = bob.getBufferStrategy();
		
		// add our graphics handler, which will run the game loop
		new GraphicsHandler(buffStrategy);
		
		bob.setLayout(new GridBagLayout());
		// size the window
		bob.setSize(new Dimension(800, 660));
		// END MAGIC GRAPHICS CODE (YOU DON'T NEED TO CARE ABOUT THIS PART) //
		
		// add main character
		Character c = new Character();
		c.x = 400;
		c.y = 400;
		c.vX = 0.5f;
		c.vY = 0.1f;
		c.coat = Color.blue;
		// Must run after the GraphicsHandler is built, because colorise reads the sprites it
		// loads.
		c.redoImages();
		// Key 0 is the character the game loop steers and keeps inside the window.
		GameState.characters.put(0, c);
	}
	
	
  
}
