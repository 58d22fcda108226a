/*
 * Covers three helpers: frame choice by time in AnimationHelper, ARGB hex parsing in ColorHelper,
 * and the bounds of GeneratorHelper's integers.
 */
package org.dradevo.engine.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class HelpersTest {

    @Test
    public void animationPicksTheFrameByTimeLoopingOrStayingOnTheLast() {
        TextureRegion[] frames = { new TextureRegion(), new TextureRegion(), new TextureRegion(), new TextureRegion() };
        AnimationHelper animation = new AnimationHelper(0.1f, frames);

        // At 0.1 s a frame, 0.35 s is frame 3. Looping, 0.55 s wraps past the four frames' 0.4 s
        // to 0.15 s, which is frame 1.
        assertSame(frames[3], animation.getKeyFrame(0.35f, AnimationHelper.ANIMATION_LOOPING));
        assertSame(frames[1], animation.getKeyFrame(0.55f, AnimationHelper.ANIMATION_LOOPING));
        // Not looping, 0.15 s is frame 1, and 0.55 s, past the end, stays on the last frame.
        assertSame(frames[1], animation.getKeyFrame(0.15f, AnimationHelper.ANIMATION_NONLOOPING));
        assertSame(frames[3], animation.getKeyFrame(0.55f, AnimationHelper.ANIMATION_NONLOOPING));
    }

    @Test
    public void colorsAreReadFromAarrggbbWithOrWithout0x() {
        // Digits go alpha, red, green, blue, so BLUE must read as opaque with green 0x88 and blue
        // 0xbf.
        assertEquals(new Color(0, 0x88 / 255f, 0xbf / 255f, 1), ColorHelper.colorFromHexString(ColorHelper.BLUE));
        assertEquals(new Color(1, 0, 0, 0x80 / 255f), ColorHelper.colorFromHexString("0x80ff0000"));

        // Each text has the wrong digit count: six digits with or without 0x, and nine with no
        // prefix.
        String[] wrongLength = { "ffffff", "0xffffff", "0ffffffff" };
        for (String text : wrongLength) {
            try {
                ColorHelper.colorFromHexString(text);
                fail(text);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void generatedIntegersIncludeBothBounds() {
        GeneratorHelper generator = new GeneratorHelper();
        Set<Integer> seen = new HashSet<Integer>();
        // Missing one of four values in 500 draws is very unlikely, so the set must hold both
        // bounds.
        for (int i = 0; i < 500; i++)
            seen.add(generator.genInteger(0, 3));
        assertEquals(Set.of(0, 1, 2, 3), seen);
        assertEquals(5, generator.genInteger(5, 5));
    }
}
