// Static lookup tables used by the game logic.
public interface GameData {
    /**
     * Every field declared in an interface is implicitly public, static and final. So each table
     * in GameData is one shared array, created when the interface is first initialized and reached
     * as GameData.name or through an implementing class. Final fixes only the reference: the array
     * elements stay writable, and a write through any reference is seen by every reader. tileSizes
     * has two entries, so its valid indexes are 0 and 1.
     */
    short[] tileSizes = {7168, 3072};
    /**
     * Interface fields are initialized in the order they are written, so initRowTableB runs first,
     * then initRowTableC, then the initializers further down. None of the builder methods reads
     * another GameData field, which keeps that order harmless. A builder that read a field
     * declared further down would see null or zero at that point.
     */
    byte[][] rowTableB = initRowTableB();
    /**
     * Holds the three rows of three bytes built by initRowTableC; rows 0 and 1 have equal contents
     * and row 2 differs only in columns 0 and 2.
     */
    byte[][] rowTableC = initRowTableC();
    /**
     * Two rows of two shorts. Column 1 is 220 in row 0 and 217 in row 1. boxBoundsAlt on the next
     * line keeps those column 1 values and raises each column 0 value by 60.
     */
    short[][] boxBounds = {{90, 220}, {140, 217}};
    /**
     * Row by row this matches boxBounds except in column 0: 150 = 90 + 60 and 200 = 140 + 60.
     * Changing column 1 in only one of the two tables leaves them no longer sharing that column.
     */
    short[][] boxBoundsAlt = {{150, 220}, {200, 217}};
    /**
     * Three rows of four bytes. Because the element type is byte, every literal must stay between
     * -128 and 127; a value such as 130 would not compile without a cast, so wider values need a
     * short table. Column 0 goes 20, 20, 30, while the other three columns fall from row to row;
     * for example, column 3 goes 80, 60, 40.
     */
    byte[][] spawnZones = {{20, 78, 50, 80}, {20, 72, 45, 60}, {30, 64, 40, 40}};
    /**
     * Four rows of three shorts. Column 1 falls strictly down the rows: 590, 410, 305, 250. Column
     * 0 is 22 only in row 0 and 20 elsewhere, and column 2 is 6 only in row 0 and 5 elsewhere. A
     * row index outside 0 to 3, or a column index outside 0 to 2, throws
     * ArrayIndexOutOfBoundsException.
     */
    short[][] enemyStats = {{22, 590, 6}, {20, 410, 5}, {20, 305, 5}, {20, 250, 5}};

    /**
     * Nine rows of four ids. Each row holds four consecutive values in the order n, n+1, n+3, n+2,
     * where n is a multiple of 4 from 2052 to 2084; row 0 has n = 2072 and stores 2072, 2073,
     * 2075, 2074. The nine values of n are all different, so the table lists every id from 2052 to
     * 2087 exactly once. Swapping positions 2 and 3, or repeating an n, would change that.
     */
    short[][] tileFrameIds = {
            {2072, 2073, 2075, 2074},
            {2056, 2057, 2059, 2058},
            {2060, 2061, 2063, 2062},
            {2052, 2053, 2055, 2054},
            {2084, 2085, 2087, 2086},
            {2068, 2069, 2071, 2070},
            {2064, 2065, 2067, 2066},
            {2080, 2081, 2083, 2082},
            {2076, 2077, 2079, 2078},
    };

    /**
     * Builds nine rows of eight bytes in three groups of three. Columns 0 to 5 depend only on the
     * group, row / 3. Columns 6 and 7 depend only on the position within the group, row % 3, and
     * cycle through (2, 70), (4, 60) and (5, 50). For row 7, the group is 7 / 3 = 2, giving 3, 6,
     * 3, 7, 5, 2, and the position is 7 % 3 = 1, giving 4, 60; that is exactly table[7].
     */
    static byte[][] initRowTableB() {
        // new byte[9][] allocates only the outer array. Its nine slots start as null and stay null
        // until assigned, so each index from 0 to 8 must receive a row before the table is
        // returned, and all nine do below. The local rowN goes into table[N - 1].
        byte[][] table = new byte[9][];

        // new byte[8] starts every element at 0, so row1[5] is 0 without being assigned. The first
        // group is the only one whose column 5 is 0; the other two groups set it to 1 and 2.
        byte[] row1 = new byte[8];
        row1[0] = 4; row1[1] = 15; row1[2] = 5; row1[3] = 9;
        row1[4] = 1;                             row1[6] = 2; row1[7] = 70;
        table[0] = row1;

        byte[] row2 = new byte[8];
        row2[0] = 4; row2[1] = 15; row2[2] = 5; row2[3] = 9;
        row2[4] = 1;                             row2[6] = 4; row2[7] = 60;
        table[1] = row2;

        byte[] row3 = new byte[8];
        row3[0] = 4; row3[1] = 15; row3[2] = 5; row3[3] = 9;
        row3[4] = 1;                             row3[6] = 5; row3[7] = 50;
        table[2] = row3;

        // From here on each row is written as a full literal, and its length comes from the number
        // of elements. Dropping a value would give a seven-element row, and reading index 7 of
        // that row would throw.
        table[3] = new byte[]{5, 12, 4, 8, 3, 1, 2, 70};
        table[4] = new byte[]{5, 12, 4, 8, 3, 1, 4, 60};
        table[5] = new byte[]{5, 12, 4, 8, 3, 1, 5, 50};
        // The third group starts here. Columns 0 to 5 become 3, 6, 3, 7, 5, 2, while columns 6 and
        // 7 restart the (2, 70) cycle used by rows 0 and 3.
        table[6] = new byte[]{3, 6, 3, 7, 5, 2, 2, 70};
        table[7] = new byte[]{3, 6, 3, 7, 5, 2, 4, 60};
        table[8] = new byte[]{3, 6, 3, 7, 5, 2, 5, 50};
        return table;
    }

    /**
     * Builds three rows of three bytes. Rows 0 and 1 have equal contents, 1, 9, 8, but are
     * separate arrays. A write into one leaves the other unchanged, and == between them is false
     * while Arrays.equals is true.
     */
    static byte[][] initRowTableC() {
        byte[][] table = new byte[3][];
        table[0] = new byte[]{1, 9, 8};
        table[1] = new byte[]{1, 9, 8};
        // Only indexes 1 and 2 are assigned, so row 2 reads 0, 9, 9. Its column 0 is the only zero
        // in this table.
        byte[] row5 = new byte[3];
        row5[1] = 9; row5[2] = 9;
        table[2] = row5;
        return table;
    }

