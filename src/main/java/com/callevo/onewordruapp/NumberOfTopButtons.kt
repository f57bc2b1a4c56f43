/*
 * Hides the top answer buttons a word does not need. Given the word length and eight buttons named
 * tople4..tople11, it sets GONE on those beyond the length and returns the length unchanged.
 * Lengths outside 3..11 match no branch and change nothing.
 */
package com.callevo.onewordruapp

import android.view.View
import android.widget.Button

class NumberOfTopButtons {
    fun length(
        length: Int,
        tople4: Button,
        tople5: Button,
        tople6: Button,
        tople7: Button,
        tople8: Button,
        tople9: Button,
        tople10: Button,
        tople11: Button
    ): Int {
        val tople = ArrayList<Button>()
        tople.add(tople4)
        tople.add(tople5)
        tople.add(tople6)
        tople.add(tople7)
        tople.add(tople8)
        tople.add(tople9)
        tople.add(tople10)
        tople.add(tople11)

        // Убираем ненужные кнопки
        when (length) {

            // tople[q] holds button tople(q+4), so length n keeps tople4..tople n visible.
            // Example: length 6 hides indices 3..7 (tople7..tople11). Length 3 hides all eight.
            3 -> for (q in 0..7) {
                tople[q].visibility = View.GONE
            }
            4 -> for (q in 1..7) {
                tople[q].visibility = View.GONE
            }
            5 -> for (q in 2..7) {
                tople[q].visibility = View.GONE
            }
            6 -> for (q in 3..7) {
                tople[q].visibility = View.GONE
            }
            7 -> for (q in 4..7) {
                tople[q].visibility = View.GONE
            }
            8 -> for (q in 5..7) {
                tople[q].visibility = View.GONE
            }
            9 -> for (q in 6..7) {
                tople[q].visibility = View.GONE
            }
            10 -> for (q in 7..7) {
                tople[q].visibility = View.GONE
            }
            // Length 11 keeps all eight visible, so the loop body is empty.
            11 -> for (q in 7..7) {
            }
        }
        return length
    }
}
