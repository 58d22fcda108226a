/*
 * Runs one play session of a side-scrolling flyer: a Box2D world with gravity, a player, recycled
 * pairs of top and bottom trees, parallax land strips and cloudlets, all drawn through one
 * orthographic camera measured in meters. Each frame the owner calls updateAll, then renderAll,
 * and calls disposeAll when done. updateAll moves the camera after the player, handles touch input
 * and the NEW_GAME to PLAY to GAME_OVER status, moves trees that fell behind to the front, and
 * steps physics only while playing. renderAll draws back to front and, before the first touch, a
 * bouncing hand hint and a wave animation. getStep narrows the tree gap as the player advances.
 */
package org.selnora.powerbird.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import org.selnora.powerbird.PowerBird;
import org.selnora.powerbird.objects.Cloudlet;
import org.selnora.powerbird.objects.Land;
import org.selnora.powerbird.objects.Player;
import org.selnora.powerbird.objects.Tree;
import org.dradevo.engine.helpers.AnimationHelper;
import org.dradevo.engine.helpers.GeneratorHelper;

public class GameWorld {

    /**
     * Status starts at NEW_GAME, becomes PLAY on the first touch, and becomes GAME_OVER when the
     * player leaves the screen vertically; nothing here sets it back to NEW_GAME.
     */
    public static final int STATUS_NEW_GAME     = 0;
    public static final int STATUS_PLAY         = 1;
    public static final int STATUS_GAME_OVER    = 2;

    public Player mPlayer;

    /**
     * Screen height converted to meters; the width is set in the constructor from the aspect
     * ratio.
     */
    private float mScreenHeightMeter = PowerBird.SCREEN_HEIGHT * Const.PIX_TO_METER;
    private float mScreenWidthMeter;

    public OrthographicCamera mGameCamera;
    public SpriteBatch mBatch;
    private Box2DDebugRenderer mDebugRenderer;

    public Vector2 mGravity;
    public World mWorld;

    public ArrayList<Tree> mTrees;
    public Land[] mLands;
    public Cloudlet[] mCloudlets;
    /**
     * x in meters for the next tree pair. It starts at 10 and grows by 8 per pair placed, so pairs
     * stand 8 m apart.
     */
    private int mLastTreePosition;

    private GeneratorHelper mRand;
    public int mGameStatus;
    /**
     * Clock for the wave animation; it advances only while renderAll runs in NEW_GAME status.
     */
    private float mStateTime;

    /**
     * Vertical position of the hand hint and its current direction, bouncing within a 0.5 m band
     * below the screen middle.
     */
    private float mHelpPositionY;
    private boolean mHelpGoTop;

    public GameWorld(){
        // Width follows the pixel aspect ratio, e.g. a 10 m tall view at a 3:5 width-to-height
        // ratio is 6 m wide.
        mScreenWidthMeter = mScreenHeightMeter * ((float)PowerBird.SCREEN_WIDTH/PowerBird.SCREEN_HEIGHT);

        mGameCamera = new OrthographicCamera(mScreenWidthMeter, mScreenHeightMeter);
        // Centering the camera makes the view start out covering 0..width by 0..height meters.
        mGameCamera.position.set(mScreenWidthMeter/2.0F, mScreenHeightMeter/2.0F, 0);

        mBatch = new SpriteBatch();

        mDebugRenderer = new Box2DDebugRenderer();
        mGravity = new Vector2(0.0F, -15.0F);
        // The second argument lets Box2D put resting bodies to sleep.
        mWorld = new World(mGravity, true);
        mWorld.setContactListener(new GameContactListener(this));

        mRand = new GeneratorHelper();
        mGameStatus = STATUS_NEW_GAME;

        mStateTime = 0;

        float handHeightMeter = Assets.mHand.getRegionHeight() * Const.PIX_TO_METER;
        // Starts at the bottom of the bounce range used in renderAll, moving up.
        mHelpPositionY = mScreenHeightMeter/2.0F-handHeightMeter/2.0F-1.5F;
        mHelpGoTop = true;

        initAll();
    }