    /**
     * 135 rows of eight shorts. Column 0 holds nine runs of 15 consecutive ids, in the order 64 to
     * 78, 169 to 183, 109 to 123, 79 to 93, 154 to 168, 139 to 153, 94 to 108, 124 to 138 and 184
     * to 198. Every id from 64 to 198 therefore appears exactly once, but not in sorted order. A
     * lookup by id has to search column 0 or build an index rather than subtract 64 from the id.
     */
    short[][] stageTable = initStageTable();
    /**
     * Each row is built either by assigning elements into new short[8] or as an eight-value
     * literal. In every literal row, column 2 is 1 and column 1 is nonzero. Each element-built row
     * sets at most one of columns 1 and 2 and leaves the other at 0. The local rowN goes into
     * table[N], except row1, which fills table[0].
     */
    static short[][] initStageTable() {
        // The outer array starts with 135 null slots. The code below assigns each index from 0 to
        // 134 exactly once before returning; a skipped index would stay null and throw
        // NullPointerException on first access.
        short[][] table = new short[135][];

        // Columns 1 and 2 are not assigned and keep the default 0. Column 5 reaches 4272 further
        // down; short holds values up to 32767, so these all fit without a cast.
        short[] row1 = new short[8];
        row1[0] = 64;                row1[3] = 60; row1[4] = 2069; row1[5] = 3978; row1[6] = 100; row1[7] = 19;
        table[0] = row1;

        // A Java literal whose digits start with 0, like 04 here, is an octal literal. With digits
        // 0 to 7 the value is unchanged, so 04 is 4. However, 08 or 09 would not compile, and 010
        // would mean 8.
        table[1] = new short[]{65, 1, 1, 51, 1028, 2141, 89, 04};

        short[] row2 = new short[8];
        row2[0] = 66; row2[1] = 1;   row2[3] = 54; row2[4] = 1281; row2[5] = 2562; row2[6] = 75; row2[7] = 6;
        table[2] = row2;

        short[] row3 = new short[8];
        row3[0] = 67;                row3[3] = 104; row3[4] = 2577; row3[5] = 3262; row3[6] = 101; row3[7] = 41;
        table[3] = row3;

        short[] row4 = new short[8];
        row4[0] = 68;                row4[3] = 137; row4[4] = 2542; row4[5] = 2824; row4[6] = 89; row4[7] = 2;
        table[4] = row4;

        short[] row5 = new short[8];
        row5[0] = 69; row5[1] = 1;   row5[3] = 15; row5[4] =  202; row5[5] = 2244; row5[6] = 49; row5[7] = 13;
        table[5] = row5;

        short[] row6 = new short[8];
        row6[0] = 70; row6[1] = 2;   row6[3] = 94; row6[4] =  577; row6[5] = 1748; row6[6] = 49; row6[7] = 20;
        table[6] = row6;

        table[7] = new short[]{71, 2, 1, 72, 46, 460, 11, 7};

        short[] row8 = new short[8];
        row8[0] = 72; row8[1] = 2;   row8[3] = 83; row8[4] =   99; row8[5] = 495; row8[6] = 18; row8[7] = 14;
        table[8] = row8;

        table[9] = new short[]{73, 2, 1, 31, 111, 1009, 28, 3};

        short[] row10 = new short[8];
        row10[0] = 74; row10[1] = 2;  row10[3] = 95; row10[4] = 145; row10[5] = 966; row10[6] = 37; row10[7] = 10;
        table[10] = row10;

        table[11] = new short[]{75, 1, 1, 94, 2020, 3311, 90, 05};

        short[] row12 = new short[8];
        row12[0] = 76;               row12[3] = 37; row12[4] =  876; row12[5] = 3128; row12[6] = 117; row12[7] = 11;
        table[12] = row12;

        short[] row13 = new short[8];
        row13[0] = 77; row13[1] = 2; row13[3] = 50; row13[4] =    37; row13[5] =  616; row13[6] = 23; row13[7] = 10;
        table[13] = row13;

        short[] row14 = new short[8];
        row14[0] = 78; row14[1] = 1; row14[3] = 52; row14[4] =   916; row14[5] = 2180;  row14[6] = 78; row14[7] = 8;
        table[14] = row14;

        short[] row15 = new short[8];
        // The second run of ids, 169 to 183, starts here. This row sets column 2 instead of column
        // 1, which is the element-built form of the column 2 = 1 case.
        row15[0] = 169;              row15[2] = 1; row15[3] = 59; row15[4] =  1411; row15[5] = 2822; row15[6] = 95; row15[7] = 14;
        table[15] = row15;

        table[16] = new short[]{170, 1, 1, 61, 1079, 1998, 57, 01};

        short[] row17 = new short[8];
        row17[0] = 171;              row17[2] = 1; row17[3] = 101; row17[4] = 2775; row17[5] = 3117; row17[6] = 94; row17[7] = 47;
        table[17] = row17;

        short[] row18 = new short[8];
        row18[0] = 172; row18[1] = 1; row18[3] = 13; row18[4] = 238;  row18[5] =  238; row18[6] = 61; row18[7] = 14;
        table[18] = row18;

        short[] row19 = new short[8];
        row19[0] = 173;              row19[2] = 1; row19[3] = 110; row19[4] = 2637; row19[5] = 3255; row19[6] = 99; row19[7] = 21;
        table[19] = row19;

        short[] row20 = new short[8];
        row20[0] = 174; row20[1] = 1; row20[3] = 23; row20[4] =  340; row20[5] = 2125; row20[6] = 61; row20[7] = 4;
        table[20] = row20;

        short[] row21 = new short[8];
        row21[0] = 175; row21[1] = 1; row21[3] = 106; row21[4] = 2232; row21[5] = 2898; row21[6] = 141; row21[7] = 11;
        table[21] = row21;

        short[] row22 = new short[8];
        row22[0] = 176; row22[1] = 2;  row22[3] = 76; row22[4] =  949; row22[5] = 2019; row22[6] = 75; row22[7] = 2;
        table[22] = row22;

        short[] row23 = new short[8];
        row23[0] = 177; row23[1] = 2;  row23[3] = 74; row23[4] =  425; row23[5] = 1634; row23[6] = 49; row23[7] = 15;
        table[23] = row23;

        short[] row24 = new short[8];
        row24[0] = 178; row24[1] = 2;  row24[3] = 63; row24[4] =   45; row24[5] = 1125; row24[6] = 9;  row24[7] = 25;
        table[24] = row24;

        short[] row25 = new short[8];
        row25[0] = 179; row25[1] = 2;  row25[3] = 87; row25[4] =   87; row25[5] =  543; row25[6] = 22; row25[7] = 13;
        table[25] = row25;

        short[] row26 = new short[8];
        // Column 7 is not assigned in this row, so it stays 0; the same holds for table[54] and
        // table[104]. In stageTableAlt, column 5 of those same three rows is also left at 0.
        row26[0] = 180; row26[1] = 1; row26[3] = 32; row26[4] =  511;  row26[5] = 1892; row26[6] = 62;
        table[26] = row26;

        short[] row27 = new short[8];
        row27[0] = 181; row27[1] = 1; row27[3] = 42; row27[4] =  709;  row27[5] = 2532; row27[6] = 81; row27[7] = 17;
        table[27] = row27;

        short[] row28 = new short[8];
        row28[0] = 182; row28[1] = 2; row28[3] = 40; row28[4] =  1254; row28[5] = 3582; row28[6] = 108; row28[7] = 4;
        table[28] = row28;

        short[] row29 = new short[8];
        row29[0] = 183; row29[1] = 2; row29[3] = 61; row29[4] =  109; row29[5] = 1211; row29[6] = 31; row29[7] = 16;
        table[29] = row29;

        short[] row30 = new short[8];
        // The third run of ids, 109 to 123, starts at index 30. Rows in this run use either column
        // 1 or column 2, never both, like the rest of the element-built rows.
        row30[0] = 109;              row30[3] = 82; row30[4] = 2126; row30[5] =  2761; row30[6] = 119; row30[7] = 44;
        table[30] = row30;

        short[] row31 = new short[8];
        row31[0] = 110;              row31[2] = 1; row31[3] = 117; row31[4] = 3368; row31[5] =  3089; row31[6] = 135; row31[7] = 13;
        table[31] = row31;

        short[] row32 = new short[8];
        row32[0] = 111;              row32[3] = 67; row32[4] = 1931; row32[5] = 3329; row32[6] = 79;  row32[7] = 14;
        table[32] = row32;

        short[] row33 = new short[8];
        row33[0] = 112; row33[1] = 1; row33[3] = 61; row33[4] = 1072; row33[5] =  2280; row33[6] = 71;  row33[7] = 4;
        table[33] = row33;

        short[] row34 = new short[8];
        row34[0] = 113; row34[1] = 1; row34[3] = 57; row34[4] = 1148; row34[5] =  2207; row34[6] = 94;  row34[7] = 15;
        table[34] = row34;

        table[35] = new short[]{114, 1, 1, 87, 1034, 2297, 60, 49};

        short[] row36 = new short[8];
        row36[0] = 115; row36[1] = 2; row36[3] = 3;   row36[4] = 75; row36[5] = 3750; row36[6] = 66; row36[7] = 5;
        table[36] = row36;

        short[] row37 = new short[8];
        row37[0] = 116; row37[1] = 2; row37[3] = 75; row37[4] = 1017; row37[5] = 2421; row37[6] = 89; row37[7] = 11;
        table[37] = row37;

        short[] row38 = new short[8];
        row38[0] = 117; row38[1] = 2; row38[3] = 20; row38[4] = 7;    row38[5] = 233;  row38[6] = 3;  row38[7] = 2;
        table[38] = row38;

        short[] row39 = new short[8];
        row39[0] = 118; row39[1] = 2; row39[3] = 12; row39[4] = 15;   row39[5] = 750;  row39[6] = 6;  row39[7] = 14;
        table[39] = row39;

        short[] row40 = new short[8];
        row40[0] = 119; row40[1] = 2; row40[3] = 33; row40[4] = 367;  row40[5] = 1931; row40[6] = 58; row40[7] = 12;
        table[40] = row40;

        short[] row41 = new short[8];
        row41[0] = 120;              row41[3] = 123; row41[4] = 3002; row41[5] = 3263; row41[6] = 111; row41[7] = 4;
        table[41] = row41;

        short[] row42 = new short[8];
        row42[0] = 121;              row42[3] = 106; row42[4] = 2631; row42[5] = 3059; row42[6] = 110; row42[7] = 1;
        table[42] = row42;

        short[] row43 = new short[8];
        row43[0] = 122; row43[1] = 2; row43[3] = 62; row43[4] = 76; row43[5] = 1085; row43[6] = 16; row43[7] = 3;
        table[43] = row43;

        short[] row44 = new short[8];
        row44[0] = 123; row44[1] = 2; row44[3] = 48; row44[4] = 229; row44[5] = 1526; row44[6] = 39; row44[7] = 10;
        table[44] = row44;

        short[] row45 = new short[8];
        // The fourth run, 79 to 93, starts at index 45. It continues the ids of the first run, 64
        // to 78, but sits 30 rows after that run ends.
        row45[0] = 79;               row45[3] = 70; row45[4] = 1764; row45[5] =  2672; row45[6] = 127; row45[7] = 10;
        table[45] = row45;

        short[] row46 = new short[8];
        row46[0] = 80; row46[1] = 1; row46[3] = 14; row46[4] =  201;  row46[5] = 1675; row46[6] = 64; row46[7] = 14;
        table[46] = row46;

        short[] row47 = new short[8];
        row47[0] = 81; row47[1] = 1; row47[3] = 87; row47[4] = 1570; row47[5] = 3078; row47[6] = 71; row47[7] = 7;
        table[47] = row47;

        table[48] = new short[]{82, 1, 1, 65, 1793, 4075, 116, 01};

        short[] row49 = new short[8];
        row49[0] = 83;              row49[2] = 1; row49[3] = 98; row49[4] = 2706; row49[5] = 3425; row49[6] = 101; row49[7] = 4;
        table[49] = row49;

        short[] row50 = new short[8];
        row50[0] = 84;               row50[3] = 104; row50[4] = 2234; row50[5] = 3546; row50[6] = 73; row50[7] = 35;
        table[50] = row50;

        short[] row51 = new short[8];
        row51[0] = 85; row51[1] = 1; row51[3] = 111; row51[4] = 1762; row51[5] = 2553; row51[6] = 70; row51[7] = 3;
        table[51] = row51;

        table[52] = new short[]{86, 1, 1, 57, 839, 2330, 47, 55};

        short[] row53 = new short[8];
        row53[0] = 87; row53[1] = 2;   row53[3] = 62; row53[4] = 112; row53[5] =  933; row53[6] = 23; row53[7] = 15;
        table[53] = row53;

        short[] row54 = new short[8];
        row54[0] = 88; row54[1] = 2;   row54[3] = 23;  row54[4] = 28; row54[5] =  560; row54[6] = 7;
        table[54] = row54;

        table[55] = new short[]{89, 2, 1, 56, 40, 2000, 17, 1};
        table[56] = new short[]{90, 1, 1, 161, 2318, 2826, 71, 02};

        short[] row57 = new short[8];
        row57[0] = 91; row57[1] = 1;   row57[3] = 137; row57[4] = 2800; row57[5] = 2568; row57[6] = 106; row57[7] = 12;
        table[57] = row57;

        short[] row58 = new short[8];
        row58[0] = 92; row58[1] = 2;   row58[3] = 45;  row58[4] = 862; row58[5] = 2612; row58[6] = 77; row58[7] = 15;
        table[58] = row58;

        table[59] = new short[]{93, 2, 1, 50, 123, 1366, 43, 17};

        short[] row60 = new short[8];
        // The fifth run, 154 to 168, starts at index 60. Its first row sets column 2 rather than
        // column 1.
        row60[0] = 154;              row60[2] = 1; row60[3] = 92; row60[4] = 3237; row60[5] = 4097; row60[6] = 117; row60[7] = 2;
        table[60] = row60;

        short[] row61 = new short[8];
        row61[0] = 155;              row61[3] = 98; row61[4] = 2231; row61[5] = 2720; row61[6] = 104; row61[7] = 45;
        table[61] = row61;

        short[] row62 = new short[8];
        row62[0] = 156;              row62[3] = 91; row62[4] = 2109; row62[5] = 3056; row62[6] = 84; row62[7] = 1;
        table[62] = row62;

        short[] row63 = new short[8];
        row63[0] = 157; row63[1] = 1; row63[3] = 93; row63[4] = 2022; row63[5] = 2930; row63[6] = 105; row63[7] = 14;
        table[63] = row63;

        table[64] = new short[]{158, 1, 1, 58, 1162, 2766, 69, 10};

        short[] row65 = new short[8];
        row65[0] = 159; row65[1] = 1; row65[3] = 5;  row65[4] =   87; row65[5] = 2900; row65[6] = 53; row65[7] = 12;
        table[65] = row65;

        short[] row66 = new short[8];
        row66[0] = 160; row66[1] = 2;  row66[3] = 18; row66[4] =   69; row66[5] = 862;  row66[6] = 25; row66[7] = 15;
        table[66] = row66;

        table[67] = new short[]{161, 1, 1, 86, 854, 1940, 57, 50};

        short[] row68 = new short[8];
        row68[0] = 162; row68[1] = 2;  row68[3] = 26; row68[4] =  55; row68[5] = 687;  row68[6] = 12; row68[7] = 05;
        table[68] = row68;

        short[] row69 = new short[8];
        row69[0] = 163; row69[1] = 2;  row69[3] = 75; row69[4] = 157; row69[5] = 1046; row69[6] = 26; row69[7] = 54;
        table[69] = row69;

        short[] row70 = new short[8];
        row70[0] = 164; row70[1] = 2;  row70[3] = 70; row70[4] = 237; row70[5] = 987;  row70[6] = 25; row70[7] = 13;
        table[70] = row70;

        short[] row71 = new short[8];
        row71[0] = 165; row71[1] = 2;  row71[3] = 108; row71[4] = 66; row71[5] = 366; row71[6] = 11; row71[7] = 37;
        table[71] = row71;

        short[] row72 = new short[8];
        row72[0] = 166; row72[1] = 1; row72[3] = 25;  row72[4] =  304; row72[5] = 2171; row72[6] = 45; row72[7] = 03;
        table[72] = row72;

        short[] row73 = new short[8];
        row73[0] = 167; row73[1] = 1; row73[3] = 75; row73[4] = 1573; row73[5] = 3495; row73[6] = 96;  row73[7] = 14;
        table[73] = row73;

        short[] row74 = new short[8];
        row74[0] = 168; row74[1] = 2;  row74[3] = 136; row74[4] =  47; row74[5] = 783; row74[6] = 12;  row74[7] = 05;
        table[74] = row74;

        short[] row75 = new short[8];
        // The sixth run, 139 to 153, starts at index 75, so ids 139 to 168 sit at indexes 60 to 89
        // but in two runs, in descending block order.
        row75[0] = 139;              row75[2] = 1; row75[3] = 93; row75[4] = 2395; row75[5] = 3031; row75[6] = 86; row75[7] = 43;
        table[75] = row75;

        short[] row76 = new short[8];
        row76[0] = 140;             row76[3] = 131; row76[4] = 3744; row76[5] = 3255; row76[6] = 158; row76[7] = 24;
        table[76] = row76;

        short[] row77 = new short[8];
        row77[0] = 141;             row77[3] = 88; row77[4] = 2625; row77[5] = 3645; row77[6] = 89;  row77[7] = 32;
        table[77] = row77;

        short[] row78 = new short[8];
        row78[0] = 142; row78[1] = 1; row78[3] = 67; row78[4] = 1453; row78[5] = 3302; row78[6] = 75; row78[7] = 2;
        table[78] = row78;

        short[] row79 = new short[8];
        row79[0] = 143; row79[1] = 1; row79[3] = 65; row79[4] =  548; row79[5] = 2029; row79[6] = 72; row79[7] = 10;
        table[79] = row79;

        short[] row80 = new short[8];
        row80[0] = 144; row80[1] = 1; row80[3] = 35; row80[4] =  742; row80[5] = 2248; row80[6] = 75; row80[7] = 14;
        table[80] = row80;

        short[] row81 = new short[8];
        row81[0] = 145; row81[1] = 1; row81[3] = 101; row81[4] = 2118; row81[5] = 2681; row81[6] = 100; row81[7] = 28;
        table[81] = row81;

        table[82] = new short[]{146, 2, 1, 58, 749, 1593, 86, 11};

        short[] row83 = new short[8];
        row83[0] = 147; row83[1] = 2;  row83[3] = 59; row83[4] = 27; row83[5] = 385; row83[6] = 15; row83[7] = 01;
        table[83] = row83;

        short[] row84 = new short[8];
        row84[0] = 148; row84[1] = 2;  row84[3] = 21; row84[4] =  2; row84[5] = 200; row84[6] = 02; row84[7] = 05;
        table[84] = row84;

        short[] row85 = new short[8];
        row85[0] = 149; row85[1] = 2;  row85[3] = 74; row85[4] = 262; row85[5] = 1378; row85[6] = 48; row85[7] = 10;
        table[85] = row85;

        short[] row86 = new short[8];
        row86[0] = 150; row86[1] = 1; row86[3] = 51; row86[4] =  43; row86[5] =  477; row86[6] = 14; row86[7] = 15;
        table[86] = row86;

        table[87] = new short[]{151, 2, 1, 12, 23, 2300, 10, 4};

        short[] row88 = new short[8];
        row88[0] = 152;              row88[2] = 1; row88[3] = 83; row88[4] = 1665; row88[5] = 2561; row88[6] = 85; row88[7] = 12;
        table[88] = row88;

        short[] row89 = new short[8];
        row89[0] = 153; row89[1] = 1; row89[3] = 41; row89[4] =   701; row89[5] = 2002; row89[6] = 76; row89[7] = 8;
        table[89] = row89;

        short[] row90 = new short[8];
        // The seventh run, 94 to 108, starts at index 90. Ids 79 to 108 are therefore split across
        // indexes 45 to 59 and 90 to 104.
        row90[0] = 94;               row90[2] = 1; row90[3] = 82; row90[4] = 2156; row90[5] =  2695; row90[6] = 109; row90[7] = 39;
        table[90] = row90;

        short[] row91 = new short[8];
        row91[0] = 95; row91[1] = 1; row91[3] = 27;  row91[4] =  742; row91[5] = 2853; row91[6] = 120; row91[7] = 15;
        table[91] = row91;

        short[] row92 = new short[8];
        row92[0] = 96; row92[1] = 1; row92[3] = 38; row92[4] =    394; row92[5] = 1970; row92[6] = 41; row92[7] = 4;
        table[92] = row92;

        short[] row93 = new short[8];
        row93[0] = 97;               row93[3] = 169; row93[4] = 4251; row93[5] = 3196; row93[6] = 100; row93[7] = 13;
        table[93] = row93;

        short[] row94 = new short[8];
        row94[0] = 98; row94[1] = 1; row94[3] = 18;  row94[4] =  247; row94[5] = 2744; row94[6] = 89;  row94[7] = 14;
        table[94] = row94;

        table[95] = new short[]{99, 1, 1, 46, 653, 2176, 57, 3};
        table[96] = new short[]{100, 2, 1, 76, 496, 1653, 39, 1};
        table[97] = new short[]{101, 2, 1, 32, 367, 2621, 79, 2};

        short[] row98 = new short[8];
        row98[0] = 102; row98[1] = 2;  row98[3] = 74; row98[4] = 343; row98[5] = 1225; row98[6] = 76; row98[7] = 52;
        table[98] = row98;

        short[] row99 = new short[8];
        row99[0] = 103; row99[1] = 2;  row99[3] = 54; row99[4] = 215; row99[5] = 1131; row99[6] = 31; row99[7] = 15;
        table[99] = row99;

        table[100] = new short[]{104, 2, 1, 49, 53, 588, 10, 5};

        short[] row101 = new short[8];
        row101[0] = 105; row101[1] = 2;  row101[3] = 27; row101[4] =  72; row101[5] = 1800; row101[6] = 28; row101[7] = 11;
        table[101] = row101;

        short[] row102 = new short[8];
        row102[0] = 106; row102[1] = 1;  row102[3] = 117; row102[4] = 2357; row102[5] = 2983; row102[6] = 106; row102[7] = 6;
        table[102] = row102;

        short[] row103 = new short[8];
        row103[0] = 107;              row103[2] = 1; row103[3] = 63; row103[4] = 2307; row103[5] = 4272; row103[6] = 115; row103[7] = 3;
        table[103] = row103;

        short[] row104 = new short[8];
        row104[0] = 108; row104[1] = 1; row104[3] = 91; row104[4] = 1169; row104[5] = 2015; row104[6] = 57;
        table[104] = row104;

        short[] row105 = new short[8];
        // The eighth run, 124 to 138, starts at index 105.
        row105[0] = 124;               row105[3] = 74; row105[4] = 1909; row105[5] = 3129; row105[6] = 97; row105[7] = 56;
        table[105] = row105;

        short[] row106 = new short[8];
        row106[0] = 125; row106[1] = 1; row106[3] = 40; row106[4] =  561; row106[5] = 1700; row106[6] = 62; row106[7] = 4;
        table[106] = row106;

        short[] row107 = new short[8];
        row107[0] = 126;               row107[3] = 69; row107[4] = 1605; row107[5] = 2866; row107[6] = 75; row107[7] = 33;
        table[107] = row107;

        table[108] = new short[]{127, 1, 1, 26, 405, 1840, 55, 13};

        short[] row109 = new short[8];
        row109[0] = 128; row109[1] = 1; row109[3] = 33; row109[4] =  983; row109[5] = 3389; row109[6] = 88; row109[7] = 10;
        table[109] = row109;

        short[] row110 = new short[8];
        row110[0] = 129; row110[1] = 2; row110[3] = 18; row110[4] =  173; row110[5] = 1922; row110[6] = 49; row110[7] = 01;
        table[110] = row110;

        short[] row111 = new short[8];
        row111[0] = 130; row111[1] = 2; row111[3] = 32; row111[4] =  376; row111[5] = 1790; row111[6] = 71; row111[7] = 02;
        table[111] = row111;

        table[112] = new short[]{131, 2, 1, 17, 266, 2046, 52, 6};

        short[] row113 = new short[8];
        row113[0] = 132; row113[1] = 2; row113[3] = 53; row113[4] = 72;  row113[5] = 1028; row113[6] = 19; row113[7] = 14;
        table[113] = row113;

        short[] row114 = new short[8];
        row114[0] = 133; row114[1] = 2; row114[3] = 74; row114[4] = 124; row114[5] = 775;  row114[6] = 26; row114[7] = 15;
        table[114] = row114;

        short[] row115 = new short[8];
        row115[0] = 134; row115[1] = 1; row115[3] = 105; row115[4] = 1117; row115[5] = 2190; row115[6] = 67; row115[7] = 4;
        table[115] = row115;

        short[] row116 = new short[8];
        row116[0] = 135; row116[1] = 1; row116[3] = 64; row116[4] = 63; row116[5] = 630; row116[6] = 12; row116[7] = 11;
        table[116] = row116;

        table[117] = new short[]{136, 2, 1, 32, 228, 1753, 54, 8};

        short[] row118 = new short[8];
        row118[0] = 137;             row118[3] = 84; row118[4] = 1229; row118[5] = 1807; row118[6] = 79; row118[7] = 10;
        table[118] = row118;

        short[] row119 = new short[8];
        row119[0] = 138; row119[1] = 1; row119[3] = 144; row119[4] = 4226; row119[5] = 3611; row119[6] = 106; row119[7] = 1;
        table[119] = row119;

        short[] row120 = new short[8];
        // The last run, 184 to 198, fills indexes 120 to 134. Its final id, 198, is the largest
        // value in column 0.
        row120[0] = 184;             row120[2] = 1; row120[3] = 81; row120[4] = 2282; row120[5] = 3042; row120[6] = 105; row120[7] = 29;
        table[120] = row120;

        short[] row121 = new short[8];
        row121[0] = 185;               row121[3] = 99; row121[4] = 2042; row121[5] = 2584; row121[6] = 92; row121[7] = 14;
        table[121] = row121;

        short[] row122 = new short[8];
        row122[0] = 186; row122[1] = 1; row122[3] = 53; row122[4] = 1166; row122[5] = 2650; row122[6] = 114; row122[7] = 4;
        table[122] = row122;

        short[] row123 = new short[8];
        row123[0] = 187; row123[1] = 1; row123[3] = 61; row123[4] = 1169; row123[5] = 2597; row123[6] = 71; row123[7] = 15;
        table[123] = row123;

        table[124] = new short[]{188, 1, 1, 19, 96, 3200, 39, 12};

        short[] row125 = new short[8];
        row125[0] = 189; row125[1] = 1; row125[3] = 59; row125[4] = 893;  row125[5] = 2413; row125[6] = 65; row125[7] = 10;
        table[125] = row125;

        short[] row126 = new short[8];
        row126[0] = 190; row126[1] = 1; row126[3] = 8; row126[4] = 113; row126[5] = 3766; row126[6] = 38; row126[7] = 15;
        table[126] = row126;

        table[127] = new short[]{191, 2, 1, 107, 230, 1437, 28, 4};

        short[] row128 = new short[8];
        row128[0] = 192; row128[1] = 2; row128[3] = 47; row128[4] = 49; row128[5] =  816; row128[6] = 22; row128[7] = 51;
        table[128] = row128;

        short[] row129 = new short[8];
        row129[0] = 193; row129[1] = 2; row129[3] = 53; row129[4] = 25; row129[5] =  357; row129[6] = 19; row129[7] = 11;
        table[129] = row129;

        table[130] = new short[]{194, 2, 1, 50, 164, 1640, 29, 13};

        short[] row131 = new short[8];
        row131[0] = 195;               row131[2] = 1; row131[3] = 57; row131[4] = 1180; row131[5] = 2313; row131[6] = 86; row131[7] = 5;
        table[131] = row131;

        short[] row132 = new short[8];
        row132[0] = 196; row132[1] = 2; row132[3] = 92; row132[4] = 1098; row132[5] = 2196; row132[6] = 76; row132[7] = 15;
        table[132] = row132;

        short[] row133 = new short[8];
        row133[0] = 197; row133[1] = 2; row133[3] = 30; row133[4] =  70; row133[5] = 700;  row133[6] = 14; row133[7] = 8;
        table[133] = row133;

        short[] row134 = new short[8];
        row134[0] = 198;             row134[2] = 1; row134[3] = 62; row134[4] = 1458; row134[5] = 2700; row134[6] = 91; row134[7] = 2;
        table[134] = row134;

        return table;
    }

