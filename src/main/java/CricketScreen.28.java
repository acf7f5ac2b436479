import javax.microedition.lcdui.Graphics;

public class CricketScreen extends BaseCanvas implements GameData
{
    private Sprite[]  ballSprites;
    private Sprite[]  ballSprites2;
    private Sprite[]  fieldSprites;
    private Sprite[]  bowlerSprites;


    Sprite2[][] spriteGrid;
    public int        battingSide        = 0;
    public int        bowlingSide        = 1;
    public static  byte gameMode = 0;
    public  boolean ballLive = true;
    public  int ballSpeed;
    boolean           finished;
    int lastKind = 0;
    private int       frameTick          = 0;
    public int[] scores   = new int[10];
    public  byte wicketsLost = 0;
    public  int ballsFaced = 0;
    public static int   cameraX2           = 0;
    public static int   cameraY2           = 0;
    Sprite[]          overlayPieces;
    Sprite3           backdrop;
    int               messageId;
    Sprite[]          animFrames2;
    Sprite3           animSet;
    Sprite2           animator;
    int[][]           matchTable;
    int limitA;
    int frameOffset;
    int limitC;
    int limitD;

    public void drawStatus(Graphics g)
    {
        this.backdrop.drawFrame(g, 9, 0, 0, 0);
        // lastKind is set further down, so this frame shows the side chosen on the previous call,
        // layered over base frame 9.
        this.backdrop.drawFrame(g, this.lastKind, 0, 0, 0);


        int statusY = 175;

        g.setColor(0);
        this.selectFont(0);
        // Equal counts end the display: finished is set and only the menu button is drawn.
        if (this.scores[0] == this.ballsFaced) {
            finished = true;
            this.drawMenuButton(g, this.getText(391), 160, 200, 17, 1, 2);
        } else {
            int statusType;
            int wickets, overs;
            // Mode 0 and the other modes pick opposite sides for the same comparison.
            if (CricketScreen.gameMode == 0) {
                if (this.scores[0] < this.ballsFaced) {
                    statusType = this.battingSide;
                    // wickets counts down from 10, e.g. wicketsLost 3 gives 7.
                    wickets = 10 - this.wicketsLost;
                    this.drawCaption(
                            g,
                            new StringBuffer(String.valueOf(this.getText(661 + statusType)))
                                    .append(" ")
                                    .append(this.getText(386))
                                    .append(wickets)
                                    .append(" ")
                                    .append(this.getText(387))
                                    .toString(), 280, 2, 190, 17, 0, 2);
                } else {
                    statusType = this.bowlingSide;
                    // Reached only when scores[0] exceeds ballsFaced, so overs is at least 1, e.g.
                    // 5 - 4 = 1 selects the singular text 389.
                    overs = this.scores[0] - this.ballsFaced;
                    this.drawCaption(g, (new StringBuffer(String.valueOf(this.getText(661 + statusType)))).append(" ").append(this.getText(386)).append(overs).append(" ").append(overs == 1 ? this.getText(389) : this.getText(388)).toString(),
                            280, 2, 190, 17, 0, 2);
                }
            } else if (this.scores[0] < this.ballsFaced) {
                statusType = this.bowlingSide;
                wickets = 10 - this.wicketsLost;
                this.drawCaption(
                        g,
                        new StringBuffer(String.valueOf(this.getText(661 + statusType)))
                                .append(" ")
                                .append(this.getText(386))
                                .append(wickets)
                                .append(" ")
                                .append(this.getText(387))
                                .toString(), 280, 2, 190, 17, 0, 2);
            } else {
                statusType = this.battingSide;
                overs = this.scores[0] - this.ballsFaced;
                this.drawCaption(g, (new StringBuffer(String.valueOf(this.getText(661 + statusType)))).append(" ").append(this.getText(386)).append(overs).append(" ").append(overs == 1 ? this.getText(389) : this.getText(388)).toString(),
                        280, 2, 190, 17, 0, 2);
            }
            this.lastKind = statusType;
        }
        this.drawCaption(g, this.getText(this.messageId), 320, 1, statusY, 17, 0, 2);
    }

    public void releaseResources()
    {
        this.overlayPieces = null;
        this.backdrop = null;
    }

    public void loadResources()
    {
        this.animFrames2 = ResourceLoader.loadSprites(11270);
        this.animSet = ResourceLoader.loadSpriteSet(11266);
        // Frames must be attached before the animator uses the set.
        this.animSet.setFrames(this.animFrames2);
        this.animator = new Sprite2();
        this.animator.setAnimationSet(this.animSet);
        this.animator.setAnimation(0);
    }

    public boolean advanceHawkAnim(Graphics g)
    {
        // The frame is drawn even when advance reports completion.
        boolean done = this.animator.advance(this.frameTick);
        this.animator.draw(g, 0, 145, 0);
        return done;
    }

    void drawSprites(Graphics layer)
    {
        for (int i = 0; i < this.matchTable.length; i++) {
            int x = this.matchTable[i][0];
            int y = this.matchTable[i][1];
            int id = this.matchTable[i][2];
            // Rows marked -1 are skipped without advancing their sprite.
            if (this.matchTable[i][2] == -1) {
                continue;
            }
            // Sprites start at column 2, so spriteGrid[0] needs matchTable.length + 2 entries.
            this.spriteGrid[0][2 + i].advance(this.frameTick);
            this.spriteGrid[0][2 + i].draw(layer, x - CricketScreen.cameraX2, y - CricketScreen.cameraY2, 0);
        }
    }

    public void drawTransition(Graphics g)
    {
        // steps the panel's vertical offset through its slide-in sequence
        switch (this.frameOffset) {
            case -121:
                this.frameOffset = -81;
                break;
            case -81:
                this.frameOffset = -31;
                break;
            case -31:
                this.frameOffset = 19;
                break;
            case 19:
                this.frameOffset = 62;
                break;
            case 62:
                this.frameOffset = 53;
                break;
            case 53:
                this.frameOffset = 63;
                break;
            case 52:
                this.frameOffset = 64;
                break;
            case 63:
                this.frameOffset = 52;
                break;
        }
        g.setColor(0);
        // The translate pair must stay balanced so later drawing on g is not shifted 40 pixels up.
        g.translate(0, -40);
        this.drawPanel(g, this.limitA, this.frameOffset, this.limitC, this.limitD, 125);
        g.translate(0, 40);
    }
}
