import java.awt.event.KeyEvent;

public class GameLooper extends Thread {
	// get access to the graphics handler,
	// we need this so we can call graphicsHandler.doodle()
	GraphicsHandler graphicsHandler = null;
	int floorY = 640;
	
	// this is the GameLooper constructor, which sets
	// the value of graphicsHandler (that we just
	// created above) when the GameLooper gets 
	// instantiated by GraphicsHandler
	public GameLooper(GraphicsHandler graphicsHandler) {
		this.graphicsHandler = graphicsHandler;
	}
	
    public void run() 
    {
		// this main game loop will run forever,
		// continually asking GraphicsHandler to re-draw
		long firstFrame = System.currentTimeMillis() - 1;
		while (true) {
			long currentFrame = System.currentTimeMillis();
			long timeRunning = currentFrame - firstFrame;
			
			
			// update character positions
			for (int i=0; i<GameState.characters.size(); i++) {
				Character character = GameState.characters.get(i);
				// Velocities are pixels per tick. They move the character before the key handling
				// below resets them, so key input shows up on the next tick.
				character.vX += character.aX;
				character.vY += character.aY;
				character.x += character.vX;
				character.y += character.vY;
			}
			
			// keep main character within bounds
			// TODO: this is only for a single character.
			Character control = GameState.characters.get(0);
			float maxSpeed = 6.0f;
			float maxDiagSpeed = 4.24f;  // roughly 6 / sqrt(2)
			if (control != null) {
				boolean lr = false;  // left or right
				if (GameState.keysHeldDown[KeyEvent.VK_A]) {
					control.vX = -maxSpeed;
					lr = true;
				}
				else if (GameState.keysHeldDown[KeyEvent.VK_D]) {
					control.vX = maxSpeed;
					lr = true;
				}
				else {
					control.vX = 0;
				}
				
				if (control.x < 30) {
					control.x = 30;
					control.vX = 0;
				}
				if (control.x > 770) {
					control.x = 770;
					control.vX = 0;
				}
				
				if (GameState.keysHeldDown[KeyEvent.VK_W]) {
					if (lr) {
						control.vY = -maxDiagSpeed;
						control.vX = Math.copySign(maxDiagSpeed, control.vX);
					}
					else
						control.vY = -maxSpeed;
				}
				else if (GameState.keysHeldDown[KeyEvent.VK_S]) {
					if (lr) {
						control.vY = maxDiagSpeed;
						control.vX = Math.copySign(maxDiagSpeed, control.vX);
					}
					else
						control.vY = maxSpeed;
				}
				else {
					control.vY = 0;
				}
				
				if (control.y < 64) {
					control.y = 64;
					control.vY = 0;
				}
				if (control.y > 630) {
					control.y = 630;
					control.vY = 0;
				}
				
				// left/right keys set the direction of vX, at diagonal speed while also moving up or down
				if (lr) {
					if (GameState.keysHeldDown[KeyEvent.VK_A]) {
						control.vX = -(control.vY == 0 ? maxSpeed : maxDiagSpeed);
					}
					else if (GameState.keysHeldDown[KeyEvent.VK_D]) {
						control.vX = control.vY == 0 ? maxSpeed : maxDiagSpeed;
					}
				}
			}
			
			// have the graphicsHandler redraw everything
			if(graphicsHandler != null) {
				graphicsHandler.doodle(timeRunning);
			}
			// sleep time (in milliseconds)
			try {
				// Ticks are at least 20 ms apart, so 6 px per tick is at most about 300 px/s. The
				// loop has no exit; closing the window ends the process.
				sleep(20);
			}
			catch(Exception e) {}
		}
    }
}