    /**
     * 135 rows keyed by the same column 0 ids, at the same indexes, as stageTable. Checked row by
     * row, column 6 here equals stageTable column 3, and column 5 here equals stageTable column 7,
     * at the same index; for index 0 both tables give 60 and 19. Editing only one of the two
     * tables loses that match.
     */
    short[][] stageTableAlt = initStageTableAlt();
    /**
     * Most rows are new short[12], but table[45], [46], [48], [50] and [58] are new short[13]. No
     * row assigns index 11 or 12, so those trailing slots are always 0, and a loop up to
     * row.length visits one extra zero in the 13-element rows. The local rowN goes into table[N -
     * 112].
     */
    static short[][] initStageTableAlt() {
        short[][] table = new short[135][];

        // Index 0 fills columns 1 to 10, including 6150 in column 8. Its column 4 is 2, one of the
        // few rows where column 4 is not 0.
        short[] row112 = new short[12];
        row112[0] = 64;   row112[1] = 7; row112[2] = 2; row112[3] = 60; row112[4] = 2; row112[5] = 19; row112[6] = 60;
        row112[7] = 2; row112[8] = 6150; row112[9] = 1; row112[10] = 12;
        table[0] = row112;

        short[] row113 = new short[12];
        // The order of assignment does not matter: column 3 is set after column 6 here, and the
        // result is the same as writing them in index order. Columns 4 and 7 to 10 stay 0.
        row113[0] = 65;   row113[1] = 5; row113[2] = 3; row113[5] = 4;  row113[6] = 51; row113[3] = 40;
        table[1] = row113;

        short[] row114 = new short[12];
        row114[0] = 66;         row114[1] = 8; row114[2] = 2; row114[3] = 40; row114[5] = 6; row114[6] = 54;
        table[2] = row114;

        short[] row115 = new short[12];
        row115[0] = 67;   row115[1] = 7; row115[2] = 2; row115[3] = 40; row115[5] = 41; row115[6] = 104;
        row115[7] = 26; row115[8] = 2634; row115[9] = 4; row115[10] = 6;
        table[3] = row115;

        short[] row116 = new short[12];
        row116[0] = 68;   row116[1] = 4; row116[2] = 2; row116[3] = 75; row116[5] = 2; row116[6] = 137;
        row116[7] = 115; row116[8] = 2221; row116[9] = 4; row116[10] = 15;
        table[4] = row116;

        short[] row117 = new short[12];
        // Column 4 is set to 1 here. Across the table, column 4 is only ever 0, 1 or 2, and rows
        // that set it, like this one, leave columns 7 to 10 at 0 in most cases; index 0 and
        // table[30] are the exceptions.
        row117[0] = 69;   row117[1] = 8; row117[2] = 2; row117[3] = 40; row117[4] = 1; row117[5] = 13; row117[6] = 15;
        table[5] = row117;

        short[] row118 = new short[12];
        row118[0] = 70;   row118[1] = 6; row118[2] = 2; row118[3] = 80; row118[5] = 20; row118[6] = 94;
        row118[7] = 85; row118[8] = 2511; row118[9] = 5; row118[10] = 18;
        table[6] = row118;

        short[] row119 = new short[12];
        row119[0] = 71;   row119[1] = 7; row119[2] = 3; row119[3] = 75; row119[5] = 7; row119[6] = 72;
        row119[7] = 91; row119[8] = 1912; row119[9] = 4; row119[10] = 21;
        table[7] = row119;

        short[] row120 = new short[12];
        row120[0] = 72;   row120[1] = 1; row120[2] = 3; row120[3] = 75; row120[5] = 14; row120[6] = 83;
        row120[7] = 96; row120[8] = 2407; row120[9] = 5; row120[10] = 8;
        table[8] = row120;

        short[] row121 = new short[12];
        row121[0] = 73;   row121[2] = 3; row121[3] = 70; row121[5] = 3; row121[6] = 31;
        row121[7] = 38; row121[8] = 2047; row121[9] = 3; row121[10] = 15;
        table[9] = row121;

        short[] row122 = new short[12];
        row122[0] = 74;   row122[2] = 2; row122[3] = 80; row122[5] = 10; row122[6] = 95;
        row122[7] = 125; row122[8] = 1808; row122[9] = 5; row122[10] = 13;
        table[10] = row122;

        short[] row123 = new short[12];
        row123[0] = 75;   row123[1] = 4; row123[2] = 3; row123[3] = 70; row123[5] = 5; row123[6] = 94;
        row123[7] = 48; row123[8] = 3583; row123[9] = 3; row123[10] = 23;
        table[11] = row123;

        short[] row124 = new short[12];
        row124[0] = 76;   row124[1] = 5; row124[2] = 2; row124[3] = 45; row124[5] = 11; row124[6] = 37;
        table[12] = row124;

        short[] row125 = new short[12];
        row125[0] = 77;   row125[1] = 4; row125[2] = 2; row125[3] = 65; row125[5] = 10; row125[6] = 50;
        row125[7] = 60; row125[8] = 2110; row125[9] = 5; row125[10] = 21;
        table[13] = row125;

        short[] row126 = new short[12];
        row126[0] = 78;         row126[1] = 8; row126[2] = 2; row126[3] = 40; row126[5] = 8; row126[6] = 52;
        row126[7] = 15; row126[8] = 2920; row126[9] = 2; row126[10] = 14;
        table[14] = row126;

        short[] row127 = new short[12];
        row127[0] = 169;  row127[1] = 8; row127[2] = 2; row127[3] = 40; row127[5] = 14; row127[6] = 59;
        row127[7] = 1; row127[8] = 1100; row127[9] = 1; row127[10] = 7;
        table[15] = row127;

        short[] row128 = new short[12];
        row128[0] = 170;       row128[1] = 8; row128[2] = 3; row128[3] = 40; row128[5] = 1; row128[6] = 61;
        table[16] = row128;

        short[] row129 = new short[12];
        row129[0] = 171;  row129[1] = 8; row129[2] = 2; row129[3] = 40; row129[4] = 1; row129[5] = 47;
        row129[6] = 101;
        table[17] = row129;

        short[] row130 = new short[12];
        row130[0] = 172;  row130[1] = 8; row130[2] = 2; row130[3] = 55; row130[5] = 14; row130[6] = 13;
        table[18] = row130;

        short[] row131 = new short[12];
        row131[0] = 173;  row131[1] = 7; row131[2] = 2; row131[3] = 60; row131[5] = 21; row131[6] = 110;
        row131[7] = 34; row131[8] = 2344; row131[9] = 4; row131[10] = 20;
        table[19] = row131;

        short[] row132 = new short[12];
        row132[0] = 174;  row132[1] = 5; row132[2] = 2; row132[3] = 45; row132[5] = 4; row132[6] = 23;
        row132[7] = 1; row132[8] = 4400; row132[9] = 1; row132[10] = 24;
        table[20] = row132;

        short[] row133 = new short[12];
        row133[0] = 175;  row133[1] = 7; row133[2] = 2; row133[3] = 45; row133[5] = 11; row133[6] = 106;
        row133[7] = 23; row133[8] = 2186; row133[9] = 4; row133[10] = 10;
        table[21] = row133;

        short[] row134 = new short[12];
        row134[0] = 176;  row134[1] = 1; row134[2] = 2; row134[3] = 75; row134[5] = 2; row134[6] = 76;
        row134[7] = 70; row134[8] = 2517; row134[9] = 4; row134[10] = 23;
        table[22] = row134;

        short[] row135 = new short[12];
        row135[0] = 177;  row135[1] = 6; row135[2] = 2; row135[3] = 80; row135[5] = 15; row135[6] = 74;
        row135[7] = 99; row135[8] = 1853; row135[9] = 5; row135[10] = 17;
        table[23] = row135;

        short[] row136 = new short[12];
        row136[0] = 178;       row136[2] = 2; row136[3] = 70; row136[5] = 25; row136[6] = 63;
        row136[7] = 46; row136[8] = 3626; row136[9] = 5; row136[10] = 12;
        table[24] = row136;

        short[] row137 = new short[12];
        row137[0] = 179;  row137[2] = 2; row137[3] = 80; row137[5] = 13; row137[6] = 87;
        row137[7] = 91; row137[8] = 2400; row137[9] = 4; row137[10] = 9;
        table[25] = row137;

        short[] row138 = new short[12];
        row138[0] = 180;       row138[1] = 8; row138[2] = 2; row138[3] = 50; row138[6] = 32;
        table[26] = row138;

        short[] row139 = new short[12];
        row139[0] = 181;  row139[1] = 7; row139[2] = 2; row139[3] = 60; row139[5] = 17; row139[6] = 42;
        row139[7] = 4; row139[8] = 3750; row139[9] = 1; row139[10] = 1;
        table[27] = row139;

        short[] row140 = new short[12];
        row140[0] = 182;  row140[1] = 4; row140[2] = 2; row140[3] = 65; row140[5] = 4; row140[6] = 40;
        row140[7] = 13; row140[8] = 1838; row140[9] = 3; row140[10] = 18;
        table[28] = row140;

        short[] row141 = new short[12];
        row141[0] = 183;  row141[1] = 3; row141[2] = 2; row141[3] = 55; row141[5] = 16; row141[6] = 61;
        row141[7] = 71; row141[8] = 2191; row141[9] = 4; row141[10] = 27;
        table[29] = row141;

        short[] row142 = new short[12];
        row142[0] = 109;  row142[1] = 7; row142[2] = 2; row142[3] = 70; row142[4] = 2; row142[5] = 44;
        row142[6] = 82; row142[7] = 22; row142[8] = 1927; row142[9] = 3; row142[10] = 14;
        table[30] = row142;

        short[] row143 = new short[12];
        row143[0] = 110;  row143[1] = 8; row143[2] = 3; row143[3] = 50; row143[5] = 13; row143[6] = 117;
        table[31] = row143;

        short[] row144 = new short[12];
        row144[0] = 111;  row144[1] = 8; row144[2] = 2; row144[3] = 50; row144[5] = 14; row144[6] = 67;
        row144[7] = 17; row144[8] = 2500; row144[9] = 3; row144[10] = 1;
        table[32] = row144;

        short[] row145 = new short[12];
        row145[0] = 112;  row145[1] = 8; row145[2] = 2; row145[3] = 50; row145[5] =  4; row145[6] = 61;
        row145[7] = 8; row145[8] = 5075; row145[9] = 2; row145[10] = 23;
        table[33] = row145;

        short[] row146 = new short[12];
        row146[0] = 113;  row146[1] = 8; row146[2] = 2; row146[3] = 40; row146[4] = 1; row146[5] = 15;
        row146[6] = 57;
        table[34] = row146;

        short[] row147 = new short[12];
        row147[0] = 114;  row147[1] = 4; row147[2] = 3; row147[3] = 75; row147[5] = 49; row147[6] = 87;
        row147[7] = 93; row147[8] = 2431; row147[9] = 4; row147[10] = 27;
        table[35] = row147;

        short[] row148 = new short[12];
        row148[0] = 115;  row148[1] = 8; row148[2] = 2; row148[3] = 60; row148[5] = 5; row148[6] = 3;
        table[36] = row148;

        short[] row149 = new short[12];
        row149[0] = 116;  row149[1] = 7; row149[2] = 3; row149[3] = 60; row149[5] = 11; row149[6] = 75;
        row149[7] = 80; row149[8] = 2255; row149[9] = 3; row149[10] = 18;
        table[37] = row149;

        short[] row150 = new short[12];
        row150[0] = 117;  row150[2] = 2; row150[3] = 70; row150[5] = 2; row150[6] = 20;
        row150[7] = 12; row150[8] = 4383; row150[9] = 2; row150[10] = 24;
        table[38] = row150;

        short[] row151 = new short[12];
        row151[0] = 118;  row151[1] = 1; row151[2] = 2; row151[3] = 70; row151[5] = 14; row151[6] = 12;
        row151[7] = 8; row151[8] = 3375; row151[9] = 2; row151[10] = 6;
        table[39] = row151;

        short[] row152 = new short[12];
        row152[0] = 119;       row152[2] = 2; row152[3] = 70; row152[5] = 12; row152[6] = 33;
        row152[7] = 19; row152[8] = 4105; row152[9] = 4; row152[10] = 1;
        table[40] = row152;

        short[] row153 = new short[12];
        row153[0] = 120;  row153[1] = 7; row153[2] = 2; row153[3] = 65; row153[5] = 4; row153[6] = 123;
        row153[7] = 8; row153[8] = 3500; row153[9] = 3; row153[10] = 28;
        table[41] = row153;

        short[] row154 = new short[12];
        row154[0] = 121;  row154[1] = 5; row154[2] = 2; row154[3] = 50; row154[5] = 1; row154[6] = 106;
        row154[7] = 3; row154[8] = 2733; row154[9] = 2; row154[10] = 22;
        table[42] = row154;

        short[] row155 = new short[12];
        row155[0] = 122;       row155[2] = 2; row155[3] = 70; row155[5] = 3; row155[6] = 62;
        row155[7] = 67; row155[8] = 2355; row155[9] = 4; row155[10] = 17;
        table[43] = row155;

        short[] row156 = new short[12];
        row156[0] = 123;  row156[1] = 4; row156[2] = 2; row156[3] = 75; row156[5] = 10; row156[6] = 48;
        row156[7] = 40; row156[8] = 3157; row156[9] = 3; row156[10] = 25;
        table[44] = row156;

        // The first 13-element row. new short[13] gives indexes 0 to 12, and indexes 11 and 12 are
        // left at 0.
        short[] row157 = new short[13];
        row157[0] = 79;   row157[1] = 8; row157[2] = 2; row157[3] = 50; row157[5] = 10; row157[6] = 70;
        table[45] = row157;

        // Columns 7 and 8 are set here, but columns 9 and 10 stay 0. The next row, table[47], sets
        // all four of columns 7 to 10.
        short[] row158 = new short[13];
        row158[0] = 80;   row158[1] = 8; row158[2] = 2; row158[3] = 60; row158[5] = 14; row158[6] = 14;
        row158[7] = 11; row158[8] = 918;
        table[46] = row158;

        short[] row159 = new short[12];
        row159[0] = 81;   row159[1] = 8; row159[2] = 2; row159[3] = 40; row159[5] = 7; row159[6] = 87;
        row159[7] = 1; row159[8] = 2200; row159[9] = 1; row159[10] = 16;
        table[47] = row159;

        short[] row160 = new short[13];
        row160[0] = 82;   row160[1] = 4; row160[2] = 2; row160[3] = 45; row160[5] = 1; row160[6] = 65;
        table[48] = row160;

        short[] row161 = new short[12];
        row161[0] = 83;   row161[1] = 7; row161[2] = 2; row161[3] = 65; row161[5] = 4; row161[6] = 98;
        row161[7] = 28; row161[8] = 2671; row161[9] = 4; row161[10] = 26;
        table[49] = row161;

        short[] row162 = new short[13];
        row162[0] = 84;   row162[1] = 5; row162[2] = 2; row162[3] = 40; row162[4] = 1; row162[5] = 35;
        row162[6] = 104;
        table[50] = row162;

        short[] row163 = new short[12];
        row163[0] = 85;   row163[1] = 4; row163[2] = 2; row163[3] = 70; row163[5] = 3; row163[6] = 111;
        row163[7] = 108; row163[8] = 2537; row163[9] = 4; row163[10] = 23;
        table[51] = row163;

        short[] row164 = new short[12];
        row164[0] = 86;   row164[1] = 7; row164[2] = 3; row164[3] = 75; row164[5] = 55; row164[6] = 57;
        row164[7] = 23; row164[8] = 3643; row164[9] = 3; row164[10] = 15;
        table[52] = row164;

        short[] row165 = new short[12];
        row165[0] = 87;   row165[1] = 6; row165[2] = 2; row165[3] = 80; row165[5] = 15; row165[6] = 62;
        row165[7] = 75; row165[8] = 2006; row165[9] = 4; row165[10] = 18;
        table[53] = row165;

        short[] row166 = new short[12];
        row166[0] = 88;         row166[2] = 2; row166[3] = 80; row166[6] = 23;
        row166[7] = 28; row166[8] = 2007; row166[9] = 3; row166[10] = 17;
        table[54] = row166;

        short[] row167 = new short[12];
        row167[0] = 89;         row167[2] = 3; row167[3] = 70; row167[5] = 1; row167[6] = 56;
        row167[7] = 63; row167[8] = 2376; row167[9] = 4; row167[10] = 13;
        table[55] = row167;

        short[] row168 = new short[12];
        row168[0] = 90;         row168[2] = 2; row168[3] = 65; row168[5] = 2; row168[6] = 161;
        row168[7] = 131; row168[8] = 2770; row168[9] = 4; row168[10] = 30;
        table[56] = row168;

        short[] row169 = new short[12];
        row169[0] = 91;   row169[1] = 4; row169[2] = 2; row169[3] = 60; row169[5] = 12; row169[6] = 137;
        row169[7] = 93; row169[8] = 2759; row169[9] = 3; row169[10] = 5;
        table[57] = row169;

        short[] row170 = new short[13];
        row170[0] = 92;   row170[1] = 5; row170[2] = 2; row170[3] = 55; row170[5] = 15; row170[6] = 45;
        table[58] = row170;

        short[] row171 = new short[12];
        row171[0] = 93;   row171[1] = 7; row171[2] = 3; row171[3] = 55; row171[5] = 17; row171[6] = 50;
        row171[7] = 47; row171[8] = 2551; row171[9] = 4; row171[10] = 22;
        table[59] = row171;

        short[] row172 = new short[12];
        row172[0] = 154;  row172[1] = 7; row172[2] = 2; row172[3] = 75; row172[5] = 2; row172[6] = 92;
        row172[7] = 48; row172[8] = 3347; row172[9] = 4; row172[10] = 22;
        table[60] = row172;

        short[] row173 = new short[12];
        row173[0] = 155;  row173[1] = 7; row173[2] = 2; row173[3] = 70; row173[5] = 45; row173[6] = 98;
        row173[7] = 26; row173[8] = 2753; row173[9] = 3; row173[10] = 16;
        table[61] = row173;

        short[] row174 = new short[12];
        row174[0] = 156;  row174[1] = 5; row174[2] = 2; row174[3] = 55; row174[5] = 1; row174[6] = 91;
        row174[7] = 6; row174[8] = 7216; row174[9] = 2; row174[10] = 25;
        table[62] = row174;

        short[] row175 = new short[12];
        row175[0] = 157;  row175[1] = 5; row175[2] = 2; row175[3] = 40; row175[4] = 1; row175[5] = 14;
        row175[6] = 93;
        table[63] = row175;

        short[] row176 = new short[12];
        row176[0] = 158;  row176[1] = 5; row176[2] = 3; row176[3] = 40; row176[5] = 10; row176[6] = 58;
        table[64] = row176;

        short[] row177 = new short[12];
        row177[0] = 159;  row177[1] = 5; row177[2] = 2; row177[3] = 40; row177[5] = 12; row177[6] = 5;
        table[65] = row177;

        short[] row178 = new short[12];
        row178[0] = 160;  row178[1] = 4; row178[2] = 2; row178[3] = 55; row178[5] = 15; row178[6] = 18;
        row178[7] = 17; row178[8] = 1958; row178[9] = 3; row178[10] = 8;
        table[66] = row178;

        short[] row179 = new short[12];
        row179[0] = 161;  row179[1] = 6; row179[2] = 3; row179[3] = 80; row179[4] = 2; row179[5] = 50;
        row179[6] = 86; row179[7] = 95; row179[8] = 2116; row179[9] = 4; row179[10] = 20;
        table[67] = row179;

        short[] row180 = new short[12];
        row180[0] = 162;  row180[1] = 4; row180[2] = 2; row180[3] = 50; row180[5] = 5; row180[6] = 26;
        row180[7] = 19; row180[8] = 3594; row180[9] = 5; row180[10] = 1;
        table[68] = row180;

        short[] row181 = new short[12];
        row181[0] = 163;       row181[2] = 3; row181[3] = 75; row181[5] = 54; row181[6] = 75;
        row181[7] = 75; row181[8] = 2864; row181[9] = 4; row181[10] = 19;
        table[69] = row181;

        short[] row182 = new short[12];
        row182[0] = 164;  row182[1] = 3; row182[2] = 2; row182[3] = 75; row182[5] = 13; row182[6] = 70;
        row182[7] = 69; row182[8] = 2628; row182[9] = 4; row182[10] = 1;
        table[70] = row182;

        short[] row183 = new short[12];
        row183[0] = 165;  row183[1] = 6; row183[2] = 2; row183[3] = 80; row183[5] = 37; row183[6] = 108;
        row183[7] = 124; row183[8] = 2095; row183[9] = 4; row183[10] = 16;
        table[71] = row183;

        short[] row184 = new short[12];
        row184[0] = 166;       row184[1] = 8; row184[2] = 2; row184[3] = 40; row184[5] = 3; row184[6] = 25;
        table[72] = row184;

        short[] row185 = new short[12];
        row185[0] = 167;  row185[1] = 4; row185[2] = 2; row185[3] = 70; row185[5] = 14; row185[6] = 75;
        row185[7] = 66; row185[8] = 2440; row185[9] = 5; row185[10] = 13;
        table[73] = row185;

        short[] row186 = new short[12];
        row186[0] = 168;       row186[2] = 3; row186[3] = 70; row186[5] = 5; row186[6] = 136;
        row186[7] = 172; row186[8] = 2060; row186[9] = 5; row186[10] = 1;
        table[74] = row186;

        short[] row187 = new short[12];
        row187[0] = 139;  row187[1] = 8; row187[2] = 2; row187[3] = 40; row187[4] = 2; row187[5] = 43;
        row187[6] = 93;
        table[75] = row187;

        short[] row188 = new short[12];
        row188[0] = 140;  row188[1] = 8; row188[2] = 2; row188[3] = 40; row188[4] = 1; row188[5] = 24;
        row188[6] = 131;
        table[76] = row188;

        short[] row189 = new short[12];
        row189[0] = 141;  row189[1] = 1; row189[2] = 2; row189[3] = 80; row189[5] = 32; row189[6] = 88;
        row189[7] = 46; row189[8] = 3804; row189[9] = 3; row189[10] = 16;
        table[77] = row189;

        short[] row190 = new short[12];
        row190[0] = 142;  row190[1] = 8; row190[2] = 2; row190[3] = 60; row190[5] = 2; row190[6] = 67;
        row190[7] = 10; row190[8] = 2620; row190[9] = 3; row190[10] = 19;
        table[78] = row190;

        short[] row191 = new short[12];
        row191[0] = 143;  row191[1] = 5; row191[2] = 2; row191[3] = 60; row191[5] = 10; row191[6] = 65;
        row191[7] = 48; row191[8] = 2431; row191[9] = 4; row191[10] = 15;
        table[79] = row191;

        short[] row192 = new short[12];
        row192[0] = 144;  row192[1] = 8; row192[2] = 2; row192[3] = 50; row192[5] = 14; row192[6] = 35;
        table[80] = row192;

        short[] row193 = new short[12];
        row193[0] = 145;  row193[1] = 7; row193[2] = 2; row193[3] = 75; row193[5] = 28; row193[6] = 101;
        row193[7] = 76; row193[8] = 2525; row193[9] = 4; row193[10] = 10;
        table[81] = row193;

        short[] row194 = new short[12];
        row194[0] = 146;  row194[1] = 6; row194[2] = 3; row194[3] = 75; row194[5] = 11; row194[6] = 58;
        row194[7] = 75; row194[8] = 1910; row194[9] = 4; row194[10] = 1;
        table[82] = row194;

        short[] row195 = new short[12];
        row195[0] = 147;  row195[1] = 3; row195[2] = 2; row195[3] = 60; row195[5] = 1; row195[6] = 59;
        row195[7] = 61; row195[8] = 2498; row195[9] = 5; row195[10] = 24;
        table[83] = row195;

        short[] row196 = new short[12];
        row196[0] = 148;  row196[1] = 4; row196[2] = 3; row196[3] = 60; row196[5] = 5; row196[6] = 21;
        row196[7] = 29; row196[8] = 1734; row196[9] = 3; row196[10] = 10;
        table[84] = row196;

        short[] row197 = new short[12];
        row197[0] = 149;       row197[2] = 2; row197[3] = 75; row197[5] = 10; row197[6] = 74;
        row197[7] = 63; row197[8] = 3157; row197[9] = 3; row197[10] = 15;
        table[85] = row197;

        short[] row198 = new short[12];
        row198[0] = 150;  row198[1] = 5; row198[2] = 3; row198[3] = 50; row198[5] = 15; row198[6] = 51;
        row198[7] = 50; row198[8] = 2646; row198[9] = 3; row198[10] = 13;
        table[86] = row198;

        short[] row199 = new short[12];
        row199[0] = 151;       row199[2] = 2; row199[3] = 70; row199[5] = 4; row199[6] = 12;
        row199[7] = 15; row199[8] = 2186; row199[9] = 3; row199[10] = 22;
        table[87] = row199;

        short[] row200 = new short[12];
        row200[0] = 152;  row200[1] = 4; row200[2] = 2; row200[3] = 70; row200[5] = 12; row200[6] = 83;
        table[88] = row200;

        short[] row201 = new short[12];
        row201[0] = 153;  row201[1] = 5; row201[2] = 2; row201[3] = 60; row201[5] = 8; row201[6] = 41;
        table[89] = row201;

        short[] row202 = new short[12];
        row202[0] = 94;   row202[1] = 8; row202[2] = 2; row202[3] = 40; row202[4] = 1; row202[5] = 39;
        row202[6] = 82;
        table[90] = row202;

        short[] row203 = new short[12];
        row203[0] = 95;   row203[1] = 5; row203[2] = 2; row203[3] = 40; row203[5] = 15; row203[6] = 27;
        row203[7] = 11; row203[8] = 2963; row203[9] = 4; row203[10] = 29;
        table[91] = row203;

        short[] row204 = new short[12];
        row204[0] = 96;   row204[1] = 5; row204[2] = 2; row204[3] = 50; row204[5] = 4; row204[6] = 38;
        row204[7] = 8; row204[8] = 3462; row204[9] = 3; row204[10] = 12;
        table[92] = row204;

        short[] row205 = new short[12];
        row205[0] = 97;   row205[1] = 7; row205[2] = 2; row205[3] = 50; row205[5] = 13; row205[6] = 169;
        row205[7] = 54; row205[8] = 2607; row205[9] = 3; row205[10] = 25;
        table[93] = row205;

        short[] row206 = new short[12];
        row206[0] = 98;   row206[1] = 8; row206[2] = 2; row206[3] = 50; row206[5] = 14; row206[6] = 18;
        row206[7] = 4; row206[8] = 2850; row206[9] = 2; row206[10] = 1;
        table[94] = row206;

        short[] row207 = new short[12];
        row207[0] = 99;   row207[1] = 4; row207[2] = 2; row207[3] = 60; row207[5] = 3; row207[6] = 46;
        row207[7] = 9; row207[8] = 3866; row207[9] = 3; row207[10] = 13;
        table[95] = row207;

        short[] row208 = new short[12];
        row208[0] = 100;  row208[1] = 6; row208[2] = 2; row208[3] = 75; row208[5] =  1; row208[6] = 76;
        row208[7] = 80; row208[8] = 2440; row208[9] = 4; row208[10] = 17;
        table[96] = row208;

        short[] row209 = new short[12];
        row209[0] = 101;  row209[1] = 7; row209[2] = 3; row209[3] = 60; row209[5] =  2; row209[6] = 32;
        row209[7] = 23; row209[8] = 2217; row209[9] = 4; row209[10] = 28;
        table[97] = row209;

        short[] row210 = new short[12];
        row210[0] = 102;  row210[1] = 3; row210[2] = 2; row210[3] = 80; row210[5] = 52; row210[6] = 74;
        row210[7] = 65; row210[8] = 3036; row210[9] = 3; row210[10] = 18;
        table[98] = row210;

        short[] row211 = new short[12];
        row211[0] = 103;  row211[1] = 1; row211[2] = 2; row211[3] = 70; row211[5] = 15; row211[6] = 54;
        row211[7] = 68; row211[8] = 2186; row211[9] = 3; row211[10] = 18;
        table[99] = row211;

        short[] row212 = new short[12];
        row212[0] = 104;       row212[2] = 2; row212[3] = 75; row212[5] = 5; row212[6] = 49;
        row212[7] = 60; row212[8] = 1988; row212[9] = 3; row212[10] = 13;
        table[100] = row212;

        short[] row213 = new short[12];
        row213[0] = 105;  row213[1] = 7; row213[2] = 2; row213[3] = 65; row213[5] = 11; row213[6] = 27;
        row213[7] = 14; row213[8] = 3785; row213[9] = 2; row213[10] = 11;
        table[101] = row213;

        short[] row214 = new short[12];
        row214[0] = 106;  row214[1] = 3; row214[2] = 2; row214[3] = 70; row214[5] = 6; row214[6] = 117;
        row214[7] = 120; row214[8] = 2492; row214[9] = 4; row214[10] = 20;
        table[102] = row214;

        short[] row215 = new short[12];
        row215[0] = 107;       row215[1] = 7; row215[2] = 3; row215[3] = 70; row215[5] = 3; row215[6] = 63;
        table[103] = row215;

        short[] row216 = new short[12];
        row216[0] = 108;  row216[1] = 4; row216[2] = 2; row216[3] = 40; row216[6] = 91; row216[7] = 105;
        row216[8] = 1979; row216[9] = 5; row216[10] = 14;
        table[104] = row216;

        short[] row217 = new short[12];
        row217[0] = 124;       row217[1] = 1; row217[2] = 2; row217[3] = 70; row217[5] = 56; row217[6] = 74;
        row217[7] = 57; row217[8] = 2475; row217[9] = 4; row217[10] = 15;
        table[105] = row217;

        short[] row218 = new short[12];
        row218[0] = 125;  row218[1] = 5; row218[2] = 2; row218[3] = 40; row218[5] = 4; row218[6] = 40;
        row218[7] = 1; row218[8] = 5; row218[9] = 1; row218[10] = 5;
        table[106] = row218;

        short[] row219 = new short[12];
        row219[0] = 126;  row219[1] = 8; row219[2] = 2; row219[3] = 45; row219[4] = 2; row219[5] = 33;
        row219[6] = 69;
        table[107] = row219;

        short[] row220 = new short[12];
        row220[0] = 127;  row220[1] = 5; row220[2] = 3; row220[3] = 45; row220[5] = 13; row220[6] = 26;
        table[108] = row220;

        short[] row221 = new short[12];
        row221[0] = 128;  row221[1] = 7; row221[2] = 2; row221[3] = 50; row221[5] = 10; row221[6] = 33;
        table[109] = row221;

        short[] row222 = new short[12];
        row222[0] = 129;  row222[1] = 5; row222[2] = 2; row222[3] = 50; row222[5] = 1; row222[6] = 18;
        row222[7] = 13; row222[8] = 2161; row222[9] = 4; row222[10] = 14;
        table[110] = row222;

        short[] row223 = new short[12];
        row223[0] = 130;  row223[1] = 8; row223[2] = 2; row223[3] = 55; row223[4] = 1; row223[5] = 2;
        row223[6] = 32;
        table[111] = row223;

        short[] row224 = new short[12];
        row224[0] = 131;  row224[1] = 7; row224[2] = 3; row224[3] = 60; row224[5] = 6; row224[6] = 17;
        // Column 8 reaches 7400 here, its largest value in this table, which is still below the
        // short limit of 32767.
        row224[7] = 2; row224[8] = 7400; row224[9] = 2; row224[10] = 20;
        table[112] = row224;

        short[] row225 = new short[12];
        row225[0] = 132;       row225[2] = 2; row225[3] = 75; row225[5] = 14; row225[6] = 53;
        row225[7] = 45; row225[8] = 3280; row225[9] = 3; row225[10] = 29;
        table[113] = row225;

        short[] row226 = new short[12];
        row226[0] = 133;       row226[2] = 2; row226[3] = 80; row226[5] = 15; row226[6] = 74;
        row226[7] = 97; row226[8] = 2158; row226[9] = 5; row226[10] = 1;
        table[114] = row226;

        short[] row227 = new short[12];
        row227[0] = 134;       row227[2] = 2; row227[3] = 70; row227[5] = 4; row227[6] = 105;
        row227[7] = 96; row227[8] = 2400; row227[9] = 4; row227[10] = 16;
        table[115] = row227;

        short[] row228 = new short[12];
        row228[0] = 135;  row228[1] = 4; row228[2] = 2; row228[3] = 45; row228[5] = 11; row228[6] = 64;
        row228[7] = 69; row228[8] = 2418; row228[9] = 4; row228[10] = 29;
        table[116] = row228;

        short[] row229 = new short[12];
        row229[0] = 136;  row229[1] = 6; row229[2] = 3; row229[3] = 60; row229[5] = 8; row229[6] = 32;
        row229[7] = 44; row229[8] = 1729; row229[9] = 4; row229[10] = 9;
        table[117] = row229;

        short[] row230 = new short[12];
        row230[0] = 137;  row230[1] = 4; row230[2] = 2; row230[3] = 60; row230[5] = 10; row230[6] = 84;
        row230[7] = 55; row230[8] = 1641; row230[9] = 5; row230[10] = 6;
        table[118] = row230;

        short[] row231 = new short[12];
        row231[0] = 138;  row231[1] = 7; row231[2] = 2; row231[3] = 65; row231[5] = 1; row231[6] = 144;
        row231[7] = 58; row231[8] = 2232; row231[9] = 4; row231[10] = 13;
        table[119] = row231;

        short[] row232 = new short[12];
        row232[0] = 184;  row232[1] = 8; row232[2] = 2; row232[3] = 55; row232[4] = 2; row232[5] = 29;
        row232[6] = 81; row232[7] = 4; row232[8] = 3700; row232[9] = 3; row232[10] = 23;
        table[120] = row232;

        short[] row233 = new short[12];
        row233[0] = 185;  row233[1] = 4; row233[2] = 2; row233[3] = 40; row233[4] = 1; row233[5] = 14;
        row233[6] = 99;
        table[121] = row233;

        short[] row234 = new short[12];
        row234[0] = 186;  row234[1] = 8; row234[2] = 2; row234[3] = 40; row234[5] = 4; row234[6] = 53;
        table[122] = row234;

        short[] row235 = new short[12];
        row235[0] = 187;  row235[1] = 4; row235[2] = 2; row235[3] = 40; row235[5] = 15; row235[6] = 61;
        row235[7] = 44; row235[8] = 3472; row235[9] = 3; row235[10] = 1;
        table[123] = row235;

        short[] row236 = new short[12];
        row236[0] = 188;  row236[1] = 7; row236[2] = 3; row236[3] = 50; row236[5] = 12; row236[6] = 19;
        row236[7] = 18; row236[8] = 2333; row236[9] = 3; row236[10] = 9;
        table[124] = row236;

        short[] row237 = new short[12];
        row237[0] = 189;  row237[1] = 4; row237[2] = 2; row237[3] = 60; row237[5] = 10; row237[6] = 59;
        row237[7] = 32; row237[8] = 2793; row237[9] = 4; row237[10] = 19;
        table[125] = row237;

        short[] row238 = new short[12];
        row238[0] = 190;  row238[1] = 8; row238[2] = 2; row238[3] = 55; row238[5] = 15; row238[6] = 8;
        table[126] = row238;

        short[] row239 = new short[12];
        row239[0] = 191;  row239[1] = 6; row239[2] = 3; row239[3] = 70; row239[5] = 4; row239[6] = 107;
        row239[7] = 82; row239[8] = 3036; row239[9] = 5; row239[10] = 13;
        table[127] = row239;

        short[] row240 = new short[12];
        row240[0] = 192;  row240[1] = 5; row240[2] = 3; row240[3] = 70; row240[5] = 51; row240[6] = 47;
        row240[7] = 56; row240[8] = 2151; row240[9] = 3; row240[10] = 13;
        table[128] = row240;

        short[] row241 = new short[12];
        row241[0] = 193;  row241[1] = 1; row241[2] = 2; row241[3] = 70; row241[5] = 11; row241[6] = 53;
        row241[7] = 52; row241[8] = 2217; row241[9] = 4; row241[10] = 13;
        table[129] = row241;

        short[] row242 = new short[12];
        row242[0] = 194;       row242[2] = 3; row242[3] = 75; row242[5] = 13; row242[6] = 50;
        row242[7] = 46; row242[8] = 2613; row242[9] = 4; row242[10] = 13;
        table[130] = row242;

        short[] row243 = new short[12];
        row243[0] = 195;  row243[1] = 5; row243[2] = 2; row243[3] = 75; row243[5] = 5; row243[6] = 57;
        row243[7] = 13; row243[8] = 4692; row243[9] = 2; row243[10] = 14;
        table[131] = row243;

        short[] row244 = new short[12];
        row244[0] = 196;  row244[1] = 6; row244[2] = 2; row244[3] = 75; row244[5] = 15; row244[6] = 92;
        row244[7] = 87; row244[8] = 2204; row244[9] = 4; row244[10] = 16;
        table[132] = row244;

        short[] row245 = new short[12];
        row245[0] = 197;  row245[1] = 7; row245[2] = 2; row245[3] = 70; row245[5] = 8; row245[6] = 30;
        row245[7] = 32; row245[8] = 2109; row245[9] = 3; row245[10] = 13;
        table[133] = row245;

        short[] row246 = new short[12];
        row246[0] = 198;  row246[1] = 5; row246[2] = 2; row246[3] = 65; row246[5] = 2; row246[6] = 62;
        row246[7] = 27; row246[8] = 2448; row246[9] = 3; row246[10] = 27;
        table[134] = row246;

        return table;
    }

