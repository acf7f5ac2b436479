/**
 * Picks a hit-timing code from 0 to 4 for the current delivery by walking nested lookup tables and
 * then applying a chain of overrides. The tables are keyed by playerId, then the batsman type in
 * column 1 of ballStats[strikerIndex], then the value from computeShotIndex, then the band from
 * getRatingBand. Many leaves choose between two codes with a randomRange draw. Afterwards
 * ballResult, then a rule on bowlerType, gameState and ballData[2], and finally canBat may each
 * replace the code. All inputs are shared fields that callers must set first, and since each stage
 * can overwrite the last, their order decides the result.
 */
public class CricketCanvas extends BaseCanvas implements GameConstants {
    /**
     * Static, so every instance sees one value. The method reads it only in the final zero-result
     * rule, where 9 or 3 is required before a 0 can be lifted to 2 or 3.
     */
    static int gameState;
    /**
     * Shared static read only by the final zero-result rule, which requires it to be 0. The table
     * lookup switches on playerId, so changing this field alone never changes which table is used.
     */
    public static int bowlerType = 0;
    /**
     * Key of the outermost table. Values 0, 1, 2, 6, 7 and 8 each have their own block, while 3, 4
     * and 5 share one. Any other value matches no case, and the tables leave hitTime at 0.
     */
    public static int playerId = 0;
    /**
     * Fifteen rows, each ballStatLength entries wide. The method reads column 1 of row
     * strikerIndex as the batsman type, so a width below 2 or an index outside 0 to 14 throws
     * ArrayIndexOutOfBoundsException at that read.
     */
    public int[][] ballStats = new int[15][ballStatLength];
    /**
     * Three bytes shared by all instances, of which only index 2 is read here. A value of 1 opens
     * most of the random zero overrides and 0 opens some of them too. A value of 2 opens only the
     * closing lift of a zero result.
     */
    public static byte[] ballData = new byte[3];
    public static int hitY = 0;
    /**
     * Row of ballStats for the batsman on strike. As a byte it can hold negative values, and
     * anything outside 0 to 14 makes the batsman-type read fail before any table is reached.
     */
    public byte strikerIndex = 0;
    /**
     * Checked last, so when true the method returns 2 whatever the tables, the ballResult step or
     * the zero-lift rule produced.
     */
    boolean canBat;
    /**
     * Read only after the tables. Values 0, 1 and 2 each give a random chance to lower the code
     * when ballChar is 0, 3 or 6, and any other value leaves the table result unchanged.
     */
    int ballResult;

