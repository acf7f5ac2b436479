/**
 * Holds the program's fixed lookup data as interface constants. Each one is an array, either
 * written inline or returned by one of the builder methods further down. Every builder takes no
 * arguments, reads no field and returns a new array on each call, so calling one again yields an
 * independent copy. The fields are set in textual order when the interface is first initialized,
 * so a builder that read a field declared after the one it fills would see null. Implementing
 * classes reach the fields by simple name, but static interface methods are not inherited and must
 * be called through GameTables. Only the references are final, and every reader shares the same
 * array objects.
 */
public interface GameTables {

    /**
     * Filled by buildSineTable with 91 entries, indexed by whole degrees 0 to 90, holding the sine
     * scaled by 10000: entry 30 is 5000, entry 45 is 7071 and entry 90 is 10000. A product with an
     * entry must be divided by 10000 to return to the other factor's scale, e.g. 200 *
     * sineTable[30] / 10000 = 100. An index below 0 or above 90 throws
     * ArrayIndexOutOfBoundsException.
     */
    static final short[] sineTable = buildSineTable();
    /**
     * Paired by index with bandLimitsLow. Each high limit sits just above its low partner, by 2 at
     * index 0 (2050 against 2048) and by 1 at index 1 (4097 against 4096). Both arrays have two
     * entries, so any index valid in one is valid in the other; adding an entry to one without the
     * other breaks that.
     */
    static final int[] bandLimitsHigh = {2050, 4097};
    static final int[] bandLimitsLow = {2048, 4096};
    /**
     * Every entry is 3, so any index from 0 to 2 gives the same result, and index 3 or more
     * throws.
     */
    static final int[] stepCounts = {3, 3, 3};
    /**
     * Nine rows of eight ints from buildSlotTable, in three groups of three (rows 0 to 2, 3 to 5,
     * 6 to 8). Within a group, columns 0 to 5 are identical and only columns 6 and 7 change,
     * stepping through (2, 70), (4, 60) and (5, 50) in the same order in each group, so row 3g + k
     * pairs group g with step k.
     */
    static final int[][] slotTable = buildSlotTable();
    /**
     * Ten rows from buildFlagTable. All are a single 0 except row 1, which is {0, 1, 1}. Indices 1
     * and 2 exist only in row 1, so reading either from any other row throws.
     */
    static final int[][] flagTable = buildFlagTable();
    /**
     * Three byte rows of four from buildCodeTableE. Rows 0 and 1 are equal. Row 2 is one lower in
     * columns 0, 2 and 3 (1 to 0, 43 to 42, 39 to 38), while column 1 stays 16.
     */
    static final byte[][] codeTableE = buildCodeTableE();
    /**
     * Paired by row with rightBounds. Each right pair repeats the left pair's second value and
     * adds 60 to its first, so row 0 spans 90 to 150 at 220 and row 1 spans 140 to 200 at 217.
     * Widening one side needs the matching change in the other array to keep the 60 gap.
     */
    static final int[][] leftBounds = {{90, 220}, {140, 217}};
    static final int[][] rightBounds = {{150, 220}, {200, 217}};
    /**
     * Three rows of four ints. Column 1 falls by 6 and then 8 (78, 72, 64), column 2 by 5 each
     * time (50, 45, 40) and column 3 by 20 each time (80, 60, 40). Column 0 is 20, 20, 30.
     */
    static final int[][] spriteRects = {{20, 78, 50, 80}, {20, 72, 45, 60}, {30, 64, 40, 40}};
    /**
     * Four rows of three. Column 1 falls from 950 to 250, by 500 and then by 100 twice. Columns 0
     * and 2 move by at most 3 across the rows, and column 2 never rises (7, 6, 5, 5).
     */
    static final int[][] routeTimings = {{25, 950, 7}, {22, 450, 6}, {22, 350, 5}, {22, 250, 5}};
    /**
     * Ten rows of five. In every row, column 1 is column 0 plus 2047, column 2 is column 1 plus
     * 2046, and column 3 is column 2 minus 1024; row 0 gives 2062, 4109, 6155, 5131. Column 4
     * exceeds column 0 by 13314 in rows 1 to 3 and by 13315 in the rest, so it follows no single
     * fixed offset. An edited row must keep these gaps to stay like its neighbours.
     */
    static final int[][] attributeTable = {{2062, 4109, 6155, 5131, 15377}, {2056, 4103, 6149, 5125, 15370}, {2057, 4104, 6150, 5126, 15371}, {2055, 4102, 6148, 5124, 15369}, {2067, 4114, 6160, 5136, 15382}, {2061, 4108, 6154, 5130, 15376}, {2059, 4106, 6152, 5128, 15374}, {2066, 4113, 6159, 5135, 15381}, {2065, 4112, 6158, 5134, 15380}, {2060, 4107, 6153, 5129, 15375}};
    /**
     * 150 rows of eight ints from buildItemDefinitions. Column 0 holds each id from 143 to 292
     * exactly once, in blocks of fifteen consecutive ids whose order differs from the id order
     * (rows 15 to 29 hold 248 to 262). Row r carries the same id as row r of enemyDefinitions, so
     * the two tables line up by row index rather than by sorted id.
     */
    static final int[][] itemDefinitions = buildItemDefinitions();
    /**
     * 150 rows from buildEnemyDefinitions, mostly twelve ints wide. Rows 45, 46, 48, 50 and 58 are
     * thirteen wide, so only indices 0 to 11 exist in every row, and index 12 throws on all other
     * rows.
     */
    static final int[][] enemyDefinitions = buildEnemyDefinitions();
    /**
     * Ten rows of five from buildLinkTable. Each row holds five distinct values drawn from 0 to
     * 10, and 0 appears only in rows 4, 7 and 9.
     */
    static final int[][] linkTable = buildLinkTable();
    /**
     * Ten entries from buildCycleTable. Only indices 1, 3, 4, 7 and 9 are nonzero.
     */
    static final int[] cycleTable = buildCycleTable();
    /**
     * Ten rows of four, with every value between 60 and 80 inclusive. Row 3 is 70 throughout.
     */
    static final int[][] playerStats = {{75, 80, 75, 70}, {70, 75, 70, 65}, {77, 75, 75, 80}, {70, 70, 70, 70}, {70, 65, 75, 70}, {65, 70, 70, 60}, {77, 80, 75, 75}, {72, 75, 70, 70}, {77, 80, 75, 65}, {75, 65, 70, 70}};
    /**
     * Two bytes, 4 and 6. In binary these are 100 and 110, so 4 & 6 is 4 and 4 | 6 is 6.
     */
    static final byte[] hitMasks = {4, 6};
    /**
     * Filled by buildPathIndices with {0, 1, 2}, so entry i is i for each valid index.
     */
    static final byte[] pathIndices = buildPathIndices();
    /**
     * Three bytes rising by 2 from 3 to 7.
     */
    static final byte[] laneOffsets = {3, 5, 7};
    /**
     * Eight entries that fall by 50 three times (304 to 154), then by 38 to 116 and by 12 to 104.
     * Indices 5 to 7 all read 104.
     */
    static final int[] heightSteps = {304, 254, 204, 154, 116, 104, 104, 104};
    /**
     * Fifteen entries: 413, down 40 to 373, then four steps of 50 to 173, then a drop of 102 to
     * 71. Indices 7 to 14 all read 66.
     */
    static final int[] distanceSteps = {413, 373, 323, 273, 223, 173, 71, 66, 66, 66, 66, 66, 66, 66, 66};
    /**
     * Four entries rising by 10, 10 and 6. Index 2 is the first positive one.
     */
    static final int[] gearOffsets = {-14, -4, 6, 12};
    /**
     * Three rows of three. Rows 0 and 1 are equal, and row 2 differs only in the middle column, 95
     * instead of 70.
     */
    static final int[][] widthTable = {{110, 70, 130}, {110, 70, 130}, {110, 95, 130}};
    /**
     * Thirteen bytes from buildPixelIndex. Indices 0 to 8 map to themselves, 9 and 10 map back to
     * 6 and 7, and 11 and 12 map to 10 and 11. As a result 9 is never produced, and 6 and 7 are
     * each produced twice.
     */
    static final byte[] pixelIndex = buildPixelIndex();
    /**
     * Three rows of four, matched row by row with altFrameBoxes. That table adds 97 to column 0 of
     * each row (80 to 177, 85 to 182, 70 to 167) and copies columns 1 to 3 unchanged, so a change
     * to columns 1 to 3 here has to be repeated there to keep the two in step.
     */
    static final int[][] frameBoxes = {{80, 160, 136, 155}, {85, 169, 145, 184}, {70, 166, 150, 171}};
    static final int[][] altFrameBoxes = {{177, 160, 136, 155}, {182, 169, 145, 184}, {167, 166, 150, 171}};
    /**
     * Index 0 is 2, and indices 1 and 2 are both 10.
     */
    static final int[] repeatCounts = {2, 10, 10};
    /**
     * Three rows of unequal length: nine, eight and eight. Index 8 exists only in row 0. Every row
     * starts -18, -20, and the rows' smallest values are -35, -35 and -32.
     */
    static final int[][] curveOffsets = {{-18, -20, -35, -33, -30, -28, -23, -20, -16}, {-18, -20, -28, -35, -30, -23, -14, -10}, {-18, -20, -28, -32, -22, -18, -16, -14}};
    /**
     * Three rows of ten from buildOffsetTable. Each row starts at 0, never rises, and ends -54,
     * -59.
     */
    static final int[][] offsetTable = buildOffsetTable();
    /**
     * A one-element array, read as baseOffset[0]. Any other index throws.
     */
    static final int[] baseOffset = {-70};
    /**
     * Three entries falling by 2, from 18 to 14.
     */
    static final int[] speedSteps = {18, 16, 14};
    /**
     * Fourteen bytes from buildCodeTableA, indexed 0 to 13.
     */
    static final byte[] codeTableA = buildCodeTableA();
    /**
     * Twenty-five bytes from buildCodeTableB. This is the same length as counterTable, eventTable
     * and idMapA, so one index from 0 to 24 is valid in all four.
     */
    static final byte[] codeTableB = buildCodeTableB();
    /**
     * Sixteen bytes from buildCodeTableC, the same length as sectionTable.
     */
    static final byte[] codeTableC = buildCodeTableC();
    /**
     * Fourteen rows of three. Columns 1 and 2 are always 100 and 130, and only column 0 varies
     * among 90, 110 and 140. Rows 4 to 6 and rows 8 to 10 both read 90, 140, 140 in column 0.
     */
    static final int[][] cellWidthTable = {{110, 100, 130}, {110, 100, 130}, {110, 100, 130}, {110, 100, 130}, {90, 100, 130}, {140, 100, 130}, {140, 100, 130}, {110, 100, 130}, {90, 100, 130}, {140, 100, 130}, {140, 100, 130}, {110, 100, 130}, {110, 100, 130}, {110, 100, 130}};
    /**
     * Sixteen rows of two from buildSectionTable.
     */
    static final int[][] sectionTable = buildSectionTable();
    /**
     * Three bytes, 40, 40 and 60. All are below 128, so they fit the signed byte range without
     * turning negative.
     */
    static final byte[] durationTable = {40, 40, 60};
    /**
     * Three identical rows of four, matched with altRectTable. That table adds 107 to column 0 (70
     * to 177) and keeps the other columns.
     */
    static final int[][] rectTable = {{70, 320, 160, 320}, {70, 320, 160, 320}, {70, 320, 160, 320}};
    static final int[][] altRectTable = {{177, 320, 160, 320}, {177, 320, 160, 320}, {177, 320, 160, 320}};
    /**
     * Five rows of five. Columns 2 to 4 hold three consecutive numbers in each row (18 to 20, 22
     * to 24, 26 to 28, 34 to 36, 30 to 32), and no value there repeats across rows. Column 1 reads
     * 261 in both rows 1 and 4.
     */
    static final int[][] hitboxTable = {{125, 256, 18, 19, 20}, {140, 261, 22, 23, 24}, {130, 276, 26, 27, 28}, {90, 286, 34, 35, 36}, {100, 261, 30, 31, 32}};
    /**
     * Six identical rows of {6, 11}, each a separate array.
     */
    static final int[][] sizeTable = {{6, 11}, {6, 11}, {6, 11}, {6, 11}, {6, 11}, {6, 11}};
    /**
     * Three one-element rows: 22, 22 and 11. Row 2 is half of row 0.
     */
    static final int[][] lengthTable = {{22}, {22}, {11}};
    static final int[][] bonusTable = buildBonusTable();
    /**
     * Two rows of four. Columns 1 and 3 are 110 in both rows, and column 2 is column 0 plus 65 in
     * each. Row 1 is row 0 shifted by 25 in columns 0 and 2.
     */
    static final int[][] positionTable = {{75, 110, 140, 110}, {100, 110, 165, 110}};
    /**
     * Three one-element rows falling by 20, from 100 to 60.
     */
    static final int[][] heightTable = {{100}, {80}, {60}};
    /**
     * Eight separate zero-filled int[2] rows. Since each is its own array, a write to one row
     * leaves the other rows at zero.
     */
    static final int[][] emptyPairs = {new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2], new int[2]};
    /**
     * Thirty-eight one-byte rows. Row 0 is a single 0 from new byte[1], and rows 1 to 12 hold
     * their own index. After that the order breaks (22, 13, 14, 17, ...), and no value appears
     * twice. The first sixteen rows have the same contents as tileIdsB's sixteen, but they are
     * separate arrays, so editing one table leaves the other unchanged.
     */
    static final byte[][] tileIdsA = {new byte[1], {1}, {2}, {3}, {4}, {5}, {6}, {7}, {8}, {9}, {10}, {11}, {12}, {22}, {13}, {14}, {17}, {18}, {25}, {28}, {26}, {27}, {29}, {15}, {16}, {33}, {34}, {31}, {30}, {38}, {43}, {44}, {41}, {23}, {45}, {46}, {42}, {47}};
    static final byte[][] tileIdsB = {new byte[1], {1}, {2}, {3}, {4}, {5}, {6}, {7}, {8}, {9}, {10}, {11}, {12}, {22}, {13}, {14}};
    /**
     * Twenty-five entries from buildCounterTable.
     */
    static final int[] counterTable = buildCounterTable();
    /**
     * Three rows of five whose ranges do not overlap. Row 0 spans 2 to 3, row 1 spans 4 to 6 and
     * row 2 spans 7 to 9, so every value in a row is below every value in the next row.
     */
    static final int[][] groupTable = {{2, 2, 3, 2, 2}, {4, 4, 5, 6, 6}, {7, 7, 9, 9, 9}};
    static final byte[][] tagTableA = {{4}, {4}, new byte[1], new byte[1], new byte[1]};
    static final byte[][] tagTableB = {{7}, {7}, {6}, {5}, {5}};
    static final byte[][] tagTableC = {{11}, {11}, {10}, {11}, {11}};
    static final byte[][] tagTableD = {{3}, {3}, {4}, {3}, {3}};
    static final byte[][] tagTableE = {{7}, {7}, {6}, {5}, {5}};
    static final byte[][] tagTableF = {{8}, {8}, {10}, {8}, {8}};
    /**
     * Rows 3 and 4 come from new byte[1] and read 0, as do rows 2 to 4 of tagTableA.
     */
    static final byte[][] tagTableG = {{2}, {2}, {2}, new byte[1], new byte[1]};
    static final byte[][] tagTableH = {{9}, {9}, {9}, {10}, {10}};
    static final byte[][] tagTableI = {{9}, {9}, {9}, {10}, {10}};
    /**
     * Twelve one-byte rows. Row 1 is the only 0.
     */
    static final byte[][] tagTableJ = {{3}, new byte[1], {2}, {2}, {4}, {4}, {5}, {7}, {7}, {9}, {9}, {7}};
    /**
     * Twenty-five one-element rows. Rows 0 to 15 hold their own index, and rows 16 to 24 read 0.
     */
    static final int[][] idMapA = {new int[1], {1}, {2}, {3}, {4}, {5}, {6}, {7}, {8}, {9}, {10}, {11}, {12}, {13}, {14}, {15}, new int[1], new int[1], new int[1], new int[1], new int[1], new int[1], new int[1], new int[1], new int[1]};
    /**
     * Sixteen one-element rows. Row 0 is 0, and row i for i from 1 to 15 holds 126 + i, so row 1
     * is 127 and row 15 is 141.
     */
    static final int[][] idMapB = {new int[1], {127}, {128}, {129}, {130}, {131}, {132}, {133}, {134}, {135}, {136}, {137}, {138}, {139}, {140}, {141}};
    /**
     * Twenty-five rows from buildEventTable, of varying width.
     */
    static final int[][] eventTable = buildEventTable();
    /**
     * The set arrays from setK to setRz hold one to six values each, all between 1 and 15. Several
     * share contents but are distinct arrays: setQ, setRo and setRr are all {10, 8, 13}.
     */
    static final int[] setK = {4, 2};
    static final int[] setL = {4, 1, 3};
    static final int[] setM = {3, 3};
    static final int[] setN = {12, 8, 7};
    static final int[] setO = {7, 12, 6, 13};
    /**
     * setP, setS, setRa, setRc, setRd, setRq and setRt all hold the single value 9.
     */
    static final int[] setP = {9};
    static final int[] setQ = {10, 8, 13};
    static final int[] setR = {8, 9};
    static final int[] setS = {9};
    static final int[] setT = {4, 8};
    static final int[] setU = {3};
    static final int[] setV = {1, 4};
    static final int[] setW = {4};
    static final int[] setX = {3};
    /**
     * setY and setZ both hold 15, the largest value in any set.
     */
    static final int[] setY = {15};
    static final int[] setZ = {15};
    static final int[] setRa = {9};
    static final int[] setRb = {10};
    static final int[] setRc = {9};
    static final int[] setRd = {9};
    static final int[] setRe = {14};
    static final int[] setRf = {3};
    static final int[] setRg = {3};
    static final int[] setRh = {3};
    static final int[] setRi = {2, 4};
    static final int[] setRj = {1, 3, 4};
    static final int[] setRk = {3};
    /**
     * setRl and setRu are both {7, 8, 12}, and setRm and setRv are both {11, 7, 12, 6, 13, 8}.
     */
    static final int[] setRl = {7, 8, 12};
    static final int[] setRm = {11, 7, 12, 6, 13, 8};
    static final int[] setRn = {5, 9};
    static final int[] setRo = {10, 8, 13};
    /**
     * setRp and setRs are both {8, 9, 13}.
     */
    static final int[] setRp = {8, 9, 13};
    static final int[] setRq = {9};
    static final int[] setRr = {10, 8, 13};
    static final int[] setRs = {8, 9, 13};
    static final int[] setRt = {9};
    /**
     * From setRu to setRz, every array except setRw repeats an earlier set: setRu matches setRl,
     * setRv matches setRm, setRx matches setRi, setRy matches setRj and setRz matches setRk. setRw
     * is {5, 3}, while setRn is {5, 9}.
     */
    static final int[] setRu = {7, 8, 12};
    static final int[] setRv = {11, 7, 12, 6, 13, 8};
    static final int[] setRw = {5, 3};
    static final int[] setRx = {2, 4};
    static final int[] setRy = {1, 3, 4};
    static final int[] setRz = {3};
    /**
     * Five rows of three from buildScaledPairs.
     */
    static final int[][] scaledPairs = buildScaledPairs();
    /**
     * A zero-length outer array. A loop over it runs no iterations, and emptyCodes[0] throws.
     */
    static final byte[][] emptyCodes = new byte[0][];
    /**
     * Six rows of five from buildAngleSets.
     */
    static final int[][] angleSets = buildAngleSets();
    /**
     * Forty-nine rows of three bytes from buildFlagTriples.
     */
    static final byte[][] flagTriples = buildFlagTriples();
    /**
     * Four entries: three consecutive values 54, 55 and 56, then 132.
     */
    static final int[] valuesE = {54, 55, 56, 132};
    /**
     * The eighteen arrays from valuesF to valuesW each hold eleven entries, so one position from 0
     * to 10 is valid in all of them. Their values lie between 1 and 13. valuesN is 9 throughout
     * and valuesW is 3 throughout.
     */
    static final int[] valuesF = {2, 2, 2, 2, 4, 4, 4, 4, 7, 7, 7};
    static final int[] valuesG = {1, 1, 4, 4, 3, 3, 3, 3, 7, 7, 7};
    static final int[] valuesH = {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 9};
    static final int[] valuesI = {4, 4, 12, 8, 7, 7, 7, 8, 8, 8, 8};
    static final int[] valuesJ = {7, 7, 7, 7, 8, 8, 8, 8, 8, 13, 13};
    static final int[] valuesK = {5, 5, 5, 5, 9, 9, 9, 9, 9, 9, 9};
    static final int[] valuesL = {8, 8, 13, 13, 13, 10, 10, 10, 10, 10, 10};
    static final int[] valuesM = {8, 8, 8, 8, 8, 9, 10, 10, 10, 10, 10};
    static final int[] valuesN = {9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9};
    static final int[] valuesO = {10, 10, 10, 10, 10, 10, 13, 13, 8, 8, 8};
    static final int[] valuesP = {8, 8, 8, 7, 7, 7, 7, 8, 8, 8, 8};
    static final int[] valuesQ = {7, 7, 4, 4, 4, 4, 4, 4, 2, 2, 2};
    static final int[] valuesR = {10, 10, 10, 9, 9, 9, 8, 8, 8, 8, 8};
    static final int[] valuesS = {8, 8, 8, 8, 8, 4, 7, 4, 4, 4, 4};
    static final int[] valuesT = {1, 4, 4, 4, 3, 3, 3, 3, 4, 4, 4};
    static final int[] valuesU = {9, 9, 9, 9, 9, 9, 9, 9, 9, 11, 11};
    static final int[] valuesV = {9, 9, 9, 3, 3, 3, 3, 3, 3, 3, 3};
    static final int[] valuesW = {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3};

    /**
     * Writes indices 1 to 90 one by one and leaves index 0 at the array default of 0, which is the
     * sine of 0 degrees. The values rise strictly and top out at 10000, well inside short's limit
     * of 32767, so the short element type holds them without loss.
     */
    static short[] buildSineTable() {
        short[] t = new short[91];

        t[1] = 175;
        t[2] = 349;
        t[3] = 523;
        t[4] = 698;
        t[5] = 872;
        t[6] = 1045;
        t[7] = 1219;
        t[8] = 1392;
        t[9] = 1564;
        t[10] = 1736;
        t[11] = 1908;
        t[12] = 2079;
        t[13] = 2250;
        t[14] = 2419;
        t[15] = 2588;
        t[16] = 2756;
        t[17] = 2924;
        t[18] = 3090;
        t[19] = 3256;
        t[20] = 3420;
        t[21] = 3584;
        t[22] = 3746;
        t[23] = 3907;
        t[24] = 4067;
        t[25] = 4226;
        t[26] = 4384;
        t[27] = 4540;
        t[28] = 4695;
        t[29] = 4848;
        t[30] = 5000;
        t[31] = 5150;
        t[32] = 5299;
        t[33] = 5446;
        t[34] = 5592;
        t[35] = 5736;
        t[36] = 5878;
        t[37] = 6018;
        t[38] = 6157;
        t[39] = 6293;
        t[40] = 6428;
        t[41] = 6561;
        t[42] = 6691;
        t[43] = 6820;
        t[44] = 6947;
        t[45] = 7071;
        t[46] = 7193;
        t[47] = 7314;
        t[48] = 7431;
        t[49] = 7547;
        t[50] = 7660;
        t[51] = 7771;
        t[52] = 7880;
        t[53] = 7986;
        t[54] = 8090;
        t[55] = 8192;
        t[56] = 8290;
        t[57] = 8387;
        t[58] = 8480;
        t[59] = 8572;
        t[60] = 8660;
        t[61] = 8746;
        t[62] = 8829;
        t[63] = 8910;
        t[64] = 8988;
        t[65] = 9063;
        t[66] = 9135;
        t[67] = 9205;
        t[68] = 9272;
        t[69] = 9336;
        t[70] = 9397;
        t[71] = 9455;
        t[72] = 9511;
        t[73] = 9563;
        t[74] = 9613;
        t[75] = 9659;
        t[76] = 9703;
        t[77] = 9744;
        t[78] = 9781;
        t[79] = 9816;
        t[80] = 9848;
        t[81] = 9877;
        t[82] = 9903;
        t[83] = 9925;
        t[84] = 9945;
        t[85] = 9962;
        t[86] = 9976;
        t[87] = 9986;
        t[88] = 9994;
        t[89] = 9998;
        t[90] = 10000;
        return t;
    }

    /**
     * The first three rows are written field by field into new int[8], while rows 3 to 8 are
     * literals. All nine rows end up eight wide. Column 5 is 0, 1 and 2 for the three groups, and
     * column 7 repeats 70, 60, 50 in every group.
     */
    static int[][] buildSlotTable() {
        int[][] t = new int[9][];

        // ta[5] is never written, so it stays 0, as in tb and tc.
        int[] ta = new int[8];
        ta[0] = 4; ta[1] = 15; ta[2] = 5; ta[3] = 9; ta[4] = 1; ta[6] = 2; ta[7] = 70;
        t[0] = ta;

        int[] tb = new int[8];
        tb[0] = 4; tb[1] = 15; tb[2] = 5; tb[3] = 9; tb[4] = 1; tb[6] = 4; tb[7] = 60;
        t[1] = tb;

        int[] tc = new int[8];
        tc[0] = 4; tc[1] = 15; tc[2] = 5; tc[3] = 9; tc[4] = 1; tc[6] = 5; tc[7] = 50;
        t[2] = tc;

        t[3] = new int[]{5, 12, 4, 8, 3, 1, 2, 70};
        t[4] = new int[]{5, 12, 4, 8, 3, 1, 4, 60};
        t[5] = new int[]{5, 12, 4, 8, 3, 1, 5, 50};
        t[6] = new int[]{3, 6, 3, 7, 5, 2, 2, 70};
        t[7] = new int[]{3, 6, 3, 7, 5, 2, 4, 60};
        t[8] = new int[]{3, 6, 3, 7, 5, 2, 5, 50};
        return t;
    }

    /**
     * Each new int[1] is a fresh one-element row holding 0, so the nine zero rows are distinct
     * arrays rather than one shared row.
     */
    static int[][] buildFlagTable() {
        int[][] t = new int[10][];
        t[0] = new int[1];
        t[1] = new int[]{0, 1, 1};
        t[2] = new int[1];
        t[3] = new int[1];
        t[4] = new int[1];
        t[5] = new int[1];
        t[6] = new int[1];
        t[7] = new int[1];
        t[8] = new int[1];
        t[9] = new int[1];
        return t;
    }

    /**
     * Rows 0 and 1 are built as separate literals with equal contents, so writing into one leaves
     * the other unchanged.
     */
    static byte[][] buildCodeTableE() {
        byte[][] t = new byte[3][];
        t[0] = new byte[]{1, 16, 43, 39};
        t[1] = new byte[]{1, 16, 43, 39};
        t[2] = new byte[]{0, 16, 42, 38};
        return t;
    }

    /**
     * Rows come in two forms with the same eight-column shape: eight-value literals, or new int[8]
     * filled field by field, where any column not written stays 0. Every literal row has column 2
     * set to 1 and column 1 nonzero. No field-built row writes both column 1 and column 2, and
     * most leave column 2 at 0.
     */
    static int[][] buildItemDefinitions() {
        int[][] t = new int[150][];

        // Columns 1 and 2 are not written, so both read 0 in this row.
        int[] i0 = new int[8];
        i0[0] = 143; i0[3] = 60; i0[4] = 2069; i0[5] = 3978; i0[6] = 100; i0[7] = 19;
        t[0] = i0;

        t[1] = new int[]{144, 1, 1, 51, 1028, 2141, 89, 4};

        int[] i2 = new int[8];
        i2[0] = 145; i2[1] = 1; i2[3] = 54; i2[4] = 1281; i2[5] = 2562; i2[6] = 75; i2[7] = 6;
        t[2] = i2;

        int[] i3 = new int[8];
        i3[0] = 146; i3[3] = 104; i3[4] = 2577; i3[5] = 3262; i3[6] = 101; i3[7] = 41;
        t[3] = i3;

        int[] i4 = new int[8];
        i4[0] = 147; i4[3] = 137; i4[4] = 2542; i4[5] = 2824; i4[6] = 89; i4[7] = 2;
        t[4] = i4;

        int[] i5 = new int[8];
        i5[0] = 148; i5[1] = 1; i5[3] = 15; i5[4] = 202; i5[5] = 2244; i5[6] = 49; i5[7] = 13;
        t[5] = i5;

        int[] i6 = new int[8];
        i6[0] = 149; i6[1] = 2; i6[3] = 94; i6[4] = 577; i6[5] = 1748; i6[6] = 49; i6[7] = 20;
        t[6] = i6;

        t[7] = new int[]{150, 2, 1, 72, 46, 460, 11, 7};

        int[] i8 = new int[8];
        i8[0] = 151; i8[1] = 2; i8[3] = 83; i8[4] = 99; i8[5] = 495; i8[6] = 18; i8[7] = 14;
        t[8] = i8;

        t[9] = new int[]{152, 2, 1, 31, 111, 1009, 28, 3};

        int[] i10 = new int[8];
        i10[0] = 153; i10[1] = 2; i10[3] = 95; i10[4] = 145; i10[5] = 966; i10[6] = 37; i10[7] = 10;
        t[10] = i10;

        t[11] = new int[]{154, 1, 1, 94, 2020, 3311, 90, 5};

        int[] i12 = new int[8];
        i12[0] = 155; i12[3] = 37; i12[4] = 876; i12[5] = 3128; i12[6] = 117; i12[7] = 11;
        t[12] = i12;

        int[] i13 = new int[8];
        i13[0] = 156; i13[1] = 2; i13[3] = 50; i13[4] = 37; i13[5] = 616; i13[6] = 23; i13[7] = 10;
        t[13] = i13;

        int[] i14 = new int[8];
        i14[0] = 157; i14[1] = 1; i14[3] = 52; i14[4] = 916; i14[5] = 2180; i14[6] = 78; i14[7] = 8;
        t[14] = i14;

        int[] i15 = new int[8];
        i15[0] = 248; i15[2] = 1; i15[3] = 59; i15[4] = 1411; i15[5] = 2822; i15[6] = 95; i15[7] = 14;
        t[15] = i15;

        t[16] = new int[]{249, 1, 1, 61, 1079, 1998, 57, 1};

        int[] i17 = new int[8];
        i17[0] = 250; i17[2] = 1; i17[3] = 101; i17[4] = 2775; i17[5] = 3117; i17[6] = 94; i17[7] = 48;
        t[17] = i17;

        int[] i18 = new int[8];
        i18[0] = 251; i18[1] = 1; i18[3] = 13; i18[4] = 238; i18[5] = 238; i18[6] = 61; i18[7] = 14;
        t[18] = i18;

        int[] i19 = new int[8];
        i19[0] = 252; i19[2] = 1; i19[3] = 110; i19[4] = 2637; i19[5] = 3255; i19[6] = 99; i19[7] = 21;
        t[19] = i19;

        int[] i20 = new int[8];
        i20[0] = 253; i20[1] = 1; i20[3] = 23; i20[4] = 340; i20[5] = 2125; i20[6] = 61; i20[7] = 4;
        t[20] = i20;

        int[] i21 = new int[8];
        i21[0] = 254; i21[1] = 1; i21[3] = 106; i21[4] = 2232; i21[5] = 2898; i21[6] = 141; i21[7] = 11;
        t[21] = i21;

        int[] i22 = new int[8];
        i22[0] = 255; i22[1] = 2; i22[3] = 76; i22[4] = 949; i22[5] = 2019; i22[6] = 75; i22[7] = 2;
        t[22] = i22;

        int[] i23 = new int[8];
        i23[0] = 256; i23[1] = 2; i23[3] = 74; i23[4] = 425; i23[5] = 1634; i23[6] = 49; i23[7] = 15;
        t[23] = i23;

        int[] i24 = new int[8];
        i24[0] = 257; i24[1] = 2; i24[3] = 63; i24[4] = 45; i24[5] = 1125; i24[6] = 9; i24[7] = 25;
        t[24] = i24;

        int[] i25 = new int[8];
        i25[0] = 258; i25[1] = 2; i25[3] = 87; i25[4] = 87; i25[5] = 543; i25[6] = 22; i25[7] = 13;
        t[25] = i25;

        int[] i26 = new int[8];
        // Column 7 is not written here, so this row's last value is 0. Rows 54 and 104 are the
        // same.
        i26[0] = 259; i26[1] = 1; i26[3] = 32; i26[4] = 511; i26[5] = 1892; i26[6] = 62;
        t[26] = i26;

        int[] i27 = new int[8];
        i27[0] = 260; i27[1] = 1; i27[3] = 42; i27[4] = 709; i27[5] = 2532; i27[6] = 81; i27[7] = 17;
        t[27] = i27;

        int[] i28 = new int[8];
        i28[0] = 261; i28[1] = 2; i28[3] = 40; i28[4] = 1254; i28[5] = 3582; i28[6] = 108; i28[7] = 4;
        t[28] = i28;

        int[] i29 = new int[8];
        i29[0] = 262; i29[1] = 2; i29[3] = 61; i29[4] = 109; i29[5] = 1211; i29[6] = 31; i29[7] = 16;
        t[29] = i29;

        int[] i30 = new int[8];
        i30[0] = 188; i30[3] = 82; i30[4] = 2126; i30[5] = 2761; i30[6] = 119; i30[7] = 45;
        t[30] = i30;

        int[] i31 = new int[8];
        i31[0] = 189; i31[2] = 1; i31[3] = 117; i31[4] = 3368; i31[5] = 3089; i31[6] = 135; i31[7] = 13;
        t[31] = i31;

        int[] i32 = new int[8];
        i32[0] = 190; i32[3] = 67; i32[4] = 1931; i32[5] = 3329; i32[6] = 79; i32[7] = 14;
        t[32] = i32;

        int[] i33 = new int[8];
        i33[0] = 191; i33[1] = 1; i33[3] = 61; i33[4] = 1072; i33[5] = 2280; i33[6] = 71; i33[7] = 4;
        t[33] = i33;

        int[] i34 = new int[8];
        i34[0] = 192; i34[1] = 1; i34[3] = 57; i34[4] = 1148; i34[5] = 2207; i34[6] = 94; i34[7] = 15;
        t[34] = i34;

        t[35] = new int[]{193, 1, 1, 87, 1034, 2297, 60, 50};

        int[] i36 = new int[8];
        i36[0] = 194; i36[1] = 2; i36[3] = 3; i36[4] = 75; i36[5] = 3750; i36[6] = 66; i36[7] = 5;
        t[36] = i36;

        int[] i37 = new int[8];
        i37[0] = 195; i37[1] = 2; i37[3] = 75; i37[4] = 1017; i37[5] = 2421; i37[6] = 89; i37[7] = 11;
        t[37] = i37;

        int[] i38 = new int[8];
        i38[0] = 196; i38[1] = 2; i38[3] = 20; i38[4] = 7; i38[5] = 233; i38[6] = 3; i38[7] = 2;
        t[38] = i38;

        int[] i39 = new int[8];
        i39[0] = 197; i39[1] = 2; i39[3] = 12; i39[4] = 15; i39[5] = 750; i39[6] = 6; i39[7] = 14;
        t[39] = i39;

        int[] i40 = new int[8];
        i40[0] = 198; i40[1] = 2; i40[3] = 33; i40[4] = 367; i40[5] = 1931; i40[6] = 58; i40[7] = 12;
        t[40] = i40;

        int[] i41 = new int[8];
        i41[0] = 199; i41[3] = 123; i41[4] = 3002; i41[5] = 3263; i41[6] = 111; i41[7] = 4;
        t[41] = i41;

        int[] i42 = new int[8];
        i42[0] = 200; i42[3] = 106; i42[4] = 2631; i42[5] = 3059; i42[6] = 110; i42[7] = 1;
        t[42] = i42;

        int[] i43 = new int[8];
        i43[0] = 201; i43[1] = 2; i43[3] = 62; i43[4] = 76; i43[5] = 1085; i43[6] = 16; i43[7] = 3;
        t[43] = i43;

        int[] i44 = new int[8];
        i44[0] = 202; i44[1] = 2; i44[3] = 48; i44[4] = 229; i44[5] = 1526; i44[6] = 39; i44[7] = 10;
        t[44] = i44;

        int[] i45 = new int[8];
        i45[0] = 158; i45[3] = 70; i45[4] = 1764; i45[5] = 2672; i45[6] = 127; i45[7] = 10;
        t[45] = i45;

        int[] i46 = new int[8];
        i46[0] = 159; i46[1] = 1; i46[3] = 14; i46[4] = 201; i46[5] = 1675; i46[6] = 64; i46[7] = 14;
        t[46] = i46;

        int[] i47 = new int[8];
        i47[0] = 160; i47[1] = 1; i47[3] = 87; i47[4] = 1570; i47[5] = 3078; i47[6] = 71; i47[7] = 7;
        t[47] = i47;

        t[48] = new int[]{161, 1, 1, 65, 1793, 4075, 116, 1};

        int[] i49 = new int[8];
        i49[0] = 162; i49[2] = 1; i49[3] = 98; i49[4] = 2706; i49[5] = 3425; i49[6] = 101; i49[7] = 4;
        t[49] = i49;

        int[] i50 = new int[8];
        i50[0] = 163; i50[3] = 104; i50[4] = 2234; i50[5] = 3546; i50[6] = 73; i50[7] = 35;
        t[50] = i50;

        int[] i51 = new int[8];
        i51[0] = 164; i51[1] = 1; i51[3] = 111; i51[4] = 1762; i51[5] = 2553; i51[6] = 70; i51[7] = 3;
        t[51] = i51;

        t[52] = new int[]{165, 1, 1, 57, 839, 2330, 47, 57};

        int[] i53 = new int[8];
        i53[0] = 166; i53[1] = 2; i53[3] = 62; i53[4] = 112; i53[5] = 933; i53[6] = 23; i53[7] = 15;
        t[53] = i53;

        int[] i54 = new int[8];
        i54[0] = 167; i54[1] = 2; i54[3] = 23; i54[4] = 28; i54[5] = 560; i54[6] = 7;
        t[54] = i54;

        t[55] = new int[]{168, 2, 1, 56, 40, 2000, 17, 1};
        t[56] = new int[]{169, 1, 1, 161, 2318, 2826, 71, 2};

        int[] i57 = new int[8];
        i57[0] = 170; i57[1] = 1; i57[3] = 137; i57[4] = 2800; i57[5] = 2568; i57[6] = 106; i57[7] = 12;
        t[57] = i57;

        int[] i58 = new int[8];
        i58[0] = 171; i58[1] = 2; i58[3] = 45; i58[4] = 862; i58[5] = 2612; i58[6] = 77; i58[7] = 15;
        t[58] = i58;

        t[59] = new int[]{172, 2, 1, 50, 123, 1366, 43, 17};

        int[] i60 = new int[8];
        i60[0] = 233; i60[2] = 1; i60[3] = 92; i60[4] = 3237; i60[5] = 4097; i60[6] = 117; i60[7] = 2;
        t[60] = i60;

        int[] i61 = new int[8];
        i61[0] = 234; i61[3] = 98; i61[4] = 2231; i61[5] = 2720; i61[6] = 104; i61[7] = 46;
        t[61] = i61;

        int[] i62 = new int[8];
        i62[0] = 235; i62[3] = 91; i62[4] = 2109; i62[5] = 3056; i62[6] = 84; i62[7] = 1;
        t[62] = i62;

        int[] i63 = new int[8];
        i63[0] = 236; i63[1] = 1; i63[3] = 93; i63[4] = 2022; i63[5] = 2930; i63[6] = 105; i63[7] = 14;
        t[63] = i63;

        t[64] = new int[]{237, 1, 1, 58, 1162, 2766, 69, 10};

        int[] i65 = new int[8];
        i65[0] = 238; i65[1] = 1; i65[3] = 5; i65[4] = 87; i65[5] = 2900; i65[6] = 53; i65[7] = 12;
        t[65] = i65;

        int[] i66 = new int[8];
        i66[0] = 239; i66[1] = 2; i66[3] = 18; i66[4] = 69; i66[5] = 862; i66[6] = 25; i66[7] = 15;
        t[66] = i66;

        t[67] = new int[]{240, 1, 1, 86, 854, 1940, 57, 54};

        int[] i68 = new int[8];
        i68[0] = 241; i68[1] = 2; i68[3] = 26; i68[4] = 55; i68[5] = 687; i68[6] = 12; i68[7] = 5;
        t[68] = i68;

        int[] i69 = new int[8];
        i69[0] = 242; i69[1] = 2; i69[3] = 75; i69[4] = 157; i69[5] = 1046; i69[6] = 26; i69[7] = 56;
        t[69] = i69;

        int[] i70 = new int[8];
        i70[0] = 243; i70[1] = 2; i70[3] = 70; i70[4] = 237; i70[5] = 987; i70[6] = 25; i70[7] = 13;
        t[70] = i70;

        int[] i71 = new int[8];
        i71[0] = 244; i71[1] = 2; i71[3] = 108; i71[4] = 66; i71[5] = 366; i71[6] = 11; i71[7] = 37;
        t[71] = i71;

        int[] i72 = new int[8];
        i72[0] = 245; i72[1] = 1; i72[3] = 25; i72[4] = 304; i72[5] = 2171; i72[6] = 45; i72[7] = 3;
        t[72] = i72;

        int[] i73 = new int[8];
        i73[0] = 246; i73[1] = 1; i73[3] = 75; i73[4] = 1573; i73[5] = 3495; i73[6] = 96; i73[7] = 14;
        t[73] = i73;

        int[] i74 = new int[8];
        i74[0] = 247; i74[1] = 2; i74[3] = 136; i74[4] = 47; i74[5] = 783; i74[6] = 12; i74[7] = 5;
        t[74] = i74;

        int[] i75 = new int[8];
        i75[0] = 218; i75[2] = 1; i75[3] = 93; i75[4] = 2395; i75[5] = 3031; i75[6] = 86; i75[7] = 44;
        t[75] = i75;

        int[] i76 = new int[8];
        i76[0] = 219; i76[3] = 131; i76[4] = 3744; i76[5] = 3255; i76[6] = 158; i76[7] = 24;
        t[76] = i76;

        int[] i77 = new int[8];
        i77[0] = 220; i77[3] = 88; i77[4] = 2625; i77[5] = 3645; i77[6] = 89; i77[7] = 32;
        t[77] = i77;

        int[] i78 = new int[8];
        i78[0] = 221; i78[1] = 1; i78[3] = 67; i78[4] = 1453; i78[5] = 3302; i78[6] = 75; i78[7] = 2;
        t[78] = i78;

        int[] i79 = new int[8];
        i79[0] = 222; i79[1] = 1; i79[3] = 65; i79[4] = 548; i79[5] = 2029; i79[6] = 72; i79[7] = 10;
        t[79] = i79;

        int[] i80 = new int[8];
        i80[0] = 223; i80[1] = 1; i80[3] = 35; i80[4] = 742; i80[5] = 2248; i80[6] = 75; i80[7] = 14;
        t[80] = i80;

        int[] i81 = new int[8];
        i81[0] = 224; i81[1] = 1; i81[3] = 101; i81[4] = 2118; i81[5] = 2681; i81[6] = 100; i81[7] = 28;
        t[81] = i81;

        t[82] = new int[]{225, 2, 1, 58, 749, 1593, 86, 11};

        int[] i83 = new int[8];
        i83[0] = 226; i83[1] = 2; i83[3] = 59; i83[4] = 27; i83[5] = 385; i83[6] = 15; i83[7] = 1;
        t[83] = i83;

        int[] i84 = new int[8];
        i84[0] = 227; i84[1] = 2; i84[3] = 21; i84[4] = 2; i84[5] = 200; i84[6] = 2; i84[7] = 5;
        t[84] = i84;

        int[] i85 = new int[8];
        i85[0] = 228; i85[1] = 2; i85[3] = 74; i85[4] = 262; i85[5] = 1378; i85[6] = 48; i85[7] = 10;
        t[85] = i85;

        int[] i86 = new int[8];
        i86[0] = 229; i86[1] = 1; i86[3] = 51; i86[4] = 43; i86[5] = 477; i86[6] = 14; i86[7] = 15;
        t[86] = i86;

        t[87] = new int[]{230, 2, 1, 12, 23, 2300, 10, 4};

        int[] i88 = new int[8];
        i88[0] = 231; i88[2] = 1; i88[3] = 83; i88[4] = 1665; i88[5] = 2561; i88[6] = 85; i88[7] = 12;
        t[88] = i88;

        int[] i89 = new int[8];
        i89[0] = 232; i89[1] = 1; i89[3] = 41; i89[4] = 701; i89[5] = 2002; i89[6] = 76; i89[7] = 8;
        t[89] = i89;

        int[] i90 = new int[8];
        i90[0] = 173; i90[2] = 1; i90[3] = 82; i90[4] = 2156; i90[5] = 2695; i90[6] = 109; i90[7] = 39;
        t[90] = i90;

        int[] i91 = new int[8];
        i91[0] = 174; i91[1] = 1; i91[3] = 27; i91[4] = 742; i91[5] = 2853; i91[6] = 120; i91[7] = 15;
        t[91] = i91;

        int[] i92 = new int[8];
        i92[0] = 175; i92[1] = 1; i92[3] = 38; i92[4] = 394; i92[5] = 1970; i92[6] = 41; i92[7] = 4;
        t[92] = i92;

        int[] i93 = new int[8];
        i93[0] = 176; i93[3] = 169; i93[4] = 4251; i93[5] = 3196; i93[6] = 100; i93[7] = 13;
        t[93] = i93;

        int[] i94 = new int[8];
        i94[0] = 177; i94[1] = 1; i94[3] = 18; i94[4] = 247; i94[5] = 2744; i94[6] = 89; i94[7] = 14;
        t[94] = i94;

        t[95] = new int[]{178, 1, 1, 46, 653, 2176, 57, 3};
        t[96] = new int[]{179, 2, 1, 76, 496, 1653, 39, 1};
        t[97] = new int[]{180, 2, 1, 32, 367, 2621, 79, 2};

        int[] i98 = new int[8];
        i98[0] = 181; i98[1] = 2; i98[3] = 74; i98[4] = 343; i98[5] = 1225; i98[6] = 76; i98[7] = 52;
        t[98] = i98;

        int[] i99 = new int[8];
        i99[0] = 182; i99[1] = 2; i99[3] = 54; i99[4] = 215; i99[5] = 1131; i99[6] = 31; i99[7] = 15;
        t[99] = i99;

        t[100] = new int[]{183, 2, 1, 49, 53, 588, 10, 5};

        int[] i101 = new int[8];
        i101[0] = 184; i101[1] = 2; i101[3] = 27; i101[4] = 72; i101[5] = 1800; i101[6] = 28; i101[7] = 11;
        t[101] = i101;

        int[] i102 = new int[8];
        i102[0] = 185; i102[1] = 1; i102[3] = 117; i102[4] = 2357; i102[5] = 2983; i102[6] = 106; i102[7] = 6;
        t[102] = i102;

        int[] i103 = new int[8];
        i103[0] = 186; i103[2] = 1; i103[3] = 63; i103[4] = 2307; i103[5] = 4272; i103[6] = 115; i103[7] = 3;
        t[103] = i103;

        int[] i104 = new int[8];
        i104[0] = 187; i104[1] = 1; i104[3] = 91; i104[4] = 1169; i104[5] = 2015; i104[6] = 57;
        t[104] = i104;

        int[] i105 = new int[8];
        i105[0] = 203; i105[3] = 74; i105[4] = 1909; i105[5] = 3129; i105[6] = 97; i105[7] = 58;
        t[105] = i105;

        int[] i106 = new int[8];
        i106[0] = 204; i106[1] = 1; i106[3] = 40; i106[4] = 561; i106[5] = 1700; i106[6] = 62; i106[7] = 4;
        t[106] = i106;

        int[] i107 = new int[8];
        i107[0] = 205; i107[3] = 69; i107[4] = 1605; i107[5] = 2866; i107[6] = 75; i107[7] = 33;
        t[107] = i107;

        t[108] = new int[]{206, 1, 1, 26, 405, 1840, 55, 13};

        int[] i109 = new int[8];
        i109[0] = 207; i109[1] = 1; i109[3] = 33; i109[4] = 983; i109[5] = 3389; i109[6] = 88; i109[7] = 10;
        t[109] = i109;

        int[] i110 = new int[8];
        i110[0] = 208; i110[1] = 2; i110[3] = 18; i110[4] = 173; i110[5] = 1922; i110[6] = 49; i110[7] = 1;
        t[110] = i110;

        int[] i111 = new int[8];
        i111[0] = 209; i111[1] = 2; i111[3] = 32; i111[4] = 376; i111[5] = 1790; i111[6] = 71; i111[7] = 2;
        t[111] = i111;

        t[112] = new int[]{210, 2, 1, 17, 266, 2046, 52, 6};

        int[] i113 = new int[8];
        i113[0] = 211; i113[1] = 2; i113[3] = 53; i113[4] = 72; i113[5] = 1028; i113[6] = 19; i113[7] = 14;
        t[113] = i113;

        int[] i114 = new int[8];
        i114[0] = 212; i114[1] = 2; i114[3] = 74; i114[4] = 124; i114[5] = 775; i114[6] = 26; i114[7] = 15;
        t[114] = i114;

        int[] i115 = new int[8];
        i115[0] = 213; i115[1] = 1; i115[3] = 105; i115[4] = 1117; i115[5] = 2190; i115[6] = 67; i115[7] = 4;
        t[115] = i115;

        int[] i116 = new int[8];
        i116[0] = 214; i116[1] = 1; i116[3] = 64; i116[4] = 63; i116[5] = 630; i116[6] = 12; i116[7] = 11;
        t[116] = i116;

        t[117] = new int[]{215, 2, 1, 32, 228, 1753, 54, 8};

        int[] i118 = new int[8];
        i118[0] = 216; i118[3] = 84; i118[4] = 1229; i118[5] = 1807; i118[6] = 79; i118[7] = 10;
        t[118] = i118;

        int[] i119 = new int[8];
        i119[0] = 217; i119[1] = 1; i119[3] = 144; i119[4] = 4226; i119[5] = 3611; i119[6] = 106; i119[7] = 1;
        t[119] = i119;

        int[] i120 = new int[8];
        i120[0] = 263; i120[2] = 1; i120[3] = 81; i120[4] = 2282; i120[5] = 3042; i120[6] = 105; i120[7] = 29;
        t[120] = i120;

        int[] i121 = new int[8];
        i121[0] = 264; i121[3] = 99; i121[4] = 2042; i121[5] = 2584; i121[6] = 92; i121[7] = 14;
        t[121] = i121;

        int[] i122 = new int[8];
        i122[0] = 265; i122[1] = 1; i122[3] = 53; i122[4] = 1166; i122[5] = 2650; i122[6] = 114; i122[7] = 4;
        t[122] = i122;

        int[] i123 = new int[8];
        i123[0] = 266; i123[1] = 1; i123[3] = 61; i123[4] = 1169; i123[5] = 2597; i123[6] = 71; i123[7] = 15;
        t[123] = i123;

        t[124] = new int[]{267, 1, 1, 19, 96, 3200, 39, 12};

        int[] i125 = new int[8];
        i125[0] = 268; i125[1] = 1; i125[3] = 59; i125[4] = 893; i125[5] = 2413; i125[6] = 65; i125[7] = 10;
        t[125] = i125;

        int[] i126 = new int[8];
        i126[0] = 269; i126[1] = 1; i126[3] = 8; i126[4] = 113; i126[5] = 3766; i126[6] = 38; i126[7] = 15;
        t[126] = i126;

        t[127] = new int[]{270, 2, 1, 107, 230, 1437, 28, 4};

        int[] i128 = new int[8];
        i128[0] = 271; i128[1] = 2; i128[3] = 47; i128[4] = 49; i128[5] = 816; i128[6] = 22; i128[7] = 53;
        t[128] = i128;

        int[] i129 = new int[8];
        i129[0] = 272; i129[1] = 2; i129[3] = 53; i129[4] = 25; i129[5] = 357; i129[6] = 19; i129[7] = 11;
        t[129] = i129;

        t[130] = new int[]{273, 2, 1, 50, 164, 1640, 29, 13};

        int[] i131 = new int[8];
        i131[0] = 274; i131[2] = 1; i131[3] = 57; i131[4] = 1180; i131[5] = 2313; i131[6] = 86; i131[7] = 5;
        t[131] = i131;

        int[] i132 = new int[8];
        i132[0] = 275; i132[1] = 2; i132[3] = 92; i132[4] = 1098; i132[5] = 2196; i132[6] = 76; i132[7] = 15;
        t[132] = i132;

        int[] i133 = new int[8];
        i133[0] = 276; i133[1] = 2; i133[3] = 30; i133[4] = 70; i133[5] = 700; i133[6] = 14; i133[7] = 8;
        t[133] = i133;

        int[] i134 = new int[8];
        i134[0] = 277; i134[2] = 1; i134[3] = 62; i134[4] = 1458; i134[5] = 2700; i134[6] = 91; i134[7] = 2;
        t[134] = i134;

        int[] i135 = new int[8];
        i135[0] = 278; i135[3] = 62; i135[4] = 1856; i135[5] = 3314; i135[6] = 105; i135[7] = 13;
        t[135] = i135;

        int[] i136 = new int[8];
        i136[0] = 279; i136[2] = 1; i136[3] = 58; i136[4] = 1347; i136[5] = 2541; i136[6] = 124; i136[7] = 1;
        t[136] = i136;

        int[] i137 = new int[8];
        i137[0] = 280; i137[1] = 1; i137[3] = 26; i137[4] = 619; i137[5] = 2476; i137[6] = 71; i137[7] = 24;
        t[137] = i137;

        int[] i138 = new int[8];
        i138[0] = 281; i138[1] = 1; i138[3] = 14; i138[4] = 121; i138[5] = 2016; i138[6] = 43; i138[7] = 3;
        t[138] = i138;

        int[] i139 = new int[8];
        i139[0] = 282; i139[1] = 1; i139[3] = 16; i139[4] = 329; i139[5] = 2350; i139[6] = 77; i139[7] = 55;
        t[139] = i139;

        int[] i140 = new int[8];
        i140[0] = 283; i140[1] = 1; i140[3] = 48; i140[4] = 994; i140[5] = 2485; i140[6] = 68; i140[7] = 4;
        t[140] = i140;

        int[] i141 = new int[8];
        i141[0] = 284; i141[3] = 68; i141[4] = 1624; i141[5] = 3007; i141[6] = 79; i141[7] = 2;
        t[141] = i141;

        t[142] = new int[]{285, 2, 1, 15, 46, 657, 14, 10};

        int[] i143 = new int[8];
        i143[0] = 286; i143[1] = 2; i143[3] = 21; i143[4] = 51; i143[5] = 728; i143[6] = 14; i143[7] = 14;
        t[143] = i143;

        t[144] = new int[]{287, 1, 1, 31, 190, 1266, 34, 12};

        int[] i145 = new int[8];
        i145[0] = 288; i145[1] = 2; i145[3] = 34; i145[4] = 26; i145[5] = 866; i145[6] = 8; i145[7] = 37;
        t[145] = i145;

        int[] i146 = new int[8];
        i146[0] = 289; i146[1] = 2; i146[3] = 8; i146[4] = 6; i146[5] = 300; i146[6] = 5; i146[7] = 1;
        t[146] = i146;

        int[] i147 = new int[8];
        i147[0] = 290; i147[1] = 2; i147[3] = 27; i147[4] = 33; i147[5] = 1100; i147[6] = 23; i147[7] = 42;
        t[147] = i147;

        int[] i148 = new int[8];
        i148[0] = 291; i148[1] = 2; i148[3] = 33; i148[4] = 39; i148[5] = 780; i148[6] = 12; i148[7] = 8;
        t[148] = i148;

        int[] i149 = new int[8];
        i149[0] = 292; i149[2] = 1; i149[3] = 5; i149[4] = 156; i149[5] = 3120; i149[6] = 96; i149[7] = 12;
        t[149] = i149;

        return t;
    }

    /**
     * Every row is new int[12] or new int[13] filled field by field, so any column not written
     * reads 0. Short rows write at most columns 0 to 6, while longer ones also write from column 7
     * on. Column 11 is never written in any row, and neither is column 12 of the thirteen-wide
     * rows.
     */
    static int[][] buildEnemyDefinitions() {
        int[][] t = new int[150][];

        // One of the few rows that writes column 4; most rows leave it at 0. Where it is written,
        // the value is 1 or 2.
        int[] e0 = new int[12];
        e0[0] = 143; e0[1] = 7; e0[2] = 2; e0[3] = 60; e0[4] = 2; e0[5] = 19; e0[6] = 60; e0[7] = 2; e0[8] = 6150; e0[9] = 1; e0[10] = 12;
        t[0] = e0;

        int[] e1 = new int[12];
        e1[0] = 144; e1[1] = 5; e1[2] = 3; e1[3] = 40; e1[5] = 4; e1[6] = 51;
        t[1] = e1;

        int[] e2 = new int[12];
        e2[0] = 145; e2[1] = 8; e2[2] = 2; e2[3] = 40; e2[5] = 6; e2[6] = 54;
        t[2] = e2;

        int[] e3 = new int[12];
        e3[0] = 146; e3[1] = 7; e3[2] = 2; e3[3] = 40; e3[5] = 41; e3[6] = 104; e3[7] = 26; e3[8] = 2634; e3[9] = 4; e3[10] = 6;
        t[3] = e3;

        int[] e4 = new int[12];
        e4[0] = 147; e4[1] = 4; e4[2] = 2; e4[3] = 75; e4[5] = 2; e4[6] = 137; e4[7] = 115; e4[8] = 2221; e4[9] = 4; e4[10] = 15;
        t[4] = e4;

        int[] e5 = new int[12];
        e5[0] = 148; e5[1] = 8; e5[2] = 2; e5[3] = 40; e5[4] = 1; e5[5] = 13; e5[6] = 15;
        t[5] = e5;

        int[] e6 = new int[12];
        e6[0] = 149; e6[1] = 6; e6[2] = 2; e6[3] = 80; e6[5] = 20; e6[6] = 94; e6[7] = 85; e6[8] = 2511; e6[9] = 5; e6[10] = 18;
        t[6] = e6;

        int[] e7 = new int[12];
        e7[0] = 150; e7[1] = 7; e7[2] = 3; e7[3] = 75; e7[5] = 7; e7[6] = 72; e7[7] = 91; e7[8] = 1912; e7[9] = 4; e7[10] = 21;
        t[7] = e7;

        int[] e8 = new int[12];
        e8[0] = 151; e8[1] = 1; e8[2] = 3; e8[3] = 75; e8[5] = 14; e8[6] = 83; e8[7] = 96; e8[8] = 2407; e8[9] = 5; e8[10] = 8;
        t[8] = e8;

        int[] e9 = new int[12];
        e9[0] = 152; e9[2] = 3; e9[3] = 70; e9[5] = 3; e9[6] = 31; e9[7] = 38; e9[8] = 2047; e9[9] = 3; e9[10] = 15;
        t[9] = e9;

        int[] e10 = new int[12];
        e10[0] = 153; e10[2] = 2; e10[3] = 80; e10[5] = 10; e10[6] = 95; e10[7] = 125; e10[8] = 1808; e10[9] = 5; e10[10] = 13;
        t[10] = e10;

        int[] e11 = new int[12];
        e11[0] = 154; e11[1] = 4; e11[2] = 3; e11[3] = 70; e11[5] = 5; e11[6] = 94; e11[7] = 48; e11[8] = 3583; e11[9] = 3; e11[10] = 23;
        t[11] = e11;

        int[] e12 = new int[12];
        e12[0] = 155; e12[1] = 5; e12[2] = 2; e12[3] = 45; e12[5] = 11; e12[6] = 37;
        t[12] = e12;

        int[] e13 = new int[12];
        e13[0] = 156; e13[1] = 4; e13[2] = 2; e13[3] = 65; e13[5] = 10; e13[6] = 50; e13[7] = 60; e13[8] = 2110; e13[9] = 5; e13[10] = 21;
        t[13] = e13;

        int[] e14 = new int[12];
        e14[0] = 157; e14[1] = 8; e14[2] = 2; e14[3] = 40; e14[5] = 8; e14[6] = 52; e14[7] = 15; e14[8] = 2920; e14[9] = 2; e14[10] = 14;
        t[14] = e14;

        int[] e15 = new int[12];
        e15[0] = 248; e15[1] = 8; e15[2] = 2; e15[3] = 40; e15[5] = 14; e15[6] = 59; e15[7] = 1; e15[8] = 1100; e15[9] = 1; e15[10] = 7;
        t[15] = e15;

        int[] e16 = new int[12];
        e16[0] = 249; e16[1] = 8; e16[2] = 3; e16[3] = 40; e16[5] = 1; e16[6] = 61;
        t[16] = e16;

        int[] e17 = new int[12];
        e17[0] = 250; e17[1] = 8; e17[2] = 2; e17[3] = 40; e17[4] = 1; e17[5] = 48; e17[6] = 101;
        t[17] = e17;

        int[] e18 = new int[12];
        e18[0] = 251; e18[1] = 8; e18[2] = 2; e18[3] = 55; e18[5] = 14; e18[6] = 13;
        t[18] = e18;

        int[] e19 = new int[12];
        e19[0] = 252; e19[1] = 7; e19[2] = 2; e19[3] = 60; e19[5] = 21; e19[6] = 110; e19[7] = 34; e19[8] = 2344; e19[9] = 4; e19[10] = 20;
        t[19] = e19;

        int[] e20 = new int[12];
        e20[0] = 253; e20[1] = 5; e20[2] = 2; e20[3] = 45; e20[5] = 4; e20[6] = 23; e20[7] = 1; e20[8] = 4400; e20[9] = 1; e20[10] = 24;
        t[20] = e20;

        int[] e21 = new int[12];
        e21[0] = 254; e21[1] = 7; e21[2] = 2; e21[3] = 45; e21[5] = 11; e21[6] = 106; e21[7] = 23; e21[8] = 2186; e21[9] = 4; e21[10] = 10;
        t[21] = e21;

        int[] e22 = new int[12];
        e22[0] = 255; e22[1] = 1; e22[2] = 2; e22[3] = 75; e22[5] = 2; e22[6] = 76; e22[7] = 70; e22[8] = 2517; e22[9] = 4; e22[10] = 23;
        t[22] = e22;

        int[] e23 = new int[12];
        e23[0] = 256; e23[1] = 6; e23[2] = 2; e23[3] = 80; e23[5] = 15; e23[6] = 74; e23[7] = 99; e23[8] = 1853; e23[9] = 5; e23[10] = 17;
        t[23] = e23;

        int[] e24 = new int[12];
        e24[0] = 257; e24[2] = 2; e24[3] = 70; e24[5] = 25; e24[6] = 63; e24[7] = 46; e24[8] = 3626; e24[9] = 5; e24[10] = 12;
        t[24] = e24;

        int[] e25 = new int[12];
        e25[0] = 258; e25[2] = 2; e25[3] = 80; e25[5] = 13; e25[6] = 87; e25[7] = 91; e25[8] = 2400; e25[9] = 4; e25[10] = 9;
        t[25] = e25;

        int[] e26 = new int[12];
        e26[0] = 259; e26[1] = 8; e26[2] = 2; e26[3] = 50; e26[6] = 32;
        t[26] = e26;

        int[] e27 = new int[12];
        e27[0] = 260; e27[1] = 7; e27[2] = 2; e27[3] = 60; e27[5] = 17; e27[6] = 42; e27[7] = 4; e27[8] = 3750; e27[9] = 1; e27[10] = 1;
        t[27] = e27;

        int[] e28 = new int[12];
        e28[0] = 261; e28[1] = 4; e28[2] = 2; e28[3] = 65; e28[5] = 4; e28[6] = 40; e28[7] = 13; e28[8] = 1838; e28[9] = 3; e28[10] = 18;
        t[28] = e28;

        int[] e29 = new int[12];
        e29[0] = 262; e29[1] = 3; e29[2] = 2; e29[3] = 55; e29[5] = 16; e29[6] = 61; e29[7] = 71; e29[8] = 2191; e29[9] = 4; e29[10] = 27;
        t[29] = e29;

        int[] e30 = new int[12];
        e30[0] = 188; e30[1] = 7; e30[2] = 2; e30[3] = 70; e30[4] = 2; e30[5] = 45; e30[6] = 82; e30[7] = 22; e30[8] = 1927; e30[9] = 3; e30[10] = 14;
        t[30] = e30;

        int[] e31 = new int[12];
        e31[0] = 189; e31[1] = 8; e31[2] = 3; e31[3] = 50; e31[5] = 13; e31[6] = 117;
        t[31] = e31;

        int[] e32 = new int[12];
        e32[0] = 190; e32[1] = 8; e32[2] = 2; e32[3] = 50; e32[5] = 14; e32[6] = 67; e32[7] = 17; e32[8] = 2500; e32[9] = 3; e32[10] = 1;
        t[32] = e32;

        int[] e33 = new int[12];
        e33[0] = 191; e33[1] = 8; e33[2] = 2; e33[3] = 50; e33[5] = 4; e33[6] = 61; e33[7] = 8; e33[8] = 5075; e33[9] = 2; e33[10] = 23;
        t[33] = e33;

        int[] e34 = new int[12];
        e34[0] = 192; e34[1] = 8; e34[2] = 2; e34[3] = 40; e34[4] = 1; e34[5] = 15; e34[6] = 57;
        t[34] = e34;

        int[] e35 = new int[12];
        e35[0] = 193; e35[1] = 4; e35[2] = 3; e35[3] = 75; e35[5] = 50; e35[6] = 87; e35[7] = 93; e35[8] = 2431; e35[9] = 4; e35[10] = 27;
        t[35] = e35;

        int[] e36 = new int[12];
        e36[0] = 194; e36[1] = 8; e36[2] = 2; e36[3] = 60; e36[5] = 5; e36[6] = 3;
        t[36] = e36;

        int[] e37 = new int[12];
        e37[0] = 195; e37[1] = 7; e37[2] = 3; e37[3] = 60; e37[5] = 11; e37[6] = 75; e37[7] = 80; e37[8] = 2255; e37[9] = 3; e37[10] = 18;
        t[37] = e37;

        int[] e38 = new int[12];
        e38[0] = 196; e38[2] = 2; e38[3] = 70; e38[5] = 2; e38[6] = 20; e38[7] = 12; e38[8] = 4383; e38[9] = 2; e38[10] = 24;
        t[38] = e38;

        int[] e39 = new int[12];
        e39[0] = 197; e39[1] = 1; e39[2] = 2; e39[3] = 70; e39[5] = 14; e39[6] = 12; e39[7] = 8; e39[8] = 3375; e39[9] = 2; e39[10] = 6;
        t[39] = e39;

        int[] e40 = new int[12];
        e40[0] = 198; e40[2] = 2; e40[3] = 70; e40[5] = 12; e40[6] = 33; e40[7] = 19; e40[8] = 4105; e40[9] = 4; e40[10] = 1;
        t[40] = e40;

        int[] e41 = new int[12];
        e41[0] = 199; e41[1] = 7; e41[2] = 2; e41[3] = 65; e41[5] = 4; e41[6] = 123; e41[7] = 8; e41[8] = 3500; e41[9] = 3; e41[10] = 28;
        t[41] = e41;

        int[] e42 = new int[12];
        e42[0] = 200; e42[1] = 5; e42[2] = 2; e42[3] = 50; e42[5] = 1; e42[6] = 106; e42[7] = 3; e42[8] = 2733; e42[9] = 2; e42[10] = 22;
        t[42] = e42;

        int[] e43 = new int[12];
        e43[0] = 201; e43[2] = 2; e43[3] = 70; e43[5] = 3; e43[6] = 62; e43[7] = 67; e43[8] = 2355; e43[9] = 4; e43[10] = 17;
        t[43] = e43;

        int[] e44 = new int[12];
        e44[0] = 202; e44[1] = 4; e44[2] = 2; e44[3] = 75; e44[5] = 10; e44[6] = 48; e44[7] = 40; e44[8] = 3157; e44[9] = 3; e44[10] = 25;
        t[44] = e44;

        int[] e45 = new int[13];
        e45[0] = 158; e45[1] = 8; e45[2] = 2; e45[3] = 50; e45[5] = 10; e45[6] = 70;
        t[45] = e45;

        // Thirteen wide, like rows 45, 48, 50 and 58. It writes columns 7 and 8 but not 9 or 10,
        // so those read 0.
        int[] e46 = new int[13];
        e46[0] = 159; e46[1] = 8; e46[2] = 2; e46[3] = 60; e46[5] = 14; e46[6] = 14; e46[7] = 11; e46[8] = 918;
        t[46] = e46;

        int[] e47 = new int[12];
        e47[0] = 160; e47[1] = 8; e47[2] = 2; e47[3] = 40; e47[5] = 7; e47[6] = 87; e47[7] = 1; e47[8] = 2200; e47[9] = 1; e47[10] = 16;
        t[47] = e47;

        int[] e48 = new int[13];
        e48[0] = 161; e48[1] = 4; e48[2] = 2; e48[3] = 45; e48[5] = 1; e48[6] = 65;
        t[48] = e48;

        int[] e49 = new int[12];
        e49[0] = 162; e49[1] = 7; e49[2] = 2; e49[3] = 65; e49[5] = 4; e49[6] = 98; e49[7] = 28; e49[8] = 2671; e49[9] = 4; e49[10] = 26;
        t[49] = e49;

        int[] e50 = new int[13];
        e50[0] = 163; e50[1] = 5; e50[2] = 2; e50[3] = 40; e50[4] = 1; e50[5] = 35; e50[6] = 104;
        t[50] = e50;

        int[] e51 = new int[12];
        e51[0] = 164; e51[1] = 4; e51[2] = 2; e51[3] = 70; e51[5] = 3; e51[6] = 111; e51[7] = 108; e51[8] = 2537; e51[9] = 4; e51[10] = 23;
        t[51] = e51;

        int[] e52 = new int[12];
        e52[0] = 165; e52[1] = 7; e52[2] = 3; e52[3] = 75; e52[5] = 57; e52[6] = 57; e52[7] = 23; e52[8] = 3643; e52[9] = 3; e52[10] = 15;
        t[52] = e52;

        int[] e53 = new int[12];
        e53[0] = 166; e53[1] = 6; e53[2] = 2; e53[3] = 80; e53[5] = 15; e53[6] = 62; e53[7] = 75; e53[8] = 2006; e53[9] = 4; e53[10] = 18;
        t[53] = e53;

        int[] e54 = new int[12];
        e54[0] = 167; e54[2] = 2; e54[3] = 80; e54[6] = 23; e54[7] = 28; e54[8] = 2007; e54[9] = 3; e54[10] = 17;
        t[54] = e54;

        int[] e55 = new int[12];
        e55[0] = 168; e55[2] = 3; e55[3] = 70; e55[5] = 1; e55[6] = 56; e55[7] = 63; e55[8] = 2376; e55[9] = 4; e55[10] = 13;
        t[55] = e55;

        int[] e56 = new int[12];
        e56[0] = 169; e56[2] = 2; e56[3] = 65; e56[5] = 2; e56[6] = 161; e56[7] = 131; e56[8] = 2770; e56[9] = 4; e56[10] = 30;
        t[56] = e56;

        int[] e57 = new int[12];
        e57[0] = 170; e57[1] = 4; e57[2] = 2; e57[3] = 60; e57[5] = 12; e57[6] = 137; e57[7] = 93; e57[8] = 2759; e57[9] = 3; e57[10] = 5;
        t[57] = e57;

        int[] e58 = new int[13];
        e58[0] = 171; e58[1] = 5; e58[2] = 2; e58[3] = 55; e58[5] = 15; e58[6] = 45;
        t[58] = e58;

        int[] e59 = new int[12];
        e59[0] = 172; e59[1] = 7; e59[2] = 3; e59[3] = 55; e59[5] = 17; e59[6] = 50; e59[7] = 47; e59[8] = 2551; e59[9] = 4; e59[10] = 22;
        t[59] = e59;

        int[] e60 = new int[12];
        e60[0] = 233; e60[1] = 7; e60[2] = 2; e60[3] = 75; e60[5] = 2; e60[6] = 92; e60[7] = 48; e60[8] = 3347; e60[9] = 4; e60[10] = 22;
        t[60] = e60;

        int[] e61 = new int[12];
        e61[0] = 234; e61[1] = 7; e61[2] = 2; e61[3] = 70; e61[5] = 46; e61[6] = 98; e61[7] = 26; e61[8] = 2753; e61[9] = 3; e61[10] = 16;
        t[61] = e61;

        int[] e62 = new int[12];
        e62[0] = 235; e62[1] = 5; e62[2] = 2; e62[3] = 55; e62[5] = 1; e62[6] = 91; e62[7] = 6; e62[8] = 7216; e62[9] = 2; e62[10] = 25;
        t[62] = e62;

        int[] e63 = new int[12];
        e63[0] = 236; e63[1] = 5; e63[2] = 2; e63[3] = 40; e63[4] = 1; e63[5] = 14; e63[6] = 93;
        t[63] = e63;

        int[] e64 = new int[12];
        e64[0] = 237; e64[1] = 5; e64[2] = 3; e64[3] = 40; e64[5] = 10; e64[6] = 58;
        t[64] = e64;

        int[] e65 = new int[12];
        e65[0] = 238; e65[1] = 5; e65[2] = 2; e65[3] = 40; e65[5] = 12; e65[6] = 5;
        t[65] = e65;

        int[] e66 = new int[12];
        e66[0] = 239; e66[1] = 4; e66[2] = 2; e66[3] = 55; e66[5] = 15; e66[6] = 18; e66[7] = 17; e66[8] = 1958; e66[9] = 3; e66[10] = 8;
        t[66] = e66;

        int[] e67 = new int[12];
        e67[0] = 240; e67[1] = 6; e67[2] = 3; e67[3] = 80; e67[4] = 2; e67[5] = 54; e67[6] = 86; e67[7] = 95; e67[8] = 2116; e67[9] = 4; e67[10] = 20;
        t[67] = e67;

        int[] e68 = new int[12];
        e68[0] = 241; e68[1] = 4; e68[2] = 2; e68[3] = 50; e68[5] = 5; e68[6] = 26; e68[7] = 19; e68[8] = 3594; e68[9] = 5; e68[10] = 1;
        t[68] = e68;

        int[] e69 = new int[12];
        e69[0] = 242; e69[2] = 3; e69[3] = 75; e69[5] = 56; e69[6] = 75; e69[7] = 75; e69[8] = 2864; e69[9] = 4; e69[10] = 19;
        t[69] = e69;

        int[] e70 = new int[12];
        e70[0] = 243; e70[1] = 3; e70[2] = 2; e70[3] = 75; e70[5] = 13; e70[6] = 70; e70[7] = 69; e70[8] = 2628; e70[9] = 4; e70[10] = 1;
        t[70] = e70;

        int[] e71 = new int[12];
        e71[0] = 244; e71[1] = 6; e71[2] = 2; e71[3] = 80; e71[5] = 37; e71[6] = 108; e71[7] = 124; e71[8] = 2095; e71[9] = 4; e71[10] = 16;
        t[71] = e71;

        int[] e72 = new int[12];
        e72[0] = 245; e72[1] = 8; e72[2] = 2; e72[3] = 40; e72[5] = 3; e72[6] = 25;
        t[72] = e72;

        int[] e73 = new int[12];
        e73[0] = 246; e73[1] = 4; e73[2] = 2; e73[3] = 70; e73[5] = 14; e73[6] = 75; e73[7] = 66; e73[8] = 2440; e73[9] = 5; e73[10] = 13;
        t[73] = e73;

        int[] e74 = new int[12];
        e74[0] = 247; e74[2] = 3; e74[3] = 70; e74[5] = 5; e74[6] = 136; e74[7] = 172; e74[8] = 2060; e74[9] = 5; e74[10] = 1;
        t[74] = e74;

        int[] e75 = new int[12];
        e75[0] = 218; e75[1] = 8; e75[2] = 2; e75[3] = 40; e75[4] = 2; e75[5] = 44; e75[6] = 93;
        t[75] = e75;

        int[] e76 = new int[12];
        e76[0] = 219; e76[1] = 8; e76[2] = 2; e76[3] = 40; e76[4] = 1; e76[5] = 24; e76[6] = 131;
        t[76] = e76;

        int[] e77 = new int[12];
        e77[0] = 220; e77[1] = 1; e77[2] = 2; e77[3] = 80; e77[5] = 32; e77[6] = 88; e77[7] = 46; e77[8] = 3804; e77[9] = 3; e77[10] = 16;
        t[77] = e77;

        int[] e78 = new int[12];
        e78[0] = 221; e78[1] = 8; e78[2] = 2; e78[3] = 60; e78[5] = 2; e78[6] = 67; e78[7] = 10; e78[8] = 2620; e78[9] = 3; e78[10] = 19;
        t[78] = e78;

        int[] e79 = new int[12];
        e79[0] = 222; e79[1] = 5; e79[2] = 2; e79[3] = 60; e79[5] = 10; e79[6] = 65; e79[7] = 48; e79[8] = 2431; e79[9] = 4; e79[10] = 15;
        t[79] = e79;

        int[] e80 = new int[12];
        e80[0] = 223; e80[1] = 8; e80[2] = 2; e80[3] = 50; e80[5] = 14; e80[6] = 35;
        t[80] = e80;

        int[] e81 = new int[12];
        e81[0] = 224; e81[1] = 7; e81[2] = 2; e81[3] = 75; e81[5] = 28; e81[6] = 101; e81[7] = 76; e81[8] = 2525; e81[9] = 4; e81[10] = 10;
        t[81] = e81;

        int[] e82 = new int[12];
        e82[0] = 225; e82[1] = 6; e82[2] = 3; e82[3] = 75; e82[5] = 11; e82[6] = 58; e82[7] = 75; e82[8] = 1910; e82[9] = 4; e82[10] = 1;
        t[82] = e82;

        int[] e83 = new int[12];
        e83[0] = 226; e83[1] = 3; e83[2] = 2; e83[3] = 60; e83[5] = 1; e83[6] = 59; e83[7] = 61; e83[8] = 2498; e83[9] = 5; e83[10] = 24;
        t[83] = e83;

        int[] e84 = new int[12];
        e84[0] = 227; e84[1] = 4; e84[2] = 3; e84[3] = 60; e84[5] = 5; e84[6] = 21; e84[7] = 29; e84[8] = 1734; e84[9] = 3; e84[10] = 10;
        t[84] = e84;

        int[] e85 = new int[12];
        e85[0] = 228; e85[2] = 2; e85[3] = 75; e85[5] = 10; e85[6] = 74; e85[7] = 63; e85[8] = 3157; e85[9] = 3; e85[10] = 15;
        t[85] = e85;

        int[] e86 = new int[12];
        e86[0] = 229; e86[1] = 5; e86[2] = 3; e86[3] = 50; e86[5] = 15; e86[6] = 51; e86[7] = 50; e86[8] = 2646; e86[9] = 3; e86[10] = 13;
        t[86] = e86;

        int[] e87 = new int[12];
        e87[0] = 230; e87[2] = 2; e87[3] = 70; e87[5] = 4; e87[6] = 12; e87[7] = 15; e87[8] = 2186; e87[9] = 3; e87[10] = 22;
        t[87] = e87;

        int[] e88 = new int[12];
        e88[0] = 231; e88[1] = 4; e88[2] = 2; e88[3] = 70; e88[5] = 12; e88[6] = 83;
        t[88] = e88;

        int[] e89 = new int[12];
        e89[0] = 232; e89[1] = 5; e89[2] = 2; e89[3] = 60; e89[5] = 8; e89[6] = 41;
        t[89] = e89;

        int[] e90 = new int[12];
        e90[0] = 173; e90[1] = 8; e90[2] = 2; e90[3] = 40; e90[4] = 1; e90[5] = 39; e90[6] = 82;
        t[90] = e90;

        int[] e91 = new int[12];
        e91[0] = 174; e91[1] = 5; e91[2] = 2; e91[3] = 40; e91[5] = 15; e91[6] = 27; e91[7] = 11; e91[8] = 2963; e91[9] = 4; e91[10] = 29;
        t[91] = e91;

        int[] e92 = new int[12];
        e92[0] = 175; e92[1] = 5; e92[2] = 2; e92[3] = 50; e92[5] = 4; e92[6] = 38; e92[7] = 8; e92[8] = 3462; e92[9] = 3; e92[10] = 12;
        t[92] = e92;

        int[] e93 = new int[12];
        e93[0] = 176; e93[1] = 7; e93[2] = 2; e93[3] = 50; e93[5] = 13; e93[6] = 169; e93[7] = 54; e93[8] = 2607; e93[9] = 3; e93[10] = 25;
        t[93] = e93;

        int[] e94 = new int[12];
        e94[0] = 177; e94[1] = 8; e94[2] = 2; e94[3] = 50; e94[5] = 14; e94[6] = 18; e94[7] = 4; e94[8] = 2850; e94[9] = 2; e94[10] = 1;
        t[94] = e94;

        int[] e95 = new int[12];
        e95[0] = 178; e95[1] = 4; e95[2] = 2; e95[3] = 60; e95[5] = 3; e95[6] = 46; e95[7] = 9; e95[8] = 3866; e95[9] = 3; e95[10] = 13;
        t[95] = e95;

        int[] e96 = new int[12];
        e96[0] = 179; e96[1] = 6; e96[2] = 2; e96[3] = 75; e96[5] = 1; e96[6] = 76; e96[7] = 80; e96[8] = 2440; e96[9] = 4; e96[10] = 17;
        t[96] = e96;

        int[] e97 = new int[12];
        e97[0] = 180; e97[1] = 7; e97[2] = 3; e97[3] = 60; e97[5] = 2; e97[6] = 32; e97[7] = 23; e97[8] = 2217; e97[9] = 4; e97[10] = 28;
        t[97] = e97;

        int[] e98 = new int[12];
        e98[0] = 181; e98[1] = 3; e98[2] = 2; e98[3] = 80; e98[5] = 52; e98[6] = 74; e98[7] = 65; e98[8] = 3036; e98[9] = 3; e98[10] = 18;
        t[98] = e98;

        int[] e99 = new int[12];
        e99[0] = 182; e99[1] = 1; e99[2] = 2; e99[3] = 70; e99[5] = 15; e99[6] = 54; e99[7] = 68; e99[8] = 2186; e99[9] = 3; e99[10] = 18;
        t[99] = e99;

        int[] e100 = new int[12];
        e100[0] = 183; e100[2] = 2; e100[3] = 75; e100[5] = 5; e100[6] = 49; e100[7] = 60; e100[8] = 1988; e100[9] = 3; e100[10] = 13;
        t[100] = e100;

        int[] e101 = new int[12];
        e101[0] = 184; e101[1] = 7; e101[2] = 2; e101[3] = 65; e101[5] = 11; e101[6] = 27; e101[7] = 14; e101[8] = 3785; e101[9] = 2; e101[10] = 11;
        t[101] = e101;

        int[] e102 = new int[12];
        e102[0] = 185; e102[1] = 3; e102[2] = 2; e102[3] = 70; e102[5] = 6; e102[6] = 117; e102[7] = 120; e102[8] = 2492; e102[9] = 4; e102[10] = 20;
        t[102] = e102;

        int[] e103 = new int[12];
        e103[0] = 186; e103[1] = 7; e103[2] = 3; e103[3] = 70; e103[5] = 3; e103[6] = 63;
        t[103] = e103;

        int[] e104 = new int[12];
        e104[0] = 187; e104[1] = 4; e104[2] = 2; e104[3] = 40; e104[6] = 91; e104[7] = 105; e104[8] = 1979; e104[9] = 5; e104[10] = 14;
        t[104] = e104;

        int[] e105 = new int[12];
        e105[0] = 203; e105[1] = 1; e105[2] = 2; e105[3] = 70; e105[5] = 58; e105[6] = 74; e105[7] = 57; e105[8] = 2475; e105[9] = 4; e105[10] = 15;
        t[105] = e105;

        int[] e106 = new int[12];
        e106[0] = 204; e106[1] = 5; e106[2] = 2; e106[3] = 40; e106[5] = 4; e106[6] = 40; e106[7] = 1; e106[8] = 5; e106[9] = 1; e106[10] = 5;
        t[106] = e106;

        int[] e107 = new int[12];
        e107[0] = 205; e107[1] = 8; e107[2] = 2; e107[3] = 45; e107[4] = 2; e107[5] = 33; e107[6] = 69;
        t[107] = e107;

        int[] e108 = new int[12];
        e108[0] = 206; e108[1] = 5; e108[2] = 3; e108[3] = 45; e108[5] = 13; e108[6] = 26;
        t[108] = e108;

        int[] e109 = new int[12];
        e109[0] = 207; e109[1] = 7; e109[2] = 2; e109[3] = 50; e109[5] = 10; e109[6] = 33;
        t[109] = e109;

        int[] e110 = new int[12];
        e110[0] = 208; e110[1] = 5; e110[2] = 2; e110[3] = 50; e110[5] = 1; e110[6] = 18; e110[7] = 13; e110[8] = 2161; e110[9] = 4; e110[10] = 14;
        t[110] = e110;

        int[] e111 = new int[12];
        e111[0] = 209; e111[1] = 8; e111[2] = 2; e111[3] = 55; e111[4] = 1; e111[5] = 2; e111[6] = 32;
        t[111] = e111;

        int[] e112 = new int[12];
        e112[0] = 210; e112[1] = 7; e112[2] = 3; e112[3] = 60; e112[5] = 6; e112[6] = 17; e112[7] = 2; e112[8] = 7400; e112[9] = 2; e112[10] = 20;
        t[112] = e112;

        int[] e113 = new int[12];
        e113[0] = 211; e113[2] = 2; e113[3] = 75; e113[5] = 14; e113[6] = 53; e113[7] = 45; e113[8] = 3280; e113[9] = 3; e113[10] = 29;
        t[113] = e113;

        int[] e114 = new int[12];
        e114[0] = 212; e114[2] = 2; e114[3] = 80; e114[5] = 15; e114[6] = 74; e114[7] = 97; e114[8] = 2158; e114[9] = 5; e114[10] = 1;
        t[114] = e114;

        int[] e115 = new int[12];
        e115[0] = 213; e115[2] = 2; e115[3] = 70; e115[5] = 4; e115[6] = 105; e115[7] = 96; e115[8] = 2400; e115[9] = 4; e115[10] = 16;
        t[115] = e115;

        int[] e116 = new int[12];
        e116[0] = 214; e116[1] = 4; e116[2] = 2; e116[3] = 45; e116[5] = 11; e116[6] = 64; e116[7] = 69; e116[8] = 2418; e116[9] = 4; e116[10] = 29;
        t[116] = e116;

        int[] e117 = new int[12];
        e117[0] = 215; e117[1] = 6; e117[2] = 3; e117[3] = 60; e117[5] = 8; e117[6] = 32; e117[7] = 44; e117[8] = 1729; e117[9] = 4; e117[10] = 9;
        t[117] = e117;

        int[] e118 = new int[12];
        e118[0] = 216; e118[1] = 4; e118[2] = 2; e118[3] = 60; e118[5] = 10; e118[6] = 84; e118[7] = 55; e118[8] = 1641; e118[9] = 5; e118[10] = 6;
        t[118] = e118;

        int[] e119 = new int[12];
        e119[0] = 217; e119[1] = 7; e119[2] = 2; e119[3] = 65; e119[5] = 1; e119[6] = 144; e119[7] = 58; e119[8] = 2232; e119[9] = 4; e119[10] = 13;
        t[119] = e119;

        int[] e120 = new int[12];
        e120[0] = 263; e120[1] = 8; e120[2] = 2; e120[3] = 55; e120[4] = 2; e120[5] = 29; e120[6] = 81; e120[7] = 4; e120[8] = 3700; e120[9] = 3; e120[10] = 23;
        t[120] = e120;

        int[] e121 = new int[12];
        e121[0] = 264; e121[1] = 4; e121[2] = 2; e121[3] = 40; e121[4] = 1; e121[5] = 14; e121[6] = 99;
        t[121] = e121;

        int[] e122 = new int[12];
        e122[0] = 265; e122[1] = 8; e122[2] = 2; e122[3] = 40; e122[5] = 4; e122[6] = 53;
        t[122] = e122;

        int[] e123 = new int[12];
        e123[0] = 266; e123[1] = 4; e123[2] = 2; e123[3] = 40; e123[5] = 15; e123[6] = 61; e123[7] = 44; e123[8] = 3472; e123[9] = 3; e123[10] = 1;
        t[123] = e123;

        int[] e124 = new int[12];
        e124[0] = 267; e124[1] = 7; e124[2] = 3; e124[3] = 50; e124[5] = 12; e124[6] = 19; e124[7] = 18; e124[8] = 2333; e124[9] = 3; e124[10] = 9;
        t[124] = e124;

        int[] e125 = new int[12];
        e125[0] = 268; e125[1] = 4; e125[2] = 2; e125[3] = 60; e125[5] = 10; e125[6] = 59; e125[7] = 32; e125[8] = 2793; e125[9] = 4; e125[10] = 19;
        t[125] = e125;

        int[] e126 = new int[12];
        e126[0] = 269; e126[1] = 8; e126[2] = 2; e126[3] = 55; e126[5] = 15; e126[6] = 8;
        t[126] = e126;

        int[] e127 = new int[12];
        e127[0] = 270; e127[1] = 6; e127[2] = 3; e127[3] = 70; e127[5] = 4; e127[6] = 107; e127[7] = 82; e127[8] = 3036; e127[9] = 5; e127[10] = 13;
        t[127] = e127;

        int[] e128 = new int[12];
        e128[0] = 271; e128[1] = 5; e128[2] = 3; e128[3] = 70; e128[5] = 53; e128[6] = 47; e128[7] = 56; e128[8] = 2151; e128[9] = 3; e128[10] = 13;
        t[128] = e128;

        int[] e129 = new int[12];
        e129[0] = 272; e129[1] = 1; e129[2] = 2; e129[3] = 70; e129[5] = 11; e129[6] = 53; e129[7] = 52; e129[8] = 2217; e129[9] = 4; e129[10] = 13;
        t[129] = e129;

        int[] e130 = new int[12];
        e130[0] = 273; e130[2] = 3; e130[3] = 75; e130[5] = 13; e130[6] = 50; e130[7] = 46; e130[8] = 2613; e130[9] = 4; e130[10] = 13;
        t[130] = e130;

        int[] e131 = new int[12];
        e131[0] = 274; e131[1] = 5; e131[2] = 2; e131[3] = 75; e131[5] = 5; e131[6] = 57; e131[7] = 13; e131[8] = 4692; e131[9] = 2; e131[10] = 14;
        t[131] = e131;

        int[] e132 = new int[12];
        e132[0] = 275; e132[1] = 6; e132[2] = 2; e132[3] = 75; e132[5] = 15; e132[6] = 92; e132[7] = 87; e132[8] = 2204; e132[9] = 4; e132[10] = 16;
        t[132] = e132;

        int[] e133 = new int[12];
        e133[0] = 276; e133[1] = 7; e133[2] = 2; e133[3] = 70; e133[5] = 8; e133[6] = 30; e133[7] = 32; e133[8] = 2109; e133[9] = 3; e133[10] = 13;
        t[133] = e133;

        int[] e134 = new int[12];
        e134[0] = 277; e134[1] = 5; e134[2] = 2; e134[3] = 65; e134[5] = 2; e134[6] = 62; e134[7] = 27; e134[8] = 2448; e134[9] = 3; e134[10] = 27;
        t[134] = e134;

        int[] e135 = new int[12];
        e135[0] = 278; e135[1] = 7; e135[2] = 2; e135[3] = 60; e135[5] = 13; e135[6] = 80; e135[7] = 31; e135[8] = 2222; e135[9] = 4; e135[10] = 17;
        t[135] = e135;

        int[] e136 = new int[12];
        e136[0] = 279; e136[1] = 8; e136[2] = 2; e136[3] = 50; e136[4] = 1; e136[5] = 1; e136[6] = 35;
        t[136] = e136;

        int[] e137 = new int[12];
        e137[0] = 280; e137[1] = 8; e137[2] = 2; e137[3] = 50; e137[5] = 24; e137[6] = 77;
        t[137] = e137;

        int[] e138 = new int[12];
        e138[0] = 281; e138[1] = 8; e138[2] = 2; e138[3] = 60; e138[5] = 3; e138[6] = 16;
        t[138] = e138;

        int[] e139 = new int[12];
        e139[0] = 282; e139[1] = 5; e139[2] = 2; e139[3] = 60; e139[4] = 2; e139[5] = 55; e139[6] = 57; e139[7] = 2; e139[8] = 3050; e139[9] = 2; e139[10] = 22;
        t[139] = e139;

        int[] e140 = new int[12];
        e140[0] = 283; e140[1] = 8; e140[2] = 2; e140[3] = 60; e140[5] = 4; e140[6] = 16;
        t[140] = e140;

        int[] e141 = new int[12];
        e141[0] = 284; e141[2] = 2; e141[3] = 50; e141[5] = 2; e141[6] = 35; e141[7] = 53; e141[8] = 1452; e141[9] = 5; e141[10] = 16;
        t[141] = e141;

        int[] e142 = new int[12];
        e142[0] = 285; e142[1] = 5; e142[2] = 2; e142[3] = 50; e142[5] = 10; e142[6] = 15; e142[7] = 19; e142[8] = 1810; e142[9] = 3; e142[10] = 17;
        t[142] = e142;

        int[] e143 = new int[12];
        e143[0] = 286; e143[1] = 5; e143[2] = 2; e143[3] = 50; e143[5] = 14; e143[6] = 15; e143[7] = 19; e143[8] = 1810; e143[9] = 3; e143[10] = 17;
        t[143] = e143;

        int[] e144 = new int[12];
        e144[0] = 287; e144[1] = 6; e144[2] = 2; e144[3] = 75; e144[5] = 12; e144[6] = 48; e144[7] = 59; e144[8] = 1864; e144[9] = 4; e144[10] = 16;
        t[144] = e144;

        int[] e145 = new int[12];
        e145[0] = 288; e145[1] = 6; e145[2] = 2; e145[3] = 75; e145[5] = 37; e145[6] = 48; e145[7] = 59; e145[8] = 1864; e145[9] = 4; e145[10] = 16;
        t[145] = e145;

        int[] e146 = new int[12];
        e146[0] = 289; e146[1] = 4; e146[2] = 2; e146[3] = 75; e146[5] = 1; e146[6] = 30; e146[7] = 26; e146[8] = 2830; e146[9] = 3; e146[10] = 27;
        t[146] = e146;

        int[] e147 = new int[12];
        e147[0] = 290; e147[2] = 3; e147[3] = 60; e147[5] = 42; e147[6] = 48; e147[7] = 61; e147[8] = 2155; e147[9] = 4; e147[10] = 13;
        t[147] = e147;

        int[] e148 = new int[12];
        e148[0] = 291; e148[1] = 1; e148[2] = 2; e148[3] = 60; e148[5] = 8; e148[6] = 36; e148[7] = 35; e148[8] = 2980; e148[9] = 3; e148[10] = 29;
        t[148] = e148;

        int[] e149 = new int[12];
        e149[0] = 292; e149[1] = 8; e149[2] = 2; e149[3] = 50; e149[5] = 12; e149[6] = 57;
        t[149] = e149;

        return t;
    }

    /**
     * Each row is its own five-value literal, so changing one row's order affects no other row.
     */
    static int[][] buildLinkTable() {
        int[][] t = new int[10][];
        t[0] = new int[]{9, 10, 6, 7, 8};
        t[1] = new int[]{8, 9, 7, 10, 4};
        t[2] = new int[]{7, 9, 10, 5, 8};
        t[3] = new int[]{9, 7, 6, 8, 10};
        t[4] = new int[]{9, 10, 8, 0, 7};
        t[5] = new int[]{2, 9, 10, 6, 7};
        t[6] = new int[]{10, 6, 7, 8, 9};
        t[7] = new int[]{8, 10, 9, 0, 7};
        t[8] = new int[]{10, 7, 5, 8, 9};
        t[9] = new int[]{10, 5, 2, 9, 0};
        return t;
    }

    /**
     * Indices 0, 2, 5, 6 and 8 are never written and read 0. The value 2 appears at both index 1
     * and index 7.
     */
    static int[] buildCycleTable() {
        int[] t = new int[10];
        t[1] = 2;
        t[3] = 5;
        t[4] = 7;
        t[7] = 2;
        t[9] = 4;
        return t;
    }

    /**
     * The store to t[0] repeats the default 0. The result equals {0, 1, 2}.
     */
    static byte[] buildPathIndices() {
        byte[] t = new byte[3];
        t[0] = 0;
        t[1] = 1;
        t[2] = 2;
        return t;
    }

    /**
     * Indices 9 and 10 reuse the values of 6 and 7, and then the sequence resumes at 10 and 11,
     * skipping 9.
     */
    static byte[] buildPixelIndex() {
        byte[] t = new byte[13];
        t[0] = 0;
        t[1] = 1;
        t[2] = 2;
        t[3] = 3;
        t[4] = 4;
        t[5] = 5;
        t[6] = 6;
        t[7] = 7;
        t[8] = 8;
        t[9] = 6;
        t[10] = 7;
        t[11] = 10;
        t[12] = 11;
        return t;
    }

    /**
     * Each r[0] = 0 repeats the array default. Rows 0 and 1 differ only at index 6 (-36 against
     * -34), and row 2 stays at -44 for indices 5 to 7.
     */
    static int[][] buildOffsetTable() {
        int[][] t = new int[3][];

        int[] r0 = new int[10];
        r0[0] = 0; r0[1] = -20; r0[2] = -24; r0[3] = -26; r0[4] = -28; r0[5] = -32; r0[6] = -36; r0[7] = -44; r0[8] = -54; r0[9] = -59;
        t[0] = r0;

        int[] r1 = new int[10];
        r1[0] = 0; r1[1] = -20; r1[2] = -24; r1[3] = -26; r1[4] = -28; r1[5] = -32; r1[6] = -34; r1[7] = -44; r1[8] = -54; r1[9] = -59;
        t[1] = r1;

        int[] r2 = new int[10];
        r2[0] = 0; r2[1] = -26; r2[2] = -32; r2[3] = -36; r2[4] = -41; r2[5] = -44; r2[6] = -44; r2[7] = -44; r2[8] = -54; r2[9] = -59;
        t[2] = r2;

        return t;
    }

    /**
     * Index 0 is never written and reads 0, so indices 0 to 5 map to themselves. From index 6 the
     * values are shuffled (9, 6, 7, 8, 14, 10, 11, 13). Across all fourteen entries, 12 never
     * appears while 14 does, so the table is not a rearrangement of 0 to 13.
     */
    static byte[] buildCodeTableA() {
        byte[] t = new byte[14];
        t[1] = 1;
        t[2] = 2;
        t[3] = 3;
        t[4] = 4;
        t[5] = 5;
        t[6] = 9;
        t[7] = 6;
        t[8] = 7;
        t[9] = 8;
        t[10] = 14;
        t[11] = 10;
        t[12] = 11;
        t[13] = 13;
        return t;
    }

    /**
     * One entry per shot type, 25 like counterTable: judgeTiming reads it for every stroke, also
     * the directional 14 and 15, the leave (23) and the computer's shot 24, which read 0. Only 0,
     * 1 and 4 occur, and the explicit zero stores repeat the array default.
     */
    static byte[] buildCodeTableB() {
        // Only indices 0 to 13 are stored, so 16 to 22 also keep the default 0. The value 4 sits
        // at indices 2, 4 and 5, and the value 1 at 3, 10 and 11.
        byte[] t = new byte[25];
        t[0] = 0;
        t[1] = 0;
        t[2] = 4;
        t[3] = 1;
        t[4] = 4;
        t[5] = 4;
        t[6] = 0;
        t[7] = 0;
        t[8] = 0;
        t[9] = 0;
        t[10] = 1;
        t[11] = 1;
        t[12] = 0;
        t[13] = 0;
        return t;
    }

    /**
     * All sixteen indices are stored, most as 0. The nonzero entries are at indices 6 to 9 (4, 4,
     * 5, 4) and at 15 (7).
     */
    static byte[] buildCodeTableC() {
        byte[] t = new byte[16];
        t[0] = 0;
        t[1] = 0;
        t[2] = 0;
        t[3] = 0;
        t[4] = 0;
        t[5] = 0;
        t[6] = 4;
        t[7] = 4;
        t[8] = 5;
        t[9] = 4;
        t[10] = 0;
        t[11] = 0;
        t[12] = 0;
        t[13] = 0;
        t[14] = 0;
        t[15] = 7;
        return t;
    }

    /**
     * Column 0 is 40 in every row. Column 1 is 1 at indices 4, 7, 8, 11, 14 and 15 and 0 in the
     * other ten rows. Each row is its own two-element literal.
     */
    static int[][] buildSectionTable() {
        int[][] t = new int[16][];
        t[0] = new int[]{40, 0};
        t[1] = new int[]{40, 0};
        t[2] = new int[]{40, 0};
        t[3] = new int[]{40, 0};
        t[4] = new int[]{40, 1};
        t[5] = new int[]{40, 0};
        t[6] = new int[]{40, 0};
        t[7] = new int[]{40, 1};
        t[8] = new int[]{40, 1};
        t[9] = new int[]{40, 0};
        t[10] = new int[]{40, 0};
        t[11] = new int[]{40, 1};
        t[12] = new int[]{40, 0};
        t[13] = new int[]{40, 0};
        t[14] = new int[]{40, 1};
        t[15] = new int[]{40, 1};
        return t;
    }

    /**
     * Rows 0 and 1 differ only in column 0 (135 versus 140). Columns 0 and 1 are the pitch grid's
     * origin on CricketScreen's 320x240 layout, where the aim starts at (160, 96). Row 2 is 0
     * everywhere except column 2.
     */
    static int[][] buildBonusTable() {
        int[][] t = new int[3][];
        t[0] = new int[]{135, 72, 21, 18};
        t[1] = new int[]{140, 72, 21, 18};
        t[2] = new int[]{0, 0, 8, 0};
        return t;
    }

    /**
     * Index 0 and indices 16 to 24 are never written and read 0. Each index from 1 to 15 holds a
     * value from 1 to 4.
     */
    static int[] buildCounterTable() {
        int[] t = new int[25];
        t[1] = 3;
        t[2] = 3;
        t[3] = 4;
        t[4] = 2;
        t[5] = 3;
        t[6] = 2;
        t[7] = 1;
        t[8] = 1;
        t[9] = 4;
        t[10] = 4;
        t[11] = 3;
        t[12] = 1;
        t[13] = 2;
        t[14] = 3;
        t[15] = 2;
        return t;
    }

    /**
     * Rows 1 to 15 are literals whose first four columns are 0. In each of them, columns 4 and 5
     * add up to 180 or 540; for example, row 1 gives 160 + 20 = 180 and row 4 gives 210 + 330 =
     * 540. Rows 0 and 16 to 24 are single zeros, so index 4 or above throws on those rows.
     */
    static int[][] buildEventTable() {
        int[][] t = new int[25][];
        t[0] = new int[1];
        t[1] = new int[]{0, 0, 0, 0, 160, 20, -1, 30, 0, 10};
        t[2] = new int[]{0, 0, 0, 0, 140, 40, -1, 30, 0, 10};
        // Nine values, one fewer than the other filled rows, so index 9 throws here. Column 6 is
        // 10, where every other filled row has 1 or -1.
        t[3] = new int[]{0, 0, 0, 0, 190, 350, 10, 0, 90};
        t[4] = new int[]{0, 0, 0, 0, 210, 330, 1, 70, 100, 160};
        // Same contents as row 4, but a separate array.
        t[5] = new int[]{0, 0, 0, 0, 210, 330, 1, 70, 100, 160};
        t[6] = new int[]{0, 0, 0, 0, 310, 230, 1, 70, 100, 160};
        t[7] = new int[]{0, 0, 0, 0, 280, 260, 1, 180, 130, 320};
        t[8] = new int[]{0, 0, 0, 0, 300, 240, 1, 200, 150, 320};
        t[9] = new int[]{0, 0, 0, 0, 20, 160, -1, 340, 240, 30};
        t[10] = new int[]{0, 0, 0, 0, 45, 135, -1, 300, 220, 40};
        t[11] = new int[]{0, 0, 0, 0, 280, 260, 1, 170, 120, 320};
        // Same contents as row 11, but a separate array.
        t[12] = new int[]{0, 0, 0, 0, 280, 260, 1, 170, 120, 320};
        t[13] = new int[]{0, 0, 0, 0, 25, 155, 1, 170, 120, 320};
        t[14] = new int[]{0, 0, 0, 0, 220, 320, 1, 170, 120, 320};
        t[15] = new int[]{0, 0, 0, 0, 340, 200, 1, 170, 120, 320};
        t[16] = new int[1];
        t[17] = new int[1];
        t[18] = new int[1];
        t[19] = new int[1];
        t[20] = new int[1];
        t[21] = new int[1];
        t[22] = new int[1];
        t[23] = new int[1];
        t[24] = new int[1];
        return t;
    }

    /**
     * Column 2 is 0 in every row. Columns 0 and 1 are whole multiples of 256, for example 21248 =
     * 83 * 256 and 51200 = 200 * 256.
     */
    static int[][] buildScaledPairs() {
        int[][] t = new int[5][];
        t[0] = new int[]{21248, 32512, 0};
        t[1] = new int[]{13824, 45312, 0};
        t[2] = new int[]{40960, 40960, 0};
        t[3] = new int[]{46080, 48640, 0};
        t[4] = new int[]{27392, 51200, 0};
        return t;
    }

    /**
     * Column 1 is 15 in every row. Column 0 takes only 315, 0 and 45, and rows 3 to 5 repeat rows
     * 0 to 2 there. All values lie between 0 and 340.
     */
    static int[][] buildAngleSets() {
        int[][] t = new int[6][];
        t[0] = new int[]{315, 15, 30, 300, 235};
        t[1] = new int[]{0, 15, 30, 0, 325};
        t[2] = new int[]{45, 15, 145, 40, 340};
        t[3] = new int[]{315, 15, 30, 135, 200};
        t[4] = new int[]{0, 15, 135, 180, 225};
        t[5] = new int[]{45, 15, 135, 225, 325};
        return t;
    }

    /**
     * Each row is new byte[3], so any position not written reads 0. Rows 7 to 13 repeat rows 0 to
     * 6 value for value. No row sets both column 0 and column 1; column 1 is only ever 10, 30 or
     * 40, and column 2 runs from 0 to 4.
     */
    static byte[][] buildFlagTriples() {
        byte[][] t = new byte[49][];

        byte[] r0 = new byte[3]; r0[0] = 1;
        t[0] = r0;

        byte[] r1 = new byte[3]; r1[0] = 1;
        t[1] = r1;

        byte[] r2 = new byte[3]; r2[0] = 1; r2[2] = 1;
        t[2] = r2;

        byte[] r3 = new byte[3]; r3[1] = 30; r3[2] = 1;
        t[3] = r3;

        byte[] r4 = new byte[3]; r4[2] = 1;
        t[4] = r4;

        // Left all zero. The only other all-zero row is row 12.
        t[5] = new byte[3];

        byte[] r6 = new byte[3]; r6[0] = 1; r6[2] = 3;
        t[6] = r6;

        byte[] r7 = new byte[3]; r7[0] = 1;
        t[7] = r7;

        byte[] r8 = new byte[3]; r8[0] = 1;
        t[8] = r8;

        byte[] r9 = new byte[3]; r9[0] = 1; r9[2] = 1;
        t[9] = r9;

        byte[] r10 = new byte[3]; r10[1] = 30; r10[2] = 1;
        t[10] = r10;

        byte[] r11 = new byte[3]; r11[2] = 1;
        t[11] = r11;

        t[12] = new byte[3];

        byte[] r13 = new byte[3]; r13[0] = 1; r13[2] = 3;
        t[13] = r13;

        byte[] r14 = new byte[3]; r14[0] = 1;
        t[14] = r14;

        byte[] r15 = new byte[3]; r15[0] = 1; r15[2] = 1;
        t[15] = r15;

        byte[] r16 = new byte[3]; r16[0] = 2; r16[2] = 1;
        t[16] = r16;

        byte[] r17 = new byte[3]; r17[1] = 30; r17[2] = 1;
        t[17] = r17;

        byte[] r18 = new byte[3]; r18[2] = 1;
        t[18] = r18;

        byte[] r19 = new byte[3]; r19[0] = 1; r19[2] = 1;
        t[19] = r19;

        byte[] r20 = new byte[3]; r20[0] = 1; r20[2] = 3;
        t[20] = r20;

        byte[] r21 = new byte[3]; r21[0] = 2;
        t[21] = r21;

        byte[] r22 = new byte[3]; r22[1] = 40; r22[2] = 1;
        t[22] = r22;

        byte[] r23 = new byte[3]; r23[1] = 30; r23[2] = 1;
        t[23] = r23;

        byte[] r24 = new byte[3]; r24[1] = 30; r24[2] = 1;
        t[24] = r24;

        byte[] r25 = new byte[3]; r25[2] = 1;
        t[25] = r25;

        byte[] r26 = new byte[3]; r26[2] = 1;
        t[26] = r26;

        byte[] r27 = new byte[3]; r27[0] = 1; r27[2] = 3;
        t[27] = r27;

        byte[] r28 = new byte[3]; r28[0] = 2; r28[2] = 2;
        t[28] = r28;

        byte[] r29 = new byte[3]; r29[0] = 2; r29[2] = 2;
        t[29] = r29;

        byte[] r30 = new byte[3]; r30[0] = 1; r30[2] = 2;
        t[30] = r30;

        byte[] r31 = new byte[3]; r31[1] = 10; r31[2] = 2;
        t[31] = r31;

        byte[] r32 = new byte[3]; r32[1] = 10; r32[2] = 2;
        t[32] = r32;

        byte[] r33 = new byte[3]; r33[1] = 10; r33[2] = 2;
        t[33] = r33;

        byte[] r34 = new byte[3]; r34[0] = 2; r34[2] = 3;
        t[34] = r34;

        byte[] r35 = new byte[3]; r35[0] = 2; r35[2] = 2;
        t[35] = r35;

        byte[] r36 = new byte[3]; r36[0] = 2; r36[2] = 2;
        t[36] = r36;

        byte[] r37 = new byte[3]; r37[0] = 2; r37[2] = 2;
        t[37] = r37;

        byte[] r38 = new byte[3]; r38[1] = 10; r38[2] = 2;
        t[38] = r38;

        byte[] r39 = new byte[3]; r39[0] = 2; r39[2] = 2;
        t[39] = r39;

        byte[] r40 = new byte[3]; r40[1] = 10; r40[2] = 2;
        t[40] = r40;

        byte[] r41 = new byte[3]; r41[0] = 1; r41[2] = 3;
        t[41] = r41;

        byte[] r42 = new byte[3]; r42[0] = 2; r42[2] = 2;
        t[42] = r42;

        byte[] r43 = new byte[3]; r43[0] = 2; r43[2] = 4;
        t[43] = r43;

        byte[] r44 = new byte[3]; r44[0] = 2; r44[2] = 4;
        t[44] = r44;

        byte[] r45 = new byte[3]; r45[0] = 1; r45[2] = 4;
        t[45] = r45;

        byte[] r46 = new byte[3]; r46[0] = 1; r46[2] = 2;
        t[46] = r46;

        byte[] r47 = new byte[3]; r47[0] = 2; r47[2] = 2;
        t[47] = r47;

        byte[] r48 = new byte[3]; r48[0] = 2; r48[2] = 2;
        t[48] = r48;

        return t;
    }

}