    /**
     * Nine rows of five bytes. No value repeats within a row, and the values lie between 0 and 10.
     * The value 0 appears only in rows 4 and 7, at index 3, where it comes from the array default.
     */
    byte[][] moveTable = initMoveTable();
    static byte[][] initMoveTable() {
        byte[][] table = new byte[9][];
        table[0] = new byte[]{9, 10, 6, 7, 8};
        table[1] = new byte[]{8, 9, 7, 10, 4};
        table[2] = new byte[]{7, 9, 10, 5, 8};
        table[3] = new byte[]{9, 7, 6, 8, 10};
        // Index 3 of this row is never assigned, so row 4 reads 9, 10, 8, 0, 7. Row 7 below
        // follows the same pattern and reads 8, 10, 9, 0, 7.
        byte[] row5 = new byte[5];
        row5[0] = 9;         row5[1] = 10;
        row5[2] = 8;         row5[4] = 7;
        table[4] = row5;
        table[5] = new byte[]{2, 9, 10, 6, 7};
        table[6] = new byte[]{10, 6, 7, 8, 9};
        byte[] row8 = new byte[5];
        row8[0] = 8;         row8[1] = 10;
        row8[2] = 9;         row8[4] = 7;
        table[7] = row8;
        table[8] = new byte[]{10, 7, 5, 8, 9};
        return table;
    }

