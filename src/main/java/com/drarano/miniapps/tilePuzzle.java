/*
 * Runs a 3x3 sliding tile puzzle and keeps play statistics. PuzzleGrid holds tile numbers with 0
 * as the blank, PuzzleTile maps each number to an image, and curBlank names the view of the blank
 * cell, so each move must update the grid, curBlank and the two affected views together. onCreate
 * builds the solved grid, loads saved stats and starts a game. Each new game picks an image set
 * and shuffles by random legal moves. Taps go to moveTile, which swaps a tile next to the blank,
 * counts the move and updates the stats on a win. Stats are stored as strings in shared
 * preferences.
 */
package com.drarano.miniapps;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class tilePuzzle extends Activity {
	
	/**
	 * PuzzleGrid[row][col] holds tile numbers 1 to 8 and 0 for the blank; exactly one cell is 0
	 * and curBlank must name that cell, since the move code copies the tapped cell's value into
	 * the cell curBlank names.
	 */
	private int PuzzleGrid[][] = new int[3][3];
	/**
	 * Index 0 is the blank image; chooseTiles replaces indexes 1 to 8 when a new game picks an
	 * image set.
	 */
	private int PuzzleTile[] = new int[9];
	public int moves = 0;
	/**
	 * Sums moves from won games only, so together with wins it gives the average moves per win.
	 */
	public int totMoves = 0;
	public int wins = 0;
	public int losses = 0;
	public int games = 1; // games played
	/**
	 * 500 is both the default LoadPreferences uses and the value resetStats stores; a win replaces
	 * it only with a smaller count.
	 */
	public int best = 500;  // best # of moves (lower is better)
	/**
	 * A win sets this false, so further taps and shuffleTiles do nothing until newGame sets it
	 * back to true.
	 */
	public boolean allowMoves = true;
	/**
	 * The form is "tile" plus a row digit and a column digit; "tile22" matches the blank that
	 * setUpGrid puts at PuzzleGrid[2][2].
	 */
	String curBlank = "tile22";
	String whichTile;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tilepuzzle);
		// Must run before newGame, because shuffling moves tiles out from this solved layout.
		setUpGrid(); 
		
		PuzzleTile[0] = R.drawable.tile0;
		PuzzleTile[1] = R.drawable.tile1;
		PuzzleTile[2] = R.drawable.tile2;
		PuzzleTile[3] = R.drawable.tile3;
		PuzzleTile[4] = R.drawable.tile4;
		PuzzleTile[5] = R.drawable.tile5;
		PuzzleTile[6] = R.drawable.tile6;
		PuzzleTile[7] = R.drawable.tile7;
		PuzzleTile[8] = R.drawable.tile8;
		
		// Loaded before newGame so that it shows the saved best and wins and saves the games count
		// on top of the loaded value.
		LoadPreferences();
		
		newGame(null);    // will update moves and display moves

	}
	
	
	/**
	 * nextInt(8) gives 0 to 7, so exactly one branch runs; only set 0 rewrites index 0, so every
	 * set shares the blank image at PuzzleTile[0].
	 */
	public void chooseTiles() {
		int cht = new Random().nextInt(8);
		if(cht == 0) {
			PuzzleTile[0] = R.drawable.tile0;
			PuzzleTile[1] = R.drawable.tile1;
			PuzzleTile[2] = R.drawable.tile2;
			PuzzleTile[3] = R.drawable.tile3;
			PuzzleTile[4] = R.drawable.tile4;
			PuzzleTile[5] = R.drawable.tile5;
			PuzzleTile[6] = R.drawable.tile6;
			PuzzleTile[7] = R.drawable.tile7;
			PuzzleTile[8] = R.drawable.tile8;
		}
		if(cht == 1) {
			PuzzleTile[1] = R.drawable.p1tile1;
			PuzzleTile[2] = R.drawable.p1tile2;
			PuzzleTile[3] = R.drawable.p1tile3;
			PuzzleTile[4] = R.drawable.p1tile4;
			PuzzleTile[5] = R.drawable.p1tile5;
			PuzzleTile[6] = R.drawable.p1tile6;
			PuzzleTile[7] = R.drawable.p1tile7;
			PuzzleTile[8] = R.drawable.p1tile8;
		}
		if(cht == 2) {
			PuzzleTile[1] = R.drawable.p2tile1;
			PuzzleTile[2] = R.drawable.p2tile2;
			PuzzleTile[3] = R.drawable.p2tile3;
			PuzzleTile[4] = R.drawable.p2tile4;
			PuzzleTile[5] = R.drawable.p2tile5;
			PuzzleTile[6] = R.drawable.p2tile6;
			PuzzleTile[7] = R.drawable.p2tile7;
			PuzzleTile[8] = R.drawable.p2tile8;
		}
		if(cht == 3) {
			PuzzleTile[1] = R.drawable.p3tile1;
			PuzzleTile[2] = R.drawable.p3tile2;
			PuzzleTile[3] = R.drawable.p3tile3;
			PuzzleTile[4] = R.drawable.p3tile4;
			PuzzleTile[5] = R.drawable.p3tile5;
			PuzzleTile[6] = R.drawable.p3tile6;
			PuzzleTile[7] = R.drawable.p3tile7;
			PuzzleTile[8] = R.drawable.p3tile8;
		}
		if(cht == 4) {
			PuzzleTile[1] = R.drawable.p4tile1;
			PuzzleTile[2] = R.drawable.p4tile2;
			PuzzleTile[3] = R.drawable.p4tile3;
			PuzzleTile[4] = R.drawable.p4tile4;
			PuzzleTile[5] = R.drawable.p4tile5;
			PuzzleTile[6] = R.drawable.p4tile6;
			PuzzleTile[7] = R.drawable.p4tile7;
			PuzzleTile[8] = R.drawable.p4tile8;
		}
		if(cht == 5) {
			PuzzleTile[1] = R.drawable.p5tile1;
			PuzzleTile[2] = R.drawable.p5tile2;
			PuzzleTile[3] = R.drawable.p5tile3;
			PuzzleTile[4] = R.drawable.p5tile4;
			PuzzleTile[5] = R.drawable.p5tile5;
			PuzzleTile[6] = R.drawable.p5tile6;
			PuzzleTile[7] = R.drawable.p5tile7;
			PuzzleTile[8] = R.drawable.p5tile8;
		}
		if(cht == 6) {
			PuzzleTile[1] = R.drawable.p6tile1;
			PuzzleTile[2] = R.drawable.p6tile2;
			PuzzleTile[3] = R.drawable.p6tile3;
			PuzzleTile[4] = R.drawable.p6tile4;
			PuzzleTile[5] = R.drawable.p6tile5;
			PuzzleTile[6] = R.drawable.p6tile6;
			PuzzleTile[7] = R.drawable.p6tile7;
			PuzzleTile[8] = R.drawable.p6tile8;
		}
		if(cht == 7) {
			PuzzleTile[1] = R.drawable.p7tile1;
			PuzzleTile[2] = R.drawable.p7tile2;
			PuzzleTile[3] = R.drawable.p7tile3;
			PuzzleTile[4] = R.drawable.p7tile4;
			PuzzleTile[5] = R.drawable.p7tile5;
			PuzzleTile[6] = R.drawable.p7tile6;
			PuzzleTile[7] = R.drawable.p7tile7;
			PuzzleTile[8] = R.drawable.p7tile8;
		}
	}
		

	/**
	 * The tapped view's tag, such as "tile12", gives row 1 and column 2 from its fifth and sixth
	 * characters, and curBlank gives the blank's position the same way. Views are found by turning
	 * these names into ids, so each cell's layout id and tag must follow this form.
	 */
	public void moveTile(View whichTile) {
		
		String whichTileSent = (String) whichTile.getTag();
		
		int s_firstElem = Integer.parseInt(Character.toString(whichTileSent.charAt(4)));
		int s_secElem = Integer.parseInt(Character.toString(whichTileSent.charAt(5)));
		int c_firstElem = Integer.parseInt(Character.toString(curBlank.charAt(4)));
		int c_secElem = Integer.parseInt(Character.toString(curBlank.charAt(5)));
		int resID = getResources().getIdentifier(whichTileSent, "id", "com.drarano.miniapps");
		ImageView img = (ImageView) findViewById(resID);
		// where the blank is going to
		int curBlankID = getResources().getIdentifier(curBlank, "id", "com.drarano.miniapps");
		ImageView curBlankimg = (ImageView) findViewById(curBlankID);
		
		
		// True only when one of the up to four orthogonal neighbours inside the grid holds 0;
		// tapping the blank itself or a cell diagonal to it leaves this false, and nothing
		// changes.
		Boolean moveOk = false;
		
		if(s_firstElem > 0)
			if(PuzzleGrid[s_firstElem-1][s_secElem] == 0)
				moveOk = true;
		if(s_firstElem < 2)
			if(PuzzleGrid[s_firstElem+1][s_secElem] == 0)
				moveOk = true;
		if(s_secElem > 0)
			if(PuzzleGrid[s_firstElem][s_secElem-1] == 0)
				moveOk = true;
		if(s_secElem < 2)
			if(PuzzleGrid[s_firstElem][s_secElem+1] == 0)
				moveOk = true;

		if(moveOk && allowMoves) {
			// The tile value is copied into the old blank and its image set there before the
			// tapped cell is cleared; clearing first would copy 0 instead.
			PuzzleGrid[c_firstElem][c_secElem] = PuzzleGrid[s_firstElem][s_secElem];
			curBlankimg.setImageResource(PuzzleTile[PuzzleGrid[s_firstElem][s_secElem]]);
			img.setImageResource(PuzzleTile[0]);
			PuzzleGrid[s_firstElem][s_secElem] = 0;
			// The tapped cell becomes the new blank, keeping curBlank in step with the 0 in the
			// grid.
			curBlank = whichTileSent;
			moves++;
			TextView tx = (TextView) findViewById(R.id.movesIs);
			tx.setText(moves+"");
			// check for win
			if(PuzzleGrid[0][0] == 1 &&
				PuzzleGrid[0][1] == 2 &&
				PuzzleGrid[0][2] == 3 &&
				PuzzleGrid[1][0] == 4 &&
				PuzzleGrid[1][1] == 5 &&
				PuzzleGrid[1][2] == 6 &&
				PuzzleGrid[2][0] == 7 &&
				PuzzleGrid[2][1] == 8)  {
						// Eight cells holding 1 to 8 in reading order force the last cell to be
						// the blank, so it needs no check.
						final TextView status = (TextView) findViewById(R.id.status);
						status.setText("Winner!");
						// The average is moves per win: a totMoves of 60 after 3 wins shows 20.0.
						totMoves = totMoves+moves;
						SavePreferences("totMovesP", totMoves+"");
						wins++;
						TextView tx1 = (TextView) findViewById(R.id.winsIs);
						tx1.setText(wins+"");
						SavePreferences("winsP", wins+"");
						double avgMoves = 0;
						if(totMoves > 0)
							avgMoves = (double) totMoves/wins;
						TextView tx2 = (TextView) findViewById(R.id.avgmoveIs);
						tx2.setText(avgMoves+"");
						allowMoves = false; // disable
						// A win sets a new best only if it took fewer moves than the current best
						// and more than 2; with the default of 500, the first such win always sets
						// it.
						if(moves < best && moves > 2) {
							best = moves;
							SavePreferences("bestP", best+"");
							TextView tx3 = (TextView) findViewById(R.id.bestIs);
							tx3.setText(best+"");
						}

		}
			
			
		}
		
		

		
	}

	/**
	 * games rises only when the game being left had at least one move, so restarting before
	 * moving, or the call from onCreate where setUpGrid has zeroed moves, does not raise it.
	 */
	public void newGame(View view) {
		// reset moves, allowmoves, display and shuffle all tiles
		
		if(moves > 0)
			games++;
	TextView tx = (TextView) findViewById(R.id.bestIs);
	tx.setText(best+"");
	TextView tx1 = (TextView) findViewById(R.id.winsIs);
	tx1.setText(wins+"");
		moves = 0;
		// Must be true before shuffleTiles runs, since its moves are skipped while it is false, as
		// after a win.
		allowMoves = true;
		TextView tx2 = (TextView) findViewById(R.id.movesIs);
		tx2.setText(moves+"");
		TextView tx3 = (TextView) findViewById(R.id.gamesIs);
		tx3.setText(games+"");
		final TextView status = (TextView) findViewById(R.id.status);
		status.setText("Playing");
		
		SavePreferences("gamesP", games+"");
		
		chooseTiles();
		// The shuffle starts from the grid as it stands, solved or left over from the last game,
		// so the new layout can always be reached by legal moves.
		shuffleTiles();
		
	}
	

	/**
	 * Makes 500 random cell picks, each moved only if it is next to the blank, so fewer than 500
	 * tiles actually move; it swaps as moveTile does but counts no moves and checks for no win.
	 */
	public void shuffleTiles() {
		
			Random r = new Random();
			
			for (int i = 0; i<500; i++) {
				
			int rsf = r.nextInt(3);  // random selected row
			int rss = r.nextInt(3);
			String whichTileSent = "tile"+rsf+rss;
			int s_firstElem = Integer.parseInt(Character.toString(whichTileSent.charAt(4)));
			int s_secElem = Integer.parseInt(Character.toString(whichTileSent.charAt(5)));
			int c_firstElem = Integer.parseInt(Character.toString(curBlank.charAt(4)));
			int c_secElem = Integer.parseInt(Character.toString(curBlank.charAt(5)));
			int resID = getResources().getIdentifier(whichTileSent, "id", "com.drarano.miniapps");
			ImageView img = (ImageView) findViewById(resID);
			// where the blank is going to
			int curBlankID = getResources().getIdentifier(curBlank, "id", "com.drarano.miniapps");
			ImageView curBlankimg = (ImageView) findViewById(curBlankID);
			
			
			Boolean moveOk = false;
			
			
			if(s_firstElem > 0)
				if(PuzzleGrid[s_firstElem-1][s_secElem] == 0)
					moveOk = true;
			if(s_firstElem < 2)
				if(PuzzleGrid[s_firstElem+1][s_secElem] == 0)
					moveOk = true;
			if(s_secElem > 0)
				if(PuzzleGrid[s_firstElem][s_secElem-1] == 0)
					moveOk = true;
			if(s_secElem < 2)
				if(PuzzleGrid[s_firstElem][s_secElem+1] == 0)
					moveOk = true;

			if(moveOk && allowMoves) {
				PuzzleGrid[c_firstElem][c_secElem] = PuzzleGrid[s_firstElem][s_secElem];
				curBlankimg.setImageResource(PuzzleTile[PuzzleGrid[s_firstElem][s_secElem]]);
				img.setImageResource(PuzzleTile[0]);
				PuzzleGrid[s_firstElem][s_secElem] = 0;
				curBlank = whichTileSent;
			}
			}
			
		}
	
	/**
	 * Sets only the model and zeroes moves; no image view is updated here.
	 */
	public void setUpGrid()
	{

	
		moves = 0;
	
			PuzzleGrid[0][0] = 1;
			PuzzleGrid[0][1] = 2;
			PuzzleGrid[0][2] = 3;

		
			PuzzleGrid[1][0] = 4;
			PuzzleGrid[1][1] = 5;
			PuzzleGrid[1][2] = 6;


			PuzzleGrid[2][0] = 7;
			PuzzleGrid[2][1] = 8;
			PuzzleGrid[2][2] = 0;

		
	}
		
    // Save a setting to shared preferences
    private void SavePreferences(String key, String value) {
      // All four stats share the "matpPrefs" file; commit writes the key before returning.
      SharedPreferences sharedPreferences = getSharedPreferences("matpPrefs", MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString(key,  value);
      editor.commit();
    }
  
    /**
     * Writes the default stats, reads them back so the fields match what is stored, then starts a
     * fresh game.
     */
    public void resetStats(View view) {
    	totMoves = 0;
    	wins = 0;
    	games = 1;
    	best = 500;
    	// The game under way is game 1, so newGame must not count it again.
    	moves = 0;
    	
    	SavePreferences("totMovesP", totMoves+"");
    	SavePreferences("gamesP", games+"");
    	SavePreferences("winsP", wins+"");
    	SavePreferences("bestP", best+"");
    
    	LoadPreferences();
    	newGame(null);
    }
    
    // Convert from saved preferences to local variables
    public void LoadPreferences(){
      // The defaults for missing keys are the same values resetStats writes.
      SharedPreferences sharedPreferences = getSharedPreferences("matpPrefs", MODE_PRIVATE);
      String totMovesP = sharedPreferences.getString("totMovesP", "0");
      String winsP = sharedPreferences.getString("winsP", "0");
      String gamesP = sharedPreferences.getString("gamesP", "1"); 
      String bestP = sharedPreferences.getString("bestP", "500");
     
      totMoves = Integer.parseInt(totMovesP);
      wins = Integer.parseInt(winsP);
      games = Integer.parseInt(gamesP);
      // A stored count above 1 is raised by one, so "3" becomes 4, while "1" stays 1; newGame then
      // saves this value as gamesP.
      if(games > 1)
    	  games++;
      best = Integer.parseInt(bestP);
      
    }
    
  	public void closeView(View view) {
		// close layout
		finish();
	}
	
}