    /*
     * Picks the hit timing for the current ball from the bowler type, the batsman type,
     * the batsman's confidence band and the ball character.
     */
    public int calculateHitTime2() {
        logInfo(" calculateHitTime()  ");
        // Stays 0 through the table stage whenever playerId, the batsman type or ballChar has no
        // matching case. 0 is also the code every random override forces, so it is the common
        // starting point for the later rules.
        int hitTime = 0;
        // Only types 0, 1 and 2 have branches under each playerId. For any other type the inner
        // switch reaches its default and no table value is set.
        int batsmanType = ballStats[strikerIndex][1];
        // Bands 0 and 1 have their own cases, and every other value, negative ones included,
        // shares the default case. Across every table band 0 yields only 1 or 2, so a band-0 zero
        // can only come from a later override. Within the tables, code 3 comes only from band-1
        // leaves and code 4 only from default leaves.
        int currentBatmanConfidence = getRatingBand();
        // Which ballChar values count depends on playerId: 0 to 2 under playerId 0 to 2, 6 to 8
        // under 3 to 5, and 3 to 5 under 6 to 8. A ballChar outside the set for the active
        // playerId matches no block, which leaves hitTime at 0 for the later stages.
        int ballChar = computeShotIndex();
        logInfo(" batsmanType " + batsmanType + "  BOWLER_TYPE  " + playerId + "  currentBatmanConfidence  " + currentBatmanConfidence + " ballChar  " + ballChar);
        logError(" BALL_CHAR >>>>>>>>>>>>>>>>>>>>>>" + ballChar + "  BATSMANTYPE " + batsmanType + " currentBatmanConfidence " + currentBatmanConfidence + " BOWLER_TYPE " + playerId);
        // Each leaf assigns hitTime. A matching ballChar block then ends with break, which leaves
        // the batsmanType switch, so the remaining ballChar tests for the same type are skipped.
        switch (playerId) {
            // playerId 0, where ballChar values 0, 1 and 2 are the ones tested.
            case 0: {
                switch (batsmanType) {
                    case 0:
                        // Example trace: type 0, ballChar 0, band 1 and a nonzero first draw give
                        // 3. If ballData[2] is 1 and randomRange(0, 4) then returns 0, the code
                        // becomes 0; otherwise 3 goes on to the ballResult stage.
                        if (ballChar == 0) {
                            // Band switch for this ballChar. The default case covers every band
                            // other than 0 and 1.
                            switch (currentBatmanConfidence) {
                                case 0:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 2;
                                    }
                                    break;
                                case 1:
                                    // Band 1: a zero from the draw keeps 2 and any other value
                                    // gives 3, one of the few table leaves able to produce 3.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 3;
                                    }
                                    break;
                                default:
                                    // Other bands split between 0 and 1, so in this block only
                                    // these bands can get 0 from the table itself.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                            }
                            // Sits after the band switch so it can override any band. With
                            // ballData[2] at 0 or 1, a zero from randomRange(0, 4) forces hitTime
                            // to 0. A ballData[2] of 2 or more keeps the band value.
                            if (ballData[2] == 1 || ballData[2] == 0) {
                                if (randomRange(0, 4) == 0) {
                                    hitTime = 0;
                                }
                            }
                            // Leaves the batsmanType switch so the ballChar 1 and 2 tests below
                            // are not evaluated for the same ball.
                            break;
                        }
                        // Reached only when ballChar was not 0. It has the same band layout with
                        // its own values.
                        if (ballChar == 1) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    // Band 1 chooses 2 on a zero draw and 1 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                            }
                            // Same override as for ballChar 0, also accepting ballData[2] of 0 or
                            // 1, but the draw is randomRange(0, 6) rather than randomRange(0, 4).
                            if (ballData[2] == 1 || ballData[2] == 0) {
                                if (randomRange(0, 6) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 2 uses fixed codes with no draw in the band switch: 2 for bands
                        // 0 and 1 and 1 for the rest.
                        if (ballChar == 2) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 2;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            // Under playerId 0 this is the only ballChar 2 block with a
                            // ballData[2] override. The blocks for types 1 and 2 have none.
                            if (ballData[2] == 1 || ballData[2] == 0) {
                                if (randomRange(0, 6) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // Reached only when ballChar is none of 0, 1 or 2, and hitTime is still 0
                        // here.
                        break;
                    // Batsman type 1 under playerId 0.
                    case 1:
                        if (ballChar == 0) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    if (randomRange(0, 3) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 2;
                                    }
                                    break;
                                case 1:
                                    // Band 1 gives 1 on a zero draw and 2 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 2;
                                    }
                                    break;
                                default:
                                    // Other bands pick 0 on a zero draw and 1 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                            }
                            // Only a ballData[2] of 1 enables this override. A value of 0, which
                            // the type 0 blocks above also accepted, leaves the band value here.
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 1) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    // Band 0 is drawn here: a zero from randomRange(0, 4) gives 2
                                    // and any other result gives 1.
                                    if (randomRange(0, 4) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            // This ballChar 1 block accepts ballData[2] of 0 or 1 and draws with
                            // randomRange(0, 6).
                            if (ballData[2] == 1 || ballData[2] == 0) {
                                if (randomRange(0, 6) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 2 for type 1 has a fixed code per band and no override, and the
                        // codes are never 0. ballResult ignores ballChar 2 and the zero-lift rule
                        // needs a 0, so only canBat can change this code afterwards.
                        if (ballChar == 2) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    // Batsman type 2 under playerId 0.
                    case 2:
                        if (ballChar == 0) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    if (randomRange(0, 3) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 2;
                                    }
                                    break;
                                case 1:
                                    // Band 1 picks 1 on a zero draw and 0 otherwise, so this band
                                    // can give 0 without any override.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 0;
                                    }
                                    break;
                                default:
                                    // Other bands pick 0 or 4. Code 4 appears in the tables only
                                    // in default-band leaves like this one.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            // Only a ballData[2] of 1 counts here, and randomRange(0, 4) decides
                            // whether the code becomes 0.
                            if (ballData[2] == 1) {
                                if (randomRange(0, 4) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 1) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    // Other bands pick 0 on a zero draw and 1 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                            }
                            // Accepts ballData[2] of 0 or 1 and draws with randomRange(0, 5).
                            if (ballData[2] == 1 || ballData[2] == 0) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 2 for type 2 gives 2, 2 or 1 by band, with no override.
                        if (ballChar == 2) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 2;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    // Unknown batsman types land here and keep hitTime at 0.
                    default:
                        break;
                }
                // Ends the playerId 0 block. Without it, control would continue into the playerId
                // 1 case, whose matching leaves could overwrite the result.
                break;
            }
            // playerId 1 also tests ballChar 0, 1 and 2, with its own codes and override draws.
            case 1: {
                switch (batsmanType) {
                    case 0:
                        if (ballChar == 0) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 2;
                                    }
                                    break;
                                case 1:
                                    // Band 1 uses randomRange(0, 3): a zero gives 1 and any other
                                    // value gives 2.
                                    if (randomRange(0, 3) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 2;
                                    }
                                    break;
                                default:
                                    // Other bands choose between 0 and 1.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                            }
                            // The override is open only for a ballData[2] of 1, with
                            // randomRange(0, 6).
                            if (ballData[2] == 1) {
                                if (randomRange(0, 6) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 1) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    // Band 1 gives 2 on a zero draw and 1 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    // Bands other than 0 and 1 always get 1 here.
                                    hitTime = 1;
                                    break;
                            }
                            // Accepts ballData[2] of 0 or 1 with randomRange(0, 5). It is the only
                            // block under playerId 1 that also accepts 0.
                            if (ballData[2] == 1 || ballData[2] == 0) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 2 uses fixed codes with no override.
                        if (ballChar == 2) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 2;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    // Batsman type 1 under playerId 1.
                    case 1:
                        if (ballChar == 0) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    if (randomRange(0, 3) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 2;
                                    }
                                    // Band 0 has its own ballData[2] check inside the case, and
                                    // the shared check after the switch also runs. With
                                    // ballData[2] at 1 this band therefore gets two separate
                                    // randomRange(0, 5) draws, either of which sets 0.
                                    if (ballData[2] == 1) {
                                        if (randomRange(0, 5) == 0) {
                                            hitTime = 0;
                                        }
                                    }
                                    break;
                                case 1:
                                    // Band 1 picks 1 on a zero draw and 3 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 3;
                                    }
                                    break;
                                default:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                            }
                            // Shared override for every band of this ballChar: a ballData[2] of 1
                            // plus a zero from randomRange(0, 5) gives 0.
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 1) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    // Band 0: a zero from randomRange(0, 4) gives 2 and any other
                                    // value gives 1.
                                    if (randomRange(0, 4) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    // Bands beyond 0 and 1 get 0 straight from the table, with no
                                    // draw.
                                    hitTime = 0;
                                    break;
                            }
                            // Only bands 0 and 1 can change here, since the default band already
                            // holds 0.
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 2 gives 2 for band 0 and 1 for the rest, with no override.
                        if (ballChar == 2) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    // Batsman type 2 under playerId 1.
                    case 2:
                        if (ballChar == 0) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    // Band 0 is fixed at 1 for this ballChar.
                                    hitTime = 1;
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 0;
                                    }
                                    // Band 1 has an inner randomRange(0, 4) check on a ballData[2]
                                    // of 1. The check after the switch runs too, giving this band
                                    // two chances to become 0.
                                    if (ballData[2] == 1) {
                                        if (randomRange(0, 4) == 0) {
                                            hitTime = 0;
                                        }
                                    }
                                    break;
                                default:
                                    // Other bands pick 0 or 4.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            // Applies to every band, including band 1 after its inner check.
                            // Example: band 0 holds 1, ballData[2] is 1 and randomRange(0, 5)
                            // returns 0, so the code becomes 0.
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 1) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    // Band 1 picks 2 on a zero draw and 1 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            // The override needs ballData[2] exactly 1.
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 2 gives 2 for band 0, 1 for band 1, and 0 for other bands, with
                        // no override.
                        if (ballChar == 2) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    // Other bands give 0 here. ballChar 2 is ignored by the
                                    // ballResult stage, so only the zero-lift rule or canBat can
                                    // replace it.
                                    hitTime = 0;
                                    break;
                            }
                            break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            // playerId 2 again tests ballChar 0, 1 and 2, with a randomRange(0, 8) draw in some
            // overrides.
            case 2: {
                switch (batsmanType) {
                    case 0:
                        if (ballChar == 0) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    // Band 1 uses randomRange(0, 3): a zero gives 2 and anything
                                    // else gives 1.
                                    if (randomRange(0, 3) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    // Other bands pick 0 or 4.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            // The override for a ballData[2] of 1 draws from randomRange(0, 8).
                            if (ballData[2] == 1) {
                                if (randomRange(0, 8) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 1 gives fixed codes 2, 2 and 1 by band, then an override on a
                        // ballData[2] of 1.
                        if (ballChar == 1) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 2;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 2 is fixed per band with no override.
                        if (ballChar == 2) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 2;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    // Batsman type 1 under playerId 2.
                    case 1:
                        if (ballChar == 0) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    if (randomRange(0, 3) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    // Only band 0 has a ballData[2] check in this block, drawing
                                    // randomRange(0, 8). Bands 1 and above keep their table value,
                                    // because no shared check follows this switch.
                                    if (ballData[2] == 1) {
                                        if (randomRange(0, 8) == 0) {
                                            hitTime = 0;
                                        }
                                    }
                                    break;
                                case 1:
                                    // Band 1 picks 1 on a zero draw and 3 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 3;
                                    }
                                    break;
                                default:
                                    // Other bands use randomRange(0, 3): a zero gives 0 and
                                    // anything else gives 1.
                                    if (randomRange(0, 3) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                            }
                            break;
                        }
                        if (ballChar == 1) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    // Band 0 gives 2 on a zero from randomRange(0, 4) and 1
                                    // otherwise.
                                    if (randomRange(0, 4) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    // Other bands get 0 directly.
                                    hitTime = 0;
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 2 gives 2, 1 and 1, with no override.
                        if (ballChar == 2) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    // Batsman type 2 under playerId 2.
                    case 2:
                        if (ballChar == 0) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 1;
                                    // Band 0 starts at 1 and has an inner check with
                                    // randomRange(0, 7). The randomRange(0, 5) check after the
                                    // switch also runs, so with ballData[2] at 1 there are two
                                    // draws that can each set 0.
                                    if (ballData[2] == 1) {
                                        if (randomRange(0, 7) == 0) {
                                            hitTime = 0;
                                        }
                                    }
                                    break;
                                case 1:
                                    // Band 1 picks 1 on a zero draw and 0 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 0;
                                    }
                                    break;
                                default:
                                    // Other bands pick 1 or 4, so this default leaf cannot give 0
                                    // from the table.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 1) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    // Band 1 gives 2 or 1.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 2 gives 2, 1 and 0, with no override.
                        if (ballChar == 2) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    hitTime = 0;
                                    break;
                            }
                            break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            // playerId 3, 4 and 5 fall through to one block, so they always get identical codes.
            // This block tests ballChar 6, 7 and 8 rather than 0 to 2.
            case 3:
            case 4:
            case 5: {
                switch (batsmanType) {
                    case 0:
                        // ballChar 6 is in the set the ballResult stage reacts to, so its code may
                        // be lowered again after the table.
                        if (ballChar == 6) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 2;
                                    }
                                    break;
                                case 1:
                                    // Band 1 picks 1 on a zero draw and 2 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 2;
                                    }
                                    break;
                                default:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                            }
                            // Accepts ballData[2] of 0 or 1 with randomRange(0, 7). It is the only
                            // block for playerId 3 to 5 that accepts 0.
                            if (ballData[2] == 1 || ballData[2] == 0) {
                                if (randomRange(0, 7) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 7 for type 0.
                        if (ballChar == 7) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    // Other bands pick 1 on a zero draw and 0 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 0;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 8 gives fixed codes 2, 2 and 1, with no override.
                        if (ballChar == 8) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 2;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    // Type 1 for playerId 3 to 5. The braces only scope the case body.
                    case 1: {
                        if (ballChar == 6) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    // Band 0 uses randomRange(0, 3): 2 on a zero and 1 otherwise.
                                    if (randomRange(0, 3) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 0;
                                    }
                                    break;
                                default:
                                    // Other bands pick 0 or 4.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 7) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    // Band 0 gives 2 on a zero from randomRange(0, 4) and 1
                                    // otherwise.
                                    if (randomRange(0, 4) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 8 gives 2, 1 and 1, with no override.
                        if (ballChar == 8) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    }
                    // Type 2 for playerId 3 to 5.
                    case 2:
                        if (ballChar == 6) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    // Band 0 is fixed at 1.
                                    hitTime = 1;
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 0;
                                    }
                                    break;
                                default:
                                    // Other bands pick 0 or 1.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 7) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    // Other bands pick 0 or 4 for ballChar 7.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 8 gives 2, 2 and 1, with no override.
                        if (ballChar == 8) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 2;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        // Reached when ballChar is not 6, 7 or 8, and hitTime stays 0.
                        break;
                    default:
                        break;
                }
                break;
            }
            // playerId 6 tests ballChar 3, 4 and 5. For playerId 6 to 8 only these values match,
            // not 0 to 2.
            case 6: {
                switch (batsmanType) {
                    case 0:
                        // ballChar 3 is also one of the values the ballResult stage reacts to, so
                        // these codes can be lowered again after the table.
                        if (ballChar == 3) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    // Band 0 is drawn here: 2 on a zero from randomRange(0, 1) and
                                    // 1 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 2;
                                    }
                                    break;
                                default:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            // Every override under playerId 6 to 8 needs ballData[2] exactly 1 and
                            // uses randomRange(0, 5).
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 4 for type 0 under playerId 6.
                        if (ballChar == 4) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    // Other bands pick 1 on a zero draw and 0 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 0;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 5 has fixed codes and no override, for every batsman type under
                        // playerId 6 to 8.
                        if (ballChar == 5) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 2;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    // Type 1 under playerId 6.
                    case 1: {
                        if (ballChar == 3) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    if (randomRange(0, 3) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    // Band 1 picks 1 on a zero draw and 0 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 0;
                                    }
                                    break;
                                default:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 4 for type 1.
                        if (ballChar == 4) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    // Band 0 gives 2 on a zero from randomRange(0, 4) and 1
                                    // otherwise.
                                    if (randomRange(0, 4) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 5) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    }
                    // Type 2 under playerId 6.
                    case 2:
                        if (ballChar == 3) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    // Band 0 is fixed at 1.
                                    hitTime = 1;
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 0;
                                    }
                                    break;
                                default:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 4 for type 2.
                        if (ballChar == 4) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    // Other bands pick 0 or 4 even for ballChar 4.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 5) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 2;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            // playerId 7 tests ballChar 3, 4 and 5, and includes band-1 leaves that can give 3.
            case 7: {
                switch (batsmanType) {
                    case 0:
                        if (ballChar == 3) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    // Band 1 picks 2 on a zero draw and 3 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 3;
                                    }
                                    break;
                                default:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        // ballChar 4 for type 0 under playerId 7.
                        if (ballChar == 4) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    // Other bands always get 1.
                                    hitTime = 1;
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 5) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 2;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    // Type 1 under playerId 7.
                    case 1: {
                        if (ballChar == 3) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    if (randomRange(0, 3) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    // Band 1 picks 1 on a zero draw and 3 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 3;
                                    }
                                    break;
                                default:
                                    // Other bands pick 1 or 4, so this leaf cannot yield 0 from
                                    // the table.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 4) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    if (randomRange(0, 4) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    // Other bands get 0 directly.
                                    hitTime = 0;
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 5) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    }
                    // Type 2 under playerId 7.
                    case 2:
                        if (ballChar == 3) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 1;
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 0;
                                    }
                                    break;
                                default:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 4) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    // Band 1 picks 2 on a zero draw and 1 otherwise.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 5) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    // Other bands get 0 with no override. ballChar 5 is outside
                                    // the ballResult set, so only the zero-lift rule or canBat can
                                    // replace it.
                                    hitTime = 0;
                                    break;
                            }
                            break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            // playerId 8 tests ballChar 3, 4 and 5.
            case 8: {
                switch (batsmanType) {
                    case 0:
                        if (ballChar == 3) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    // Band 1 is fixed at 1 here rather than drawn.
                                    hitTime = 1;
                                    break;
                                default:
                                    // Other bands pick 0 or 4.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 4) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 2;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 5) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 2;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    // Type 1 under playerId 8.
                    case 1: {
                        if (ballChar == 3) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    // Band 0 gives 2 on a zero from randomRange(0, 3) and 1
                                    // otherwise.
                                    if (randomRange(0, 3) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 2;
                                    }
                                    break;
                                default:
                                    // Other bands use randomRange(0, 3): a zero gives 0 and
                                    // anything else gives 4.
                                    if (randomRange(0, 3) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 4;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 4) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    // Band 0 gives 2 on a zero from randomRange(0, 4) and 1
                                    // otherwise.
                                    if (randomRange(0, 4) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    hitTime = 0;
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 5) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            break;
                        }
                        break;
                    }
                    // Type 2 under playerId 8.
                    case 2:
                        if (ballChar == 3) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 1;
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 1;
                                    } else {
                                        hitTime = 0;
                                    }
                                    break;
                                default:
                                    // Other bands pick 0 or 1.
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 0;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 4) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    if (randomRange(0, 1) == 0) {
                                        hitTime = 2;
                                    } else {
                                        hitTime = 1;
                                    }
                                    break;
                                default:
                                    hitTime = 1;
                                    break;
                            }
                            if (ballData[2] == 1) {
                                if (randomRange(0, 5) == 0) {
                                    hitTime = 0;
                                }
                            }
                            break;
                        }
                        if (ballChar == 5) {
                            switch (currentBatmanConfidence) {
                                case 0:
                                    hitTime = 2;
                                    break;
                                case 1:
                                    hitTime = 1;
                                    break;
                                default:
                                    // Other bands get 0, with no override for ballChar 5.
                                    hitTime = 0;
                                    break;
                            }
                            break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            // Any other playerId leaves hitTime at 0 for the following stages.
            default:
                break;
        }

        // Runs on whatever code the tables left, including a 0 from an unmatched branch, and only
        // acts on ballChar 0, 3 and 6.
        switch (ballResult) {
            case 0: {
                // ballResult 0: a zero from randomRange(0, 8) gives ballChar 0 or 6 a code of 1
                // and ballChar 3 a code of 0. Example: ballChar 6 with table code 2 and a zero
                // draw ends at 1, which can also raise a table 0 to 1.
                if (randomRange(0, 8) == 0) {
                    if (ballChar == 0 || ballChar == 3 || ballChar == 6) {
                        if (ballChar == 0 || ballChar == 6) {
                            hitTime = 1;
                        } else {
                            hitTime = 0;
                        }
                        logError(" GOOD BALL  MISS *** ");
                    }
                }
                break;
            }
            // ballResult 1: a zero from randomRange(0, 8) sets 0 for all three ballChar values.
            case 1: {
                if (randomRange(0, 8) == 0) {
                    if (ballChar == 0 || ballChar == 3 || ballChar == 6) {
                        hitTime = 0;
                        logError(" GOOD BALL  MISS *** ");
                    }
                }
                break;
            }
            case 2: {
                // ballResult 2 uses randomRange(0, 10) but otherwise acts like ballResult 1.
                if (randomRange(0, 10) == 0) {
                    if (ballChar == 0 || ballChar == 3 || ballChar == 6) {
                        hitTime = 0;
                        logError(" GOOD BALL  MISS *** ");
                    }
                }
                break;
            }
            // Other ballResult values keep the code.
            default:
                break;
        }
        // Lifts a 0 to 3 or 2 when bowlerType is 0, gameState is 9 or 3 and ballData[2] is 2.
        // Every earlier ballData[2] override needs 0 or 1, so such a zero came from the table or
        // the ballResult stage. Example: ballResult 1 and a zero draw set 0 for ballChar 3; if
        // randomRange(0, 1) then returns 0, the code becomes 3.
        if (hitTime == 0 && bowlerType == 0 &&
                (gameState == 9 || gameState == 3) && ballData[2] == 2) {
            if (randomRange(0, 1) == 0) {
                hitTime = 3;
            } else {
                hitTime = 2;
            }
        }

        // canBat has the final say and forces 2, even after the lift above.
        if (canBat) {
            hitTime = 2;
        }
        logError(" HITTIME ++++++++++++++++++++" + hitTime);
        // The result is always one of 0 to 4, since every assignment in the method uses only those
        // values.
        return hitTime;
    }
}