    /**
     * Nine bytes: 0, 2, 0, 5, 7, 0, 0, 2, 0. Only indexes 1, 3, 4 and 7 are assigned; the rest
     * rely on new byte[9] starting at 0. The length 9 equals the row count of rowTableB,
     * tileFrameIds, moveTable and hitboxTable, and the length of indexSequence.
     */
    byte[] pathOffsets = initPathOffsets();
    static byte[] initPathOffsets() {
        byte[] row = new byte[9];
        row[1] = 2;
        row[3] = 5;
        row[4] = 7;
        row[7] = 2;
        return row;
    }

    /**
     * Nine rows of four bytes, all between 60 and 80. The only 60 is in row 5, column 3, and 80
     * appears in several rows.
     */
    byte[][] hitboxTable = {
            {75, 80, 75, 70},
            {70, 75, 70, 65},
            {77, 75, 75, 80},
            {70, 70, 70, 70},
            {70, 65, 75, 70},
            {65, 70, 70, 60},
            {77, 80, 75, 75},
            {72, 75, 70, 70},
            {77, 80, 75, 65},
    };

    /**
     * Two entries, 4 and 6, so the valid indexes are 0 and 1.
     */
    byte[] speedSteps = {4, 6};

    /**
     * Builds 0, 1, 2, so each element equals its own index. Index 0 gets its value from the
     * default of new byte[3].
     */
    byte[] delayPattern = initDelayPattern();
    static byte[] initDelayPattern() {
        byte[] row = new byte[3];
        row[1] = 1; row[2] = 2;
        return row;
    }

