/*
 * Tests static ViewUtils helpers under Robolectric. They cover a file digest that depends on file
 * order and comes out as URL-safe Base64, and reading an unsigned little-endian 16-bit value. They
 * also cover array copies sized by what a collection's iterator yields, a table of invalid
 * transition pairs, and playAllTogether.
 */
package view.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.io.File;
import java.nio.file.Files;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    /** A collection whose size() claims `claimed` while it holds `real` items. */
    private static List<Object> sized(int claimed, int real) {
        // get(i) gives i but the iterator yields real zeros, so only a copy that iterates ends up
        // with real items.
        return new AbstractList<Object>() {
            @Override public Object get(int i) { return i; }
            @Override public int size() { return claimed; }
            @Override public java.util.Iterator<Object> iterator() {
                return java.util.Collections.nCopies(real, (Object) 0).iterator();
            }
        };
    }

    @Test
    public void digestFilesDependsOnOrderAndIsUrlSafe() throws Exception {
        File a = File.createTempFile("first", ".txt");
        File b = File.createTempFile("second", ".txt");
        Files.write(a.toPath(), "first".getBytes());
        Files.write(b.toPath(), "second".getBytes());
        String ab = ViewUtils.digestFiles(Arrays.asList(a, b));
        assertNotEquals(ab, ViewUtils.digestFiles(Arrays.asList(b, a)));
        // 43 characters is 32 bytes in Base64 with its single '=' of padding dropped: 32 * 4 / 3 =
        // 42.7, rounded up.
        assertEquals(43, ab.length());
        assertFalse(ab.contains("=") || ab.contains("+") || ab.contains("/") || ab.contains("\n"));
    }

    @Test
    public void readsLittleEndianUnsignedShorts() {
        // The byte at the offset is the low one: 0x34 then 0x12 read as 0x1234.
        assertEquals(0x1234, ViewUtils.readUnsignedShort(1, new byte[] {0, 0x34, 0x12}));
        assertEquals(0xFFFF, ViewUtils.readUnsignedShort(0, new byte[] {-1, -1}));
    }

    @Test
    public void arraysFollowTheItemsThatArrive() {
        Object[] roomy = new Object[] {"x", "x", "x", "x"};
        // Two items fit in four slots, so the given array is reused, and the slot after the last
        // item becomes null.
        assertSame(roomy, ViewUtils.toTypedArray(sized(2, 2), roomy));
        assertEquals(null, roomy[2]);
        // A claim of 3 with one item yields length 1; a claim of 2 with five items grows to 5.
        assertEquals(1, ViewUtils.toTypedArray(sized(3, 1), new Object[0]).length);
        assertEquals(5, ViewUtils.toTypedArray(sized(2, 5), new Object[0]).length);

        assertSame(ViewUtils.EMPTY_ARRAY, ViewUtils.toObjectArray(sized(0, 0)));
        assertEquals(1, ViewUtils.toObjectArray(sized(4, 1)).length);
        assertEquals(7, ViewUtils.toObjectArray(sized(4, 7)).length);
    }

    @Test
    public void invalidTransitions() {
        // The result is not decided by distance: (3, 4) and (2, 3) are valid but (5, 6) is not,
        // (6, 5) is valid but (4, 3) is not, and 8 is valid after 1 but not after 2.
        assertTrue(ViewUtils.isInvalidTransition(5, 6));
        assertFalse(ViewUtils.isInvalidTransition(5, 5));
        assertFalse(ViewUtils.isInvalidTransition(6, 5));
        assertTrue(ViewUtils.isInvalidTransition(6, 4));
        assertTrue(ViewUtils.isInvalidTransition(4, 3));
        assertTrue(ViewUtils.isInvalidTransition(3, 7));
        assertFalse(ViewUtils.isInvalidTransition(3, 4));
        assertTrue(ViewUtils.isInvalidTransition(2, 8));
        assertFalse(ViewUtils.isInvalidTransition(2, 3));
        assertFalse(ViewUtils.isInvalidTransition(1, 8));
    }

    @Test
    public void playAllTogetherLeadsWithTheLongestLength() {
        // slow lasts 100 ms of delay plus 300 of run, 400 in all, against 200 for the other
        // animator.
        ValueAnimator slow = ValueAnimator.ofInt(0, 1).setDuration(300);
        slow.setStartDelay(100);
        ArrayList<Animator> list = new ArrayList<>(Arrays.asList(slow, ValueAnimator.ofInt(0, 1).setDuration(200)));
        AnimatorSet set = new AnimatorSet();
        ViewUtils.playAllTogether(set, list);
        // The list grows to three with a 400 ms animator first, and all three become children of
        // the set.
        assertEquals(3, list.size());
        assertEquals(400, list.get(0).getDuration());
        assertEquals(3, set.getChildAnimations().size());
    }
}