    private void initAll() {
        // The player starts 1 m from the left edge at half screen height.
        mPlayer = new Player(mWorld, 1.0F, mScreenHeightMeter / 2.0F, new Vector2(Player.PLAYER_VELOCITY, Player.PLAYER_VELOCITY));

        generateTrees();

        // Land sprites are shown at 1/1.6 of their pixel size converted to meters.
        float landWidthMeter = Assets.mLand1.getRegionWidth() * Const.PIX_TO_METER / 1.6F;
        float landHeightMeter = Assets.mLand1.getRegionHeight() * Const.PIX_TO_METER / 1.6F;

        mLands = new Land[3];
        // The three strips sit edge to edge from x = 0; each receives the camera x for its own
        // update logic.
        mLands[0] = new Land(0.0F, 0.0F, landWidthMeter, landHeightMeter, Land.LAND_TYPE_1, Land.DEFAULT_RATIO, mGameCamera.position.x);
        mLands[1] = new Land(landWidthMeter, 0.0F, landWidthMeter, landHeightMeter, Land.LAND_TYPE_2, Land.DEFAULT_RATIO, mGameCamera.position.x);
        mLands[2] = new Land(2.0F * landWidthMeter, 0.0F, landWidthMeter, landHeightMeter, Land.LAND_TYPE_3, Land.DEFAULT_RATIO, mGameCamera.position.x);

        mCloudlets = new Cloudlet[8];
        // The cloudlets are drawn at half their pixel size, at 2, 4, 6 and 8 m below the top edge.
        mCloudlets[0] = new Cloudlet(Cloudlet.CLOUDLET_TYPE_1, -2.0F, mScreenHeightMeter-2.0F, Assets.mCloudlet1.getRegionWidth()*Const.PIX_TO_METER/2.0F, Assets.mCloudlet1.getRegionHeight()*Const.PIX_TO_METER/2.0F, Cloudlet.DEFAULT_RATIO, mGameCamera.position.x);
        mCloudlets[1] = new Cloudlet(Cloudlet.CLOUDLET_TYPE_2, 4.0F, mScreenHeightMeter-4.0F, Assets.mCloudlet2.getRegionWidth()*Const.PIX_TO_METER/2.0F, Assets.mCloudlet2.getRegionHeight()*Const.PIX_TO_METER/2.0F, Cloudlet.DEFAULT_RATIO, mGameCamera.position.x);
        mCloudlets[2] = new Cloudlet(Cloudlet.CLOUDLET_TYPE_3, 1.0F, mScreenHeightMeter-6.0F, Assets.mCloudlet3.getRegionWidth()*Const.PIX_TO_METER/2.0F, Assets.mCloudlet3.getRegionHeight()*Const.PIX_TO_METER/2.0F, Cloudlet.DEFAULT_RATIO, mGameCamera.position.x);
        mCloudlets[3] = new Cloudlet(Cloudlet.CLOUDLET_TYPE_4, 5.0F, mScreenHeightMeter-8.0F, Assets.mCloudlet4.getRegionWidth()*Const.PIX_TO_METER/2.0F, Assets.mCloudlet4.getRegionHeight()*Const.PIX_TO_METER/2.0F, Cloudlet.DEFAULT_RATIO, mGameCamera.position.x);

        // The second group repeats the first four shifted 8 m to the right.
        mCloudlets[4] = new Cloudlet(Cloudlet.CLOUDLET_TYPE_1, 6.0F, mScreenHeightMeter-2.0F, Assets.mCloudlet1.getRegionWidth()*Const.PIX_TO_METER/2.0F, Assets.mCloudlet1.getRegionHeight()*Const.PIX_TO_METER/2.0F, Cloudlet.DEFAULT_RATIO, mGameCamera.position.x);
        mCloudlets[5] = new Cloudlet(Cloudlet.CLOUDLET_TYPE_2, 12.0F, mScreenHeightMeter-4.0F, Assets.mCloudlet2.getRegionWidth()*Const.PIX_TO_METER/2.0F, Assets.mCloudlet2.getRegionHeight()*Const.PIX_TO_METER/2.0F, Cloudlet.DEFAULT_RATIO, mGameCamera.position.x);
        mCloudlets[6] = new Cloudlet(Cloudlet.CLOUDLET_TYPE_3, 9.0F, mScreenHeightMeter-6.0F, Assets.mCloudlet3.getRegionWidth()*Const.PIX_TO_METER/2.0F, Assets.mCloudlet3.getRegionHeight()*Const.PIX_TO_METER/2.0F, Cloudlet.DEFAULT_RATIO, mGameCamera.position.x);
        mCloudlets[7] = new Cloudlet(Cloudlet.CLOUDLET_TYPE_4, 13.0F, mScreenHeightMeter-8.0F, Assets.mCloudlet4.getRegionWidth()*Const.PIX_TO_METER/2.0F, Assets.mCloudlet4.getRegionHeight()*Const.PIX_TO_METER/2.0F, Cloudlet.DEFAULT_RATIO, mGameCamera.position.x);
    }