    /**
     * Three odd counts, 3, 5, 7, each 2 more than the one before.
     */
    byte[] frameCounts = {3, 5, 7};

    /**
     * Three identical rows of 54, 36, 74, written as separate array literals. Each row is its own
     * object, so a change to one row does not reach the others.
     */
    short[][] windowSizes = {
            {54, 36, 74},
            {54, 36, 74},
            {54, 36, 74},
    };

    /**
     * Builds 0 to 8, so indexSequence[i] == i for every i from 0 to 8; index 0 is the unassigned
     * default. Reading index 9 throws ArrayIndexOutOfBoundsException.
     */
    byte[] indexSequence = initIndexSequence();
    static byte[] initIndexSequence() {
        byte[] row = new byte[9];
        row[1] = 1; row[2] = 2; row[3] = 3; row[4] = 4;
        row[5] = 5; row[6] = 6; row[7] = 7; row[8] = 8;
        return row;
    }

    /**
     * Three rows of four shorts. Columns 0 and 1 are 40 and 90 in every row; only columns 2 and 3
     * differ: 136 and 155, 145 and 184, 150 and 171.
     */
    short[][] projectileTable = {
            {40, 90, 136, 155},
            {40, 90, 145, 184},
            {40, 90, 150, 171}
    };

    /**
     * Three entries: 2, then 10 twice.
     */
    byte[] cooldownSteps = {2, 10, 10};
    /**
     * A ragged table: row 0 has nine values and rows 1 and 2 have eight. A loop over a row must
     * stop at that row's own length, and reading index 8 of row 1 or row 2 throws
     * ArrayIndexOutOfBoundsException. Every value is negative, and each row begins with -18, -20.
     */
    byte[][] jumpHeights = {
            {-18, -20, -35, -33, -30, -28, -23, -20, -16},
            {-18, -20, -28, -35, -30, -23, -14, -10},
            {-18, -20, -28, -32, -22, -18, -16, -14}
    };

