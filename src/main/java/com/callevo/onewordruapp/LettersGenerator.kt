/*
 * Fills twelve letter buttons for the puzzle. Buttons that pass the check get a random filler
 * letter from a fixed Cyrillic pool. The current word's letters then overwrite buttons at distinct
 * random positions, scattering the word over the grid. wordLetters gathers the buttons in order
 * and builds a random permutation of 0..11. Its first word-length entries pick the target buttons,
 * and Generator supplies the filler letters.
 */
package com.callevo.onewordruapp

import android.widget.Button
import java.security.SecureRandom

class LettersGenerator {
    fun wordLetters(
        lett1: Button,
        lett2: Button,
        lett3: Button,
        lett4: Button,
        lett5: Button,
        lett6: Button,
        lett7: Button,
        lett8: Button,
        currentWord: Words,
        lett9: Button,
        lett10: Button,
        lett11: Button,
        lett12: Button
    ) {
        val letterBox = ArrayList<Button>()
        letterBox.add(lett1)
        letterBox.add(lett2)
        letterBox.add(lett3)
        letterBox.add(lett4)
        letterBox.add(lett5)
        letterBox.add(lett6)
        letterBox.add(lett7)
        letterBox.add(lett8)
        letterBox.add(lett9)
        letterBox.add(lett10)
        letterBox.add(lett11)
        letterBox.add(lett12)

        // Random permutation of the indices 0 until (end - start)
        val shuffled = { start: Int, end: Int ->
            val size = end - start
            val pool = IntArray(size)
            for (i in 0 until size) {
                pool[i] = i
            }
            val result = IntArray(size)
            val random = SecureRandom()
            var remaining = size
            for (i in 0 until size) {
                // Draws from the still-live prefix, then moves the last live entry into the picked
                // slot, so each index is drawn once. Example: pool [0,1,2], pick 0 gives
                // result[0]=0, pool [2,1,...], remaining 2.
                val pick = random.nextInt(remaining)
                result[i] = pool[pick]
                pool[pick] = pool[remaining - 1]
                remaining--
            }
            result
        }
        val number = shuffled(0, 12)

        for (q in 0..11) {
            if (letterBox[q].text !== "") {
                letterBox[q].text = Generator(1)
            }
        }
        // Slots are distinct because number is a permutation, so no word letter overwrites
        // another. The word must have at most 12 letters, or number[i] is out of range.
        for (i in 0 until currentWord.GetWord().length) {
            letterBox[number[i]].text = currentWord.GetWord()[i].toString()
        }
    }

    fun Generator(sizeOfRandomString: Int): String {
        // Filler comes only from these 21 letters.
        val charPool: List<Char?> = ("йкенгшзфывапролджсмит".toCharArray()).toList()

        val stringBuilder = StringBuilder(sizeOfRandomString)

        // Each character is drawn independently with java.util.Random, so repeats are possible.
        // wordLetters asks for size 1, giving one letter.
        for (i in 0 until sizeOfRandomString) stringBuilder.append(

            charPool[java.util.Random().nextInt(charPool.size)]
        )
        return stringBuilder.toString()
    }
}
