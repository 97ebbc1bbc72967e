/*
 * Gathers unrelated static helpers in a companion object, next to a k1_2 implementation whose a_6
 * hands off to jb.q. Apart from updateBackgroundOffset calling updateParentOffset, the helpers do
 * not call each other: they cover ancestor elevation for a background drawable, little-endian byte
 * reads, hashing file contents, checking transitions between integer codes, building arrays from
 * collections and stretching an AnimatorSet. The two array builders share one growth rule, so they
 * still work if a collection yields more or fewer elements than its size reported. The attribute
 * arrays, instance, lock and cache are public static fields, and cache starts null.
 */
package view.util

import a5.in0
import a5.s2_2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.util.Base64
import android.view.View
import android.view.ViewParent

import com.midebex.mycost.R

import i5.jb

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import l0.g0_2

import n5.k1_2

import u6.d_2
import u6.f_2
import u6.h_2

open class ViewUtils : k1_2 {

    override fun a_6(): Any? {
        return jb.q.a_8().a()
    }

    companion object {
        @JvmField
        val drawableStateAttrs: IntArray = intArrayOf(android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration)
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOf()
        @JvmField
        val idDrawableAttrs: IntArray = intArrayOf(android.R.attr.id, android.R.attr.drawable)
        @JvmField
        val instance: ViewUtils = ViewUtils()
        @JvmField
        val lock: in0 = in0()
        @JvmField
        val transitionAttrs: IntArray = intArrayOf(android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible)
        /**
         * Starts null.
         */
        @JvmField
        var cache: Cache? = null
        @JvmField
        val titleBarAttrs: IntArray = intArrayOf(R.attr.colorCloseButton, R.attr.host, R.attr.title)


        /**
         * Type 1 gives d_2; every other value, 0 included, gives h_2.
         */
        @JvmStatic
        fun createDelegate(type: Int): s2_2 {
            return when (type) {
                1 -> d_2()
                0 -> h_2()
                else -> h_2()
            }
        }

        @JvmStatic
        fun updateParentOffset(v: View, drawable: f_2) {
            // When the flag holds, this sums the elevation of every ancestor View and stops at
            // the first parent that is not a View. drawable.n() runs only when the sum changed.
            if (drawable.p.b?.a == true) {
                var elevation = 0.0f
                var parent: ViewParent? = v.parent
                while (parent is View) {
                    elevation += g0_2.i_2.i(parent)
                    parent = parent.parent
                }
                drawable.p.apply {
                    if (this.m != elevation) {
                        this.m = elevation
                        drawable.n()
                    }
                }

            }
        }

        @JvmStatic
        fun updateBackgroundOffset(view: View) {
            // A null background or one of any other type fails the check and is ignored.
            val background = view.background
            if (background is f_2) {
                updateParentOffset(view, background)
            }
        }

        @JvmStatic
        fun readUnsignedShort(i: Int, bytes: ByteArray): Int {
            // Reads two bytes little-endian, with the low byte first: bytes 0x34, 0x12 give 0x1234
            // = 4660. Masking with 255 stops sign extension, so the result is in 0..65535; i + 1
            // must be a valid index.
            return bytes[i].toInt() and 255 or (((bytes[i + 1]).toInt() and 255) shl 8)
        }



        @JvmStatic
        fun isSpecialType(i: Int): Boolean {
            // True only for 2, 3 and 7.
            return i == 2 || i == 7 || i == 3
        }

        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun digestFiles(list: List<File>): String {
            val messageDigest = MessageDigest.getInstance("SHA256")
            val buffer = ByteArray(8192)
            // All files feed one digest in list order, so only the joined content counts: files
            // "ab" and "c" hash the same as "a" and "bc". An empty list gives the hash of empty
            // input.
            for (file in list) {
                FileInputStream(file).use { fileInputStream ->
                    var read: Int
                    do {
                        read = fileInputStream.read(buffer)
                        if (read > 0) {
                            messageDigest.update(buffer, 0, read)
                        }
                    } while (read != -1)
                }
            }
            val digest = messageDigest.digest()
            // The 32-byte digest becomes 43 URL-safe characters with no padding or line breaks.
            return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }

        @JvmStatic
        fun isInvalidTransition(from: Int, to: Int): Boolean {
            if (from == 5) {
                if (to != 5) {
                    return true
                }
            }
            if (from == 6 && to != 6 && to != 5) {
                return true
            }
            if (from == 4 && to != 4) {
                return true
            }
            return if (from == 3 && (to == 2 || to == 7 || to == 1 || to == 8)) {
                true
            } else {
                from == 2 && (to == 1 || to == 8)
            }
        }

        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            var array2: Array<Any?>
            val size: Int = collection.size
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val it = collection.iterator()
                if (it.hasNext()) {
                    array2 = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    var i = 0
                    while (true) {
                        val i2 = i + 1
                        array2[i] = it.next()
                        if (i2 >= array2.size) {
                            if (!it.hasNext()) {
                                return array2
                            }
                            // ushr halves the sum as unsigned, so a sum that overflows Int still
                            // gives a growth of about half: 10 grows to 15. If that is no larger
                            // than i2, the size caps at 2147483645, and at that cap it throws
                            // OutOfMemoryError.
                            var newSize: Int = ((i2 * 3) + 1) ushr 1
                            if (newSize <= i2) {
                                if (i2 >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            array2 = array2.copyOf(newSize)
                        } else if (!it.hasNext()) {
                            // In this branch i2 is below the array's length, so the slot after the
                            // last element exists to be nulled.
                            if (array2 === array) {
                                array[i2] = null
                                return array
                            }
                            return array2.copyOf(i2)
                        }
                        i = i2
                    }
                } else if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size: Int = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            }
            val it = collection.iterator()
            if (!it.hasNext()) {
                return EMPTY_ARRAY
            }
            var array = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val i2 = i + 1
                array[i] = it.next()
                if (i2 >= array.size) {
                    if (!it.hasNext()) {
                        return array as Array<Any?>
                    }
                    var newSize: Int = ((i2 * 3) + 1) ushr 1
                    if (newSize <= i2) {
                        if (i2 >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    array = array.copyOf(newSize)
                } else if (!it.hasNext()) {
                    return array.copyOf(i2) as Array<Any?>
                }
                i = i2
            }
        }

        @JvmStatic
        fun playAllTogether(animatorSet: AnimatorSet, list: ArrayList<Animator>) {
            val size: Int = list.size
            var longest: Long = 0
            for (i in 0 until size) {
                val animator = list[i]
                longest = Math.max(longest, animator.duration + animator.startDelay)
            }
            val valueAnimator: ValueAnimator = ValueAnimator.ofInt(0, 0)
            valueAnimator.duration = longest
            list.add(0, valueAnimator)
            animatorSet.playTogether(list)
        }
    }
}