    /**
     * Three rows of ten bytes. Each row starts at 0, because index 0 is never assigned, and then
     * falls. Rows 0 and 1 hold the same values in separate arrays, and every row ends with -40 and
     * -45 at indexes 8 and 9.
     */
    byte[][] gravityTable = initGravityTable();
    static byte[][] initGravityTable() {
        byte[][] table = new byte[3][];
        // Row 0 falls strictly: 0, -6, -10, -12, -14, -18, -22, -30, -40, -45. Each value is below
        // the one before, with gaps of 6, 4, 2, 2, 4, 4, 8, 10 and 5.
        byte[] row1 = new byte[10];
        row1[1] = -6;    row1[2] = -10;
        row1[3] = -12;   row1[4] = -14;
        row1[5] = -18;   row1[6] = -22;
        row1[7] = -30;   row1[8] = -40;
        row1[9] = -45;
        table[0] = row1;
        byte[] row2 = new byte[10];
        row2[1] = -6;    row2[2] = -10;
        row2[3] = -12;   row2[4] = -14;
        row2[5] = -18;   row2[6] = -22;
        row2[7] = -30;   row2[8] = -40;
        row2[9] = -45;
        table[1] = row2;
        // Row 2 falls faster at first, reaching -12 at index 1 against -6 in rows 0 and 1. It then
        // holds -30 for indexes 5 to 7, so unlike the other rows it never rises but does not fall
        // at every step.
        byte[] row3 = new byte[10];
        row3[1] = -12;   row3[2] = -18;
        row3[3] = -22;   row3[4] = -27;
        row3[5] = -30;   row3[6] = -30;
        row3[7] = -30;   row3[8] = -40;
        row3[9] = -45;
        table[2] = row3;
        return table;
    }

    /**
     * A one-element table, so 0 is the only valid index.
     */
    byte[] fallSpeeds = {-30};
    /**
     * Three shorts, 5, 3, 1, falling by 2 per index.
     */
    short[] comboCounts = {5, 3, 1};

    /**
     * Fourteen bytes: 0, 1, 2, 2, 2, 2, 2, 6, 6, 6, 6, 2, 11, 13. Index 0 relies on the default.
     * The length 14 matches the 14 rows of animationTable.
     */
    byte[] waveTiming = initWaveTiming();
    static byte[] initWaveTiming() {
        byte[] row = new byte[14];
        row[1] = 1;     row[2] = 2;
        row[3] = 2;     row[4] = 2;
        row[5] = 2;     row[6] = 2;
        row[7] = 6;     row[8] = 6;
        row[9] = 6;     row[10] = 6;
        row[11] = 2;    row[12] = 11;
        row[13] = 13;
        return row;
    }

    /**
     * Twelve bytes: 0, 0, 2, 2, 2, 2, 0, 0, 0, 0, 1, 1. Only indexes 2 to 5 and 10 to 11 are
     * assigned; indexes 0, 1 and 6 to 9 keep the default 0.
     */
    byte[] pauseFrames = initPauseFrames();
    static byte[] initPauseFrames() {
        byte[] row = new byte[12];
        row[2] = 2;     row[3] = 2;
        row[4] = 2;     row[5] = 2;
        row[10] = 1;    row[11] = 1;
        return row;
    }

    /**
     * Fourteen rows of three bytes. Columns 1 and 2 are 41 and 74 in every row. Column 0 is 54 in
     * eight rows (0 to 3, 7 and 11 to 13), 34 in two rows (4 and 8) and 84 in four rows (5, 6, 9
     * and 10).
     */
    byte[][] animationTable = {
            {54, 41, 74},
            {54, 41, 74},
            {54, 41, 74},
            {54, 41, 74},
            {34, 41, 74},
            {84, 41, 74},
            {84, 41, 74},
            {54, 41, 74},
            {34, 41, 74},
            {84, 41, 74},
            {84, 41, 74},
            {54, 41, 74},
            {54, 41, 74},
            {54, 41, 74},
    };

    /**
     * Sixteen rows of two bytes. Column 0 is 40 in every row. Column 1 is 1 in rows 4, 7, 8, 11,
     * 14 and 15 and the default 0 in the other ten.
     */
    byte[][] soundTable = initSoundTable();
    static byte[][] initSoundTable() {
        // Rows built with new byte[2] get column 1 from the default, while literal rows set it to
        // 1. Both forms give rows of length 2, and the local rowN goes into table[N - 1].
        byte[][] table = new byte[16][];
        byte[] row1 = new byte[2];   row1[0] = 40;
        table[0] = row1;

        byte[] row2 = new byte[2];   row2[0] = 40;
        table[1] = row2;

        byte[] row3 = new byte[2];   row3[0] = 40;
        table[2] = row3;

        byte[] row4 = new byte[2];   row4[0] = 40;
        table[3] = row4;

        // Row 4 is the first row whose column 1 is 1; it is written as a literal because both of
        // its values are nonzero.
        table[4] = new byte[]{40, 1};

        byte[] row6 = new byte[2];   row6[0] = 40;
        table[5] = row6;

        byte[] row7 = new byte[2];   row7[0] = 40;
        table[6] = row7;

        table[7] = new byte[]{40, 1};
        table[8] = new byte[]{40, 1};

        byte[] row10 = new byte[2];  row10[0] = 40;
        table[9] = row10;

        byte[] row11 = new byte[2];  row11[0] = 40;
        table[10] = row11;

        table[11] = new byte[]{40, 1};

        byte[] row13 = new byte[2];  row13[0] = 40;
        table[12] = row13;

        byte[] row14 = new byte[2];  row14[0] = 40;
        table[13] = row14;

        table[14] = new byte[]{40, 1};
        table[15] = new byte[]{40, 1};
        return table;
    }

    /**
     * Three entries, each 10.
     */
    byte[] fadeSteps = {10, 10, 10};
    /**
     * Three identical rows of 24, 160, 104, 160, each a separate array. Columns 1 and 3 are equal
     * in every row.
     */
    short[][] cameraBounds = {
            {24, 160, 104, 160},
            {24, 160, 104, 160},
            {24, 160, 104, 160},
    };

    /**
     * Three one-element rows: 22, 22, 11. Each row has only index 0, so scrollLimits[r][1] throws
     * for any r.
     */
    short[][] scrollLimits = {{22}, {22}, {11}};

    /**
     * Three rows of four shorts. Rows 0 and 1 differ only in column 0, 39 against 46. Row 2 sets
     * only column 2, to 8, and is otherwise 0.
     */
    short[][] colorTable = initColorTable();
    static short[][] initColorTable() {
        short[][] table = new short[3][];
        table[0] = new short[]{39, 48, 15, 12};
        table[1] = new short[]{46, 48, 15, 12};
        short[] row2 = new short[4]; row2[2] = 8;
        table[2] = row2;
        return table;
    }

    /**
     * Two rows of four bytes. In both rows column 2 is column 0 plus 32 (79 = 47 + 32 and 81 = 49
     * + 32), and columns 1 and 3 are 40.
     */
    byte[][] dialogBoxes = {{47, 40, 79, 40}, {49, 40, 81, 40}};
    /**
     * Three one-element rows, 34, 14 and -6, each 20 less than the one before. The value -6 fits
     * in a byte like the others.
     */
    byte[][] menuOffsets = {{34}, {14}, {-6}};
    /**
     * Eight rows of two shorts, all 0. Each new short[2] is a separate array, so writing into one
     * row leaves the other seven at zero.
     */
    short[][] emptySlots = {
            new short[2],
            new short[2],
            new short[2],
            new short[2],
            new short[2],
            new short[2],
            new short[2],
            new short[2],
    };

    /**
     * 33 one-element rows. For indexes 0 to 12 the stored value equals the index; row 0 is new
     * byte[1] and so holds 0. From index 13 on, the values no longer follow the index: index 13
     * holds 22 and index 14 holds 13. The largest value is 41, at index 32.
     */
    byte[][] itemIcons = {
            new byte[1],
            {1}, {2}, {3}, {4}, {5}, {6}, {7}, {8}, {9},
            {10}, {11}, {12}, {22}, {13}, {14}, {17}, {18},
            {25}, {28}, {26}, {27}, {29}, {15}, {16},
            {32}, {33}, {31}, {30}, {35}, {38}, {39}, {41},
    };

    /**
     * 25 bytes. Indexes 1 to 15 are set to 1, 2 or 3, and indexes 0 and 16 to 24 keep the default
     * 0. bonusIcons and scoreTable show the same split: both also have 25 rows, with zero contents
     * at index 0 and at 16 to 24.
     */
    byte[] keyMap = initKeyMap();
    static byte[] initKeyMap() {
        byte[] row = new byte[25];
        row[1] = 3;  row[2] = 3;  row[3] = 3;  row[4] = 2; row[5] = 3;
        row[6] = 2;  row[7] = 1;  row[8] = 1;  row[9] = 3; row[10] = 3;
        row[11] = 3; row[12] = 1; row[13] = 2; row[14] = 3; row[15] = 2;
        return row;
    }

    /**
     * 25 one-element rows. Rows 1 to 15 hold nonzero values. Rows 0 and 16 to 24 are new byte[1]
     * and so hold 0.
     */
    byte[][] bonusIcons = {
            new byte[1], {1}, {2}, {3}, {4}, {3}, {6}, {7}, {8}, {9},
            {10}, {11}, {12}, {13}, {14}, {15},
            new byte[1], new byte[1], new byte[1], new byte[1], new byte[1],
            new byte[1], new byte[1], new byte[1], new byte[1],
    };

    /**
     * 25 rows. Rows 1 to 15 carry data in columns 4 to 9 and leave columns 0 to 3 at 0. Rows 0 and
     * 16 to 24 are one-element zero rows, so reading column 4 from them throws
     * ArrayIndexOutOfBoundsException. In every data row, column 4 plus column 5 is 180 or 540; for
     * example, 160 + 20 in row 1 and 190 + 350 in row 3.
     */
    short[][] scoreTable = initScoreTable();
    static short[][] initScoreTable() {
        short[][] table = new short[25][];
        // Row 0 is a separate one-element array, so only index 0 can be read from it, and that
        // value is 0.
        table[0] = new short[1];

        short[] row1 = new short[10];
        row1[4] = 160;  row1[5] = 20;
        // Column 6 is -1 here and in rows 2, 9 and 10, which makes this a short table that must
        // keep signed values.
        row1[6] = -1;   row1[7] = 30;
        row1[9] = 10;
        table[1] = row1;

        short[] row2 = new short[10];
        row2[4] = 140;  row2[5] = 40;
        row2[6] = -1;   row2[7] = 30;
        row2[9] = 10;
        table[2] = row2;

        // Row 3 is new short[9], one element shorter than the other data rows. Index 9 does not
        // exist in this row, and index 7 is never assigned, so it reads 0.
        short[] row3 = new short[9];
        row3[4] = 190;  row3[5] = 350;
        row3[6] = 10;   row3[8] = 90;
        table[3] = row3;

        short[] row4 = new short[10];
        row4[4] = 210;  row4[5] = 330;
        row4[6] = 1;    row4[7] = 70;
        row4[8] = 100;  row4[9] = 80;
        table[4] = row4;

        short[] row5 = new short[10];
        row5[4] = 210;  row5[5] = 330;
        row5[6] = 1;    row5[7] = 70;
        row5[8] = 100;  row5[9] = 80;
        table[5] = row5;

        short[] row6 = new short[10];
        row6[4] = 310;  row6[5] = 230;
        row6[6] = 1;    row6[7] = 70;
        row6[8] = 100;  row6[9] = 80;
        table[6] = row6;

        short[] row7 = new short[10];
        row7[4] = 280;  row7[5] = 260;
        row7[6] = 1;    row7[7] = 180;
        row7[8] = 74;   row7[9] = 160;
        table[7] = row7;

        short[] row8 = new short[10];
        row8[4] = 300;  row8[5] = 240;
        row8[6] = 1;    row8[7] = 200;
        row8[8] = 94;   row8[9] = 160;
        table[8] = row8;

        short[] row9 = new short[10];
        row9[4] = 20;   row9[5] = 160;
        row9[6] = -1;   row9[7] = 340;
        row9[8] = 128;  row9[9] = 30;
        table[9] = row9;

        short[] row10 = new short[10];
        row10[4] = 45;  row10[5] = 135;
        row10[6] = -1;  row10[7] = 300;
        row10[8] = 108; row10[9] = 40;
        table[10] = row10;

        short[] row11 = new short[10];
        row11[4] = 280; row11[5] = 260;
        row11[6] = 1;   row11[7] = 170;
        row11[8] = 64;  row11[9] = 160;
        table[11] = row11;

        short[] row12 = new short[10];
        row12[4] = 280; row12[5] = 260;
        row12[6] = 1;   row12[7] = 170;
        row12[8] = 64;  row12[9] = 160;
        table[12] = row12;

        short[] row13 = new short[10];
        row13[4] = 25;  row13[5] = 155;
        row13[6] = 1;   row13[7] = 170;
        row13[8] = 64;  row13[9] = 160;
        table[13] = row13;

        short[] row14 = new short[10];
        row14[4] = 220; row14[5] = 320;
        row14[6] = 1;   row14[7] = 170;
        row14[8] = 64;  row14[9] = 160;
        table[14] = row14;

        short[] row15 = new short[10];
        row15[4] = 340; row15[5] = 200;
        row15[6] = 1;   row15[7] = 170;
        row15[8] = 64;  row15[9] = 160;
        table[15] = row15;

        // Rows 16 to 24 are separate one-element arrays holding 0, matching the zeros at indexes
        // 16 to 24 in keyMap.
        table[16] = new short[1];
        table[17] = new short[1];
        table[18] = new short[1];
        table[19] = new short[1];
        table[20] = new short[1];
        table[21] = new short[1];
        table[22] = new short[1];
        table[23] = new short[1];
        table[24] = new short[1];
        return table;
    }

