/*
 * Tests tilePuzzle on a 3 x 3 grid. Cells are found by their resource name, so "tile12" is row 1,
 * column 2. solvedGrid sets a known start, and taps then move tiles through the blank. Win and
 * game statistics are checked on screen and in the "matpPrefs" SharedPreferences, which outlive
 * the activity.
 */
package com.drarano.miniapps;

import static org.junit.Assert.assertEquals;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class tilePuzzleTest {

	private tilePuzzle activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(tilePuzzle.class).setup().get();
	}

	private void tap(String... cells) {
		for (String cell : cells)
			activity.findViewById(activity.getResources().getIdentifier(cell, "id", "com.drarano.miniapps")).performClick();
	}

	private String text(int id) {
		return Controls.text(activity, id);
	}

	/** Puts the tiles back in order with the blank at tile22, as setUpGrid leaves them. */
	private void solvedGrid() {
		activity.setUpGrid();
		// curBlank is set by hand to match the solved layout that setUpGrid leaves.
		activity.curBlank = "tile22";
	}

	@Test
	public void onlyATileBesideTheBlankMoves() {
		solvedGrid();
		// tile00 is not beside tile22, so nothing moves and the move count stays 0.
		tap("tile00");
		assertEquals("tile22", activity.curBlank);
		assertEquals("0", text(R.id.movesIs));
		tap("tile12");
		assertEquals("tile12", activity.curBlank);
		assertEquals("1", text(R.id.movesIs));
	}

	@Test
	public void solvingWinsAndStatsSurviveReopening() {
		solvedGrid();
		// The blank goes tile22, tile21, tile20, tile21 and back to tile22, restoring order in 4
		// moves: 1 win, average 4 / 1 = 4.0, best 4.
		tap("tile21", "tile20", "tile21", "tile22");
		assertEquals("Winner!", text(R.id.status));
		assertEquals("1", text(R.id.winsIs));
		assertEquals("4.0", text(R.id.avgmoveIs));
		assertEquals("4", text(R.id.bestIs));
		// Once the game is won, a further tap is not counted.
		tap("tile21");
		assertEquals("4", text(R.id.movesIs));

		// Both "New game" and reopening the screen raise the games count, giving 2 and then 3.
		Controls.clickText(activity, "New game");
		assertEquals("2", text(R.id.gamesIs));
		// open() builds a fresh activity, so these values can only come from the stored
		// preferences.
		open();
		assertEquals("1", text(R.id.winsIs));
		assertEquals("4", text(R.id.bestIs));
		assertEquals("3", text(R.id.gamesIs));
		assertEquals("4", RuntimeEnvironment.getApplication()
				.getSharedPreferences("matpPrefs", 0).getString("totMovesP", null));
	}

	@Test
	public void winInTwoMovesIsNoBestAndResetClearsStats() {
		solvedGrid();
		tap("tile21", "tile22");
		assertEquals("Winner!", text(R.id.status));
		// A two-move win leaves bestIs at 500, so it is not recorded as a best.
		assertEquals("500", text(R.id.bestIs));
		activity.findViewById(R.id.buttonResetStats).performClick();
		assertEquals("0", text(R.id.winsIs));
		assertEquals("0", RuntimeEnvironment.getApplication()
				.getSharedPreferences("matpPrefs", 0).getString("totMovesP", null));
		assertEquals("Playing", text(R.id.status));
	}
}
