/**
 * The static fields are shared by every instance, while ballStats, strikerIndex, ballDead and
 * byeCount2 belong to each screen. chooseShot reads both kinds.
 */
public class CricketScreen extends BaseCanvas implements GameData {

	public static int bowlerType = 0;
	public static int ballType = 0;

	/**
	 * Rows are indexed by strikerIndex, so it must stay in 0..14. chooseShot reads column 1 as the
	 * ball length, so ballsPerOver must be at least 2 or that read throws.
	 */
	public int[][] ballStats = new int[15][ballsPerOver];

	/**
	 * chooseShot reads only index 2. A value of 0 or 1 lets some branches force the result to 0. A
	 * value of 2 or 4 raises a result of 0 or 1 to 2 or 3 at the end.
	 */
	public static byte[] ballData = new byte[3];

	public static int ballHitX = 0;

	/**
	 * Must be a valid row of ballStats (0..14), or chooseShot throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public byte strikerIndex = 0;

	/**
	 * When true, chooseShot returns 2 whatever the tables or later passes decided.
	 */
	boolean ballDead;

	/**
	 * Only 0, 1 and 2 add a miss roll in chooseShot. Any other value skips that pass.
	 */
	int byeCount2;

	// Picks the result for the current ball from ball type, length, shot code
	// and fatigue level, with random variation.
	public int chooseShot() {

		// Stays 0 for any ballType, length or shotCode combination that has no case below, because
		// no default branch assigns it.
		int shot = 0;
		// Only lengths 0, 1 and 2 have cases. Any other value leaves shot at 0 before the later
		// passes.
		int length1 = ballStats[strikerIndex][1];
		// Levels 0 and 1 have their own branches. Every other value, including negatives, takes
		// the last else in each table.
		int batsmanType2 = getFatigueLevel();
		int shotCode = getShotCode();

		// Types 0-2 expect shot codes 0-2, types 3-5 expect 6-8, and types 6-8 expect 3-5. A shot
		// code from the wrong group matches no case and yields 0.
		switch (ballType) {
		case 0:

			switch (length1) {
			case 0:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 2;
						}
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 3;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					// This roll runs after the fatigue pick, so it can turn any result into 0.
					// This branch accepts ballData[2] of 0 or 1, while many others below accept
					// only 1.
					if (ballData[2] == 1 || ballData[2] == 0) {
						if (randomShort(0, 4) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}
					} else {
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 1;
						}
					}

					if (ballData[2] == 1 || ballData[2] == 0) {
						if (randomShort(0, 6) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}

					if (ballData[2] == 1 || ballData[2] == 0) {
						if (randomShort(0, 6) == 0) {
							shot = 0;
						}

					}
					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 2;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 2;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					// Only ballData[2] == 1 triggers the roll here, so 0 gives no extra chance of
					// a 0 result.
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 1;

					} else {

						shot = 1;
					}

					if (ballData[2] == 1 || ballData[2] == 0) {
						if (randomShort(0, 6) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					// No ballData override follows in this branch, so the fatigue pick is final
					// until the passes after the tables.
					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 2;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 4) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					if (ballData[2] == 1 || ballData[2] == 0) {

						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;

		case 1:

			switch (length1) {
			case 0:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 2;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 3) == 0) {
							shot = 1;
						} else {
							shot = 2;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 6) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						shot = 1;
					}

					if (ballData[2] == 1 || ballData[2] == 0) {

						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}

					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 2;
						}

						// A fresh batsman rolls here and again at the shared check below. This
						// path therefore gets two separate chances of being forced to 0.
						if (ballData[2] == 1) {
							if (randomShort(0, 5) == 0) {
								shot = 0;
							}

						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 3;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}

					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						shot = 1;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

						// As with the fresh case above, the fatigued path rolls here and again in
						// the shared check that follows.
						if (ballData[2] == 1) {
							if (randomShort(0, 4) == 0) {
								shot = 0;
							}

						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						shot = 1;
					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}

					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;

		case 2:

			switch (length1) {
			case 0:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 8) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 2;

					} else {

						shot = 1;
					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

						// Only the fresh path has a ballData roll in this branch. The fatigued and
						// other levels keep their pick unchanged.
						if (ballData[2] == 1) {
							if (randomShort(0, 8) == 0) {
								shot = 0;
							}

						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 3;
						}

					} else {
						if (randomShort(0, 3) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 1;

					} else {

						shot = 0;
					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						shot = 1;
						// Starts from 1 and can drop to 0 here, then can drop again in the shared
						// check after the if-else chain.
						if (ballData[2] == 1) {
							if (randomShort(0, 7) == 0) {
								shot = 0;
							}

						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						shot = 1;

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}

					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;

		// Cases 3 and 4 fall through to 5 on purpose, so all three use one table. A break here
		// would leave types 3 and 4 with shot 0.
		case 3:

		case 4:

		case 5:

			switch (length1) {
			case 0:

				switch (shotCode) {

				// Shot codes 6, 7 and 8 belong to ball types 3-5. Codes 0-5 reaching this table
				// keep shot 0.
				case 6:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 2;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 2;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					if (ballData[2] == 1 || ballData[2] == 0) {
						if (randomShort(0, 7) == 0) {
							shot = 0;
						}

					}

					break;

				case 7:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 8:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}

					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 6:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 7:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 1;

					} else {

						shot = 1;
					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 8:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 6:

					if (batsmanType2 == 0) {// fresh
						shot = 1;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 7:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 8:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}

					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;

		// Types 6, 7 and 8 each have their own table, keyed on shot codes 3, 4 and 5.
		case 6:

			switch (length1) {
			case 0:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 2;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh

						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 1;

					} else {
						shot = 1;
					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}

					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh
						shot = 1;

					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {

						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh

						shot = 2;

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}

					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;

		case 7:

			switch (length1) {
			case 0:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 3;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						shot = 1;
					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 3;
						}

					} else {

						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh

						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh

						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh

						shot = 1;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {

						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh

						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						shot = 1;

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}
					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;

		case 8:

			switch (length1) {
			case 0:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh
						shot = 2;

					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 1;

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 2;

					} else {
						shot = 1;

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh

						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 2;
						}

					} else {
						if (randomShort(0, 3) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh

						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh

						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh

						shot = 1;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {

						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh

						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						shot = 1;

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}

					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;
		} // end of ball Type chooser


		// This miss pass runs after the tables, so it overrides their result. It only fires for
		// shot codes 0, 3 and 6, the first code of each group.
		switch (byeCount2) {

		case 0:

			if (randomShort(0, 8) == 0) {
				if (shotCode == 0 || shotCode == 3 || shotCode == 6) {
					// With byeCount2 at 0, codes 0 and 6 become 1 and code 3 becomes 0. Cases 1
					// and 2 below force 0 for all three codes.
					if (shotCode == 0 || shotCode == 6) {
						shot = 1;
					} else {
						shot = 0;
					}
					// The miss message is sent even when the result was set to 1 rather than 0.
					onMessage(" GOOD BALL  MISS *** ");
				}
			}

			break;


			case 1: 

			if (randomShort(0, 8) == 0) {
				if (shotCode == 0 || shotCode == 3 || shotCode == 6) {
					shot = 0;
					onMessage(" GOOD BALL  MISS *** ");
				}
			}
			break;

			case 2: 

			// Same rule as case 1, but the roll uses a wider range of 0 to 10.
			if (randomShort(0, 10) == 0) {
				if (shotCode == 0 || shotCode == 3 || shotCode == 6) {
					shot = 0;
					onMessage(" GOOD BALL  MISS *** ");
				}
			}
			break;

		}



		onMessage("rrrrrr    "+shot+"   "+bowlerType+"     "+ballData[2]);

	    // This runs after the miss pass, so a ballData[2] of 2 or 4 can lift a forced 0 or 1 back
	    // up to 2 or 3. Moving it earlier would let the miss pass have the last word.
	    if((shot==0||shot==1)&&(ballData[2]==2||ballData[2]==4))
	    {

	    	onMessage("here in our shot sequence hit perfect or late nick");
	         if (randomShort(0, 1) == 0) {
				shot = 3;
			} else {
				shot = 2;
			}

		}

	     // This is the last override, so a dead ball returns 2 even after the miss pass and the
	     // ballData lift.
	     if(ballDead)
	 	 {
	 		 shot = 2;

	 	 }


	     onMessage(" HITTIME ++++++++++++++++++++"+shot);

		// Every path assigns a value from 0 to 4, so callers only ever receive that range.
		return shot;

	}


}