    /**
     * From here through swimSteps, each field is a one-dimensional byte table of one to six
     * entries, indexed from 0. A one-element table accepts only index 0.
     */
    byte[] lifeSteps = {4, 2};
    byte[] ammoSteps = {4, 1, 3};
    byte[] reloadFrames = {3, 3};
    /**
     * Three entries, 12, 8, 7, each smaller than the one before.
     */
    byte[] healAmounts = {12, 8, 7};
    /**
     * Four entries, 7, 12, 6, 13, in no sorted order; indexes 0 to 3 are valid.
     */
    byte[] strikeFrames = {7, 12, 6, 13};
    byte[] burstFrames = {9};
    /**
     * dashSteps, kickSteps and diveSteps all hold 10, 8, 13, but they are three separate arrays.
     * == between them is false, a write into one does not change the others, and Arrays.equals
     * compares their contents.
     */
    byte[] dashSteps = {10, 8, 13};
    byte[] trailFrames = {8, 9};
    byte[] echoFrames = {9};
    byte[] stunFrames = {4, 8};
    byte[] knockbackSteps = {3};
    byte[] spinFrames = {1, 4};
    byte[] chargeSteps = {4};
    byte[] blinkFrames = {3};
    /**
     * sparkFrames and flashFrames both hold the single value 15, the largest in this group of
     * one-element tables.
     */
    byte[] sparkFrames = {15};
    byte[] flashFrames = {15};
    /**
     * shakeFrames, bounceFrames and wobbleFrames each hold 9, as do burstFrames, echoFrames,
     * slideFrames and hopFrames. Each is still its own array.
     */
    byte[] shakeFrames = {9};
    byte[] recoilFrames = {10};
    byte[] bounceFrames = {9};
    byte[] wobbleFrames = {9};
    byte[] lockFrames = {14};
    /**
     * pulseFrames, rumbleFrames and waitFrames each hold 3, like blinkFrames, landFrames,
     * knockbackSteps and swimSteps.
     */
    byte[] pulseFrames = {3};
    byte[] rumbleFrames = {3};
    byte[] waitFrames = {3};
    /**
     * tickSteps has the same contents as sprintSteps, 2 then 4, and jumpSteps has the same
     * contents as climbSteps, 1, 3, 4.
     */
    byte[] tickSteps = {2, 4};
    byte[] jumpSteps = {1, 3, 4};
    byte[] landFrames = {3};
    /**
     * guardSteps and thrustSteps both hold 7, 8, 12.
     */
    byte[] guardSteps = {7, 8, 12};
    /**
     * Six entries, the longest table in this group; spiralSteps repeats it value for value: 11, 7,
     * 12, 6, 13, 8. The even indexes hold 11, 12, 13 and the odd indexes hold 7, 6, 8.
     */
    byte[] rollSteps = {11, 7, 12, 6, 13, 8};
    byte[] swingSteps = {5, 9};
    byte[] kickSteps = {10, 8, 13};
    /**
     * punchSteps and leapSteps both hold 8, 9, 13.
     */
    byte[] punchSteps = {8, 9, 13};
    byte[] slideFrames = {9};
    byte[] diveSteps = {10, 8, 13};
    byte[] leapSteps = {8, 9, 13};
    byte[] hopFrames = {9};
    byte[] thrustSteps = {7, 8, 12};
    byte[] spiralSteps = {11, 7, 12, 6, 13, 8};
    byte[] crouchSteps = {5, 3};
    byte[] sprintSteps = {2, 4};
    byte[] climbSteps = {1, 3, 4};
    byte[] swimSteps = {3};

    /**
     * 49 rows of three bytes. Column 0 is 0, 1 or 2; column 1 is 0, 10, 30 or 40; column 2 is 0 to
     * 4. No row has both columns 0 and 1 nonzero: every row that sets column 1 leaves column 0 at
     * 0.
     */
    byte[][] collisionTable = initCollisionTable();
    static byte[][] initCollisionTable() {
        // The local rowN goes into table[N - 1]. table[5] and table[12] are plain new byte[3] and
        // are the only rows with all three columns at 0.
        byte[][] table = new byte[49][];
        byte[] row1 = new byte[3]; row1[0] = 1;
        table[0] = row1;

        byte[] row2 = new byte[3]; row2[0] = 1;
        table[1] = row2;

        byte[] row3 = new byte[3]; row3[0] = 1; row3[2] = 1;
        table[2] = row3;

        byte[] row4 = new byte[3]; row4[1] = 30; row4[2] = 1;
        table[3] = row4;

        byte[] row5 = new byte[3]; row5[2] = 1;
        table[4] = row5;

        table[5] = new byte[3];

        byte[] row7 = new byte[3]; row7[0] = 1; row7[2] = 3;
        table[6] = row7;

        byte[] row8 = new byte[3]; row8[0] = 1;
        table[7] = row8;

        byte[] row9 = new byte[3]; row9[0] = 1;
        table[8] = row9;

        byte[] row10 = new byte[3]; row10[0] = 1; row10[2] = 1;
        table[9] = row10;

        byte[] row11 = new byte[3]; row11[1] = 30; row11[2] = 1;
        table[10] = row11;

        byte[] row12 = new byte[3]; row12[2] = 1;
        table[11] = row12;

        // Rows 7 to 13 repeat rows 0 to 6 value for value: 1,0,0; 1,0,0; 1,0,1; 0,30,1; 0,0,1;
        // 0,0,0; 1,0,3. This row is the second of the two all-zero rows.
        table[12] = new byte[3];

        byte[] row14 = new byte[3]; row14[0] = 1; row14[2] = 3;
        table[13] = row14;

        byte[] row15 = new byte[3]; row15[0] = 1;
        table[14] = row15;

        byte[] row16 = new byte[3]; row16[0] = 1; row16[2] = 1;
        table[15] = row16;

        // Row 16 is the first row with column 0 equal to 2. From here on, both 1 and 2 appear in
        // column 0.
        byte[] row17 = new byte[3]; row17[0] = 2; row17[2] = 1;
        table[16] = row17;

        byte[] row18 = new byte[3]; row18[1] = 30; row18[2] = 1;
        table[17] = row18;

        byte[] row19 = new byte[3]; row19[2] = 1;
        table[18] = row19;

        byte[] row20 = new byte[3]; row20[0] = 1; row20[2] = 1;
        table[19] = row20;

        byte[] row21 = new byte[3]; row21[0] = 1; row21[2] = 3;
        table[20] = row21;

        byte[] row22 = new byte[3]; row22[0] = 2;
        table[21] = row22;

        // Row 22 is the only row whose column 1 is 40. In rows 0 to 27, column 1 is 30 or 40
        // whenever it is set.
        byte[] row23 = new byte[3]; row23[1] = 40; row23[2] = 1;
        table[22] = row23;

        byte[] row24 = new byte[3]; row24[1] = 30; row24[2] = 1;
        table[23] = row24;

        byte[] row25 = new byte[3]; row25[1] = 30; row25[2] = 1;
        table[24] = row25;

        byte[] row26 = new byte[3]; row26[2] = 1;
        table[25] = row26;

        byte[] row27 = new byte[3]; row27[2] = 1;
        table[26] = row27;

        byte[] row28 = new byte[3]; row28[0] = 1; row28[2] = 3;
        table[27] = row28;

        // From row 28 on, column 2 is always 2, 3 or 4, and column 1, when set, is always 10. Rows
        // 0 to 27 use 0, 1 or 3 in column 2.
        byte[] row29 = new byte[3]; row29[0] = 2; row29[2] = 2;
        table[28] = row29;

        byte[] row30 = new byte[3]; row30[0] = 2; row30[2] = 2;
        table[29] = row30;

        byte[] row31 = new byte[3]; row31[0] = 1; row31[2] = 2;
        table[30] = row31;

        byte[] row32 = new byte[3]; row32[1] = 10; row32[2] = 2;
        table[31] = row32;

        byte[] row33 = new byte[3]; row33[1] = 10; row33[2] = 2;
        table[32] = row33;

        byte[] row34 = new byte[3]; row34[1] = 10; row34[2] = 2;
        table[33] = row34;

        byte[] row35 = new byte[3]; row35[0] = 2; row35[2] = 3;
        table[34] = row35;

        byte[] row36 = new byte[3]; row36[0] = 2; row36[2] = 2;
        table[35] = row36;

        byte[] row37 = new byte[3]; row37[0] = 2; row37[2] = 2;
        table[36] = row37;

        byte[] row38 = new byte[3]; row38[0] = 2; row38[2] = 2;
        table[37] = row38;

        byte[] row39 = new byte[3]; row39[1] = 10; row39[2] = 2;
        table[38] = row39;

        byte[] row40 = new byte[3]; row40[0] = 2; row40[2] = 2;
        table[39] = row40;

        byte[] row41 = new byte[3]; row41[1] = 10; row41[2] = 2;
        table[40] = row41;

        byte[] row42 = new byte[3]; row42[0] = 1; row42[2] = 3;
        table[41] = row42;

        byte[] row43 = new byte[3]; row43[0] = 2; row43[2] = 2;
        table[42] = row43;

        // Rows 43 to 45 are the only rows with column 2 equal to 4.
        byte[] row44 = new byte[3]; row44[0] = 2; row44[2] = 4;
        table[43] = row44;

        byte[] row45 = new byte[3]; row45[0] = 2; row45[2] = 4;
        table[44] = row45;

        byte[] row46 = new byte[3]; row46[0] = 1; row46[2] = 4;
        table[45] = row46;

        byte[] row47 = new byte[3]; row47[0] = 1; row47[2] = 2;
        table[46] = row47;

        byte[] row48 = new byte[3]; row48[0] = 2; row48[2] = 2;
        table[47] = row48;

        byte[] row49 = new byte[3]; row49[0] = 2; row49[2] = 2;
        table[48] = row49;

        return table;
    }

    /**
     * Each levelRows table from E to V holds exactly 11 bytes, so an index shared across all 18 of
     * them must stay within 0 to 10. The values run from 1 to 13. levelRowsE never falls: 2, 2, 2,
     * 2, 4, 4, 4, 4, 7, 7, 7.
     */
    byte[] levelRowsE = {2, 2, 2, 2, 4, 4, 4, 4, 7, 7, 7};
    byte[] levelRowsF = {1, 1, 4, 4, 3, 3, 3, 3, 7, 7, 7};
    byte[] levelRowsG = {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 9};
    /**
     * levelRowsH is the only one of these tables that contains 12, at index 2.
     */
    byte[] levelRowsH = {4, 4, 12, 8, 7, 7, 7, 8, 8, 8, 8};
    byte[] levelRowsI = {7, 7, 7, 7, 8, 8, 8, 8, 8, 13, 13};
    byte[] levelRowsJ = {5, 5, 5, 5, 9, 9, 9, 9, 9, 9, 9};
    byte[] levelRowsK = {8, 8, 13, 13, 13, 10, 10, 10, 10, 10, 10};
    byte[] levelRowsL = {8, 8, 8, 8, 8, 9, 10, 10, 10, 10, 10};
    /**
     * levelRowsM and levelRowsV are constant: every entry of M is 9 and every entry of V is 3.
     */
    byte[] levelRowsM = {9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9};
    byte[] levelRowsN = {10, 10, 10, 10, 10, 10, 13, 13, 8, 8, 8};
    byte[] levelRowsO = {8, 8, 8, 7, 7, 7, 7, 8, 8, 8, 8};
    /**
     * levelRowsP never rises: 7 twice, then 4 six times, then 2 three times.
     */
    byte[] levelRowsP = {7, 7, 4, 4, 4, 4, 4, 4, 2, 2, 2};
    byte[] levelRowsQ = {10, 10, 10, 9, 9, 9, 8, 8, 8, 8, 8};
    byte[] levelRowsR = {8, 8, 8, 8, 8, 4, 7, 4, 4, 4, 4};
    byte[] levelRowsS = {1, 4, 4, 4, 3, 3, 3, 3, 4, 4, 4};
    /**
     * levelRowsT is 9 for indexes 0 to 8 and 11 at indexes 9 and 10. It is the only one of these
     * tables that contains 11.
     */
    byte[] levelRowsT = {9, 9, 9, 9, 9, 9, 9, 9, 9, 11, 11};
    byte[] levelRowsU = {9, 9, 9, 3, 3, 3, 3, 3, 3, 3, 3};
    byte[] levelRowsV = {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3};
}
