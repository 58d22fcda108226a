package org.selnora.powerbird.objects;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ParallaxTest {

    private static final float SCREEN_WIDTH = 9.6f;

    @Test
    public void landFollowsHalfTheCameraAndJumpsThreeWidthsOnceLeftBehind() {
        Land land = new Land(0, 0, 10, 2, Land.LAND_TYPE_1, 2.0f, 0);

        land.update(4, SCREEN_WIDTH);
        assertEquals(2, land.getPosition().x, 1e-5f);
        // A camera move back is ignored.
        land.update(1, SCREEN_WIDTH);
        assertEquals(2, land.getPosition().x, 1e-5f);

        // 15 behind the camera is more than 1.2 screen widths: it moves on by three widths.
        land.update(30, SCREEN_WIDTH);
        assertEquals(15 + 30, land.getPosition().x, 1e-5f);
    }

    @Test
    public void cloudletFollowsTheCameraAtOneOverRatioAndJumpsOnceLeftBehind() {
        Cloudlet cloudlet = new Cloudlet(Cloudlet.CLOUDLET_TYPE_1, 0, 5, 4, 2, 1.2f, 0);

        cloudlet.update(1.2f, SCREEN_WIDTH);
        assertEquals(1, cloudlet.getPosition().x, 1e-5f);

        // 61.2 - 51 is more than a screen width: it steps 16 ahead.
        cloudlet.update(61.2f, SCREEN_WIDTH);
        assertEquals(51 + 16, cloudlet.getPosition().x, 1e-4f);
    }
}