    private void generateTrees() {
        mTrees = new ArrayList<Tree>();

        // The first pair stands at x = 10, matching the 10 that getStep subtracts from the
        // player's x.
        mLastTreePosition = 10;

        for (int i = 0; i < 3; i++) {

            // Random height clamped to 30%..70% of the screen, e.g. a 10 m tall screen gives 3..7
            // m.
            float randNumber = mScreenHeightMeter * mRand.genFloat();

            if (randNumber > mScreenHeightMeter * 0.7F)
                randNumber = mScreenHeightMeter * 0.7F;

            if (randNumber < mScreenHeightMeter * 0.3)
                randNumber = mScreenHeightMeter * 0.3F;

            // Top tree raised by getStep plus TREE_HEIGHT above the random height; the bottom tree
            // is lowered by TREE_HEIGHT, so their y values differ by step + 2 * TREE_HEIGHT.
            Tree topWall = new Tree(mWorld, mLastTreePosition, getStep() + randNumber + Tree.TREE_HEIGHT, false, mRand.genInteger(Tree.TREE_TYPE_1, Tree.TREE_TYPE_4));
            mTrees.add(topWall);

            Tree bottomWall = new Tree(mWorld, mLastTreePosition, 0.0F - (Tree.TREE_HEIGHT - randNumber), true, mRand.genInteger(Tree.TREE_TYPE_1, Tree.TREE_TYPE_4));
            // Top then bottom are added in that order, which updateTrees relies on: even index
            // top, odd index bottom.
            mTrees.add(bottomWall);

            mLastTreePosition += 8;
        }
    }

    /**
     * Player and camera update first, so trees, lands and cloudlets use this frame's camera x.
     */
    public void updateAll(float _deltaTime){
        updatePlayer(_deltaTime);
        updateTrees(_deltaTime);

        for(int i=0; i<mLands.length; i++)
            mLands[i].update(mGameCamera.position.x, mScreenWidthMeter);

        for(int i=0; i<mCloudlets.length; i++)
            mCloudlets[i].update(mGameCamera.position.x, mScreenWidthMeter);

        // Physics advances only in PLAY, at 1.2 times real time, with 6 velocity and 5 position
        // iterations.
        if(mGameStatus == STATUS_PLAY)
            mWorld.step(_deltaTime * 1.2F, 6, 5);
    }

    private void updatePlayer(float _deltaTime) {

        // The camera stays 3 m ahead of the player and never moves back left.
        if (mPlayer.getPosition().x + 3.0F > mGameCamera.position.x)
            mGameCamera.position.x = mPlayer.getPosition().x + 3.0F;

        if (mGameStatus == STATUS_PLAY)
            mPlayer.update(_deltaTime);

        // Leaving the screen by more than the player's size below or above ends the game; the
        // status check makes this fire only once.
        if ((mPlayer.getPosition().y < -Player.PLAYER_WIDTH
                || mPlayer.getPosition().y > mScreenHeightMeter + Player.PLAYER_HEIGHT) && (mGameStatus != STATUS_GAME_OVER)) {
            mPlayer.setState(Player.PLAYER_STATE_HIT);
            mGameStatus = STATUS_GAME_OVER;
        }

        // The first touch both starts the game and, while the player is alive, jumps in the same
        // frame.
        if(Gdx.input.justTouched()) {
            // The first touch both starts the game and, while the player is alive, jumps in the
            // same frame.
            if(mGameStatus == STATUS_NEW_GAME)
                mGameStatus = STATUS_PLAY;

            if(mPlayer.getState() == Player.PLAYER_STATE_ALIVE) {
                // The sound plays on every touch while the player is alive, but the jump only
                // starts when the player is not already jumping.
                AudioManager.playSound(AudioManager.jumpSound);
                if (!mPlayer.isJump())
                    mPlayer.jump();
            }
        }
    }

    private void updateTrees(float _deltaTime) {
        // trees come in top/bottom pairs; a pair that left the screen is moved ahead
        for (int i = 0; i < mTrees.size(); ) {
            // A pair is recycled once its top tree is more than a full screen width behind the
            // camera center.
            if (mTrees.get(i).getPosition().x < mGameCamera.position.x - mScreenWidthMeter) {
                float randNumber = mScreenHeightMeter * mRand.genFloat();

                if (randNumber > mScreenHeightMeter * 0.7F)
                    randNumber = mScreenHeightMeter * 0.7F;

                if (randNumber < mScreenHeightMeter * 0.3)
                    randNumber = mScreenHeightMeter * 0.3F;

                // The top tree is at the even index and gets a fresh height and type at the new x.
                mTrees.get(i).setPosition(mLastTreePosition, getStep() + randNumber + Tree.TREE_HEIGHT);
                mTrees.get(i).setCurrentTreeType(mRand.genInteger(Tree.TREE_TYPE_1, Tree.TREE_TYPE_4));

                i++;

                // The partner bottom tree at the next index gets the same x and random height,
                // keeping the pair aligned.
                mTrees.get(i).setPosition(mLastTreePosition, 0.0F - (Tree.TREE_HEIGHT - randNumber));
                mTrees.get(i).setCurrentTreeType(mRand.genInteger(Tree.TREE_TYPE_1, Tree.TREE_TYPE_4));
                i++;

                // Recycled pairs continue the same 8 m spacing as generateTrees.
                mLastTreePosition += 8;
            } else
                i = i + 2;
        }
    }

    /**
     * Draws cloudlets, trees, land, then the player, so later layers cover earlier ones.
     * SpriteBatch requires begin() before drawing and this method does not call it, so the caller
     * must bracket it with begin and end.
     */
    public void renderAll(float _deltaTime){

        mGameCamera.update();

        mBatch.setProjectionMatrix(mGameCamera.combined);

        for(int i=0; i<mCloudlets.length; i++)
            mCloudlets[i].render(mBatch);

        for(int i=0; i<mTrees.size(); i++)
            mTrees.get(i).render(mBatch);

        for(int i=0; i<mLands.length; i++)
            mLands[i].render(mBatch);

        mPlayer.render(mBatch);

        // The hint shows only before the first touch.
        if(mGameStatus == STATUS_NEW_GAME) {
            mStateTime+=_deltaTime;

            float handWidthMeter = Assets.mHand.getRegionWidth() * Const.PIX_TO_METER;
            float handHeightMeter = Assets.mHand.getRegionHeight() * Const.PIX_TO_METER;

            // Moves at 1.6 m/s between the band's limits, so each 0.5 m sweep takes about 0.31 s.
            if(mHelpGoTop) {
                mHelpPositionY+=_deltaTime * 1.6F;
                if(mHelpPositionY > mScreenHeightMeter/2.0F-handHeightMeter/2.0F-1.0F)
                    mHelpGoTop = false;
            }
            else{
                mHelpPositionY-=_deltaTime * 1.6F;
                if(mHelpPositionY < mScreenHeightMeter/2.0F-handHeightMeter/2.0F-1.5F)
                    mHelpGoTop = true;
            }

            mBatch.draw(Assets.mHand, mScreenWidthMeter/2.0F-handWidthMeter/2.0F + 0.15F, mHelpPositionY, handWidthMeter, handHeightMeter);

            // The wave plays once from the start of NEW_GAME and holds its last frame.
            float waveWidthMeter = Assets.mWave.getKeyFrame(mStateTime, AnimationHelper.ANIMATION_NONLOOPING).getRegionWidth() * Const.PIX_TO_METER;
            float waveHeightMeter = Assets.mWave.getKeyFrame(mStateTime, AnimationHelper.ANIMATION_NONLOOPING).getRegionHeight() * Const.PIX_TO_METER;

            mBatch.draw(Assets.mWave.getKeyFrame(mStateTime, AnimationHelper.ANIMATION_NONLOOPING), mScreenWidthMeter/2.0F-waveWidthMeter/2.0F, mScreenHeightMeter/2.0F-waveHeightMeter/2.0F + 1.0F, waveWidthMeter, waveHeightMeter);
        }

        mBatch.setProjectionMatrix(mGameCamera.combined);
    }

    /**
     * Frees the batch, debug renderer and physics world; the world and its bodies must not be used
     * afterward.
     */
    public void disposeAll(){
        mBatch.dispose();
        mDebugRenderer.dispose();
        mWorld.dispose();
    }

    // the gap between top and bottom trees shrinks as the score grows
    private float getStep(){
        // Score from distance: the first pair is at x = 10 and pairs are 8 m apart, e.g. x = 50
        // gives 40 / 8 + 1 = 6. Before x = 10 the int cast truncates toward zero, giving 0 or 1.
        int currentScore = (int) ((mPlayer.getPosition().x - 10.0F) / 8.0F) + 1;

        float step = 0.0F;

        // Each 5 points narrows the step by 0.1 m, from 3.3 below 5 down to 2.5 at 40 or more, so
        // score 6 gives 3.2.
        if(currentScore < 5)
            step = 3.3F;
        else if (currentScore < 10)
            step = 3.2F;
        else if (currentScore < 15)
            step = 3.1F;
        else if (currentScore < 20)
            step = 3.0F;
        else if (currentScore < 25)
            step = 2.9F;
        else if (currentScore < 30)
            step = 2.8F;
        else if (currentScore < 35)
            step = 2.7F;
        else if (currentScore < 40)
            step = 2.6F;
        else if (currentScore >= 40)
            step = 2.5F;

        return step;
    }
}
